package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Creates the view model of one class from the creation extras.
 */
public final class ModelInitializer {
    public final Class valueClass;
    public final Function1 initializer;

    public ModelInitializer(Class valueClass, Function1 initializer) {
        this.valueClass = valueClass;
        this.initializer = initializer;
    }
}
