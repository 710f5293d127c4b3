/*
 * Kotlin Function1 used as a view-model initializer; the generic invoke casts its argument to
 * CreationExtras and passes it to the typed invoke, which checks it is non-null before building
 * the model.
 */
package unnamed;

import androidx.lifecycle.SavedStateHandlesVM;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Shared single-argument function that returns a new SavedStateHandlesVM on each call.
 */
public final class ViewModelFactoryInitializer extends Lambda implements Function1 {
    public static final ViewModelFactoryInitializer INSTANCE = new ViewModelFactoryInitializer();

    public ViewModelFactoryInitializer() {
        // Arity 1 tells the Kotlin Lambda base that this function takes one argument.
        super(1);
    }

    public final SavedStateHandlesVM invoke(CreationExtras initializer) {
        CommonUtils.checkNotNullParam(initializer, "$this$initializer");
        return new SavedStateHandlesVM();
    }

    @Override
    public Object invoke(Object obj) {
        // Passing anything other than CreationExtras throws ClassCastException.
        return invoke((CreationExtras) obj);
    }
}
