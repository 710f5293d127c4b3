package unnamed;

import com.rollerbannermaker.R;

/**
 * Layouts of the background remover's info banners: one picture, or two pictures (before and
 * after) side by side.
 */
public final class ObBgRemoverLayoutIds {
    public static final int ob_bg_remover_info_item_one = R.layout.ob_bg_remover_info_item_one;
    public static final int ob_bg_remover_info_item_two = R.layout.ob_bg_remover_info_item_two;

    private ObBgRemoverLayoutIds() {
    }
}
