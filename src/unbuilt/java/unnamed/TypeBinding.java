/*
 * Holds two Class references and a ClassRegistry, set once by the constructor in final fields.
 */
package unnamed;

public final class TypeBinding {
    public final ClassRegistry binder;
    public final Class first;
    public final Class second;

    public TypeBinding(Class cls, Class cls2, ClassRegistry classRegistry) {
        this.first = cls;
        this.second = cls2;
        this.binder = classRegistry;
    }
}
