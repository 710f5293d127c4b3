/*
 * Lists the user's saved designs in a two-column grid and keeps them in step with copies on Google
 * Drive through backup, refresh, delete and duplicate flows. Rows come from
 * ReEditCardDao.getAllMultiPageData and pass through refreshDesignList into designItems, which the
 * adapter displays. Each Drive step is started on the DriveManager singleton with this fragment
 * registered as its callback, and the onGDA_ methods and onErrorWithException switch on the
 * CopyRequestInfo query to pick the next step, so one user action becomes a chain of search,
 * delete, upload or download calls. isSyncing, currentDesign and lastStep are shared across such a
 * chain: isSyncing keeps the progress dialog up between steps, currentDesign is the design each
 * step acts on, and lastStep labels the step for crash logs. The lifecycle order matters: onAttach
 * sets activity, onCreate builds helpers from it, onViewCreated sets the file paths and adapter,
 * and onResume loads the rows.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.core.database.providers.BusinessCardContentProvider;
import com.google.android.gms.auth.UserRecoverableAuthException;
import com.google.android.gms.common.api.ApiException;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException;
import com.google.api.services.drive.Drive;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.rollerbannermaker.R;
import com.ui.BusinessCardApplication;
import com.ui.activity.EditActivity;
import com.ui.activity.NEWBusinessCardMainActivity;
import com.ui.canvas_resize.activity.CanvasAutoPostActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import javax.net.ssl.SSLException;

/**
 * Implements GoogleDriveCallback so DriveManager can hand back each Drive result. The fields are
 * public because the static helpers in this class take the fragment as an argument and read and
 * write its fields directly.
 */
public class MyDesignFragment extends BaseFragment2 implements GoogleDriveCallback {
    private static final String TAG = "HomeMyDesignFragment";
    /**
     * Only a CardDesign value is acted on: handleTemplateDelete and duplicateTemplateToDrive do
     * nothing when it is null or holds any other type.
     */
    public Object pendingObject;
    /**
     * Picks the branch in gotoEditScreen: true opens the editor, false starts the Drive download
     * of the design's template zip.
     */
    public boolean shouldGotoEdit;
    /**
     * Both are created in onCreate and dropped in releaseReferences; resetRefreshState uses them
     * to cancel a posted refreshRunnable.
     */
    public Handler handler;
    public DispatchRunnable refreshRunnable;
    /**
     * This class only ever clears the flag, in resetRefreshState.
     */
    public boolean hasPendingRefresh;
    /**
     * Raw list created in onViewCreated. It is still null before that, which is why
     * releaseReferencesOnRefresh checks for null before clearing it.
     */
    public ArrayList pendingList;
    /**
     * Value 2 makes the next gotoEditActivity call add the canvas-resize extra. That call then
     * sets it to -1, so the extra is sent only once; gotoMyDesignEditScreen also sets -1.
     */
    public int canvasResizeMode;
    public Activity activity;
    /**
     * Created in onCreate from activity and set to null in releaseReferences.
     */
    public ImageLoader cardDataStore;
    public AnalyticsManager analyticsHelper;
    public Gson gson;
    /**
     * Use getDatabaseManager rather than the field, since the field is built lazily and set back
     * to null in releaseReferences.
     */
    public ReEditCardDao databaseManager;
    /**
     * Its nullness also works as a liveness gate. finishTemplateSync, updateReEditSyncStatus and
     * the newer-row update in onGDA_SingleFileDownloadSuccess write to the database only while it
     * is non-null, so after releaseReferences those writes are skipped.
     */
    public TimestampFormatter dateHelper;
    public RecyclerView recyclerView;
    public RelativeLayout emptyView;
    /**
     * Built in onViewCreated over designItems; each change to designItems here is followed by a
     * notify call on it. It is set to null in onDestroyView, so every use checks for null first.
     */
    public GoogleDriveAdapter adapter;
    /**
     * The design the running action or Drive chain works on. Later callbacks (upload success,
     * errors, delete success) read it again, so replacing it while a chain runs makes those steps
     * act on the new design.
     */
    public CardDesign currentDesign;
    /**
     * Refilled by showBottomSheet with the pages of currentDesign each time the sheet opens.
     */
    public final ArrayList<JsonListObj> designs = new ArrayList<>();
    /**
     * After refreshDesignList, index 0 always holds null and the stored designs follow from index
     * 1. addDuplicatedTemplate inserts at 1 to stay after that slot, and onErrorWithException
     * redraws position 0 after a sign-in problem.
     */
    public final ArrayList<CardDesign> designItems = new ArrayList<>();
    /**
     * One preview path per page of currentDesign, filled by showBottomSheet. It takes the sample
     * image when set, else the saved file path. Pages with neither add nothing, so this list can
     * be shorter than designs.
     */
    public final ArrayList<String> sampleImagePaths = new ArrayList<>();
    /**
     * True while a Drive step is in flight. refreshDesignList dismisses the progress dialog and
     * clears tap state only when it is false, so a chain sets it before reloading the list and
     * clears it at the end.
     */
    public boolean isSyncing = false;
    /**
     * Built lazily by getFileManager. uploadSyncTemplate reads the field directly for asset
     * stickers, so those are copied out only if the field was already created.
     */
    public FileStorage fileManager = null;
    /**
     * Set by uploadSyncTemplate to "Zip_file_" plus the current millisecond count; zipPath adds
     * the app directory in front and ".zip" after.
     */
    public String zipName = "";
    public String zipPath = "";
    /**
     * Set in onViewCreated to BannerMakerDatabaseV3.txt in the app directory, and
     * uploadDatabaseFile2 writes its JSON there before uploading. Downloads go under
     * GoogleDriveData instead (see getDatabaseFilePath), so an upload file and a downloaded file
     * never share a path.
     */
    public String databasePath = "";
    /**
     * Text naming the last Drive step started. onErrorWithException, onGoogleAuthSignIn and
     * onGoogleSignOut put it into their Crashlytics logs.
     */
    public String lastStep = "";
    /**
     * GoogleDriveData in the app directory, set in onViewCreated. isZipDownloaded,
     * duplicateTemplateToDrive and the three cleanup methods look for local template zips there.
     */
    public String googleDriveDir = "";
    /**
     * Pixel sizes written by calculateCanvasDimensions; they stay 0 until it succeeds.
     */
    public float canvasWidth = 0.0F;
    public float canvasHeight = 0.0F;

    public MyDesignFragment() {
        String baseUrl = ApiEndpoints.baseUrl;
    }

    /**
     * Keeps only the file-name part of path (from FileUtils.getFileName), puts it under directory
     * with the platform separator, and turns the joined path into a file URI through
     * FileUtils.toFileUri.
     */
    public static String getFilePathUri(String directory, String path) {
        return FileUtils.toFileUri(directory.concat(File.separator).concat(FileUtils.getFileName(path)));
    }

    /**
     * Static, and reads no fragment state. Marks generation 1 of the Drive database as synced and
     * starts the generation-2 search, whose result onGDA_FileSearchResult handles under
     * SEARCH_REFRESH_MY_DESIGN_DATABASE_FILE_2.
     */
    public static void markDatabase1Synced() {
        AppSettings appSettings = AppSettings.getInstance();
        ((SharedPreferences.Editor) appSettings.editor).putBoolean("is_google_drive_db_1_sync", true);
        ((SharedPreferences.Editor) appSettings.editor).commit();
        // The flag is committed before the search starts, so it stays stored even when the
        // generation-2 search then fails.
        DriveManager.getInstance().searchSingleFile(CopyRequestInfo.SEARCH_REFRESH_MY_DESIGN_DATABASE_FILE_2, 2);
    }

    /**
     * Deletes the pending design. The Drive copy is deleted first only when all of these hold:
     * sync status 1, a Drive file id, Pro access or the feature flag, a signed-in account and a
     * network. onGDA_SingleFileDeleteSuccess then removes the local row through
     * finishTemplateSync(1) and searches the Drive database file. In every other case the row is
     * removed locally through finishTemplateSync(0). Nothing happens when the activity is gone or
     * the fragment is not added.
     */
    public static void handleTemplateDelete(final MyDesignFragment fragment) {
        if (fragment.pendingObject != null && fragment.pendingObject instanceof CardDesign) {
            final CardDesign cardDesign = (CardDesign) fragment.pendingObject;
            cardDesign.getSyncTemplateStatus();
            fragment.currentDesign = cardDesign;
            // Only status 1 takes the Drive path; any other status is a plain local delete.
            if (cardDesign.getSyncTemplateStatus() == 1) {
                if (AppUtils.isContextAlive(fragment.activity) && fragment.isAdded()) {
                    fragment.currentDesign = cardDesign;
                    // Missing Pro access, no signed-in account or no network all fall through to
                    // the local delete below, and the user gets no message about the Drive copy.
                    if ((AppSettings.getInstance().isPurchasedAdFree() || FeatureFlags.getInstance().isEnabled())
                            && DriveManager.getInstance().loadLastSignedInAccount(fragment.activity)) {
                        if (DriveManager.isNetworkConnected(fragment.activity)) {
                            DriveDataInformation dataInfo = cardDesign.getSyncTemplateInfo();
                            if (dataInfo != null && dataInfo.getGdaFileId() != null && dataInfo.getGdaFileId().length() > 0) {
                                // Set before the request, so a list reload during the chain keeps
                                // the progress dialog up.
                                fragment.isSyncing = true;
                                AppUtils.showProcessDialog(fragment.activity, ProcessType.DELETING);
                                fragment.lastStep = "gotoSyncTemplateDeleteIntoDrive() > deleteSingleFile()";
                                // The Drive steps report to this screen, not to the last one that
                                // registered (an editor opened and left since).
                                DriveManager.getInstance().callback = fragment;
                                // Success is handled in onGDA_SingleFileDeleteSuccess. On failure,
                                // onErrorWithException's delete case still calls
                                // finishTemplateSync(0), so the local row is removed either way.
                                // The exceptions are sign-in and ApiException failures, which
                                // return before that case.
                                DriveManager.getInstance().deleteSingleFile2(dataInfo.getGdaFileId(), CopyRequestInfo.DELETE_DELETE_CARD_MY_DESIGN_TEMPLATE_ZIP);
                                return;
                            }
                            // A status-1 design without a Drive file id has nothing to delete on
                            // Drive, so the sync state is closed and the row is deleted locally.
                            fragment.isSyncing = false;
                            fragment.releaseReferencesOnRefresh();
                            AppUtils.dismissProcessDialog();
                            fragment.finishTemplateSync(0);
                            return;
                        }
                    }
                    fragment.finishTemplateSync(0);
                }
            } else {
                fragment.finishTemplateSync(0);
            }
        }
    }

    /**
     * Fits a card of the given size onto the screen and stores the result in canvasWidth and
     * canvasHeight, in pixels; each margin is a dp value multiplied by density. Nothing is written
     * when the activity is gone, when either card side is 0 or less, or when the display metrics
     * are zero.
     */
    public static void calculateCanvasDimensions(MyDesignFragment fragment, Activity activity, float cardHeight, float cardWidth) {
        if (AppUtils.isContextAlive(activity) && cardHeight > 0.0F && cardWidth > 0.0F) {
            DisplayMetrics metrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int widthPixels = metrics.widthPixels;
            int heightPixels = metrics.heightPixels;
            float density = metrics.density;
            Log.e(TAG, "onViewCreated:device width " + widthPixels);
            Log.e(TAG, "onViewCreated:device height " + heightPixels);
            Log.e(TAG, "onViewCreated:device density " + density);
            if (widthPixels > 0 && heightPixels > 0 && density > 0.0F) {
                // Portrait card: the height fills the screen less 166 dp and the width keeps the
                // card ratio. Example with a 1080 x 2340 screen at density 2.75 and a 600 x 900
                // card: 2.75 x 166 = 456.5 rounds to 457, so canvasHeight = 1883 and canvasWidth =
                // 600 x 1883 / 900 = 1255.33.
                if (cardHeight > cardWidth) {
                    fragment.canvasHeight = heightPixels - Math.round(density * 166.0F);
                    fragment.canvasWidth = cardWidth * fragment.canvasHeight / cardHeight;
                } else if (cardHeight == cardWidth) {
                    fragment.canvasWidth = widthPixels - Math.round(density * 10.0F);
                    fragment.canvasHeight = fragment.canvasWidth;
                } else {
                    // Landscape card: the device ratio uses the screen's long and short sides,
                    // whichever way the screen is turned, and is then compared with the card's
                    // width-to-height ratio.
                    float longSide;
                    float shortSide;
                    if (widthPixels > heightPixels) {
                        longSide = widthPixels;
                        shortSide = heightPixels;
                    } else {
                        longSide = heightPixels;
                        shortSide = widthPixels;
                    }
                    float deviceRatio = longSide / shortSide;
                    float cardRatio = cardWidth / cardHeight;
                    Log.e(TAG, "getCanvasDim:deviceRatio " + deviceRatio);
                    Log.e(TAG, "getCanvasDim:cardRatio " + cardRatio);
                    if (cardRatio > 0.0 && deviceRatio > 0.0) {
                        // A card at least as elongated as the screen gets its width from
                        // heightPixels less 110 dp. Same screen (deviceRatio 2340 / 1080 = 2.17)
                        // with a 2400 x 600 card (cardRatio 4): 2.75 x 110 = 302.5 rounds to 303,
                        // so canvasWidth = 2037 and canvasHeight = 600 x 2037 / 2400 = 509.25.
                        if (cardRatio >= deviceRatio) {
                            fragment.canvasWidth = heightPixels - Math.round(density * 110.0F);
                            fragment.canvasHeight = cardHeight * fragment.canvasWidth / cardWidth;
                        } else {
                            // A less elongated card gets its height from widthPixels less 58 dp.
                            // Same screen with a 900 x 600 card (cardRatio 1.5): 2.75 x 58 = 159.5
                            // rounds to 160, so canvasHeight = 920 and canvasWidth = 900 x 920 /
                            // 600 = 1380.
                            fragment.canvasHeight = widthPixels - Math.round(density * 58.0F);
                            fragment.canvasWidth = cardWidth * fragment.canvasHeight / cardHeight;
                        }
                    }
                }
            }
            Log.e(TAG, "getCanvasDim:canvasHeight " + fragment.canvasHeight);
            Log.e(TAG, "getCanvasDim:canvasWidth " + fragment.canvasWidth);
        }
    }

    /**
     * Logs a template_tap event with source home_menu_my_design and type my_design_template, and
     * stores the same two values in the static AnalyticsParams fields. The factory reset runs
     * before the new values are set.
     */
    public static void logTemplateTap(MyDesignFragment fragment) {
        AnalyticsBundleFactory.reset();
        Bundle bundle = new Bundle();
        AnalyticsParams.templateTapFrom = "home_menu_my_design";
        bundle.putString("template_tap_from", "home_menu_my_design");
        AnalyticsParams.templateType = "my_design_template";
        bundle.putString("template_type", "my_design_template");
        AnalyticsManager.getInstance().logEvent(bundle, "template_tap");
    }

