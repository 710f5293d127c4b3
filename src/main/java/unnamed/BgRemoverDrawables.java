package unnamed;

import com.rollerbannermaker.R;

/**
 * Drawables of the background remover's screens, which are part of the app's resources.
 */
public final class BgRemoverDrawables {

    private BgRemoverDrawables() {
    }

    public static final int ob_bg_remover_ic_branding_svg = R.drawable.ob_bg_remover_ic_branding_svg;
}
