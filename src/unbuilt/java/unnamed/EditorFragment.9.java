package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.util.Pair;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import com.core.database.providers.BusinessCardContentProvider;
import com.google.gson.Gson;
import com.ui.BusinessCardApplication;
import com.ui.view.sticker.StickerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

/**
 * Editor screen host. It passes sticker edits and activity results on to the StickerEditorFragment
 * child and holds two Drive upload steps: the database JSON and the zipped template assets.
 */
public class EditorFragment extends BaseFragment2 implements View.OnClickListener,
        EditorCallback, AuthCallbacks, GoogleDriveCallback,
        View.OnTouchListener, EditorCallback2 {
    public TimestampFormatter dbHelper;
    public SyncHelper syncHelper;
    public CardDesign designData;
    public Activity activity;
    public FrameLayout frameContainer;
    public Gson gson;
    public SyncPrompt saveSyncPrompt;
    public ImageView closeButton;
    public DesignDao designDao;
    public SyncProgressHandler saveSyncHandler;
    public SyncStatusTracker syncStatusTracker;
    public LinearLayoutCompat btnMyArt;
    public SyncPrompt exitSyncPrompt;
    public LinearLayoutCompat btnTextArt;
    public SyncProgressHandler exitSyncHandler;
    public ImageView btnRedo;
    public ImageView backgroundView;
    public ActionTracker actionTracker;
    public SyncListener syncListener;
    public ImageView arrowIcon;
    public boolean hasSelection = false;
    /**
     * -1 means there is no re-edit row yet. setTemplateSyncStatus inserts the design in that case
     * and stores the new id here.
     */
    public int reEditId = -1;
    public boolean adapterDirty = false;
    public boolean isFirstLoad = true;
    public String pendingText = "";
    public UndoManager undoManager = null;
    public Bitmap sourceBitmap = null;
    public Bitmap previewBitmap = null;
    public float scaleFactor = 0.0F;
    public final ArrayList stickerList = new ArrayList<>();
    public String inputText = "";
    public String templateName = "";
    public String sourcePath = "";
    public String outputPath = "";
    public boolean isSaved = false;
    public int selectedIndex = 0;
    public int pageCount = 1;
    public Bitmap resultBitmap = null;
    public boolean isComeFromMyDesign = false;
    public String lastAction = "";
    public String currentFileId = "";
    public FileStorage fileStorage = null;
    public String lastSavedPath = "";
    public String databaseFilePath = "";
    public long lastClickTime = 0L;
    public final ArrayList<JsonListObj> templateList = new ArrayList<>();
    public int syncAttemptCount = 0;
    public int syncRetryCount = 0;
    public boolean isExitHandled = false;

    /**
     * Marks the re-edit row as queued for Drive sync (1) or not (0). With complete Drive info the
     * column is written directly, and with partial info updateSyncStatus handles it. If the id is
     * -1 or the row is gone, the design is inserted instead, and this call leaves its sync status
     * untouched. Nothing happens when dbHelper or reEditUri is null, or when designData is null on
     * the insert paths.
     */
    public final void setTemplateSyncStatus(boolean isUploadToDrive) {
        TimestampFormatter timestampFormatter = this.dbHelper;
        if (timestampFormatter != null) {
            Uri uri = BusinessCardContentProvider.reEditUri;
            if (uri != null) {
                int id = this.reEditId;
                if (id != -1) {
                    if (DbQueryUtils.isRecordExists(id, timestampFormatter, uri, "id")) {
                        DriveDataInformation driveDataInformation = getThumbnailLoader().getSyncTemplateInfo(reEditId);
                        // The direct update path needs all four Drive fields to be non-null and
                        // non-empty. One blank field sends the call to updateSyncStatus instead.
                        if (driveDataInformation != null && driveDataInformation.getGdaFileId() != null && !driveDataInformation.getGdaFileId().isEmpty()
                                && driveDataInformation.getZipName() != null && !driveDataInformation.getZipName().isEmpty()
                                && driveDataInformation.getSyncTime() != null && !driveDataInformation.getSyncTime().isEmpty()
                                && driveDataInformation.getUniqueId() != null && !driveDataInformation.getUniqueId().isEmpty()) {
                            driveDataInformation.toString();
                            ReEditCardDao thumbnailLoader = getThumbnailLoader();
                            Integer valueOf = Integer.valueOf(this.reEditId);
                            ContentResolver resolver = thumbnailLoader.resolver;
                            try {
                                Uri uri3 = BusinessCardContentProvider.reEditUri;
                                if (!(resolver == null || uri3 == null)) {
                                    ContentValues values = new ContentValues();
                                    if (isUploadToDrive) {
                                        values.put("sync_template_status", Integer.valueOf(1));
                                    } else {
                                        values.put("sync_template_status", Integer.valueOf(0));
                                    }
                                    // Only the row whose id equals reEditId changes. notifyChange
                                    // lets observers of reEditUri reload.
                                    resolver.update(uri3, values, "id =?", new String[]{String.valueOf(valueOf)});
                                    resolver.notifyChange(uri3, null);
                                }
                            } catch (Throwable th) {
                                th.printStackTrace();
                            }
                        } else {
                            getThumbnailLoader().updateSyncStatus(this.reEditId, isUploadToDrive);
                        }
                    } else if (designData != null) {
                        String databaseID = getThumbnailLoader().insertJson(getGson().toJson(designData));
                        // insertJson must return a decimal id string. Integer.parseInt throws
                        // NumberFormatException on null or non-numeric text.
                        reEditId = Integer.parseInt(databaseID);
                    }
                } else if (designData != null) {
                    String databaseID = getThumbnailLoader().insertJson(getGson().toJson(designData));
                    reEditId = Integer.parseInt(databaseID);
                }
            }
        }
    }

    /**
     * The value becomes the sticker's shadow blur radius and is also stored in
     * EditorConfig.shadowBlurRadius. The global setting therefore changes even when the view is
     * locked or no sticker is being handled.
     */
    public final void applyShadowOpacity(int value) {
        if (hasEditorFragment()) {
            StickerEditorFragment stickerEditorFragment = (StickerEditorFragment) getEditorFragment();
            float blurRadius = EditorConfig.shadowBlurRadius = value;
            StickerView stickerView = stickerEditorFragment.stickerView2;
            if (stickerView != null) {
                Sticker currentSticker = stickerView.getCurrentSticker();
                // A locked view ignores the change. Only the handling sticker is updated, though
                // refreshSticker is given the current sticker.
                if (!stickerView.isLocked()) {
                    Sticker handlingSticker = stickerView.handlingSticker;
                    if (handlingSticker != null) {
                        handlingSticker.setStickerShadowBlurRadius(blurRadius);
                        stickerView.refreshSticker(currentSticker);
                    }
                }
            }
        }
    }

    /**
     * Serializes the unsynced rows to JSON, writes them to databaseFilePath and uploads that file.
     * The request code records whether this is an auto-save. Empty JSON or a failed write goes to
     * handleDeleteTemplate with currentFileId instead of uploading.
     */
    public final void uploadDatabaseFile(boolean isAutoSave) {
        showProgressBar();
        DatabaseToJson databaseToJson = getThumbnailLoader().getUnsyncedData();
        databaseToJson.getDatabaseToJsonArrayList().size();
        String json = getGson().toJson(databaseToJson);
        if (json != null && !json.isEmpty()) {
            if (FileUtils.writeFile(json, this.databaseFilePath)) {
                // lastAction names this step before the upload starts, so it still holds it while
                // the upload runs.
                this.lastAction = "uploadDatabaseFileIntoDrive_Step4() > uploadSingleFile()";
                if (isAutoSave) {
                    DriveManager.getInstance().uploadSingleFile2(this.databaseFilePath, CopyRequestInfo.UPLOAD_AUTO_SAVE_DATABASE_FILE);
                } else {
                    DriveManager.getInstance().uploadSingleFile2(this.databaseFilePath, CopyRequestInfo.UPLOAD_SAVED_DATABASE_FILE);
                }
            } else {
                handleDeleteTemplate(this.currentFileId, isAutoSave);
            }
        } else {
            handleDeleteTemplate(this.currentFileId, isAutoSave);
        }
    }

    /**
     * Nudges the handling sticker's shadow by 2.5 per call: 1 up (dy minus), 2 down (dy plus), 3
     * left (dx minus), 4 right (dx plus). Any other value does nothing. Only MaskSticker instances
     * move. The shadow height or width is set to the same value as the offset.
     */
    public final void applyShadowOffset(int direction) {
        if (hasEditorFragment()) {
            StickerEditorFragment stickerEditorFragment = (StickerEditorFragment) getEditorFragment();
            if (stickerEditorFragment.stickerView2 != null) {
                Sticker sticker = stickerEditorFragment.stickerView2.getCurrentSticker();
                // Turns the current sticker's shadow on first, so a nudge also applies to a
                // sticker whose shadow was off.
                if (sticker != null && !sticker.isShadowEnable()) {
                    stickerEditorFragment.setShadowEnabled(true);
                }
                switch (direction) {
                    case 1:
                        StickerView stickerView = stickerEditorFragment.stickerView2;
                        Sticker sticker2 = stickerView.handlingSticker;
                        if (sticker2 != null && (sticker2 instanceof MaskSticker)) {
                            sticker2.setShadowEnable(true);
                            float temp = stickerView.handlingSticker.getStickerShadowDy() - 2.5f;
                            float[] matrixValues = new float[9];
                            stickerView.handlingSticker.getMatrix().getValues(matrixValues);
                            float transY = matrixValues[5];
                            // The translation appears on both sides and cancels, so the test is
                            // half the height > -newDy. With height 100 the limit is -50: from dy
                            // -47.5 the next step gives -50, 50 > 50 fails, and dy stays at -47.5.
                            if (((float) (stickerView.handlingSticker.getHeight() / 2)) + transY > transY - temp) {
                                stickerView.handlingSticker.setStickerShadowDy(temp);
                                stickerView.handlingSticker.setStickerShadowHeight(temp);
                            }
                            // Redraws even when the limit blocked the change.
                            stickerView.invalidate();
                            return;
                        }
                        return;
                    case 2:
                        StickerView stickerView2 = stickerEditorFragment.stickerView2;
                        Sticker sticker3 = stickerView2.handlingSticker;
                        if (sticker3 != null && (sticker3 instanceof MaskSticker)) {
                            float temp2 = sticker3.getStickerShadowDy() + 2.5f;
                            float[] matrixValues2 = new float[9];
                            stickerView2.handlingSticker.getMatrix().getValues(matrixValues2);
                            float transY2 = matrixValues2[5];
                            // The same cancellation gives newDy < half the height. With height
                            // 100, dy stops at 47.5.
                            if (((float) (stickerView2.handlingSticker.getHeight() / 2)) + transY2 > transY2 + temp2) {
                                stickerView2.handlingSticker.setStickerShadowDy(temp2);
                                stickerView2.handlingSticker.setStickerShadowHeight(temp2);
                            }
                            stickerView2.invalidate();
                            return;
                        }
                        return;
                    case 3:
                        StickerView stickerView3 = stickerEditorFragment.stickerView2;
                        Sticker sticker4 = stickerView3.handlingSticker;
                        if (sticker4 != null && (sticker4 instanceof MaskSticker)) {
                            float temp3 = sticker4.getStickerShadowDx() - 2.5f;
                            float[] matrixValues3 = new float[9];
                            stickerView3.handlingSticker.getMatrix().getValues(matrixValues3);
                            float transX = matrixValues3[2];
                            // Horizontal form of the upward limit: newDx must stay above minus
                            // half the width.
                            if (((float) (stickerView3.handlingSticker.getWidth() / 2)) + transX > transX - temp3) {
                                stickerView3.handlingSticker.setStickerShadowDx(temp3);
                                stickerView3.handlingSticker.setStickerShadowWidth(temp3);
                            }
                            stickerView3.invalidate();
                            return;
                        }
                        return;
                    case 4:
                        StickerView stickerView4 = stickerEditorFragment.stickerView2;
                        Sticker sticker5 = stickerView4.handlingSticker;
                        if (sticker5 != null && (sticker5 instanceof MaskSticker)) {
                            float temp4 = sticker5.getStickerShadowDx() + 2.5f;
                            float[] matrixValues4 = new float[9];
                            stickerView4.handlingSticker.getMatrix().getValues(matrixValues4);
                            float transX2 = matrixValues4[2];
                            // newDx must stay below half the width. With width 80, starting from
                            // 0, the largest reachable dx is 37.5.
                            if (((float) (stickerView4.handlingSticker.getWidth() / 2)) + transX2 > transX2 + temp4) {
                                stickerView4.handlingSticker.setStickerShadowDx(temp4);
                                stickerView4.handlingSticker.setStickerShadowWidth(temp4);
                            }
                            stickerView4.invalidate();
                            return;
                        }
                        return;
                    default:
                        return;
                }
            }
        }
    }

    /**
     * Hides the progress bar in every case, but finishes the activity only while it is alive and
     * this fragment is attached. The exit analytics event is skipped when isExitHandled is already
     * true.
     */
    public final void finishEditing() {
        hideProgressBar();
        if (AppUtils.isContextAlive(this.activity) && isAdded()) {
            this.syncRetryCount = 0;
            if (!isExitHandled) {
                AnalyticsBundleFactory.logEditorExit();
            }
            this.activity.finish();
        }
    }

    /**
     * Collects every local file the templates reference, copies them into a fresh Sync_Template
     * folder, zips it to lastSavedPath and uploads the zip. No files, a single failed copy, or a
     * missing zip all end in handleDeleteTemplate. If the staging folder cannot be created, the
     * method returns without uploading or calling it.
     */
    public final void uploadTemplateAssets(boolean isAutoSave) {
        showProgressBar();
        ArrayList<String> fileList = new ArrayList<>();
        for (JsonListObj designData : this.templateList) {
            if (designData != null) {
                JsonListObj template = designData;
                if (!(template.getSampleImg() == null || template.getSampleImg() == null || template.getSampleImg().length() <= 0)) {
                    String path = template.getSampleImg();
                    if (FileUtils.fileExists(path) && FileUtils.isFilePath(path)) {
                        fileList.add(path);
                    }
                }
                // this.designData is the fragment's design, not the loop variable of the same
                // name. The saved output file is bundled only when its export type is 1, and that
                // one check applies to every template in the list.
                CardDesign cardDesign = this.designData;
                if (!(cardDesign == null || cardDesign.getExportType().intValue() != 1 || template.getSaveFilePath() == null || template.getSaveFilePath().length() <= 0)) {
                    String path2 = template.getSaveFilePath();
                    if (FileUtils.fileExists(path2) && FileUtils.isFilePath(path2)) {
                        fileList.add(path2);
                    }
                }
                if (template.getBackgroundJson() != null) {
                    if (template.getBackgroundJson().getBackgroundImage() != null && template.getBackgroundJson().getBackgroundImage().length() > 0) {
                        String path3 = template.getBackgroundJson().getBackgroundImage();
                        if (FileUtils.fileExists(path3) && FileUtils.isFilePath(path3)) {
                            fileList.add(path3);
                        }
                    }
                    if (template.getBackgroundJson().getBackgroundTexture() != null && template.getBackgroundJson().getBackgroundTexture().length() > 0) {
                        String path4 = template.getBackgroundJson().getBackgroundTexture();
                        // Texture paths that FileUtils.isAppResource reports as app resources are
                        // left out. Background images and frame images are not checked this way.
                        if (FileUtils.fileExists(path4) && FileUtils.isFilePath(path4) && !FileUtils.isAppResource(path4)) {
                            fileList.add(path4);
                        }
                    }
                    if (template.getBackgroundJson().getBackgroundBorderTexture() != null && template.getBackgroundJson().getBackgroundBorderTexture().length() > 0) {
                        String path5 = template.getBackgroundJson().getBackgroundBorderTexture();
                        if (FileUtils.fileExists(path5) && FileUtils.isFilePath(path5) && !FileUtils.isAppResource(path5)) {
                            fileList.add(path5);
                        }
                    }
                }
                if (!(template.getFrameJson() == null || template.getFrameJson().getFrameImage() == null || template.getFrameJson().getFrameImage().length() <= 0)) {
                    String path6 = template.getFrameJson().getFrameImage();
                    if (FileUtils.fileExists(path6) && FileUtils.isFilePath(path6)) {
                        fileList.add(path6);
                    }
                }
                if (template.getStickerJson() != null && template.getStickerJson().size() > 0) {
                    Iterator i = template.getStickerJson().iterator();
                    while (i.hasNext()) {
                        LogoSticker logoSticker = (LogoSticker) i.next();
                        if (logoSticker != null && logoSticker.getStickerImage() != null && !logoSticker.getStickerImage().isEmpty()) {
                            String path7 = logoSticker.getStickerImage();
                            // Bundled asset stickers are copied to storage first so they can be zipped
                            if (path7.startsWith("file:///android_asset/") && AppUtils.isContextAlive(this.activity) && this.fileStorage != null) {
                                String tempFolderPath = this.fileStorage.getRootPath() + ("/" + BusinessCardApplication.LINK_ROOT_FOLDER);
                                FileStorage.createDirectory(tempFolderPath);
                                String tempFilePath = tempFolderPath + "/" + FileUtils.getFileName(path7);
                                FileUtils.copyAssetFile(this.activity, path7, tempFilePath);
                                path7 = FileUtils.toFileUri(tempFilePath);
                            }
                            if (FileUtils.isFilePath(path7) && FileUtils.fileExists(path7)) {
                                fileList.add(path7);
                            }
                        }
                        if (logoSticker != null && logoSticker.getMaskImage() != null && !logoSticker.getMaskImage().isEmpty()) {
                            String path8 = logoSticker.getMaskImage();
                            if (FileUtils.isFilePath(path8) && FileUtils.fileExists(path8)) {
                                fileList.add(path8);
                            }
                        }
                    }
                }
                if (template.getTextJson() != null && template.getTextJson().size() > 0) {
                    Iterator i2 = template.getTextJson().iterator();
                    while (i2.hasNext()) {
                        TextStickerData textStickerData = (TextStickerData) i2.next();
                        if (textStickerData != null && textStickerData.getTextureImage() != null && !textStickerData.getTextureImage().isEmpty()) {
                            String path9 = textStickerData.getTextureImage();
                            if (FileUtils.isFilePath(path9) && FileUtils.fileExists(path9) && !FileUtils.isAppResource(path9)) {
                                fileList.add(path9);
                            }
                        }
                        if (textStickerData != null && textStickerData.getBgImage() != null && !textStickerData.getBgImage().isEmpty()) {
                            String path10 = textStickerData.getBgImage();
                            if (FileUtils.isFilePath(path10) && FileUtils.fileExists(path10)) {
                                fileList.add(path10);
                            }
                        }
                        if (textStickerData != null && textStickerData.getBgTextureImage() != null && !textStickerData.getBgTextureImage().isEmpty()) {
                            String path11 = textStickerData.getBgTextureImage();
                            if (FileUtils.isFilePath(path11) && FileUtils.fileExists(path11) && !FileUtils.isAppResource(path11)) {
                                fileList.add(path11);
                            }
                        }
                        if (textStickerData != null && textStickerData.getMaskImage() != null && !textStickerData.getMaskImage().isEmpty()) {
                            String path12 = textStickerData.getMaskImage();
                            if (FileUtils.isFilePath(path12) && FileUtils.fileExists(path12)) {
                                fileList.add(path12);
                            }
                        }
                        // Only fonts whose name contains one of these two markers are bundled. Any
                        // other font reference is not added.
                        if (textStickerData != null && textStickerData.getFontName() != null && !textStickerData.getFontName().isEmpty() && (textStickerData.getFontName().contains(String.valueOf(22071995)) || textStickerData.getFontName().contains("GoogleDriveData"))) {
                            String path13 = textStickerData.getFontName();
                            if (FileUtils.isFilePath(path13) && FileUtils.fileExists(path13)) {
                                fileList.add(path13);
                            }
                        }
                    }
                }
                if (template.getImageStickerJson() != null && template.getImageStickerJson().size() > 0) {
                    Iterator i3 = template.getImageStickerJson().iterator();
                    while (i3.hasNext()) {
                        ImageStickerData imageStickerData = (ImageStickerData) i3.next();
                        if (imageStickerData != null && imageStickerData.getImageStickerImage() != null && !imageStickerData.getImageStickerImage().isEmpty()) {
                            String path14 = imageStickerData.getImageStickerImage();
                            if (FileUtils.isFilePath(path14) && FileUtils.fileExists(path14)) {
                                fileList.add(path14);
                            }
                        }
                    }
                }
                if (template.getPictogramStickerJson() != null && template.getPictogramStickerJson().size() > 0) {
                    Iterator i4 = template.getPictogramStickerJson().iterator();
                    while (i4.hasNext()) {
                        PictogramStickerData pictogramStickerData = (PictogramStickerData) i4.next();
                        if (pictogramStickerData != null && pictogramStickerData.getIconImage() != null && !pictogramStickerData.getIconImage().isEmpty()) {
                            String path15 = pictogramStickerData.getIconImage();
                            FileUtils.isFilePath(path15);
                            if (FileUtils.isFilePath(path15) && path15.startsWith("file://") && FileUtils.fileExists(path15)) {
                                fileList.add(path15);
                            }
                        }
                    }
                }
                if (template.getFrameImageStickerJson() != null && template.getFrameImageStickerJson().size() > 0) {
                    Iterator i5 = template.getFrameImageStickerJson().iterator();
                    while (i5.hasNext()) {
                        FrameImageStickerData frameImageStickerData = (FrameImageStickerData) i5.next();
                        if (frameImageStickerData != null && frameImageStickerData.getStickerImage() != null && !frameImageStickerData.getStickerImage().isEmpty()) {
                            String path16 = frameImageStickerData.getStickerImage();
                            if (FileUtils.isFilePath(path16) && FileUtils.fileExists(path16)) {
                                fileList.add(path16);
                            }
                        }
                    }
                }
            }
        }
        // Paths are not deduplicated, so a duplicate is copied twice and each copy counts toward
        // success. Files with the same name from different folders land on one staging path, the
        // later overwriting the earlier, so the zip holds only one of them.
        ArrayList<String> fileList2 = new ArrayList<>(fileList);
        if (fileList2.size() > 0) {
            Arrays.toString(fileList2.toArray());
            // Deleting an existing Sync_Template first keeps files from an earlier run out of the
            // zip.
            String sb3 = this.getPreviewHelper().getRootPath() + File.separator + "Sync_Template";
            if (FileStorage.exists(sb3)) {
                FileStorage.deleteDirectory(sb3);
            }
            Boolean created = FileStorage.createDirectory(sb3);
            Pair<Boolean, String> dest = new Pair<>(created, sb3);
            if (((Boolean) dest.first).booleanValue()) {
                if (dest.second != null && ((String) dest.second).length() > 0) {
                    int total = fileList2.size();
                    String destPath = (String) dest.second;
                    int success = 0;
                    Iterator i6 = fileList2.iterator();
                    while (i6.hasNext()) {
                        String message = (String) i6.next();
                        if (message != null && !message.isEmpty()) {
                            String sourcePath = FileUtils.getFile(message).getAbsolutePath();
                            StringBuilder sb5 = new StringBuilder();
                            sb5.append(destPath);
                            sb5.append("/");
                            sb5.append(FileUtils.getFileName(message));
                            if (FileStorage.copyFile(sourcePath, sb5.toString())) {
                                success++;
                            }
                        }
                    }
                    // Zips only when every listed file copied, so a partial template is never
                    // uploaded.
                    if (success == total) {
                        ZipUtils.zipFolder(new File(destPath), new File(this.lastSavedPath), new ZipCallback(6));
                        if (FileUtils.fileExists(this.lastSavedPath)) {
                            // The staging folder is removed only after the zip exists.
                            FileStorage.deleteDirectory(destPath);
                            this.lastAction = "uploadTemplateZip_Step2() > uploadSingleFile()";
                            if (isAutoSave) {
                                DriveManager.getInstance().uploadSingleFile2(this.lastSavedPath, CopyRequestInfo.UPLOAD_AUTO_SAVE_SYNC_TEMPLATE_ZIP);
                                return;
                            }
                            DriveManager.getInstance().uploadSingleFile2(this.lastSavedPath, CopyRequestInfo.UPLOAD_SAVED_TEMPLATE_ZIP);
                            return;
                        }
                        handleDeleteTemplate(this.currentFileId, isAutoSave);
                        return;
                    }
                    handleDeleteTemplate(this.currentFileId, isAutoSave);
                }
            }
        } else {
            handleDeleteTemplate(this.currentFileId, isAutoSave);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (hasEditorFragment()) {
            ((StickerEditorFragment) getEditorFragment()).onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.activity = this.baseActivity;
        this.activity.getAssets();
        if (AppUtils.isContextAlive(this.baseActivity) && this.baseActivity != null) {
            DriveManager.getInstance().initClient(this.baseActivity);
            this.lastAction = "initGoogleLoginHelper()";
            DriveManager driveManager = DriveManager.getInstance();
            getClass().toString();
            driveManager.callback = this;
        }
    }

    /**
     * Back handling in priority order: first the edit menu, then the sticker selection, then exit
     * when the frame container is not shown. Otherwise it clears the selection and hides the
     * overlay. selectedItemIndex is reset to -1 before any branch.
     */
    public final void onBackPress() {
        if (hasEditorFragment()) {
            ((StickerEditorFragment) getEditorFragment()).resetZoom();
        }
        EditorConfig.selectedItemIndex = -1;
        if (this.adapterDirty) {
            setEditMenuToolbarUI();
            hideOverlay();
            hidePanel();
            toggleWithDelay();
        } else if (this.hasSelection) {
            TemplateSettings.currentSelection = "";
            enableCopyFlag(false);
            deselectSticker();
            clearSelection();
            if (hasEditorFragment()) {
                ((StickerEditorFragment) getEditorFragment()).disableStickerEditing();
            }
        } else if (this.frameContainer == null || this.frameContainer.getVisibility() != 0) {
            // Presses within 500 ms of the last accepted one are ignored. elapsedRealtime keeps
            // counting across wall-clock changes.
            if (SystemClock.elapsedRealtime() - this.lastClickTime > 500) {
                this.lastClickTime = SystemClock.elapsedRealtime();
                // Designs opened from My Design get the sync prompt (mode 2) when the item can
                // sync and "is_showing_sync_dialog" (default true) allows it. Otherwise they get
                // the plain exit confirmation.
                if (isComeFromMyDesign) {
                    DriveDataInformation dataInformation = getThumbnailLoader().getSyncTemplateInfo(reEditId);
                    final boolean canSync = AppUtils.canSyncItem(activity, dataInformation, reEditId)
                            && ((SharedPreferences) AppSettings.getListInstance().preferences).getBoolean("is_showing_sync_dialog", true);
                    if (canSync) {
                        showSyncDialog(2);
                        return;
                    } else {
                        showExitConfirmation();
                        return;
                    }
                }
                // Other designs get the draft prompt (save as draft, discard or cancel), handled
                // by DialogClickListener. Dialog failures are printed instead of crashing the back
                // press.
                try {
                    if (AppUtils.isContextAlive(activity) && isAdded()) {
                        final ConfirmDialogFragment dialogFragment = ConfirmDialogFragment.newInstance(
                                getString(com.rollerbannermaker.R.string.dialog_confirm),
                                getString(com.rollerbannermaker.R.string.drafting_dialog_msg),
                                getString(com.rollerbannermaker.R.string.save_as_draft),
                                getString(com.rollerbannermaker.R.string.discard),
                                getString(com.rollerbannermaker.R.string.btn_cancel));
                        dialogFragment.dialogListener = new DialogClickListener(this);
                        final Dialog dlg = dialogFragment.createDialog(activity);
                        if (dlg != null) {
                            dlg.show();
                        }
                    }
                } catch (Throwable th) {
                    th.printStackTrace();
                }
            }
        } else {
            TemplateSettings.currentSelection = "";
            deselectSticker();
            clearSelection();
            hideOverlay();
            enableCopyFlag(false);
            if (hasEditorFragment()) {
                ((StickerEditorFragment) getEditorFragment()).disableStickerEditing();
            }
        }
    }
}
