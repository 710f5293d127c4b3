/*
 * Only the initializer is null-checked on construction; a null class is accepted and stored as
 * given, and both fields are final.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** Holds a class together with its initializer. */
public final class DelegatedProperty {

    public final Class valueClass;
    public final ViewModelFactoryInitializer initializer;

    public DelegatedProperty(Class delegateType, ViewModelFactoryInitializer initializer) {
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        this.valueClass = delegateType;
        this.initializer = initializer;
    }
}
