/*
 * onCreateView inflates the ob_font_download_fragment layout, fills a TagFilterAdapter with the
 * passed names and attaches a SearchTextWatcher that holds this fragment. The clear icon empties
 * the box, and that change reaches the same watcher. applyFilter and searchRunnable both read the
 * shared searchText field. The delayed log runs on the main-thread handler from getHandler, and
 * onDestroyView cancels it.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rollerbannermaker.R;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Font picker page of fonts to download, with a search box: typing filters the font names at
 * once (applyFilter) and, two seconds after the last change, logs the search (searchRunnable).
 * The names come in the argument "font_names".
 */
public class ObFontDownloadFragment extends Fragment {

    public static final String TAG = "ObFontDownloadFragment";

    public ImageView clearIcon;
    public SearchStateHolder searchState = new SearchStateHolder();
    public View noResultsView;
    public View resultsView;
    public String searchText = "";
    public TagFilterAdapter adapter;
    public final Runnable searchRunnable = () -> {
        // An empty or null search is not logged.
        if (searchText != null && !searchText.isEmpty()) {
            Bundle bundle = new Bundle();
            bundle.putString("search_text", searchText);
            AnalyticsManager.getInstance().logEvent(bundle, "font_search");
        }
    };
    private Handler handler;

    public Handler getHandler() {
        // Created on first use on the main looper, so scheduling the log and cancelling it use the
        // same queue.
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ob_font_download_fragment, container, false);
        clearIcon = view.findViewById(R.id.btn_clear);
        noResultsView = view.findViewById(R.id.emptyView);
        RecyclerView list = view.findViewById(R.id.listTag);
        resultsView = list;
        ArrayList<String> names = new ArrayList<>();
        // Missing arguments or a missing key leave the list empty.
        if (getArguments() != null && getArguments().getStringArray("font_names") != null) {
            names.addAll(Arrays.asList(getArguments().getStringArray("font_names")));
        }
        adapter = new TagFilterAdapter(names);
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.setAdapter(adapter);
        EditText search = view.findViewById(R.id.searchedTag);
        search.addTextChangedListener(new SearchTextWatcher(this, 3));
        if (clearIcon != null) {
            clearIcon.setOnClickListener(v -> search.setText(""));
        }
        return view;
    }

    /** Shows the fonts whose name contains the search text, or the no-results view. */
    public void applyFilter() {
        if (adapter == null) {
            return;
        }
        adapter.filterTags(searchText);
        // The no-results view appears only when a non-empty search matches nothing; an empty
        // search always shows the list, even when it has no rows.
        boolean none = adapter.getItemCount() == 0 && searchText != null && !searchText.isEmpty();
        Log.i(TAG, "applyFilter: " + searchText + " -> " + adapter.getItemCount());
        if (noResultsView != null && resultsView != null) {
            noResultsView.setVisibility(none ? View.VISIBLE : View.GONE);
            resultsView.setVisibility(none ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes a pending log so that it cannot run after the view is gone.
        getHandler().removeCallbacks(searchRunnable);
    }
}
