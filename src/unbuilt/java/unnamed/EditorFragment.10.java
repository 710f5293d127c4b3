package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.rollerbannermaker.R;
import com.ui.BusinessCardApplication;
import com.ui.activity.BaseFragmentActivity;
import com.ui.view.CustomBorderImageView;
import com.ui.view.MyCardViewNew;
import com.ui.view.scalableimageview.ScalableImageView;
import com.ui.view.sticker.StickerView;

import java.io.File;
import java.util.ArrayList;

/**
 * Hosts the editor screen and routes toolbar, page, history, bullet and guide clicks. Most actions
 * are passed to the StickerEditorFragment returned by getEditorFragment(), which is cast after a
 * hasEditorFragment() check.
 */
public class EditorFragment extends BaseFragment2 implements View.OnClickListener, ActivityResultHandler, ColorListener, ClickActionListener, View.OnTouchListener, EditorCallback2 {

    // Last history action: 1 = undo, 2 = redo
    public static int defaultLevel = 3;
    public RelativeLayout bottomBarLayout;
    public ImageView addIcon;
    public ImageView closeIcon;
    public RelativeLayout layerGuideLayout;
    public ImageView copyIcon;
    public Button btnGuideSkip;
    public ImageView graphicsIcon;
    public Button btnGuideNext;
    public Button btnGuideDone;
    public ImageView imageIcon;
    public SwitchCompat autoSaveSwitch;
    public ImageView layerIcon;
    public Handler handler;
    public TextView titleText;
    public DelayedAction undoEnableAction;
    public TextView subtitleText;
    public ImageView lockIcon;
    public DelayedAction redoEnableAction;
    public TextView counterText;
    public TextView pageNumberText;
    public ImageView optionsIcon;
    public ImageView pageIcon;
    public TextView hintText;
    public TextView messageText;
    public ImageView settingsIcon;
    public TemplateAdapter adapter;
    public ImageView textIcon;
    public ImageView textArtIcon;
    public ScalableImageView scalableImageView;
    public BackgroundTool backgroundTool;
    public MyCardViewNew cardContainer;
    public Activity activity;
    public FrameLayout frameContainer;
    public ImageView drawingIcon;
    public RecyclerView recyclerView;
    public ViewPager2 pageViewPager;
    public ImageView editIcon;
    public LinearLayout bottomBar;
    public ImageView frameIcon;
    public LinearLayout toolsLayout;
    public CustomBorderImageView borderImage;
    public ImageView infoIcon;
    public ActivityRateListener rateListener;
    public BackgroundEditHelper backgroundEditHelper;
    public ImageView linkIcon;
    public LinearLayoutCompat btnBackgroundImage;
    public BackgroundEditHelper overlayEditHelper;
    public ImageView overlayIcon;
    public LinearLayoutCompat btnMyArt;
    public ImageView btnUndo;
    public ImageView btnRedo;
    public CancelableThreadTask actionHandler;
    public ImageView shapeIcon;
    public ImageView stickerIcon;
    public ImageView saveIcon;
    public boolean hasSelection = false;
    public int saveMode = 1;
    public boolean adapterDirty = false;
    public UndoHistory colorPickerState = new UndoHistory();
    public ArrayList customFilters = new ArrayList<>();
    public boolean isReloadingColors = false;
    public boolean autoApply = true;
    public String currentFilterText = "";
    public Bitmap backgroundBitmap = null;
    public Bitmap overlayBitmap = null;
    public float alphaValue = 0.0F;
    public String fontName = "";
    public String secondFontName = "";
    public String currentFileName = "";
    public boolean pageChanging = false;
    public boolean isProcessing = false;
    public TemplateRef templateRef = null;
    public final ArrayList cardList = new ArrayList<>();
    public int filterCount = 0;
    public int columnCount = 1;
    public Bitmap originalBitmap = null;
    public String lastAction = "";
    public long lastClickTime = 0L;
    /**
     * -1 means no page is current. The page buttons skip moving the pager while it is negative.
     */
    public int currentPage = -1;
    public int previousPosition = -1;
    public boolean isComeFromCanvasResize = false;
    public boolean isApplyChangesOnAllPages = false;
    public boolean isComeFromCanvasAutoResize = false;
    public boolean isComeFromMyDesignCanvasResize = false;
    /**
     * -1 is the initial value, and only 0 sends Save to the paywall.
     */
    public int isFreeTemplate = -1;

