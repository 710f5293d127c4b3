/*
 * Copies four list-item layout resource ids from the app's R class into static constants. The
 * private constructor keeps the class from being instantiated.
 */
package unnamed;

import com.rollerbannermaker.R;

/** Layouts of the font picker's list items. */
public final class ObFontLayoutIds {
    public static final int ob_font_sub_list = R.layout.ob_font_sub_list;
    public static final int ob_font_view_aspect_ratio_font_img = R.layout.ob_font_view_aspect_ratio_font_img;
    public static final int ob_font_view_loading_item = R.layout.ob_font_view_loading_item;
    public static final int ob_font_view_refresh_item = R.layout.ob_font_view_refresh_item;

    private ObFontLayoutIds() {
    }
}
