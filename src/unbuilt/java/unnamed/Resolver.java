/*
 * Resolvable that also maps a ValueSource to a resolved object.
 */
package unnamed;

public interface Resolver extends Resolvable {
    Object resolve(ValueSource valueSource);
}
