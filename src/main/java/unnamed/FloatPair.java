/*
 * Holds an immutable pair of float coordinates, both set once by the constructor.
 */
package unnamed;

public final class FloatPair {
    public final float x;
    public final float y;

    public FloatPair(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
