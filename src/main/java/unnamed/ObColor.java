package unnamed;

import com.rollerbannermaker.R;

/** Colours of the font picker's screens. */
public final class ObColor {
    public static final int obfontpicker_color_toolbar_title = R.color.obfontpicker_color_toolbar_title;

    private ObColor() {
    }
}
