/*
 * Builds Firebase components on demand: each adapter stores an index and an argument, and create,
 * called with the component container, uses the index to pick which class's static method receives
 * both, returning that method's result.
 */
package unnamed;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Qualified;
import com.google.firebase.crashlytics.CrashlyticsRegistrar;
import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;
import com.google.firebase.remoteconfig.RemoteConfigRegistrar;

public final class ComponentFactoryAdapter implements ComponentFactory {
    public final int registrarIndex;
    public final Object registrarArg;

    public ComponentFactoryAdapter(Object qualifiedObj, int index) {
        this.registrarIndex = index;
        this.registrarArg = qualifiedObj;
    }

    @Override
    public final Object create(ComponentContainer container) {
        // Indexes 0 to 2 cast the argument to Qualified; 3 or any other index casts it to
        // CrashlyticsRegistrar, so a mismatched argument throws ClassCastException.
        switch (this.registrarIndex) {
            case 0:
                return DefaultHeartBeatController.c((Qualified) this.registrarArg, container);
            case 1:
                return FirebaseMessagingRegistrar.a((Qualified) this.registrarArg, container);
            case 2:
                return RemoteConfigRegistrar.a((Qualified) this.registrarArg, container);
            default:
                return CrashlyticsRegistrar.a((CrashlyticsRegistrar) this.registrarArg, container);
        }
    }
}
