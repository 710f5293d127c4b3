package unnamed;

import com.android.volley.VolleyError;

/**
 * Shared steps of the guest-session handling in the catalogue listeners: storing the token of a
 * guest login answer or of a 401 answer, and reading an error's status code.
 */
public final class SessionSupport {

    private SessionSupport() {
    }

    /** Stores the session token of a guest login answer; false when it carries none. */
    public static boolean storeToken(Object response) {
        if (!(response instanceof ConfigResponse)) {
            return false;
        }
        ConfigResponse config = (ConfigResponse) response;
        if (config.getResponse() == null) {
            return false;
        }
        String token = config.getResponse().getSessionToken();
        if (token == null || token.isEmpty()) {
            return false;
        }
        AppSettings.getListInstance().setSessionToken(token);
        return true;
    }

    /** The server's code of an ApiError, else -1 (no answer: network trouble). */
    public static int statusCode(VolleyError error) {
        return error instanceof ApiError ? ((ApiError) error).getCode() : -1;
    }

    /** For a 401 with a new token in its cause: stores it and answers true (the caller retries). */
    public static boolean storeRenewedToken(VolleyError error) {
        if (statusCode(error) != 401) {
            return false;
        }
        String token = ((ApiError) error).getErrCause();
        if (token == null || token.isEmpty()) {
            return false;
        }
        AppSettings.getListInstance().setSessionToken(token);
        return true;
    }
}
