/*
 * Checks the not-roaming network requirement for jobs. It applies only to jobs whose required
 * network is NOT_ROAMING, and judges a NetworkStatus from the tracker given to the base class.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class NotRoamingConstraint extends ConstraintCheck
{
    public final int priority;
    
    static {
        Intrinsics.checkNotNullExpressionValue(LogConfig.tagWithPrefix("NetworkNotRoamingCtrlr"), "tagWithPrefix(\"NetworkNotRoamingCtrlr\")");
    }
    
    public NotRoamingConstraint(final StateTracker stateTracker) {
        super(stateTracker);
        Intrinsics.checkNotNullParameter(stateTracker, "tracker");
        this.priority = 7;
    }
    
    @Override
    public final int getPriority() {
        return this.priority;
    }
    
    @Override
    public final boolean isConstraintMet(final Object o) {
        final NetworkStatus networkStatus = (NetworkStatus)o;
        Intrinsics.checkNotNullParameter(networkStatus, "value");
        // True when disconnected, or when connected but roaming. Only a connected, not-roaming
        // status gives false.
        return !networkStatus.connected || !networkStatus.notRoaming;
    }
    
    @Override
    public final boolean meetsConstraint(final JobSpec jobSpec) {
        Intrinsics.checkNotNullParameter(jobSpec, "workSpec");
        // Selects only jobs that require NOT_ROAMING. Jobs with any other network requirement are
        // left to other checks.
        return jobSpec.constraints.requiredNetwork == NetworkRequirement.NOT_ROAMING;
    }
}
