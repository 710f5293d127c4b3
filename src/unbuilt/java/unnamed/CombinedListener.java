/*
 * Combines five listener interfaces into a single type.
 */
package unnamed;

public interface CombinedListener extends PrimaryListener, SecondaryListener, TertiaryListener, QuaternaryListener, AuxiliaryListener {
}
