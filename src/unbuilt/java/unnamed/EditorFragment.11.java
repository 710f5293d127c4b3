package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.google.android.gms.auth.UserRecoverableAuthException;
import com.google.android.gms.common.api.ApiException;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ui.view.CustomBorderImageView;
import com.ui.view.MyCardViewNew;
import com.ui.view.scalableimageview.ScalableImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Editor screen that also receives Drive, auth and editor callbacks. Drive results arrive in the
 * onGDA_ methods, and CopyRequestInfo routes each one into either the saved-design flow or the
 * auto-save flow.
 */
public class EditorFragment extends BaseFragment2 implements View.OnClickListener, EditorCallback, AuthCallbacks, GoogleDriveCallback, View.OnTouchListener, EditorCallback2 {


    private static final String TAG = "cP";

    public RelativeLayout bottomBarLayout;
    public ImageView toolIcon01;
    public ImageView backButton;
    public RelativeLayout bottomBarLayout2;
    public ImageView btnBullet2;
    public ImageView closeIcon;
    public RelativeLayout bottomBarLayout3;
    public ImageView bottomImageView;
    public ImageView bgImageBottom;
    public ImageView bgImageRight;
    public ImageView btnBullet5;
    public TextView snackbarAnchor;
    public MaterialButton continueButton;
    public ImageView btnBullet6;
    public Button actionButton;
    public ImageView btnBullet7;
    public Button actionButton2;
    public ImageView btnBullet8;
    public Button actionButton3;
    public ImageView btnBullet9;
    public ImageView btnBullet10;
    public ImageView btnBullet11;
    public ImageView alignIcon;
    public ImageView btnBullet12;
    public ImageView alignLeftIcon;
    public ImageView alignRightIcon;
    public ImageView btnBullet15;
    public ImageView btnBullet16;
    public ImageView btnBullet17;
    public ImageView btnBullet18;
    public TemplateAdapter adapter;
    public ImageView btnBullet19;
    public ImageView bgTransparentView;
    public ImageView btnBullet20;
    public ImageView frameImageView;
    public ImageView btnBullet21;
    public ImageView buttonCrop;
    public ImageView btnBullet22;
    public ImageView bannerImage;
    public ImageView btnBullet23;
    public ImageView backgroundImage;
    public ImageView btnLayerGuide;
    public ScalableImageView scalableImage;
    public MyCardViewNew cardContainer;
    public Activity activity;
    public FrameLayout frameContainer;
    public BackgroundEditHelper backgroundEditHelper;
    public ImageView addIcon;
    public RecyclerView recyclerView;
    public ItemEditHelper itemEditHelper;
    public ImageView addIcon2;
    public LinearLayout bottomBar;
    public ImageView backgroundView;
    public CustomBorderImageView borderImage;
    public LinearLayoutCompat btnAddText;
    public LinearLayoutCompat btnText;
    public ImageView btnCopy;
    public LinearLayoutCompat btnAddImage;
    public DialogController dialogController;
    public ImageView btnShowSample;
    public LinearLayoutCompat btnSticker;
    public LinearLayoutCompat btnBackgroundImage;
    public LinearLayoutCompat actionRow;
    public LinearLayoutCompat btnShapes;
    public CloudSaveTask cloudSaveTask;
    public LinearLayoutCompat btnTextArt;
    public SearchTask searchTask;
    public ImageView btnLock;
    public LinearLayoutCompat btnMyArt;
    public AutoSaveTask autoSaveTask;
    public ImageView btnLayer;
    public LinearLayoutCompat btnAddDrawing;
    public CloudSaveTask deleteSaveTask;
    public ImageView arrowIcon;
    public ImageView btnRedo;
    public ImageView proIcon1;
    public ImageView proIcon2;
    public ImageView boldButton;
    public ImageView proIcon3;
    public ImageView closeButton;
    public ImageView proIcon4;
    public ImageView proIcon5;
    public LinearLayout bottomContainer2;
    /**
     * -1 means unset. Upload success sends its server request only when this holds another value.
     */
    public int reEditId = -1;
    /**
     * When true, onResume refreshes the adapter.
     */
    public boolean adapterDirty = false;
    public boolean isButtonEnabled = false;
    public boolean autoApply = true;
    /**
     * Non-empty means onResume schedules a PostResumeAction.
     */
    public String currentFilterText = "";
    public Bitmap originalBitmap = null;
    public float sliderValue = 0.0F;
    public String filterName = "";
    public String pendingText = "";
    public String pendingPath = "";
    public boolean pageChanging = false;
    public ExportTask backgroundListener = null;
    public int columnCount = 1;
    public String lastAction = "";
    public String currentFileId = "";
    public String lastSavedPath = "";
    /**
     * A value of 1 makes onResume offer the rewarded watermark ad; other values do nothing there.
     */
    public int watermarkAdState = 0;
    public int currentIndex = 0;
    public String driveFolderId = "";
    /**
     * Starts at -1; onResume sets it to 1 when the purchase is ad-free.
     */
    public int isFreeTemplate = -1;
    /**
     * Compared on each resume to detect a change in purchase state; starts false.
     */
    public boolean lastPurchaseState = false;

