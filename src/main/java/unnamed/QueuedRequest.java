package unnamed;

import com.android.volley.Request;

/** A content-server request waiting for its turn; RequestHandler sends it (TaskRunner2 kind 15). */
public class QueuedRequest {
    public final Request<?> request;

    public QueuedRequest(Request<?> request) {
        this.request = request;
    }
}
