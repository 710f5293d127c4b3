/*
 * Pairs an object number with its generation so both together act as one map key; two keys are
 * equal only when both parts match.
 */
package unnamed;

/** Number and generation of a PDF object, used as a map key. */
public final class ObjectKey {
    public final long number;
    public final int generation;

    public ObjectKey(long number, int generation) {
        this.number = number;
        this.generation = generation;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ObjectKey && ((ObjectKey) other).number == number && ((ObjectKey) other).generation == generation;
    }

    @Override
    public int hashCode() {
        // For example, number 5 and generation 0 hash to 5 * 31 + 0 = 155.
        return Long.hashCode(number) * 31 + generation;
    }

    @Override
    public String toString() {
        return number + " " + generation + " R";
    }
}