    /**
     * Listeners and view references are dropped because the fragment can outlive its view and must
     * not keep the destroyed hierarchy alive. Each block checks for null first, so a second call
     * does nothing. The adapter, helpers and tasks stay in place; only recyclerView's link to the
     * adapter is cut.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        if (continueButton != null) {
            continueButton.setOnClickListener(null);
            continueButton = null;
        }
        if (addIcon != null) {
            addIcon.setOnClickListener(null);
            addIcon = null;
        }
        if (addIcon2 != null) {
            addIcon2.setOnClickListener(null);
            addIcon2 = null;
        }
        if (btnCopy != null) {
            btnCopy.setOnClickListener(null);
            btnCopy = null;
        }
        if (btnShowSample != null) {
            btnShowSample.setOnClickListener(null);
            btnShowSample = null;
        }
        if (btnLock != null) {
            btnLock.setOnClickListener(null);
            btnLock = null;
        }
        if (btnLayer != null) {
            btnLayer.setOnClickListener(null);
            btnLayer = null;
        }
        if (arrowIcon != null) {
            arrowIcon.setOnClickListener(null);
            arrowIcon = null;
        }
        if (btnRedo != null) {
            btnRedo.setOnClickListener(null);
            btnRedo = null;
        }
        if (boldButton != null) {
            boldButton.setOnClickListener(null);
            boldButton = null;
        }
        if (closeButton != null) {
            closeButton.setOnClickListener(null);
            closeButton = null;
        }
        if (backButton != null) {
            backButton.setOnClickListener(null);
            backButton = null;
        }
        if (closeIcon != null) {
            closeIcon.setOnClickListener(null);
            closeIcon = null;
        }
        if (snackbarAnchor != null) {
            snackbarAnchor.setOnClickListener(null);
            snackbarAnchor = null;
        }
        if (bgImageRight != null) {
            bgImageRight.setOnClickListener(null);
            bgImageRight = null;
        }
        if (scalableImage != null) {
            scalableImage.setOnClickListener(null);
            scalableImage = null;
        }
        if (bgTransparentView != null) {
            bgTransparentView.setOnClickListener(null);
            bgTransparentView = null;
        }
        if (frameImageView != null) {
            frameImageView.setOnClickListener(null);
            frameImageView = null;
        }
        if (buttonCrop != null) {
            buttonCrop.setOnClickListener(null);
            buttonCrop = null;
        }
        if (bannerImage != null) {
            bannerImage.setOnClickListener(null);
            bannerImage = null;
        }

        if (backgroundImage != null) {
            backgroundImage = null;
        }

        if (cardContainer != null) {
            // Child views are detached from these containers before the reference is dropped.
            cardContainer.removeAllViews();
            cardContainer = null;
        }
        if (frameContainer != null) {
            frameContainer.removeAllViews();
            frameContainer = null;
        }

        if (recyclerView != null) {
            // Setting the adapter to null makes the RecyclerView remove the item views it holds.
            recyclerView.setAdapter(null);
            recyclerView = null;
        }
        if (bottomBar != null) {
            bottomBar.removeAllViews();
            bottomBar = null;
        }


        if (btnLayerGuide != null) {
            btnLayerGuide.setOnClickListener(null);
            btnLayerGuide = null;
        }
        if (bottomBarLayout3 != null) {
            bottomBarLayout3.setOnClickListener(null);
            bottomBarLayout3 = null;
        }
        if (actionButton != null) {
            actionButton.setOnClickListener(null);
            actionButton = null;
        }


        if (btnAddText != null) {
            btnAddText.removeAllViews();
            btnAddText = null;
        }
        if (btnAddDrawing != null) {
            btnAddDrawing.removeAllViews();
            btnAddDrawing = null;
        }
        if (btnText != null) {
            btnText.removeAllViews();
            btnText = null;
        }
        if (btnAddImage != null) {
            btnAddImage.removeAllViews();
            btnAddImage = null;
        }
        if (btnSticker != null) {
            btnSticker.removeAllViews();
            btnSticker = null;
        }
        if (btnBackgroundImage != null) {
            btnBackgroundImage.removeAllViews();
            btnBackgroundImage = null;
        }
        if (actionRow != null) {
            actionRow.removeAllViews();
            actionRow = null;
        }
        if (btnShapes != null) {
            btnShapes.removeAllViews();
            btnShapes = null;
        }
        if (btnTextArt != null) {
            btnTextArt.removeAllViews();
            btnTextArt = null;
        }
        if (btnMyArt != null) {
            btnMyArt.removeAllViews();
            btnMyArt = null;
        }

        if (actionButton2 != null) {
            actionButton2.setOnClickListener(null);
            actionButton2 = null;
        }
        if (actionButton3 != null) {
            actionButton3.setOnClickListener(null);
            actionButton3 = null;
        }

        if (proIcon1 != null) {
            proIcon1 = null;
        }
        if (proIcon2 != null) {
            proIcon2 = null;
        }
        if (proIcon3 != null) {
            proIcon3 = null;
        }
        if (proIcon4 != null) {
            proIcon4 = null;
        }
        if (proIcon5 != null) {
            proIcon5 = null;
        }

        if (bottomContainer2 != null) {
            bottomContainer2.removeAllViews();
            bottomContainer2 = null;
        }
        if (toolIcon01 != null) {
            toolIcon01 = null;
        }
        if (btnBullet2 != null) {
            btnBullet2 = null;
        }

        if (bottomImageView != null) {
            bottomImageView = null;
        }
        if (bgImageBottom != null) {
            bgImageBottom = null;
        }

        if (btnBullet5 != null) {
            btnBullet5 = null;
        }
        if (btnBullet6 != null) {
            btnBullet6 = null;
        }
        if (btnBullet7 != null) {
            btnBullet7 = null;
        }
        if (btnBullet8 != null) {
            btnBullet8 = null;
        }
        if (btnBullet9 != null) {
            btnBullet9 = null;
        }
        if (btnBullet10 != null) {
            btnBullet10 = null;
        }
        if (btnBullet11 != null) {
            btnBullet11 = null;
        }
        if (alignIcon != null) {
            alignIcon = null;
        }
        if (btnBullet12 != null) {
            btnBullet12 = null;
        }
        if (alignLeftIcon != null) {
            alignLeftIcon = null;
        }
        if (alignRightIcon != null) {
            alignRightIcon = null;
        }

        if (btnBullet15 != null) {
            btnBullet15 = null;
        }
        if (btnBullet16 != null) {
            btnBullet16 = null;
        }
        if (btnBullet17 != null) {
            btnBullet17 = null;
        }
        if (btnBullet18 != null) {
            btnBullet18 = null;
        }
        if (btnBullet19 != null) {
            btnBullet19 = null;
        }
        if (btnBullet20 != null) {
            btnBullet20 = null;
        }
        if (btnBullet21 != null) {
            btnBullet21 = null;
        }
        if (btnBullet22 != null) {
            btnBullet22 = null;
        }
        if (btnBullet23 != null) {
            btnBullet23 = null;
        }



        if (bottomBarLayout != null) {
            bottomBarLayout.removeAllViews();
            bottomBarLayout = null;
        }
        if (bottomBarLayout2 != null) {
            bottomBarLayout2.removeAllViews();
            bottomBarLayout2 = null;
        }

        if (backgroundView != null) {
            backgroundView = null;
        }
        if (borderImage != null) {
            borderImage = null;
        }

    }

    /**
     * releaseResources runs after super.onDetach, once the fragment no longer has a host.
     */
    @Override
    public final void onDetach() {
        super.onDetach();
        releaseResources();

    }

