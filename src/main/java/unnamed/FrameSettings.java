package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A page's frame ("frame_json" of the design): the frame image drawn over the page, empty when
 * the page has no frame.
 */
public class FrameSettings implements Serializable, Cloneable {
    @Expose
    @SerializedName("frame_image")
    private String frameImage = "";

    public String getFrameImage() {
        return frameImage;
    }

    public void setFrameImage(String frameImage) {
        this.frameImage = frameImage;
    }

    @Override
    public FrameSettings clone() {
        try {
            return (FrameSettings) super.clone();
        } catch (CloneNotSupportedException e) {
            FrameSettings copy = new FrameSettings();
            copy.frameImage = frameImage;
            return copy;
        }
    }

    @Override
    public String toString() {
        return "FrameSettings{frameImage='" + frameImage + "'}";
    }
}
