package unnamed;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.ui.fragment.link.mapLocation.GetLocationURLFragment;

import java.util.List;

/**
 * Location permission answer for the location-link screen: granted starts finding the current
 * location; refused for good shows the dialog that leads to the app's settings; a rationale lets
 * the system ask again.
 */
public final class LocationPermissionListener implements MultiplePermissionsListener {
    public final GetLocationURLFragment fragment;

    public LocationPermissionListener(GetLocationURLFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        if (report == null || !fragment.isAdded()) {
            return;
        }
        if (report.areAllPermissionsGranted()) {
            fragment.requestCurrentLocation();
        } else if (report.isAnyPermissionPermanentlyDenied()) {
            fragment.showPermissionDialog();
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        if (token != null) {
            token.continuePermissionRequest();
        }
    }
}