    /**
     * Opens the options sheet for design o at adapter position i. o must be a CardDesign, since
     * its page count is read through a cast. The share and preview lists and the multi-page print
     * check come from currentDesign, not from o, so they describe the tapped design only when
     * currentDesign was set to it before this call.
     */
    public static void showBottomSheet(final MyDesignFragment myDesignFragment, final Object o, int i) {

        if (!AppUtils.isContextAlive(myDesignFragment.activity))
            return;
        // Inflated with a null parent because the view goes into a BottomSheetDialog, which
        // supplies its own container.
        final View sheetView = myDesignFragment.getLayoutInflater().inflate(R.layout.bottom_sheet_my_design, null);
        LinearLayoutCompat txtPrint = sheetView.findViewById(R.id.btnPrint);
        LinearLayoutCompat txtShare = sheetView.findViewById(R.id.btnShare);
        LinearLayoutCompat txtDelete = sheetView.findViewById(R.id.btnDelete);
        LinearLayoutCompat txtDuplicate = sheetView.findViewById(R.id.btnDuplicate);
        LinearLayoutCompat txtPreview = sheetView.findViewById(R.id.btnPreview);
        LinearLayoutCompat txtReEdit = sheetView.findViewById(R.id.btnReEdit);
        LinearLayoutCompat txtCanvasResize = sheetView.findViewById(R.id.btnCanvasResize);
        LinearLayoutCompat txtCanvasAutoResize = sheetView.findViewById(R.id.btnCanvasAutoResize);
        LinearLayoutCompat txtEmpty = sheetView.findViewById(R.id.btnEmpty);
        ImageView closeIv = sheetView.findViewById(R.id.btnClose);
        ImageView proLabelResize = sheetView.findViewById(R.id.proLabelResize);
        ImageView proLabelAutoResize = sheetView.findViewById(R.id.proLabelAutoResize);

        TextView txtAutoResize = sheetView.findViewById(R.id.txtAutoResize);
        TextView txtPrint2 = sheetView.findViewById(R.id.txtPrint);
        TextView txtShare2 = sheetView.findViewById(R.id.txtShare);
        TextView txtDelete2 = sheetView.findViewById(R.id.txtDelete);
        TextView txtDuplicate2 = sheetView.findViewById(R.id.txtDuplicate);
        TextView txtPreview2 = sheetView.findViewById(R.id.txtPreview);
        TextView txtReEdit2 = sheetView.findViewById(R.id.txtReEdit);
        TextView txtCanvasResize2 = sheetView.findViewById(R.id.txtCanvasResize);

        // setSelected(true) is what a TextView needs before marquee ellipsizing scrolls its text;
        // each label is checked for null first.
        if (txtAutoResize != null)
            txtAutoResize.setSelected(true);
        if (txtPrint2 != null)
            txtPrint2.setSelected(true);
        if (txtShare2 != null)
            txtShare2.setSelected(true);
        if (txtDelete2 != null)
            txtDelete2.setSelected(true);
        if (txtDuplicate2 != null)
            txtDuplicate2.setSelected(true);
        if (txtPreview2 != null)
            txtPreview2.setSelected(true);
        if (txtReEdit2 != null)
            txtReEdit2.setSelected(true);
        if (txtCanvasResize2 != null)
            txtCanvasResize2.setSelected(true);

        AnalyticsBundleFactory.reset();
        // The dialog is built on baseActivity from BaseFragment2, while the liveness check above
        // looked at the activity field.
        BottomSheetDialog dialog = new BottomSheetDialog(myDesignFragment.baseActivity, R.style.AppBottomSheetDialogTheme);
        dialog.setContentView(sheetView);
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
        // The Pro badges on both resize options are hidden for users who bought ad-free and shown
        // to everyone else.
        if (AppSettings.getInstance().isPurchasedAdFree()) {
            if (proLabelResize != null)
                proLabelResize.setVisibility(View.GONE);
            if (proLabelAutoResize != null)
                proLabelAutoResize.setVisibility(View.GONE);
        } else {
            if (proLabelResize != null)
                proLabelResize.setVisibility(View.VISIBLE);
            if (proLabelAutoResize != null)
                proLabelAutoResize.setVisibility(View.VISIBLE);
        }

        final int multiPageArrayListSize = ((CardDesign) o).getJsonListObjArrayList().size();

        // More than one page: when currentDesign's export type is not 1 and it has more than one
        // page, Print is hidden and the spacer becomes INVISIBLE so it keeps its place in the row;
        // otherwise Print shows and the spacer is removed. The resize options keep their layout
        // visibility here, and a missing resize view skips all of it.
        if (multiPageArrayListSize > 1) {
            if (txtCanvasResize != null && txtCanvasAutoResize != null) {
                if (myDesignFragment.currentDesign != null && myDesignFragment.currentDesign.getExportType() != 1) {
                    if (myDesignFragment.currentDesign.getJsonListObjArrayList() != null && myDesignFragment.currentDesign.getJsonListObjArrayList().size() > 1) {
                        txtPrint.setVisibility(View.GONE);
                        txtEmpty.setVisibility(View.INVISIBLE);
                    } else {
                        txtPrint.setVisibility(View.VISIBLE);
                        txtEmpty.setVisibility(View.GONE);
                    }
                }
            }
        } else {
            // A single page shows both resize options and removes the spacer.
            if (txtCanvasResize != null && txtCanvasAutoResize != null) {
                txtCanvasResize.setVisibility(View.VISIBLE);
                txtCanvasAutoResize.setVisibility(View.VISIBLE);
                txtEmpty.setVisibility(View.GONE);
            }
        }

        if (myDesignFragment.designs != null && myDesignFragment.sampleImagePaths != null) {
            final ArrayList<JsonListObj> selectedShareObjArrayList = myDesignFragment.designs;
            final ArrayList<String> previewList = myDesignFragment.sampleImagePaths;
            // Both shared lists are cleared on every open, so they never keep pages from the
            // design shown before.
            selectedShareObjArrayList.clear();
            previewList.clear();
            if (myDesignFragment.currentDesign != null) {
                if (myDesignFragment.currentDesign.getJsonListObjArrayList() != null) {
                    selectedShareObjArrayList.addAll(myDesignFragment.currentDesign.getJsonListObjArrayList());
                }
            }
            if (selectedShareObjArrayList.size() > 0) {
                previewList.clear();
                for (JsonListObj jsonListObj : selectedShareObjArrayList) {

                    if (jsonListObj != null) {
                        String previewImg = "";
                        // The sample image wins over the saved file path: a page with sampleImg
                        // "a.png" and saveFilePath "b.png" adds "a.png", and a page with only
                        // "b.png" adds "b.png".
                        if (jsonListObj.getSampleImg() != null && !jsonListObj.getSampleImg().isEmpty())
                            previewImg = jsonListObj.getSampleImg();
                        else if (jsonListObj.getSaveFilePath() != null && !jsonListObj.getSaveFilePath().isEmpty()) {
                            previewImg = jsonListObj.getSaveFilePath();
                        }
                        if (previewImg != null && !previewImg.isEmpty())
                            previewList.add(previewImg);
                    }
                }
            }

        }

        closeIv.setOnClickListener(new DismissClickListener(dialog, 13));


        // The re-edit, delete and duplicate listeners get the design and its position; the share,
        // preview, print and both resize listeners get only the fragment and the dialog.
        txtReEdit.setOnClickListener(new BottomSheetClickListener(myDesignFragment, dialog, o, i));

        txtDelete.setOnClickListener(new BottomSheetDeleteListener(myDesignFragment, dialog, o, i));

        txtDuplicate.setOnClickListener(new DialogClickHandler(myDesignFragment, dialog, o, i));

        txtShare.setOnClickListener(new ShareClickListener(myDesignFragment, dialog));

        txtPreview.setOnClickListener(new PreviewClickListener(myDesignFragment, dialog));

        txtPrint.setOnClickListener(new PrintClickListener(myDesignFragment, dialog));

        txtCanvasResize.setOnClickListener(new CanvasResizeClickListener(myDesignFragment, dialog));

        txtCanvasAutoResize.setOnClickListener(new CanvasAutoResizeClickListener(myDesignFragment, dialog));
    }

    /**
     * Shows the sync-template prompt: a custom view in an AlertDialog whose window background is
     * transparent, so only the layout's own background is seen. Touching outside does not close
     * it. The close icon and the Yes button each get the dialog, and Yes also gets mode.
     */
    public static void showSyncTemplateDialog(MyDesignFragment myDesignFragment, int mode) {

        LayoutInflater inflater = LayoutInflater.from(myDesignFragment.activity);
        View promptsView = inflater.inflate(R.layout.dialog_sync_template, null);

        TextView txtViewRE_Yes = promptsView.findViewById(R.id.txtViewRE_Yes);
        ImageView imageViewRE_close = promptsView.findViewById(R.id.imageViewRE_close);
        CheckBox checkboxRE = promptsView.findViewById(R.id.checkboxRE);

        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(myDesignFragment.activity, android.R.style.Theme_Material_Dialog_NoActionBar_MinWidth);
        alertDialogBuilder.setView(promptsView);

        final AlertDialog dialog = alertDialogBuilder.create();
        // Dialog.getWindow may return null, hence the check before the background is set.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        dialog.setCanceledOnTouchOutside(false);
        // The checkbox listener is given the box itself.
        checkboxRE.setOnClickListener(new CheckBoxClickListener(checkboxRE, 1));

        imageViewRE_close.setOnClickListener(new ActionClickListener(dialog, 1));
        txtViewRE_Yes.setOnClickListener(new ShowMeClickListener(myDesignFragment, dialog, mode, 3));

        dialog.show();


    }

    /**
     * Duplicates the pending design. An unsynced design is copied locally at once. A synced design
     * needs its zip either present in googleDriveDir or made on this same device, or else a
     * failure dialog is shown. When Drive is usable the Drive zip is copied first, and the local
     * copy follows from onGDA_SingleFileUploadSuccess or onErrorWithException; otherwise the copy
     * is made locally. A synced design with no sync info does nothing at all.
     */
    public static void duplicateTemplateToDrive(final MyDesignFragment fragment) {

        if (fragment.pendingObject != null && fragment.pendingObject instanceof CardDesign) {
            final CardDesign cardDesign = (CardDesign) fragment.pendingObject;
            cardDesign.getSyncTemplateStatus();
            if (cardDesign.getSyncTemplateStatus() == 1) {
                fragment.currentDesign = cardDesign;
                final DriveDataInformation dataInfo = cardDesign.getSyncTemplateInfo();
                if (dataInfo != null) {
                    // getSafeFileName is applied to the stored zip name here, as in
                    // isZipDownloaded and the cleanup methods, so all of them look at the same
                    // local file.
                    String zipFilePath = fragment.googleDriveDir + File.separator + FileUtils.getSafeFileName(dataInfo.getZipName());
                    if (!fragment.getFileManager().exists(zipFilePath) && !cardDesign.getSyncTemplateFromSameDevice()) {
                        if (AppUtils.isContextAlive(fragment.activity) && fragment.isAdded()) {
                            fragment.showErrorDialog(fragment.activity.getString(R.string.duplicate_template_title), fragment.activity.getString(R.string.failed_duplicate_template));
                        }
                    } else if (AppUtils.isContextAlive(fragment.activity) && fragment.isAdded()) {
                        fragment.currentDesign = cardDesign;
                        if ((AppSettings.getInstance().isPurchasedAdFree() || FeatureFlags.getInstance().isEnabled())
                                && DriveManager.getInstance().loadLastSignedInAccount(fragment.activity)) {
                            if (DriveManager.isNetworkConnected(fragment.activity)) {
                                fragment.isSyncing = true;
                                AppUtils.showProcessDialog(fragment.activity, ProcessType.UPLOADING);
                                DriveDataInformation currentInfo = cardDesign.getSyncTemplateInfo();
                                if (currentInfo != null && currentInfo.getGdaFileId() != null && !currentInfo.getGdaFileId().isEmpty()) {
                                    // The Drive copy gets a fresh name, "Zip_file_" plus the
                                    // current milliseconds plus ".zip", so it never takes the
                                    // source zip's name.
                                    final String newFileName = "Zip_file_" + System.currentTimeMillis() + ".zip";
                                    fragment.lastStep = "gotoSyncDuplicateTemplateIntoDrive() > copySingleFile()";
                                    // Copy the source zip file on Drive
                                    DriveManager driveManager = DriveManager.getInstance();
                                    String gdaFileId = currentInfo.getGdaFileId();
                                    CopyRequestInfo requestInfo = CopyRequestInfo.COPY_CARD_MY_DESIGN_TEMPLATE_ZIP;
                                    // listener and operation are stored on the DriveManager
                                    // singleton first, so even the null-service error below
                                    // reports this request and this operation.
                                    driveManager.listener = requestInfo;
                                    driveManager.operation = CopyFileParams.COPY;
                                    Drive drive = driveManager.getDriveService();
                                    // Without a Drive service the error goes to whatever callback
                                    // DriveManager holds. This fragment's
                                    // COPY_CARD_MY_DESIGN_TEMPLATE_ZIP case shows a message and
                                    // still makes the local duplicate.
                                    if (drive == null) {
                                        Object listener = driveManager.callback;
                                        if (listener != null) {
                                            ((GoogleDriveCallback) listener).onErrorWithException(null, requestInfo, driveManager.operation,
                                                    "Drive object getting null from copySingleFile().", driveManager.loadLastSignedInAccount(driveManager.activity));
                                        }
                                        return;
                                    }
                                    CopyFileParams process = driveManager.operation;
                                    boolean isSignedIn = driveManager.loadLastSignedInAccount(driveManager.activity);
                                    GoogleDriveCopyTask copyTask = new GoogleDriveCopyTask();
                                    copyTask.exception = null;
                                    copyTask.drive = drive;
                                    copyTask.sourceFileId = gdaFileId;
                                    copyTask.filePath = newFileName;
                                    // The task reports to the DriveManager, not to this fragment
                                    // directly. This fragment handles
                                    // COPY_CARD_MY_DESIGN_TEMPLATE_ZIP in
                                    // onGDA_SingleFileUploadSuccess, where a named file with an id
                                    // leads to sendVolleyRequest.
                                    copyTask.listener = driveManager;
                                    copyTask.requestInfo = requestInfo;
                                    copyTask.fileParams = process;
                                    copyTask.silent = isSignedIn;
                                    copyTask.execute();
                                    return;
                                }
                                // With no Drive file id there is nothing to copy on Drive, so the
                                // sync state is closed and only the local duplicate is made.
                                fragment.isSyncing = false;
                                fragment.releaseReferencesOnRefresh();
                                AppUtils.dismissProcessDialog();
                                fragment.addDuplicatedTemplate();
                                return;
                            }
                        }
                        // Without Pro access, a signed-in account or a network, the duplicate is
                        // still made, locally only.
                        fragment.isSyncing = false;
                        fragment.releaseReferencesOnRefresh();
                        AppUtils.dismissProcessDialog();
                        fragment.addDuplicatedTemplate();
                    }
                }
            } else {
                fragment.currentDesign = cardDesign;
                fragment.addDuplicatedTemplate();
            }
        }


    }

