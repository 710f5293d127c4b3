/*
 * Serializable, Gson-annotated record of one drawing stroke: its path, bounding rectangle, eraser
 * flag, pixel data, paint data and an optional id. A new object starts with type -1, an empty
 * RectF and the eraser off. clearAllMemory sets the type back to -1 and turns the eraser off. It
 * resets the path and empties the rectangle before dropping them, calls refreshAllValues on the
 * paint data before dropping it, and also drops the pixel data. It leaves _id unchanged.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DrawingPathData
        implements Serializable {
    @Expose
    @SerializedName("currentDrawingType")
    private int currentDrawingType;
    @Expose
    @SerializedName("originalPath")
    private Path originalPath;
    @Expose
    @SerializedName("finalRectF")
    private RectF finalRectF;
    @Expose
    @SerializedName("isEraserOn")
    private boolean isEraserOn;

    @Expose
    @SerializedName("obDrawingPixelData")
    private DrawingPixelData obDrawingPixelData;
    @Expose
    @SerializedName("obDrawingPaintData")
    private DrawingPaintData obDrawingPaintData;
    @Expose
    @SerializedName("_id")
    private Integer _id;

    public Integer get_id() {
        return _id;
    }

    public void set_id(Integer _id) {
        this._id = _id;
    }

    /**
     * After this call getFinalRectF returns null rather than an empty rectangle, and getObPaint
     * throws a NullPointerException until new paint data is set.
     */
    public void clearAllMemory() {
        currentDrawingType = -1;

        if (originalPath != null) {
            // Resetting before nulling clears the Path's contents for any other holder of the same
            // object as well.
            originalPath.reset();
            originalPath = null;
        }

        if (finalRectF != null) {
            finalRectF.setEmpty();
            finalRectF = null;
        }

        isEraserOn = false;

        if (obDrawingPixelData != null) {
            obDrawingPixelData = null;
        }

        if (obDrawingPaintData != null) {
            obDrawingPaintData.refreshAllValues();
            obDrawingPaintData = null;
        }

    }

    public int getCurrentDrawingType() {
        return currentDrawingType;
    }

    public void setCurrentDrawingType(int currentDrawingType) {
        this.currentDrawingType = currentDrawingType;
    }

    public Path getOriginalPath() {
        return originalPath;
    }

    public void setOriginalPath(Path originalPath) {
        this.originalPath = originalPath;
    }

    public RectF getFinalRectF() {
        return finalRectF;
    }

    public void setFinalRectF(RectF finalRectF) {
        this.finalRectF = finalRectF;
    }

    public boolean isEraserOn() {
        return isEraserOn;
    }

    public void setEraserOn(boolean eraserOn) {
        isEraserOn = eraserOn;
    }

    public DrawingPixelData getObDrawingPixelData() {
        return obDrawingPixelData;
    }

    public DrawingPaintData getObDrawingPaintData() {
        return obDrawingPaintData;
    }

    public void setObDrawingPixelData(DrawingPixelData obDrawingPixelData) {
        this.obDrawingPixelData = obDrawingPixelData;
    }

    public void setObDrawingPaintData(DrawingPaintData obDrawingPaintData) {
        this.obDrawingPaintData = obDrawingPaintData;
    }

    public DrawingPathData() {
        this.currentDrawingType = -1;
        this.finalRectF = new RectF();
        this.isEraserOn = false;
    }

    public Paint getObPaint(Paint drawingPaint) {
        // Needs paint data to be set; it delegates to that data with the supplied paint.
        return obDrawingPaintData.getPaint(drawingPaint);
    }

    @Override
    public String toString() {
        return "ObDrawingPathData{" +
                "currentDrawingType=" + currentDrawingType +
                ", originalPath=" + originalPath +
                ", finalRectF=" + finalRectF +
                ", isEraserOn=" + isEraserOn +
                ", obDrawingPixelData=" + obDrawingPixelData +
                ", obDrawingPaint=" + obDrawingPaintData +
                '}';
    }
}
