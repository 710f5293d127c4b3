package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** Answer of the deleted-font request: the ids of removed font catalogues and the server's sync time. */
public class DeletedFontResponse {
    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private Data data;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    /** The payload: removed catalogue ids and the new sync time. */
    public static class Data {
        @SerializedName("catalog_id_list")
        @Expose
        private ArrayList<Integer> catalogIdList;
        @SerializedName("last_sync_time")
        @Expose
        private String lastSyncTime;

        public ArrayList<Integer> getCatalogIdList() {
            return catalogIdList;
        }

        public String getLastSyncTime() {
            return lastSyncTime;
        }
    }
}
