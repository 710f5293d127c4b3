/*
 * Exposes one shared LifecycleOwner whose registry is driven by a count of resumed activities.
 * When the count rises from 0 to 1, the very first rise dispatches ON_RESUME. Every later rise
 * instead removes delayedPauseRunnable from handler.
 */
package unnamed;

import android.os.Handler;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import kotlin.jvm.internal.Intrinsics;

public final class ForegroundLifecycle implements LifecycleOwner {
    public static final ForegroundLifecycle instance = new ForegroundLifecycle();
    public final DelayedRunnable delayedPauseRunnable;
    public final ItemActionListener dispatchRunnable;
    public Handler handler;
    /**
     * True until the first 0-to-1 resume has sent ON_RESUME; cleared right after that event is
     * handled.
     */
    public boolean firstResumePending = true;
    public int resumedActivities = 0;
    public int startedActivities = 0;
    public boolean pausePending = true;
    public final LifecycleRegistry registry = new LifecycleRegistry(this);

    public ForegroundLifecycle() {
        this.delayedPauseRunnable = new DelayedRunnable(this, 27);
        this.dispatchRunnable = new ItemActionListener(this, 18);
    }

    public final void activityResumed() {
        int i = this.resumedActivities + 1;
        this.resumedActivities = i;
        if (i == 1) {
            if (this.firstResumePending) {
                this.registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
                this.firstResumePending = false;
            } else {
                // handler must be assigned before any later 0-to-1 resume, or checkNotNull throws
                // NullPointerException.
                Handler handler = this.handler;
                Intrinsics.checkNotNull(handler);
                handler.removeCallbacks(this.delayedPauseRunnable);
            }
        }
    }

    @Override
    public final Lifecycle getLifecycle() {
        return this.registry;
    }
}
