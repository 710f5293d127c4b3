/*
 * Searches the stored font catalogue in memory and returns the url of a picked font to the host
 * activity. onViewCreated attaches a family adapter over fontFamilies and a tag adapter over
 * tagList. It then fills the tags from family names and runs search("") to list every family. The
 * search button, the keyboard's search key, a tag tap and the clear button all call search, which
 * reads and parses the saved JSON again on each call and refills fontFamilies in place. The static
 * helpers loadCachedData and saveCachedData also serve the free and paid tabs. A pick ends in
 * returnFont.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The font picker's search: a person types a name (or taps a tag) and the font families of the
 * saved catalogue whose name matches are listed; a family opens to show its fonts, and picking a
 * font returns its file to the caller ("font_path"). The catalogue is the font picker's cached
 * JSON (loadCachedData / saveCachedData).
 */
public class ObFontTutorialFragment extends Fragment implements FunCallbackRouter, FontGroupListener {
    private static final String TAG = "ObFontTutorialFragment";
    /** Set while a search started from the keyboard's search key is running. */
    public static boolean ON_IME_ACTION_SEARCH_DONE;

    public Activity activity;
    public EditText searchInput;
    public View btnSearchFont;
    public View btnClear;
    public ProgressBar progressBar;
    public RecyclerView listAllFont;
    public RecyclerView tagRecyclerView;
    public final ArrayList<FontCatalog> fontFamilies = new ArrayList<>();
    public RecyclerView.Adapter obFontSearchFamilyAdapter;
    public final ArrayList<TagListItem> tagList = new ArrayList<>();
    public RecyclerView.Adapter adapter;
    /**
     * A tag tap sets this field and the clear button empties it. onLoadMore falls back to it only
     * when searchInput is null.
     */
    public String currSearchTag = "";
    /** Urls of font files moved to the custom catalogue since the list was loaded. */
    public final ArrayList<String> moveFiles = new ArrayList<>();
    public FontCatalog selectedFontFamily;
    public ArrayList<FontInfo> selectedFontList = new ArrayList<>();

    public static String getLogTag() {
        return TAG;
    }

    public static String access$1000() {
        return TAG;
    }

