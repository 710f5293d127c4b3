package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * The server-time request after a design's zip upload failed: the zip stays on Drive without
 * stored sync info, and the editor goes on as after any upload failure (share the saved design,
 * or, for an auto-save, clean up the template).
 */
public final class UploadErrorListener implements Response.ErrorListener {
    public final EditorFragment editor;
    public final CopyRequestInfo source;

    public UploadErrorListener(EditorFragment editor, CopyRequestInfo source) {
        this.editor = editor;
        this.source = source;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        EditorFragment e = this.editor;
        if (!AppUtils.isContextAlive(e.activity) || !e.isAdded()) {
            return;
        }
        e.hideProgressBar();
        if (source == CopyRequestInfo.UPLOAD_SAVED_TEMPLATE_ZIP) {
            e.shareImage(e.currentFileId, "");
        } else if (source == CopyRequestInfo.UPLOAD_AUTO_SAVE_SYNC_TEMPLATE_ZIP) {
            e.handleDeleteTemplate(e.currentFileId, true);
        }
    }
}
