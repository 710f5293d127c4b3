/*
 * Abstract subclass that adds a NONE constant equal to zero.
 */
package unnamed;

public abstract class BaseFlags extends LimitedDispatcher {

    public static final int NONE = 0;
}
