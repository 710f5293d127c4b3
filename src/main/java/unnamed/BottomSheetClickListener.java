/*
 * Handles the edit tap from a design's bottom sheet. It always closes the sheet. The rest runs
 * only when no refresh is pending: it marks one, posts the host's refresh runnable after 500 ms,
 * logs an edit event and sets the analytics names. For a CardDesign, it then decides whether the
 * design becomes the host's current design as well as its pending object. Finally, it opens the
 * edit screen if the activity is still alive.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;

public final class BottomSheetClickListener implements View.OnClickListener {
    public final BottomSheetDialog dialog;
    public final Object item;
    public final MyDesignFragment host;

    /**
     * The int argument is not stored.
     */
    public BottomSheetClickListener(MyDesignFragment fragment, BottomSheetDialog bottomSheetDialog, Object obj, int i) {
        this.host = fragment;
        this.dialog = bottomSheetDialog;
        this.item = obj;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        // This listener sets hasPendingRefresh and never clears it, so while it stays true, later
        // taps only dismiss the sheet.
        if (!this.host.hasPendingRefresh) {
            this.host.hasPendingRefresh = true;
            Handler handler = this.host.handler;
            if (handler != null && this.host.refreshRunnable != null) {
                handler.postDelayed(this.host.refreshRunnable, 500L);
            }
            if (this.host.analyticsHelper != null) {
                Bundle createBundle = BundleUtils.createBundle("source", "BottomSheetDialog");
                this.host.analyticsHelper.logEvent(createBundle, "btnEdit");
            }
            AnalyticsParams.menuName = "home_menu_my_design";
            AnalyticsParams.templateName = "my_design_template";
            if (this.item != null && (this.item instanceof CardDesign)) {
                CardDesign cardDesign = (CardDesign) this.item;
                cardDesign.getSyncTemplateStatus();
                // Only status 1 needs the sync check. Any other status, missing sync info or an
                // empty zip name uses the design directly.
                if (cardDesign.getSyncTemplateStatus().intValue() == 1) {
                    DriveDataInformation syncTemplateInfo = cardDesign.getSyncTemplateInfo();
                    if (syncTemplateInfo != null) {
                        if (syncTemplateInfo.getZipName() != null && syncTemplateInfo.getZipName().length() > 0) {
                            if (cardDesign.getSyncTemplateFromSameDevice()) {
                                this.host.currentDesign = cardDesign;
                                this.host.pendingObject = cardDesign;
                            } else {
                                // A template synced from another device is usable only once its zip is downloaded
                                String zipName = syncTemplateInfo.getZipName();
                                StringBuilder append = new StringBuilder().append(this.host.getFileManager().getBaseDir());
                                String str = File.separator;
                                // The expected zip path is the base dir, then the GoogleDriveData
                                // folder, then the safe form of the zip name. The folder is
                                // created if missing.
                                String joinPath = DateUtils.joinPath(append, str, "GoogleDriveData");
                                this.host.getFileManager().getClass();
                                if (!FileStorage.exists(joinPath)) {
                                    this.host.getFileManager().getClass();
                                    FileStorage.makeDirs(joinPath);
                                }
                                String stringBuilder = DateUtils.appendSeparator(joinPath, str).append(FileUtils.toSafeName(zipName)).toString();
                                if (stringBuilder != null && stringBuilder.length() > 0) {
                                    this.host.getFileManager().getClass();
                                    // If the zip exists, the design becomes current; otherwise it
                                    // is held only as pending, and currentDesign keeps its earlier
                                    // value.
                                    if (FileStorage.exists(stringBuilder)) {
                                        this.host.currentDesign = cardDesign;
                                        this.host.pendingObject = cardDesign;
                                    } else {
                                        this.host.pendingObject = cardDesign;
                                    }
                                }
                            }
                        } else {
                            this.host.currentDesign = cardDesign;
                            this.host.pendingObject = cardDesign;
                        }
                    } else {
                        this.host.currentDesign = cardDesign;
                        this.host.pendingObject = cardDesign;
                    }
                } else {
                    this.host.currentDesign = cardDesign;
                    this.host.pendingObject = cardDesign;
                }
            }
            // This check runs whichever branch above was taken.
            if (AppUtils.isContextAlive(this.host.activity)) {
                this.host.gotoEditScreen();
            }
        }
    }
}
