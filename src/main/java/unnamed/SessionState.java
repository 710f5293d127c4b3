package unnamed;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.List;

/**
 * Font type page of the text panel: the fonts bundled under assets/fonts, each drawn in its
 * own typeface. A tap sets the selected text's typeface and remembers the font
 * (EditorConfig.fontName and selectedFontName); the row of the sticker's font is marked.
 */
public class SessionState extends OptionListPanelFragment {

    /** Asset path of the font last picked on this page; "" after the panel is cancelled. */
    public static String selectedFontName = "";

    /** Template list some hosts show with the fonts; null when there is none. */
    public TemplateAdapter templateAdapter;

    @Override
    public List<OptionListAdapter.Option> buildOptions() {
        ArrayList<OptionListAdapter.Option> list = new ArrayList<>();
        if (getContext() == null) return list;
        AssetManager assets = getContext().getAssets();
        String[] names = null;
        try {
            names = assets.list("fonts");
        } catch (Throwable e) {
            e.printStackTrace();
        }
        if (names == null) return list;
        for (String name : names) {
            String path = "fonts/" + name;
            try {
                OptionListAdapter.Option option = new OptionListAdapter.Option(fontLabel(name), path);
                option.typeface = Typeface.createFromAsset(assets, path);
                list.add(option);
            } catch (Throwable e) {
                // A file that is no font is left out.
                e.printStackTrace();
            }
        }
        return list;
    }

    /** "open_sans-bold.ttf" becomes "open sans bold". */
    static String fontLabel(String fileName) {
        int dot = fileName.lastIndexOf('.');
        String base = dot > 0 ? fileName.substring(0, dot) : fileName;
        return base.replace('_', ' ').replace('-', ' ');
    }

    @Override
    public String currentValue() {
        String name = EditorConfig.fontName;
        if (name == null || name.isEmpty()) return selectedFontName;
        return name.startsWith("fonts/") ? name : "fonts/" + name;
    }

    @Override
    public void applyOption(int position, OptionListAdapter.Option option) {
        selectedFontName = option.value;
        EditorConfig.fontName = option.value;
        TextSticker text = currentTextSticker();
        if (text != null && option.typeface != null) {
            text.setTypeface(currentTypefaceStyle(), option.value, option.typeface);
            text.resizeText();
            redrawStickers();
        }
    }

    /** Reloads the font list when reload is true, then marks the sticker's font. */
    public void refreshUi(boolean reload) {
        if (reload && adapter != null) {
            adapter.options.clear();
            adapter.options.addAll(buildOptions());
        }
        refreshUi();
    }

    public void refresh(boolean reload) {
        refreshUi(reload);
    }
}
