package unnamed;

import android.content.Context;

/**
 * Entry to the app's one Volley queue (held by {@link RequestQueueHolder}).
 */
public final class RequestQueueManager {

    private RequestQueueManager() {
    }

    public static RequestQueueHolder getInstance(Context context) {
        return RequestQueueHolder.getInstance(context.getApplicationContext());
    }
}