    @Override
    public final void onClick(View view) {

        switch (view.getId()) {

            case R.id.btnAiRemover:
                hideHint();
                // Debounce: a tap counts only if more than 500 ms have passed on the monotonic
                // clock since the last accepted tap. For example, with a tap accepted at 10,000
                // ms, taps at 10,300 and 10,500 are ignored and one at 10,501 is accepted.
                // lastClickTime is shared by all buttons, so a tap on one button also blocks a
                // different button for 500 ms.
                if (SystemClock.elapsedRealtime() - lastClickTime > 500) {
                    lastClickTime = SystemClock.elapsedRealtime();
                    if (hasEditorFragment()) {
                        ((StickerEditorFragment) getEditorFragment()).removeLoadingOverlay();
                        ((StickerEditorFragment) getEditorFragment()).resetAllStickerViews();
                        StickerEditorFragment hm = (StickerEditorFragment) getEditorFragment();
                        hm.currentMode = 6;
                        hm.requestStorageAccess();
                    }
                }
                break;
            case R.id.btnPictogram:
                if (SystemClock.elapsedRealtime() - lastClickTime > 500) {
                    lastClickTime = SystemClock.elapsedRealtime();
                    if (pageViewPager != null) {
                        // Pager swiping is turned off here so page swipes do not interfere while
                        // the tool panel is in use.
                        pageViewPager.setUserInputEnabled(false);
                    }
                    hideHint();
                    if (hasEditorFragment()) {
                        ((StickerEditorFragment) getEditorFragment()).removeLoadingOverlay();
                        StickerEditorFragment hm = (StickerEditorFragment) getEditorFragment();
                        if (hm.stickerView2 != null) {
                            Sticker currentSticker = hm.stickerView2.getCurrentSticker();
                            // The existing sticker is sent to the panel only when a
                            // DrawableSticker is selected and selection is active. Otherwise the
                            // panel opens with a null bundle.
                            if (currentSticker != null && hm.stickerView2.isSelectionActive && currentSticker instanceof DrawableSticker) {
                                Bundle bundle = new Bundle();
                                // If the context is gone, the bundle is still sent but without the
                                // sticker entry.
                                if (AppUtils.isContextAlive(hm.activity)) {
                                    bundle.putSerializable("pictogram_sticker", hm.stickerView2.getStickerData(currentSticker));
                                }
                                hm.notifyEditorPanel(10, bundle);

                            } else {
                                hm.notifyEditorPanel(10, null);
                            }
                        } else {
                            hm.notifyEditorPanel(10, null);
                        }
                    }
                }
                break;
            case R.id.btnAddPage:
                if (SystemClock.elapsedRealtime() - lastClickTime > 500) {
                    lastClickTime = SystemClock.elapsedRealtime();
                    // All resize flags are cleared first so that processPages handles this as a
                    // plain page add, not a resize flow.
                    isComeFromCanvasResize = false;
                    isComeFromMyDesignCanvasResize = false;
                    isComeFromCanvasAutoResize = false;
                    isApplyChangesOnAllPages = false;
                    processPages();
                    if (hasEditorFragment()) {
                        ((StickerEditorFragment) getEditorFragment()).resetZoom();
                    }
                }
                break;
            case R.id.btnEditorSettings:
                if (getEditorFragment() != null) {
                    if (getEditorFragment() instanceof StickerEditorFragment) {
                        ((StickerEditorFragment) getEditorFragment()).removeLoadingOverlay();
                    }
                }
                // This case uses a 1000 ms window but does not store its own tap time. It is
                // measured from the last tap recorded by another debounced button.
                if ((SystemClock.elapsedRealtime() - lastClickTime) > 1000) {
                    if (isEditorModified()) {
                        ((StickerEditorFragment) getEditorFragment()).confirmRemoveMask();
                    } else {
                        hideHint();
                        if (adapterDirty) {
                            toggleWithDelay();
                        }
                        if (hasEditorFragment()) {
                            ((StickerEditorFragment) getEditorFragment()).removeLoadingOverlay();
                        }
                        openShareSheet();
                    }
                }
                break;
            case R.id.btnWaterMark:
                hideHint();
                showWatermarkRewardedAd();
                break;
            case R.id.btnMyArt:
                hideHint();
                if (SystemClock.elapsedRealtime() - lastClickTime > 500) {
                    lastClickTime = SystemClock.elapsedRealtime();
                    if (hasEditorFragment()) {
                        ((StickerEditorFragment) getEditorFragment()).removeLoadingOverlay();
                        ((StickerEditorFragment) getEditorFragment()).resetAllStickerViews();
                        StickerEditorFragment hm = (StickerEditorFragment) getEditorFragment();
                        hm.mode = 2;
                        hm.notifyEditorPanel(8, null);
                    }
                }
                break;
            case R.id.btnHowToUse:
                hideHint();
                // This pattern repeats across several buttons: when the editor is modified, the
                // first tap only closes the open editor panel and the button's own action does not
                // run.
                if (isEditorModified()) {
                    closeEditorPanel();
                } else {
                    if (hasEditorFragment()) {
                        ((StickerEditorFragment) getEditorFragment()).removeLoadingOverlay();
                    }
                    if (AppUtils.isContextAlive(activity)) {
                        Intent intent = new Intent(activity, BaseFragmentActivity.class);
                        intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 18);
                        startActivity(intent);
                    }
                }
                break;
            case R.id.btnSetting:
                hideHint();
                hideOverlay();
                if (isEditorModified()) {
                    closeEditorPanel();
                } else {
                    if (hasEditorFragment()) {
                        ((StickerEditorFragment) getEditorFragment()).removeLoadingOverlay();
                    }
                    if (AppUtils.isContextAlive(activity)) {
                        Bundle bundle = BundleUtils.bundleOfPair("come_from", "new_editor");
                        Intent intent = new Intent(activity, BaseFragmentActivity.class);
                        intent.putExtra("bundle", bundle);
                        intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 1);
                        startActivity(intent);
                    }
                }
                break;
            case R.id.btnSave:
                if (SystemClock.elapsedRealtime() - lastClickTime > 500) {
                    lastClickTime = SystemClock.elapsedRealtime();
                    // Only an isFreeTemplate value of exactly 0 leads to the paywall. The initial
                    // -1 and any other value go straight to the save path, and so do ad-free
                    // users.
                    if (isFreeTemplate == 0 && !PrefsManager.getListInstance().isPurchasedAdFree()) {
                        FragmentActivity activity = getActivity();
                        if (AppUtils.isContextAlive(activity)) {
                            Bundle bundle = BundleUtils.bundleOfTwoPairs("come_from", "editor_screen", "extra_parameter_2", "editor_screen");
                            bundle.putString("click_from", "editor_screen");
                            bundle.putBoolean("is_from_pre_trial", false);
                            bundle.putBoolean("is_from_onboarding", false);
                            // This overwrites the "editor_screen" value that bundleOfTwoPairs
                            // stored under come_from, so both bundles carry "pro_template_save".
                            bundle.putString("come_from", "pro_template_save");
                            bundle.putString("screen_name", "editor_screen");

                            // This is a separate copy so that only the trial screens receive
                            // purchase_config_from. The plain purchase screen below gets the
                            // bundle without that key.
                            Bundle bundleTemplateSave = new Bundle();
                            bundleTemplateSave.putAll(bundle);
                            bundleTemplateSave.putString("purchase_config_from", "template_save_flow");

                            PurchaseUtility purchaseUtility = PurchaseUtility.getInstance();
                            DialogAction trialAction = new DialogAction(28);
                            Log.i("PurchaseUtility", "openTrialScreenFromOnTemplateSaveFlow:");
                            if (AppUtils.isContextAlive(activity)) {
                                TrialConfig trialConfig = TrialConfigManager.getInstance().getTrialConfig();
                                // The trial paywall is considered only when isTrialEnabled equals
                                // "1" (any case) and a paywall config exists. From there the
                                // checks run in a fixed order, and the first match wins: the
                                // single-plan version, then the switch version, then an active
                                // default paywall (which also opens the switch screen), then any
                                // default paywall (which opens the plain trial screen). Each match
                                // ends with break, which leaves the whole switch and so skips the
                                // purchase screen below.
                                if (trialConfig != null && trialConfig.getIsTrialEnabled() != null && !trialConfig.getIsTrialEnabled().isEmpty()
                                        && trialConfig.getIsTrialEnabled().equalsIgnoreCase("1") && trialConfig.getPaywallConfig() != null) {
                                    String paywallVersion = null;
                                    // paywallVersion stays null for users who are not trial
                                    // eligible, so they can never reach the single-plan or switch
                                    // branches. They can still reach the last branch whenever a
                                    // default paywall object is present.
                                    boolean isEligible = TrialEligibility.getInstance().isTrialEligible();
                                    if (isEligible && trialConfig.getPaywallConfig().getPaywallVersion() != null
                                            && !trialConfig.getPaywallConfig().getPaywallVersion().isEmpty()) {
                                        paywallVersion = trialConfig.getPaywallConfig().getPaywallVersion();
                                    }
                                    if (paywallVersion != null
                                            && paywallVersion.equalsIgnoreCase("free_trial_paywall_single_plan_version")
                                            && trialConfig.getPaywallConfig().getSinglePlanPaywall() != null) {
                                        purchaseUtility.openSinglePlanTrialScreen(activity, bundleTemplateSave, trialAction);
                                        break;
                                    }
                                    if (paywallVersion != null && paywallVersion.equalsIgnoreCase("free_trial_paywall_switch_version")
                                            && trialConfig.getPaywallConfig().getSwitchPaywall() != null) {
                                        purchaseUtility.openSwitchTrialScreen(activity, bundleTemplateSave, trialAction);
                                        break;
                                    }
                                    if (isEligible && trialConfig.getPaywallConfig().getDefaultPaywall() != null
                                            && trialConfig.getPaywallConfig().getDefaultPaywall().getIsActive() != null
                                            && !trialConfig.getPaywallConfig().getDefaultPaywall().getIsActive().isEmpty()
                                            && trialConfig.getPaywallConfig().getDefaultPaywall().getIsActive().equalsIgnoreCase("1")) {
                                        purchaseUtility.openSwitchTrialScreen(activity, bundleTemplateSave, trialAction);
                                        break;
                                    }
                                    if (trialConfig.getPaywallConfig().getDefaultPaywall() != null) {
                                        PurchaseUtility.openTrialScreen(activity, bundleTemplateSave);
                                        break;
                                    }
                                }
                            }

                            // This is the fallback when trial is off, the config is incomplete, or
                            // no branch matched. It gets the original bundle, not the copy
                            // carrying purchase_config_from.
                            PurchaseUtility.getInstance().openPurchaseScreen(activity, bundle, new DialogAction(29));
                        }
                    } else {
                        // For users who are not ad-free, the watermark folder is deleted if it
                        // exists and then created again. Each save therefore starts with an empty
                        // folder.
                        if (!PrefsManager.getListInstance().isPurchasedAdFree()) {
                            String absoluteFolderPath = getPreviewHelper().getBaseFolderPath() + File.separator +
                                    BusinessCardApplication.FOLDER_SUCCESS_SCREEN_WATERMARK;
                            getPreviewHelper().getClass();
                            if (AppFileHelper.exists(absoluteFolderPath)) {
                                getPreviewHelper().getClass();
                                AppFileHelper.deleteFolder(absoluteFolderPath);
                            }
                            getPreviewHelper().getClass();
                            AppFileHelper.createFolder(absoluteFolderPath);
                        }
                        hideHint();
                        hideOverlay();
                        if (adapterDirty) {
                            toggleWithDelay();
                        }
                        if (hasEditorFragment()) {
                            ((StickerEditorFragment) getEditorFragment()).removeLoadingOverlay();
                            ((StickerEditorFragment) getEditorFragment()).resetZoom();
                            ((StickerEditorFragment) getEditorFragment()).disableStickerEditing();

                            // With a drawable sticker selected, the save stops here after asking
                            // to confirm the mask removal. The tip flags, saveMode, the permission
                            // step and updateSaveState are all skipped until the user taps Save
                            // again.
                            if (((StickerEditorFragment) getEditorFragment()).hasDrawableStickerSelected()) {
                                ((StickerEditorFragment) getEditorFragment()).confirmRemoveMask();
                                return;
                            }
                        }

                        PrefsManager.getListInstance().markFontTipShown();
                        PrefsManager prefsManager = PrefsManager.getListInstance();
                        ((SharedPreferences.Editor) prefsManager.editor).putBoolean("is_pictogram_tip_show", true);
                        ((SharedPreferences.Editor) prefsManager.editor).commit();
                        saveMode = 1;

                        // On API 33 (Android 13) and above, the broad storage permissions no
                        // longer apply, so that path goes through checkSyncAndProceed instead of
                        // the legacy request.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            checkSyncAndProceed();
                        } else {
                            requestStoragePermissions();
                        }
                        updateSaveState(false);
                    }
                }
                break;

            case R.id.btnGraphics:

                hideHint();
                // selectedElementType is set before the debounce check, so a debounced tap still
                // changes it even though no panel opens.
                EditorState2.selectedElementType = 1;

                if (SystemClock.elapsedRealtime() - lastClickTime > 500) {
                    lastClickTime = SystemClock.elapsedRealtime();
                    if (hasEditorFragment()) {
                        ((StickerEditorFragment) getEditorFragment()).removeLoadingOverlay();
                        ((StickerEditorFragment) getEditorFragment()).resetAllStickerViews();
                        StickerEditorFragment hm = (StickerEditorFragment) getEditorFragment();
                        hm.mode = 2;
                        hm.defaultLogoType = 1;
                        hm.notifyEditorPanel(4, null);
                    }
                }
                break;
            case R.id.btnShapes:

                hideHint();
                EditorState2.selectedElementType = 2;

                if (SystemClock.elapsedRealtime() - lastClickTime > 500) {
                    lastClickTime = SystemClock.elapsedRealtime();
                    if (hasEditorFragment()) {
                        ((StickerEditorFragment) getEditorFragment()).removeLoadingOverlay();
                        ((StickerEditorFragment) getEditorFragment()).resetAllStickerViews();
                        StickerEditorFragment hm = (StickerEditorFragment) getEditorFragment();
                        hm.mode = 2;
                        hm.defaultLogoType = 2;
                        hm.notifyEditorPanel(4, null);
                    }
                }
                break;

            case R.id.btnTextArt:
                hideHint();
                EditorState2.selectedElementType = 3;
                if (SystemClock.elapsedRealtime() - lastClickTime > 500) {
                    lastClickTime = SystemClock.elapsedRealtime();
                    if (hasEditorFragment()) {
                        ((StickerEditorFragment) getEditorFragment()).removeLoadingOverlay();
                        ((StickerEditorFragment) getEditorFragment()).resetAllStickerViews();
                        StickerEditorFragment hm = (StickerEditorFragment) getEditorFragment();
                        hm.mode = 2;
                        hm.defaultLogoType = 3;
                        hm.notifyEditorPanel(4, null);
                    }
                }
                break;
            case R.id.btnLock:
                hideHint();
                if (isEditorModified()) {
                    closeEditorPanel();
                } else {
                    if (hasEditorFragment()) {
                        ((StickerEditorFragment) getEditorFragment()).removeLoadingOverlay();
                        StickerEditorFragment hm = (StickerEditorFragment) getEditorFragment();
                        hm.isLocked = true;
                        // The lock is applied to both sticker views. In stickerView2 each sticker
                        // is also locked one by one, except drawing stickers, which keep their own
                        // lock state.
                        hm.stickerView.setStickersLocked(hm.isLocked);
                        hm.stickerView2.setStickersLocked(hm.isLocked);
                        if (hm.stickerView2 != null) {
                            for (Sticker sticker : hm.stickerView2.getAllSticker()) {
                                if (!sticker.isDrawingSticker()) {
                                    sticker.setStickerLock(hm.isLocked);
                                }
                            }
                        }
                        hm.refreshStickerList();
                    }
                }
                break;

            case R.id.btnCopy:
                hideHint();
                if (isEditorModified()) {
                    closeEditorPanel();
                } else {
                    if (hasEditorFragment()) {
                        ((StickerEditorFragment) getEditorFragment()).removeLoadingOverlay();
                        ((StickerEditorFragment) getEditorFragment()).resetAllStickerViews();
                    }
                    if (hasSelection) {
                        applyStickerChanges();
                    }
                }
                break;
            case R.id.btnClose:
                hideHint();
                if (hasEditorFragment()) {
                    // A selected drawable sticker makes Close shut the editor panel instead of
                    // leaving the screen.
                    if (((StickerEditorFragment) getEditorFragment()).hasDrawableStickerSelected()) {
                        closeEditorPanel();
                    } else {
                        if (hasEditorFragment()) {
                            ((StickerEditorFragment) getEditorFragment()).removeLoadingOverlay();
                            ((StickerEditorFragment) getEditorFragment()).resetAllStickerViews();
                        }
                        onBackPress();
                    }
                }
                break;
            case R.id.btnAddLink:
                if (pageViewPager != null) {
                    pageViewPager.setUserInputEnabled(false);
                }
                hideHint();
                if (hasEditorFragment()) {
                    ((StickerEditorFragment) getEditorFragment()).removeLoadingOverlay();
                    ((StickerEditorFragment) getEditorFragment()).resetAllStickerViews();
                }

                showLinkDialog();
                break;
            case R.id.btnAddImage:
                hideHint();
                if (SystemClock.elapsedRealtime() - lastClickTime > 500) {
                    lastClickTime = SystemClock.elapsedRealtime();
                    if (hasEditorFragment()) {
                        ((StickerEditorFragment) getEditorFragment()).removeLoadingOverlay();
                        ((StickerEditorFragment) getEditorFragment()).resetAllStickerViews();
                        StickerEditorFragment hm = (StickerEditorFragment) getEditorFragment();
                        hm.currentMode = 2;
                        // hasChanges is consumed once. The first image request after a change uses
                        // cropMode 6 and clears the flag, and later requests use cropMode 1 until
                        // the flag is set again.
                        if (hm.hasChanges) {
                            hm.cropMode = 6;
                            hm.hasChanges = false;
                        } else {
                            hm.cropMode = 1;
                        }
                        hm.requestLegacyStoragePermissions();
                    }
                }
                break;
            case R.id.btnAddDrawing:
                setCopyEnabled(false, false);
                hideHint();
                hideOverlay();
                if (isEditorModified()) {
                    closeEditorPanel();
                } else {
                    if (hasEditorFragment()) {
                        ((StickerEditorFragment) getEditorFragment()).removeLoadingOverlay();
                        ((StickerEditorFragment) getEditorFragment()).openDrawingEditor();
                    }
                }
                break;
            case R.id.btnCanvasResize:
                if (SystemClock.elapsedRealtime() - lastClickTime > 500) {
                    lastClickTime = SystemClock.elapsedRealtime();
                    setCopyEnabled(false, false);
                    if (hasEditorFragment()) {
                        ((StickerEditorFragment) getEditorFragment()).removeLoadingOverlay();
                        ((StickerEditorFragment) getEditorFragment()).resetAll();
                        StickerEditorFragment hm = (StickerEditorFragment) getEditorFragment();
                        hm.comeFromCanvasAutoResize = false;
                        // Without backgroundData, no resize panel is requested, although zoom is
                        // still reset and the page position saved.
                        if (hm.backgroundData != null) {
                            Bundle bundle = new Bundle();
                            bundle.putFloat("sample_width", hm.backgroundData.getWidth());
                            bundle.putFloat("sample_height", hm.backgroundData.getHeight());
                            // A ratio is passed only when the ratio item exists, has a number and
                            // is not an old resize card. Otherwise the panel receives id -1 and an
                            // empty CanvasRatio.
                            if (hm.backgroundData.getResizeRatioItem() != null && hm.backgroundData.getResizeRatioItem().getNo() != null && !hm.backgroundData.getResizeRatioItem().isOldResizeCard()) {
                                bundle.putInt("custom_ratio_id", hm.backgroundData.getResizeRatioItem().getNo());
                                bundle.putSerializable("custom_ratio", hm.backgroundData.getResizeRatioItem());
                            } else {
                                bundle.putInt("custom_ratio_id", -1);
                                bundle.putSerializable("custom_ratio", new CanvasRatio());
                            }
                            hm.notifyEditorPanel(12, bundle);
                        }
                        ((StickerEditorFragment) getEditorFragment()).resetZoom();
                        // The current page is kept so it can be compared with or restored to after
                        // the resize.
                        previousPosition = currentPage;
                    }
                }
                if (adapterDirty) {
                    if (getEditorFragment() != null && getEditorFragment() instanceof StickerEditorFragment) {
                        ((StickerEditorFragment) getEditorFragment()).updateBorderState(!adapterDirty);
                    }
                }
                break;
            case R.id.btnText:
                if (hasEditorFragment()) {
                    ((StickerEditorFragment) getEditorFragment()).removeLoadingOverlay();
                    ((StickerEditorFragment) getEditorFragment()).resetAllStickerViews();
                }
                openToolScreen(3, null);
                break;
            case R.id.btnSticker:
                hideHint();
                if (hasEditorFragment()) {
                    ((StickerEditorFragment) getEditorFragment()).removeLoadingOverlay();
                    ((StickerEditorFragment) getEditorFragment()).resetAllStickerViews();
                }
                if (SystemClock.elapsedRealtime() - lastClickTime > 500) {
                    lastClickTime = SystemClock.elapsedRealtime();
                    openToolScreen(4, null);
                }
                break;
            case R.id.btnAddText:
                if (hasEditorFragment()) {
                    ((StickerEditorFragment) getEditorFragment()).removeLoadingOverlay();
                    ((StickerEditorFragment) getEditorFragment()).resetAllStickerViews();
                }
                if (SystemClock.elapsedRealtime() - lastClickTime > 500) {
                    lastClickTime = SystemClock.elapsedRealtime();
                    // isAdded() ensures getActivity() is attached before its fragment manager is
                    // used. Each accepted tap creates a new dialog, with this fragment as its
                    // listener and the class name as its tag.
                    if (AppUtils.isContextAlive(getActivity()) && isAdded()) {
                        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                        if (fragmentManager != null) {
                            TextInputDialogFragment tp2 = TextInputDialogFragment.newInstance("", false);
                            // The style must be set before show() so that the dialog is built full
                            // screen.
                            tp2.setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialog);
                            tp2.listener = EditorFragment.this;
                            tp2.show(fragmentManager, TextInputDialogFragment.class.getName());
                        }
                    }
                }
                break;

            case R.id.btnBulletNone:
                // Every bullet button applies a symbol to the text and then marks the same symbol
                // as selected in the picker. The empty string stands for no bullet.
                applySymbolBullet("");
                selectBullet("");
                break;

            case R.id.btnBullet1:
                applySymbolBullet("1.");
                selectBullet("1.");
                break;
            case R.id.btnBullet2:
                applySymbolBullet("1)");
                selectBullet("1)");
                break;
            case R.id.btnBullet3:
                applySymbolBullet("A.");
                selectBullet("A.");
                break;
            case R.id.btnBullet4:
                applySymbolBullet("A)");
                selectBullet("A)");
                break;
            case R.id.btnBullet5:
                applySymbolBullet("a.");
                selectBullet("a.");
                break;
            case R.id.btnBullet6:
                applySymbolBullet("a)");
                selectBullet("a)");
                break;
            case R.id.btnBullet7:
                applySymbolBullet("I.");
                selectBullet("I.");
                break;
            case R.id.btnBullet8:
                applySymbolBullet("I)");
                selectBullet("I)");
                break;
            case R.id.btnBullet9:
                applySymbolBullet("i.");
                selectBullet("i.");
                break;
            case R.id.btnBullet10:
                applySymbolBullet("i)");
                selectBullet("i)");
                break;
            case R.id.btnBullet11:
                applySymbolBullet("•");
                selectBullet("•");
                break;
            case R.id.btnBullet12:
                applySymbolBullet("◦");
                selectBullet("◦");
                break;
            case R.id.btnBullet13:
                applySymbolBullet("❖");
                selectBullet("❖");
                break;
            case R.id.btnBulletClose:
                hideHint();
                break;

            case R.id.btnBullet14:
                applySymbolBullet("▪");
                selectBullet("▪");
                break;
            case R.id.btnBullet15:
                applySymbolBullet("*");
                selectBullet("*");
                break;
            case R.id.btnBullet16:
                applySymbolBullet("❏");
                selectBullet("❏");
                break;
            case R.id.btnBullet17:
                applySymbolBullet("➠");
                selectBullet("➠");
                break;
            case R.id.btnBullet18:
                applySymbolBullet("»");
                selectBullet("»");
                break;
            case R.id.btnBullet19:
                applySymbolBullet("-");
                selectBullet("-");
                break;
            case R.id.btnBullet20:
                applySymbolBullet("➣");
                selectBullet("➣");
                break;
            case R.id.btnBullet21:
                applySymbolBullet("✓");
                selectBullet("✓");
                break;
            case R.id.btnBullet22:
                applySymbolBullet("✦");
                selectBullet("✦");
                break;
            case R.id.btnBullet23:
                applySymbolBullet("➝");
                selectBullet("➝");
                break;

            case R.id.btnPageNext:
                // While pageChanging is true, further next and previous taps are ignored. A
                // currentPage below 0 skips the page move but still sets the flag and schedules
                // the delayed action.
                if (!pageChanging) {
                    if (hasEditorFragment()) {
                        ((StickerEditorFragment) getEditorFragment()).resetZoom();
                    }
                    int current = currentPage;
                    if (pageViewPager != null && current >= 0) {
                        // post() defers the page move to the pager's message queue, so it runs
                        // after the current click handling and the zoom reset.
                        pageViewPager.post(new DelayedAction(this, 0));
                    }
                    pageChanging = true;

                    // new Handler() binds to the looper of the current thread, which is the main
                    // thread when this is called from onClick.
                    new Handler().postDelayed(new DelayedAction(this, 4), 100);
                }
                break;

            case R.id.btnPagePrevious:
                if (!pageChanging) {
                    if (hasEditorFragment()) {
                        ((StickerEditorFragment) getEditorFragment()).resetZoom();
                    }
                    if (pageViewPager != null) {
                        if (currentPage >= 0) {
                            pageViewPager.post(new DelayedAction(this, 1));
                        }
                    }
                    pageChanging = true;

                    new Handler().postDelayed(new DelayedAction(this, 5), 100);
                }
                break;
            case R.id.btnBackgroundImageLayer:
            case R.id.btnBackgroundImage:
                if (SystemClock.elapsedRealtime() - lastClickTime > 500) {
                    lastClickTime = SystemClock.elapsedRealtime();
                    hideHint();
                    if (pageViewPager != null) {
                        pageViewPager.setUserInputEnabled(false);
                    }
                    if (hasEditorFragment()) {
                        ((StickerEditorFragment) getEditorFragment()).removeLoadingOverlay();
                        ((StickerEditorFragment) getEditorFragment()).resetAllStickerViews();
                    }
                    openToolScreen(7, null);
                }
                break;
            case R.id.btnLayer:
                hideHint();
                if (pageViewPager != null) {
                    pageViewPager.setUserInputEnabled(false);
                }
                if (hasEditorFragment()) {
                    if (((StickerEditorFragment) getEditorFragment()).hasDrawableStickerSelected()) {
                        closeEditorPanel();
                    } else {
                        ((StickerEditorFragment) getEditorFragment()).removeLoadingOverlay();
                        ((StickerEditorFragment) getEditorFragment()).updateBorderState(!adapterDirty);
                    }
                }
                break;
            case R.id.btnCloseLayer:
                hideHint();
                if (hasEditorFragment()) {
                    ((StickerEditorFragment) getEditorFragment()).removeLoadingOverlay();
                }
                if (adapterDirty) {
                    toggleWithDelay();
                }
                break;
            case R.id.btnRedo:
                // defaultLevel is static and shared by every instance. hideHint runs only when the
                // direction switches, for example from undo to redo, not on repeated redo taps.
                if (defaultLevel != 2) {
                    defaultLevel = 2;
                    hideHint();
                }

                if (hasEditorFragment()) {
                    StickerEditorFragment hm = (StickerEditorFragment) getEditorFragment();
                    // Setting the index to -1 clears the selected element before history is
                    // applied, and copy is disabled through the listener.
                    EditorState2.selectedIndex = -1;
                    if (hm.editorListener != null) {
                        ((EditorFragment) hm.editorListener).setCopyEnabled(false, false);
                    }
                    // Any Throwable from the stack work is only logged, so removeLoadingOverlay
                    // and resetAll below still run after a failed undo or redo.
                    try {
                        // The top of redoStack is applied and pushed back onto stickerList before
                        // it is removed from redoStack. This keeps an undo followed by a redo a
                        // round trip.
                        if (hm.redoStack != null && hm.redoStack.size() > 0) {
                            hm.isBackgroundLayerUpdated = false;
                            hm.applyProject((BannerJson) hm.redoStack.get(hm.redoStack.size() - 1));
                            hm.stickerList.add((BannerJson) hm.redoStack.get(hm.redoStack.size() - 1));
                            hm.redoStack.remove(hm.redoStack.get(hm.redoStack.size() - 1));
                            hm.updateUndoRedoButtons();
                            hm.redoStack.size();
                        }
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }

                    ((StickerEditorFragment) getEditorFragment()).removeLoadingOverlay();
                    ((StickerEditorFragment) getEditorFragment()).resetAll();
                }
                if (btnRedo != null) {
                    // The button stays disabled for 150 ms. The Handler and the DelayedAction are
                    // created once, cached in fields and reused, so repeated taps post the same
                    // objects.
                    btnRedo.setEnabled(false);
                }

                // Re-enable the button shortly after to avoid rapid repeated taps
                Handler handler = this.handler;
                if (handler == null) {
                    handler = new android.os.Handler();
                    this.handler = handler;
                }
                DelayedAction clickHandler = this.redoEnableAction;
                if (clickHandler == null) {
                    clickHandler = new DelayedAction(this, 7);
                    this.redoEnableAction = clickHandler;
                }
                handler.postDelayed(clickHandler, 150);
                break;
            case R.id.btnUndo:
                if (defaultLevel != 1) {
                    defaultLevel = 1;
                    hideHint();
                }
                if (hasEditorFragment()) {
                    StickerEditorFragment hm = (StickerEditorFragment) getEditorFragment();
                    EditorState2.selectedIndex = -1;
                    if (hm.editorListener != null) {
                        ((EditorFragment) hm.editorListener).setCopyEnabled(false, false);
                    }
                    try {
                        // The size must be greater than 1, so the first snapshot is never popped:
                        // at least one state always stays on the undo stack. For example,
                        // stickerList [A,B,C] becomes [A,B] with redoStack [C]. A later redo
                        // applies C and restores [A,B,C] with redoStack [].
                        if (hm.stickerList != null && hm.stickerList.size() > 1) {
                            hm.isBackgroundLayerUpdated = false;
                            BannerJson js = (BannerJson) hm.stickerList.get(hm.stickerList.size() - 1);
                            if (js != null) {
                                // The project load runs on a CancelableThreadTask, but the stack
                                // move below happens right away on this thread. The lists and
                                // buttons therefore change before the background work finishes.
                                ValueCallback callback = new ValueCallback(11, hm, js);
                                ValueModifier worker = new ValueModifier(hm, 13, js, false);
                                CancelableThreadTask task = new CancelableThreadTask();
                                task.callback = callback;
                                task.worker = worker;
                                task.execute();
                            }
                            hm.redoStack.add((BannerJson) hm.stickerList.get(hm.stickerList.size() - 1));
                            hm.stickerList.remove(hm.stickerList.get(hm.stickerList.size() - 1));
                            hm.updateUndoRedoButtons();
                            hm.stickerList.size();
                        }
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }

                    ((StickerEditorFragment) getEditorFragment()).removeLoadingOverlay();
                    ((StickerEditorFragment) getEditorFragment()).resetAll();
                }

                if (btnUndo != null) {
                    btnUndo.setEnabled(false);
                }
                Handler handlerA = this.handler;
                if (handlerA == null) {
                    handlerA = new android.os.Handler();
                    this.handler = handlerA;
                }
                DelayedAction clickHandlerA = this.undoEnableAction;
                if (clickHandlerA == null) {
                    clickHandlerA = new DelayedAction(this, 6);
                    this.undoEnableAction = clickHandlerA;
                }
                handlerA.postDelayed(clickHandlerA, 150);
                break;
            case R.id.btn_skip:
                finishLayerGuide();
                break;
            case R.id.btn_done:
                finishLayerGuide();
                break;
            // This button has no debounce and always passes through to the purchase screen while
            // the activity is alive.
            case R.id.premiumView: {
                Log.i("cP", "onClick: premiumView");
                FragmentActivity activity = getActivity();
                if (AppUtils.isContextAlive(activity)) {
                    if (getEditorFragment() != null) {
                        if (getEditorFragment() instanceof StickerEditorFragment) {
                            ((StickerEditorFragment) getEditorFragment()).removeLoadingOverlay();
                        }
                    }
                    hideHint();
                    Bundle bundle = new Bundle();
                    bundle.putString("come_from", "editor_premium_button");
                    bundle.putString("screen_name", "editor_screen");
                    PurchaseUtility.getInstance().openPurchaseScreen(activity, bundle, new ZipProgressListener(0));
                }
                break;
            }
            case R.id.btn_layer_guide:
                if (adapterDirty) {
                    // The guide starts only when adapterDirty is true, the adapter has items and
                    // every guide view exists. Otherwise the tap does nothing.
                    if (layerGuideLayout != null && adapter != null && adapter.getItemCount() > 0 && btnGuideNext != null && btnGuideDone != null && btnGuideSkip != null) {
                        if (recyclerView != null && recyclerView.getLayoutManager() != null) {
                            if (adapter != null && adapter.getItemCount() > 0) {
                                // Scrolling to the top keeps the first item in view, where step 1
                                // of the guide starts.
                                recyclerView.getLayoutManager().scrollToPosition(0);
                            }
                        }
                        layerGuideLayout.setVisibility(View.VISIBLE);
                        btnGuideNext.setVisibility(View.VISIBLE);
                        btnGuideSkip.setVisibility(View.VISIBLE);
                        btnGuideDone.setVisibility(View.GONE);
                        adapter.isGuideMode = true;
                        // guideStep is static, so it is shared by all TemplateAdapter instances
                        // and survives this fragment.
                        TemplateAdapter.guideStep = 1;
                        adapter.notifyDataSetChanged();
                    }
                }
                break;
            case R.id.btn_next:
                if (adapter != null) {
                    // Each tap advances the step by one. When the step becomes 4, Next and Skip
                    // are hidden and only Done is left, so 4 is the last step reached through
                    // these buttons.
                    int position = TemplateAdapter.guideStep + 1;
                    if (position == 4) {
                        if (btnGuideNext != null && btnGuideDone != null && btnGuideSkip != null) {
                            btnGuideNext.setVisibility(View.GONE);
                            btnGuideSkip.setVisibility(View.GONE);
                            btnGuideDone.setVisibility(View.VISIBLE);
                        }
                    }
                    adapter.isGuideMode = true;
                    TemplateAdapter.guideStep = position;
                    adapter.notifyDataSetChanged();
                }
                break;

        }
    }

}
