package unnamed;

import android.location.Location;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.ui.fragment.link.mapLocation.GetLocationURLFragment;

/**
 * The fused provider's last known location arrived for the location-link screen (kind 1,
 * GetLocationURLFragment): the fragment shows it, or asks for a live fix when there is none.
 */
public final class LastLocationCompleteListener implements OnCompleteListener<Location> {
    public final GetLocationURLFragment fragment;
    public final int kind;

    public LastLocationCompleteListener(GetLocationURLFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onComplete(@NonNull Task<Location> task) {
        if (fragment.isAdded()) {
            GetLocationURLFragment.handleLastLocation(fragment, task);
        }
    }
}
