package unnamed;

/**
 * The fragment tag of the editor's confirmation dialog.
 */
public final class DialogConstants {
    public static final String TAG = "ConfirmDialogFragment";

    private DialogConstants() {
    }
}
