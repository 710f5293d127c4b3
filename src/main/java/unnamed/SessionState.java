package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Typeface;

import com.talrono.obfontpicker.ui.activity.ObFontMainActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Font type page of the text panel: the fonts bundled under assets/fonts, each drawn in its
 * own typeface. A tap sets the selected text's typeface and remembers the font
 * (EditorConfig.fontName and selectedFontName); the row of the sticker's font is marked. The last
 * choice opens the font picker (ObFontMainActivity), whose font file the text takes the same way.
 */
public class SessionState extends OptionListPanelFragment {

    /** Asset path of the font last picked on this page; "" after the panel is cancelled. */
    public static String selectedFontName = "";
    /** Value of the choice that opens the font picker. */
    public static final String MORE_FONTS = "more_fonts";
    public static final int REQUEST_FONT_PICKER = 4040;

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
        if (names == null) names = new String[0];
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
        list.add(new OptionListAdapter.Option(getString(com.rollerbannermaker.R.string.more_fonts), MORE_FONTS));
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
        if (MORE_FONTS.equals(option.value)) {
            // The picker screens close at once while no one receives their font.
            ObFontConfig.getInstance().fontPickerListener = this;
            startActivityForResult(new Intent(getContext(), ObFontMainActivity.class), REQUEST_FONT_PICKER);
            return;
        }
        selectedFontName = option.value;
        EditorConfig.fontName = option.value;
        TextSticker text = currentTextSticker();
        if (text != null && option.typeface != null) {
            text.setTypeface(currentTypefaceStyle(), option.value, option.typeface);
            text.resizeText();
            redrawStickers();
        }
    }

    /** The picker's font ("font_path", a file or a bundled font) becomes the selected text's font. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String path = data == null ? null : data.getStringExtra("font_path");
        if (requestCode != REQUEST_FONT_PICKER || resultCode != Activity.RESULT_OK || path == null) {
            return;
        }
        OptionListAdapter.Option picked = new OptionListAdapter.Option(fontLabel(new java.io.File(path).getName()), path);
        // A downloaded file, or a bundled font ("fonts/...") of the picker's offline catalogue.
        picked.typeface = FontSelectionHandler.loadTypeface(getContext(), path);
        if (picked.typeface == null) {
            return;
        }
        applyOption(-1, picked);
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
