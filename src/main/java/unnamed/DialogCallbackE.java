package unnamed;

/**
 * Button handler of the shape crop screen's "grant permission in settings" dialog: positive opens
 * the app's settings page, negative closes the dialog.
 */
public class DialogCallbackE extends ActionHandler {
    public DialogCallbackE(Object activity) {
        super(activity, 0);
    }
}
