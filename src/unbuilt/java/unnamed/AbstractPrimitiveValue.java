/*
 * Abstract subtype of BasePrimitiveValue that adds no members.
 */
package unnamed;

public abstract class AbstractPrimitiveValue extends BasePrimitiveValue {
}
