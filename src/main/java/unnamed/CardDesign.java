package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A whole design: its pages (JsonListObj) plus what the design store keeps with it. The store
 * saves it as JSON in re_edit_card.json_data; reEdit_Id is that row's id. The Drive sync fields
 * come from their own columns and are not part of the JSON.
 */
public class CardDesign implements Serializable {

    @SerializedName("json_list")
    @Expose
    private ArrayList<JsonListObj> jsonListObjArrayList;

    @SerializedName("reEdit_Id")
    @Expose
    private Integer reEdit_Id;

    /** 1 JPG, 2 PNG, 3 PDF: the format the design was last exported to. */
    @SerializedName("export_type")
    @Expose
    private Integer exportType = 1;

    @SerializedName("is_offline")
    @Expose
    private Integer isOffline = 0;

    @SerializedName("is_show_last_edit_dialog")
    @Expose
    private Boolean showLastEditDialog = false;

    /** Drive copy of this design (file id, zip name, sync time, unique id); null when never synced. */
    private transient DriveDataInformation syncTemplateInfo;

    /** 1 once the design is synced to Drive, 0 while a change waits for the next sync. */
    private transient Integer syncTemplateStatus = 0;

    /** True when the Drive copy was made on this device. */
    private transient boolean syncTemplateFromSameDevice = false;

    public ArrayList<JsonListObj> getJsonListObjArrayList() {
        return jsonListObjArrayList;
    }

    /** Takes the pages; pages given as plain BannerJson are copied into JsonListObj pages. */
    @SuppressWarnings("unchecked")
    public void setJsonListObjArrayList(ArrayList<? extends BannerJson> pages) {
        if (pages == null) {
            this.jsonListObjArrayList = null;
            return;
        }
        for (BannerJson page : pages) {
            if (page != null && !(page instanceof JsonListObj)) {
                ArrayList<JsonListObj> copy = new ArrayList<>();
                for (BannerJson item : pages) {
                    if (item == null || item instanceof JsonListObj) {
                        copy.add((JsonListObj) item);
                    } else {
                        JsonListObj converted = new JsonListObj();
                        converted.setAllValue(item);
                        copy.add(converted);
                    }
                }
                this.jsonListObjArrayList = copy;
                return;
            }
        }
        this.jsonListObjArrayList = (ArrayList<JsonListObj>) pages;
    }

    public Integer getReEdit_Id() {
        return reEdit_Id;
    }

    public void setReEdit_Id(Integer reEdit_Id) {
        this.reEdit_Id = reEdit_Id;
    }

    public Integer getExportType() {
        return exportType;
    }

    public void setExportType(Integer exportType) {
        this.exportType = exportType;
    }

    public Integer getIsOffline() {
        return isOffline;
    }

    public void setIsOffline(Integer isOffline) {
        this.isOffline = isOffline;
    }

    public Boolean getShowLastEditDialog() {
        return showLastEditDialog;
    }

    public void setShowLastEditDialog(Boolean showLastEditDialog) {
        this.showLastEditDialog = showLastEditDialog;
    }

    public DriveDataInformation getSyncTemplateInfo() {
        return syncTemplateInfo;
    }

    public void setSyncTemplateInfo(DriveDataInformation syncTemplateInfo) {
        this.syncTemplateInfo = syncTemplateInfo;
    }

    public Integer getSyncTemplateStatus() {
        return syncTemplateStatus;
    }

    public void setSyncTemplateStatus(Integer syncTemplateStatus) {
        this.syncTemplateStatus = syncTemplateStatus;
    }

    public boolean getSyncTemplateFromSameDevice() {
        return syncTemplateFromSameDevice;
    }

    public void setSyncTemplateFromSameDevice(boolean syncTemplateFromSameDevice) {
        this.syncTemplateFromSameDevice = syncTemplateFromSameDevice;
    }

    @Override
    public String toString() {
        return "CardDesign{jsonListObjArrayList=" + jsonListObjArrayList + ", reEdit_Id=" + reEdit_Id
                + ", exportType=" + exportType + ", isOffline=" + isOffline
                + ", showLastEditDialog=" + showLastEditDialog + '}';
    }
}
