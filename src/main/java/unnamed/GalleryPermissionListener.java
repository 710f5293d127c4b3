/*
 * Dexter listener for a multiple-permission request. On the report it first checks that the
 * fragment is still usable, then opens the picker when everything was granted, or shows the
 * settings snackbar when any permission was permanently refused. A plain refusal does nothing.
 */
package unnamed;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

/**
 * Storage permission for the background screen's own photo (kind 0): once granted the gallery
 * opens; a permanent refusal offers the app settings.
 */
public final class GalleryPermissionListener implements MultiplePermissionsListener {
    public final BackgroundFragment fragment;
    public final int kind;

    public GalleryPermissionListener(BackgroundFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        // The report can arrive after the fragment has left its activity, and getString on a
        // detached fragment throws, so the callback stops there.
        if (!AppUtils.isContextAlive(fragment.activity) || !fragment.isAdded()) return;
        if (report.areAllPermissionsGranted()) {
            fragment.openCameraPicker();
        } else if (report.isAnyPermissionPermanentlyDenied()) {
            fragment.showSnackBar(fragment.getString(com.rollerbannermaker.R.string.permission_mgs));
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        // Continuing without showing a rationale lets the system ask again straight away.
        token.continuePermissionRequest();
    }
}
