/*
 * Holds two public int fields, first and second, as a ValueProvider.
 */
package unnamed;

public class IntPair implements ValueProvider {

    public int first, second;
}
