/*
 * Passes its int straight to ArityBase and adds no state.
 */
package unnamed;

public final class ArgumentedBase extends ArityBase {
    public ArgumentedBase(int i) {
        super(i);
    }
}