    @Override
    public final void onErrorWithException(Exception e, CopyRequestInfo copyRequestInfo, CopyFileParams params, String message, boolean isEdit) {

        copyRequestInfo.name();

        hideProgressBar();

        setLoading(false);

        if (e != null) {
            if ((e instanceof UserRecoverableAuthException) || (e instanceof UserRecoverableAuthIOException)) {
                DriveManager.getInstance().clearSignIn(activity);
            } else if (e instanceof ApiException) {
                lastAction = "onErrorWithException() > ApiException ";
                e.printStackTrace();
                // A null params is replaced by fixed text, so the log entry is still built.
                String str = AppUtils.buildExceptionLog(activity, lastAction, copyRequestInfo.toString(), params != null ? params.toString() : "Current query type not found!!", message, e, isEdit);
                if (FirebaseCrashlytics.getInstance() != null) {
                    BundleUtils.logToCrashlytics(str, FirebaseCrashlytics.getInstance());
                }
            } else {
                lastAction = "onErrorWithException() >  other Exception Found ";
                String str = AppUtils.buildExceptionLog(activity, "onErrorWithException() >  other Exception Found ", copyRequestInfo.toString(), params != null ? params.toString() : "Current query type not found!!", message, e, isEdit);
                if (FirebaseCrashlytics.getInstance() != null) {
                    BundleUtils.logToCrashlytics(str, FirebaseCrashlytics.getInstance());
                }
            }
        } else {
            lastAction = "onErrorWithException() >  No Exception Found ";
            String str = AppUtils.buildExceptionLog(activity, "onErrorWithException() >  No Exception Found ", copyRequestInfo.toString(), params != null ? params.toString() : "Current query type not found!!", message, null, isEdit);
            if (FirebaseCrashlytics.getInstance() != null) {
                BundleUtils.logToCrashlytics(str, FirebaseCrashlytics.getInstance());
            }
        }

        // Saved-design failures go on to the share step with an error message, but only while
        // baseActivity is alive. Auto-save failures continue through handleDeleteTemplate with no
        // message. Any other type shows a snackbar and also continues through
        // handleDeleteTemplate.
        switch (copyRequestInfo) {
            case UPLOAD_SAVED_TEMPLATE_ZIP:
            case UPLOAD_SAVED_DATABASE_FILE:
            case SEARCH_SAVED_DATABASE_FILE:
            case PERFORM_SAVED_SIGN_IN:
            case DELETE_SAVED_TEMPLATE_ZIP:
            case DELETE_SAVED_DATABASE_FILE: {
                if (AppUtils.isContextAlive(baseActivity)) {
                    shareImage(this.currentFileId, baseActivity.getString(com.rollerbannermaker.R.string.err_gda_failed_design_screen));
                }
                break;
            }
            case UPLOAD_AUTO_SAVE_SYNC_TEMPLATE_ZIP:
            case UPLOAD_AUTO_SAVE_DATABASE_FILE:
            case SEARCH_AUTO_SAVE_DATABASE_FILE:
            case PERFORM_AUTO_SAVE_SIGN_IN:
            case DELETE_AUTO_SAVE_DATABASE_FILE:
            case DELETE_AUTO_SAVE_SYNC_TEMPLATE_ZIP: {
                handleDeleteTemplate(currentFileId, true);
                break;
            }
            default:
                showSnackbar(getString(com.rollerbannermaker.R.string.err_gda_failed));
                handleDeleteTemplate(currentFileId, true);
                break;
        }
    }

