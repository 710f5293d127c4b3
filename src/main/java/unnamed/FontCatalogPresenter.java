/*
 * Builds its screen in code (a RecyclerView under a centred progress bar), then fills fontInfos,
 * the list the adapter was given, from the cached catalogue data and tells the adapter that it
 * changed. loadCatalog is the single loading path; load and refresh only force it to run again. A
 * pick arrives through the FunCallbackRouter callback, which sets the hosting activity's result to
 * the chosen font file and closes that activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * The fonts of one family (catalogue id in the "catalog_id" argument) from the saved catalogue,
 * each written in itself; picking one returns its file to the caller ("font_path"). movedFileUrls
 * lists font files moved out of the "Misc" family since the list was loaded.
 */
public class FontCatalogPresenter extends Fragment implements FunCallbackRouter {
    public static final String TAG = "FontCatalogPresenter";

    public Activity baseActivity;
    public FontCatalog catalog;
    public final ArrayList<FontInfo> fontInfos = new ArrayList<>();
    public final ArrayList<String> movedFileUrls = new ArrayList<>();
    public View progressView;
    public RecyclerView listView;
    public FontSelectionHandler adapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        baseActivity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        FrameLayout root = new FrameLayout(context);
        listView = new RecyclerView(context);
        listView.setLayoutManager(new LinearLayoutManager(context));
        root.addView(listView);
        progressView = new ProgressBar(context);
        root.addView(progressView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter holds fontInfos itself, so clearing and refilling that list and then calling
        // notifyDataSetChanged is how the screen updates; assigning a new list object would leave
        // the adapter on the old one.
        adapter = new FontSelectionHandler(view.getContext(), fontInfos);
        adapter.listener = this;
        listView.setAdapter(adapter);
        loadCatalog(false);
    }

    /** Reads the family's fonts from the saved catalogue (again when forceReload). */
    public void loadCatalog(boolean forceReload) {
        // Skips the reload when fonts are already shown, as when the view is created again, and
        // only hides the spinner.
        if (catalog != null && !forceReload && !fontInfos.isEmpty()) {
            hideProgress();
            return;
        }
        // The argument takes priority; with arguments but no "catalog_id" the id is -1, which
        // matches no family unless one has that id, so the list stays empty.
        Integer catalogId = getArguments() != null ? getArguments().getInt("catalog_id", -1) : (catalog != null ? catalog.getCatalogId() : -1);
        DataResponse data = ObFontTutorialFragment.loadCachedData(null, null);
        // Cleared before the search, so a failed lookup shows an empty list rather than the
        // previous family's fonts.
        fontInfos.clear();
        if (data != null && data.getData() != null && data.getData().getFontFamily() != null) {
            for (Object item : data.getData().getFontFamily()) {
                FontCatalog family = (FontCatalog) item;
                // Only the first matching family is used, and null entries are skipped.
                if (family != null && catalogId != null && catalogId.equals(family.getCatalogId())) {
                    catalog = family;
                    if (family.getFontList() != null) {
                        fontInfos.addAll(family.getFontList());
                    }
                    break;
                }
            }
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // The spinner is hidden even when nothing was found.
        hideProgress();
    }

    private void hideProgress() {
        if (progressView != null) {
            progressView.setVisibility(View.GONE);
        }
    }

    public void load() {
        loadCatalog(true);
    }

    public void refresh() {
        loadCatalog(true);
    }

    @Override
    public void onFontApplied(int position, String fontUrl, Typeface typeface) {
        if (baseActivity == null || fontUrl == null) {
            return;
        }
        Intent result = new Intent();
        result.putExtra("font_path", fontUrl);
        // position and typeface are ignored and only the path goes back; nothing is returned when
        // the fragment is detached or the path is null.
        baseActivity.setResult(Activity.RESULT_OK, result);
        baseActivity.finish();
    }
}
