package unnamed;

import com.android.volley.Response;
import com.google.api.services.drive.model.File;

import java.util.UUID;

/**
 * Server time for a design's zip that the editor just uploaded to Drive: builds the zip's sync info
 * (name, Drive id, server time, a new "_v2" unique id, account), stores it on the design's row, and
 * goes on to replace the design database backup (saved or auto-save flow, by source): the editor
 * deletes the one that the search finds, then uploads its own. "_v2" is the form that
 * AppUtils.canSyncDesign counts as synced, as DriveFileSuccessListener gives it.
 */
public final class UploadSuccessListener implements Response.Listener<DriveFileResponse> {
    public final EditorFragment editor;
    public final File file;
    public final CopyRequestInfo source;

    public UploadSuccessListener(EditorFragment editor, File file, CopyRequestInfo source) {
        this.editor = editor;
        this.file = file;
        this.source = source;
    }

    @Override
    public void onResponse(DriveFileResponse response) {
        EditorFragment e = this.editor;
        if (!AppUtils.isContextAlive(e.activity) || !e.isAdded()) {
            return;
        }
        String serverTime = response != null && response.getServerTime() != null && !response.getServerTime().isEmpty()
                ? response.getServerTime() : TimestampFormatter.getTimestamp();
        DriveDataInformation info = new DriveDataInformation();
        info.setZipName(file.getName());
        info.setGdaFileId(file.getId());
        info.setSyncTime(serverTime);
        info.setUniqueId(UUID.randomUUID().toString() + "_v2");
        DriveManager driveManager = DriveManager.getInstance();
        if (driveManager.account != null && driveManager.account.getEmail() != null) {
            info.setGoogleAccountId(driveManager.account.getEmail());
        }
        ReEditCardDao dao = e.getThumbnailLoader();
        CardDesign design = dao != null ? dao.getMultiPageData(e.reEditId) : null;
        if (design != null) {
            design.setSyncTemplateInfo(info);
            dao.updateCard(e.getGson().toJson(design, CardDesign.class), e.getGson().toJson(info, DriveDataInformation.class), e.reEditId, true);
        }
        DriveManager.getInstance().searchSingleFile(source == CopyRequestInfo.UPLOAD_AUTO_SAVE_SYNC_TEMPLATE_ZIP
                ? CopyRequestInfo.SEARCH_AUTO_SAVE_DATABASE_FILE : CopyRequestInfo.SEARCH_SAVED_DATABASE_FILE, 3);
    }
}
