package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Answer of the guest login (doLoginForGuest): the envelope's code, message and cause, and in its
 * data the session token that later requests send as a Bearer token.
 */
public class ConfigResponse implements Serializable {

    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("cause")
    @Expose
    private String cause;
    @SerializedName("data")
    @Expose
    private Session response;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getCause() {
        return cause;
    }

    public Session getResponse() {
        return response;
    }

    public void setResponse(Session response) {
        this.response = response;
    }

    /** The session part of the answer. */
    public static class Session implements Serializable {
        @SerializedName("session_token")
        @Expose
        private String sessionToken;

        public String getSessionToken() {
            return sessionToken;
        }

        public void setSessionToken(String sessionToken) {
            this.sessionToken = sessionToken;
        }
    }
}
