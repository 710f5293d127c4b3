/*
 * Carries five string fields, each named in JSON by its @SerializedName key and marked @Expose, so
 * Gson reads and writes them even when set to include exposed fields only.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DriveDataInformation implements Serializable {
    @Expose
    @SerializedName("zip_name")
    private String zipName;
    @Expose
    @SerializedName("gda_file_id")
    private String gdaFileId;
    @Expose
    @SerializedName("sync_time")
    private String syncTime;
    @Expose
    @SerializedName("unique_id")
    private String uniqueId;
    /**
     * Starts as an empty string, so JSON without this key leaves it empty rather than null.
     */
    @Expose
    @SerializedName("google_account_id")
    private String googleAccountId = "";

    public String getGdaFileId() {
        return gdaFileId;
    }

    public String getGoogleAccountId() {
        return googleAccountId;
    }

    public String getSyncTime() {
        return syncTime;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public String getZipName() {
        return zipName;
    }

    public void setGdaFileId(String gdaFileId) {
        this.gdaFileId = gdaFileId;
    }

    public void setGoogleAccountId(String str) {
        googleAccountId = str;
    }

    public void setSyncTime(String str) {
        syncTime = str;
    }

    public void setUniqueId(String str) {
        uniqueId = str;
    }

    public void setZipName(String str) {
        zipName = str;
    }

    /**
     * Lists four of the fields, leaving out googleAccountId.
     */
    public String toString() {
        return "GoogleDriveDataInformation{zipName='" + zipName + '\'' + ", gdaFileId='" + gdaFileId + '\'' + ", syncTime='" + syncTime + '\'' + ", uniqueId='" + uniqueId + '\'' + '}';
    }
}
