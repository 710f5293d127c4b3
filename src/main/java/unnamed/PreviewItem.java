/*
 * Serializable Gson model of one preview page. The no-argument constructor is for Gson, which
 * fills the fields by reflection, and the four-argument one is for code that builds items itself.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A page of a design as the full-screen preview shows it: its sample image, size and canvas
 * ratio (3 is the round canvas).
 */
public class PreviewItem implements Serializable {
    @SerializedName("sample_image")
    @Expose
    private String sampleImage;
    /**
     * Primitive, so a missing key leaves 0f rather than null, and the same holds for height.
     */
    @SerializedName("width")
    @Expose
    private float width;
    @SerializedName("height")
    @Expose
    private float height;
    /**
     * A missing key leaves 0, which differs from 3, the round canvas.
     */
    @SerializedName("ratio_canvas_no")
    @Expose
    private int ratioCanvasNo;

    public PreviewItem() {
    }

    /**
     * Stores the arguments as given, without checks, so a null image or zero size passes through.
     */
    public PreviewItem(String sampleImage, float width, float height, int ratioCanvasNo) {
        this.sampleImage = sampleImage;
        this.width = width;
        this.height = height;
        this.ratioCanvasNo = ratioCanvasNo;
    }

    public String getSampleImage() {
        return sampleImage;
    }

    public void setSampleImage(String sampleImage) {
        this.sampleImage = sampleImage;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public int getRatioCanvasNo() {
        return ratioCanvasNo;
    }

    public void setRatioCanvasNo(int ratioCanvasNo) {
        this.ratioCanvasNo = ratioCanvasNo;
    }
}
