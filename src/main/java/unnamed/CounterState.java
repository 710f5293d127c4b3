/*
 * Adds a public, mutable count field to what IntPair holds.
 */
package unnamed;

public final class CounterState extends IntPair {
    public int count;
}