    /**
     * A file is deleted only when it was found, the flag is true and its id is non-empty. A
     * missing file, a false flag or an empty id skips straight to handleDatabaseFileResult. A
     * successful delete comes back through onGDA_SingleFileDeleteSuccess with the matching DELETE
     * type, which calls the same handler, so both paths meet there. Saved-design searches pass
     * false and auto-save searches pass true.
     */
    @Override
    public final void onGDA_FileSearchResult(com.google.api.services.drive.model.File file, Boolean bool, CopyRequestInfo copyRequestInfo) {
        switch (copyRequestInfo) {
            case SEARCH_SAVED_DATABASE_FILE:
                if (!(file == null || !bool || file.getId() == null || file.getId().length() <= 0)) {
                    lastAction = "onGDA_FileSearchResult() > deleteSingleFile()";
                    DriveManager.getInstance().deleteSingleFile2(file.getId(), CopyRequestInfo.DELETE_SAVED_DATABASE_FILE);
                    return;
                }
                handleDatabaseFileResult(false);
                return;
            case SEARCH_AUTO_SAVE_DATABASE_FILE:
                if (!(file == null || !bool || file.getId() == null || file.getId().length() <= 0)) {
                    lastAction = "onGDA_FileSearchResult() > deleteSingleFile()";
                    DriveManager.getInstance().deleteSingleFile2(file.getId(), CopyRequestInfo.DELETE_AUTO_SAVE_DATABASE_FILE);
                    return;
                }
                handleDatabaseFileResult(true);
                return;
            default:
                hideProgressBar();
        }
    }

