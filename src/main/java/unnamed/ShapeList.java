package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A page of shapes from the content server's shape catalogue, as the shape list shows it: each
 * ShapeItem has its image id, its images (original and compressed) and whether it is free.
 * The list marks its own loading row with a null item and its refresh row with image id -11.
 */
public class ShapeList implements Serializable {

    @Expose
    @SerializedName("image_list")
    private ArrayList<ShapeItem> shapeList = new ArrayList<>();

    @Expose
    @SerializedName("is_next_page")
    private Boolean isNextPage = false;

    public ArrayList<ShapeItem> getShapeList() {
        return shapeList != null ? shapeList : new ArrayList<>();
    }

    public Boolean getIsNextPage() {
        return isNextPage;
    }

    /** One shape of the catalogue. */
    public static class ShapeItem implements Serializable {

        /** Image id of the refresh row the list appends after a failed page load. */
        public static final int REFRESH_ROW_ID = -11;

        @Expose
        @SerializedName("img_id")
        private Integer imgId;

        @Expose
        @SerializedName("original_img")
        private String originalImg;

        @Expose
        @SerializedName("compressed_img")
        private String compressedImg;

        @Expose
        @SerializedName("is_free")
        private Integer isFree;

        public Integer getImgId() {
            return imgId;
        }

        public void setImgId(Integer imgId) {
            this.imgId = imgId;
        }

        public String getOriginalImg() {
            return originalImg;
        }

        public void setOriginalImg(String originalImg) {
            this.originalImg = originalImg;
        }

        public String getCompressedImg() {
            return compressedImg;
        }

        public void setCompressedImg(String compressedImg) {
            this.compressedImg = compressedImg;
        }

        public Integer getIsFree() {
            return isFree;
        }

        public void setIsFree(Integer isFree) {
            this.isFree = isFree;
        }
    }
}
