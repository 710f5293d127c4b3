package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The canvas sizes of the canvas-resize dialog as the bundled JSON lists them: one RatioGroup per
 * tab.
 */
public class RatioCatalog implements Serializable {

    @SerializedName("canvas_resize_ratio")
    @Expose
    private ArrayList<RatioGroup> canvasResizeRatio = new ArrayList<>();

    public ArrayList<RatioGroup> getCanvasResizeRatio() {
        return canvasResizeRatio == null ? new ArrayList<>() : canvasResizeRatio;
    }

    public void setCanvasResizeRatio(ArrayList<RatioGroup> canvasResizeRatio) {
        this.canvasResizeRatio = canvasResizeRatio;
    }
}
