/*
 * Delivers a RolloutsState to a RolloutsStateSubscriber when run, by calling a static method of
 * RolloutsStateSubscriptionsHandler chosen by kind: 0 calls b and any other value calls c, each
 * with the stored subscriber and state.
 */
package unnamed;

import com.google.firebase.remoteconfig.internal.rollouts.RolloutsStateSubscriptionsHandler;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsState;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber;

public final class RolloutsSubscriptionRunnable implements Runnable {
    /**
     * Fixed at construction, so each instance takes the same branch every time it runs.
     */
    public final int kind;
    public final RolloutsStateSubscriber listener;
    public final RolloutsState rolloutsState;

    public RolloutsSubscriptionRunnable(RolloutsStateSubscriber rolloutsStateSubscriber, RolloutsState rolloutsState2, int i) {
        this.kind = i;
        this.listener = rolloutsStateSubscriber;
        this.rolloutsState = rolloutsState2;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                RolloutsStateSubscriptionsHandler.b(this.listener, this.rolloutsState);
                return;
            default:
                RolloutsStateSubscriptionsHandler.c(this.listener, this.rolloutsState);
                return;
        }
    }
}
