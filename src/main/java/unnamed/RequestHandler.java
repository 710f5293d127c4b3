package unnamed;

import android.content.Context;
import android.util.Log;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * Sends content-server requests for a screen and keeps the last one, so it can be sent again
 * after the session token was renewed (retry). notifyError records the failure code the screen
 * shows (4: the server refused the request).
 */
public class RequestHandler {
    private static RequestQueue queue;

    public final Context context;
    public int lastErrorCode;
    private QueuedRequest lastRequest;

    public RequestHandler(Context context) {
        this.context = context;
    }

    public void handleRequest(QueuedRequest request) {
        lastRequest = request;
        synchronized (RequestHandler.class) {
            if (queue == null) {
                queue = Volley.newRequestQueue(context.getApplicationContext());
            }
        }
        queue.add(request.request);
    }

    public void notifyError(int code) {
        lastErrorCode = code;
        Log.e("RequestHandler", "request failed, code " + code);
    }

    /** Sends the handler's last request again. */
    public static void retry(RequestHandler handler) {
        if (handler.lastRequest != null) {
            handler.handleRequest(handler.lastRequest);
        }
    }
}
