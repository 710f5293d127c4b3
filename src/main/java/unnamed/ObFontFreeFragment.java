/*
 * Lists the catalogue's font families whose isFree equals 1 and returns the url of a picked font
 * to the host activity. onCreateView builds the layout in code: a list, an empty label, a spinner
 * and a percent text. onViewCreated then attaches a FontGroupAdapter over the shared families list
 * and fills it through refreshList. A font tap arrives at onFontSelected and goes on to
 * onFontApplied, which sets RESULT_OK and finishes the activity. ObFontPaidFragment overrides
 * refreshList and onFontApplied to change the filter and to require a purchase.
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
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * The font picker's "Free" tab: the free font families of the saved catalogue, each opening to
 * show its fonts; picking a font returns its file to the caller ("font_path"). While fonts
 * download the progress shows (updateProgress).
 */
public class ObFontFreeFragment extends Fragment implements FunCallbackRouter, FontGroupListener {
    public static final String TAG = "ObFontFreeFragment";

    public Activity activity;
    public View progressView;
    public TextView progressText;
    public RecyclerView listView;
    public TextView emptyView;
    /**
     * The adapter holds this same list object, so refreshList clears and refills it in place and
     * only needs notifyDataSetChanged.
     */
    public final ArrayList<FontCatalog> families = new ArrayList<>();
    public FontGroupAdapter adapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // This is kept for onFontApplied, which returns early while the field is null.
        activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        FrameLayout root = new FrameLayout(context);
        listView = new RecyclerView(context);
        listView.setLayoutManager(new LinearLayoutManager(context));
        root.addView(listView);
        emptyView = new TextView(context);
        emptyView.setText("No fonts");
        emptyView.setVisibility(View.GONE);
        // The empty label starts hidden. refreshList shows it only when no family passes the
        // filter.
        root.addView(emptyView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
        ProgressBar bar = new ProgressBar(context);
        progressView = bar;
        // The spinner starts visible by default. The first refreshList hides it once the list is
        // filled.
        root.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
        progressText = new TextView(context);
        progressText.setVisibility(View.GONE);
        root.addView(progressText, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.BOTTOM | android.view.Gravity.CENTER_HORIZONTAL));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter must exist before refreshList runs, because refreshList only notifies a
        // non-null adapter. This fragment serves as both the family listener and the font
        // listener.
        adapter = new FontGroupAdapter(families);
        adapter.listener = this;
        adapter.fontListener = this;
        listView.setAdapter(adapter);
        refreshList();
    }

    /** Reads the free families from the saved catalogue again. */
    public void refreshList() {
        if (progressView != null) {
            progressView.setVisibility(View.VISIBLE);
        }
        families.clear();
        // Passing null, null reads the stored catalogue JSON. A null result means nothing is saved
        // or the JSON failed to parse, and the list then stays empty.
        DataResponse data = ObFontTutorialFragment.loadCachedData(null, null);
        if (data != null && data.getData() != null && data.getData().getFontFamily() != null) {
            for (Object item : data.getData().getFontFamily()) {
                FontCatalog family = (FontCatalog) item;
                // Only the exact value 1 counts as free. A null or any other value is left to the
                // paid tab, whose test is the complement of this one.
                if (family != null && family.getIsFree() != null && family.getIsFree() == 1) {
                    families.add(family);
                }
            }
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (progressView != null) {
            progressView.setVisibility(View.GONE);
        }
        if (emptyView != null) {
            // The label follows the filter result, so a catalogue with no free families shows the
            // "No fonts" text.
            emptyView.setVisibility(families.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    public void loadFonts() {
        refreshList();
    }

    /** Shows the download progress in percent (100 hides it). */
    public void updateProgress(int percent) {
        if (progressText == null) {
            return;
        }
        // Values 0 to 99 show the text, for example 42 shows "42%". Negative values and 100 or
        // more hide it, but the text is still updated.
        progressText.setVisibility(percent >= 0 && percent < 100 ? View.VISIBLE : View.GONE);
        progressText.setText(percent + "%");
    }

    @Override
    public void onFontSelected(FontInfo font) {
        if (font != null) {
            // Position 0 and a null typeface are passed because onFontApplied here uses only the
            // url.
            onFontApplied(0, font.getFontUrl(), null);
        }
    }

    @Override
    public void onFontApplied(int position, String fontUrl, Typeface typeface) {
        // Without an attached activity or a url nothing happens and the picker stays open.
        if (activity == null || fontUrl == null) {
            return;
        }
        Intent result = new Intent();
        // The extra holds the font's url under the key "font_path".
        result.putExtra("font_path", fontUrl);
        activity.setResult(Activity.RESULT_OK, result);
        activity.finish();
    }
}
