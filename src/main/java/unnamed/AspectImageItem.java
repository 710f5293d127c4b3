package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One template card of a category's grid, as the content server lists it: its json id (-1 marks
 * the header row, -11 the load-again row), preview image, size, page count, PRO flag and how its
 * pages are stored.
 */
public class AspectImageItem implements Serializable {

    @SerializedName("json_id")
    @Expose
    private Integer jsonId;
    @SerializedName("sample_image")
    @Expose
    private String sampleImage;
    @SerializedName("width")
    @Expose
    private float width;
    @SerializedName("height")
    @Expose
    private float height;
    @SerializedName("total_pages")
    @Expose
    private Integer totalPages;
    @SerializedName("is_free")
    @Expose
    private Integer isFree;
    @SerializedName("is_offline")
    @Expose
    private Integer isOffline = 0;
    @SerializedName("multiple_images")
    @Expose
    private String multipleImages = "";
    @SerializedName("pages_sequence")
    @Expose
    private String pagesSequence = "";
    @SerializedName("catalog_name")
    @Expose
    private String catalogName;

    public AspectImageItem() {
    }

    public AspectImageItem(Integer jsonId) {
        this.jsonId = jsonId;
    }

    public Integer getJsonId() {
        return jsonId;
    }

    public String getSampleImage() {
        return sampleImage;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    /** 1 when the server sends no page count. */
    public int getTotalPages() {
        return totalPages == null ? 1 : totalPages;
    }

    public Integer getIsFree() {
        return isFree;
    }

    public Integer getIsOffline() {
        return isOffline;
    }

    public String getMultipleImages() {
        return multipleImages;
    }

    public String getPagesSequence() {
        return pagesSequence;
    }

    public String getCatalogName() {
        return catalogName;
    }
}
