/*
 * Copies seven string resource ids from the app's R class into static constants. The private
 * constructor keeps the class from being instantiated.
 */
package unnamed;

import com.rollerbannermaker.R;

/** Ids of the font picker's texts for its custom-font tab. */
public final class ObFontStrings {
    public static final int ob_font_custom_success = R.string.ob_font_custom_success;
    public static final int ob_font_err_exist = R.string.ob_font_err_exist;
    public static final int ob_font_err_valid_font = R.string.ob_font_err_valid_font;
    public static final int ob_font_failed_choose_font = R.string.ob_font_failed_choose_font;
    public static final int ob_font_add_custom_font = R.string.ob_font_add_custom_font;
    public static final int ob_font_no_custom_font = R.string.ob_font_no_custom_font;
    public static final int ob_font_custom_confirmation = R.string.ob_font_custom_confirmation;

    /**
     * The private constructor keeps the class a holder of constants only.
     */
    private ObFontStrings() {
    }
}
