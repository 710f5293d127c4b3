/*
 * Immutable triple that ties a source class and a target class to the ItemClickListener3 handling
 * them.
 */
package unnamed;

public final class ClassMapping {
    public final Class sourceClass;

    public final Class targetClass;

    public final ItemClickListener3 handler;

    public ClassMapping(Class sourceClass, Class targetClass, ItemClickListener3 handler) {
        this.sourceClass = sourceClass;
        this.targetClass = targetClass;
        this.handler = handler;
    }
}
