package unnamed;

import androidx.lifecycle.Lifecycle;

/**
 * A step that runs after a delay; kind picks it. 25: the pre-trial page has been shown long
 * enough and moves on to sign-up. 27: no activity of the app has come back since the last one
 * paused, so the app's process lifecycle reports pause (and stop when none is started either).
 * 16: the map screen had no location yet, so it asks for the device location again.
 */
public class DelayedRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public DelayedRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 25:
                PreTrialFragment.openSignupIfAttached((PreTrialFragment) target);
                return;
            case 27: {
                ForegroundLifecycle lifecycle = (ForegroundLifecycle) target;
                if (lifecycle.resumedActivities == 0) {
                    lifecycle.pausePending = true;
                    lifecycle.registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                }
                if (lifecycle.startedActivities == 0 && lifecycle.pausePending) {
                    lifecycle.registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                }
                return;
            }
            case 16: {
                LocationPickerFragment fragment = (LocationPickerFragment) ((ActivityHolder) target).target;
                if (fragment.isAdded()) {
                    fragment.getDeviceLocation();
                }
                return;
            }
            default:
                return;
        }
    }
}
