package unnamed;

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
}
