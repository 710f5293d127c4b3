package unnamed;

import com.rollerbannermaker.R;

/**
 * String resources of the font picker screens (ob_font_content_provider is the name of the font
 * picker's preferences file).
 */
public final class ObFontStringIds {
    public static final int ob_font_cancel = R.string.ob_font_cancel;
    public static final int ob_font_go_to_setting = R.string.ob_font_go_to_setting;
    public static final int ob_font_need_permission = R.string.ob_font_need_permission;
    public static final int ob_font_permission_mgs = R.string.ob_font_permission_mgs;
    public static final int ob_font_content_provider = R.string.ob_font_content_provider;

    private ObFontStringIds() {
    }
}
