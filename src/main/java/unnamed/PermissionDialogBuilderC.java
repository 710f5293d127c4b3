package unnamed;

/**
 * The dialog asking a person to grant a refused permission in the app's settings (a
 * ConfirmDialogFragment with the screen's own texts).
 */
public class PermissionDialogBuilderC extends ConfirmDialogFragment {
    public static PermissionDialogBuilderC newInstance(String title, String message, String ok, String cancel) {
        PermissionDialogBuilderC dialog = new PermissionDialogBuilderC();
        dialog.setArguments(arguments(title, message, ok, cancel, ""));
        return dialog;
    }
}
