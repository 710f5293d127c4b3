package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.ui.fragment.link.mapLocation.MapLocationFragment;

import androidx.activity.result.ActivityResultCallback;

/**
 * Completion callback, chosen by kind:
 * 11 - the map tool's last-known-location request: the location is shown on the map, or a
 *      fresh single update is requested when there is none (MapLocationFragment
 *      onLastLocationResult); a failed task also asks for a fresh update;
 * 12 - the same, started by the map tool's permission listener (the target is that
 *      PermissionsListener, whose target is the map tool);
 * 14 - the intro screen's pre-trial pages have returned: the intro shows the trial offer
 *      (IntroFragment.openPreTrialPaywall), which goes on to the home screen.
 */
public final class LastLocationListener implements OnCompleteListener, ActivityResultCallback<Object> {

    public final Object target;
    public final int kind;

    public LastLocationListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task task) {
        MapLocationFragment fragment;
        if (kind == 11) {
            fragment = (MapLocationFragment) target;
        } else if (kind == 12) {
            fragment = (MapLocationFragment) ((PermissionsListener) target).target;
        } else {
            return;
        }
        if (!fragment.isAdded()) return;
        if (task.isSuccessful()) {
            MapLocationFragment.onLastLocationResult(fragment, task);
        } else {
            fragment.requestCurrentLocationUpdates();
        }
    }

    @Override
    public void onActivityResult(Object result) {
        if (kind == 14) {
            IntroFragment intro = (IntroFragment) target;
            if (intro.isAdded()) IntroFragment.openPreTrialPaywall(intro);
        }
    }
}
