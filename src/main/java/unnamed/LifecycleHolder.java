package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Watches the activity being recreated by the app's theme or language switch: pending holds the
 * activity token whose stop has to be forced once the old activity is no longer the one shown.
 */
public class LifecycleHolder implements Application.ActivityLifecycleCallbacks {
    public Object pending;
    private Activity activity;
    private boolean started;
    private boolean stopQueued;
    private boolean destroyed;
    private final int activityHash;

    public LifecycleHolder(Activity activity) {
        this.activity = activity;
        this.activityHash = System.identityHashCode(activity);
    }

    @Override
    public void onActivityCreated(Activity created, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity started) {
        if (this.activity == started) {
            this.started = true;
        }
    }

    @Override
    public void onActivityResumed(Activity resumed) {
    }

    @Override
    public void onActivityPaused(Activity paused) {
        if (destroyed && !stopQueued && !started && activityHash == System.identityHashCode(paused)) {
            stopQueued = true;
        }
    }

    @Override
    public void onActivityStopped(Activity stopped) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity saved, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity destroyedActivity) {
        if (this.activity == destroyedActivity) {
            this.activity = null;
            this.destroyed = true;
        }
    }
}
