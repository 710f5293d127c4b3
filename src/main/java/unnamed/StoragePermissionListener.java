package unnamed;

import com.karumi.dexter.MultiplePermissionsReport;
import com.rollerbannermaker.R;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

/**
 * Answer to the storage permission asked before a picture is picked for the page: when it is
 * granted the page editor opens the gallery; when it is refused the user is told. kind names the
 * request (1 a picture for the page).
 */
public final class StoragePermissionListener implements MultiplePermissionsListener {

    public final StickerEditorFragment editor;
    public final int kind;

    public StoragePermissionListener(StickerEditorFragment editor, int kind) {
        this.editor = editor;
        this.kind = kind;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        if (editor == null || report == null) {
            return;
        }
        if (report.areAllPermissionsGranted()) {
            editor.openGallery();
        } else if (editor.getContext() != null) {
            editor.showToolTip(editor.getString(R.string.please_try_again));
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        if (token != null) {
            token.continuePermissionRequest();
        }
    }
}
