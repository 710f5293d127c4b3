package unnamed;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;

/**
 * Error answer of the content server: the JSON envelope's code (400 = no or bad session, the app
 * asks for a new guest session; 401 = session expired, with the fresh token in the cause), its
 * message, and its cause.
 */
public class ApiError extends VolleyError {

    public final int code;
    public final String errCause;
    public final String serverMessage;

    public ApiError(int code, String message, String errCause, NetworkResponse response) {
        super(response);
        this.code = code;
        this.serverMessage = message;
        this.errCause = errCause;
    }

    public ApiError(int code, String message, String errCause) {
        this(code, message, errCause, null);
    }

    public int getCode() {
        return code;
    }

    /** For a 401 this holds the new session token the server handed out. */
    public String getErrCause() {
        return errCause;
    }

    @Override
    public String getMessage() {
        return serverMessage != null ? serverMessage : super.getMessage();
    }
}
