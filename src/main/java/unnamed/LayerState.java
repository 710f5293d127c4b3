package unnamed;

import android.graphics.PointF;

import java.util.ArrayList;

/**
 * The tone-curve state of a colour filter: the texture that holds the 256-entry lookup table, and
 * per input level the offsets of the red, green and blue curves and of the shared base curve.
 */
public class LayerState {
    public final int[] textureIds = new int[] { -1 };
    public ArrayList<Float> redDelta = new ArrayList<>();
    public ArrayList<Float> greenDelta = new ArrayList<>();
    public ArrayList<Float> blueDelta = new ArrayList<>();
    public ArrayList<Float> baseCurve = new ArrayList<>();

    /** Sets the four curves (each 256 offsets, one per input level). */
    public void setCurvePoints(ArrayList<Float> red, ArrayList<Float> green, ArrayList<Float> blue, ArrayList<Float> base) {
        redDelta = red;
        greenDelta = green;
        blueDelta = blue;
        baseCurve = base;
    }
    /**
     * Sets the shared (RGB) curve from control points (x and y in 0..1): the curve runs through
     * them, straight between neighbours and flat beyond the ends; each of the 256 levels gets the
     * offset of the curve from the level. The colour curves stay unchanged.
     */
    public void setCurvePoints(PointF[] points) {
        if (points == null || points.length == 0) {
            return;
        }
        PointF[] sorted = points.clone();
        java.util.Arrays.sort(sorted, (a, b) -> Float.compare(a.x, b.x));
        ArrayList<Float> base = new ArrayList<>();
        for (int level = 0; level < 256; level++) {
            float x = level / 255f;
            float y;
            if (x <= sorted[0].x) {
                y = sorted[0].y;
            } else if (x >= sorted[sorted.length - 1].x) {
                y = sorted[sorted.length - 1].y;
            } else {
                int i = 1;
                while (sorted[i].x < x) {
                    i++;
                }
                PointF a = sorted[i - 1];
                PointF b = sorted[i];
                y = b.x == a.x ? b.y : a.y + (b.y - a.y) * (x - a.x) / (b.x - a.x);
            }
            base.add(y * 255f - level);
        }
        baseCurve = base;
    }
}
