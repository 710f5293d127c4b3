/*
 * A component factory whose create call dispatches on kind. A kind of 0 passes the name, the
 * source cast to Component and the container to ComponentMonitor.a. Any other value passes them to
 * LibraryVersionComponent.a, with the source cast to VersionExtractor. A source of the wrong type
 * fails with ClassCastException at create time.
 */
package unnamed;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.firebase.tracing.ComponentMonitor;

public final class FirebaseComponentFactory implements ComponentFactory {
    public final int kind;
    public final String componentName;
    public final Object source;

    public FirebaseComponentFactory(Object source, String componentName, int kind) {
        this.kind = kind;
        this.componentName = componentName;
        this.source = source;
    }

    @Override
    public final Object create(ComponentContainer componentRegistrar) {
        switch (kind) {
            case 0:
                return ComponentMonitor.a(this.componentName, (Component) this.source, componentRegistrar);
            default:
                return LibraryVersionComponent.a(this.componentName, (LibraryVersionComponent.VersionExtractor) this.source, componentRegistrar);
        }
    }
}
