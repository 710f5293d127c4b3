package unnamed;

/**
 * Button handler of the home screen's "grant permission in settings" dialog: positive opens the
 * app's settings page, negative closes the dialog.
 */
public class DialogCallbackC extends ActionHandler {
    public DialogCallbackC(Object activity, int kind) {
        super(activity, kind);
    }
}
