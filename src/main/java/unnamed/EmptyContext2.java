/*
 * Stateless singleton implementing BoundsProvider, shared through the INSTANCE field.
 */
package unnamed;

public final class EmptyContext2 implements BoundsProvider {

    public static final EmptyContext2 INSTANCE = new EmptyContext2();

}
