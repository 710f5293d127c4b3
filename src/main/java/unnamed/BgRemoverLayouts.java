package unnamed;

import com.rollerbannermaker.R;

/** Layouts of the background remover's sheets. */
public final class BgRemoverLayouts {
    public static final int ob_bg_remover_bottom_sheet_feedback = R.layout.ob_bg_remover_bottom_sheet_feedback;

    private BgRemoverLayouts() {
    }
}
