package unnamed;

import com.rollerbannermaker.R;

/** Texts of the font picker's main screen (toolbar title, tab titles). */
public final class ObString {
    public static final int obfontpicker_toolbar_title = R.string.obfontpicker_toolbar_title;
    public static final int ob_font_download = R.string.ob_font_download;
    public static final int ob_font_free = R.string.ob_font_free;
    public static final int ob_font_paid = R.string.ob_font_paid;
    public static final int ob_font_custom = R.string.ob_font_custom;

    private ObString() {
    }
}
