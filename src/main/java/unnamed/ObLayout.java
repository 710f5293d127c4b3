package unnamed;

import com.rollerbannermaker.R;

/** Layouts of the font picker's screens. */
public final class ObLayout {
    public static final int ob_font_main_activity = R.layout.ob_font_main_activity;
    public static final int ob_font_base_activity = R.layout.ob_font_base_activity;

    private ObLayout() {
    }
}