    /**
     * Inserts every row of driveDb into the local database and then moves the refresh chain on.
     * Generation 1 or 2 is marked synced and the next search starts, or, when both are done, the
     * list is reloaded and a success snackbar shows. Any Throwable ends the sync state and, while
     * the screen is alive, shows the Drive failure message.
     */
    public final void syncDatabaseModel(final DatabaseJsonList driveDb) {
        isSyncing = true;
        AppUtils.showProcessDialog(activity, ProcessType.SYNC);
        try {
            // A throw from insertAll skips the chain step entirely and lands in the catch.
            getDatabaseManager().insertAll(driveDb);
            if (!AppSettings.getInstance().isGoogleDriveDb1Synced()) {
                markDatabase1Synced();
            } else if (!AppSettings.getInstance().isGoogleDriveDb2Synced()) {
                markDatabase2Synced();
            } else {
                refreshDesignsAfterSync();
                if (AppUtils.isContextAlive(activity) && isAdded()) {
                    AppUtils.showSnackbar(activity, recyclerView, activity.getString(R.string.sync_success_msg), 1);
                }
            }
        } catch (Throwable e) {
            isSyncing = false;
            releaseReferencesOnRefresh();
            AppUtils.dismissProcessDialog();
            e.printStackTrace();
            if (AppUtils.isContextAlive(activity) && isAdded()) {
                showMessage(activity.getString(R.string.err_gda_failed));
            }
        }
    }

    /**
     * Drops the helpers and the context; it runs from both onDestroy and onDetach. After it,
     * getDatabaseManager and getFileManager would build new helpers with a null activity, and the
     * dateHelper gates skip their database writes.
     */
    public final void releaseReferences() {

        if (activity != null) {
            activity = null;
        }

        if (cardDataStore != null) {
            cardDataStore = null;
        }

        if (analyticsHelper != null) {
            analyticsHelper = null;
        }

        if (gson != null) {
            gson = null;
        }

        if (databaseManager != null) {
            databaseManager = null;
        }

        if (dateHelper != null) {
            dateHelper = null;
        }

        if (currentDesign != null) {
            currentDesign = null;
        }

        if (handler != null) {
            // The handler is dropped only together with refreshRunnable, after that runnable's
            // pending posts are removed.
            if (refreshRunnable != null) {
                handler.removeCallbacks(refreshRunnable);
                handler = null;
                refreshRunnable = null;
            }
        }
    }

    /**
     * Downloads the template zip of currentDesign from Drive. The checks run in order: no Pro
     * access or feature flag opens the paywall, no network shows a message, and no signed-in
     * account shows the turn-on-backup dialog with mode 2. The network check runs only while the
     * activity is alive. A design whose sync info has an empty zip name or file id gets no
     * download and no message; a design without sync info gets the failure message and the
     * delete-failed dialog.
     */
    public final void downloadSyncTemplateZip() {

        if (!AppSettings.getInstance().isPurchasedAdFree() && !FeatureFlags.getInstance().isEnabled()) {
            showCloudBackupScreen();
            return;
        }
        if (AppUtils.isContextAlive(activity)) {
            if (!DriveManager.isNetworkConnected(activity)) {
                showMessage(activity.getString(R.string.no_internet_connection));
                return;
            }
        }
        if (!DriveManager.getInstance().loadLastSignedInAccount(activity)) {
            showTurnOnBackupDialog(2);
            return;
        }
        if (currentDesign != null) {
            DriveDataInformation dataInfo = currentDesign.getSyncTemplateInfo();
            if (dataInfo != null) {
                String fileId = dataInfo.getGdaFileId();
                String zipName = dataInfo.getZipName();
                if (zipName != null && zipName.length() > 0 && fileId != null && fileId.length() > 0) {
                    isSyncing = true;
                    AppUtils.showProcessDialog(activity, ProcessType.DOWNLOADING);
                    String googleDriveDir = getFileManager().getAppDirectory() + File.separator + "GoogleDriveData";
                    final FileStorage fileManager = getFileManager();
                    // The folder is created first, so the download has a place to write.
                    if (!fileManager.exists(googleDriveDir)) {
                        final FileStorage fileManager2 = getFileManager();
                        fileManager2.mkdirs(googleDriveDir);
                    }
                    String zipFilePath = googleDriveDir + File.separator + zipName;
                    final FileStorage fileManager3 = getFileManager();
                    // A file already at the target path is removed, so nothing from an earlier
                    // download stays there.
                    if (fileManager3.isFile(zipFilePath)) {
                        final FileStorage fileManager4 = getFileManager();
                        fileManager4.deleteRecursively(zipFilePath);
                    }
                    lastStep = "downloadZipFileFromDrive_Step1() > downloadSingleFile()";
                    // onGDA_SingleFileDownloadSuccess handles the finished file under
                    // DOWNLOAD_MY_DESIGN_SYNC_TEMPLATE_ZIP and starts TemplateImportTask on it;
                    // onErrorWithException has a matching failure case.
                    DriveManager.getInstance().downloadSingleFile2(zipFilePath, fileId, CopyRequestInfo.DOWNLOAD_MY_DESIGN_SYNC_TEMPLATE_ZIP);
                }
            } else {
                if (AppUtils.isContextAlive(activity) && isAdded()) {
                    showMessage(activity.getString(R.string.err_gda_failed));
                }
                showDeleteFailedDialog();
            }
        }
    }

    /**
     * Inserts currentDesign as a new row and gives it the returned id. insertJson must return
     * a numeric string, because Integer.parseInt throws on anything else. An id of 0 or below
     * shows the failure toast.
     */
    public final void addDuplicatedTemplate() {
        if (designItems != null) {
            if (currentDesign != null) {
                final ReEditCardDao databaseManager = getDatabaseManager();
                final Gson gson = getGson();
                final CardDesign cardDesign = currentDesign;
                // The JSON is taken before the new id and the cleared sync info are set below, so
                // the stored row keeps the source design's sync info while the object in memory
                // loses it.
                final String json = gson.toJson(cardDesign, CardDesign.class);
                final String value = databaseManager.insertJson(json);
                int reEdit_Id = Integer.parseInt(value);
                if (reEdit_Id > 0) {
                    // These setters change currentDesign in place; the reload below then replaces
                    // every list entry with objects read from the database.
                    currentDesign.setReEdit_Id(reEdit_Id);
                    currentDesign.setSyncTemplateInfo(null);
                    // Index 1, because index 0 is the null slot kept by refreshDesignList.
                    designItems.add(1, currentDesign);
                    if (adapter != null)
                        adapter.notifyDataSetChanged();
                    final ReEditCardDao databaseManager2 = getDatabaseManager();
                    final ArrayList<CardDesign> allMultiPageData = databaseManager2.getAllMultiPageData();
                    refreshDesignList(allMultiPageData);
                } else if (AppUtils.isContextAlive(activity) && isAdded()) {
                    showMessage(activity.getString(R.string.failed_duplicate_template));
                }
            }
        }
    }

