package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The server's answer with its current time, asked for right after a template zip reaches Drive:
 * the time becomes the zip's sync time. Envelope {code, message, cause, data:{server_time}}.
 */
public class DriveFileResponse {
    @Expose
    @SerializedName("code")
    private Integer code;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("cause")
    private String cause;
    @Expose
    @SerializedName("data")
    private Data data;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getCause() {
        return cause;
    }

    public Data getData() {
        return data;
    }

    /** The server time, or null when the answer has none. */
    public String getServerTime() {
        return data != null ? data.serverTime : null;
    }

    /** The data part of the answer. */
    public static class Data {
        @Expose
        @SerializedName("server_time")
        public String serverTime;
    }
}
