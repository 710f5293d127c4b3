/*
 * Data holder for one filtered image record, mapped to and from JSON by Gson through the
 * serialized name on each field. It has plain getters and setters and does no checks.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FilteredImage implements Serializable {
    @Expose
    @SerializedName("compressed_img")
    private String compressedImg;

    @Expose
    @SerializedName("filter_name")
    private String filterName;

    /**
     * A boxed Integer, so an id missing from the JSON stays null rather than becoming 0.
     */
    @Expose
    @SerializedName("img_id")
    private Integer imgId;

    @Expose
    @SerializedName("original_img")
    private String originalImg;

    @Expose
    @SerializedName("thumbnail_img")
    private String thumbnailImg;

    public String getCompressedImg() {
        return this.compressedImg;
    }

    public String getFilterName() {
        return this.filterName;
    }

    public Integer getImgId() {
        return this.imgId;
    }

    public String getOriginalImg() {
        return this.originalImg;
    }

    public String getThumbnailImg() {
        return this.thumbnailImg;
    }

    public void setCompressedImg(String compressedImg) {
        this.compressedImg = compressedImg;
    }

    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }

    public void setImgId(Integer imgId) {
        this.imgId = imgId;
    }

    public void setOriginalImg(String originalImg) {
        this.originalImg = originalImg;
    }

    public void setThumbnailImg(String thumbnailImg) {
        this.thumbnailImg = thumbnailImg;
    }
}
