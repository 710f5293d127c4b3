package unnamed;

import com.rollerbannermaker.R;

/** Menus of the font picker's screens. */
public final class ObMenu {
    public static final int ob_font_menu_base = R.menu.ob_font_menu_base;

    private ObMenu() {
    }
}