    /**
     * Each delete type goes to the handler for its flow: template zips to handleTemplateZipResult,
     * database files to handleDatabaseFileResult. Saved designs pass false and auto-save passes
     * true. Any other type only hides the progress bar.
     */
    @Override
    public final void onGDA_SingleFileDeleteSuccess(Boolean bool, CopyRequestInfo copyRequestInfo) {

        switch (copyRequestInfo) {
            case DELETE_SAVED_TEMPLATE_ZIP:
                handleTemplateZipResult(false);
                return;
            case DELETE_AUTO_SAVE_SYNC_TEMPLATE_ZIP:
                handleTemplateZipResult(true);
                return;
            case DELETE_AUTO_SAVE_DATABASE_FILE:
                handleDatabaseFileResult(true);
                return;
            case DELETE_SAVED_DATABASE_FILE:
                handleDatabaseFileResult(false);
                return;
            default:
                hideProgressBar();
        }
    }

    @Override
    public final void onGDA_SingleFileDownloadSuccess(String path, CopyRequestInfo progressType) {

    }

    @Override
    public final void onGDA_SingleFileUploadSuccess(com.google.api.services.drive.model.File response, CopyRequestInfo source) {
        source.name();
        switch (source) {
            case UPLOAD_SAVED_TEMPLATE_ZIP:
            case UPLOAD_AUTO_SAVE_SYNC_TEMPLATE_ZIP:
                // The follow-up server request is sent only when reEditId is not -1, driveFolderId
                // is non-null, and the uploaded file has a non-empty name and id. In every other
                // case the flow continues at the switch below.
                if (response != null && this.reEditId != -1) {
                    if (this.driveFolderId != null && response.getName() != null && response.getName().length() > 0 && response.getId() != null && response.getId().length() > 0) {
                        response.toString();
                        try {

                            ApiRequest apiRequest = new ApiRequest(ApiEndpoints.getServerTimeUrl,
                                    "{}", DriveFileResponse.class, null,
                                    new UploadSuccessListener(this, response, source), new UploadErrorListener(this, source));
                            if (activity != null) {
                                apiRequest.setShouldCache(false);

                                // Caching is off, so every upload gets a fresh response. The
                                // timeout comes from ApiEndpoints.requestTimeoutMillis, with
                                // Volley's default retry count and backoff multiplier.
                                apiRequest.setRetryPolicy(new DefaultRetryPolicy(ApiEndpoints.requestTimeoutMillis.intValue(), DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                                RequestQueueHolder.getInstance(activity.getApplicationContext()).addRequest(apiRequest);
                            }
                            // On this path the flow continues in UploadSuccessListener or
                            // UploadErrorListener, not in this method.
                            return;
                        } catch (Throwable th) {
                            th.printStackTrace();
                            hideProgressBar();
                            switch (source) {
                                case UPLOAD_SAVED_TEMPLATE_ZIP:
                                    shareImage(this.currentFileId, "");
                                    break;
                                case UPLOAD_AUTO_SAVE_SYNC_TEMPLATE_ZIP:
                                    handleDeleteTemplate(currentFileId, true);
                                    break;
                            }
                            return;
                        }
                    }
                }
                switch (source) {
                    case UPLOAD_SAVED_TEMPLATE_ZIP:
                        shareImage(this.currentFileId, "");
                        break;
                    case UPLOAD_AUTO_SAVE_SYNC_TEMPLATE_ZIP:
                        handleDeleteTemplate(currentFileId, true);
                        break;
                }
                return;
            case UPLOAD_SAVED_DATABASE_FILE:
            case UPLOAD_AUTO_SAVE_DATABASE_FILE:
                // Database-file uploads leave loading on while the flow moves on to sharing or
                // template cleanup.
                setLoading(true);
                switch (source) {
                    case UPLOAD_SAVED_DATABASE_FILE:
                        shareImage(this.currentFileId, "");
                        break;
                    case UPLOAD_AUTO_SAVE_DATABASE_FILE:
                        handleDeleteTemplate(currentFileId, true);
                        break;
                }
                return;
        }
        // Reached only for source types not handled above; these end the operation.
        setLoading(false);
        hideProgressBar();
    }

    /**
     * After a sign-in, template-zip and sign-in requests restart the zip delete for currentFileId.
     * This happens only when a signed-in account loads and the id is non-empty; otherwise nothing
     * more happens. Database-file requests skip the Drive step and continue the flow directly.
     */
    @Override
    public final void onGoogleAuthSignIn(GoogleAccountInfo googleAccountInfo, CopyRequestInfo type) {

        googleAccountInfo.toString();
        type.name();
        String str = AppUtils.buildDeveloperLog(lastAction, "User GoogleSignIn from this Screen");
        if (FirebaseCrashlytics.getInstance() != null) {
            BundleUtils.logToCrashlytics(str, FirebaseCrashlytics.getInstance());
        }

        switch (type) {
            case UPLOAD_SAVED_TEMPLATE_ZIP:
            case DELETE_SAVED_TEMPLATE_ZIP:
            case PERFORM_SAVED_SIGN_IN:
                if (DriveManager.getInstance().loadLastSignedInAccount(activity) && this.currentFileId != null && !this.currentFileId.isEmpty()) {
                    deleteTemplateZipFromDrive2(this.currentFileId, false);
                    return;
                }
                return;
            case UPLOAD_AUTO_SAVE_SYNC_TEMPLATE_ZIP:
            case DELETE_AUTO_SAVE_SYNC_TEMPLATE_ZIP:
            case PERFORM_AUTO_SAVE_SIGN_IN:
                if (DriveManager.getInstance().loadLastSignedInAccount(activity) && this.currentFileId != null && !this.currentFileId.isEmpty()) {
                    deleteTemplateZipFromDrive2(this.currentFileId, true);
                    return;
                }
                return;
            case UPLOAD_SAVED_DATABASE_FILE:
            case DELETE_SAVED_DATABASE_FILE:
            case SEARCH_SAVED_DATABASE_FILE:
                setLoading(false);
                shareImage(this.currentFileId, "");
                return;
            case UPLOAD_AUTO_SAVE_DATABASE_FILE:
            case DELETE_AUTO_SAVE_DATABASE_FILE:
            case SEARCH_AUTO_SAVE_DATABASE_FILE:
                setLoading(false);
                handleDeleteTemplate(currentFileId, true);
                return;
            default:
                hideProgressBar();
                setLoading(false);
                if (snackbarAnchor != null) {
                    // A duration of 0 is Snackbar.LENGTH_LONG; LENGTH_SHORT is -1.
                    Snackbar.make(snackbarAnchor, getString(com.rollerbannermaker.R.string.err_gda_failed), 0).show();
                }
        }
    }

    /**
     * lastAction is recorded so that later Crashlytics entries show the last step that ran.
     */
    @Override
    public final void onGoogleServiceNotSupport(boolean z) {

        hideProgressBar();
        this.lastAction = "onGoogleServiceNotSupport() > acquireGooglePlayServices()";
        DriveManager.getInstance().showGooglePlayError(this.baseActivity);
    }

    @Override
    public final void onGoogleSignOut(boolean z) {

        hideProgressBar();
        String str = AppUtils.buildDeveloperLog(this.lastAction, "User GoogleSignOut from this Screen");
        if (FirebaseCrashlytics.getInstance() != null) {
            BundleUtils.logToCrashlytics(str, FirebaseCrashlytics.getInstance());
        }
    }

    /**
     * Cleared here and set again near the end of onResume, so autoApply is false whenever the
     * screen is paused.
     */
    @Override
    public final void onPause() {
        super.onPause();
        this.autoApply = false;
    }

    @Override
    public final void onResume() {
        super.onResume();

        // onResume only ever sets this to 1; it never lowers it.
        if (AppSettings.getListInstance().isPurchasedAdFree()) {
            isFreeTemplate = 1;
        }

        refreshDriveState();
        DriveManager driveManager = DriveManager.getInstance();
        getClass().toString();
        // DriveManager holds one callback field, so this assignment replaces whatever was
        // registered before. Setting it on every resume makes this fragment the receiver of Drive
        // results again, even if another screen registered in between.
        driveManager.callback = this;
        // Once the purchase is ad-free, the dialog held by dialogController is closed when the
        // screen returns.
        if (this.dialogController != null && AppSettings.getListInstance().isPurchasedAdFree()) {
            BottomSheet dialog = (AppDialog) this.dialogController.dialog;
            if (dialog != null) {
                dialog.dismiss();
            }
        }


        // Visibility is reapplied on every resume, so a purchase made on another screen shows up
        // here.
        if (bgImageRight != null) {
            if (AppSettings.getListInstance().isPurchasedAdFree()) {
                bgImageRight.setVisibility(View.GONE);
            } else {
                bgImageRight.setVisibility(View.VISIBLE);
            }

        }


        if (AppSettings.getListInstance().isPurchasedAdFree()) {

            if (proIcon1 != null) {
                proIcon1.setVisibility(View.GONE);
            }

            if (proIcon2 != null) {
                proIcon2.setVisibility(View.GONE);
            }

            if (proIcon3 != null) {
                proIcon3.setVisibility(View.GONE);
            }

            if (proIcon4 != null) {
                proIcon4.setVisibility(View.GONE);
            }

            if (proIcon5 != null) {
                proIcon5.setVisibility(View.GONE);
            }


        } else {
            if (proIcon1 != null) {
                proIcon1.setVisibility(View.VISIBLE);
            }

            if (proIcon2 != null) {
                proIcon2.setVisibility(View.VISIBLE);
            }


            if (proIcon3 != null) {
                proIcon3.setVisibility(View.VISIBLE);
            }

            if (proIcon4 != null) {
                proIcon4.setVisibility(View.VISIBLE);
            }

            if (proIcon5 != null) {
                proIcon5.setVisibility(View.VISIBLE);
            }


        }

        autoApply = true;
        if (hasEditorFragment()) {
            ((StickerEditorFragment) getEditorFragment()).refreshProState();
            ((StickerEditorFragment) getEditorFragment()).refreshAdViews();
        }

        // Re-resume open fragments when the purchase state changed while paused
        if (lastPurchaseState != AppSettings.getListInstance().isPurchasedAdFree()) {
            // lastPurchaseState starts false, so a user who is already ad-free enters this block
            // once on the first resume. After that it runs only when the purchase state has
            // flipped since the last resume.
            lastPurchaseState = AppSettings.getListInstance().isPurchasedAdFree();


            List<Fragment> resumableFragments = new ArrayList<>();
            FragmentActivity activity = getActivity();
            // If the activity is gone or this fragment is not added, nothing is collected and the
            // loop below does nothing.
            if (AppUtils.isContextAlive(activity) && isAdded()) {
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                if (fragmentManager != null) {
                    EditorFragment.collectVisibleFragments(fragmentManager.c.f(), (ArrayList) resumableFragments);
                }
            }
            for (Fragment touchTarget : resumableFragments) {
                if (touchTarget != null) {
                    Log.i(TAG, "closeDialog: getTag " + touchTarget.getTag());
                    // onResume is called directly, outside the normal lifecycle, so each collected
                    // fragment re-runs its own resume code under the new purchase state.
                    touchTarget.onResume();
                }
            }
        }

        if (watermarkAdState == 1) {
            // The rewarded ad is shown only to users without the ad-free purchase whose
            // "is_country_specific_purchase" preference is true. If the key is absent,
            // ApiEndpoints.flagDisabled is used as the default.
            if (!(AppSettings.getListInstance().isPurchasedAdFree()) && ((SharedPreferences) AppSettings.getListInstance().context).getBoolean("is_country_specific_purchase", ApiEndpoints.flagDisabled)) {
                showWatermarkRewardedAd();
            }

        }


        String str = this.currentFilterText;
        if (str != null && !str.equals("") && this.currentFilterText.length() != 0) {
            // new Handler() binds to the looper of the calling thread, here the main thread, so
            // PostResumeAction runs there 250 ms after resume. It is scheduled only when
            // currentFilterText is non-empty.
            new Handler().postDelayed(new PostResumeAction(this, 3), 250);
        }
        androidx.recyclerview.widget.g gVar = this.adapter;
        // The adapter gets a full refresh only when adapterDirty is set. A null adapter is
        // skipped.
        if (!(gVar == null || !this.adapterDirty)) {
            gVar.notifyDataSetChanged();
        }

    }

}
