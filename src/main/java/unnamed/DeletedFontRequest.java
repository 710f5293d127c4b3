package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Body of the request for fonts removed from the server since the last sync time. */
public class DeletedFontRequest {
    @SerializedName("last_sync_time")
    @Expose
    private String lastSyncTime;

    public void setLastSyncTime(String lastSyncTime) {
        this.lastSyncTime = lastSyncTime;
    }
}
