package unnamed;

/**
 * A dialog's button handler that is also told when the dialog was cancelled (back or outside
 * touch). The pressed button arrives through OnDialogButtonListener's methods.
 */
public interface DialogButtonListener extends OnDialogButtonListener {
    default void onCancelled() {
    }
}
