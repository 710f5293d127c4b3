package unnamed;

/**
 * Rating prompt helper of the editor: made with the editor's activity; host is the screen it asks from.
 */
public class ActivityRateListener {
    public final android.app.Activity activity;
    public android.app.Activity host;

    public ActivityRateListener(android.app.Activity activity) {
        this.activity = activity;
        this.host = activity;
    }
}