    /**
     * Rebuilds designItems as a null slot followed by the given rows, then notifies the adapter.
     * Copying into loadedDesigns first keeps the rows when the caller passes designItems itself,
     * which clear would otherwise empty. list must not be null.
     */
    public final void refreshDesignList(final ArrayList<CardDesign> list) {
        final ArrayList<CardDesign> loadedDesigns = new ArrayList<>();
        if (list.size() > 0) {
            loadedDesigns.addAll(list);
        }
        designItems.clear();
        designItems.add(0, null);
        if (loadedDesigns.size() > 0) {
            designItems.addAll(loadedDesigns);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // While a Drive chain runs, the dialog and tap state are left alone; the chain's last step
        // clears isSyncing and comes back here.
        if (!isSyncing) {
            releaseReferencesOnRefresh();
            AppUtils.dismissProcessDialog();
        }
    }

    public final Gson getGson() {
        if (gson == null) {
            // Lenient mode makes Gson accept JSON that strict parsing rejects, and
            // serializeSpecialFloatingPointValues lets NaN or infinite floats be written instead
            // of Gson throwing on them.
            gson = new GsonBuilder().setLenient().serializeSpecialFloatingPointValues().create();
        }
        return gson;
    }

    public final ReEditCardDao getDatabaseManager() {
        if (databaseManager == null) {
            // Created on first use with activity, which is null before onAttach and after
            // releaseReferences.
            databaseManager = new ReEditCardDao(activity);
        }
        return databaseManager;
    }

    public final FileStorage getFileManager() {
        if (fileManager == null) {
            // Same lazy pattern as getDatabaseManager, built from activity.
            fileManager = new FileStorage(activity);
        }
        return fileManager;
    }

    /**
     * Posts the body "{}" to ApiEndpoints.getJsonDataUrl and hands query, the uploaded Drive file
     * and this fragment to DriveFileSuccessListener; failures go to DriveFileErrorListener.
     * Caching is off, and the timeout comes from ApiEndpoints with Volley's default retry count
     * and backoff. When activity is null the request is built but never queued, so neither
     * listener runs.
     */
    public final void sendVolleyRequest(com.google.api.services.drive.model.File file, CopyRequestInfo query) {
        try {
            String jsonData = "{}";
            String url = ApiEndpoints.getJsonDataUrl;
            Request request = new ApiRequest(url, jsonData, DriveFileResponse.class, null, new DriveFileSuccessListener(this, query, file), new DriveFileErrorListener(this));
            if (activity != null) {
                request.setShouldCache(false);
                request.setRetryPolicy(new DefaultRetryPolicy(ApiEndpoints.requestTimeoutMillis,
                        DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                RequestQueueHolder.getInstance(activity.getApplicationContext()).addRequest(request);
            }
        } catch (Throwable e) {
            // A failure while building or queueing only closes the progress dialog; isSyncing is
            // left as it was.
            e.printStackTrace();
            AppUtils.dismissProcessDialog();
        }
    }

    /**
     * Opens CanvasAutoPostActivity for currentDesign, and only when it has a stored id other than
     * -1 and at least one page. is_available_canvas_resize_data is true only when every page has a
     * resize ratio item with a number. For example, 3 pages of which 2 have one give a count of 2,
     * not 3, so the flag is false.
     */
    public final void gotoCanvasAutoResize() {

        if (currentDesign != null && currentDesign.getReEdit_Id() != -1 && currentDesign.getJsonListObjArrayList() != null && currentDesign.getJsonListObjArrayList().size() > 0) {
            boolean isAvailableCanvasResizeData = false;
            int canvasResizeSingleItemCount = 0;
            for (int i = 0; i < currentDesign.getJsonListObjArrayList().size(); i++) {
                if (currentDesign.getJsonListObjArrayList().get(i) != null) {
                    if (currentDesign.getJsonListObjArrayList().get(i).getResizeRatioItem() != null) {
                        if (currentDesign.getJsonListObjArrayList().get(i).getResizeRatioItem().getNo() != null) {
                            canvasResizeSingleItemCount++;
                        }
                    }
                }
            }

            if (canvasResizeSingleItemCount == currentDesign.getJsonListObjArrayList().size()) {
                isAvailableCanvasResizeData = true;
            }
            Bundle bundle = new Bundle();
            bundle.putInt("re_edit_id", currentDesign.getReEdit_Id());
            bundle.putBoolean("is_available_canvas_resize_data", isAvailableCanvasResizeData);
            bundle.putBoolean("is_come_from_my_design_click", true);
            Intent intent = new Intent(activity, CanvasAutoPostActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    /**
     * Opens EditActivity with is_offline, re_edit_id and is_free_template as given and
     * is_come_from_my_design set. canvasResizeMode 2 also adds
     * is_come_from_my_design_canvas_resize and is reset, so the next open is a plain one.
     */
    public final void gotoEditActivity(int offLine, int reEditId, int isTemplateFree) {
        if (AppUtils.isContextAlive(activity)) {
            Intent intent = new Intent(activity, EditActivity.class);
            intent.putExtra("is_come_from_my_design", true);
            intent.putExtra("is_offline", offLine);
            intent.putExtra("re_edit_id", reEditId);
            intent.putExtra("is_free_template", isTemplateFree);
            if (canvasResizeMode == 2) {
                canvasResizeMode = -1;
                intent.putExtra("is_come_from_my_design_canvas_resize", true);
            }
            startActivity(intent);
        }
    }

    /**
     * Ends a Drive chain. isSyncing is cleared first so the refreshDesignList call below also
     * dismisses the dialog and clears tap state; then the list is reloaded from the database.
     */
    public final void refreshDesignsAfterSync() {
        isSyncing = false;
        AppUtils.dismissProcessDialog();
        resetRefreshState();
        if (getDatabaseManager() != null) {
            final ReEditCardDao databaseManager = getDatabaseManager();
            final ArrayList<CardDesign> list = databaseManager.getAllMultiPageData();
            refreshDesignList(list);
        } else {
            releaseReferencesOnRefresh();
        }
    }

    /**
     * True only when the sync info names a zip and that zip exists under googleDriveDir after
     * getSafeFileName; null info or an empty name gives false. The merge in
     * onGDA_SingleFileDownloadSuccess uses it to decide which device rows lose their sync state.
     */
    public final boolean isZipDownloaded(final DriveDataInformation dataInfo) {
        if (dataInfo != null) {
            if (dataInfo.getZipName() != null && !dataInfo.getZipName().isEmpty()) {
                final String zipFilePath = googleDriveDir + File.separator + FileUtils.getSafeFileName(dataInfo.getZipName());
                getFileManager().exists(zipFilePath);
                return getFileManager().exists(zipFilePath);
            }
        }
        return false;
    }

    /**
     * Returns where a downloaded database file of the given generation goes, under
     * GoogleDriveData: 1 gives BannerMakerDatabase.json, 2 gives BannerMakerDatabaseV2.txt, and 3
     * or any other value gives BannerMakerDatabaseV3.txt. The folder is created if missing, and
     * any file already at the path is deleted, so the download starts with no stale file.
     */
    public final String getDatabaseFilePath(int databasePriority) {
        String driveDataDir = getFileManager().getAppDirectory() + File.separator + "GoogleDriveData";
        final FileStorage fileManager = getFileManager();
        if (!fileManager.exists(driveDataDir)) {
            final FileStorage fileManager2 = getFileManager();
            fileManager2.mkdirs(driveDataDir);
        }
        String filePath = driveDataDir + File.separator;
        String fileName;
        switch (databasePriority) {
            case 1:
                fileName = "BannerMakerDatabase.json";
                break;
            case 2:
                fileName = "BannerMakerDatabaseV2.txt";
                break;
            case 3:
            default:
                fileName = "BannerMakerDatabaseV3.txt";
                break;
        }
        filePath += fileName;
        final FileStorage fileManager3 = getFileManager();
        if (fileManager3.isFile(filePath)) {
            final FileStorage fileManager4 = getFileManager();
            fileManager4.deleteRecursively(filePath);
        }
        return filePath;
    }

    /** Drive sync is a Pro feature: a free user is shown the cloud backup paywall. */
    public final void showPurchaseRequired() {
        showCloudBackupScreen();
    }

    /** Shows the sync progress dialog while a Drive step runs. */
    public final void showSyncProgress() {
        AppUtils.showProcessDialog(activity, ProcessType.SYNC);
    }

    /** Lets the list take taps again: the tap guard and its pending timer are cleared. */
    public final void resetRefreshState() {
        hasPendingRefresh = false;
        // handler and refreshRunnable are null before onCreate and after releaseReferences, so
        // both are checked.
        if (handler != null && refreshRunnable != null) {
            handler.removeCallbacks(refreshRunnable);
        }
    }

    /** A refresh or Drive step ended: items queued for it are dropped and taps are accepted again. */
    public final void releaseReferencesOnRefresh() {
        if (pendingList != null) {
            pendingList.clear();
        }
        resetRefreshState();
    }

    /**
     * Prepares a plain open of the tapped design: no canvas resize (the resize option sets mode 2
     * itself), and the tap is logged.
     */
    public static void gotoMyDesignEditScreen(MyDesignFragment fragment) {
        fragment.canvasResizeMode = -1;
        logTemplateTap(fragment);
    }

    /**
     * Opens the purchase screen with come_from cloud_backup and screen_name my_design_screen. It
     * uses getActivity() rather than the activity field, so it still works after releaseReferences
     * has cleared that field, as long as the fragment is attached.
     */
    public final void showCloudBackupScreen() {
        final FragmentActivity activity = getActivity();
        if (AppUtils.isContextAlive(getActivity())) {
            AnalyticsBundleFactory.reset();
            final Bundle bundle = new Bundle();
            bundle.putString("come_from", "cloud_backup");
            bundle.putString("screen_name", "my_design_screen");
            PurchaseUtility.getInstance().openPurchaseScreen(activity, bundle, new DialogAction(3));
        }
    }

    /**
     * Deletes currentDesign's row and reloads the list. process 0 is a plain user delete:
     * isSyncing is cleared and any failure shows failed_template. Any other value is a step inside
     * a Drive chain: success sets isSyncing so the reload keeps the dialog up, and failure ends
     * the chain quietly. Failure means no currentDesign, no stored id, a released dateHelper, or
     * deleteCard returning 0 or less.
     */
    public final void finishTemplateSync(int process) {
        if (currentDesign != null) {
            if (currentDesign.getReEdit_Id() != null && currentDesign.getReEdit_Id() != -1) {
                if (dateHelper != null) {
                    final int deletedCard = getDatabaseManager().deleteCard(currentDesign.getReEdit_Id());
                    if (deletedCard > 0) {
                        // Example: onGDA_SingleFileDeleteSuccess passes 1, so after a successful
                        // delete isSyncing is true, refreshDesignList leaves the dialog open, and
                        // the database-file search that follows runs under it.
                        if (process == 0) {
                            isSyncing = false;
                        } else {
                            isSyncing = true;
                        }
                        final ReEditCardDao databaseManager = getDatabaseManager();
                        final ArrayList<CardDesign> allMultiPageData = databaseManager.getAllMultiPageData();
                        refreshDesignList(allMultiPageData);
                    } else {
                        if (process == 0) {
                            if (AppUtils.isContextAlive(activity) && isAdded()) {
                                showMessage(activity.getString(R.string.failed_template));
                            }
                        } else {
                            isSyncing = false;
                            releaseReferencesOnRefresh();
                            AppUtils.dismissProcessDialog();
                        }
                    }
                } else {
                    if (process == 0) {
                        if (AppUtils.isContextAlive(activity) && isAdded()) {
                            showMessage(activity.getString(R.string.failed_template));
                        }
                    } else {
                        isSyncing = false;
                        releaseReferencesOnRefresh();
                        AppUtils.dismissProcessDialog();
                    }
                }
            } else {
                if (process == 0) {
                    if (AppUtils.isContextAlive(activity) && isAdded()) {
                        showMessage(activity.getString(R.string.failed_template));
                    }
                } else {
                    isSyncing = false;
                    releaseReferencesOnRefresh();
                    AppUtils.dismissProcessDialog();
                }
            }
        } else {
            if (process == 0) {
                if (AppUtils.isContextAlive(activity) && isAdded()) {
                    showMessage(activity.getString(R.string.failed_template));
                }
            } else {
                isSyncing = false;
                releaseReferencesOnRefresh();
                AppUtils.dismissProcessDialog();
            }
        }

    }

    /**
     * Starts the search for a Drive database file under query, with a progress dialog that matches
     * the flow. The three refresh searches show SYNC, the fresh and copy searches show UPLOADING,
     * the delete search shows DELETING, and other queries show none. process goes to DriveManager
     * unchanged, and onGDA_FileSearchResult handles the result.
     */
    public final void searchDatabaseFile(CopyRequestInfo query, int process) {
        isSyncing = true;
        switch (query) {
            case SEARCH_REFRESH_MY_DESIGN_DATABASE_FILE:
            case SEARCH_REFRESH_MY_DESIGN_DATABASE_FILE_2:
            case SEARCH_REFRESH_MY_DESIGN_DATABASE_FILE_3:
                AppUtils.showProcessDialog(activity, ProcessType.SYNC);
                break;
            case SEARCH_FRESH_CARD_MY_DESIGN_DATABASE_FILE:
            case SEARCH_COPY_CARD_MY_DESIGN_DATABASE_FILE:
                AppUtils.showProcessDialog(activity, ProcessType.UPLOADING);
                break;
            case SEARCH_DELETE_CARD_MY_DESIGN_DATABASE_FILE:
                AppUtils.showProcessDialog(activity, ProcessType.DELETING);
                break;
            default:
                break;
        }
        lastStep = "searchDatabaseFile() > searchSingleFileIntoGDrive()";
        DriveManager.getInstance().searchSingleFile(query, process);
    }

    /**
     * Ends the sync state before showing, so the error dialog never sits over a spinning progress
     * dialog. Any Throwable while building or showing it is only printed.
     */
    public final void showErrorDialog(String errorTitle, String errorMessage) {
        isSyncing = false;
        releaseReferencesOnRefresh();
        AppUtils.dismissProcessDialog();
        try {
            if (AppUtils.isContextAlive(activity) && isAdded() && !activity.isFinishing()) {
                ConfirmDialogFragment dialog = ConfirmDialogFragment.create(errorTitle, errorMessage, activity.getString(R.string.general_ok));
                dialog.dialogButtonListener = new DialogAction(2);
                Dialog optionDialog = dialog.show(activity);
                if (optionDialog != null) {
                    optionDialog.show();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Ends the sync state and asks the user to turn on Drive backup. mode goes to
     * BitmapDialogHandler together with this fragment: downloadSyncTemplateZip passes 2 and
     * uploadSyncTemplate passes 1. The dialog shows only when both activity and baseActivity are
     * alive and the fragment is added.
     */
    public final void showTurnOnBackupDialog(int mode) {
        isSyncing = false;
        releaseReferencesOnRefresh();
        AppUtils.dismissProcessDialog();
        if (AppUtils.isContextAlive(activity) && isAdded() && !activity.isFinishing()) {
            ConfirmDialogFragment dialog = ConfirmDialogFragment.create(activity.getString(R.string.turn_on_backup), activity.getString(R.string.turn_on_gda_backup_msg), activity.getString(R.string.turn_on_btn), activity.getString(R.string.cancel));
            dialog.dialogButtonListener = new BitmapDialogHandler(mode, 2, this);
            if (AppUtils.isContextAlive(baseActivity) && isAdded()) {
                Dialog optionDialog = dialog.show(baseActivity);
                if (optionDialog != null) {
                    optionDialog.show();
                }
            }


        }
    }

    /**
     * Shown when a template cannot be fetched: missing sync info, a failed zip download and an
     * unusable download path all end here. Unlike showErrorDialog it does not call
     * releaseReferencesOnRefresh, so pendingList and the tap guard stay as they are.
     */
    public final void showDeleteFailedDialog() {
        isSyncing = false;
        AppUtils.dismissProcessDialog();
        if (AppUtils.isContextAlive(activity) && isAdded() && !activity.isFinishing()) {
            ConfirmDialogFragment dialog = ConfirmDialogFragment.create(activity.getString(R.string.delete_template_title), activity.getString(R.string.failed_delete_template_sub_title), activity.getString(R.string.general_ok), "");
            dialog.dialogButtonListener = new TypedDelegate(this, 22);
            if (AppUtils.isContextAlive(baseActivity) && isAdded()) {
                Dialog optionDialog = dialog.show(baseActivity);
                if (optionDialog != null) {
                    optionDialog.show();
                }
            }

        }
    }

    /**
     * Shows message as a toast through the host activity. Nothing is shown once onDestroyView has
     * cleared recyclerView, or for a null or empty message. The host must be a
     * NEWBusinessCardMainActivity, or the cast throws.
     */
    public final void showMessage(String message) {
        if (recyclerView != null && AppUtils.isContextAlive(activity)) {
            if (message != null && !message.isEmpty()) {
                ((NEWBusinessCardMainActivity) activity).showToast(message);
            }
        }
    }

    /**
     * Backs up one design: gathers the local files its pages use, copies them into a Sync_Template
     * folder, zips that folder and uploads the zip, and onGDA_SingleFileUploadSuccess handles the
     * result under UPLOAD_FRESH_CARD_MY_DESIGN_SYNC_TEMPLATE_ZIP. Without Pro access or the
     * feature flag the paywall opens, without a signed-in account the turn-on-backup dialog opens
     * with mode 1, and without a network a message shows.
     */
    public final void uploadSyncTemplate(CardDesign cardDesign) {
        if (!AppSettings.getInstance().isPurchasedAdFree() && !FeatureFlags.getInstance().isEnabled()) {
            showCloudBackupScreen();
            return;
        }
        if (DriveManager.getInstance().loadLastSignedInAccount(activity)) {
            if (DriveManager.isNetworkConnected(activity)) {
                isSyncing = true;
                AppUtils.showProcessDialog(activity, ProcessType.UPLOADING);
                ArrayList<String> filePaths = new ArrayList<>();
                if (cardDesign != null && cardDesign.getJsonListObjArrayList() != null && cardDesign.getJsonListObjArrayList().size() > 0) {
                    for (JsonListObj jsonListObj : cardDesign.getJsonListObjArrayList()) {
                        if (jsonListObj != null) {
                            if (jsonListObj.getSampleImg() != null && jsonListObj.getSampleImg() != null && jsonListObj.getSampleImg().length() > 0) {
                                String sampleImg = jsonListObj.getSampleImg();
                                // Each path must pass both isLocalFile and isFileExists to be
                                // packed; the rest are left out without notice.
                                if (FileUtils.isLocalFile(sampleImg) && FileUtils.isFileExists(sampleImg)) {
                                    filePaths.add(sampleImg);
                                }
                            }
                            // The saved output file is packed only for export type 1.
                            if (cardDesign.getExportType() == 1 && jsonListObj.getSaveFilePath() != null
                                    && jsonListObj.getSaveFilePath().length() > 0) {
                                String saveFilePath = jsonListObj.getSaveFilePath();
                                if (FileUtils.isLocalFile(saveFilePath) && FileUtils.isFileExists(saveFilePath)) {
                                    filePaths.add(saveFilePath);
                                }
                            }
                            if (jsonListObj.getBackgroundJson() != null) {
                                if (jsonListObj.getBackgroundJson().getBackgroundImage() != null
                                        && jsonListObj.getBackgroundJson().getBackgroundImage().length() > 0) {
                                    String backgroundImage = jsonListObj.getBackgroundJson().getBackgroundImage();
                                    if (FileUtils.isLocalFile(backgroundImage) && FileUtils.isFileExists(backgroundImage)) {
                                        filePaths.add(backgroundImage);
                                    }
                                }
                                if (jsonListObj.getBackgroundJson().getBackgroundTexture() != null
                                        && jsonListObj.getBackgroundJson().getBackgroundTexture().length() > 0) {
                                    String backgroundTexture = jsonListObj.getBackgroundJson().getBackgroundTexture();
                                    // Textures that FileUtils.isBuiltInTexture accepts are not
                                    // packed; the same rule holds for border and text textures
                                    // below.
                                    if (FileUtils.isLocalFile(backgroundTexture) && FileUtils.isFileExists(backgroundTexture)
                                            && !FileUtils.isBuiltInTexture(backgroundTexture)) {
                                        filePaths.add(backgroundTexture);
                                    }
                                }
                                if (jsonListObj.getBackgroundJson().getBackgroundBorderTexture() != null
                                        && jsonListObj.getBackgroundJson().getBackgroundBorderTexture().length() > 0) {
                                    String backgroundBorderTexture = jsonListObj.getBackgroundJson().getBackgroundBorderTexture();
                                    if (FileUtils.isLocalFile(backgroundBorderTexture) && FileUtils.isFileExists(backgroundBorderTexture)
                                            && !FileUtils.isBuiltInTexture(backgroundBorderTexture)) {
                                        filePaths.add(backgroundBorderTexture);
                                    }
                                }
                            }
                            if (jsonListObj.getFrameJson() != null && jsonListObj.getFrameJson().getFrameImage() != null
                                    && jsonListObj.getFrameJson().getFrameImage().length() > 0) {
                                String frameImage = jsonListObj.getFrameJson().getFrameImage();
                                if (FileUtils.isLocalFile(frameImage) && FileUtils.isFileExists(frameImage)) {
                                    filePaths.add(frameImage);
                                }
                            }
                            if (jsonListObj.getStickerJson() != null && jsonListObj.getStickerJson().size() > 0) {
                                for (LogoSticker sticker : jsonListObj.getStickerJson()) {
                                    if (sticker != null && sticker.getStickerImage() != null && !sticker.getStickerImage().isEmpty()) {
                                        String stickerImage = sticker.getStickerImage();
                                        // Asset stickers are copied to local storage before being packed
                                        if (stickerImage.startsWith("file:///android_asset/") && AppUtils.isContextAlive(activity)
                                                && fileManager != null) {
                                            String rootFolder = "/" + BusinessCardApplication.LINK_ROOT_FOLDER;
                                            String stickerDir = fileManager.getAppDirectory() + rootFolder;
                                            fileManager.mkdirs(stickerDir);
                                            // The copy lands in the LINK_ROOT_FOLDER folder of the
                                            // app directory under the asset's file name, and from
                                            // here on the sticker path is the copy's file URI.
                                            String targetPath = stickerDir + "/" + FileUtils.getFileName(stickerImage);
                                            FileUtils.copyAsset(activity, stickerImage, targetPath);
                                            stickerImage = FileUtils.toFileUri(targetPath);
                                        }
                                        if (FileUtils.isFileExists(stickerImage) && FileUtils.isLocalFile(stickerImage)) {
                                            filePaths.add(stickerImage);
                                        }
                                    }
                                    if (sticker != null && sticker.getMaskImage() != null && !sticker.getMaskImage().isEmpty()) {
                                        String maskImage = sticker.getMaskImage();
                                        if (FileUtils.isFileExists(maskImage) && FileUtils.isLocalFile(maskImage)) {
                                            filePaths.add(maskImage);
                                        }
                                    }
                                }
                            }
                            if (jsonListObj.getTextJson() != null && jsonListObj.getTextJson().size() > 0) {
                                for (TextStickerData text : jsonListObj.getTextJson()) {
                                    if (text != null && text.getTextureImage() != null && !text.getTextureImage().isEmpty()) {
                                        String textureImage = text.getTextureImage();
                                        if (FileUtils.isFileExists(textureImage) && FileUtils.isLocalFile(textureImage)
                                                && !FileUtils.isBuiltInTexture(textureImage)) {
                                            filePaths.add(textureImage);
                                        }
                                    }
                                    if (text != null && text.getBgImage() != null && !text.getBgImage().isEmpty()) {
                                        String bgImage = text.getBgImage();
                                        if (FileUtils.isFileExists(bgImage) && FileUtils.isLocalFile(bgImage)) {
                                            filePaths.add(bgImage);
                                        }
                                    }
                                    if (text != null && text.getBgTextureImage() != null
                                            && !text.getBgTextureImage().isEmpty()) {
                                        String bgTextureImage = text.getBgTextureImage();
                                        if (FileUtils.isFileExists(bgTextureImage) && FileUtils.isLocalFile(bgTextureImage)
                                                && !FileUtils.isBuiltInTexture(bgTextureImage)) {
                                            filePaths.add(bgTextureImage);
                                        }
                                    }
                                    if (text != null && text.getMaskImage() != null && !text.getMaskImage().isEmpty()) {
                                        String maskImage = text.getMaskImage();
                                        if (FileUtils.isFileExists(maskImage) && FileUtils.isLocalFile(maskImage)) {
                                            filePaths.add(maskImage);
                                        }
                                    }
                                    // Only font names that contain the fixed digit string or
                                    // GoogleDriveData are packed; any other font name is skipped,
                                    // even when it points at a local file.
                                    if (text != null && text.getFontName() != null && !text.getFontName().isEmpty()
                                            && (text.getFontName().contains(String.valueOf(22071995))
                                            || text.getFontName().contains("GoogleDriveData"))) {
                                        String fontName = text.getFontName();
                                        if (FileUtils.isFileExists(fontName) && FileUtils.isLocalFile(fontName)) {
                                            filePaths.add(fontName);
                                        }
                                    }
                                }
                            }
                            if (jsonListObj.getImageStickerJson() != null && jsonListObj.getImageStickerJson().size() > 0) {
                                for (ImageStickerData imageSticker : jsonListObj.getImageStickerJson()) {
                                    if (imageSticker != null && imageSticker.getImageStickerImage() != null
                                            && !imageSticker.getImageStickerImage().isEmpty()) {
                                        String imageStickerImage = imageSticker.getImageStickerImage();
                                        if (FileUtils.isFileExists(imageStickerImage) && FileUtils.isLocalFile(imageStickerImage)) {
                                            filePaths.add(imageStickerImage);
                                        }
                                    }
                                }
                            }
                            if (jsonListObj.getPictogramStickerJson() != null && jsonListObj.getPictogramStickerJson().size() > 0) {
                                for (PictogramSticker pictogram : jsonListObj.getPictogramStickerJson()) {
                                    if (pictogram != null && pictogram.getIconImage() != null && !pictogram.getIconImage().isEmpty()) {
                                        String iconImage = pictogram.getIconImage();
                                        if (FileUtils.isFileExists(iconImage) && FileUtils.isLocalFile(iconImage)) {
                                            filePaths.add(iconImage);
                                        }
                                    }
                                }
                            }
                            if (jsonListObj.getFrameImageStickerJson() != null && jsonListObj.getFrameImageStickerJson().size() > 0) {
                                for (FrameImageSticker frameSticker : jsonListObj.getFrameImageStickerJson()) {
                                    if (frameSticker != null && frameSticker.getStickerImage() != null && !frameSticker.getStickerImage().isEmpty()) {
                                        String stickerImage = frameSticker.getStickerImage();
                                        if (FileUtils.isFileExists(stickerImage) && FileUtils.isLocalFile(stickerImage)) {
                                            filePaths.add(stickerImage);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                ArrayList<String> uploadPaths = new ArrayList<>(filePaths);
                if (uploadPaths.size() > 0) {
                    Arrays.toString(uploadPaths.toArray());
                    String syncTemplateDir = getFileManager().getAppDirectory() + File.separator + "Sync_Template";
                    // An earlier staging folder is removed first, so files from a previous backup
                    // are not zipped with this one.
                    if (getFileManager().exists(syncTemplateDir)) {
                        getFileManager().deleteDirectory(syncTemplateDir);
                    }
                    Boolean created = getFileManager().mkdirs(syncTemplateDir);
                    Pair<Boolean, String> pair = new Pair<>(created, syncTemplateDir);
                    // A failed mkdirs ends the flow with the failure snackbar and no upload.
                    if (pair.first) {
                        String second = pair.second;
                        if (second != null && second.length() > 0) {
                            int size = uploadPaths.size();
                            String syncFolder = pair.second;
                            int copiedCount = 0;
                            // Each path is copied under its own file name into the staging folder,
                            // and the count grows only for copies that copyFile reports as done.
                            for (String path : uploadPaths) {
                                if (path != null && !path.isEmpty()) {
                                    FileStorage storage = getFileManager();
                                    String absolutePath = FileUtils.toFile(path).getAbsolutePath();
                                    String targetPath = syncFolder + File.separator + FileUtils.getFileName(path);
                                    if (storage.copyFile(absolutePath, targetPath)) {
                                        copiedCount++;
                                    }
                                }
                            }
                            // All or nothing: for example, 5 collected paths of which 4 copy give
                            // copiedCount 4 against size 5, so the snackbar shows and nothing is
                            // zipped or uploaded.
                            if (copiedCount == size) {
                                // The name has no extension. zipPath adds ".zip" and sits directly
                                // in the app directory, outside the staging folder being zipped.
                                zipName = "Zip_file_" + System.currentTimeMillis();
                                zipPath = getFileManager().getAppDirectory() + File.separator + zipName + ".zip";
                                File syncFolderFile = new File(syncFolder);
                                String targetZip = zipPath;
                                ZipHelper.zipDirectory(syncFolderFile, new File(targetZip), new DialogAction(1));
                                // The staging folder is deleted only when FileUtils.isLocalFile
                                // accepts zipPath.
                                if (FileUtils.isLocalFile(zipPath)) {
                                    getFileManager().deleteDirectory(syncFolder);
                                }
                                lastStep = "uploadTemplateZipStep1() > uploadSingleFile()";
                                DriveManager.getInstance().uploadSingleFile2(zipPath, CopyRequestInfo.UPLOAD_FRESH_CARD_MY_DESIGN_SYNC_TEMPLATE_ZIP);
                                return;
                            }
                            AppUtils.dismissProcessDialog();
                            if (AppUtils.isContextAlive(activity) && isAdded()) {
                                AppUtils.showSnackbar(activity, recyclerView, activity.getString(R.string.err_gda_failed), 0);
                            }
                            return;
                        }
                    }
                    AppUtils.dismissProcessDialog();
                    if (AppUtils.isContextAlive(activity) && isAdded()) {
                        AppUtils.showSnackbar(activity, recyclerView, activity.getString(R.string.err_gda_failed), 0);
                    }
                } else {
                    // No collectable files means nothing to back up, so the flow stops with the
                    // failure snackbar.
                    AppUtils.dismissProcessDialog();
                    if (AppUtils.isContextAlive(activity) && isAdded()) {
                        AppUtils.showSnackbar(activity, recyclerView, activity.getString(R.string.err_gda_failed), 0);
                    }
                }
            } else if (AppUtils.isContextAlive(activity) && isAdded()) {
                showMessage(activity.getString(R.string.no_internet_connection));
            }
        } else {
            showTurnOnBackupDialog(1);
        }
    }

    /**
     * Reloads the list, marks generation 2 as synced and starts the generation-3 search. Unlike
     * markDatabase1Synced it is an instance method and reloads first; that reload closes the
     * dialog only if isSyncing is false at that moment.
     */
    public final void markDatabase2Synced() {
        final ArrayList<CardDesign> designList = getDatabaseManager().getAllMultiPageData();
        refreshDesignList(designList);
        AppSettings appSettings = AppSettings.getInstance();
        ((SharedPreferences.Editor) appSettings.editor).putBoolean("is_google_drive_db_2_sync", true);
        ((SharedPreferences.Editor) appSettings.editor).commit();
        final DriveManager driveManager = DriveManager.getInstance();
        driveManager.searchSingleFile(CopyRequestInfo.SEARCH_REFRESH_MY_DESIGN_DATABASE_FILE_3, 3);
    }

    /**
     * Writes the sync status of cardDesign's row only while dateHelper is non-null and the row
     * still exists in the provider under its id column; a null id or -1 writes nothing.
     */
    public final void updateReEditSyncStatus(boolean status, CardDesign cardDesign) {
        if (dateHelper != null && BusinessCardContentProvider.CONTENT_URI != null && cardDesign != null
                && cardDesign.getReEdit_Id() != null && cardDesign.getReEdit_Id() != -1) {
            if (ResultHelper.rowExists(cardDesign.getReEdit_Id(), dateHelper, BusinessCardContentProvider.CONTENT_URI, "id")) {
                getDatabaseManager().updateSyncStatus(cardDesign.getReEdit_Id(), status);
            }
        }

    }

    /**
     * Called when the generation-1 file is not found on Drive. A design whose sync uniqueId ends
     * in neither _v2 nor _v3 has its sync status reset when its zip is present locally, or when
     * the zip is absent but the design was synced from this device; a design from another device
     * with no local zip keeps its status. The list reloads after any reset and the generation-2
     * search starts. With designItems empty, nothing runs, not even that search.
     */
    public final void cleanupLegacyTemplates() {
        final ArrayList<Integer> orphanIDs = new ArrayList<>();
        if (designItems != null && designItems.size() > 0) {
            designItems.size();
            for (CardDesign design : designItems) {
                if (design != null) {
                    DriveDataInformation syncInfo = design.getSyncTemplateInfo();
                    // Example: uniqueId "abc_v2" or "abc_v3" is skipped here, while "abc" is
                    // treated as generation 1.
                    if (syncInfo != null && !syncInfo.getUniqueId().endsWith("_v2") && !syncInfo.getUniqueId().endsWith("_v3")) {
                        String zipFilePath = googleDriveDir + File.separator + FileUtils.getSafeFileName(syncInfo.getZipName());
                        if (getFileManager().exists(zipFilePath)) {
                            if (design.getReEdit_Id() != null) {
                                orphanIDs.add(design.getReEdit_Id());
                            }
                        } else if (design.getSyncTemplateFromSameDevice() && design.getReEdit_Id() != null) {
                            orphanIDs.add(design.getReEdit_Id());
                        }
                    }
                }
            }
            if (orphanIDs.size() > 0 && BusinessCardContentProvider.CONTENT_URI != null) {
                getDatabaseManager().resetSyncStatuses(orphanIDs);
                final ArrayList<CardDesign> designList = getDatabaseManager().getAllMultiPageData();
                refreshDesignList(designList);
            }
            DriveManager.getInstance().searchSingleFile(CopyRequestInfo.SEARCH_REFRESH_MY_DESIGN_DATABASE_FILE_2, 2);
        }
    }

    /**
     * Same selection as cleanupLegacyTemplates, but for uniqueIds ending in _v2. It runs when the
     * generation-2 file is not found and then starts the generation-3 search.
     */
    public final void cleanupVersion2Templates() {
        final ArrayList<Integer> orphanIDs = new ArrayList<>();
        if (designItems != null && designItems.size() > 0) {
            designItems.size();
            for (CardDesign design : designItems) {
                if (design != null) {
                    DriveDataInformation syncInfo = design.getSyncTemplateInfo();
                    if (syncInfo != null && syncInfo.getUniqueId().endsWith("_v2")) {
                        String zipFilePath = googleDriveDir + File.separator + FileUtils.getSafeFileName(syncInfo.getZipName());
                        if (getFileManager().exists(zipFilePath)) {
                            if (design.getReEdit_Id() != null) {
                                orphanIDs.add(design.getReEdit_Id());
                            }
                        } else if (design.getSyncTemplateFromSameDevice() && design.getReEdit_Id() != null) {
                            orphanIDs.add(design.getReEdit_Id());
                        }
                    }
                }
            }
            if (orphanIDs.size() > 0 && BusinessCardContentProvider.CONTENT_URI != null) {
                getDatabaseManager().resetSyncStatuses(orphanIDs);
                final ArrayList<CardDesign> designList = getDatabaseManager().getAllMultiPageData();
                refreshDesignList(designList);
            }
            final DriveManager driveManager = DriveManager.getInstance();
            driveManager.searchSingleFile(CopyRequestInfo.SEARCH_REFRESH_MY_DESIGN_DATABASE_FILE_3, 3);
        }
    }

    /**
     * Last cleanup, for uniqueIds ending in _v3. The list is reloaded through
     * refreshDesignsAfterSync only when at least one status was reset, and no further search
     * follows.
     */
    public final void cleanupVersion3Templates() {
        final ArrayList<Integer> orphanIDs = new ArrayList<>();
        if (designItems != null && designItems.size() > 0) {
            for (CardDesign design : designItems) {
                if (design != null) {
                    DriveDataInformation syncInfo = design.getSyncTemplateInfo();
                    if (syncInfo != null && syncInfo.getUniqueId().endsWith("_v3")) {
                        String zipFilePath = googleDriveDir + File.separator + FileUtils.getSafeFileName(syncInfo.getZipName());
                        if (getFileManager().exists(zipFilePath)) {
                            if (design.getReEdit_Id() != null) {
                                orphanIDs.add(design.getReEdit_Id());
                            }
                        } else if (design.getSyncTemplateFromSameDevice() && design.getReEdit_Id() != null) {
                            orphanIDs.add(design.getReEdit_Id());
                        }
                    }
                }
            }
            if (orphanIDs.size() > 0 && BusinessCardContentProvider.CONTENT_URI != null) {
                getDatabaseManager().resetSyncStatuses(orphanIDs);
                refreshDesignsAfterSync();
            }
        }
    }

    /**
     * Uploads the device database to Drive: rows from getUnsyncedData are written as JSON to
     * databasePath, and that file is uploaded under the same query, whose success
     * onGDA_SingleFileUploadSuccess handles. The progress dialog shows UPLOADING for fresh and
     * copy and DELETING for delete. A failed write or empty JSON ends the sync state without a
     * message.
     */
    public final void uploadDatabaseFile2(CopyRequestInfo query) {

        String response = "";
        isSyncing = true;
        switch (query) {
            case UPLOAD_FRESH_CARD_MY_DESIGN_DATABASE_FILE:
            case UPLOAD_COPY_CARD_MY_DESIGN_DATABASE_FILE:
                AppUtils.showProcessDialog(activity, ProcessType.UPLOADING);
                break;
            case UPLOAD_DELETE_CARD_MY_DESIGN_DATABASE_FILE:
                AppUtils.showProcessDialog(activity, ProcessType.DELETING);
                break;
            default:
                break;
        }
        // The row count is not checked, so an empty row list is still written and uploaded.
        DatabaseJsonList dbModel = getDatabaseManager().getUnsyncedData();
        dbModel.getDatabaseToJsonArrayList().size();
        response = getGson().toJson(dbModel, DatabaseJsonList.class);
        if (response != null && !response.isEmpty()) {
            boolean status = FileUtils.writeTextFile(response, databasePath);
            if (status) {
                lastStep = "uploadDatabaseFile() > uploadSingleFile()";
                DriveManager.getInstance().uploadSingleFile2(databasePath, query);
            } else {
                isSyncing = false;
                AppUtils.dismissProcessDialog();
            }
        } else {
            isSyncing = false;
            AppUtils.dismissProcessDialog();
        }
    }

    /**
     * With shouldGotoEdit set, opens the editor for currentDesign; otherwise it downloads the
     * template zip first. is_free_template comes from the pages: each non-null isFree is taken in
     * order and the loop stops at the first 0. So pages 1, 0, 1 give 0, pages 1, 1 give 1, and
     * pages without the value give -1. An offline design (isOffline 1) opens with is_offline 1 and
     * its id, or -1 when the id is null; other designs open with their id, or -1 when it is null
     * or -1.
     */
    public final void gotoEditScreen() {
        if (shouldGotoEdit) {
            int reEditId = -1;
            int isFreeTemplate = -1;
            for (final JsonListObj tempObj : currentDesign.getJsonListObjArrayList()) {
                if (tempObj == null || tempObj.getIsFree() == null) {
                    continue;
                }
                isFreeTemplate = tempObj.getIsFree();
                if (isFreeTemplate == 0) {
                    break;
                }
            }
            if (currentDesign != null) {
                if (currentDesign.getIsOffline() == 1) {
                    getGson().toJson(currentDesign, CardDesign.class);
                    gotoEditActivity(1, currentDesign.getReEdit_Id() != null ? currentDesign.getReEdit_Id() : reEditId, isFreeTemplate);
                    return;
                }
                if (currentDesign.getReEdit_Id() != null && currentDesign.getReEdit_Id() != -1) {
                    getGson().toJson(currentDesign, CardDesign.class);
                    gotoEditActivity(0, currentDesign.getReEdit_Id(), isFreeTemplate);
                    return;
                }
                gotoEditActivity(0, -1, isFreeTemplate);
            }
            return;
        }
        downloadSyncTemplateZip();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        activity = baseActivity;
        if (AppUtils.isContextAlive(activity) && activity != null) {
            DriveManager driveManager = DriveManager.getInstance();
            driveManager.initClient(activity);
            lastStep = "onAttach() > initGoogleLoginHelper()";
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cardDataStore = new ImageLoader(activity);
        dateHelper = new TimestampFormatter(activity);
        analyticsHelper = AnalyticsManager.getInstance();
        DriveManager driveManager = DriveManager.getInstance();
        getClass().toString();
        driveManager.callback = this;
        final Gson gson = getGson();
        final ReEditCardDao databaseManager = getDatabaseManager();
        handler = new Handler();
        refreshRunnable = new DispatchRunnable(this, 2);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_mydesign_img_list, container, false);
        recyclerView = rootView.findViewById(R.id.listAllImgByCat);
        emptyView = rootView.findViewById(R.id.emptyView);
        return rootView;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        releaseReferences();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        isSyncing = false;
        if (recyclerView != null) {
            recyclerView.setAdapter(null);
            recyclerView.removeAllViews();
            recyclerView = null;
        }
        if (emptyView != null) {
            emptyView.removeAllViews();
            emptyView = null;
        }
        if (adapter != null) {
            adapter.driveHelper = null;
            adapter = null;
        }
        if (currentDesign != null) {
            currentDesign = null;
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        releaseReferences();
    }

    @Override
    public final void onErrorWithException(final Exception e, final CopyRequestInfo query, final CopyFileParams step, String message, boolean signedIn) {
        if (!isAdded() && !AppUtils.isContextAlive(activity))
            return;
        isSyncing = false;
        releaseReferencesOnRefresh();
        AppUtils.dismissProcessDialog();
        String stepFallback = "Current query type not found!!";
        String queryFallback = "Not find current process name !!";
        if (e != null) {
            // These errors return before the per-query switch, so a failed template delete here
            // does not fall back to the local delete.
            if (e instanceof UserRecoverableAuthException || e instanceof UserRecoverableAuthIOException) {
                final DriveManager driveManager = DriveManager.getInstance();
                driveManager.clearSignIn(activity);
                if (adapter != null) {
                    try {
                        if (designItems != null && !designItems.isEmpty()) {
                            // Position 0 is the null slot of designItems, and only that item is
                            // redrawn.
                            adapter.notifyItemChanged(0);
                        }
                    } catch (Throwable th) {
                        th.printStackTrace();
                    }
                }
                showMessage(getString(R.string.err_gda_failed_design_screen));
                return;
            } else if (e instanceof ApiException) {
                lastStep = "onErrorWithException() >  ApiException ";
                e.printStackTrace();
                if (AppUtils.isContextAlive(activity) && isAdded()) {
                    showMessage(activity.getString(R.string.err_msg_login_failed));
                }
                String log = AppUtils.buildExceptionLog(activity, lastStep,
                        query != null ? query.toString() : queryFallback,
                        step != null ? step.toString() : stepFallback, message, e, signedIn);
                if (FirebaseCrashlytics.getInstance() != null) {
                    BundleUtils.logToCrashlytics(log, FirebaseCrashlytics.getInstance());
                }
                return;
            } else {
                lastStep = "onErrorWithException() > Other Exception Found";
                final String log = AppUtils.buildExceptionLog(activity, "onErrorWithException() > Other Exception Found",
                        query != null ? query.toString() : queryFallback,
                        step != null ? step.toString() : stepFallback, message, e, signedIn);
                if (FirebaseCrashlytics.getInstance() != null) {
                    BundleUtils.logToCrashlytics(log, FirebaseCrashlytics.getInstance());
                }
            }
        } else {
            lastStep = "onErrorWithException() > No Exception Found";
            final String errorLog = AppUtils.buildExceptionLog(activity, "onErrorWithException() > No Exception Found",
                    query != null ? query.toString() : queryFallback,
                    step != null ? step.toString() : stepFallback, message, null, signedIn);
            if (FirebaseCrashlytics.getInstance() != null) {
                BundleUtils.logToCrashlytics(errorLog, FirebaseCrashlytics.getInstance());
            }
        }
        // Per query: connection, timeout, SSL and unknown-host exceptions show the no-internet
        // message, and anything else shows the general Drive failure; some groups then add a local
        // step.
        if (query != null && AppUtils.isContextAlive(activity)) {
            switch (query) {
                // A failed refresh step only shows the message; the chain stops here and the
                // generation flags stay as they were.
                case SEARCH_REFRESH_MY_DESIGN_DATABASE_FILE:
                case SEARCH_REFRESH_MY_DESIGN_DATABASE_FILE_2:
                case SEARCH_REFRESH_MY_DESIGN_DATABASE_FILE_3:
                case PERFORM_MY_DESIGN_REFRESH:
                case DOWNLOAD_REFRESH_MY_DESIGN_DATABASE_FILE:
                case DOWNLOAD_REFRESH_MY_DESIGN_DATABASE_FILE_2:
                case DOWNLOAD_REFRESH_MY_DESIGN_DATABASE_FILE_3:
                    if (e != null) {
                        if (e instanceof ConnectException || e instanceof SocketTimeoutException ||
                                e instanceof SSLException || e instanceof UnknownHostException) {
                            if (AppUtils.isContextAlive(activity) && isAdded()) {
                                showMessage(activity.getString(R.string.no_internet_connection));
                            }
                        } else {
                            if (AppUtils.isContextAlive(activity) && isAdded()) {
                                showMessage(activity.getString(R.string.err_gda_failed));
                            }
                        }
                    } else {
                        if (AppUtils.isContextAlive(activity) && isAdded()) {
                            showMessage(activity.getString(R.string.err_gda_failed));
                        }
                    }
                    break;
                case SEARCH_FRESH_CARD_MY_DESIGN_DATABASE_FILE:
                case UPLOAD_FRESH_CARD_MY_DESIGN_SYNC_TEMPLATE_ZIP:
                case UPLOAD_FRESH_CARD_MY_DESIGN_DATABASE_FILE:
                case DELETE_FRESH_CARD_MY_DESIGN_DATABASE_FILE:
                    // A failed backup marks the design's row as not synced and ends the chain with
                    // a list reload.
                    updateReEditSyncStatus(false, currentDesign);
                    if (e != null) {
                        if (e instanceof ConnectException || e instanceof SocketTimeoutException ||
                                e instanceof SSLException || e instanceof UnknownHostException) {
                            if (AppUtils.isContextAlive(activity) && isAdded()) {
                                showMessage(activity.getString(R.string.no_internet_connection));
                            }
                        } else {
                            if (AppUtils.isContextAlive(activity) && isAdded()) {
                                showMessage(activity.getString(R.string.err_gda_failed));
                            }
                        }
                    } else {
                        if (AppUtils.isContextAlive(activity) && isAdded()) {
                            showMessage(activity.getString(R.string.err_gda_failed));
                        }
                    }
                    refreshDesignsAfterSync();
                    break;
                // A failed database step of the duplicate flow only shows the message; the local
                // duplicate already exists at this point.
                case SEARCH_COPY_CARD_MY_DESIGN_DATABASE_FILE:
                case UPLOAD_COPY_CARD_MY_DESIGN_DATABASE_FILE:
                case DELETE_COPY_CARD_MY_DESIGN_DATABASE_FILE:
                    if (e != null) {
                        if (e instanceof ConnectException || e instanceof SocketTimeoutException ||
                                e instanceof SSLException || e instanceof UnknownHostException) {
                            if (AppUtils.isContextAlive(activity) && isAdded()) {
                                showMessage(activity.getString(R.string.no_internet_connection));
                            }
                        } else {
                            if (AppUtils.isContextAlive(activity) && isAdded()) {
                                showMessage(activity.getString(R.string.err_gda_failed));
                            }
                        }
                    } else {
                        if (AppUtils.isContextAlive(activity) && isAdded()) {
                            showMessage(activity.getString(R.string.err_gda_failed));
                        }
                    }
                    break;
                case SEARCH_DELETE_CARD_MY_DESIGN_DATABASE_FILE:
                case DELETE_DELETE_CARD_MY_DESIGN_TEMPLATE_ZIP:
                case DELETE_DELETE_CARD_MY_DESIGN_DATABASE_FILE:
                case UPLOAD_DELETE_CARD_MY_DESIGN_DATABASE_FILE:
                    if (e != null) {
                        if (e instanceof ConnectException || e instanceof SocketTimeoutException ||
                                e instanceof SSLException || e instanceof UnknownHostException) {
                            if (AppUtils.isContextAlive(activity) && isAdded()) {
                                showMessage(activity.getString(R.string.no_internet_connection));
                            }
                        } else {
                            if (AppUtils.isContextAlive(activity) && isAdded()) {
                                showMessage(activity.getString(R.string.err_gda_failed));
                            }
                        }
                    } else {
                        if (AppUtils.isContextAlive(activity) && isAdded()) {
                            showMessage(activity.getString(R.string.err_gda_failed));
                        }
                    }
                    // A failed Drive delete still deletes the local row through
                    // finishTemplateSync(0).
                    finishTemplateSync(0);
                    break;
                case DOWNLOAD_MY_DESIGN_SYNC_TEMPLATE_ZIP:
                    if (e != null) {
                        e.printStackTrace();
                        if (e instanceof ConnectException || e instanceof SocketTimeoutException ||
                                e instanceof SSLException || e instanceof UnknownHostException) {
                            if (AppUtils.isContextAlive(activity) && isAdded()) {
                                showMessage(activity.getString(R.string.no_internet_connection));
                            }
                        } else {
                            // A zip download failure that is not a network error ends in the
                            // delete-failed dialog instead of a toast.
                            showDeleteFailedDialog();
                        }
                    } else {
                        showDeleteFailedDialog();
                    }
                    break;
                case COPY_CARD_MY_DESIGN_TEMPLATE_ZIP:
                    if (e != null) {
                        if (e instanceof ConnectException || e instanceof SocketTimeoutException ||
                                e instanceof SSLException || e instanceof UnknownHostException) {
                            if (AppUtils.isContextAlive(activity) && isAdded()) {
                                showMessage(activity.getString(R.string.no_internet_connection));
                            }
                        } else {
                            if (AppUtils.isContextAlive(activity) && isAdded()) {
                                showMessage(activity.getString(R.string.err_gda_failed));
                            }
                        }
                    } else {
                        if (AppUtils.isContextAlive(activity) && isAdded()) {
                            showMessage(activity.getString(R.string.err_gda_failed));
                        }
                    }
                    // A failed Drive copy still makes the local duplicate.
                    addDuplicatedTemplate();
                    break;
                default:
                    if (AppUtils.isContextAlive(activity) && isAdded()) {
                        showMessage(activity.getString(R.string.err_gda_failed));
                    }
                    break;
            }
        }
    }

    @Override
    public final void onGDA_FileSearchResult(com.google.api.services.drive.model.File file, Boolean found, CopyRequestInfo query) {
        isSyncing = false;
        String databaseFile;
        switch (query) {
            case SEARCH_REFRESH_MY_DESIGN_DATABASE_FILE:
                if (file != null && found) {
                    if (file.getId() != null && !file.getId().isEmpty()) {
                        String id = file.getId();
                        databaseFile = getDatabaseFilePath(1);
                        isSyncing = true;
                        AppUtils.showProcessDialog(activity, ProcessType.SYNC);
                        lastStep = "onGDA_FileSearchResult() > downloadSingleFile()";
                        DriveManager.getInstance().downloadSingleFile2(databaseFile, id, CopyRequestInfo.DOWNLOAD_REFRESH_MY_DESIGN_DATABASE_FILE);
                    } else {
                        // A found file without an id is treated like no file: generation 1 is
                        // marked synced and the legacy cleanup runs.
                        AppSettings appSettings = AppSettings.getInstance();
                        ((SharedPreferences.Editor) appSettings.editor).putBoolean("is_google_drive_db_1_sync", true);
                        ((SharedPreferences.Editor) appSettings.editor).commit();
                        cleanupLegacyTemplates();
                    }
                } else {
                    AppSettings appSettings = AppSettings.getInstance();
                    ((SharedPreferences.Editor) appSettings.editor).putBoolean("is_google_drive_db_1_sync", true);
                    ((SharedPreferences.Editor) appSettings.editor).commit();
                    cleanupLegacyTemplates();
                }
                break;
            case SEARCH_REFRESH_MY_DESIGN_DATABASE_FILE_2:
                if (file != null && found) {
                    if (file.getId() != null && !file.getId().isEmpty()) {
                        String id = file.getId();
                        AppSettings.getInstance().isGoogleDriveDb1Synced();
                        databaseFile = getDatabaseFilePath(2);
                        isSyncing = true;
                        AppUtils.showProcessDialog(activity, ProcessType.SYNC);
                        lastStep = "onGDA_FileSearchResult() > downloadSingleFile()";
                        DriveManager.getInstance().downloadSingleFile2(databaseFile, id, CopyRequestInfo.DOWNLOAD_REFRESH_MY_DESIGN_DATABASE_FILE_2);
                    } else {
                        AppSettings appSettings = AppSettings.getInstance();
                        ((SharedPreferences.Editor) appSettings.editor).putBoolean("is_google_drive_db_2_sync", true);
                        ((SharedPreferences.Editor) appSettings.editor).commit();
                        cleanupVersion2Templates();
                    }
                } else {
                    AppSettings appSettings = AppSettings.getInstance();
                    ((SharedPreferences.Editor) appSettings.editor).putBoolean("is_google_drive_db_2_sync", true);
                    ((SharedPreferences.Editor) appSettings.editor).commit();
                    cleanupVersion2Templates();
                }
                break;
            case SEARCH_REFRESH_MY_DESIGN_DATABASE_FILE_3:
                if (file != null && found) {
                    if (file.getId() != null && !file.getId().isEmpty()) {
                        String id = file.getId();
                        AppSettings.getInstance().isGoogleDriveDb1Synced();
                        databaseFile = getDatabaseFilePath(3);
                        isSyncing = true;
                        AppUtils.showProcessDialog(activity, ProcessType.SYNC);
                        lastStep = "onGDA_FileSearchResult() > downloadSingleFile()";
                        DriveManager.getInstance().downloadSingleFile2(databaseFile, id, CopyRequestInfo.DOWNLOAD_REFRESH_MY_DESIGN_DATABASE_FILE_3);
                    } else {
                        // A missing generation-3 file ends the refresh: the dialog closes and
                        // success shows before cleanupVersion3Templates runs.
                        isSyncing = false;
                        AppUtils.dismissProcessDialog();
                        if (AppUtils.isContextAlive(activity) && isAdded()) {
                            AppUtils.showSnackbar(activity, recyclerView, activity.getString(R.string.sync_success_msg), 1);
                        }
                        cleanupVersion3Templates();
                    }
                } else {
                    isSyncing = false;
                    AppUtils.dismissProcessDialog();
                    if (AppUtils.isContextAlive(activity) && isAdded()) {
                        AppUtils.showSnackbar(activity, recyclerView, activity.getString(R.string.sync_success_msg), 1);
                    }
                    cleanupVersion3Templates();
                }
                break;
            case SEARCH_FRESH_CARD_MY_DESIGN_DATABASE_FILE:
                if (file != null && found) {
                    if (file.getId() != null && file.getId().length() > 0) {
                        String id = file.getId();
                        isSyncing = true;
                        AppUtils.showProcessDialog(activity, ProcessType.UPLOADING);
                        lastStep = "onGDA_FileSearchResult() > deleteSingleFile()";
                        DriveManager.getInstance().deleteSingleFile2(id, CopyRequestInfo.DELETE_FRESH_CARD_MY_DESIGN_DATABASE_FILE);
                    } else {
                        // With no usable id there is nothing to replace, so the upload starts
                        // straight away under the matching UPLOAD query.
                        uploadDatabaseFile2(CopyRequestInfo.UPLOAD_FRESH_CARD_MY_DESIGN_DATABASE_FILE);
                    }
                } else {
                    uploadDatabaseFile2(CopyRequestInfo.UPLOAD_FRESH_CARD_MY_DESIGN_DATABASE_FILE);
                }
                break;
            case SEARCH_COPY_CARD_MY_DESIGN_DATABASE_FILE:
                if (file != null && found) {
                    if (file.getId() != null && !file.getId().isEmpty()) {
                        String id = file.getId();
                        isSyncing = true;
                        AppUtils.showProcessDialog(activity, ProcessType.UPLOADING);
                        lastStep = "onGDA_FileSearchResult() > deleteSingleFile()";
                        DriveManager.getInstance().deleteSingleFile2(id, CopyRequestInfo.DELETE_COPY_CARD_MY_DESIGN_DATABASE_FILE);
                    } else {
                        uploadDatabaseFile2(CopyRequestInfo.UPLOAD_COPY_CARD_MY_DESIGN_DATABASE_FILE);
                    }
                } else {
                    uploadDatabaseFile2(CopyRequestInfo.UPLOAD_COPY_CARD_MY_DESIGN_DATABASE_FILE);
                }
                break;

            case SEARCH_DELETE_CARD_MY_DESIGN_DATABASE_FILE:
                if (file != null && found) {
                    if (file.getId() != null && !file.getId().isEmpty()) {
                        String id = file.getId();
                        isSyncing = true;
                        AppUtils.showProcessDialog(activity, ProcessType.DELETING);
                        lastStep = "onGDA_FileSearchResult() > deleteSingleFile()";
                        DriveManager.getInstance().deleteSingleFile2(id, CopyRequestInfo.DELETE_DELETE_CARD_MY_DESIGN_DATABASE_FILE);
                    } else {
                        uploadDatabaseFile2(CopyRequestInfo.UPLOAD_DELETE_CARD_MY_DESIGN_DATABASE_FILE);
                    }
                } else {
                    uploadDatabaseFile2(CopyRequestInfo.UPLOAD_DELETE_CARD_MY_DESIGN_DATABASE_FILE);
                }
                break;
            default:
                isSyncing = false;
                AppUtils.dismissProcessDialog();
                break;
        }
    }

    /**
     * The deleted argument is not read; only the query decides the next step. For the three
     * database files, the delete is the first half of a replace and is followed by uploading the
     * fresh database file.
     */
    @Override
    public final void onGDA_SingleFileDeleteSuccess(Boolean deleted, CopyRequestInfo query) {
        isSyncing = false;
        switch (query) {
            case DELETE_FRESH_CARD_MY_DESIGN_DATABASE_FILE:
                uploadDatabaseFile2(CopyRequestInfo.UPLOAD_FRESH_CARD_MY_DESIGN_DATABASE_FILE);
                break;
            case DELETE_COPY_CARD_MY_DESIGN_DATABASE_FILE:
                uploadDatabaseFile2(CopyRequestInfo.UPLOAD_COPY_CARD_MY_DESIGN_DATABASE_FILE);
                break;
            case DELETE_DELETE_CARD_MY_DESIGN_TEMPLATE_ZIP:
                // isSyncing is set before finishTemplateSync(1) so its list reload leaves the
                // dialog open; the database-file search under the delete flow then runs with
                // process 3.
                isSyncing = true;
                finishTemplateSync(1);
                searchDatabaseFile(CopyRequestInfo.SEARCH_DELETE_CARD_MY_DESIGN_DATABASE_FILE, 3);
                break;
            case DELETE_DELETE_CARD_MY_DESIGN_DATABASE_FILE:
                uploadDatabaseFile2(CopyRequestInfo.UPLOAD_DELETE_CARD_MY_DESIGN_DATABASE_FILE);
                break;
            default:
                AppUtils.dismissProcessDialog();
                break;
        }
    }

    /**
     * Handles a finished Drive download. For the three database generations, path is the local
     * path of the downloaded file. Its JSON is merged with the device's provider rows, and then
     * the refresh chain advances. For the template zip, the same path is handed to
     * TemplateImportTask. isSyncing is cleared first; each branch that starts another Drive step
     * sets it again.
     */
    @Override
    public final void onGDA_SingleFileDownloadSuccess(String path, CopyRequestInfo query) {
        isSyncing = false;
        String jsonData;
        switch (query) {
            case DOWNLOAD_REFRESH_MY_DESIGN_DATABASE_FILE:
            case DOWNLOAD_REFRESH_MY_DESIGN_DATABASE_FILE_2:
            case DOWNLOAD_REFRESH_MY_DESIGN_DATABASE_FILE_3:
                isSyncing = true;
                AppUtils.showProcessDialog(activity, ProcessType.SYNC);
                // A null, empty or non-local path skips the merge and only moves the chain on.
                if (path != null && path.length() > 0 && FileUtils.isLocalFile(path)) {
                    String line;
                    StringBuilder stringBuilder = new StringBuilder();
                    try {
                        File file = FileUtils.toFile(path);
                        FileInputStream fis = new FileInputStream(file);
                        BufferedReader reader = new BufferedReader(new InputStreamReader(fis, "UTF-8"));
                        // Each line gets its '\n' back, so the text keeps its line breaks. An
                        // IOException leaves jsonData empty, which is handled like a Drive file
                        // with no rows.
                        while ((line = reader.readLine()) != null) {
                            stringBuilder.append(line).append('\n');
                        }
                        reader.close();
                        jsonData = stringBuilder.toString();
                    } catch (IOException e) {
                        e.toString();
                        e.printStackTrace();
                        jsonData = "";
                    }
                    ReEditCardDao databaseManager = getDatabaseManager();
                    // Without a resolver or URI this stays empty and the merge runs as if the
                    // device had no rows.
                    ArrayList<CardRecord> deviceItems = new ArrayList<>();
                    Uri contentUri = BusinessCardContentProvider.CONTENT_URI;
                    ContentResolver contentResolver = databaseManager.resolver;
                    if (contentResolver != null && contentUri != null) {
                        // All provider rows, newest updated_time first.
                        Cursor cursor = contentResolver.query(contentUri, null, null, null, "updated_time DESC");
                        if (cursor != null) {
                            if (cursor.moveToFirst()) {
                                do {
                                    CardRecord record = new CardRecord();
                                    record.setId(cursor.getString(cursor.getColumnIndex("id")));
                                    record.setCreatedTime(cursor.getString(cursor.getColumnIndex("created_time")));
                                    record.setUpdatedTime(cursor.getString(cursor.getColumnIndex("updated_time")));
                                    record.setJsonData(cursor.getString(cursor.getColumnIndex("json_data")));
                                    record.setSyncTemplateInfo(cursor.getString(cursor.getColumnIndex("sync_template_info")));
                                    // The device column is stored as an integer, and 1 means true.
                                    record.setSyncTemplateFromSameDevice(cursor.getInt(cursor.getColumnIndex("sync_template_device")) == 1);
                                    deviceItems.add(record);
                                } while (cursor.moveToNext());
                            }
                            cursor.close();
                        }
                    }
                    if (jsonData != null && jsonData.length() > 0) {
                        final DatabaseJsonList driveDbModel = getGson().fromJson(jsonData, DatabaseJsonList.class);
                        ArrayList<CardRecord> driveList = driveDbModel.getDatabaseToJsonArrayList();
                        if (deviceItems.size() > 0) {
                            // Device rows that have sync info; only these can be paired with a
                            // Drive row below.
                            ArrayList<CardRecord> syncedDeviceItems = new ArrayList<>();
                            for (CardRecord deviceItem : deviceItems) {
                                if (deviceItem != null && deviceItem.getSyncTemplateInfo() != null && !deviceItem.getSyncTemplateInfo().isEmpty()) {
                                    syncedDeviceItems.add(deviceItem);
                                }
                            }
                            // Sorts device rows whose sync info matches no Drive row's sync info,
                            // compared as raw text ignoring case. A row with an id loses its sync
                            // state when it lacks sync info or JSON data, when its zip is present
                            // locally, or when it came from this device and has no local zip. Only
                            // a row from another device whose zip is absent keeps it. Rows that
                            // match a Drive row are left alone.
                            ArrayList<String> duplicateRows = new ArrayList<>();
                            deviceLoop:
                            for (CardRecord deviceItem : deviceItems) {
                                for (CardRecord driveItem : driveList) {
                                    if (deviceItem != null && deviceItem.getSyncTemplateInfo() != null && deviceItem.getSyncTemplateInfo().length() > 0
                                            && driveItem != null && driveItem.getSyncTemplateInfo() != null && driveItem.getSyncTemplateInfo().length() > 0
                                            && deviceItem.getSyncTemplateInfo().equalsIgnoreCase(driveItem.getSyncTemplateInfo())) {
                                        continue deviceLoop;
                                    }
                                }
                                if (deviceItem != null && deviceItem.getId() != null && deviceItem.getId().length() > 0) {
                                    if (deviceItem.getSyncTemplateInfo() != null && deviceItem.getSyncTemplateInfo().length() > 0
                                            && deviceItem.getJsonData() != null && deviceItem.getJsonData().length() > 0) {
                                        final boolean isZip = isZipDownloaded(getGson().fromJson(deviceItem.getSyncTemplateInfo(), DriveDataInformation.class));
                                        if (deviceItem.getSyncTemplateFromSameDevice() && !isZip) {
                                            duplicateRows.add(deviceItem.getId());
                                            continue;
                                        }
                                        if (!isZip) {
                                            continue;
                                        }
                                        duplicateRows.add(deviceItem.getId());
                                        continue;
                                    }
                                    duplicateRows.add(deviceItem.getId());
                                }
                            }
                            duplicateRows.size();
                            // The reset rows show at once through a list reload.
                            if (duplicateRows.size() > 0 && BusinessCardContentProvider.CONTENT_URI != null) {
                                getDatabaseManager().resetSyncStatusesByIds(duplicateRows);
                                refreshDesignList(getDatabaseManager().getAllMultiPageData());
                            }
                            // driveItems collects Drive rows to insert as new device rows. A Drive
                            // row with empty sync info, or whose DriveDataInformation has no uniqueId, is
                            // never inserted and never updates anything.
                            ArrayList<CardRecord> driveItems = new ArrayList<>();
                            driveLoop:
                            for (CardRecord driveDbItem : driveList) {
                                if (driveDbItem != null && driveDbItem.getSyncTemplateInfo() != null && driveDbItem.getSyncTemplateInfo().length() > 0) {
                                    final DriveDataInformation driveDbZipInfo = getGson().fromJson(driveDbItem.getSyncTemplateInfo(), DriveDataInformation.class);
                                    driveDbZipInfo.toString();
                                    if (driveDbZipInfo.getUniqueId() != null && driveDbZipInfo.getUniqueId().length() > 0) {
                                        for (CardRecord syncedItem : syncedDeviceItems) {
                                            if (syncedItem != null && syncedItem.getSyncTemplateInfo() != null && syncedItem.getSyncTemplateInfo().length() > 0) {
                                                final DriveDataInformation deviceZipInfo = getGson().fromJson(syncedItem.getSyncTemplateInfo(), DriveDataInformation.class);
                                                deviceZipInfo.toString();
                                                if (deviceZipInfo.getUniqueId() != null && deviceZipInfo.getUniqueId().length() > 0) {
                                                    deviceZipInfo.getUniqueId();
                                                    driveDbZipInfo.getUniqueId();
                                                    // Rows are paired by DriveDataInformation uniqueId, not by
                                                    // provider id. Device and Drive ids are unrelated.
                                                    if (deviceZipInfo.getUniqueId().equals(driveDbZipInfo.getUniqueId())) {
                                                        // For a synced device row with the same uniqueId and
                                                        // sync times on both sides, equal times skip the
                                                        // Drive row, and a newer Drive time overwrites the
                                                        // device row in place. A Drive row older than its
                                                        // match, or whose times are absent or fail to parse,
                                                        // is not skipped here, so it ends up collected for
                                                        // insertion as a new row.
                                                        String driveDbSyncTime = driveDbZipInfo.getSyncTime();
                                                        String deviceSyncTime = deviceZipInfo.getSyncTime();
                                                        if (driveDbSyncTime != null && driveDbSyncTime.length() > 0 && deviceSyncTime != null) {
                                                            Date deviceDate;
                                                            try {
                                                                deviceDate = TimestampFormatter.dateFormat.parse(deviceSyncTime);
                                                            } catch (ParseException e) {
                                                                e.printStackTrace();
                                                                deviceDate = null;
                                                            }
                                                            Date driveDate;
                                                            try {
                                                                driveDate = TimestampFormatter.dateFormat.parse(driveDbSyncTime);
                                                            } catch (ParseException e) {
                                                                e.printStackTrace();
                                                                driveDate = null;
                                                            }
                                                            if (driveDate != null && deviceDate != null && driveDate.compareTo(deviceDate) == 0) {
                                                                continue driveLoop;
                                                            }
                                                            // Newer Drive copy replaces the device row
                                                            if (driveDate != null && deviceDate != null && driveDate.after(deviceDate)) {
                                                                String downloadInfoJson = driveDbItem.getSyncTemplateInfo();
                                                                String updateInfoJson = driveDbItem.getJsonData();
                                                                String updateRowId = syncedItem.getId();
                                                                if (dateHelper != null && BusinessCardContentProvider.CONTENT_URI != null) {
                                                                    ReEditCardDao updateDao = getDatabaseManager();
                                                                    Uri updateUri = BusinessCardContentProvider.CONTENT_URI;
                                                                    ContentResolver updateResolver = updateDao.resolver;
                                                                    if (updateResolver != null && updateUri != null) {
                                                                        ContentValues values = new ContentValues();
                                                                        values.put("json_data", updateInfoJson);
                                                                        values.put("sync_template_info", downloadInfoJson);
                                                                        // The updated row is marked as not from this device,
                                                                        // gets status 1, and takes a fresh updated_time.
                                                                        values.put("sync_template_device", Boolean.FALSE);
                                                                        values.put("sync_template_status", Integer.valueOf(1));
                                                                        values.put("updated_time", TimestampFormatter.getTimestamp());
                                                                        updateResolver.update(updateUri, values, "id =?",
                                                                                new String[]{String.valueOf(updateRowId)});
                                                                        // notifyChange tells observers of the provider URI
                                                                        // that its rows changed.
                                                                        updateResolver.notifyChange(updateUri, null);
                                                                    }
                                                                }
                                                                continue driveLoop;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        driveItems.add(driveDbItem);
                                    }
                                }
                            }
                            driveItems.size();
                            // Collected rows are inserted through syncDatabaseModel, which also
                            // moves the chain on.
                            if (driveItems.size() > 0) {
                                DatabaseJsonList newDatabase = new DatabaseJsonList();
                                newDatabase.setDatabaseToJsonArrayList(driveItems);
                                if (driveDbModel.getDatabaseToJsonArrayList() != null) {
                                    syncDatabaseModel(newDatabase);
                                }
                            } else {
                                // Moving the chain on: an unsynced generation 1 is marked and
                                // generation 2 is searched; otherwise an unsynced generation 2 is
                                // marked and generation 3 is searched; with both marked, the list
                                // reloads and success shows. The other branches below end with the
                                // same step.
                                if (!AppSettings.getInstance().isGoogleDriveDb1Synced()) {
                                    markDatabase1Synced();
                                } else if (!AppSettings.getInstance().isGoogleDriveDb2Synced()) {
                                    markDatabase2Synced();
                                } else {
                                    refreshDesignsAfterSync();
                                    if (AppUtils.isContextAlive(activity) && isAdded()) {
                                        AppUtils.showSnackbar(activity, recyclerView, activity.getString(R.string.sync_success_msg), 1);
                                    }
                                }
                            }
                        } else {
                            // With no device rows, every Drive row is inserted as it is.
                            if (driveDbModel.getDatabaseToJsonArrayList() != null && driveDbModel.getDatabaseToJsonArrayList().size() > 0) {
                                syncDatabaseModel(driveDbModel);
                            } else {
                                if (!AppSettings.getInstance().isGoogleDriveDb1Synced()) {
                                    markDatabase1Synced();
                                } else if (!AppSettings.getInstance().isGoogleDriveDb2Synced()) {
                                    markDatabase2Synced();
                                } else {
                                    refreshDesignsAfterSync();
                                    if (AppUtils.isContextAlive(activity) && isAdded()) {
                                        AppUtils.showSnackbar(activity, recyclerView, activity.getString(R.string.sync_success_msg), 1);
                                    }
                                }
                            }
                        }
                    } else {
                        // With no Drive rows, each device row that has an id loses its sync state
                        // when it has no sync info or its zip is present locally; rows whose zip
                        // is absent keep theirs.
                        ArrayList<String> rowsIds = new ArrayList<>();
                        if (deviceItems.size() > 0) {
                            for (CardRecord getDevice : deviceItems) {
                                if (getDevice != null && getDevice.getId() != null && getDevice.getId().length() > 0) {
                                    if (getDevice.getSyncTemplateInfo() != null && getDevice.getSyncTemplateInfo().length() > 0) {
                                        if (!isZipDownloaded(getGson().fromJson(getDevice.getSyncTemplateInfo(), DriveDataInformation.class))) {
                                            continue;
                                        }
                                        rowsIds.add(getDevice.getId());
                                        continue;
                                    }
                                    rowsIds.add(getDevice.getId());
                                }
                            }
                            rowsIds.size();
                            if (rowsIds.size() > 0 && BusinessCardContentProvider.CONTENT_URI != null) {
                                getDatabaseManager().resetSyncStatusesByIds(rowsIds);
                            }
                            if (!AppSettings.getInstance().isGoogleDriveDb1Synced()) {
                                markDatabase1Synced();
                            } else if (!AppSettings.getInstance().isGoogleDriveDb2Synced()) {
                                markDatabase2Synced();
                            } else {
                                refreshDesignsAfterSync();
                                if (AppUtils.isContextAlive(activity) && isAdded()) {
                                    AppUtils.showSnackbar(activity, recyclerView, activity.getString(R.string.sync_success_msg), 1);
                                }
                            }
                        } else {
                            if (!AppSettings.getInstance().isGoogleDriveDb1Synced()) {
                                markDatabase1Synced();
                            } else if (!AppSettings.getInstance().isGoogleDriveDb2Synced()) {
                                markDatabase2Synced();
                            } else {
                                refreshDesignsAfterSync();
                                if (AppUtils.isContextAlive(activity) && isAdded()) {
                                    AppUtils.showSnackbar(activity, recyclerView, activity.getString(R.string.sync_success_msg), 1);
                                }
                            }
                        }
                    }
                } else {
                    if (!AppSettings.getInstance().isGoogleDriveDb1Synced()) {
                        markDatabase1Synced();
                    } else if (!AppSettings.getInstance().isGoogleDriveDb2Synced()) {
                        markDatabase2Synced();
                    } else {
                        refreshDesignsAfterSync();
                        if (AppUtils.isContextAlive(activity) && isAdded()) {
                            AppUtils.showSnackbar(activity, recyclerView, activity.getString(R.string.sync_success_msg), 1);
                        }
                    }
                }
                break;
            case DOWNLOAD_MY_DESIGN_SYNC_TEMPLATE_ZIP:
                if (path != null && !path.isEmpty()) {
                    if (FileUtils.isLocalFile(path)) {
                        // Strips the folder and the last extension, so ".../Zip_file_123.zip"
                        // becomes "Zip_file_123". A name whose only dot is its first character,
                        // such as ".zip", is kept whole.
                        String zipName = path.substring(path.lastIndexOf("/") + 1);
                        if (zipName.indexOf(".") > 0) {
                            zipName = zipName.substring(0, zipName.lastIndexOf("."));
                        }
                        // TemplateImportTask receives the zip path and that bare name.
                        new TemplateImportTask(this).execute(path, zipName);
                    } else {
                        showDeleteFailedDialog();
                    }
                } else {
                    showDeleteFailedDialog();
                }
                break;
            default:
                AppUtils.dismissProcessDialog();
                break;
        }
    }

    @Override
    public final void onGDA_SingleFileUploadSuccess(com.google.api.services.drive.model.File file, CopyRequestInfo query) {
        isSyncing = false;
        if (AppUtils.isContextAlive(activity) && isAdded()) {

            switch (query) {
                case UPLOAD_COPY_CARD_MY_DESIGN_DATABASE_FILE:
                    updateReEditSyncStatus(true, currentDesign);
                    refreshDesignsAfterSync();
                    AppUtils.showSnackbar(activity, recyclerView, activity.getString(R.string.upload_success_msg), 1);
                    break;
                case UPLOAD_FRESH_CARD_MY_DESIGN_DATABASE_FILE:
                    updateReEditSyncStatus(true, currentDesign);
                    refreshDesignsAfterSync();
                    AppUtils.showSnackbar(activity, recyclerView, activity.getString(R.string.upload_success_msg), 1);
                    break;
                case UPLOAD_DELETE_CARD_MY_DESIGN_DATABASE_FILE:
                    isSyncing = false;
                    AppUtils.dismissProcessDialog();
                    AppUtils.showSnackbar(activity, recyclerView, activity.getString(R.string.delete_success_msg), 1);
                    break;
                case UPLOAD_FRESH_CARD_MY_DESIGN_SYNC_TEMPLATE_ZIP:
                    if (file != null && currentDesign != null && file.getName() != null && file.getName().length() > 0
                            && file.getId() != null && file.getId().length() > 0
                            && currentDesign.getReEdit_Id() != null && currentDesign.getReEdit_Id() != -1) {
                        // Besides a named file with an id, currentDesign must have a stored id
                        // other than -1.
                        sendVolleyRequest(file, CopyRequestInfo.UPLOAD_FRESH_CARD_MY_DESIGN_SYNC_TEMPLATE_ZIP);
                        file.toString();
                        break;
                    }
                    AppUtils.dismissProcessDialog();
                    showMessage(activity.getString(R.string.err_gda_failed));
                    break;
                case COPY_CARD_MY_DESIGN_TEMPLATE_ZIP:
                    file.getId();
                    if (file.getName() != null && file.getName().length() > 0 && file.getId() != null
                            && file.getId().length() > 0) {
                        sendVolleyRequest(file, CopyRequestInfo.COPY_CARD_MY_DESIGN_TEMPLATE_ZIP);
                        file.toString();
                        break;
                    }
                    isSyncing = false;
                    AppUtils.dismissProcessDialog();
                    addDuplicatedTemplate();
                    break;
                default:
                    isSyncing = false;
                    AppUtils.dismissProcessDialog();
                    break;
            }
        }
    }

    @Override
    public final void onGoogleAuthSignIn(GoogleAccountInfo account, CopyRequestInfo query) {
        isSyncing = false;
        releaseReferencesOnRefresh();
        if (analyticsHelper != null) {
            final Bundle bundle = new Bundle();
            bundle.putString("source", MyDesignFragment.class.getName());
            analyticsHelper.logEvent(bundle, "cloud_sync_clicked_is_on");
        }
        final String log = AppUtils.buildDeveloperLog(lastStep, "User GoogleSignIn from this Screen");
        if (FirebaseCrashlytics.getInstance() != null) {
            BundleUtils.logToCrashlytics(log, FirebaseCrashlytics.getInstance());
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (query != null) {
            switch (query) {
                case SEARCH_REFRESH_MY_DESIGN_DATABASE_FILE:
                case SEARCH_REFRESH_MY_DESIGN_DATABASE_FILE_2:
                case SEARCH_REFRESH_MY_DESIGN_DATABASE_FILE_3:
                case SEARCH_FRESH_CARD_MY_DESIGN_DATABASE_FILE:
                case SEARCH_COPY_CARD_MY_DESIGN_DATABASE_FILE:
                case SEARCH_DELETE_CARD_MY_DESIGN_DATABASE_FILE:
                case DOWNLOAD_REFRESH_MY_DESIGN_DATABASE_FILE:
                case DOWNLOAD_REFRESH_MY_DESIGN_DATABASE_FILE_2:
                case DOWNLOAD_REFRESH_MY_DESIGN_DATABASE_FILE_3:
                case UPLOAD_FRESH_CARD_MY_DESIGN_DATABASE_FILE:
                case DELETE_FRESH_CARD_MY_DESIGN_DATABASE_FILE:
                case COPY_CARD_MY_DESIGN_TEMPLATE_ZIP:
                case UPLOAD_COPY_CARD_MY_DESIGN_DATABASE_FILE:
                case DELETE_COPY_CARD_MY_DESIGN_DATABASE_FILE:
                case DELETE_DELETE_CARD_MY_DESIGN_TEMPLATE_ZIP:
                case DELETE_DELETE_CARD_MY_DESIGN_DATABASE_FILE:
                case UPLOAD_DELETE_CARD_MY_DESIGN_DATABASE_FILE:
                    if (AppUtils.isContextAlive(activity) && isAdded()) {
                        showMessage(activity.getString(R.string.err_gda_failed));
                    }
                    break;
                case PERFORM_MY_DESIGN_REFRESH:
                    AppSettings.getInstance().isGoogleDriveDb1Synced();
                    // Example: with the generation-1 flag set and the generation-2 flag not set,
                    // the generation-2 search starts with process 2.
                    if (!AppSettings.getInstance().isGoogleDriveDb1Synced()) {
                        searchDatabaseFile(CopyRequestInfo.SEARCH_REFRESH_MY_DESIGN_DATABASE_FILE, 1);
                    } else if (!AppSettings.getInstance().isGoogleDriveDb2Synced()) {
                        searchDatabaseFile(CopyRequestInfo.SEARCH_REFRESH_MY_DESIGN_DATABASE_FILE_2, 2);
                    } else {
                        searchDatabaseFile(CopyRequestInfo.SEARCH_REFRESH_MY_DESIGN_DATABASE_FILE_3, 3);
                    }
                    break;
                case UPLOAD_FRESH_CARD_MY_DESIGN_SYNC_TEMPLATE_ZIP:
                    uploadSyncTemplate(currentDesign);
                    break;
                case DOWNLOAD_MY_DESIGN_SYNC_TEMPLATE_ZIP:
                    downloadSyncTemplateZip();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public final void onGoogleServiceNotSupport(boolean needResolve) {
        isSyncing = false;
        releaseReferencesOnRefresh();
        AppUtils.dismissProcessDialog();
        lastStep = "onGoogleServiceNotSupport() > acquireGooglePlayServices()";
        DriveManager.getInstance().showGooglePlayError(activity);
    }

    @Override
    public final void onGoogleSignOut(boolean signedOut) {
        isSyncing = false;
        releaseReferencesOnRefresh();
        AppUtils.dismissProcessDialog();
        if (analyticsHelper != null) {
            final Bundle bundle = new Bundle();
            bundle.putString("source", MyDesignFragment.class.getName());
            analyticsHelper.logEvent(bundle, "cloud_sync_clicked_is_off");
        }
        final String log = AppUtils.buildDeveloperLog(lastStep, "User GoogleSignOut from this Screen");
        if (FirebaseCrashlytics.getInstance() != null) {
            BundleUtils.logToCrashlytics(log, FirebaseCrashlytics.getInstance());
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        try {
            DriveManager driveManager = DriveManager.getInstance();
            getClass().toString();
            driveManager.callback = this;
            ArrayList<CardDesign> list = getDatabaseManager().getAllMultiPageData();
            refreshDesignList(list);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        databasePath = getFileManager().getAppDirectory() + File.separator + "BannerMakerDatabaseV3.txt";
        googleDriveDir = getFileManager().getAppDirectory() + File.separator + "GoogleDriveData";
        pendingList = new ArrayList<>();
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new GoogleDriveAdapter(activity, new ImageLoader(activity), designItems);
        recyclerView.setAdapter(adapter);
        adapter.driveHelper = new ItemEventRouter(this, 2);
    }
}
