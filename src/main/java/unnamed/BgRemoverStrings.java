package unnamed;

import com.rollerbannermaker.R;

/** Texts of the background remover's progress and error messages. */
public final class BgRemoverStrings {
    public static final int obBgRemoverPleaseWaitProgressDialogText = R.string.obBgRemoverPleaseWaitProgressDialogText;
    public static final int obBgRemoverErrorSomethingWrongText = R.string.obBgRemoverErrorSomethingWrongText;

    private BgRemoverStrings() {
    }
}
