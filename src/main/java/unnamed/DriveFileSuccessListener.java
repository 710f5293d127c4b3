package unnamed;

import com.android.volley.Response;
import com.google.api.services.drive.model.File;

import java.util.UUID;

/**
 * Server time for a template zip that just reached Drive (a fresh upload or a copy for a
 * duplicate). It builds the zip's sync info (name, Drive id, server time, a new "_v2" unique id,
 * account) and then, for an upload, stores it on the design's row; for a copy, stores the
 * duplicate as a new row. Either way the Drive database backup is searched next, to be replaced.
 * "_v2" is the newest form that AppUtils.canSyncDesign counts as synced ("_v3" it refuses); its
 * cleanup runs only in My designs' one-time db 2 step, which comes before any backup there.
 */
public final class DriveFileSuccessListener implements Response.Listener<DriveFileResponse> {
    public final MyDesignFragment fragment;
    public final CopyRequestInfo query;
    public final File file;

    public DriveFileSuccessListener(MyDesignFragment fragment, CopyRequestInfo query, File file) {
        this.fragment = fragment;
        this.query = query;
        this.file = file;
    }

    @Override
    public void onResponse(DriveFileResponse response) {
        MyDesignFragment f = this.fragment;
        if (!AppUtils.isContextAlive(f.activity) || !f.isAdded() || f.currentDesign == null) {
            f.isSyncing = false;
            AppUtils.dismissProcessDialog();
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
        CardDesign design = f.currentDesign;
        String infoJson = f.getGson().toJson(info, DriveDataInformation.class);
        if (query == CopyRequestInfo.COPY_CARD_MY_DESIGN_TEMPLATE_ZIP) {
            design.setSyncTemplateInfo(info);
            String designJson = f.getGson().toJson(design, CardDesign.class);
            String id = f.getDatabaseManager().insertTemplate(designJson, infoJson);
            try {
                design.setReEdit_Id(Integer.parseInt(id));
            } catch (NumberFormatException e) {
                design.setReEdit_Id(-1);
            }
            if (design.getReEdit_Id() == null || design.getReEdit_Id() <= 0) {
                f.isSyncing = false;
                AppUtils.dismissProcessDialog();
                f.showMessage(f.activity.getString(com.rollerbannermaker.R.string.failed_duplicate_template));
                return;
            }
            f.searchDatabaseFile(CopyRequestInfo.SEARCH_COPY_CARD_MY_DESIGN_DATABASE_FILE, 3);
        } else {
            design.setSyncTemplateInfo(info);
            String designJson = f.getGson().toJson(design, CardDesign.class);
            f.getDatabaseManager().updateCard(designJson, infoJson, design.getReEdit_Id(), true);
            f.searchDatabaseFile(CopyRequestInfo.SEARCH_FRESH_CARD_MY_DESIGN_DATABASE_FILE, 3);
        }
    }
}
