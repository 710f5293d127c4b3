/*
 * A Gson mapping of one catalogue entry. Each field is filled from the server's snake_case key,
 * and webp_thumbnail_img lands in thumbnailImg. The featured and free flags are Integers, not
 * booleans. Any key the server omits stays null, so readers of these getters must allow for null.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A catalogue of the content server (a group of backgrounds, stickers or graphics): its id, name,
 * thumbnail, and whether it is featured and free.
 */
public class CatalogItem implements Serializable {

    /**
     * An Integer, so a missing catalog_id reads as null rather than 0.
     */
    @SerializedName("catalog_id")
    @Expose
    private Integer catalogId;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("webp_thumbnail_img")
    @Expose
    private String thumbnailImg;

    /**
     * A numeric flag as sent by the server; this class does not check its values.
     */
    @SerializedName("is_featured")
    @Expose
    private Integer isFeatured;

    @SerializedName("is_free")
    @Expose
    private Integer isFree;

    /**
     * An empty constructor, for Gson or for filling the fields through the setters.
     */
    public CatalogItem() {
    }

    /**
     * Sets only the id and name; the thumbnail and both flags stay null.
     */
    public CatalogItem(Integer catalogId, String name) {
        this.catalogId = catalogId;
        this.name = name;
    }

    public Integer getCatalogId() {
        return catalogId;
    }

    public void setCatalogId(Integer catalogId) {
        this.catalogId = catalogId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getThumbnailImg() {
        return thumbnailImg;
    }

    public void setThumbnailImg(String thumbnailImg) {
        this.thumbnailImg = thumbnailImg;
    }

    public Integer getIsFeatured() {
        return isFeatured;
    }

    public void setIsFeatured(Integer isFeatured) {
        this.isFeatured = isFeatured;
    }

    public Integer getIsFree() {
        return isFree;
    }

    public void setIsFree(Integer isFree) {
        this.isFree = isFree;
    }

    @Override
    public String toString() {
        // Prints only the id and name, not the thumbnail or the flags.
        return "CatalogItem{catalogId=" + catalogId + ", name='" + name + "'}";
    }
}
