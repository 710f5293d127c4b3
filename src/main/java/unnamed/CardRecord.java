/*
 * A plain Gson-mapped record. Gson reads and writes only the five @Expose string fields, under
 * their snake_case keys. The design and its sync info are nested JSON kept as text, so turning
 * them into objects takes a separate parse. syncTemplateFromSameDevice is never read from the
 * backup, so after a read it holds false until code sets it.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One saved-design row as it travels in the Drive database backup: the row id, its design JSON,
 * its Drive sync info (a DriveDataInformation as JSON), its times, and whether the synced template
 * zip was made on this device (never serialised).
 */
public class CardRecord implements Serializable {
    /**
     * The row id is kept as text, unlike CardDesign's reEdit_Id, which is an Integer.
     */
    @Expose
    @SerializedName("id")
    private String id;
    /**
     * A whole design serialised to one JSON string; nothing in this class parses it.
     */
    @Expose
    @SerializedName("json_data")
    private String jsonData;
    /**
     * A DriveDataInformation written as JSON text, stored here as a plain string.
     */
    @Expose
    @SerializedName("sync_template_info")
    private String syncTemplateInfo;
    @Expose
    @SerializedName("created_time")
    private String createdTime;
    @Expose
    @SerializedName("updated_time")
    private String updatedTime;
    /**
     * Being transient, this field is skipped both by Gson and by Java serialization, so a
     * deserialised record always starts with false.
     */
    private transient boolean syncTemplateFromSameDevice;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getJsonData() {
        return jsonData;
    }

    public void setJsonData(String jsonData) {
        this.jsonData = jsonData;
    }

    public String getSyncTemplateInfo() {
        return syncTemplateInfo;
    }

    public void setSyncTemplateInfo(String syncTemplateInfo) {
        this.syncTemplateInfo = syncTemplateInfo;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getUpdatedTime() {
        return updatedTime;
    }

    public void setUpdatedTime(String updatedTime) {
        this.updatedTime = updatedTime;
    }

    public boolean getSyncTemplateFromSameDevice() {
        return syncTemplateFromSameDevice;
    }

    public void setSyncTemplateFromSameDevice(boolean syncTemplateFromSameDevice) {
        this.syncTemplateFromSameDevice = syncTemplateFromSameDevice;
    }

    @Override
    public String toString() {
        // Leaves out jsonData, so logging a record does not print the whole design.
        return "CardRecord{id='" + id + "', createdTime='" + createdTime + "', updatedTime='" + updatedTime
                + "', syncTemplateInfo='" + syncTemplateInfo + "', syncTemplateFromSameDevice=" + syncTemplateFromSameDevice + "}";
    }
}
