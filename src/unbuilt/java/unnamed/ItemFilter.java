/*
 * A single-method predicate over PathItem values, declared Cloneable so implementations can use
 * Object.clone.
 */
package unnamed;

public interface ItemFilter extends Cloneable {
    boolean accept(PathItem id);
}
