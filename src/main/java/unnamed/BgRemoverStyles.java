package unnamed;

import com.rollerbannermaker.R;

/** Themes of the background remover's sheets. */
public final class BgRemoverStyles {
    public static final int ObBgRemoverAppBottomSheetDialogTheme = R.style.ObBgRemoverAppBottomSheetDialogTheme;

    private BgRemoverStyles() {
    }
}
