/*
 * Exposes a shared instance of this BaseSpec subclass, created when the class loads.
 */
package unnamed;

public final class DefaultInstance
        extends BaseSpec {

    public static final DefaultInstance INSTANCE = new DefaultInstance();

}