    /** The saved font catalogue, or null when none is saved yet. */
    public static DataResponse loadCachedData(ObFontTutorialFragment fragment, String json) {
        // A non-null json argument is parsed instead of the stored text, so a caller can parse a
        // given string without reading the cache.
        String text = json != null ? json : CachePrefs.getInstance().getCachedJson();
        // Null or empty text returns null without calling Gson.
        if (text == null || text.isEmpty()) {
            return null;
        }
        try {
            return FontConfigManager.getInstance().getGson().fromJson(text, DataResponse.class);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void saveCachedData(ObFontTutorialFragment fragment, DataResponse data) {
        // Null data is ignored, and the previously stored JSON stays in place.
        if (data != null) {
            // The same Gson instance writes and reads the data, so a saved catalogue parses back
            // through loadCachedData.
            CachePrefs.getInstance().saveJson(FontConfigManager.getInstance().getGson().toJson(data));
        }
    }

    /** The fonts of the family with the given catalogue id in the saved catalogue (empty when unknown). */
    public static ArrayList<FontInfo> findFontsByCatalog(ObFontTutorialFragment fragment, Integer catalogId) {
        DataResponse data = loadCachedData(fragment, null);
        if (data != null && data.getData() != null && data.getData().getFontFamily() != null && catalogId != null) {
            for (Object item : data.getData().getFontFamily()) {
                FontCatalog family = (FontCatalog) item;
                // Integer.equals compares values, so ids of any size match. The first family with
                // the id and a non-null font list wins. A match whose list is null is passed over
                // and the loop goes on.
                if (family != null && catalogId.equals(family.getCatalogId()) && family.getFontList() != null) {
                    return family.getFontList();
                }
            }
        }
        // A null id, an unknown id or a missing catalogue all give a new empty list rather than
        // null.
        return new ArrayList<>();
    }

    /**
     * Both static helpers check btnClear, so a call made before onCreateView does nothing.
     */
    public static void showClearButton(ObFontTutorialFragment fragment) {
        if (fragment.btnClear != null) {
            fragment.btnClear.setVisibility(View.VISIBLE);
        }
    }

    public static void hideClearButton(ObFontTutorialFragment fragment) {
        if (fragment.btnClear != null) {
            fragment.btnClear.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        searchInput = new EditText(context);
        searchInput.setSingleLine(true);
        searchInput.setHint(android.R.string.search_go);
        searchInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // Width 0 with weight 1 gives the input all the width left after the clear and search
        // buttons.
        bar.addView(searchInput, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        ImageView clear = new ImageView(context);
        clear.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        // The clear button starts hidden. The TextWatcher below shows it whenever the field has
        // text.
        clear.setVisibility(View.GONE);
        btnClear = clear;
        bar.addView(clear);
        Button search = new Button(context);
        search.setText(android.R.string.search_go);
        btnSearchFont = search;
        bar.addView(search);
        root.addView(bar);
        tagRecyclerView = new RecyclerView(context);
        tagRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        root.addView(tagRecyclerView);
        progressBar = new ProgressBar(context);
        progressBar.setVisibility(View.GONE);
        root.addView(progressBar);
        listAllFont = new RecyclerView(context);
        listAllFont.setLayoutManager(new LinearLayoutManager(context));
        // Height 0 with weight 1 lets the family list fill the height left below the bar, the tags
        // and the spinner.
        root.addView(listAllFont, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FontGroupAdapter families = new FontGroupAdapter(fontFamilies);
        families.listener = this;
        families.fontListener = this;
        obFontSearchFamilyAdapter = families;
        listAllFont.setAdapter(families);
        TagAdapter tags = new TagAdapter(tagList);
        // setText also fires the TextWatcher, so a non-empty tag shows the clear button. The
        // search itself runs directly on the next line.
        tags.listener = (position, tag) -> {
            currSearchTag = tag;
            searchInput.setText(tag);
            search(tag);
        };
        adapter = tags;
        tagRecyclerView.setAdapter(tags);
        // The raw field text is passed. Trimming and lowercasing happen inside search.
        btnSearchFont.setOnClickListener(v -> search(searchInput.getText().toString()));
        // Emptying the field makes the watcher hide the clear button, and search("") lists every
        // family again.
        btnClear.setOnClickListener(v -> {
            searchInput.setText("");
            currSearchTag = "";
            search("");
        });
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The watcher only toggles the clear button. Typing alone never starts a search.
                if (s.length() > 0) {
                    showClearButton(ObFontTutorialFragment.this);
                } else {
                    hideClearButton(ObFontTutorialFragment.this);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        searchInput.setOnEditorActionListener((v, actionId, event) -> {
            // Only the search action is consumed by returning true. Other actions return false, so
            // their default handling goes on.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                ON_IME_ACTION_SEARCH_DONE = true;
                search(v.getText().toString());
                return true;
            }
            return false;
        });
        // Tags and the full family list are both filled as soon as the view exists, with no
        // network involved.
        loadTags();
        search("");
    }

    /** The family names of the saved catalogue serve as tags. */
    private void loadTags() {
        tagList.clear();
        DataResponse data = loadCachedData(this, null);
        if (data != null && data.getData() != null && data.getData().getFontFamily() != null) {
            for (Object item : data.getData().getFontFamily()) {
                FontCatalog family = (FontCatalog) item;
                // Adding stops after 20 names, though the loop still walks the rest. Families
                // without a name are skipped and do not count toward the 20. The second value
                // given to TagListItem is the family's font count, or 0 for a null list.
                if (family != null && family.getName() != null && tagList.size() < 20) {
                    tagList.add(new TagListItem(family.getName(), family.getFontList() == null ? 0 : family.getFontList().size()));
                }
            }
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /** Lists the families whose name contains the words (all families for empty words). */
    public void search(String words) {
        setLoading(true);
        fontFamilies.clear();
        // For example, "  Sans " becomes "sans" and matches "Open Sans" and "SANS Bold". Null or
        // blank words give an empty query, which keeps every family. Locale.ROOT keeps lowercasing
        // independent of the device language.
        String query = words == null ? "" : words.trim().toLowerCase(Locale.ROOT);
        DataResponse data = loadCachedData(this, null);
        if (data != null && data.getData() != null && data.getData().getFontFamily() != null) {
            List list = data.getData().getFontFamily();
            for (Object item : list) {
                FontCatalog family = (FontCatalog) item;
                // A family with a null name matches only the empty query.
                if (family != null && (query.isEmpty() || (family.getName() != null && family.getName().toLowerCase(Locale.ROOT).contains(query)))) {
                    fontFamilies.add(family);
                }
            }
        }
        if (obFontSearchFamilyAdapter != null) {
            obFontSearchFamilyAdapter.notifyDataSetChanged();
        }
        setLoading(false);
        // The flag is reset after every search, whatever started it. It is static, so every
        // instance shares it.
        ON_IME_ACTION_SEARCH_DONE = false;
    }

    /** The catalogue is read whole, so there is never a further page; the list is searched again. */
    public void onLoadMore(int page, Boolean isLoadMore) {
        // This re-runs with the current field text, or with the last tag only when the input view
        // does not exist.
        search(searchInput != null ? searchInput.getText().toString() : currSearchTag);
    }

    public void setLoading(boolean loading) {
        if (progressBar != null) {
            progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        }
    }

    /** A family was tapped in a family list: it becomes the selection. */
    public void onItemClick(int position, FontCatalog family) {
        selectedFontFamily = family;
        // After this line selectedFontList is never null. A null family or a null font list gives
        // a fresh empty list.
        selectedFontList = family != null && family.getFontList() != null ? family.getFontList() : new ArrayList<>();
        // A family with exactly one font returns that font at once. With zero fonts or several,
        // only the selection is stored.
        if (family != null && selectedFontList.size() == 1) {
            onFontSelected(selectedFontList.get(0));
        }
    }

    @Override
    public void onFontSelected(FontInfo font) {
        if (font != null) {
            returnFont(font.getFontUrl());
        }
    }

    @Override
    public void onFontApplied(int position, String fontUrl, Typeface typeface) {
        // The position and typeface play no part; only the url is returned.
        returnFont(fontUrl);
    }

    private void returnFont(String fontUrl) {
        // Without an attached activity or a url, nothing is recorded and the picker stays open.
        if (activity == null || fontUrl == null) {
            return;
        }
        // The static field records the picked url before the result is set, and it stays there
        // after this activity finishes.
        TemplateSettings.lastFontUrl = fontUrl;
        Intent result = new Intent();
        result.putExtra("font_path", fontUrl);
        activity.setResult(Activity.RESULT_OK, result);
        activity.finish();
    }
}
