package unnamed;

import com.rollerbannermaker.R;

/** Images of the font picker's screens. */
public final class ObDrawable {
    public static final int ob_font_ic_back_white = R.drawable.ob_font_ic_back_white;

    private ObDrawable() {
    }
}
