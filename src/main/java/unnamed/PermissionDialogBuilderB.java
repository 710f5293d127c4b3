package unnamed;

/**
 * The dialog asking a person to grant a refused permission in the app's settings (a
 * ConfirmDialogFragment with the screen's own texts).
 */
public class PermissionDialogBuilderB extends ConfirmDialogFragment {
    public static PermissionDialogBuilderB newInstance(String title, String message, String ok, String cancel) {
        PermissionDialogBuilderB dialog = new PermissionDialogBuilderB();
        dialog.setArguments(arguments(title, message, ok, cancel, ""));
        return dialog;
    }
}
