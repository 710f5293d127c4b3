/*
 * Holds one range indicator's position and label, and whether it sits at the minimum or maximum.
 */
package unnamed;

public final class RangeIndicatorState {
    public float position;
    public String indicatorText;
    public boolean isMin;
    public boolean isMax;

    @Override
    public final String toString() {
        return "indicatorText: " + indicatorText + " ,isMin: " + isMin + " ,isMax: " + isMax;
    }
}
