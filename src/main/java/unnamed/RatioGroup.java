/*
 * Gson maps one entry of the canvas_resize_ratio array onto this class, filling the three fields
 * from the keys named in their annotations; the setters only replace them, and getItems guards
 * against a null list.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One tab of the canvas-resize dialog: a named group of canvas sizes (social posts, prints, ...).
 */
public class RatioGroup implements Serializable {

    @SerializedName("custom_ratio_item_id")
    @Expose
    private Integer customRatioItemId;

    @SerializedName("custom_ratio_name")
    @Expose
    private String customRatioName;

    @SerializedName("items")
    @Expose
    private ArrayList<CanvasRatio> items = new ArrayList<>();

    public Integer getCustomRatioItemId() {
        return customRatioItemId;
    }

    public void setCustomRatioItemId(Integer customRatioItemId) {
        this.customRatioItemId = customRatioItemId;
    }

    public String getCustomRatioName() {
        return customRatioName;
    }

    public void setCustomRatioName(String customRatioName) {
        this.customRatioName = customRatioName;
    }

    /**
     * A JSON null for items leaves the field null; a fresh empty list is returned then, not
     * stored, so adding to it changes nothing.
     */
    public ArrayList<CanvasRatio> getItems() {
        return items == null ? new ArrayList<>() : items;
    }

    public void setItems(ArrayList<CanvasRatio> items) {
        this.items = items;
    }
}
