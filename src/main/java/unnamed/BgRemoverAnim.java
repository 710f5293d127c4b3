package unnamed;

import com.rollerbannermaker.R;

/**
 * Animations of the background remover screens (a shake for an empty feedback field).
 */
public final class BgRemoverAnim {
    public static final int ob_bg_remover_shake = R.anim.ob_bg_remover_shake;

    private BgRemoverAnim() {
    }
}
