package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.android.volley.DefaultRetryPolicy;
import com.core.database.providers.BusinessCardContentProvider;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.auth.UserRecoverableAuthException;
import com.google.android.gms.common.api.ApiException;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.karumi.dexter.Dexter;
import com.rollerbannermaker.R;
import com.ui.BusinessCardApplication;
import com.ui.activity.BaseFragmentActivity;
import com.ui.activity.ShareImgActivity;
import com.ui.user_guide.UserGuideActivity;
import com.ui.view.BorderView;
import com.ui.view.CustomBorderImageView;
import com.ui.view.MyCardViewNew;
import com.ui.view.scalableimageview.ScalableImageView;
import com.ui.view.sticker.CustomImageView;
import com.ui.view.sticker.StickerView;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

/**
 * Host fragment for the editor screen. Most actions forward to the StickerEditorFragment from
 * getEditorFragment() and do nothing when hasEditorFragment() is false, so each call has no effect
 * before that fragment is attached.
 *
 * Hosts the editor pages. Each panel callback acts on the current StickerEditorFragment and does
 * nothing when there is none. Export, PDF and sync walk the pages one call at a time using
 * currentIndex or syncIndex.
 *
 * Each editing action first checks hasEditorFragment and then casts the result to
 * StickerEditorFragment, so the current editor must be of that type.
 *
 * Editor screen that holds the bullet, alignment and background toolbar views and routes touches,
 * clicks and editor callbacks to the sticker editor fragment.
 *
 * Holds one instance per image filter in its fields; applyEffect configures and reuses them, so
 * settings from one call carry over to the next.
 *
 * Part of the editor fragment: resource release, the panel and menu handlers, and the
 * premium and confirmation dialog flow.
 *
 * Hosts the editor pages. Every sticker operation is forwarded to the first page, and only when
 * that page is a StickerEditorFragment, which hasEditorFragment checks before each cast.
 *
 * Editor screen host. It passes sticker edits and activity results on to the StickerEditorFragment
 * child and holds two Drive upload steps: the database JSON and the zipped template assets.
 *
 * Hosts the editor screen and routes toolbar, page, history, bullet and guide clicks. Most actions
 * are passed to the StickerEditorFragment returned by getEditorFragment(), which is cast after a
 * hasEditorFragment() check.
 *
 * Editor screen that also receives Drive, auth and editor callbacks. Drive results arrive in the
 * onGDA_ methods, and CopyRequestInfo routes each one into either the saved-design flow or the
 * auto-save flow.
 *
 * Host screen of the editor. It wires every toolbar view to this one click or touch listener and
 * builds one StickerEditorFragment per page of designDataZ2 inside pageViewPager.
 */
public class EditorFragment extends BaseFragment2 implements View.OnClickListener, EditorCallback, AuthCallbacks, GoogleDriveCallback, View.OnTouchListener, EditorCallback2,
        ActivityResultHandler, ColorListener, ClickActionListener, EditorListener {

    public CustomBorderImageView borderImage;

    public CancelableThreadTask actionHandler;

    public ImageFilter effectCallback;

    public ImageView btnBullet16;


    public ImageView bgImageLeft;

    public ImageView bgImageRight;

    public ImageView bgImageTop;

    public ImageView bgImageBottom;


    public RelativeLayout layTitle;


    public TextView titleText;


    public Activity activity;

    public DialogController dialogController;

    public RelativeLayout bottomToolbar;

    public FrameLayout frameContainer;


    public ImageView backgroundView;


    public ImageView addIcon;

    public ImageView addIcon2;


    public ImageView closeButton;


    public MaterialButton continueButton;


    public boolean hasSelection = false;

    public StickerHolder4 colorCallback;

    public ImageView btnBullet15;

    public ImageView btnBullet7;

    public LinearLayoutCompat btnPictogram;


    public ImageView btnBullet5;


    public ImageView btnBullet6;



    public LinearLayout bottomBar;



    public ImageView btnBullet8;


    public ImageView bottomImageView;

    public ImageView btnCopy;

    /**
     * When true, onResume refreshes the adapter.
     */
    public boolean adapterDirty = false;


    public LinearLayoutCompat btnBackgroundImage;

    public TextView labelG;


    public TextView labelH;


    public TextView captionText;

    public TextView infoText;

    public Button actionButtonG0;

    public Button actionButtonH0;

    public Button actionButtonI0;


    public boolean buttonsEnabled = false;


    public AnimationTarget2 currentFilter = null;

    /**
     * Source after the intensity blur or custom filter; it may be the very same object as
     * backgroundBitmap.
     */
    public Bitmap originalBitmap = null;

    /**
     * Output of the type filter in applyEffect; it may be null or recycled.
     */
    public Bitmap previewBitmap = null;

    public float alphaH1 = 0.0F;



    public String fontName2 = "";


    public Gson gson;

    public ExportTask backgroundListener = null;

    /**
     * Elements must be ProgressMode.PlaybackState, because applyEffect casts each one to that
     * type.
     */
    public final ArrayList customFilters = new ArrayList<>();

    public int filterCount = 0;

    public int columnCount = 1;

    public Bitmap overlayBitmap = null;

    /**
     * Starts at -1; onResume sets it to 1 when the purchase is ad-free.
     */
    /**
     * -1 is the initial value, and only 0 sends Save to the paywall.
     */
    public int isFreeTemplate = -1;

    public SwitchCompat optionSwitch;

    public ImageView undoImage;

    public TextView subtitleText;

    public TextView switchLabelText;

    public ImageView redoImage;

    public TextView pageText;

    public EditorOptionHelper optionHelper;

    public ImageView layersImage;

    public TextView sizeText;

    public ImageView zoomInImage;

    public TextView formatText;

    public ImageView zoomOutImage;

    public String exportFilePath;

    public CardDesign cardDesign;

    public EditorFragment textPanel;

    public EditorPanelGroup panelGroup;

    public CardPageAdapter pagerAdapter;

    public ImageView backImage;

    public ResourceLoader resourceLoader;

    public ImageView proImage;

    public float zoomValue;

    public EditorSheet textSheet;

    public EditorSheet colorSheet;

    public JsonListObj firstPage;

    public ImageView saveImage;

    public EditorFragment backgroundPanel;

    public EditorSheet shadowSheet;

    public AdHelper adHelper;

    public ImageView shareImage;

    /**
     * -1 means no page is current. The page buttons skip moving the pager while it is negative.
     */
    public int currentPage = -1;

    public final int defaultCategoryId = EditorConstants.DEFAULT_CATEGORY_ID;

    /**
     * -1 means no re-edit id. deleteTemplateZipFromDrive2 then skips the Drive lookup entirely.
     */
    /**
     * -1 means unset. Upload success sends its server request only when this holds another value.
     */
    /**
     * -1 means there is no re-edit row yet. setTemplateSyncStatus inserts the design in that case
     * and stores the new id here.
     */
    /**
     * -1 here, as in currentPage and isFreeTemplate, is the unset value.
     */
    /**
     * -1 until the design has a stored row; the store step replaces it with the id the insert
     * returns.
     */
    public int reEditId = -1;

    public ArrayList pageList = new ArrayList<>();

    public boolean isSaving = false;

    public boolean isFirstLoad = true;

    public String sampleImage = "";

    public Bitmap sourceBitmap = null;

    public Bitmap resultBitmap = null;

    public float rotationAngle = 0.0F;

    public final ArrayList imageList = new ArrayList<>();

    public final ArrayList fontList = new ArrayList<>();

    public String templateName = "";

    public String templateId = "";

    public String categoryName = "";

    public final ArrayList colorList = new ArrayList<>();

    public String syncCallSource = "";

    public String syncFilePath = "";

    /**
     * Filled page by page during export or sync; read once every page is done.
     */
    public final ArrayList pageJsonList = new ArrayList<>();

    /**
     * Shared by image export and both PDF paths. Each run walks from this value up to the page
     * count, so it has to be 0 when a run starts or earlier pages are skipped.
     */
    public int currentIndex = 0;

    public int syncIndex = 0;

    /**
     * 1 logs the export as jpg and 2 as png; the value is also copied to each page before it
     * renders.
     */
    public int exportFormat = 2;

    public int exportScale = 1;

    public int exportType = 0;

    public String designJson = "";

    public boolean analyticsEnabled = false;

    public ReEditCardDao designRepository;

    public TextView counterText;

    public TimestampFormatter dbHelper;

    public ImageView alignLeftIcon;

    public TextView counterText2;

    public FileStorage editorViewModel;

    public ScalableImageView backgroundPreview;

    public FragmentViewModel fragmentViewModel;

    public BackgroundEditHelper primaryEditHelper;

    public ImageView arrowIcon;

    public BackgroundEditHelper backgroundTool;

    public CloudSaveTask cloudSaveTask;

    public ImageView alignRightIcon;

    public String editDesignPath = "";

    public float fontSpacing = 0.0f;

    public String fileName = "";

    public boolean isEditOpen = false;

    /**
     * Position of the next page for processPages. It is reset to 0 once every page has been
     * handled.
     */
    public int processIndex = 0;

    public boolean isFreshCard = false;

    public float alphaValue = 0.0F;

    public ImageView btnBullet23, alignIcon, toolIcon01;

    public LinearLayoutCompat btnAddPage;

    public TextView secondaryLabel, primaryLabel;

    public ScalableImageView scalableImage;

    public ImageView btnBullet2, btnBullet9, btnBullet10, btnBullet12, btnBullet17, btnBullet18, btnBullet19, btnBullet20, btnBullet21, btnBullet22;



    public ImageView backgroundImage;


    public boolean isEnabled = false;

    /**
     * Static, so it is shared by every instance of this fragment. Each onViewCreated with a live
     * activity overwrites it, and until then it keeps the float default of 0.
     */
    /**
     * Used to size a background view that has not been measured yet: 40 * density pixels.
     */
    public static float density;

    // Last history action: 1 = undo, 2 = redo
    public static int defaultLevel = 3;

    public EdgeFilter thresholdEdgeFilter;

    public LayerState pageDialog;

    public ToonFilter toolPanelC;

    public BackgroundEditHelper toolPanelD;

    public VignetteFilter toolPanelE;

    public ColorPanel toolPanelF;

    public PanelHost toolPanelG;

    public ImageLoader imageLoader;

    public BlurParams boxBlurFilter;

    public BackgroundEditHelper brightnessFilter;

    public ColorBalanceFilter pageAdapter;

    public BackgroundEditHelper contrastFilter;

    public ColorPanel colorPanel;

    public ImageFilter dilationFilter;

    public SearchTask dissolveBlendFilter;

    public FontPanel dialogHelper;

    public BackgroundEditHelper dataHolder;

    public ImageView btnPagePrevious;

    public BlurParams callback;

    public ColorPanel hazeFilter;

    public BackgroundEditHelper hueFilter;

    public RelativeLayout filterContainer;

    public CanvasRatio filterList;

    public SearchTask lookupFilter;

    public BackgroundEditHelper deleteTask;

    public ImageView btnLayer;

    public CloudSaveTask monochromeFilter;

    public BackgroundEditHelper opacityFilter;

    public CloudSaveTask listener;

    public FontManager2 rgbFilter;

    public PanelHost bottomSheetHolder;

    public EdgeFilter sobelEdgeFilter;

    public ItemTouchListener sobelThresholdFilter;

    public BackgroundEditHelper solarizeFilter;

    public AdjustmentPanel sphereRefractionFilter;

    public EffectPanel swirlFilter;

    /**
     * Non-empty means onResume schedules a PostResumeAction.
     */
    public String currentFilterText = "";

    public AnimationTarget2 currentFilter2 = null;

    /**
     * Decoded source image; it is set to null at the start of every type 5 call.
     */
    public Bitmap backgroundBitmap = null;

    public float filterValue = 0.0f;

    public String filterName = "";

    public boolean enabled = false;

	public ImageView toolbarIcon;

	public TextView snackbarAnchor;

	public CardView cardPremiumBanner;

	public Handler handler;

	public CardView cardFormatProTag;

	public CardView cardPremiumExtra;

	public TemplateAdapter adapter;

	public Handler autoRepeatHandler;

	public ImageView frameImageView;

	public androidx.recyclerview.widget.ItemTouchHelper itemTouchHelper;

	public PostResumeAction adapterV2;

	public ImageView buttonCrop;

	public ImageView menuIcon;

	public MyCardViewNew cardContainer;

	public RecyclerView menuRecyclerView;

	public ImageView editIcon;

	public ImageView btnShowSample, btnLock, btnRedo;

	public ProFeatureDialog proFeatureDialog;

	public BlendPanel blendPanel;

	public SavePanel deleteDialog;

	public ImageView previewIcon;

	public LinearLayoutCompat btnAddText, btnAddDrawing, btnAddCustomText, btnAddImage, btnTextArt, btnMyArt, btnSticker, btnShapes;

	/**
	 * -1 means no item is selected.
	 */
	public int selectedIndex = -1;

	public ArrayList items = new ArrayList<>();

	public ArrayList cardList = new ArrayList<>();

	public boolean autoApply = true;

	public String currentText = "";

	public float scaleFactor = 0.0F;

	public boolean toolbarToggled = false;

	public LinearLayoutCompat actionRow;

	public SizePanel sizePanel;

	public String fontName = "";


	public String currentFileName = "";

	public String lastPath = "";

	public Bitmap cachedBitmap = null;

	public FileStorage fileStorage = null;

	public String lastSavedPath = "";


	/**
	 * When true, releaseResources keeps the static EditorConfig and BackgroundBorderState values
	 * instead of resetting them.
	 */
	public boolean isComeFromCanvasResize = false;


    public AdjustmentPanel adjustmentPanel;


    public LinearLayout bottomContainer, bottomContainer2;

    public ImageView boldButton;


    public RecyclerView recyclerView;


    /**
     * Guards the user guide so it launches at most once for this fragment instance.
     */
    public boolean userGuideShown = false;

    public ImageView btnTopStart;

    public RelativeLayout layoutRoot;

    public ImageView btnTopEnd;

    public RelativeLayout layoutCanvas;

    public ImageView btnBottomStart;

    public TextView txtTitle;

    public ReEditCardDao thumbnailLoader;

    public ImageView btnBottomEnd;

    public ImageView btnBottomCenter;

    public ImageView btnTopCenter;

    public EditPanelHandler editPanelHandler;

    public LinearLayout layoutBottomBar;

    public EditorState editorState;

    public CustomBorderImageView imgBackgroundPreview;

    public LinearLayoutCompat layoutToolbarStart;

    public BackgroundEditHelper primaryBackgroundEditHelper;

    public LinearLayoutCompat layoutToolbarCenter;

    public EditToolHandler editToolHandler;

    public LinearLayoutCompat layoutToolbarEnd;

    public ImageFilter imageFilter;

    public BackgroundEditHelper secondaryBackgroundEditHelper;

    public LinearLayoutCompat layoutSubMenu;

    public EditOptionHandler editOptionHandler;

    public LinearLayoutCompat layoutSubOptions;

    public EditMenuHandler editMenuHandler;

    public LinearLayoutCompat layoutControls;

    public BackgroundEditHelper extraBackgroundEditHelper;

    public LinearLayoutCompat layoutActions;

    public ImageView btnNormalModeStart;

    public LinearLayoutCompat layoutExtraActions;

    public ImageView btnNormalModeEnd;

    public PopupWindows popupWindows;

    public ImageView btnMaskModeStart;

    public ImageView btnMaskModeEnd;

    public boolean isCopyEnabled = false;

    public ArrayList layerList = new ArrayList<>();

    public boolean isModified = false;

    public AnimationTarget2 animationTarget = null;

    public float canvasRatio = 0.0F;

    public final ArrayList imageItemList = new ArrayList<>();

    public final ArrayList textItemList = new ArrayList<>();

    public String editorJson = "";

    public String editorTitle = "";

    public String editorPath = "";

    public ExportTask exportTask = null;

    public Bitmap exportBitmap = null;

    public FileStorage previewHelper = null;

    public Fragment editorFragment = null;

    public boolean isMaskingStarted = false;

    public SyncHelper syncHelper;

    public CardDesign designData;

    public SyncPrompt saveSyncPrompt;

    public ReEditCardDao designDao;

    public SyncProgressHandler saveSyncHandler;

    public SyncStatusTracker syncStatusTracker;

    public SyncPrompt exitSyncPrompt;

    public SyncProgressHandler exitSyncHandler;

    public ActionTracker actionTracker;

    public SyncListener syncListener;

    public String pendingText = "";

    public UndoManager undoManager = null;

    public final ArrayList stickerList = new ArrayList<>();

    public String inputText = "";

    public String sourcePath = "";

    public String outputPath = "";

    public boolean isSaved = false;

    public int pageCount = 1;

    public boolean isComeFromMyDesign = false;

    public String lastAction = "";

    public String currentFileId = "";

    public String databaseFilePath = "";

    public long lastClickTime = 0L;

    public final ArrayList<JsonListObj> templateList = new ArrayList<>();

    public int syncAttemptCount = 0;

    public int syncRetryCount = 0;

    public boolean isExitHandled = false;

    public RelativeLayout bottomBarLayout;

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

    public DelayedAction undoEnableAction;

    public ImageView lockIcon;

    public DelayedAction redoEnableAction;

    public TextView pageNumberText;

    public ImageView optionsIcon;

    public ImageView pageIcon;

    public TextView hintText;

    public TextView messageText;

    public ImageView settingsIcon;

    public ImageView textIcon;

    public ImageView textArtIcon;

    public ScalableImageView scalableImageView;

    public ImageView drawingIcon;

    public ViewPager2 pageViewPager;

    public ImageView frameIcon;

    public LinearLayout toolsLayout;

    public ImageView infoIcon;

    public ActivityRateListener rateListener;

    public BackgroundEditHelper backgroundEditHelper;

    public ImageView linkIcon;

    public BackgroundEditHelper overlayEditHelper;

    public ImageView overlayIcon;

    public ImageView btnUndo;

    public ImageView shapeIcon;

    public ImageView stickerIcon;

    public ImageView saveIcon;

    public int saveMode = 1;

    public UndoHistory colorPickerState = new UndoHistory();

    public boolean isReloadingColors = false;

    public String secondFontName = "";

    public boolean pageChanging = false;

    public boolean isProcessing = false;

    public TemplateRef templateRef = null;

    public int previousPosition = -1;

    public boolean isApplyChangesOnAllPages = false;

    public boolean isComeFromCanvasAutoResize = false;

    public boolean isComeFromMyDesignCanvasResize = false;



    private static final String TAG = "cP";

    public ImageView backButton;

    public RelativeLayout bottomBarLayout2;

    public RelativeLayout bottomBarLayout3;

    public Button actionButton;

    public Button actionButton2;

    public Button actionButton3;

    public ImageView btnBullet11;

    public ImageView bgTransparentView;

    public ImageView bannerImage;

    public ImageView btnLayerGuide;

    public ItemEditHelper itemEditHelper;

    public LinearLayoutCompat btnText;

    public SearchTask searchTask;

    public AutoSaveTask autoSaveTask;

    public CloudSaveTask deleteSaveTask;

    public ImageView proIcon1;

    public ImageView proIcon2;

    public ImageView proIcon3;

    public ImageView proIcon4;

    public ImageView proIcon5;

    public boolean isButtonEnabled = false;

    public float sliderValue = 0.0F;

    public String pendingPath = "";

    /**
     * A value of 1 makes onResume offer the rewarded watermark ad; other values do nothing there.
     */
    public int watermarkAdState = 0;

    public String driveFolderId = "";

    /**
     * Compared on each resume to detect a change in purchase state; starts false.
     */
    public boolean lastPurchaseState = false;

    public RelativeLayout bottomBarLayoutC0;

    public TextView labelJ;

    public TextView labelK;

    public TextView labelL;

    public Typeface primaryTypeface;

    public Typeface defaultTypeface;

    public TextView labelO;

    public TextView labelQ;

    public TextView labelR;

    public TextView labelS;

    public ImageView btnCanvasZoomOut;

    public ImageView btnCanvasZoomIn;

    public Handler repeatHandler;

    public int touchedViewId;

    public CardDesign designDataZ2;

    public View rootView;

    public float sampleWidth;

    public ScrollingPagerIndicator pageIndicator;

    public float sampleHeight;

    public ImageView btnPageNext;

    public float oldCardWidth;

    public float oldCardHeight;

    public RelativeLayout layClickView;

    public CloudSaveTask secondCloudSaveTask;

    public LinearLayoutCompat btnAddLink;

    public LinearLayoutCompat alignLayout;

    public LinearLayoutCompat arrangeLayout;

    public ImageView toolIconV0;

    public ImageView toolIconW0;

    public ImageView toolIconX0;

    public ImageView toolIconY0;

    public ImageView toolIconZ0;

    public LinearLayout optionsLayout;

    public final int orientation = ApiEndpoints.apiVersion;

    public final ArrayList jsonItemList = new ArrayList<>();

    public int customRatioId = -1;

    /**
     * Index of the page that a single-page resize applies to. A value of -1 is turned into 0
     * before the pages are built.
     */
    public int currentSelectedPageNo = 0;

    public String pdfFilePath = "";

    public BackgroundEditHelper backgroundHelper;

    public FrameLayout bottomPanel;

    public ImageView backIcon;

    public ImageView forwardIcon;

    public FontPanel fontPanel;

    public float lastTouchX;

    public CustomBorderImageView borderImageView;

    public BackgroundEditHelper secondaryBackgroundHelper;

    public ImageView previewImage;

    public float touchOffsetX;

    public UiHelper uiHelper;

    public StickerPanel stickerPanel;

    public ImageView toolIconStart;

    public ImageView toolIconEnd;

    public LinearLayout hintLayout;

    public ArrayList itemList = new ArrayList<>();

    public boolean isPdf = false;

    public boolean saveEnabled = true;

    public String thumbPath = "";

    public float alphaOffset = 0.0F;

    public final ArrayList appliedFilters = new ArrayList<>();

    public boolean filtersApplied = false;

    public final ArrayList filters = new ArrayList<>();

    public String exportPath = "";

    public final ArrayList jsonObjList = new ArrayList<>();

    public int savePageIndex = 0;

    public int qualityDefaultId = 70;

    public int dimensionDefaultId = 1;

    public int defaultQuality = 2;

    public boolean hasLink = false;

    public OptionsPanel optionsPanel;

    public PreviewPanel previewPanel;

    public LayerPanel layerPanel;

    public float alpha = 0.0f;


    public ImageView iconImage;


    public ImageView actionImage;


    /**
     * Applies a background colour, gradient or tag. When borderImage exists, it also records these
     * in BackgroundBorderState, applies the border style and refreshes the options panel.
     */
    public final void updateBackground(Integer mainColor, GradientConfig gradient, String description, Integer presetId) {
        if (hasEditorFragment()) {
            ((StickerEditorFragment) getEditorFragment()).applyPhotoSettings(mainColor, gradient, description, presetId);
        }

        AppCompatImageView border = this.borderImage;
        if (border != null) {
            // Clears the old bitmap before the new border style is drawn.
            border.setImageBitmap(null);

            // The shared state is written before applyBorderStyle and the options refresh, so both
            // run with the new values in place.
            BackgroundBorderState.enabled = true;
            BackgroundBorderState.color = mainColor;
            BackgroundBorderState.gradient = gradient;
            BackgroundBorderState.colorTag = description;
            BackgroundBorderState.intensity = presetId;

            if (hasEditorFragment()) {
                ((StickerEditorFragment) getEditorFragment()).applyBorderStyle(
                        mainColor,
                        gradient,
                        description,
                        presetId,
                        this.borderImage
                );
            }

            // Throws ClassCastException if activity is not a FragmentActivity.
            FragmentActivity host = (FragmentActivity) this.activity;

            // The fragment manager is queried only while the host is alive. A missing options
            // fragment is skipped.
            if (AppUtils.isContextAlive(host)) {
                BackgroundOptionsFragment fragment = (BackgroundOptionsFragment) host.getSupportFragmentManager().findFragmentByTag(BackgroundOptionsFragment.class.getName());
                if (fragment != null) {
                    fragment.refreshChildFragments();
                }
            }
        }
    }


    public final void applyTextStyle(String root, int from, int firstX, float secondX, float secondY, int colorX, int second, int colorY) {
        if (hasEditorFragment()) {
            ((StickerEditorFragment) getEditorFragment()).applyTextEffect(root, from, firstX, secondX, secondY, colorX, second, colorY);

        }
    }


    /**
     * Slides the bottom bar in when the flag is true and out when it is false, over 700 ms with no
     * repeat. The listener tags 1 and 2 tell the two directions apart. Any Throwable is printed
     * and swallowed.
     */
    public final void animateToolbar(boolean slideIn) {
        if (bottomBar != null) {


            try {
                if (hasEditorFragment()) {
                    ((StickerEditorFragment) getEditorFragment()).refreshStickerList();
                }

                // The flag is stored only after the sticker list refresh succeeds, and before the
                // animation plays.
                adapterDirty = slideIn;
                if (slideIn) {
                    YoYo.with(Techniques.SlideInLeft).duration(700L).repeat(0).withListener(new ToolbarAnimationListener(this, 1)).playOn(bottomBar);
                } else {
                    YoYo.with(Techniques.SlideOutLeft).duration(700L).repeat(0).withListener(new ToolbarAnimationListener(this, 2)).playOn(bottomBar);
                }
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }



    /**
     * Id 1 opens the colour dialog and id 2 the colour picker, both in mode 8. Other ids are
     * ignored. Without the ad-free purchase nothing opens, and while the host is alive an event
     * tagged s_color_pick or c_color_pick is sent instead.
     */
    public final void selectBorderMenu(int id) {

        if (hasEditorFragment()) {
            StickerEditorFragment fragment = (StickerEditorFragment) getEditorFragment();

            if (id != 1) {
                if (id != 2) {
                    return;
                } else {
                    if (AppSettings.getListInstance().isPurchasedAdFree()) {
                        fragment.showColorPicker(8);
                    } else {

                        Activity host = fragment.activity;
                        if (AppUtils.isContextAlive(host)) {
                            BundleUtils.sendEvent("extra_parameter_2", "sub_menu_background_border_solid", "come_from", "c_color_pick", fragment);
                        }
                        return;
                    }

                }
            } else {
                if (AppSettings.getListInstance().isPurchasedAdFree()) {
                    fragment.removeLoadingOverlay();
                    fragment.showColorDialog(8);
                } else {
                    Activity host = fragment.activity;
                    if (AppUtils.isContextAlive(host)) {
                        BundleUtils.sendEvent("extra_parameter_2", "sub_menu_background_border_solid", "come_from", "s_color_pick", fragment);
                    }
                    return;
                }

            }

        }
    }



    /**
     * Applies a named text effect to the current TextSticker. The screen argument must not be
     * null, because a switch on a null String throws NullPointerException. Names other than the
     * four cases do nothing.
     */
    public final void applyTextEffect(String screen, int from, int to, float xPos, float translateY, int first, int lastInclusive, int total) {

        if (hasEditorFragment()) {
            StickerEditorFragment fragment = (StickerEditorFragment) getEditorFragment();
            switch (screen) {
                case "Hollow":
                    if (fragment.stickerView2 == null || fragment.stickerView2.getCurrentSticker() == null)
                        break;
                    Sticker hollowSticker = fragment.stickerView2.getCurrentSticker();

                    if (hollowSticker != null && hollowSticker instanceof TextSticker) {
                        EditorConfig.textEffect = screen;
                        TextSticker textSticker = (TextSticker) hollowSticker;
                        // Stroke size is thickness divided by 12 in float arithmetic. A value of
                        // 24 gives 2.0 and a value of 5 gives about 0.42.
                        textSticker.setStrokeSize(to / 12.0F);

                        textSticker.setTextEffectThickness(to);
                        textSticker.resizeText();
                        fragment.stickerView2.invalidate();
                    }
                    break;
                case "Lift":
                    if (fragment.stickerView2 == null || fragment.stickerView2.getCurrentSticker() == null)
                        return;

                    Sticker liftSticker = fragment.stickerView2.getCurrentSticker();
                    // Lift records the effect and intensity before the type check, so they are
                    // stored even when the current sticker is not text.
                    EditorConfig.textEffect = screen;
                    EditorConfig.effectIntensity = from;

                    if (liftSticker != null && liftSticker instanceof TextSticker) {
                        TextSticker textSticker = (TextSticker) liftSticker;
                        // Shadow and stroke are switched off before intensity is set. Neon does
                        // the same.
                        textSticker.setShadowEnable(false);
                        textSticker.setStrokeEnable(false);
                        textSticker.setTextEffectIntensity(from);


                        textSticker.resizeText();
                        fragment.stickerView2.invalidate();
                    }
                    break;
                case "Splice":
                    if (fragment.stickerView2 == null || fragment.stickerView2.getCurrentSticker() == null)
                        return;
                    Sticker spliceSticker = fragment.stickerView2.getCurrentSticker();

                    if (spliceSticker != null && spliceSticker instanceof TextSticker) {
                        TextSticker textSticker = (TextSticker) spliceSticker;
                        // Splice sets the same stroke and thickness as Hollow but leaves
                        // EditorConfig.textEffect unchanged.
                        textSticker.setStrokeSize(to / 12.0F);
                        textSticker.setTextEffectThickness(to);

                        textSticker.resizeText();
                        fragment.stickerView2.invalidate();
                    }
                    break;

                case "Neon":
                    if (fragment.stickerView2 == null || fragment.stickerView2.getCurrentSticker() == null)
                        return;

                    Sticker neonSticker = fragment.stickerView2.getCurrentSticker();

                    if (neonSticker != null && neonSticker instanceof TextSticker) {
                        EditorConfig.textEffect = screen;
                        EditorConfig.effectIntensity = from;


                        TextSticker textSticker = (TextSticker) neonSticker;
                        textSticker.setShadowEnable(false);
                        textSticker.setStrokeEnable(false);
                        textSticker.setTextEffectIntensity(from);
                        textSticker.resizeText();
                        fragment.stickerView2.invalidate();

                    }
                    break;


            }
        }
    }



    /**
     * Starts a background filter load on a CancelableThreadTask. This needs a live activity, an
     * attached fragment, a backgroundListener and an overlay bitmap that is not recycled.
     */
    public final void loadBackgroundFilter() {

        try {
            if (AppUtils.isActivityAlive(activity) && isAdded() && customFilters != null && backgroundListener != null) {
                if (overlayBitmap == null || overlayBitmap.isRecycled()) {
                    return;
                }


                // Runs only while columnCount is below filterCount. With 1 and 3 it loads, and
                // with 3 and 3 it does nothing.
                if (columnCount < filterCount) {
                    if (actionHandler != null) {
                        // Any running task is cancelled before a new one replaces it, so
                        // actionHandler holds at most one task.
                        actionHandler.cancel();
                        actionHandler = null;
                    }

                    FilterPreviewLoader callback = new FilterPreviewLoader(this);
                    LoadListener listener = new LoadListener(this);

                    CancelableThreadTask task = new CancelableThreadTask();
                    task.callback = callback;
                    task.listener = listener;

                    actionHandler = task;
                    actionHandler.start2();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
            // Any failure is swallowed and reported to Crashlytics, so a failed load never reaches
            // the caller.
            String fragmentError = AppUtils.buildFragmentErrorMessage("loadBackgroundCustomFilter()", "BackgroundCustomFilter is not Loaded");
            if (FirebaseCrashlytics.getInstance() != null) {
                ResultHelper.recordError(fragmentError, FirebaseCrashlytics.getInstance());
            }
        }
    }



    /**
     * Turns the background border on or off in BackgroundBorderState and on screen, then always
     * reapplies the default background.
     */
    public final void setBackgroundEnabled(boolean enabled) {

        if (hasEditorFragment()) {
            StickerEditorFragment fragment = (StickerEditorFragment) getEditorFragment();
            BackgroundBorderState.enabled = enabled;

            if (enabled) {
                EditorCallback2 listener = fragment.editorListener;
                if (listener != null) {
                    ((EditorFragment) listener).setBorderVisible(enabled);
                }

                // Ensure blur has a valid value
                if (BackgroundBorderState.blur < 0) {
                    // A negative blur is replaced with 15 before it is posted. A later
                    // setBackgroundBlur overwrites it.
                    BackgroundBorderState.blur = 15;
                }

                // Reset to black when no color, gradient or tag has been chosen yet
                boolean shouldResetColor = false;


                // The reset applies only when color is 9999 with no gradient and a null or empty
                // tag.
                if (BackgroundBorderState.color == 9999 && BackgroundBorderState.gradient == null) {
                    String colorTag = BackgroundBorderState.colorTag;
                    if (colorTag == null || colorTag.isEmpty()) {
                        shouldResetColor = true;
                    }
                }

                if (shouldResetColor) {
                    BackgroundBorderState.color = Color.BLACK;
                    BackgroundBorderState.gradient = null;
                    BackgroundBorderState.colorTag = "";


                    // The existing intensity is kept when colour, gradient and tag are reset.
                    fragment.applyBorderStyle(
                            Color.BLACK, null, "", BackgroundBorderState.intensity, fragment.borderImageView

                    );

                    // Also update parent
                    EditorCallback2 parentListener = fragment.editorListener;
                    if (parentListener != null) {
                        ((EditorFragment) parentListener).applyBackgroundFilter(
                                BackgroundBorderState.color,
                                null,
                                "",
                                BackgroundBorderState.intensity
                        );

                    }
                }

                // Post border update
                fragment.postBorderUpdate(BackgroundBorderState.blur);
            } else {
                // Disabling posts a blur of 0 but leaves the stored blur untouched, so re-enabling
                // restores the previous value.
                fragment.postBorderUpdate(0);
                EditorCallback2 listener = fragment.editorListener;
                if (listener != null) {
                    ((EditorFragment) listener).setBorderVisible(enabled);
                }
            }

            // Apply the default background
            fragment.applyDefaultBackground();


        }
    }


    /**
     * Same flow as selectBorderMenu, using mode 11 and the text-effects menu tag.
     */
    public final void openTextEffectsMenu(int id) {

        if (hasEditorFragment()) {
            StickerEditorFragment fragment = (StickerEditorFragment) getEditorFragment();
            if (id != 1) {
                if (id != 2) {
                    return;
                } else {
                    if (AppSettings.getListInstance().isPurchasedAdFree()) {
                        fragment.showColorPicker(11);
                    } else {

                        Activity host = fragment.hostActivity;
                        if (AppUtils.isContextAlive(host)) {
                            BundleUtils.sendEvent("extra_parameter_2", "sub_menu_text_effects", "come_from", "c_color_pick", fragment);
                        }
                        return;
                    }
                }
            } else {
                if (AppSettings.getListInstance().isPurchasedAdFree()) {
                    fragment.removeLoadingOverlay();
                    fragment.showColorDialog(11);
                } else {
                    Activity host = fragment.hostActivity;
                    if (AppUtils.isContextAlive(host)) {
                        BundleUtils.sendEvent("extra_parameter_2", "sub_menu_text_effects", "come_from", "s_color_pick", fragment);
                    }
                    return;
                }
            }
        }
    }


    /**
     * Shown only when isFreeTemplate is exactly 0 and the ad-free purchase is absent. The initial
     * value of -1 keeps it hidden.
     */
    public final void updateRemoveButton() {
        if (isFreeTemplate == 0 && !AppSettings.getListInstance().isPurchasedAdFree()) {
            if (continueButton != null) continueButton.setVisibility(View.VISIBLE);
        } else {
            if (continueButton != null) continueButton.setVisibility(View.GONE);
        }
    }


    /**
     * Sets the border size (the size slider's level) and forces the border on.
     */
    public final void setBackgroundBlur(int blur) {

        if (hasEditorFragment()) {
            StickerEditorFragment fragment = (StickerEditorFragment) getEditorFragment();
            BackgroundBorderState.blur = blur;
            BackgroundBorderState.progress = blur;
            BackgroundBorderState.enabled = true;
            fragment.postBorderUpdate(blur);
        }
    }


    /**
     * Tool 1 and 2 move the text down and up on y, and 3 and 4 do the same on x. Other values are
     * ignored.
     */
    public final void moveStickerBy(int selectedTool) {

        if (hasEditorFragment()) {
            StickerEditorFragment fragment = (StickerEditorFragment) getEditorFragment();
            if (fragment.stickerView2 != null) {
                Sticker sticker = fragment.stickerView2.getCurrentSticker();
                // instanceof is false for null, so an empty selection also returns here.
                if (!(sticker instanceof TextSticker)) return;


                switch (selectedTool) {
                    case 3:
                        TextSticker decXSticker = (TextSticker) sticker;
                        decXSticker.decX_new();
                        decXSticker.resizeText();

                        fragment.stickerView2.postInvalidate();
                        break;


                    case 4:
                        TextSticker incXSticker = (TextSticker) sticker;
                        incXSticker.incX_new();
                        incXSticker.resizeText();
                        fragment.stickerView2.postInvalidate();
                        break;

                    case 1:
                        TextSticker decYSticker = (TextSticker) sticker;
                        decYSticker.decY_new();
                        decYSticker.resizeText();
                        fragment.stickerView2.postInvalidate();
                        break;
                    case 2:
                        TextSticker incYSticker = (TextSticker) sticker;
                        incYSticker.incY_new();
                        incYSticker.resizeText();
                        fragment.stickerView2.postInvalidate();
                        break;
                }


            }
        }
    }



    /**
     * There are three outcomes. Enabled gives an active button. Disabled without a selection gives
     * an inactive button and hasSelection false. Disabled with a selection gives an inactive
     * button but keeps hasSelection true.
     */
    public final void setCopyEnabled(boolean enabled, boolean hasSelection) {
        if (btnCopy != null) {
            if (enabled) {
                this.hasSelection = true;
                btnCopy.setEnabled(true);
                btnCopy.setImageResource(R.drawable.ic_editor_copy);
            } else if (!hasSelection) {
                this.hasSelection = false;
                btnCopy.setEnabled(false);
                btnCopy.setImageResource(R.drawable.ic_editor_copy_disable);

            } else {
                this.hasSelection = true;
                btnCopy.setEnabled(false);
                btnCopy.setImageResource(R.drawable.ic_editor_copy_disable);
            }
        }
    }



    public final void applyColorPair(int first, int lastInclusive) {

        if (hasEditorFragment()) {
            StickerEditorFragment fragment = (StickerEditorFragment) getEditorFragment();
            fragment.resetBackgroundState(first, lastInclusive);
        }
    }


    /**
     * The alpha is stored in EditorConfig and the background marked dirty even when no text
     * sticker is selected.
     */
    public final void setStickerAlpha(float alpha) {

        if (hasEditorFragment()) {
            StickerEditorFragment fragment = (StickerEditorFragment) getEditorFragment();
            EditorConfig.alpha = alpha;
            fragment.backgroundDirty = true;
            if (fragment.stickerView2 != null) {
                Sticker sticker = fragment.stickerView2.getCurrentSticker();
                if (sticker != null && sticker instanceof TextSticker) {
                    TextSticker textSticker = (TextSticker) sticker;
                    // The cast truncates, so 127.9 becomes 127.
                    textSticker.setAlpha((int) alpha);
                    textSticker.resizeText();
                    fragment.stickerView2.postInvalidate();
                }
            }
        }
    }



    /**
     * Sends an image to BgRemoverManager for background removal. The fragment's custom image takes
     * priority over the selected sticker. Nothing happens while the sticker view is in editing
     * mode.
     */
    public final void removeBackground() {

        if (hasEditorFragment()) {
            StickerEditorFragment fragment = (StickerEditorFragment) getEditorFragment();
            if (fragment.stickerView2 != null && fragment.stickerView2.isEditingActive) return;

            // The pick mode is set and any pending file is deleted before either source is
            // checked, so both happen even when no image is sent.
            fragment.pendingPickMode = 2;
            String pendingPath = fragment.pendingFilePath;
            if (pendingPath != null && pendingPath.length() > 0) {
                if (fragment.editorViewModel == null) {
                    fragment.editorViewModel = new FileStorage(fragment.activity);
                }


                FileStorage.deleteFile(fragment.pendingFilePath);

                fragment.pendingFilePath = null;
            }
            // Once a custom image exists, the method always returns here, whether or not its URL
            // was usable. The sticker branch is reached only when customImage is null.
            if (fragment.customImage != null) {
                try {
                    if (fragment.customImage.getUrl() != null && fragment.customImage.getUrl().length() > 0) {
                        String url = fragment.customImage.getUrl();
                        if (BgRemoverManager.getInstance() != null && AppUtils.isContextAlive(fragment.activity) && AppSettings.getListInstance() != null) {
                            BgRemoverManager manager = BgRemoverManager.getInstance();
                            manager.isPurchased = AppSettings.getListInstance().isPurchasedAdFree();
                            manager.isLoaded = true;
                            manager.callback = fragment;
                            manager.isInitialized = false;
                            manager.sourceName = url;
                            manager.sourceType = VideoSourceType.INTERNAL;
                            // Integer.parseInt throws NumberFormatException unless the app-id
                            // string resource holds an integer. The surrounding catch then ends
                            // the call without opening the library.
                            manager.appId = Integer.parseInt(fragment.getString(R.string.bg_remover_app_id));
                            BgRemoverManager.openLibrary(fragment.activity, null);
                            return;
                        }
                        return;
                    }
                    return;
                } catch (Throwable e) {
                    e.printStackTrace();
                    return;
                }
            }
            StickerView stickerView = fragment.stickerView2;
            if (stickerView != null) {
                Sticker sticker = stickerView.getCurrentSticker();
                // Only MaskSticker and OtherSticker are sent. Text stickers and a null selection
                // fall through to the return.
                if (sticker instanceof MaskSticker || (sticker instanceof OtherSticker)) {
                    try {
                        if (sticker.getUrl() != null && sticker.getUrl().length() > 0) {
                            String stickerFile = sticker.getUrl();
                            // Asset files are copied to a temporary folder first
                            if (sticker.getUrl().startsWith("file:///android_asset/")) {
                                String str = fragment.editorViewModel.getBasePath() + "/Temp";


                                // The Temp folder is deleted and recreated first, so it holds only
                                // the file from this call.
                                FileStorage.deleteDirectory(str);
                                FileStorage.createDirectory(str);
                                stickerFile = str + "/" + FileUtils.getFileName(sticker.getUrl());
                                FileUtils.copyFile(fragment.activity, sticker.getUrl(), stickerFile);
                            }
                            if (BgRemoverManager.getInstance() != null && AppUtils.isContextAlive(fragment.activity) && AppSettings.getListInstance() != null) {
                                BgRemoverManager manager2 = BgRemoverManager.getInstance();
                                manager2.isPurchased = AppSettings
                                        .getListInstance()
                                        .isPurchasedAdFree();
                                manager2.isLoaded = true;
                                manager2.callback = fragment;
                                manager2.isInitialized = false;
                                manager2.sourceName = stickerFile;
                                manager2.sourceType = VideoSourceType.INTERNAL;
                                manager2.appId = Integer.parseInt(fragment.getString(R.string.bg_remover_app_id));
                                BgRemoverManager.openLibrary(fragment.activity, null);
                                return;
                            }
                            return;
                        }
                        return;
                    } catch (Throwable e2) {
                        e2.printStackTrace();
                        return;
                    }
                }
                return;
            }
            return;
        }
    }


    /**
     * Same flow using mode 6. Id 3 instead resets the background to fully transparent black with
     * the default colour mode, with no purchase check.
     */
    public final void applyTextColorMenu(int id) {

        if (hasEditorFragment()) {
            StickerEditorFragment fragment = (StickerEditorFragment) getEditorFragment();

            if (id != 1) {
                if (id != 2) {
                    if (id == 3) {
                        fragment.removeLoadingOverlay();
                        fragment.resetBackgroundState(Color.parseColor("#00000000"), EditorConstants.DEFAULT_COLOR_MODE);
                        return;
                    }
                    return;
                } else if (AppSettings.getListInstance().isPurchasedAdFree()) {
                    fragment.showColorPicker(6);


                } else {
                    if (AppUtils.isContextAlive(fragment.hostActivity)) {
                        BundleUtils.sendEvent("come_from", "c_color_pick", "extra_parameter_2", "sub_menu_background_color", fragment);
                    }
                    return;
                }
            } else if (AppSettings.getListInstance().isPurchasedAdFree()) {
                fragment.removeLoadingOverlay();
                fragment.showColorDialog(6);
            } else {
                if (AppUtils.isContextAlive(fragment.hostActivity)) {
                    BundleUtils.sendEvent("come_from", "s_color_pick", "extra_parameter_2", "sub_menu_background_color", fragment);
                }
                return;
            }
        }
    }



    /**
     * Moves the current sticker so its rotated bounds touch an edge of the sticker view, or
     * centres it on one axis. A locked fragment, or a hidden or locked sticker, shows the unlock
     * tooltip instead. The isAutoSize flag limits that tooltip to the first refusal.
     */
    public final void alignSticker(final String id) {

        if (hasEditorFragment()) {
            StickerEditorFragment fragment = (StickerEditorFragment) getEditorFragment();
            if (!fragment.isLocked) {

                if (fragment.stickerView2 != null && fragment.stickerView2.getCurrentSticker() != null) {
                    fragment.currentSticker = fragment.stickerView2.getCurrentSticker();
                    if (fragment.currentSticker == null || !fragment.currentSticker.isStickerVisible() || fragment.currentSticker.isStickerLock()) {
                        if (!fragment.isAutoSize) {
                            fragment.sendImageUpdate(fragment.getString(R.string.tool_tip_to_unlock_position));
                            fragment.isAutoSize = true;


                        }
                    } else {
                        StickerView stickerView = fragment.stickerView2;


                        // The view's shared tempMatrix is loaded from the sticker's own matrix
                        // before each translate, so the move is relative to where the sticker is
                        // now.
                        Matrix matrix = stickerView.tempMatrix;

                        switch (id) {
                            case "Left":

                                if (stickerView.currentSticker != null) {
                                    matrix.set(stickerView.currentSticker.getMatrix());

                                    // Mapped bound points are four corners stored as x,y pairs, so
                                    // indices 0, 2, 4 and 6 are x values and 1, 3, 5 and 7 are y
                                    // values.
                                    float x1 = stickerView.currentSticker.getMappedBoundPoints()[0];

                                    float x2 = stickerView.currentSticker.getMappedBoundPoints()[2];


                                    float x3 = stickerView.currentSticker.getMappedBoundPoints()[4];

                                    float x4 = stickerView.currentSticker.getMappedBoundPoints()[6];

                                    // Shifts by minus the smallest corner x, so the leftmost
                                    // corner lands on 0. For corners at x 40, 120, 40 and 120 the
                                    // shift is -40, even when the sticker is rotated.
                                    matrix.postTranslate(-Math.min(Math.min(x1, x2), Math.min(x3, x4)), 0.0F);
                                    stickerView.currentSticker.setMatrix(matrix);

                                    stickerView.invalidate();
                                }

                                break;
                            case "Middle":

                                if (stickerView.currentSticker != null) {
                                    matrix.set(stickerView.currentSticker.getMatrix());
                                    // getHeight() / 2 is integer division. A height of 801 gives
                                    // 400, so centring can be off by half a pixel.
                                    matrix.postTranslate(0.0F, (stickerView.getHeight() / 2) - stickerView.currentSticker.getMappedCenterPoint().y);
                                    stickerView.currentSticker.setMatrix(matrix);

                                    stickerView.invalidate();
                                }


                                break;
                            case "Top":
                                if (stickerView.currentSticker != null) {

                                    matrix.set(stickerView.currentSticker.getMatrix());

                                    float y1 = stickerView.currentSticker.getMappedBoundPoints()[1];

                                    float y2 = stickerView.currentSticker.getMappedBoundPoints()[3];


                                    float y3 = stickerView.currentSticker.getMappedBoundPoints()[5];

                                    float y4 = stickerView.currentSticker.getMappedBoundPoints()[7];

                                    matrix.postTranslate(0.0F, -Math.min(Math.min(y1, y2), Math.min(y3, y4)));
                                    stickerView.currentSticker.setMatrix(matrix);

                                    stickerView.invalidate();


                                }
                                break;
                            case "Bottom":

                                if (stickerView.currentSticker != null) {
                                    matrix.set(stickerView.currentSticker.getMatrix());

                                    // The gap between the view bottom and each corner y. The
                                    // smallest gap belongs to the lowest corner. With height 800
                                    // and a lowest corner at 700, the sticker moves down by 100.
                                    float bottomGap1 = stickerView.getHeight() - stickerView.currentSticker.getMappedBoundPoints()[1];
                                    float bottomGap2 = stickerView.getHeight() - stickerView.currentSticker.getMappedBoundPoints()[3];

                                    float bottomGap3 = stickerView.getHeight() - stickerView.currentSticker.getMappedBoundPoints()[5];
                                    float bottomGap4 = stickerView.getHeight() - stickerView.currentSticker.getMappedBoundPoints()[7];

                                    matrix.postTranslate(0.0F, Math.min(Math.min(bottomGap1, bottomGap2), Math.min(bottomGap3, bottomGap4)));
                                    stickerView.currentSticker.setMatrix(matrix);
                                    stickerView.invalidate();
                                }


                                break;
                            case "Right":

                                if (stickerView.currentSticker != null) {
                                    matrix.set(stickerView.currentSticker.getMatrix());
                                    float rightGap1 = stickerView.getWidth() - stickerView.currentSticker.getMappedBoundPoints()[0];

                                    float rightGap2 = stickerView.getWidth() - stickerView.currentSticker.getMappedBoundPoints()[2];


                                    float rightGap3 = stickerView.getWidth() - stickerView.currentSticker.getMappedBoundPoints()[4];

                                    float rightGap4 = stickerView.getWidth() - stickerView.currentSticker.getMappedBoundPoints()[6];
                                    // Same as Bottom on the x axis. With width 1080 and a
                                    // rightmost corner at 1000, the shift is 80.
                                    matrix.postTranslate(Math.min(Math.min(rightGap1, rightGap2), Math.min(rightGap3, rightGap4)), 0.0F);
                                    stickerView.currentSticker.setMatrix(matrix);
                                    stickerView.invalidate();
                                }


                                break;
                            case "Center":

                                if (stickerView.currentSticker != null) {
                                    matrix.set(stickerView.currentSticker.getMatrix());
                                    matrix.postTranslate((stickerView.getWidth() / 2) - stickerView.currentSticker.getMappedCenterPoint().x, 0.0F);
                                    stickerView.currentSticker.setMatrix(matrix);
                                    stickerView.invalidate();
                                }
                                break;
                            default:
                                break;
                        }
                        // The layer listener is told about the sticker after every call, including
                        // an id that matched no case and moved nothing.
                        Sticker movedSticker = stickerView.currentSticker;
                        if (movedSticker != null) {
                            LayerChangeListener stickerChangeListener = stickerView.layerChangeListener;
                            if (stickerChangeListener != null) {
                                stickerChangeListener.onLayerChanged(movedSticker);
                            }
                        }
                        // The flags form two groups: Top, Middle and Bottom, then Left, Center and
                        // Right. Setting one clears only the other two in its own group.
                        switch (id) {
                            case "Middle":
                                EditorConfig.alignMiddle = true;
                                EditorConfig.alignTop = false;
                                EditorConfig.alignBottom = false;

                                break;
                            case "Top":
                                EditorConfig.alignTop = true;
                                EditorConfig.alignMiddle = false;
                                EditorConfig.alignBottom = false;
                                break;

                            case "Bottom":
                                EditorConfig.alignBottom = true;
                                EditorConfig.alignMiddle = false;
                                EditorConfig.alignTop = false;
                                break;
                            case "Left":
                                EditorConfig.alignLeft = true;
                                EditorConfig.alignCenter = false;
                                EditorConfig.alignRight = false;
                                break;
                            case "Right":
                                EditorConfig.alignRight = true;
                                EditorConfig.alignLeft = false;
                                EditorConfig.alignCenter = false;
                                break;
                            case "Center":
                                EditorConfig.alignCenter = true;
                                EditorConfig.alignLeft = false;
                                EditorConfig.alignRight = false;
                                break;
                            default:
                                break;
                        }


                    }

                }

            } else {
                if (!fragment.isAutoSize) {
                    fragment.sendImageUpdate(fragment.getString(R.string.tool_tip_to_unlock_position));
                    fragment.isAutoSize = true;
                }

            }
        }
    }



    /**
     * Read storage is requested below API 33 and write storage below API 29. On API 33 and above
     * the list is empty.
     */
    public final void requestStoragePermissions() {
        if (AppUtils.isContextAlive(activity)) {

            ArrayList<String> permissions = new ArrayList<>();
            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt < 33) {
                permissions.add("android.permission.READ_EXTERNAL_STORAGE");
            }
            if (sdkInt < 29) {
                permissions.add("android.permission.WRITE_EXTERNAL_STORAGE");
            }

            Dexter
                    .withContext(activity)
                    .withPermissions(permissions)
                    .withListener(
                            new PermissionsListener(this, 4)
                    )
                    .withErrorListener(new ObFontPermissionErrorListener(1))
                    .onSameThread()
                    .check();
        }
    }


    /**
     * Rebuilds the current page background from originalBitmap: blur first, then the custom
     * filter. A null filter, or a missing bitmap or helper, clears the custom filter id to -1. The
     * result is mirrored into backgroundJson and history.
     */
    public final void onBackgroundCustomFilterChange(ProgressMode.PlaybackState filter, int intensity) {
        if (hasEditorFragment()) {
            StickerEditorFragment editor = (StickerEditorFragment) getCurrentFragment();
            try {
                editor.filteredBitmap = null;
                editor.isEdited = true;
                if (editor.filterRenderer != null) {
                    Bitmap original = editor.originalBitmap;
                    if (original != null && !original.isRecycled()) {
                        int blur = EditorConfig.backgroundBlur;
                        if (blur > 0) {
                            // Blur is kept as a percentage, e.g. 25 becomes a blur size of 0.25.
                            float blurSize = blur * 0.01F;
                            BlurFilter blurFilter = editor.blurFilter;
                            // Without a blur filter the renderer runs with whatever filter it last
                            // held.
                            if (blurFilter != null) {
                                blurFilter.setBlurSize(blurSize);
                                editor.filterRenderer.setFilter(editor.blurFilter);
                            }
                            editor.filteredBitmap = editor.filterRenderer.applyFilter(editor.originalBitmap);
                        } else {
                            // At zero blur the filtered bitmap is the original itself, not a copy.
                            editor.filteredBitmap = editor.originalBitmap;
                        }
                        Bitmap filtered;
                        if (filter != null && (filtered = editor.filteredBitmap) != null && !filtered.isRecycled() && editor.customFilterHelper != null) {
                            filter.getName();
                            EditorConfig.backgroundCustomFilterId = filter.getId();
                            EditorConfig.backgroundCustomFilterIntensity = intensity;
                            // A custom filter and a named filter are exclusive, so the name is
                            // cleared here.
                            EditorConfig.backgroundFilterName = "";
                            Bitmap bitmap = editor.filteredBitmap = editor.customFilterHelper.applyFilter(filter, editor.filteredBitmap, intensity);
                            editor.backgroundImageView.setImageBitmap(bitmap);
                        } else {
                            EditorConfig.backgroundCustomFilterId = -1;
                            editor.backgroundImageView.setImageBitmap(editor.filteredBitmap);
                        }
                        // backgroundJson is overwritten from EditorConfig and BackgroundBorderState so the
                        // saved page matches what is shown. Colour and gradient are emptied
                        // because the background is an image.
                        editor.backgroundJson.setBackgroundImage(editor.backgroundImagePath);
                        editor.backgroundJson.setBackgroundColor("");
                        editor.backgroundJson.setBackgroundBlur(EditorConfig.backgroundBlur);
                        editor.backgroundJson.setBackgroundFilterName(EditorConfig.backgroundFilterName);
                        editor.backgroundJson.setBackgroundFilterIntensity(EditorConfig.backgroundFilterIntensity);
                        editor.backgroundJson.setBackgroundBlendName(EditorConfig.backgroundBlendName);
                        editor.backgroundJson.setBackgroundBlendOpacity(EditorConfig.backgroundBlendOpacity);
                        editor.backgroundJson.setBackgroundImageScale(EditorConfig.backgroundImageScale);
                        editor.backgroundJson.setBackgroundTexture(EditorConfig.backgroundTexture);
                        editor.backgroundJson.setBackgroundTextureType(EditorConfig.backgroundTextureType);
                        editor.backgroundJson.setBackgroundCustomFilterId(EditorConfig.backgroundCustomFilterId);
                        editor.backgroundJson.setBackgroundCustomFilterIntensity(EditorConfig.backgroundCustomFilterIntensity);
                        editor.backgroundJson.setObGradientColor(null);
                        editor.backgroundJson.setBackgroundBorderEnabled(BackgroundBorderState.enabled);
                        editor.backgroundJson.setBackgroundBorderSize((float) BackgroundBorderState.progress);
                        editor.backgroundJson.setBackgroundBorderSolidColor(borderColorHex());
                        editor.backgroundJson.setBackgroundBorderGradientColor(BackgroundBorderState.gradient);
                        editor.backgroundJson.setBackgroundBorderTexture(BackgroundBorderState.image);
                        editor.backgroundJson.setBackgroundBorderTextureType(BackgroundBorderState.intensity);
                        editor.updateHistory(12, null);
                        // The refresh runs 150 ms later, after the history update above.
                        editor.getUiHandler().postDelayed(new CustomFilterRefreshRunnable(editor), 150L);
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
                String message = AppUtils.buildErrorMessage("OnBackgroundCustomFilterChange()",
                        "NoClassDefFoundError in jp.co.cyberagent.android.gpuimage.GPUImageNativeLibrary");
                if (FirebaseCrashlytics.getInstance() != null) {
                    ResultHelper.logException(message, FirebaseCrashlytics.getInstance());
                }
            }
        }
    }


    /**
     * Only text stickers carry a shadow. The slider value is divided by 4, e.g. 40 gives a blur of
     * 10, and the same value is kept in EditorConfig.
     */
    public final void onShadowBlurChange(float value) {
        if (hasEditorFragment()) {
            StickerEditorFragment editor = (StickerEditorFragment) getCurrentFragment();
            StickerView stickerView = editor.stickerView;
            if (stickerView != null) {
                Sticker currentSticker = stickerView.getCurrentSticker();
                if (currentSticker instanceof TextSticker) {
                    float blur = EditorConfig.shadowBlur = value / 4.0F;
                    TextSticker textSticker = (TextSticker) currentSticker;
                    textSticker.setShadowBlur(blur);
                    // Text is resized after each shadow change. postInvalidate then schedules the
                    // redraw and may be called from any thread.
                    textSticker.resizeText();
                    editor.stickerView.postInvalidate();
                }
            }
        }
    }


    /**
     * Controls are hidden only for a text or drawable sticker, and only while the page's activity
     * is alive and the fragment is attached.
     */
    public final void resetStickerControls() {
        if (hasEditorFragment()) {
            StickerEditorFragment editor = (StickerEditorFragment) getCurrentFragment();
            if (AppUtils.isContextAlive(editor.getActivity()) && editor.isAdded()) {
                Log.i("hm0", "resetStickerControls: Available **1");
                StickerView stickerView = editor.stickerView;
                if (stickerView != null && stickerView.getCurrentSticker() != null && editor.stickerView.getCurrentSticker() instanceof TextSticker) {
                    editor.stickerView.setControlsVisible(false);
                } else {
                    StickerView view = editor.stickerView;
                    if (view != null && view.getCurrentSticker() != null && editor.stickerView.getCurrentSticker() instanceof DrawableSticker) {
                        editor.stickerView.setControlsVisible(false);
                    }
                }
            }
        }
    }


    /**
     * Three modes. intensityOnly changes only the intensity of the current filter and wins over
     * filterName. A non-empty name selects that filter at intensity 50 and drops any custom
     * filter. Otherwise all filters are cleared and only the blur remains.
     */
    public final void onBackgroundFilterChange(int intensity, String filterName, boolean intensityOnly) {
        if (hasEditorFragment()) {
            StickerEditorFragment editor = (StickerEditorFragment) getCurrentFragment();
            try {
                editor.filteredBitmap = null;
                editor.isEdited = true;
                if (editor.filterRenderer != null) {
                    Bitmap original = editor.originalBitmap;
                    if (original != null && !original.isRecycled()) {
                        int blur = EditorConfig.backgroundBlur;
                        if (blur > 0) {
                            float blurSize = blur * 0.01F;
                            BlurFilter blurFilter = editor.blurFilter;
                            if (blurFilter != null) {
                                blurFilter.setBlurSize(blurSize);
                                editor.filterRenderer.setFilter(editor.blurFilter);
                            }
                            editor.filteredBitmap = editor.filterRenderer.applyFilter(editor.originalBitmap);
                        } else {
                            editor.filteredBitmap = editor.originalBitmap;
                        }
                        if (intensityOnly) {
                            EditorConfig.backgroundFilterIntensity = intensity;
                            editor.setFilterIntensity(intensity);
                            Bitmap filtered = editor.filteredBitmap;
                            if (filtered != null && !filtered.isRecycled()) {
                                FilterRenderer renderer = editor.filterRenderer;
                                if (renderer != null) {
                                    // The filtered result is kept in filterResultBitmap, separate
                                    // from the blurred base.
                                    editor.showFilterResult(editor.filterResultBitmap = renderer.applyFilter(editor.filteredBitmap));
                                }
                            }
                        } else if (filterName != null && !filterName.isEmpty()) {
                            EditorConfig.backgroundFilterName = filterName;
                            // A newly chosen filter always starts at intensity 50.
                            EditorConfig.backgroundFilterIntensity = 50;
                            EditorConfig.backgroundCustomFilterId = -1;
                            editor.setFilterIntensity(EditorConfig.backgroundFilterIntensity);
                            Bitmap filtered = editor.filteredBitmap;
                            if (filtered != null && !filtered.isRecycled() && editor.filterRenderer != null) {
                                editor.showFilterResult(editor.filterResultBitmap = editor.filterRenderer.applyFilter(editor.filteredBitmap));
                            }
                        } else {
                            EditorConfig.backgroundFilterName = "";
                            EditorConfig.backgroundFilterIntensity = 0;
                            editor.filterResultBitmap = null;
                            Bitmap filtered = editor.filteredBitmap;
                            if (filtered != null && !filtered.isRecycled()) {
                                editor.backgroundImageView.setImageBitmap(editor.filteredBitmap);
                                // With no filter chosen, the blurred result also becomes
                                // originalBitmap, so later filter changes start from it.
                                editor.originalBitmap = editor.filteredBitmap;
                            }
                        }
                        editor.backgroundJson.setBackgroundImage(editor.backgroundImagePath);
                        editor.backgroundJson.setBackgroundColor("");
                        editor.backgroundJson.setBackgroundBlur(EditorConfig.backgroundBlur);
                        editor.backgroundJson.setBackgroundFilterName(EditorConfig.backgroundFilterName);
                        editor.backgroundJson.setBackgroundFilterIntensity(EditorConfig.backgroundFilterIntensity);
                        editor.backgroundJson.setBackgroundBlendName(EditorConfig.backgroundBlendName);
                        editor.backgroundJson.setBackgroundBlendOpacity(EditorConfig.backgroundBlendOpacity);
                        editor.backgroundJson.setBackgroundImageScale(EditorConfig.backgroundImageScale);
                        editor.backgroundJson.setBackgroundTexture(EditorConfig.backgroundTexture);
                        editor.backgroundJson.setBackgroundTextureType(EditorConfig.backgroundTextureType);
                        editor.backgroundJson.setBackgroundCustomFilterId(EditorConfig.backgroundCustomFilterId);
                        editor.backgroundJson.setBackgroundCustomFilterIntensity(EditorConfig.backgroundCustomFilterIntensity);
                        editor.backgroundJson.setObGradientColor(null);
                        editor.backgroundJson.setBackgroundBorderEnabled(BackgroundBorderState.enabled);
                        editor.backgroundJson.setBackgroundBorderSize((float) BackgroundBorderState.progress);
                        editor.backgroundJson.setBackgroundBorderSolidColor(borderColorHex());
                        editor.backgroundJson.setBackgroundBorderGradientColor(BackgroundBorderState.gradient);
                        editor.backgroundJson.setBackgroundBorderTexture(BackgroundBorderState.image);
                        editor.backgroundJson.setBackgroundBorderTextureType(BackgroundBorderState.intensity);
                        editor.updateHistory(12, null);
                        // Like the custom filter path, the refresh runs 150 ms after history is
                        // updated.
                        editor.getUiHandler().postDelayed(new BackgroundRefreshRunnable(editor, 2), 150L);
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
                String message = AppUtils.buildErrorMessage("OnBackgroundFilterChange()",
                        "NoClassDefFoundError in jp.co.cyberagent.android.gpuimage.GPUImageNativeLibrary");
                if (FirebaseCrashlytics.getInstance() != null) {
                    ResultHelper.logException(message, FirebaseCrashlytics.getInstance());
                }
            }
        }
    }


    // 1 = up, 2 = down, 3 = left, 4 = right
    public final void onShadowPositionChange(int direction) {
        if (hasEditorFragment()) {
            StickerEditorFragment editor = (StickerEditorFragment) getCurrentFragment();
            StickerView stickerView = editor.stickerView;
            if (stickerView != null) {
                Sticker currentSticker = stickerView.getCurrentSticker();
                if (currentSticker instanceof TextSticker) {
                    currentSticker.isShadowEnable();
                    // The shadow is switched on first so the nudge is visible.
                    if (!currentSticker.isShadowEnable()) {
                        editor.setShadowEnabled(true);
                    }
                    if (direction != 1) {
                        if (direction != 2) {
                            if (direction != 3) {
                                if (direction == 4) {
                                    TextSticker textSticker = (TextSticker) currentSticker;
                                    textSticker.incX();
                                    textSticker.resizeText();
                                    editor.stickerView.postInvalidate();
                                }
                            } else {
                                TextSticker textSticker = (TextSticker) currentSticker;
                                textSticker.decX();
                                textSticker.resizeText();
                                editor.stickerView.postInvalidate();
                            }
                        } else {
                            TextSticker textSticker = (TextSticker) currentSticker;
                            textSticker.incY();
                            textSticker.resizeText();
                            editor.stickerView.postInvalidate();
                        }
                    } else {
                        TextSticker textSticker = (TextSticker) currentSticker;
                        textSticker.decY();
                        textSticker.resizeText();
                        editor.stickerView.postInvalidate();
                    }
                }
            }
        }
    }


    // Renders the pages one by one; once all are done the design is stored and saved.
    public final void exportNextPage() {
        CardPageAdapter adapter = this.pagerAdapter;
        if (adapter != null) {
            if (adapter.pages.size() > 0) {
                if (currentIndex < this.pagerAdapter.pages.size()) {
                    StickerEditorFragment editor = (StickerEditorFragment) this.pagerAdapter.getPage(currentIndex);
                    // The index advances before the page's work is posted. nextIndex is the
                    // 1-based number of the page being rendered and is handed to the runnable.
                    int nextIndex = ++currentIndex;
                    int scale = exportScale;
                    int format = exportFormat;
                    editor.exportScale = scale;
                    editor.exportFormat = format;
                    ImageView guide = editor.guideImageView;
                    // If the guide, sticker view or container is missing, nothing is posted for
                    // this page even though the index has already moved on.
                    if (guide != null && editor.stickerView != null && editor.pageContainer != null) {
                        // 8 is View.GONE: guides must not appear in the rendered page.
                        guide.setVisibility(8);
                        View grid = editor.gridOverlay;
                        if (grid != null) {
                            grid.setVisibility(8);
                        }
                        editor.prepareForExport();
                        editor.deselectSticker();
                        if (editor.watermarkView != null) {
                            // Ad-free buyers get the watermark hidden and flagged on the editor;
                            // everyone else has it forced visible, whatever state it had before.
                            if (AppSettings.getListInstance().isPurchasedAdFree()) {
                                editor.watermarkHidden = true;
                                editor.watermarkView.setVisibility(8);
                            } else {
                                editor.watermarkView.setVisibility(0);
                            }
                        }
                        editor.exportFinished = false;
                        View watermark = editor.watermarkView;
                        if (watermark != null) {
                            // Posting to the watermark view defers the render to a later pass of
                            // the UI thread, after the visibility changes above are applied.
                            watermark.post(new PageExportRunnable(editor, nextIndex, 1));
                        }
                    }
                } else {
                    ArrayList pages = this.pageJsonList;
                    pages.size();
                    // Nothing is stored or saved when no page JSON was collected.
                    if (pages.size() > 0) {
                        (cardDesign = new CardDesign()).setJsonListObjArrayList(pages);
                        cardDesign.setReEdit_Id(reEditId);
                        cardDesign.setExportType(exportType);
                        cardDesign.setIsOffline(1);
                        cardDesign.setShowLastEditDialog(false);
                        TimestampFormatter helper = dbHelper;
                        if (helper != null) {
                            int id = reEditId;
                            // -1 means the design has never been stored, so it is inserted. A
                            // known id is updated only while its row still exists; otherwise the
                            // design is inserted again and reEditId takes the new id.
                            if (id != -1) {
                                if (ResultHelper.rowExists(id, helper, BusinessCardContentProvider.CONTENT_URI, "id")) {
                                    ReEditCardDao dao = getThumbnailLoader();
                                    String json = getGson().toJson(cardDesign);
                                    dao.updateJsonData(reEditId, json);
                                } else {
                                    // The insert returns the new id as a string. It must parse as
                                    // an int or Integer.parseInt throws NumberFormatException.
                                    reEditId = Integer.parseInt(getThumbnailLoader().insertJson(getGson().toJson(cardDesign)));
                                }
                            } else {
                                reEditId = Integer.parseInt(getThumbnailLoader().insertJson(getGson().toJson(cardDesign)));
                            }
                        }
                        // cardDesign was given reEditId before the store step, so for a new design
                        // this JSON still carries -1, not the id the insert just returned.
                        String json = getGson().toJson(cardDesign);
                        // The first page supplies the sample image and the size logged for
                        // analytics.
                        if ((firstPage = (JsonListObj) pages.get(0)) != null) {
                            if (analyticsEnabled = isAnalyticsEnabled()) {
                                int format = exportFormat;
                                if (format == 1) {
                                    // Logged size is page size times exportScale, e.g. a 600 x 300
                                    // page at scale 2 logs 1200 x 600. Formats other than 1 and 2
                                    // are not logged.
                                    logExport("jpg", firstPage.getWidth() * exportScale, firstPage.getHeight() * exportScale);
                                } else if (format == 2) {
                                    logExport("png", firstPage.getWidth() * exportScale, firstPage.getHeight() * exportScale);
                                }
                            }
                            String image = sampleImage = firstPage.getSampleImg();
                            // isSaving is raised before saveDesign runs, and the export path is
                            // cleared for it.
                            isSaving = true;
                            hideProgress();
                            designJson = json;
                            exportFilePath = "";
                            saveDesign(image);
                        }
                    }
                }
            } else {
                hideProgress();
            }
        }
    }


    /**
     * Passes the gradient to the current page; nothing happens without one.
     */
    public final void onGradientChange(GradientConfig gradientConfig) {
        if (hasEditorFragment()) {
            ((StickerEditorFragment) getCurrentFragment()).applyGradientBackground(gradientConfig);
        }
    }


    // 1 = solid colour picker, 2 = custom colour picker
    public final void onShadowColorPick(int pickerType) {
        if (hasEditorFragment()) {
            StickerEditorFragment editor = (StickerEditorFragment) getCurrentFragment();
            if (pickerType != 1) {
                if (pickerType == 2) {
                    if (AppSettings.getListInstance().isPurchasedAdFree()) {
                        editor.showCustomColorPicker(2);
                    } else if (AppUtils.isContextAlive(editor.hostActivity)) {
                        Analytics.openProScreen("come_from", "c_color_pick", "extra_parameter_2", "sub_menu_text_shadow_color", editor);
                    }
                }
            } else if (AppSettings.getListInstance().isPurchasedAdFree()) {
                // Open colour panels are closed before the solid picker is shown.
                editor.closeColorPanels();
                editor.showSolidColorPicker(2);
            } else if (AppUtils.isContextAlive(editor.hostActivity)) {
                Analytics.openProScreen("come_from", "s_color_pick", "extra_parameter_2", "sub_menu_text_shadow_color", editor);
            }
        }
    }


    // Renders the pages one by one; once all are done the design is stored and synced to Drive.
    public final void syncNextPage(String filePath) {
        CardPageAdapter adapter = this.pagerAdapter;
        if (adapter != null) {
            if (adapter.pages.size() > 0) {
                if (syncIndex < this.pagerAdapter.pages.size()) {
                    StickerEditorFragment editor = (StickerEditorFragment) this.pagerAdapter.getPage(syncIndex);
                    int nextIndex = ++syncIndex;
                    ImageView guide = editor.guideImageView;
                    if (guide != null) {
                        guide.setVisibility(8);
                    }
                    View grid = editor.gridOverlay;
                    if (grid != null) {
                        grid.setVisibility(8);
                    }
                    if (editor.watermarkView != null) {
                        if (AppSettings.getListInstance().isPurchasedAdFree()) {
                            editor.watermarkView.setVisibility(8);
                        } else {
                            editor.watermarkView.setVisibility(0);
                        }
                    }
                    editor.exportFinished = false;
                    View watermark = editor.watermarkView;
                    if (watermark != null) {
                        watermark.post(new PageExportRunnable(editor, nextIndex, 0));
                    }
                } else {
                    ArrayList pages = this.pageJsonList;
                    if (pages != null && pages.size() > 0) {
                        (cardDesign = new CardDesign()).setReEdit_Id(reEditId);
                        cardDesign.setJsonListObjArrayList(pages);
                        cardDesign.setExportType(exportType);
                        cardDesign.setIsOffline(1);
                        cardDesign.setShowLastEditDialog(false);
                        TimestampFormatter helper = dbHelper;
                        if (helper != null) {
                            int id = reEditId;
                            if (id != -1) {
                                if (ResultHelper.rowExists(id, helper, BusinessCardContentProvider.CONTENT_URI, "id")) {
                                    ReEditCardDao dao = getThumbnailLoader();
                                    String json = getGson().toJson(cardDesign);
                                    dao.updateJsonData(reEditId, json);
                                } else {
                                    reEditId = Integer.parseInt(getThumbnailLoader().insertJson(getGson().toJson(cardDesign)));
                                }
                            } else {
                                reEditId = Integer.parseInt(getThumbnailLoader().insertJson(getGson().toJson(cardDesign)));
                            }
                        }
                        // If any of these fail, the design stays stored locally and nothing
                        // further happens, progress included.
                        if (AppUtils.isContextAlive(activity) && isAdded() && filePath != null && !filePath.isEmpty()) {
                            DriveManager driveManager = DriveManager.getInstance();
                            Activity currentActivity = activity;
                            if (driveManager.isNetworkConnected(currentActivity)) {
                                // Drive sync requires either the ad-free purchase or the premium
                                // flag; without both it is reported as unavailable.
                                if (!AppSettings.getListInstance().isPurchasedAdFree() && !FeatureFlags.getInstance().isPremiumEnabled()) {
                                    updateSyncState(false);
                                    onSyncUnavailable();
                                } else if (DriveManager.getInstance().isSignedIn(activity)) {
                                    if (filePath.length() == 0) {
                                        showSnackbar(getString(com.rollerbannermaker.R.string.try_again));
                                    } else {
                                        // Reset so the next sync walks the pages from the first
                                        // one again.
                                        syncIndex = 0;
                                        try {
                                            if (AppUtils.isContextAlive(activity)) {
                                                syncFilePath = filePath;
                                                if (DriveManager.getInstance().isSignedIn(activity)) {
                                                    // Records which path triggered the sync.
                                                    syncCallSource = "onBackPressAutoSaveCardSync() > isSignedIn()";
                                                    syncCardToDrive(filePath, true);
                                                } else {
                                                    signInAndSync(filePath, true);
                                                }
                                            }
                                        } catch (Throwable e) {
                                            e.printStackTrace();
                                            hideProgress();
                                            showSnackbar(getString(com.rollerbannermaker.R.string.try_again));
                                        }
                                    }
                                } else {
                                    updateSyncState(false);
                                    onSyncUnavailable();
                                }
                            } else {
                                updateSyncState(false);
                                onSyncUnavailable();
                            }
                        }
                    }
                }
            } else {
                hideProgress();
            }
        } else {
            hideProgress();
        }
    }


    public final void onLoadCustomImage(int type, String path) {
        if (hasEditorFragment()) {
            ((StickerEditorFragment) getCurrentFragment()).loadCustomImage(type, path);
        }
    }


    public final void onShadowToggle(boolean enabled) {
        if (hasEditorFragment()) {
            ((StickerEditorFragment) getCurrentFragment()).setShadowEnabled(enabled);
        }
    }


    /**
     * PDF pages are handled one per call like image export. The only difference by platform level
     * is the mode passed to the runnable: 2 up to API 27, 1 above it.
     */
    public final void exportNextPdfPage(PdfDocument document) {
        CardPageAdapter adapter = this.pagerAdapter;
        if (adapter != null && adapter.pages.size() > 0) {
            // Once every page is done, the first page's fragment writes the whole document.
            if (currentIndex < this.pagerAdapter.pages.size()) {
                StickerEditorFragment editor = (StickerEditorFragment) this.pagerAdapter.getPage(currentIndex);
                int nextIndex = currentIndex + 1;
                currentIndex = nextIndex;
                if (Build.VERSION.SDK_INT <= 27) {
                    ImageView guide = editor.guideImageView;
                    // Unlike image export, the grid overlay is not hidden here.
                    if (guide != null && editor.stickerView != null && editor.pageContainer != null && nextIndex > 0) {
                        guide.setVisibility(8);
                        editor.prepareForPdfExport();
                        editor.deselectSticker();
                        if (editor.watermarkView != null) {
                            if (AppSettings.getListInstance().isPurchasedAdFree()) {
                                editor.watermarkView.setVisibility(8);
                            } else {
                                editor.watermarkView.setVisibility(0);
                            }
                        }
                        editor.exportFinished = false;
                        View watermark = editor.watermarkView;
                        if (watermark != null) {
                            watermark.post(new PdfPageRunnable(editor, document, nextIndex, 2));
                        }
                    }
                } else {
                    ImageView guide = editor.guideImageView;
                    if (guide != null && editor.stickerView != null && editor.pageContainer != null && nextIndex > 0) {
                        guide.setVisibility(8);
                        editor.prepareForPdfExport();
                        editor.deselectSticker();
                        if (editor.watermarkView != null) {
                            if (AppSettings.getListInstance().isPurchasedAdFree()) {
                                editor.watermarkView.setVisibility(8);
                            } else {
                                editor.watermarkView.setVisibility(0);
                            }
                        }
                        editor.exportFinished = false;
                        View watermark = editor.watermarkView;
                        if (watermark != null) {
                            watermark.post(new PdfPageRunnable(editor, document, nextIndex, 1));
                        }
                    }
                }
            } else {
                ((StickerEditorFragment) this.pagerAdapter.getPage(0)).writePdf(document);
            }
        } else {
            hideProgress();
        }
    }


    /**
     * A null or empty texture is ignored. A texture replaces any colour, gradient or image
     * background in both EditorConfig and the editor. Unlike the filter handlers, this also
     * records an undo state.
     */
    public final void onPatternChange(int textureType, String texture) {
        if (hasEditorFragment()) {
            StickerEditorFragment editor = (StickerEditorFragment) getCurrentFragment();
            if (texture != null && !texture.isEmpty()) {
                editor.isEdited = true;
                EditorConfig.backgroundTexture = texture;
                EditorConfig.backgroundTextureType = textureType;
                EditorConfig.backgroundColor = "";
                EditorConfig.backgroundGradient = null;
                EditorConfig.backgroundImagePath = "";
                editor.backgroundImagePath = "";
                EditorState2.selectedImagePath = "";
                String currentTexture = EditorConfig.backgroundTexture;
                // applyPattern reads the values back from EditorConfig, so they must be set first.
                editor.applyPattern(EditorConfig.backgroundTextureType, currentTexture);
                editor.backgroundJson.setBackgroundImage("");
                editor.backgroundJson.setBackgroundColor("");
                editor.backgroundJson.setBackgroundBlur(EditorConfig.backgroundBlur);
                editor.backgroundJson.setBackgroundFilterName(EditorConfig.backgroundFilterName);
                editor.backgroundJson.setBackgroundFilterIntensity(EditorConfig.backgroundFilterIntensity);
                editor.backgroundJson.setBackgroundBlendName(EditorConfig.backgroundBlendName);
                editor.backgroundJson.setBackgroundBlendOpacity(EditorConfig.backgroundBlendOpacity);
                editor.backgroundJson.setBackgroundImageScale(EditorConfig.backgroundImageScale);
                editor.backgroundJson.setBackgroundTexture(EditorConfig.backgroundTexture);
                editor.backgroundJson.setBackgroundTextureType(EditorConfig.backgroundTextureType);
                editor.backgroundJson.setBackgroundCustomFilterId(EditorConfig.backgroundCustomFilterId);
                editor.backgroundJson.setBackgroundCustomFilterIntensity(EditorConfig.backgroundCustomFilterIntensity);
                editor.backgroundJson.setObGradientColor(null);
                editor.backgroundJson.setBackgroundBorderEnabled(BackgroundBorderState.enabled);
                editor.backgroundJson.setBackgroundBorderSize((float) BackgroundBorderState.progress);
                editor.backgroundJson.setBackgroundBorderSolidColor(borderColorHex());
                editor.backgroundJson.setBackgroundBorderGradientColor(BackgroundBorderState.gradient);
                editor.backgroundJson.setBackgroundBorderTexture(BackgroundBorderState.image);
                editor.backgroundJson.setBackgroundBorderTextureType(BackgroundBorderState.intensity);
                editor.backgroundJson.toString();
                editor.updateHistory(12, null);
                editor.recordUndoState(null, null, null, false, editor.backgroundJson, null);
                editor.getUiHandler().postDelayed(new BackgroundRefreshRunnable(editor, 0), 150L);
            }
        }
    }


    /**
     * The opacity is kept in EditorConfig so later text stickers pick it up.
     */
    public final void onShadowOpacityChange(int opacity) {
        if (hasEditorFragment()) {
            StickerEditorFragment editor = (StickerEditorFragment) getCurrentFragment();
            StickerView stickerView = editor.stickerView;
            if (stickerView != null) {
                Sticker currentSticker = stickerView.getCurrentSticker();
                // instanceof already rejects null; only text stickers take a shadow opacity.
                if (currentSticker != null && currentSticker instanceof TextSticker) {
                    EditorConfig.shadowOpacity = opacity;
                    TextSticker textSticker = (TextSticker) currentSticker;
                    textSticker.setShadowOpacity(opacity);
                    textSticker.resizeText();
                    editor.stickerView.postInvalidate();
                }
            }
        }
    }


    /**
     * Same page walk as exportNextPdfPage with mode 0 for every platform level; after the last
     * page, page 0 writes the document.
     */
    public final void renderNextPdfPage(PdfDocument document) {
        CardPageAdapter adapter = this.pagerAdapter;
        if (adapter != null && adapter.pages.size() > 0) {
            if (currentIndex < this.pagerAdapter.pages.size()) {
                StickerEditorFragment editor = (StickerEditorFragment) this.pagerAdapter.getPage(currentIndex);
                int nextIndex = currentIndex + 1;
                currentIndex = nextIndex;
                ImageView guide = editor.guideImageView;
                if (guide != null && editor.stickerView != null && editor.pageContainer != null && nextIndex > 0) {
                    guide.setVisibility(8);
                    editor.prepareForPdfExport();
                    editor.deselectSticker();
                    if (editor.watermarkView != null) {
                        if (AppSettings.getListInstance().isPurchasedAdFree()) {
                            editor.watermarkView.setVisibility(8);
                        } else {
                            editor.watermarkView.setVisibility(0);
                        }
                    }
                    editor.exportFinished = false;
                    View watermark = editor.watermarkView;
                    if (watermark != null) {
                        watermark.post(new PdfPageRunnable(editor, document, nextIndex, 0));
                    }
                }
            } else {
                ((StickerEditorFragment) this.pagerAdapter.getPage(0)).writePdf(document);
            }
        } else {
            hideProgress();
        }
    }


    /**
     * Applies a background scale mode to the current page and saves every background and border
     * setting into its page data.
     */
    public final void setBackgroundScaleType(int scaleType) {
        if (hasEditorFragment()) {
            StickerEditorFragment stickerEditor = (StickerEditorFragment) getEditorFragment();
            stickerEditor.getClass();
            // The global scale is recorded even when the background view is null, but page data is
            // written only when the view exists.
            EditorConfig.backgroundImageScale = scaleType;
            ScalableImageView backgroundImage = stickerEditor.backgroundImage;
            if (backgroundImage != null) {
                switch (scaleType) {
                    // Case 1 uses the platform CENTER_CROP with adjusted bounds. Cases 2 to 10 use
                    // ScalableImageView anchor modes, and any other value changes no scaling but
                    // still rewrites the page data.
                    case 1:
                        backgroundImage.setAdjustViewBounds(true);
                        stickerEditor.backgroundImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        stickerEditor.backgroundImage.requestLayout();
                        break;
                    case 2:
                        backgroundImage.setScalableType(ScaleMode.CENTER_CROP);
                        stickerEditor.backgroundImage.requestLayout();
                        break;
                    case 3:
                        backgroundImage.setScalableType(ScaleMode.CENTER_TOP_CROP);
                        stickerEditor.backgroundImage.requestLayout();
                        break;
                    case 4:
                        backgroundImage.setScalableType(ScaleMode.CENTER_BOTTOM_CROP);
                        stickerEditor.backgroundImage.requestLayout();
                        break;
                    case 5:
                        backgroundImage.setScalableType(ScaleMode.LEFT_CENTER_CROP);
                        stickerEditor.backgroundImage.requestLayout();
                        break;
                    case 6:
                        backgroundImage.setScalableType(ScaleMode.RIGHT_CENTER_CROP);
                        stickerEditor.backgroundImage.requestLayout();
                        break;
                    case 7:
                        backgroundImage.setScalableType(ScaleMode.LEFT_TOP_CROP);
                        stickerEditor.backgroundImage.requestLayout();
                        break;
                    case 8:
                        backgroundImage.setScalableType(ScaleMode.RIGHT_TOP_CROP);
                        stickerEditor.backgroundImage.requestLayout();
                        break;
                    case 9:
                        backgroundImage.setScalableType(ScaleMode.LEFT_BOTTOM_CROP);
                        stickerEditor.backgroundImage.requestLayout();
                        break;
                    case 10:
                        backgroundImage.setScalableType(ScaleMode.RIGHT_BOTTOM_CROP);
                        stickerEditor.backgroundImage.requestLayout();
                        break;
                    default:
                        break;
                }
                // Copy the current background and border settings into the page data
                stickerEditor.pageJson.setBackgroundImage(stickerEditor.backgroundImagePath);
                // The colour and gradient are cleared so that the page keeps only the image as its
                // background.
                stickerEditor.pageJson.setBackgroundColor("");
                stickerEditor.pageJson.setBackgroundBlur(EditorConfig.backgroundBlur);
                stickerEditor.pageJson.setBackgroundFilterName(EditorConfig.backgroundFilterName);
                stickerEditor.pageJson.setBackgroundFilterIntensity(EditorConfig.backgroundFilterIntensity);
                stickerEditor.pageJson.setBackgroundBlendName(EditorConfig.backgroundBlendName);
                stickerEditor.pageJson.setBackgroundBlendOpacity(EditorConfig.backgroundBlendOpacity);
                stickerEditor.pageJson.setBackgroundImageScale(EditorConfig.backgroundImageScale);
                stickerEditor.pageJson.setBackgroundTexture(EditorConfig.backgroundTexture);
                stickerEditor.pageJson.setBackgroundTextureType(EditorConfig.backgroundTextureType);
                stickerEditor.pageJson.setBackgroundCustomFilterIntensity(EditorConfig.backgroundCustomFilterIntensity);
                stickerEditor.pageJson.setBackgroundCustomFilterId(EditorConfig.backgroundCustomFilterId);
                stickerEditor.pageJson.setObGradientColor(null);
                stickerEditor.pageJson.setBackgroundBorderEnabled(BackgroundBorderState.enabled);
                stickerEditor.pageJson.setBackgroundBorderSize((float) BackgroundBorderState.progress);
                stickerEditor.pageJson.setBackgroundBorderSolidColor(borderColorHex());
                stickerEditor.pageJson.setBackgroundBorderGradientColor(BackgroundBorderState.gradient);
                stickerEditor.pageJson.setBackgroundBorderTexture(BackgroundBorderState.image);
                stickerEditor.pageJson.setBackgroundBorderTextureType(BackgroundBorderState.intensity);
                stickerEditor.pageJson.toString();
                stickerEditor.applyEditAction(12, null);
                // The refresh runs 150 ms later on the main handler, after the layout request
                // above.
                stickerEditor.getMainHandler().postDelayed(new RefreshRunnable(stickerEditor, 4), 150L);
            }
        }
    }


    public final void openSelectedSticker() {
        if (hasEditorFragment()) {
            StickerEditorFragment stickerEditor = (StickerEditorFragment) getEditorFragment();

            // Marked dirty even when no sticker is selected.
            stickerEditor.backgroundDirty = true;
            StickerView stickerView2 = stickerEditor.stickerView2;
            if (stickerView2 != null) {
                Sticker currentSticker = stickerView2.getCurrentSticker();
                if (currentSticker != null) {
                    // Only text and drawable stickers open an editor. Any other sticker type has
                    // no effect, and the controls are hidden only when an editor opens.
                    if (currentSticker instanceof TextSticker) {
                        stickerEditor.stickerView2.setControlsVisible(false);
                        stickerEditor.applyEditAction(11, currentSticker);
                    } else if (currentSticker instanceof DrawableSticker) {
                        stickerEditor.stickerView2.setControlsVisible(false);
                        stickerEditor.applyEditAction(18, currentSticker);
                    }
                }
            }
        }
    }


    /**
     * Walks pages from processIndex, preparing each one not shown from its original preview, then
     * opens the add-page dialog when all have been handled.
     */
    public final void processPages() {
        boolean allResizable = true;
        int currentPage = this.currentPage;
        if (currentPage != -1) {
            ApiEndpoints.noSelectionIndex = currentPage;
        }
        String corruptedFontListUrl = ApiEndpoints.getCorruptedFontListUrl;
        CardPageAdapter pager = this.pagerAdapter;
        if (pager != null && pager.pages.size() > 0) {
            CardDesign cardDesign = this.cardDesign;
            if (cardDesign != null && cardDesign.getJsonListObjArrayList() != null && this.cardDesign.getJsonListObjArrayList().size() > 0) {
                this.cardDesign.getJsonListObjArrayList().size();
                if (processIndex < this.cardDesign.getJsonListObjArrayList().size() && processIndex < this.pagerAdapter.pages.size()) {
                    JsonListObj page = this.cardDesign.getJsonListObjArrayList().get(processIndex);
                    if (page != null) {
                        if (!page.getPreviewOriginal()) {
                            StickerEditorFragment pageEditor = (StickerEditorFragment) this.pagerAdapter.getPage(processIndex);
                            pageEditor.pageNumber = processIndex;
                            // The index moves on before the posted refresh, so the next
                            // processPages call starts at the following page.
                            processIndex = processIndex + 1;
                            ImageView previewImage = pageEditor.previewImage;
                            if (previewImage != null) {
                                previewImage.setVisibility(View.GONE);
                            }
                            View panelLayout = pageEditor.panelLayout;
                            if (panelLayout != null) {
                                panelLayout.setVisibility(View.GONE);
                            }
                            View toolbarLayout = pageEditor.toolbarLayout;
                            if (toolbarLayout != null) {
                                toolbarLayout.setVisibility(View.GONE);
                            }
                            pageEditor.isSampleReady = false;
                            View toolbar = pageEditor.toolbarLayout;
                            if (toolbar != null) {
                                toolbar.post(new RefreshRunnable(pageEditor, 12));
                            }
                        } else {
                            int index = processIndex;
                            ArrayList list = PageThumbnailCache.instance.previewList;
                            if (list != null) {
                                // ArrayList.add(index, null) throws unless previewList already
                                // holds at least index entries. The null placeholder keeps preview
                                // slots aligned with page positions for pages shown from their
                                // original preview.
                                list.add(index, null);
                            }
                            processIndex++;
                            // Recursion goes one level deeper for each run of consecutive
                            // preview-original pages and stops at the first page that needs
                            // rendering or at the end of the list.
                            processPages();
                        }
                    }

                } else if (AppUtils.isContextAlive(getActivity()) && isAdded()) {
                    processIndex = 0;
                    int resizableCount = 0;
                    for (int i = 0; i < this.cardDesign.getJsonListObjArrayList().size(); i++) {
                        if (this.cardDesign.getJsonListObjArrayList().get(i).getResizeRatioItem() != null && this.cardDesign.getJsonListObjArrayList().get(i).getResizeRatioItem().getNo() != null) {
                            resizableCount++;
                        }
                    }
                    // Canvas resize is offered only when every page has a resize ratio item with a
                    // non-null getNo(). The list cannot be empty here because its size was checked
                    // above.
                    if (!(resizableCount == this.cardDesign.getJsonListObjArrayList().size())) {
                        allResizable = false;
                    }
                    FragmentManager supportFragmentManager = getActivity().getSupportFragmentManager();
                    if (supportFragmentManager != null) {
                        int reEditId = this.reEditId;
                        int freeTemplate = this.isFreeTemplate;
                        PageAddDialogFragment dialog = new PageAddDialogFragment();
                        Bundle bundle = new Bundle();
                        bundle.putInt("re_edit_id", reEditId);
                        bundle.putInt("is_free_template", freeTemplate);
                        bundle.putBoolean("is_available_canvas_resize_data", allResizable);
                        dialog.setArguments(bundle);
                        dialog.setStyle(0, R.style.AddNewPageDialogTheme);
                        dialog.editorFragment = this;
                        dialog.show(supportFragmentManager, PageAddDialogFragment.class.getName());
                    }
                }
            }
        }
    }


    /**
     * Moves the selected custom image or sticker down by 4 px per call.
     */
    public final void moveDown() {
        if (hasEditorFragment()) {
            StickerEditorFragment stickerEditor = (StickerEditorFragment) getEditorFragment();
            CustomImageView customImage = stickerEditor.customImage;
            if (customImage != null) {
                // A locked image stays in place, but the border view is still reset and flagged as
                // moved.
                if (!customImage.isLocked) {
                    customImage.setY(customImage.getY() + 4.0f);
                    customImage.invalidate();
                }
                stickerEditor.resetBorderView();
                stickerEditor.borderView.positionChanged = true;
            } else {
                if (!stickerEditor.isLocked) {
                    Sticker currentSticker = stickerEditor.currentSticker;
                    if (currentSticker != null) {
                        if (currentSticker.isStickerLock()) {
                            // isAutoSize serves here as a shown-once flag for the unlock tooltip.
                            // It is cleared after a successful move, so the next blocked move
                            // shows the tip again.
                            if (!stickerEditor.isAutoSize) {
                                stickerEditor.sendImageUpdate(stickerEditor.getString(R.string.tool_tip_to_unlock_position));
                                stickerEditor.isAutoSize = true;
                            }
                            return;
                        }
                        stickerEditor.isAutoSize = false;
                        // OtherSticker instances live on stickerView, and every other sticker
                        // moves on stickerView2.
                        if (stickerEditor.currentSticker instanceof OtherSticker) {
                            StickerView stickerView = stickerEditor.stickerView;
                            if (stickerView != null) {
                                stickerView.moveStickerDown();
                            }
                            return;
                        }
                        StickerView stickerView2 = stickerEditor.stickerView2;
                        if (stickerView2 != null) {
                            stickerView2.moveStickerDown();
                        }
                        return;
                    }
                }
                // Reached when the editor itself is locked or nothing is selected.
                if (!stickerEditor.isAutoSize) {
                    stickerEditor.sendImageUpdate(stickerEditor.getString(R.string.tool_tip_to_unlock_position));
                    stickerEditor.isAutoSize = true;
                }
            }
        }
    }


    public final void pickStrokeColor(int which) {
        if (hasEditorFragment()) {
            StickerEditorFragment stickerEditor = (StickerEditorFragment) getEditorFragment();
            stickerEditor.getClass();
            // which 1 opens the colour dialog and which 2 opens the colour picker, both for target
            // 3. Other values do nothing.
            if (which != 1) {
                if (which == 2) {
                    // Without the ad-free purchase, the purchase screen opens instead, tagged by
                    // which picker was requested, but only while the activity is alive.
                    if (AppSettings.getListInstance().isPurchasedAdFree()) {
                        stickerEditor.showColorPicker(3);
                    } else if (AppUtils.isContextAlive(stickerEditor.baseActivity)) {
                        BundleUtils.openPurchaseScreen("come_from", "c_color_pick", "extra_parameter_2", "sub_menu_text_stroke_color", stickerEditor);
                    }
                }
            } else if (AppSettings.getListInstance().isPurchasedAdFree()) {
                stickerEditor.removeLoadingOverlay();
                stickerEditor.showColorDialog(3);
            } else if (AppUtils.isContextAlive(stickerEditor.baseActivity)) {
                BundleUtils.openPurchaseScreen("come_from", "s_color_pick", "extra_parameter_2", "sub_menu_text_stroke_color", stickerEditor);
            }
        }
    }


    /**
     * Every bullet button is first reset to a gray tint on white, then the one whose string
     * matches bulletPoint is highlighted with the accent colour and border.
     */
    public final void selectBullet(String bulletPoint) {

        // The reset runs only when every view is bound. If any is null, no button is reset, and a
        // highlight from an earlier call can remain.
        if (alignIcon != null
                && alignLeftIcon != null
                && alignRightIcon != null
                && toolIcon01 != null
                && bottomImageView != null
                && bgImageTop != null
                && bgImageBottom != null
                && btnBullet5 != null
                && btnBullet6 != null
                && btnBullet7 != null
                && btnBullet2 != null
                && btnBullet5 != null
                && btnBullet6 != null
                && btnBullet7 != null
                && btnBullet8 != null
                && btnBullet9 != null
                && btnBullet10 != null
                && btnBullet12 != null
                && btnBullet15 != null
                && btnBullet16 != null
                && btnBullet17 != null
                && btnBullet18 != null
                && btnBullet19 != null
                && btnBullet20 != null
                && btnBullet21 != null
                && btnBullet22 != null
                && btnBullet23 != null
        ) {
            // toolIcon01 is tinted directly with setColorFilter, using the same colour and mode
            // that TintHelper applies to the other buttons.
            toolIcon01.setColorFilter(
                    getResources().getColor(R.color.color_gray_bullet), PorterDuff.Mode.SRC_ATOP
            );
            toolIcon01.setBackgroundColor(Color.WHITE);
            TintHelper.tintImage(this, R.color.color_gray_bullet, bgImageTop, PorterDuff.Mode.SRC_ATOP);
            bgImageTop.setBackgroundColor(Color.WHITE);
            TintHelper.tintImage(this, R.color.color_gray_bullet, btnBullet2, PorterDuff.Mode.SRC_ATOP);
            btnBullet2.setBackgroundColor(Color.WHITE);
            TintHelper.tintImage(this, R.color.color_gray_bullet, bottomImageView, PorterDuff.Mode.SRC_ATOP
            );
            bottomImageView.setBackgroundColor(Color.WHITE);
            TintHelper.tintImage(this, R.color.color_gray_bullet, bgImageBottom, PorterDuff.Mode.SRC_ATOP
            );
            bgImageBottom.setBackgroundColor(Color.WHITE);
            TintHelper.tintImage(this, R.color.color_gray_bullet, btnBullet5, PorterDuff.Mode.SRC_ATOP);
            btnBullet5.setBackgroundColor(Color.WHITE);
            TintHelper.tintImage(this, R.color.color_gray_bullet, btnBullet6, PorterDuff.Mode.SRC_ATOP);
            btnBullet6.setBackgroundColor(Color.WHITE);
            TintHelper.tintImage(this, R.color.color_gray_bullet, btnBullet7, PorterDuff.Mode.SRC_ATOP);
            btnBullet7.setBackgroundColor(Color.WHITE);
            TintHelper.tintImage(this, R.color.color_gray_bullet, btnBullet8, PorterDuff.Mode.SRC_ATOP);
            btnBullet8.setBackgroundColor(Color.WHITE);
            TintHelper.tintImage(this, R.color.color_gray_bullet, btnBullet9, PorterDuff.Mode.SRC_ATOP);
            btnBullet9.setBackgroundColor(Color.WHITE);
            TintHelper.tintImage(this, R.color.color_gray_bullet, btnBullet10, PorterDuff.Mode.SRC_ATOP
            );
            btnBullet10.setBackgroundColor(Color.WHITE);
            TintHelper.tintImage(this, R.color.color_gray_bullet, alignIcon, PorterDuff.Mode.SRC_ATOP);
            alignIcon.setBackgroundColor(Color.WHITE);
            TintHelper.tintImage(this, R.color.color_gray_bullet, btnBullet12, PorterDuff.Mode.SRC_ATOP
            );
            btnBullet12.setBackgroundColor(Color.WHITE);
            TintHelper.tintImage(this, R.color.color_gray_bullet, alignLeftIcon, PorterDuff.Mode.SRC_ATOP
            );
            alignLeftIcon.setBackgroundColor(Color.WHITE);
            TintHelper.tintImage(this, R.color.color_gray_bullet, alignRightIcon, PorterDuff.Mode.SRC_ATOP
            );
            alignRightIcon.setBackgroundColor(Color.WHITE);
            TintHelper.tintImage(this, R.color.color_gray_bullet, btnBullet15, PorterDuff.Mode.SRC_ATOP
            );
            btnBullet15.setBackgroundColor(Color.WHITE);
            TintHelper.tintImage(this, R.color.color_gray_bullet, btnBullet16, PorterDuff.Mode.SRC_ATOP
            );
            btnBullet16.setBackgroundColor(Color.WHITE);
            TintHelper.tintImage(this, R.color.color_gray_bullet, btnBullet17, PorterDuff.Mode.SRC_ATOP
            );
            btnBullet17.setBackgroundColor(Color.WHITE);
            TintHelper.tintImage(this, R.color.color_gray_bullet, btnBullet18, PorterDuff.Mode.SRC_ATOP
            );
            btnBullet18.setBackgroundColor(Color.WHITE);
            TintHelper.tintImage(this, R.color.color_gray_bullet, btnBullet19, PorterDuff.Mode.SRC_ATOP
            );
            btnBullet19.setBackgroundColor(Color.WHITE);
            TintHelper.tintImage(this, R.color.color_gray_bullet, btnBullet20, PorterDuff.Mode.SRC_ATOP
            );
            btnBullet20.setBackgroundColor(Color.WHITE);
            TintHelper.tintImage(this, R.color.color_gray_bullet, btnBullet21, PorterDuff.Mode.SRC_ATOP
            );
            btnBullet21.setBackgroundColor(Color.WHITE);
            TintHelper.tintImage(this, R.color.color_gray_bullet, btnBullet22, PorterDuff.Mode.SRC_ATOP
            );
            btnBullet22.setBackgroundColor(Color.WHITE);
            TintHelper.tintImage(this, R.color.color_gray_bullet, btnBullet23, PorterDuff.Mode.SRC_ATOP
            );
            btnBullet23.setBackgroundColor(Color.WHITE);
        }

        // The switch needs a non-null bulletPoint and all the views it may touch. Otherwise the
        // else branch below applies.
        if (bulletPoint != null && bgImageTop != null && btnBullet2 != null && bottomImageView != null && bgImageBottom != null && btnBullet5 != null && btnBullet6 != null && btnBullet7 != null && btnBullet9 != null && btnBullet10 != null && alignIcon != null && btnBullet12 != null && alignLeftIcon != null && alignRightIcon != null && btnBullet15 != null && btnBullet16 != null && btnBullet17 != null && btnBullet18 != null && btnBullet19 != null && toolIcon01 != null && btnBullet23 != null && btnBullet8 != null && btnBullet20 != null && btnBullet21 != null && btnBullet22 != null) {
            // Matching is exact and case-sensitive, so "a." and "A." select different buttons and
            // "1." differs from "1)".
            switch (bulletPoint) {
                case "\u2022":

                    alignIcon.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                    alignIcon.setBackgroundResource(R.drawable.border_app_color_3_per_corner);

                break;
                case "\u25E6":

                    btnBullet12.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                    btnBullet12.setBackgroundResource(R.drawable.border_app_color_3_per_corner);


                break;
                case "\u2756":


                    alignLeftIcon.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                    alignLeftIcon.setBackgroundResource(R.drawable.border_app_color_3_per_corner);


                break;
                case "\u25AA":

                    alignRightIcon.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                    alignRightIcon.setBackgroundResource(R.drawable.border_app_color_3_per_corner);


                break;

                case "-":

                    btnBullet19.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                    btnBullet19.setBackgroundResource(R.drawable.border_app_color_3_per_corner);


                break;
                case "*":
                    btnBullet15.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                    btnBullet15.setBackgroundResource(R.drawable.border_app_color_3_per_corner);


                break;
                case "\u274F":


                    btnBullet16.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                    btnBullet16.setBackgroundResource(R.drawable.border_app_color_3_per_corner);

                break;
                case "\u27A0":


                    btnBullet17.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                    btnBullet17.setBackgroundResource(R.drawable.border_app_color_3_per_corner);

                break;
                case "\u00BB":



                    btnBullet18.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                    btnBullet18.setBackgroundResource(R.drawable.border_app_color_3_per_corner);


                break;
                case "\u279D":



                    btnBullet23.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                    btnBullet23.setBackgroundResource(R.drawable.border_app_color_3_per_corner);

                break;
                case "\u27A3":



                    btnBullet20.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                    btnBullet20.setBackgroundResource(R.drawable.border_app_color_3_per_corner);


                break;
                case "\u2713":



                    btnBullet21.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                    btnBullet21.setBackgroundResource(R.drawable.border_app_color_3_per_corner);

                break;

                case "\u2726":



                    btnBullet22.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                    btnBullet22.setBackgroundResource(R.drawable.border_app_color_3_per_corner);


                break;

                case "a.":

                    btnBullet5.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                    btnBullet5.setBackgroundResource(R.drawable.border_app_color_3_per_corner);


                break;

                case "a)":

                    btnBullet6.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                    btnBullet6.setBackgroundResource(R.drawable.border_app_color_3_per_corner);


                break;
                case "I.":

                    btnBullet7.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                    btnBullet7.setBackgroundResource(R.drawable.border_app_color_3_per_corner);


                break;

                case "I)":

                    btnBullet8.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                    btnBullet8.setBackgroundResource(R.drawable.border_app_color_3_per_corner);


                break;
                case "i.":

                    btnBullet9.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                    btnBullet9.setBackgroundResource(R.drawable.border_app_color_3_per_corner);


                break;

                case "i)":

                    btnBullet10.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                    btnBullet10.setBackgroundResource(R.drawable.border_app_color_3_per_corner);


                break;
                case "A.":

                    bottomImageView.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                    bottomImageView.setBackgroundResource(R.drawable.border_app_color_3_per_corner);


                break;

                case "A)":

                    bgImageBottom.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                    bgImageBottom.setBackgroundResource(R.drawable.select_bkg_pattern_border);


                break;
                case "1.":

                    bgImageTop.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                    bgImageTop.setBackgroundResource(R.drawable.border_app_color_3_per_corner);


                break;
                case "1)":
                    btnBullet2.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                    btnBullet2.setBackgroundResource(R.drawable.border_app_color_3_per_corner);


                break;
                // Any unlisted string, including an empty one, highlights toolIcon01.
                default:
                    toolIcon01.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                    toolIcon01.setBackgroundResource(R.drawable.border_app_color_3_per_corner);
                break;
            }
        } else {
            // A null bulletPoint, or any unbound view, also falls back to highlighting toolIcon01
            // when that view exists.
            if (toolIcon01 != null) {
                toolIcon01.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                toolIcon01.setBackgroundResource(R.drawable.border_app_color_3_per_corner);
            }
        }
    }



    /**
     * Precedence matters here. A selected image is handled first and ends the call. After that,
     * lock checks run before any sticker tool is shown.
     */
    public final void clearStickerSelection() {
        // Get sticker fragment
        StickerEditorFragment stickerEditor = null;
        // Without an editor fragment there is no sticker state to act on, so nothing happens.
        if (hasEditorFragment()) {
            stickerEditor = (StickerEditorFragment) getEditorFragment();
        } else {
            return; // no editor fragment
        }

        // Clear image-view selection
        if (stickerEditor.selectedImage != null) {
            // With an image selected, the sticker selection is never examined.
            stickerEditor.deselectImage(stickerEditor.selectedImage);

            if (stickerEditor.borderView != null) {
                stickerEditor.borderView.showBorder = false;

                // Each border item is moved to (-100, -100), left of and above the view's origin,
                // and the view is redrawn; hiding the border depends on both this offset and
                // showBorder being false.
                for (View border : (ArrayList<View>) stickerEditor.borderView.borderItems) {
                    border.setX(-100);
                    border.setY(-100);
                }
                stickerEditor.borderView.invalidate();
            }

            return; // done
        }

        // A null selectedSticker is treated the same as a locked position: the unlock tip is shown
        // and nothing else changes.
        if (stickerEditor.positionLocked || stickerEditor.selectedSticker == null) {
            // The tip appears only once per locked streak. unlockTipShown stays true until a
            // successful action clears it.
            if (!stickerEditor.unlockTipShown) {
                stickerEditor.showToolTip(stickerEditor.getString(R.string.tool_tip_to_unlock_position));
                stickerEditor.unlockTipShown = true;
            }
            return;
        }

        if (stickerEditor.selectedSticker.isStickerLock()) {
            if (!stickerEditor.unlockTipShown) {
                stickerEditor.showToolTip(stickerEditor.getString(R.string.tool_tip_to_unlock_position));
                stickerEditor.unlockTipShown = true;
            }
            return;
        }

        // A successful action clears the flag, so the next blocked attempt shows the tip again.
        stickerEditor.unlockTipShown = false;

        // Text, mask and drawable stickers are handled through stickerView2 and OtherSticker
        // through stickerView. When stickerView2 is present, an OtherSticker falls through every
        // branch and nothing happens.
        if (stickerEditor.stickerView2 != null) {
            if (stickerEditor.selectedSticker instanceof TextSticker) {
                stickerEditor.stickerView2.setHandlesVisible(false);
                stickerEditor.stickerView2.finishStickerEdit();
                // Each sticker type opens its own tool panel id, and the ids must stay paired with
                // these types.
                stickerEditor.showStickerTools(11, stickerEditor.stickerView2.getCurrentSticker());
                return;
            } else if (stickerEditor.selectedSticker instanceof MaskSticker) {
                stickerEditor.stickerView2.setHandlesVisible(false);
                stickerEditor.stickerView2.finishStickerEdit();
                stickerEditor.showStickerTools(7, stickerEditor.stickerView2.getCurrentSticker());
                return;
            } else if (stickerEditor.selectedSticker instanceof DrawableSticker) {
                stickerEditor.stickerView2.setHandlesVisible(false);
                stickerEditor.stickerView2.finishStickerEdit();
                stickerEditor.showStickerTools(18, stickerEditor.stickerView2.getCurrentSticker());
                return;
            }
        } else if (stickerEditor.selectedSticker instanceof OtherSticker
                && stickerEditor.stickerView != null) {
            stickerEditor.stickerView.setHandlesVisible(false);
            stickerEditor.stickerView.finishStickerEdit();
            stickerEditor.showStickerTools(3, stickerEditor.stickerView.getCurrentSticker());
        }
    }



    /**
     * Turns the stroke on or off for the text sticker currently shown in stickerView2. Any other
     * sticker type is ignored.
     */
    public final void toggleTextStroke(boolean enabled) {
        StickerEditorFragment stickerEditor = null;
        if (hasEditorFragment()) {
            stickerEditor = (StickerEditorFragment) getEditorFragment();
        } else {
            return;
        }

        StickerView stickerView = stickerEditor.stickerView2;
        if (stickerView != null) {
            Sticker currentSticker = stickerView.getCurrentSticker();
            if (currentSticker instanceof TextSticker) {

                if (enabled) {
                    // This reset runs only when enabling and the effect type is non-empty. A null
                    // or empty textEffectType skips it, and the stroke toggle below still runs.
                    if (EditorConfig.textEffectType != null
                            && !EditorConfig.textEffectType.isEmpty()) {
                        // The effect falls back to the default, and shadow and stroke are cleared
                        // before the colour is reapplied.
                        EditorConfig.textEffectType = EditorConfig.defaultTextEffect;
                        ((TextSticker) currentSticker).setShadowEnable(false);
                        ((TextSticker) currentSticker).setStrokeEnable(false);
                        ((TextSticker) currentSticker).setStrokeColor(Color.BLACK);
                        ((TextSticker) currentSticker).setTextEffectType(EditorConfig.textEffectType);

                        // Apply texture, gradient or plain color
                        if (EditorConfig.texture != null && !EditorConfig.texture.isEmpty()) {
                            ((TextSticker) currentSticker).setTexture(EditorConfig.texture, EditorConfig.textureOpacity);
                        } else if (EditorConfig.gradientConfig != null) {
                            GradientConfig gradient = EditorConfig.gradientConfig;
                            ((TextSticker) currentSticker).setGradient(
                                    AppUtils.parseColorArray(gradient.getColorList()),
                                    gradient.getGradientType(),
                                    gradient.isLinerHorizontal(),
                                    gradient.getAngle(),
                                    gradient.getGradientRadius(),
                                    gradient.getIsFree()
                            );
                        } else {
                            ((TextSticker) currentSticker).setTextColor(EditorConfig.textColor);
                        }

                        stickerEditor.stickerView2.invalidate();
                    }
                }

                // This only acts when the requested state differs from the sticker's current one.
                // Repeating the same value leaves EditorConfig alone and does not refresh the
                // tools.
                if (((TextSticker) currentSticker).isStrokeEnable().booleanValue() != enabled) {
                    EditorConfig.strokeEnabled = enabled;

                    // Enabling copies the selected sticker's own stroke settings into
                    // EditorConfig, overwriting any opacity stored earlier by setStrokeOpacity.
                    if (enabled) {
                        // Remember the stroke parameters of the selected sticker
                        EditorConfig.strokeColor = ( (TextSticker) stickerEditor.selectedSticker ).getStrokeColor();
                        // A fractional size loses its fraction here, so 3.7 is stored as 3.
                        EditorConfig.strokeWidth = ( (TextSticker) stickerEditor.selectedSticker ).getStrokeOriginalSize().intValue();
                        EditorConfig.strokeOpacity = ( (TextSticker) stickerEditor.selectedSticker ).getStrokeOpcity();
                    }
                    ((TextSticker) currentSticker).setStrokeEnable(enabled);

                    stickerEditor.stickerView2.invalidate();
                    stickerEditor.showStickerTools(11, currentSticker);
                }
            }
        }
    }



    /**
     * A null or recycled bitmap is ignored, and the previous image stays on screen. Drawing a
     * recycled bitmap would throw.
     */
    public final void setPreviewBitmap(Bitmap bitmap) {
        if (backgroundImage != null && bitmap != null && !bitmap.isRecycled()) {
            backgroundImage.setImageBitmap(bitmap);

        }
    }


    /**
     * A selected image moves itself. Otherwise the selected sticker moves through the view that
     * hosts its type.
     */
    public final void moveLeft() {

        StickerEditorFragment stickerEditor = null;
        if (hasEditorFragment()) {
            stickerEditor = (StickerEditorFragment) getEditorFragment();
        } else {
            return; // no editor fragment
        }
        if (stickerEditor.selectedImage != null) {
            // A locked image keeps its position, but its border is still refreshed and shown.
            if (!stickerEditor.selectedImage.isLocked) {
                // Each call shifts the image 4 px left, so an x of 120 becomes 116.
                float step = 4f;
                stickerEditor.selectedImage.setX(stickerEditor.selectedImage.getX() - step);
                stickerEditor.selectedImage.invalidate();
            }
            stickerEditor.updateImageBorder();
            stickerEditor.borderView.showBorder = true;
        } else {
            // A locked position blocks every sticker move, whatever the sticker's own lock state.
            if (stickerEditor.positionLocked) {
                if (!stickerEditor.unlockTipShown) {
                    stickerEditor.showToolTip(stickerEditor.getString(R.string.tool_tip_to_unlock_position));
                    stickerEditor.unlockTipShown = true;
                }
                return;
            }
            if (stickerEditor.selectedSticker != null && stickerEditor.selectedSticker.isStickerLock()) {
                if (!stickerEditor.unlockTipShown) {
                    stickerEditor.showToolTip(stickerEditor.getString(R.string.tool_tip_to_unlock_position));
                    stickerEditor.unlockTipShown = true;
                }
                return;
            } else {
                // The tip flag is cleared as soon as the move is allowed, even when no sticker is
                // selected.
                stickerEditor.unlockTipShown = false;

                // Text, mask and drawable stickers move in stickerView2 and OtherSticker in
                // stickerView. A null host view makes the move a no-op.
                if (stickerEditor.selectedSticker != null && stickerEditor.selectedSticker instanceof TextSticker) {
                    if (stickerEditor.stickerView2 != null) {
                        stickerEditor.stickerView2.moveCurrentStickerLeft();
                    }
                } else if (stickerEditor.selectedSticker != null && stickerEditor.selectedSticker instanceof MaskSticker) {
                    if (stickerEditor.stickerView2 != null) {
                        stickerEditor.stickerView2.moveCurrentStickerLeft();
                    }
                } else if (stickerEditor.selectedSticker != null && stickerEditor.selectedSticker instanceof OtherSticker) {
                    if (stickerEditor.stickerView != null) {
                        stickerEditor.stickerView.moveCurrentStickerLeft();
                    }
                } else if (stickerEditor.selectedSticker != null && stickerEditor.selectedSticker instanceof DrawableSticker) {
                    if (stickerEditor.stickerView2 != null) {
                        stickerEditor.stickerView2.moveCurrentStickerLeft();
                    }
                }
                return;
            }
        }
    }



    /**
     * This applies only when the current sticker in stickerView2 is a TextSticker. In any other
     * case EditorConfig.strokeOpacity is left unchanged.
     */
    public final void setStrokeOpacity(int opacity) {

        if (hasEditorFragment()) {
            StickerEditorFragment stickerEditor  = (StickerEditorFragment) getEditorFragment();
            if (stickerEditor.stickerView2 != null) {
                Sticker currentSticker = stickerEditor.stickerView2.getCurrentSticker();

                if (currentSticker != null
                        && currentSticker instanceof TextSticker) {

                    // The value is stored globally before it is applied, so it survives a change
                    // of selection.
                    EditorConfig.strokeOpacity = opacity;

                    TextSticker textSticker = (TextSticker) currentSticker;

                    textSticker.setStrokeOpacity(opacity);
                    // The text is resized after the opacity change and before the view is redrawn.
                    textSticker.resizeText();

                    stickerEditor.stickerView2.invalidate();
                }
            }
        }
    }


    /**
     * Applies a background to the background image view: 1 loads an image, 2 a solid color,
     * 3 a gradient, 4 clears the preview bitmap, 5 loads an image and runs the configured
     * filters on it, 6 resets the view.
     */
    public final void applyEffect(String anyEffect, String uniqueCode, GradientConfig effect, int effectType) {
        try {
            switch (effectType) {
                case 1:
                    // A null anyEffect throws here and is passed to rethrowUnchecked; an empty one
                    // does nothing.
                    if (anyEffect.length() > 0) {
                        if (imageLoader != null) {
                            if (backgroundImage != null) {
                                // Clears any solid colour from an earlier type 2 call, so it does
                                // not show behind transparent parts of the loaded image.
                                backgroundImage.setBackgroundColor(Color.TRANSPARENT);
                                imageLoader.loadImage(backgroundImage, anyEffect, new ImageCallback(4));
                            }
                        }
                    }
                    break;
                case 2:
                    if (!uniqueCode.isEmpty()) {
                        String colorCode = uniqueCode;
                        // Codes are accepted with or without the leading '#', e.g. "FF0000"
                        // becomes "#FF0000". After the prefix, parseColor accepts only RRGGBB or
                        // AARRGGBB digits.
                        if (!colorCode.startsWith("#")) {
                            colorCode = "#" + colorCode;
                        }
                        if (backgroundImage != null) {
                            // The image is removed because an ImageView draws its bitmap over the
                            // background colour, which would otherwise stay hidden.
                            backgroundImage.setImageBitmap(null);
                            imageLoader.clear(backgroundImage);
                            // An exact match on fully transparent black shows the bg_trans_image
                            // drawable rather than an invisible colour. Other transparent
                            // spellings, such as "#00FFFFFF", still go to parseColor.
                            if (colorCode.equals("#00000000")) {
                                backgroundImage.setBackgroundResource(com.rollerbannermaker.R.drawable.bg_trans_image);
                            } else {
                                backgroundImage.setBackgroundColor(Color.parseColor(colorCode));
                            }
                        }
                    }
                    break;
                case 3:
                    if (backgroundImage != null && effect != null) {
                        float viewWidth = backgroundImage.getWidth();
                        float viewHeight = backgroundImage.getHeight();
                        // getWidth and getHeight return 0 until the view is laid out, so 40 dp is
                        // used instead, e.g. 80 px at density 2. Only the radial case reads these
                        // sizes.
                        if (viewHeight == 0) viewHeight = density * 40;
                        if (viewWidth == 0) viewWidth = density * 40;

                        backgroundImage.setImageBitmap(null);
                        imageLoader.clear(backgroundImage);
                        // A gradient type other than 0, 1 or 2 leaves the view with no image and
                        // no new gradient.
                        if (effect.getGradientType() == 0) {
                            GradientDrawableBuilder builder = GradientDrawableBuilder.create();
                            builder.setAngle(effect.getAngle());
                            builder.setColors(AppUtils.parseColorArray(effect.getColorList()));
                            builder.into(backgroundImage);
                        } else if (effect.getGradientType() == 1) {
                            // A radius of 0 or below is reset to 100 on the passed config itself,
                            // so the caller's object keeps the new value.
                            if (effect.getGradientRadius() <= 0)
                                effect.setGradientRadius(100.0f);
                            // The radius is a percentage of the shorter side: 50 on an 800 x 400
                            // view gives 200 px.
                            float minDim = Math.min(viewWidth, viewHeight);
                            GradientDrawableBuilder builder = GradientDrawableBuilder.createRadial(effect.getGradientRadius() * minDim / 100.0f);
                            builder.setColors(AppUtils.parseColorArray(effect.getColorList()));
                            builder.into(backgroundImage);
                        } else if (effect.getGradientType() == 2) {
                            GradientDrawableBuilder builder = GradientDrawableBuilder.createSweep();
                            builder.setAngle(effect.getAngle());
                            builder.setColors(AppUtils.parseColorArray(effect.getColorList()));
                            builder.into(backgroundImage);
                        }
                    }
                    break;
                case 4:
                    // Only the preview is cleared; the view's background colour or gradient is
                    // left as it is.
                    setPreviewBitmap(null);
                    break;
                case 5:
                    // Cleared first so a bitmap from an earlier call is never filtered again when
                    // the new source fails to decode or is loaded asynchronously.
                    backgroundBitmap = null;
                    if (anyEffect.length() > 0) {
                        if (imageLoader != null) {
                            if (backgroundImage != null) {
                                backgroundImage.setBackgroundColor(Color.TRANSPARENT);
                                // Only these three schemes go to the asynchronous loader; any
                                // other non-empty string is opened as an asset path. On the loader
                                // path backgroundBitmap stays null from the reset above, so the
                                // filter block below is skipped on this call and the image arrives
                                // through the callback instead.
                                if (anyEffect.startsWith("http://") || anyEffect.startsWith("https://") || anyEffect.startsWith("file://")) {
                                    imageLoader.loadImage(anyEffect, new ImageLoadCallback(this, 14), new ErrorCallback(3), LoadPriority.IMMEDIATE);
                                } else {
                                    Bitmap mainBitmap = null;
                                    if (AppUtils.isContextAlive(activity)) {
                                        InputStream stream = null;
                                        try {
                                            stream = activity.getResources().getAssets().open(anyEffect);
                                            mainBitmap = BitmapFactory.decodeStream(stream);
                                        } catch (IOException e1) {
                                            e1.printStackTrace();
                                        } finally {
                                            if (stream != null) {
                                                try {
                                                    stream.close();
                                                } catch (IOException e2) {
                                                    e2.printStackTrace();
                                                }
                                            }
                                        }
                                    }
                                    // This is null when the asset is missing or cannot be decoded,
                                    // or when the activity is no longer alive. A null here skips
                                    // all filtering below, but the colour overlay at the end still
                                    // runs.
                                    backgroundBitmap = mainBitmap;
                                }
                                // Created once and reused afterwards. It stays null while the
                                // activity is not alive, and then no filter runs at all.
                                if (currentFilter2 == null) {
                                    if (AppUtils.isContextAlive(activity))
                                        currentFilter2 = new AnimationTarget2(activity, 17);
                                }
                                if (currentFilter2 != null) {
                                    // A recycled bitmap cannot be processed, so it is treated like
                                    // a missing one.
                                    if (backgroundBitmap != null && !backgroundBitmap.isRecycled()) {
                                        int blurPercent = EditorConfig.intensity;
                                        // EditorConfig.intensity is a percentage mapped to a 0..1
                                        // radius, e.g. 50 gives 0.5. At 0 or below no blur runs,
                                        // and originalBitmap is the same object as
                                        // backgroundBitmap.
                                        if (blurPercent > 0) {
                                            boxBlurFilter.setRadius(blurPercent * 0.01f);
                                            currentFilter2.addFilter(boxBlurFilter);
                                            originalBitmap = currentFilter2.process(backgroundBitmap);
                                        } else {
                                            originalBitmap = backgroundBitmap;
                                        }
                                        // A null or empty type selects the custom-filter path; any
                                        // other value runs one of the named filters.
                                        if (EditorConfig.type == null || EditorConfig.type.isEmpty()) {
                                            if (originalBitmap != null && !originalBitmap.isRecycled()) {
                                                // customId is boxed; the null test must come first
                                                // because the comparison with -1 unboxes it.
                                                if (EditorConfig.customId != null && EditorConfig.customId != -1) {
                                                    if (originalBitmap != null && !originalBitmap.isRecycled() && backgroundListener != null) {
                                                        Bitmap customBitmap = null;
                                                        try {
                                                            // The first item whose id equals customId wins.
                                                            // Items are cast to ProgressMode.PlaybackState, so
                                                            // any other element type throws here and is handled
                                                            // by the catch below like a filter failure.
                                                            Iterator iterator = customFilters.iterator();
                                                            while (iterator.hasNext()) {
                                                                ProgressMode.PlaybackState item = (ProgressMode.PlaybackState) iterator.next();
                                                                if (item.getId().equals(EditorConfig.customId)) {
                                                                    customBitmap = backgroundListener.applyCustomFilter(item, originalBitmap, EditorConfig.customIndex);
                                                                    break;
                                                                }
                                                            }
                                                        } catch (Throwable e) {
                                                            e.printStackTrace();
                                                            String message = AppUtils.buildFragmentErrorMessage("getBitmapfromCustomFilterName()", "NoClassDefFoundError in " + "jp.co.cyberagent.android.gpuimage.GPUImageNativeLibrary");
                                                            if (FirebaseCrashlytics.getInstance() != null)
                                                                ResultHelper.recordError(message, FirebaseCrashlytics.getInstance());
                                                        }
                                                        // originalBitmap is replaced by the custom result
                                                        // even when that result is null. No matching id, or
                                                        // any Throwable from the lookup or the filter,
                                                        // leaves both originalBitmap and the preview null.
                                                        originalBitmap = customBitmap;
                                                        setPreviewBitmap(customBitmap);
                                                    } else {
                                                        setPreviewBitmap(originalBitmap);
                                                    }
                                                } else {
                                                    setPreviewBitmap(originalBitmap);
                                                }
                                            }
                                        } else {
                                            int filterLevel = EditorConfig.level;
                                            if (currentFilter2 == null) {
                                                if (AppUtils.isContextAlive(activity))
                                                    currentFilter2 = new AnimationTarget2(activity, 17);
                                            }
                                            if (currentFilter2 != null) {
                                                currentFilter2.addFilter(null);
                                                // Type names are matched exactly and
                                                // case-sensitively. An unknown name falls to
                                                // default, so the bitmap is processed without a type
                                                // filter. Each case turns EditorConfig.level into
                                                // the filter's own unit; the examples below use
                                                // level 50 unless noted.
                                                if (EditorConfig.type != null && !EditorConfig.type.isEmpty()) {
                                                    switch (EditorConfig.type) {
                                                        case "Vignette":
                                                            // Level 30 gives an inner radius of 0.3 and an outer
                                                            // radius of 0.6. The outer radius always stays 0.3
                                                            // beyond the inner one, around a fixed centre.
                                                            filterValue = filterLevel * 0.01f;
                                                            if (toolPanelE != null) {
                                                                toolPanelE.setCenter(new PointF(0.5f, 0.5f));
                                                                toolPanelE.setOuterRadius(filterValue + 0.3f);
                                                                toolPanelE.setInnerRadius(filterValue);
                                                                currentFilter2.addFilter(toolPanelE);
                                                            }
                                                            break;
                                                        case "Kuwahara":
                                                            // The cast truncates: level 50 gives 1.5, so 1, and
                                                            // levels below 34 give 0.
                                                            filterValue = filterLevel * 0.03f;
                                                            if (cloudSaveTask != null) {
                                                                cloudSaveTask.secondary = (int) filterValue;
                                                                this.cloudSaveTask.setChangeListener(new ValueChangeTask(cloudSaveTask, cloudSaveTask.primary, cloudSaveTask.secondary));
                                                                currentFilter2.addFilter(this.cloudSaveTask);
                                                            }
                                                            break;
                                                        case "Posterise":
                                                            // Level 0 gives 1, level 50 gives 128.5, so 128, and
                                                            // level 100 gives 256.
                                                            filterValue = filterLevel * 2.55f + 1;
                                                            if (listener != null) {
                                                                listener.primary = (int) filterValue;
                                                                listener.setValue(listener.primary, listener.secondary);
                                                                currentFilter2.addFilter(this.listener);
                                                            }
                                                            break;
                                                        case "ColorBalance":
                                                            // Level 40 gives shadows {0.2, 0.3, 0.1} and
                                                            // midtones {0.1, 0.3, 0.1}; the highlights do not
                                                            // depend on the level.
                                                            filterValue = filterLevel * 0.01f;
                                                            if (pageAdapter != null) {
                                                                float[] shadows = this.pageAdapter.shadows = new float[]{filterValue / 2.0f, 0.3f, filterValue / 4.0f};
                                                                this.pageAdapter.setValues(this.pageAdapter.shadowsLocation, shadows);
                                                                float[] midtones = this.pageAdapter.midtones = new float[]{0.1f, 0.3f, filterValue / 4.0f};
                                                                this.pageAdapter.setValues(this.pageAdapter.midtonesLocation, midtones);
                                                                ColorBalanceFilter colorBalanceFilter = this.pageAdapter;
                                                                colorBalanceFilter.preserveLuminance = true;
                                                                colorBalanceFilter.setChangeListener(new ValueChangeTask(colorBalanceFilter, colorBalanceFilter.preserveLuminanceLocation, 1));
                                                                float[] highlights = this.pageAdapter.highlights = new float[]{0.0f, 0.1f, 0.2f};
                                                                this.pageAdapter.setValues(this.pageAdapter.highlightsLocation, highlights);
                                                                currentFilter2.addFilter(this.pageAdapter);
                                                            }
                                                            break;
                                                        case "LookUp":
                                                            // Centred on zero: level 0 gives -1.5, 50 gives 0
                                                            // and 100 gives 1.5.
                                                            filterValue = filterLevel * 0.03f - 1.5f;
                                                            if (lookupFilter != null) {
                                                                lookupFilter.value = filterValue;
                                                                lookupFilter.setValue(filterValue, lookupFilter.valueLocation);
                                                                currentFilter2.addFilter(lookupFilter);
                                                            }
                                                            break;
                                                        case "GaussianBlur":
                                                            // Level 50 gives a blur size of 3.5.
                                                            filterValue = filterLevel * 0.07f;
                                                            if (callback != null) {
                                                                callback.blurSize = filterValue;
                                                                callback.setChangeListener(new TaskRunner(callback, 28));
                                                                currentFilter2.addFilter(callback);
                                                            }
                                                            break;
                                                        case "BoxBlur":
                                                            filterValue = filterLevel * 0.03f;
                                                            if (boxBlurFilter != null) {
                                                                boxBlurFilter.setRadius(filterValue);
                                                                currentFilter2.addFilter(boxBlurFilter);
                                                            }
                                                            break;
                                                        case "Brightness":
                                                            filterValue = filterLevel * 0.01f;
                                                            if (brightnessFilter != null) {
                                                                brightnessFilter.setAmount(filterValue);
                                                                currentFilter2.addFilter(brightnessFilter);
                                                            }
                                                            break;
                                                        case "Contrast":
                                                            // Level 25 gives a strength of 1.0.
                                                            filterValue = filterLevel * 0.04f;
                                                            if (contrastFilter != null) {
                                                                contrastFilter.setStrength(filterValue);
                                                                currentFilter2.addFilter(contrastFilter);
                                                            }
                                                            break;
                                                        case "Exposure":
                                                            // Centred on zero: level 0 gives -5, 50 gives 0 and
                                                            // 100 gives 5.
                                                            filterValue = filterLevel * 0.1f - 5.0f;
                                                            if (dataHolder != null) {
                                                                dataHolder.setLevel(filterValue);
                                                                currentFilter2.addFilter(dataHolder);
                                                            }
                                                            break;
                                                        case "WhiteBalance":
                                                            // The temperature is fixed at 6000; only the tint
                                                            // follows the level, e.g. level 50 gives 128.
                                                            filterValue = filterLevel * 2.56f;
                                                            if (toolPanelF != null) {
                                                                toolPanelF.setTemperature(6000.0f);
                                                                toolPanelF.setTint(filterValue);
                                                                currentFilter2.addFilter(toolPanelF);
                                                            }
                                                            break;
                                                        case "Vibrance":
                                                            filterValue = filterLevel * 0.02f;
                                                            if (toolPanelD != null) {
                                                                toolPanelD.setSaturation(filterValue);
                                                                currentFilter2.addFilter(toolPanelD);
                                                            }
                                                            break;
                                                        case "SepiaTone":
                                                            filterValue = filterLevel * 0.05f;
                                                            if (bottomSheetHolder != null) {
                                                                bottomSheetHolder.value = filterValue;
                                                                bottomSheetHolder.setValue(filterValue, bottomSheetHolder.valueLocation);
                                                                currentFilter2.addFilter(bottomSheetHolder);
                                                            }
                                                            break;
                                                        case "Gamma":
                                                            filterValue = filterLevel * 0.03f;
                                                            if (backgroundTool != null) {
                                                                backgroundTool.value = filterValue;
                                                                backgroundTool.setValue(filterValue, backgroundTool.valueLocation);
                                                                currentFilter2.addFilter(backgroundTool);
                                                            }
                                                            break;
                                                        case "Toon":
                                                            filterValue = filterLevel * 0.01f;
                                                            if (toolPanelC != null) {
                                                                toolPanelC.value = filterValue;
                                                                toolPanelC.setValue(filterValue, toolPanelC.valueLocation);
                                                                currentFilter2.addFilter(toolPanelC);
                                                            }
                                                            break;
                                                        case "Monochrome":
                                                            filterValue = filterLevel * 0.01f;
                                                            if (monochromeFilter != null) {
                                                                float[] levels = new float[]{filterValue, 0.45f, 0.3f, filterValue};
                                                                monochromeFilter.setLevels(levels);
                                                                monochromeFilter.setValue(1f, monochromeFilter.secondary);
                                                                currentFilter2.addFilter(monochromeFilter);
                                                            }
                                                            break;
                                                        case "Hue":
                                                            // Level 100 gives 90.
                                                            filterValue = filterLevel * 0.9f;
                                                            if (hueFilter != null) {
                                                                hueFilter.setHue(filterValue);
                                                                currentFilter2.addFilter(hueFilter);
                                                            }
                                                            break;
                                                        case "Haze":
                                                            // Centred on zero: level 0 gives -3, 50 gives 0 and
                                                            // 100 gives 3. The second value is fixed at 0.1.
                                                            filterValue = filterLevel * 0.06f - 3.0f;
                                                            if (hazeFilter != null) {
                                                                hazeFilter.firstValue = filterValue;
                                                                hazeFilter.setValue(filterValue, hazeFilter.firstValueLocation);
                                                                hazeFilter.secondValue = 0.1f;
                                                                hazeFilter.setValue(0.1f, hazeFilter.secondValueLocation);
                                                                currentFilter2.addFilter(hazeFilter);
                                                            }
                                                            break;
                                                        case "SphereRefraction":
                                                            filterValue = filterLevel * 0.01f;
                                                            if (sphereRefractionFilter != null) {
                                                                sphereRefractionFilter.firstValue = 0.3f;
                                                                sphereRefractionFilter.setValue(0.3f, sphereRefractionFilter.firstValueLocation);
                                                                sphereRefractionFilter.secondValue = filterValue;
                                                                sphereRefractionFilter.setValue(filterValue, sphereRefractionFilter.secondValueLocation);
                                                                currentFilter2.addFilter(sphereRefractionFilter);
                                                            }
                                                            break;
                                                        case "FalseColor":
                                                            filterValue = filterLevel * 0.01f;
                                                            if (colorCallback != null) {
                                                                // Level 60 gives 0.6, so third is 0.2 and the array
                                                                // is {0.15, 0.3, 0.2, 0.01, 0.2, 0.2}.
                                                                float third = filterValue / 3.0f;
                                                                float[] secondColor = new float[]{filterValue / 4.0f, 0.3f, third, 0.01f, third, third};
                                                                this.colorCallback.colors = secondColor;
                                                                colorCallback.setValues(colorCallback.colorsLocation, secondColor);
                                                                currentFilter2.addFilter(colorCallback);
                                                            }
                                                            break;
                                                        case "DissolveBlend":
                                                            filterValue = filterLevel * 0.01f;
                                                            if (dissolveBlendFilter != null) {
                                                                dissolveBlendFilter.value = filterValue;
                                                                dissolveBlendFilter.setValue(filterValue, dissolveBlendFilter.valueLocation);
                                                                currentFilter2.addFilter(dissolveBlendFilter);
                                                            }
                                                            break;
                                                        case "Opacity":
                                                            filterValue = filterLevel * 0.01f;
                                                            if (opacityFilter != null) {
                                                                opacityFilter.value = filterValue;
                                                                opacityFilter.setValue(filterValue, opacityFilter.valueLocation);
                                                                currentFilter2.addFilter(opacityFilter);
                                                            }
                                                            break;
                                                        case "Solarize":
                                                            filterValue = filterLevel * 0.01f;
                                                            if (solarizeFilter != null) {
                                                                solarizeFilter.value = filterValue;
                                                                solarizeFilter.setValue(filterValue, solarizeFilter.valueLocation);
                                                                currentFilter2.addFilter(solarizeFilter);
                                                            }
                                                            break;
                                                        case "Emboss":
                                                            filterValue = filterLevel * 0.04f;
                                                            if (dialogHelper != null) {
                                                                dialogHelper.setSpacing(filterValue);
                                                                currentFilter2.addFilter(dialogHelper);
                                                            }
                                                            break;
                                                        case "Swiri":
                                                            filterValue = filterLevel * 0.05f;
                                                            if (swirlFilter != null) {
                                                                swirlFilter.value = filterValue;
                                                                swirlFilter.setValue(filterValue, swirlFilter.valueLocation);
                                                                currentFilter2.addFilter(swirlFilter);
                                                            }
                                                            break;
                                                        case "ZoomBlur":
                                                            filterValue = filterLevel * 0.01f;
                                                            if (toolPanelG != null) {
                                                                toolPanelG.value = filterValue;
                                                                toolPanelG.setValue(filterValue, toolPanelG.valueLocation);
                                                                currentFilter2.addFilter(toolPanelG);
                                                            }
                                                            break;
                                                        case "Luminance":
                                                            filterValue = filterLevel * 0.01f;
                                                            if (deleteTask != null) {
                                                                deleteTask.value = filterValue;
                                                                deleteTask.setValue(filterValue, deleteTask.valueLocation);
                                                                currentFilter2.addFilter(deleteTask);
                                                            }
                                                            break;
                                                        case "RGB":
                                                            // Level 50 gives 3, so red is 1.2, green 3 and blue
                                                            // about 1.67; green always gets the largest factor.
                                                            filterValue = filterLevel * 0.04f + 1;
                                                            if (rgbFilter != null) {
                                                                rgbFilter.red = filterValue / 2.5f;
                                                                rgbFilter.setValue(rgbFilter.red, rgbFilter.redLocation);
                                                                rgbFilter.green = filterValue;
                                                                rgbFilter.setValue(rgbFilter.green, rgbFilter.greenLocation);
                                                                rgbFilter.blue = filterValue / 1.8f;
                                                                rgbFilter.setValue(rgbFilter.blue, rgbFilter.blueLocation);
                                                                currentFilter2.addFilter(rgbFilter);
                                                            }
                                                            break;
                                                        case "ToneCurve":
                                                            filterValue = filterLevel * 0.01f;
                                                            if (pageDialog != null) {
                                                                PointF[] points = new PointF[]{new PointF(0f, 0.35f), new PointF(0.4f, 0.6f), new PointF(0.65f, 0.1f)};
                                                                pageDialog.setCurvePoints(points);
                                                                currentFilter2.addFilter(pageDialog);
                                                            }
                                                            break;
                                                        case "ThresholdEdge":
                                                            filterValue = filterLevel * 0.01f;
                                                            // Only the step at index 1 receives the weight. The
                                                            // filter list must hold at least two entries, and
                                                            // that entry must be a FilterStep; otherwise the
                                                            // exception reaches the outer catch.
                                                            if (thresholdEdgeFilter != null) {
                                                                ((FilterStep) this.thresholdEdgeFilter.filters.get(1)).setWeight(filterValue);
                                                                currentFilter2.addFilter(thresholdEdgeFilter);
                                                            }
                                                            break;
                                                        case "SobelThreshold":
                                                            filterValue = filterLevel * 0.01f;
                                                            if (sobelThresholdFilter != null) {
                                                                this.sobelThresholdFilter.value = filterValue;
                                                                this.sobelThresholdFilter.setValue(filterValue, sobelThresholdFilter.valueLocation);
                                                                currentFilter2.addFilter(sobelThresholdFilter);
                                                            }
                                                            break;
                                                        case "SobelEdge":
                                                            filterValue = filterLevel * 0.05f;
                                                            // Same rule as ThresholdEdge: index 1 must exist and
                                                            // be a FilterStep.
                                                            if (sobelEdgeFilter != null) {
                                                                ((FilterStep) this.sobelEdgeFilter.filters.get(1)).setWeight(filterValue);
                                                                currentFilter2.addFilter(sobelEdgeFilter);
                                                            }
                                                            break;
                                                        case "Crosshatch":
                                                            // Level 100 gives 0.009; the step passed to setStep
                                                            // stays fixed at 0.03.
                                                            filterValue = filterLevel * 0.00009f;
                                                            if (colorPanel != null) {
                                                                colorPanel.setStep(0.03f);
                                                                colorPanel.secondValue = filterValue;
                                                                colorPanel.setValue(filterValue, colorPanel.secondValueLocation);
                                                                currentFilter2.addFilter(colorPanel);
                                                            }
                                                            break;
                                                        case "Dilation":
                                                            // A new ImageFilter is built on every call with a
                                                            // truncated radius: level 0 gives 1, and level 50
                                                            // gives 2.5, so 2. The second argument is the only
                                                            // difference from RGBDilation.
                                                            filterValue = filterLevel * 0.03f + 1.0f;
                                                            dilationFilter = new ImageFilter((int) filterValue, 0);
                                                            currentFilter2.addFilter(dilationFilter);
                                                            break;
                                                        case "RGBDilation":
                                                            filterValue = filterLevel * 0.03f + 1.0f;
                                                            effectCallback = new ImageFilter((int) filterValue, 1);
                                                            currentFilter2.addFilter(effectCallback);
                                                            break;
                                                        default:
                                                            break;
                                                    }
                                                }
                                            }
                                            // Works on originalBitmap, which already carries the
                                            // intensity blur when intensity is above 0. When
                                            // processing yields null or a recycled bitmap, the
                                            // preview falls back to the unblurred, unfiltered
                                            // backgroundBitmap.
                                            if (currentFilter2 != null) {
                                                if (originalBitmap != null && !originalBitmap.isRecycled()) {
                                                    previewBitmap = currentFilter2.process(originalBitmap);
                                                    if (previewBitmap != null && !previewBitmap.isRecycled()) {
                                                        setPreviewBitmap(previewBitmap);
                                                    } else {
                                                        setPreviewBitmap(backgroundBitmap);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                // Runs whether or not a bitmap was produced. A null or empty
                                // colorHex removes any tint left from an earlier call. An
                                // unparsable string makes parseColor throw, and that reaches the
                                // outer catch.
                                if (EditorConfig.colorHex != null && !EditorConfig.colorHex.isEmpty()) {
                                    int baseColor = Color.parseColor(EditorConfig.colorHex);
                                    // colorAlpha is a percentage of the colour's own alpha,
                                    // rounded. At 50, an opaque "#FF0000" gives about 128 and
                                    // "#80FF0000" gives 64. setColorFilter with a plain colour
                                    // uses SRC_ATOP, so the tint covers only the non-transparent
                                    // pixels of the image.
                                    int transparency = Math.round(EditorConfig.colorAlpha * 0.01f * Color.alpha(baseColor));
                                    int red = Color.red(baseColor);
                                    int green = Color.green(baseColor);
                                    int blue = Color.blue(baseColor);
                                    backgroundImage.setColorFilter(Color.argb(transparency, red, green, blue));
                                } else {
                                    backgroundImage.clearColorFilter();
                                }
                            }
                        }
                    }
                    break;
                case 6:
                    // Resets the background colour, the bitmap and the loader state for the view
                    // together; the bitmap fields are not touched.
                    if (backgroundImage != null) {
                        backgroundImage.setBackgroundColor(Color.TRANSPARENT);
                        backgroundImage.setImageBitmap(null);
                        imageLoader.clear(backgroundImage);
                    }
                    break;
            }
        } catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }


	/** Release all heavy resources. */
	public final void releaseResources() {
		if (activity != null) activity = null;

		// Release own objects
		if (imageLoader != null) imageLoader = null;
		if (gson != null) gson = null;
		if (adapter != null) adapter = null;
		// toggleWithDelay creates a new handler if it is needed after this.
		if (handler != null) handler = null;
		if (designRepository != null) designRepository = null;
		if (dbHelper != null) dbHelper = null;

		addIcon = null;
		btnCopy = null;
		btnShowSample = null;
		btnLock = null;
		btnLayer = null;
		arrowIcon = null;
		btnRedo = null;
		snackbarAnchor = null;
		scalableImage = null;
		frameImageView = null;
		buttonCrop = null;
		backgroundImage = null;
		cardContainer = null;
		bottomBar = null;
		btnAddText = null;
		btnAddDrawing = null;
		btnAddCustomText = null;
		btnAddImage = null;
		btnSticker = null;
		btnBackgroundImage = null;
		actionRow = null;
		btnShapes = null;
		btnTextArt = null;
		btnMyArt = null;

		designRepository = null;
		dbHelper = null;

		items = null;
		itemTouchHelper = null;
		colorPickerState = null;
		cardList = null;

		autoRepeatHandler = null;
		adapterV2 = null;

		// Static editor settings are reset only when the editor is not being rebuilt for a canvas
		// resize. On a resize they carry over to the next session; otherwise they would leak from
		// one design into the next.
		if (!isComeFromCanvasResize){
			EditorConfig.text = "";
			EditorConfig.prefix = "" ;
			EditorConfig.shadowText = "" ;
			EditorConfig.outlineText = "" ;
			EditorConfig.alignment = 0;
			EditorConfig.opacity = 50 ;
			EditorConfig.rotation = 0 ;
			EditorConfig.lineCount = 1;
			EditorConfig.spacing = 3;
			EditorConfig.layerName = "" ;
			EditorConfig.selectedLayer = -1 ;
			EditorConfig.strokeWidth = 0f ;
			EditorConfig.fontFamily = "" ;
			EditorConfig.pendingTemplate = null ;
			EditorConfig.savedShadow = EditorConfig.defaultShadow ;
			EditorConfig.savedGlow = EditorConfig.defaultGlow ;
			EditorConfig.savedBorder = EditorConfig.defaultBorder ;
			EditorConfig.savedHighlight = EditorConfig.defaultHighlight;
			EditorConfig.savedHighlightAlpha = EditorConfig.savedHighlight;
			EditorConfig.savedPreview = EditorConfig.defaultPreview ;
			EditorConfig.savedMask = EditorConfig.defaultMask ;
			EditorConfig.savedOverlay = EditorConfig.defaultOverlay ;

			BackgroundBorderState.enabled = false ;
			BackgroundBorderState.image = null ;
			BackgroundBorderState.colorIndex = -1 ;
			BackgroundBorderState.sizeLimit = 9999 ;
			BackgroundBorderState.tag = "" ;
			BackgroundBorderState.selectedIndex = -1 ;

			EditorConfig.selectedFrame = -1 ;
			EditorConfig.selectedFrameAlt = -1 ;
			EditorConfig.undoLimit = 20 ;
			EditorConfig.tempBitmap = null ;
			EditorConfig.tempPath = null ;
		}



		// Recycle bitmaps
		if (originalBitmap != null) { originalBitmap.recycle(); originalBitmap = null; }
		// A recycled bitmap throws if it is drawn again, so this must run only once no view draws
		// these bitmaps.
		if (previewBitmap != null) { previewBitmap.recycle(); previewBitmap = null; }
		if (backgroundBitmap != null) { backgroundBitmap.recycle(); backgroundBitmap = null; }
        if (cachedBitmap != null){  cachedBitmap.recycle ();  cachedBitmap = null ;  }
		if (overlayBitmap != null) { overlayBitmap.recycle(); overlayBitmap = null; }


		if (currentFilter != null) currentFilter = null;

		// actionHandler and backgroundListener are cancelled and released but not nulled, so a
		// second call acts on them again.
		if(actionHandler != null) actionHandler.cancel();
		if (backgroundListener != null) backgroundListener.release();

		if (adapter != null) adapter = null;

		// Nullify Helpers
		if (items != null) { items.clear(); items = null; }
		if (itemTouchHelper != null) itemTouchHelper = null;
		if (colorPickerState != null) colorPickerState = null;
		if (cardList != null) cardList = null;

		if (boxBlurFilter != null) boxBlurFilter = null;
		if (brightnessFilter != null) brightnessFilter = null;
		if (pageAdapter != null) pageAdapter = null;
		if (contrastFilter != null) contrastFilter = null;
		if (colorPanel != null) colorPanel = null;
		if (dilationFilter != null) dilationFilter = null;
		if (dissolveBlendFilter != null) dissolveBlendFilter = null;

		if (dialogHelper != null) dialogHelper = null;
		if (dataHolder != null) dataHolder = null;
		if (colorCallback != null) colorCallback = null;

		if (backgroundTool != null) backgroundTool = null;
		if (callback != null) callback = null;

		if (hazeFilter != null) hazeFilter = null;
		if (hueFilter != null) hueFilter = null;
		if (cloudSaveTask != null) cloudSaveTask = null;
		if (blendPanel != null) blendPanel = null;
		if (deleteTask != null) deleteTask = null;
		if (deleteDialog != null) deleteDialog = null;
		if (opacityFilter != null) opacityFilter = null;
		if (listener != null) listener = null;
		if (effectCallback != null) effectCallback = null;
		if (rgbFilter != null) rgbFilter = null;
		if (bottomSheetHolder != null) bottomSheetHolder = null;
		if (sobelEdgeFilter != null) sobelEdgeFilter = null;
		if (sobelThresholdFilter != null) sobelThresholdFilter = null;
		if (solarizeFilter != null) solarizeFilter = null;
		if (sphereRefractionFilter != null) sphereRefractionFilter = null;
		if (sizePanel != null) sizePanel = null;
		if (thresholdEdgeFilter != null) thresholdEdgeFilter = null;
		if (pageDialog != null) pageDialog = null;

		if (toolPanelC != null) toolPanelC = null;
		if (toolPanelD != null) toolPanelD = null;
		if (toolPanelE != null) toolPanelE = null;
		if (toolPanelF != null) toolPanelF = null;
		if (toolPanelG != null) toolPanelG = null;
	}




	public final void showBottomMenu() {
		try {
			// Already visible: the enter animation is not restarted.
			if (frameContainer != null && frameContainer.getVisibility() == View.VISIBLE) return;
			if (AppUtils.isContextAlive(activity) && isAdded() && frameContainer != null) {
				Animation animation;
				// Portrait slides the panel up from the bottom, and landscape slides it in from
				// the right.
				if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
					animation = AnimationUtils.loadAnimation(activity, R.anim.bottom_to_top_enter_anim);
				} else {
					animation = AnimationUtils.loadAnimation(activity, R.anim.right_to_left_enter_anim);
				}
				if (frameContainer != null) {
					frameContainer.setVisibility(View.VISIBLE);
					frameContainer.startAnimation(animation);
				}
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}


	/**
	 * The column count is stored even with no pictogram sticker selected. The selected one is
	 * re-laid out via makeXYPosition before it is redrawn.
	 */
	public final void applyStickerColumns(int columns) {
		if (hasEditorFragment()) {
			// The editor fragment is cast without a check, so any other fragment type throws
			// ClassCastException.
			StickerEditorFragment fragment = (StickerEditorFragment) getEditorFragment();
			EditorConfig.pictogramColumnCount = columns;
			StickerView stickerView = fragment.stickerView;
			if (stickerView != null) {
				Sticker currentSticker = stickerView.getCurrentSticker();
				if (currentSticker != null && currentSticker instanceof DrawableSticker) {
					DrawableSticker sticker = (DrawableSticker) currentSticker;
					sticker.setColumnCount(columns);
					sticker.makeXYPosition();
					fragment.stickerView.invalidate();
				}
			}
		}
	}


	/**
	 * While toolbarToggled is set, later calls do nothing. This method never clears the flag
	 * itself.
	 */
	public final void toggleWithDelay() {
		if (!toolbarToggled) {
			animateToolbar(!adapterDirty);
			toolbarToggled = true;

			// The handler is created lazily because releaseResources nulls it.
			if (handler == null) {
				handler = new Handler();
			}

			// Half a second (500 ms) after the toolbar animation starts, the PostResumeAction is
			// run.
			handler.postDelayed(new PostResumeAction(this, 8), 500); // 0.5 second delay
		}
	}


	/**
	 * Nothing changes unless all three cards exist. Ad-free users see none of them. Otherwise the
	 * banner is always hidden and the pro tag is always shown. The extra card is shown only when
	 * isPositive is false.
	 */
	public final void ProFeatureVisibility(boolean isPositive) {
		if (isPositive) {
			if (cardPremiumBanner != null
			&& cardFormatProTag != null
			&& cardPremiumExtra != null) {
				if (AppSettings.getListInstance().isPurchasedAdFree()) {
					cardPremiumBanner.setVisibility(View.GONE);
					cardFormatProTag.setVisibility(View.GONE);
					cardPremiumExtra.setVisibility(View.GONE);
				} else {
					cardPremiumBanner.setVisibility(View.GONE);
					cardPremiumExtra.setVisibility(View.GONE);
					cardFormatProTag.setVisibility(View.VISIBLE);
				}
			}
		} else {
			if (cardPremiumBanner != null
			&& cardFormatProTag != null
			&& cardPremiumExtra != null) {
				if (AppSettings.getListInstance().isPurchasedAdFree()) {
					cardPremiumBanner.setVisibility(View.GONE);
					cardFormatProTag.setVisibility(View.GONE);
					cardPremiumExtra.setVisibility(View.GONE);
				} else {
					cardPremiumBanner.setVisibility(View.GONE);
					cardFormatProTag.setVisibility(View.VISIBLE);
					cardPremiumExtra.setVisibility(View.VISIBLE);
				}
			}
		}
	}


	/**
	 * selectedMainId 1 uses code 9 and 2 uses code 10. selectedIndex 1 removes the overlay and
	 * opens the color dialog, and 2 opens the picker. Users without ad-free only get an analytics
	 * event. defaultStickerType is set even for values that match no case.
	 */
	public final void applyPictogramColor(int selectedIndex, int selectedMainId) {
		if (hasEditorFragment()) {
			StickerEditorFragment fragment = (StickerEditorFragment) getEditorFragment();
			fragment.defaultStickerType = selectedMainId;
				switch (selectedMainId) {
					case 1:
						switch (selectedIndex) {
							case 1:
								if (AppSettings.getListInstance().isPurchasedAdFree()) {
									fragment.removeLoadingOverlay();
									fragment.showColorDialog(9);
								} else {
									if (AppUtils.isContextAlive(fragment.activity)) {
											BundleUtils.logEvent("extra_parameter_2", "sub_menu_pictogram_color1", "come_from", "s_color_pick", fragment);
									}
								}
								break;

							case 2:
								if (AppSettings.getListInstance().isPurchasedAdFree()) {
									fragment.showColorPicker(9);
								} else {
									if (AppUtils.isContextAlive(fragment.activity)) {
											BundleUtils.logEvent("extra_parameter_2", "sub_menu_pictogram_color1", "come_from", "c_color_pick", fragment);
									}
								}
								break;
						}
						break;

					case 2:
						switch (selectedIndex) {
							case 1:
								if (AppSettings.getListInstance().isPurchasedAdFree()) {
									fragment.removeLoadingOverlay();
									fragment.showColorDialog(10);
								} else {
									if (AppUtils.isContextAlive(fragment.activity)) {
											BundleUtils.logEvent("extra_parameter_2", "sub_menu_pictogram_color2", "come_from", "s_color_pick", fragment);
									}
								}
								break;

							case 2:
								if (AppSettings.getListInstance().isPurchasedAdFree()) {
									fragment.showColorPicker(10);
								} else {
									if (AppUtils.isContextAlive(fragment.activity)) {
											BundleUtils.logEvent("extra_parameter_2", "sub_menu_pictogram_color2", "come_from", "c_color_pick", fragment);
									}
								}
								break;
						}
						break;
				}
		}
	}


	public final void closeEditor() {
		if (hasEditorFragment()) {
			StickerEditorFragment fragment = (StickerEditorFragment) getEditorFragment();
			fragment.removeLoadingOverlay();
		}
		hideHint();
	}


	public final void applyMenuIndex(int selectedIndex) {
		if (hasEditorFragment()) {
			StickerEditorFragment fragment = (StickerEditorFragment) getEditorFragment();
			fragment.setStickerFill(selectedIndex);
		}
	}


	public final void deselectSticker() {
		if (hasEditorFragment()) {
			StickerEditorFragment fragment = (StickerEditorFragment) getEditorFragment();
			fragment.removeLoadingOverlay();
		}
		// -1 means no item is selected.
		selectedIndex = -1;
	}


	public final void showPremiumDialog() {
		// Both lists are emptied on every call and then handed to the dialog adapter, so nothing
		// from an earlier call remains.
		if(colorList!=null){
			colorList.clear();
		}
		if(fontList!=null){
			fontList.clear();
		}

		boolean ProFeatureAvaliable = false;

		// Every StickerEditorFragment is asked, with no early exit. If any one of them reports pro
		// features, the pro dialog is shown instead of the watermark or export path.
		if (pagerAdapter != null && pagerAdapter.fragments != null && !pagerAdapter.fragments.isEmpty()) {
			for (Fragment f : (ArrayList<Fragment>) pagerAdapter.fragments) {
				if (f != null && f instanceof StickerEditorFragment) {
					StickerEditorFragment fragment = (StickerEditorFragment) f;
					if (fragment.populateFeatureLists()) {
						ProFeatureAvaliable = true;
					}
				}
			}
		}

		if (ProFeatureAvaliable) {

			// With pro features found but no dialog host, the method returns and neither the
			// dialog nor export happens.
			if (proFeatureDialog == null) {
				return;
			}

			if (AppUtils.isContextAlive(activity) && isAdded()) {
				ProFeatureDialog dialogHost = proFeatureDialog;
				// The dialog is built on the dialog host's own activity, which is checked
				// separately from this fragment's activity.
				Activity hostActivity = (Activity) dialogHost.activity;
				try {
					if (AppUtils.isContextAlive(hostActivity)) {
						View view = LayoutInflater.from(hostActivity).inflate(R.layout.dialog_premium_feature_new, null);
						RecyclerView listAllProItem = (RecyclerView) view.findViewById(R.id.listAllProItem);
						CardView btnPremium = (CardView) view.findViewById(R.id.btnPremium);
						CardView btnNotNow = (CardView) view.findViewById(R.id.btnNotNow);
						ImageView btnCloseDialog = (ImageView) view.findViewById(R.id.btnCloseDialog);
						androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(hostActivity);
						builder.setView(view);
						// Together with setCanceledOnTouchOutside(false), this means only the
						// buttons or the key listener can close the dialog.
						builder.setCancelable(false);
						Dialog dialog = builder.create();
						dialogHost.dialog = dialog;
						if (dialog.getWindow() != null) {
							((androidx.appcompat.app.AlertDialog) dialogHost.dialog).getWindow().setBackgroundDrawable(new ColorDrawable(0));
						}
						ProItemAdapter proItemAdapter = new ProItemAdapter(0);
						new ArrayList<>();
						proItemAdapter.fontList = fontList;
						proItemAdapter.colorList = colorList;
						if (listAllProItem != null) {
							listAllProItem.setAdapter(proItemAdapter);
							listAllProItem.setLayoutManager(new LinearLayoutManager(hostActivity, LinearLayoutManager.HORIZONTAL, false));
						}
						// The premium listener receives the string field values as they are at the
						// moment the dialog is built.
						btnPremium.setOnClickListener(new PremiumClickListener(dialogHost, fontName, fontName2, filterName, currentFileName, lastPath));
						btnNotNow.setOnClickListener(new ProDialogClickListener(dialogHost, 0));
						btnCloseDialog.setOnClickListener(new ProDialogClickListener(dialogHost, 1));
						if (AppUtils.isContextAlive(hostActivity)) {
							((androidx.appcompat.app.AlertDialog) dialogHost.dialog).show();
						}
						((androidx.appcompat.app.AlertDialog) dialogHost.dialog).setCanceledOnTouchOutside(false);
						Dialog proDialog = (androidx.appcompat.app.AlertDialog) dialogHost.dialog;
						if (proDialog != null) {
							proDialog.setOnKeyListener((d, keyCode, event) -> { if (keyCode == android.view.KeyEvent.KEYCODE_BACK && event.getAction() == android.view.KeyEvent.ACTION_UP) { d.dismiss(); return true; } return false; });
						}
					}
				} catch (Throwable e) {
					e.printStackTrace();
				}
			}
		} else {

			// Without pro features, users who have not bought ad-free are asked about removing the
			// watermark. Ad-free users go straight to export.
			if (AppSettings.getListInstance().isPurchasedAdFree() == false) {
				String tag = DialogConstants.TAG;
				ConfirmDialogFragment dialogFragment = ConfirmDialogFragment.create("", getString(R.string.remove_watermark_description), getString(R.string.yes), getString(R.string.no));
				dialogFragment.listener = new DialogActionListener(this, 16);
				// This branch checks and uses baseActivity, not activity.
				if (AppUtils.isContextAlive(baseActivity)) {
					Dialog dialog = dialogFragment.build(baseActivity);
					if (dialog != null) dialog.show();
				}
			} else {
				showExportDialog();
			}

		}
	}


	public final void applyItemSpacing(int selectedIndex, int layoutOrientation) {
		if (hasEditorFragment()) {
			StickerEditorFragment fragment = (StickerEditorFragment) getEditorFragment();
			// 1 sets horizontal spacing and 2 sets vertical spacing. Any other value changes
			// nothing.
			if (layoutOrientation == 1) {
				EditorConfig.pictogramHorizontalSpacing = selectedIndex;
				StickerView stickerView = fragment.stickerView;
				if (stickerView != null) {
					Sticker currentSticker = stickerView.getCurrentSticker();
					if (currentSticker != null && currentSticker instanceof DrawableSticker) {
						DrawableSticker sticker = (DrawableSticker) currentSticker;
						// The stored spacing is unscaled, while the sticker gets it multiplied by
						// the view's scale. For example, index 4 at scaleX 1.5 gives 6.0.
						sticker.setItemSpacingHorizontal(fragment.stickerView.getScaleX() * selectedIndex);
						sticker.makeXYPosition();
						StickerView currentView = fragment.stickerView;
						if (currentView != null) {
							currentView.refreshCurrentSticker();
							fragment.stickerView.invalidate();
						}
					}
				}
			} else if (layoutOrientation == 2) {
				EditorConfig.pictogramVerticalSpacing = selectedIndex;
				StickerView stickerView = fragment.stickerView;
				if (stickerView != null) {
					Sticker currentSticker = stickerView.getCurrentSticker();
					if (currentSticker != null && currentSticker instanceof DrawableSticker) {
						DrawableSticker sticker = (DrawableSticker) currentSticker;
						sticker.setItemSpacingVertical(fragment.stickerView.getScaleY() * selectedIndex);
						sticker.makeXYPosition();
						StickerView currentView = fragment.stickerView;
						if (currentView != null) {
							currentView.refreshCurrentSticker();
							fragment.stickerView.invalidate();
						}
					}
				}
			}
		}
	}


	public final void clearSelection() {
		if (hasEditorFragment()) {
			StickerEditorFragment fragment = (StickerEditorFragment) getEditorFragment();
			fragment.clearSelection();
		}
		// closeEditor removes the loading overlay and hides the hint after the selection is
		// cleared.
		closeEditor();
	}


	public final void showSnackbar(String message) {
		// The message is dropped with no feedback if the anchor view is gone or the activity is no
		// longer alive.
		if (snackbarAnchor != null && AppUtils.isContextAlive(activity)) {
			Snackbar.make(snackbarAnchor, message, Snackbar.LENGTH_LONG).show();
		}
	}


	@Override
	public final void showErrorDialog(){
		try
		{
			// The dialog is shown only while the activity is alive and the fragment is attached.
			// Any failure while building it is only logged.
			if (AppUtils.isContextAlive(activity) && isAdded()) {
				ConfirmDialogFragment dialogFragment = ConfirmDialogFragment.create( getString(R.string.oops), getString(R.string.something_went_wrong), getString(R.string.general_ok), "");
				// The negative button text is empty, so only the OK action applies.
				dialogFragment.listener = new ConfirmationDialogListener(this, 0);
				Dialog dialog = dialogFragment.build(activity);
				if (dialog != null) dialog.show();
			}
		}
		catch ( Throwable e ){e.printStackTrace();}
	}



	public final void applyTotalItems(int selectedIndex) {
		if (hasEditorFragment()) {
			StickerEditorFragment fragment = (StickerEditorFragment) getEditorFragment();
			EditorConfig.pictogramTotalItems = selectedIndex;
			StickerView stickerView = fragment.stickerView;
			if (stickerView != null) {
				Sticker currentSticker = stickerView.getCurrentSticker();
				if (currentSticker != null && currentSticker instanceof DrawableSticker) {
					DrawableSticker sticker = (DrawableSticker) currentSticker;
					// The sticker never gets fewer than one item, but EditorConfig keeps the raw
					// value. For example, 0 is stored as 0 while the sticker shows 1.
					sticker.setTotalItem(Math.max(1, selectedIndex));
					sticker.makeXYPosition();
					fragment.stickerView.invalidate();
				}
			}
			// keep the fill count within the new total
			if (selectedIndex < EditorConfig.pictogramFillCount) {
				// This runs even when no pictogram sticker is selected. With a total of 3 and a
				// fill count of 5, the fill drops to 3. With 0 it drops to 0, although the sticker
				// itself still holds one item.
				fragment.setStickerFill(selectedIndex);
			}
		}
	}


    /**
     * Duplicates the currently selected sticker (text, mask, drawable or other image) as a new
     * sticker placed at an offset. It does nothing when there is no editor fragment, no current
     * sticker, or the current sticker is hidden. Branch order matters: a sticker matching several
     * types is copied by the first branch it matches.
     */
    public final void applyStickerChanges() {
        StickerEditorFragment editorFragment;
        if (hasEditorFragment()) {
            editorFragment = (StickerEditorFragment) getEditorFragment();
        } else {
            return;
        }
        // offset applied to the copy so it does not cover the original
        final float copyOffset = StickerEditorFragment.canvasDensity * 10.0F;
        Sticker sticker = editorFragment.currentSticker;
        if (sticker == null) return;
        if (!sticker.isStickerVisible()) return;
        editorFragment.backgroundDirty = true;
        // All six edited flags are cleared here, before any of the null checks below. A later
        // early return therefore still leaves them cleared.
        EditorConfig.isTextEdited = false;
        EditorConfig.isImageEdited = false;
        EditorConfig.isStickerEdited = false;
        EditorConfig.isShapeEdited = false;
        EditorConfig.isIconEdited = false;
        EditorConfig.isBackgroundEdited = false;

        if (editorFragment.currentSticker instanceof TextSticker) {
            StickerView stickerView = editorFragment.stickerView2;
            if (stickerView == null) {
                return;
            }
            Sticker sourceSticker = stickerView.getCurrentSticker();
            if (sourceSticker == null || !(sourceSticker instanceof TextSticker)) {
                return;
            }
            // The counter is incremented first and read afterwards, so each copy gets an index one
            // higher than the last one issued.
            editorFragment.stickerCounter++;
            editorFragment.pickPending = true;
            TextStickerData textStickerData = stickerView.toTextStickerData((TextSticker) sourceSticker);
            TextSticker textSticker = editorFragment.createTextSticker(textStickerData);
            StickerView targetView = editorFragment.stickerView2;
            int stickerIndex = editorFragment.stickerCounter;
            float x = textStickerData.getXPos() + copyOffset;
            float y = textStickerData.getYPos() + copyOffset;
            float bgWidth = editorFragment.backgroundData.getWidth();
            float bgHeight = editorFragment.backgroundData.getHeight();
            double angle = textStickerData.getAngle();
            // The canvas size must be set before the sticker is added or posted, because placement
            // is computed against the background's width and height.
            targetView.canvasWidth = bgWidth;
            targetView.canvasHeight = bgHeight;
            // Before layout the view has no size to place against, so the add is posted to run
            // later. Once the view is laid out, the sticker is added immediately.
            if (targetView.isLaidOut()) {

                targetView.addTextSticker(textSticker, stickerIndex, x, y, bgWidth, bgHeight, angle);
            } else
                targetView.post(new TextRedrawTask(targetView, textSticker, stickerIndex, x, y, bgWidth, bgHeight, angle, 0));
        } else if (sticker instanceof MaskSticker) {
            // pickPending is set before the null checks below, so it stays set even when this
            // branch returns without copying anything.
            editorFragment.pickPending = true;
            StickerView stickerView = editorFragment.stickerView2;
            if (stickerView == null) {
                return;
            }
            Sticker sourceSticker = stickerView.getCurrentSticker();
            if (sourceSticker == null) {
                return;
            }
            boolean isMask = sourceSticker instanceof MaskSticker;
            if (isMask) {
                StickerView hostView = editorFragment.stickerView2;

                // For masks, all properties are first captured in a LogoSticker snapshot, and a
                // new MaskSticker is then built from that snapshot. The source sticker is not
                // replaced.
                LogoSticker logoSticker = new LogoSticker();

                // The source is shown while its bounds and drawable are read. The visibility flag
                // it reports is applied again after the snapshot is taken.
                if (isMask) {
                    ((MaskSticker) sourceSticker).showSticker();
                }

                logoSticker.setId(sourceSticker.getId());
                logoSticker.setStickerIndex(sourceSticker.getIndex());


                logoSticker.setStickerType(sourceSticker.getStickerType());
                // isStickerStrokeEnable() can return null, so it is checked for null before being
                // compared, which avoids an unboxing NullPointerException. When a stroke is on,
                // the copy is placed at the stroked outline: the stroke offset is subtracted from
                // the mapped corner, and the result is divided by the view scale to get canvas
                // units. For example, a corner at 220 with offset 20 and scaleX 2 gives xPos 100.
                // Width and height come from the stroke bounds rather than the bare sticker size.
                if (sourceSticker.isStickerStrokeEnable() != null && sourceSticker.isStickerStrokeEnable() == true) {
                    float cornerX = sourceSticker.getMappedBoundPoints()[0];
                    float strokeOffsetX = hostView.getStrokeOffset(sourceSticker)[0];

                    float cornerY = sourceSticker.getMappedBoundPoints()[1];
                    float strokeOffsetY = hostView.getStrokeOffset(sourceSticker)[1];

                    float scaleX = hostView.getScaleX();
                    float scaleY = hostView.getScaleY();


                    float xPos = (cornerX - strokeOffsetX) / scaleX;

                    float yPos = (cornerY - strokeOffsetY) / scaleY;

                    logoSticker.setXPos(xPos);
                    logoSticker.setYPos(yPos);

                    logoSticker.setWidth(hostView.getStrokeBounds(sourceSticker)[0]);
                    logoSticker.setHeight(hostView.getStrokeBounds(sourceSticker)[1]);
                } else {

                    logoSticker.setXPos(sourceSticker.getMappedBoundPoints()[0] / hostView.getScaleX());
                    logoSticker.setYPos(sourceSticker.getMappedBoundPoints()[1] / hostView.getScaleY());


                    // Drawing stickers take their current (scaled) size divided by the view scale.
                    // Other masks keep their unscaled width and height.
                    if (sourceSticker.isDrawingSticker()) {
                        logoSticker.setWidth(sourceSticker.getCurrentWidth() / hostView.getScaleX());
                        logoSticker.setHeight(sourceSticker.getCurrentHeight() / hostView.getScaleY());
                    } else {
                        logoSticker.setWidth((float) sourceSticker.getWidth());
                        logoSticker.setHeight((float) sourceSticker.getHeight());
                    }
                }

                logoSticker.setDrawable(StickerView.copyDrawable(((MaskSticker) sourceSticker).getOriginalDrawable()));
                logoSticker.setStickerVisible(sourceSticker.isStickerVisible());
                logoSticker.setStickerLock(sourceSticker.isStickerLock());
                logoSticker.setDrawingSticker(sourceSticker.isDrawingSticker());
                logoSticker.setStickerImage(sourceSticker.getUrl());
                // A color of -2 is stored as an empty string. The rebuild step further down skips
                // Color.parseColor for empty strings, so -2 survives the round trip as "no color"
                // instead of failing to parse.
                logoSticker.setColor(sourceSticker.getColor() == -2 ? "" : AppUtils.formatArgbHex(sourceSticker.getColor()));
                logoSticker.setStickerMaskColor(sourceSticker.getStickerMaskColor() == -2 ? "" : AppUtils.formatArgbHex(sourceSticker.getStickerMaskColor()));
                logoSticker.setStickerMaskObGradientColor(sourceSticker.getStickerMaskObGradientColor());
                logoSticker.setStickerMaskPattern(sourceSticker.getStickerMaskPattern());
                logoSticker.setStickerMaskPatternType(sourceSticker.getStickerMaskPatternType());
                logoSticker.setStickerMaskEffect(sourceSticker.getStickerMaskEffect());
                logoSticker.setStickerColorChange(sourceSticker.isStickerColorChange());
                logoSticker.setOpacity((int) (isMask ? ((MaskSticker) sourceSticker).getOpacity() : 100.0f));
                logoSticker.setIsFree(sourceSticker.getIsFree());
                // A NaN rotation or angle is stored as 0 so that the rebuilt sticker gets a usable
                // transform.
                logoSticker.setXAngle(!Double.isNaN(sourceSticker.getXrotate()) ? (double) sourceSticker.getXrotate() : 0.0d);
                logoSticker.setYAngle(!Double.isNaN(sourceSticker.getYrotate()) ? (double) sourceSticker.getYrotate() : 0.0d);
                logoSticker.setIsFlipHorizontal(sourceSticker.isStickerFlipHorizontally());
                logoSticker.setIsFlipVertical(sourceSticker.isStickerFlipVertically());
                sourceSticker.isShadowEnable();
                logoSticker.setShadowEnable(sourceSticker.isShadowEnable());


                logoSticker.setShadowRadius(sourceSticker.getStickerShadowBlurRadius());


                // Shadow offsets are converted only when there is no X/Y rotation and no shadow.
                // In that case dx is multiplied by the sticker's own scale and divided by the view
                // scale, so dx 10 at sticker scale 1.5 and view scale 0.5 gives 30. In every other
                // case the raw dx/dy values are copied unchanged.
                if (logoSticker.getXAngle().doubleValue() == 0.0d && logoSticker.getYAngle().doubleValue() == 0.0d && !Integer.valueOf(1).equals(logoSticker.getShadowEnable())) {
                    float stickerShadowDx = sourceSticker.getStickerShadowDx();
                    float currentScaleX = sourceSticker.getCurrentScaleX();
                    float scaleX = hostView.getScaleX();
                    float shadowWidth = (stickerShadowDx * currentScaleX) / scaleX;
                    logoSticker.setShadowWidth(shadowWidth);
                    float stickerShadowDy = sourceSticker.getStickerShadowDy();
                    float currentScaleY = sourceSticker.getCurrentScaleY();
                    float scaleY = hostView.getScaleY();
                    float shadowHeight = (stickerShadowDy * currentScaleY) / scaleY;
                    logoSticker.setShadowHeight(shadowHeight);
                } else {
                    logoSticker.setShadowWidth(sourceSticker.getStickerShadowDx());
                    logoSticker.setShadowHeight(sourceSticker.getStickerShadowDy());
                }

                // "#%08x" always gives 8 hex digits, and negative ARGB ints print in
                // two's-complement form. For example, 0xFF000000 becomes "#ff000000".
                logoSticker.setShadowColor(String.format("#%08x", sourceSticker.getStickerShadowColor()));
                logoSticker.setShadowOpacity(sourceSticker.getStickerShadowOpacity());
                logoSticker.setStrokeEnable(sourceSticker.isStickerStrokeEnable());

                logoSticker.setStrokeColor(String.format("#%08x", sourceSticker.getStickerStrokeColor()));
                logoSticker.setStrokeWidth(sourceSticker.getStickerStrokeSize());
                logoSticker.setStrokeOpacity(sourceSticker.getStickerStrokeOpacity());
                logoSticker.setStrokeGlow(sourceSticker.getStickerStrokeGlow());
                logoSticker.setFilterName(sourceSticker.getStickerFilterName());
                logoSticker.setFilterValue(sourceSticker.getStickerFilterValue());
                logoSticker.setBrightness(sourceSticker.getStickerBrightnessChange());
                logoSticker.setContrast(sourceSticker.getStickerContrastChange());
                logoSticker.setExposure(sourceSticker.getStickerExposureChange());
                logoSticker.setSaturation(sourceSticker.getStickerSaturartionChange());
                logoSticker.setWarmth(sourceSticker.getStickerWarmthChange());
                logoSticker.setSharpness(sourceSticker.getStickerSharpnessChange());
                logoSticker.setHighlights(sourceSticker.getStickerHighlightChange());
                logoSticker.setVignette(sourceSticker.getStickerVignetteChange());
                logoSticker.setBlurValue(sourceSticker.getStickerBlurChange());
                logoSticker.setMaskImage(sourceSticker.getMaskImage());
                logoSticker.setBlendFilter(sourceSticker.getStickerBlendFilter());
                logoSticker.setAngle(!Double.isNaN(sourceSticker.getCurrentAngle()) ? sourceSticker.getCurrentAngle() : 0.0d);
                logoSticker.setReEdited(true);
                // A 3x3 android.graphics.Matrix has 9 values. If no branch fills the array, all of
                // them stay 0.
                float[] matrixValues = new float[9];
                if (isMask) {
                    ((MaskSticker) sourceSticker).getMatrix().getValues(matrixValues);
                } else if (sourceSticker instanceof OtherSticker) {
                    ((OtherSticker) sourceSticker).getMatrix().getValues(matrixValues);
                }
                logoSticker.setValues(matrixValues);
                logoSticker.setLinkAdded(sourceSticker.isStickerLinkAdded());
                logoSticker.setLinkJson(hostView.getLinkJson(sourceSticker));
                logoSticker.toString();
                if (isMask) {
                    if (sourceSticker.isStickerVisible()) {
                        ((MaskSticker) sourceSticker).showSticker();
                    } else {
                        ((MaskSticker) sourceSticker).hideSticker();
                    }
                }

                sourceSticker.isStickerVisible();


                // Any failure while rebuilding the copy is logged and swallowed, and the source
                // sticker is left as it was. The counter is incremented only after the constructor
                // succeeds, but a later failure in this block still leaves it incremented.
                try {
                    if (logoSticker.getDrawable() != null) {
                        MaskSticker maskSticker = new MaskSticker(logoSticker.getDrawable(), logoSticker.getWidth().floatValue(), logoSticker.getHeight().floatValue());
                        editorFragment.stickerCounter++;
                        maskSticker.setUrl(logoSticker.getStickerImage());
                        maskSticker.setStickerVisible(logoSticker.getStickerVisible().booleanValue());
                        maskSticker.setStickerLock(logoSticker.getStickerLock().booleanValue());
                        maskSticker.setDrawingSticker(logoSticker.isDrawingSticker().booleanValue());
                        maskSticker.setAlpha(logoSticker.getOpacity().intValue());
                        maskSticker.setIsFree(logoSticker.getIsFree());
                        maskSticker.setStickerColorChange(logoSticker.getStickerColorChange());
                        if (logoSticker.getColor() != null && !logoSticker.getColor().isEmpty()) {
                            maskSticker.setColor(Color.parseColor(AppUtils.normalizeColor(logoSticker.getColor())));
                        }
                        StickerView targetView = editorFragment.stickerView2;
                        int stickerIndex = editorFragment.stickerCounter;
                        float x = logoSticker.getXPos() + copyOffset;
                        float y = logoSticker.getYPos() + copyOffset;
                        float bgWidth = editorFragment.backgroundData.getWidth();
                        float bgHeight = editorFragment.backgroundData.getHeight();
                        float density = StickerEditorFragment.canvasDensity;
                        double angle = logoSticker.getAngle();
                        targetView.canvasWidth = bgWidth;
                        targetView.canvasHeight = bgHeight;
                        // The mask copy is always posted, whether or not the view is laid out, so
                        // it is added after the current message finishes.
                        targetView.post(new ImageRedrawTask(targetView, maskSticker, logoSticker, stickerIndex, x, y, bgWidth, bgHeight, density, angle, 3));

                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        } else if (sticker instanceof DrawableSticker) {
            StickerView stickerView = editorFragment.stickerView2;
            if (stickerView == null) {
                return;
            }
            Sticker sourceSticker = stickerView.getCurrentSticker();
            if (sourceSticker == null) return;
            boolean isDrawable = sourceSticker instanceof DrawableSticker;
            if (isDrawable) {
                StickerView hostView = editorFragment.stickerView2;
                PictogramSticker pictogramStickerData = new PictogramSticker();
                if (isDrawable) {
                    ((DrawableSticker) sourceSticker).showSticker();
                }
                pictogramStickerData.setId(sourceSticker.getId());
                pictogramStickerData.setStickerIndex(sourceSticker.getIndex());
                pictogramStickerData.setXPos(sourceSticker.getMappedBoundPoints()[0] / hostView.getScaleX());
                pictogramStickerData.setYPos(sourceSticker.getMappedBoundPoints()[1] / hostView.getScaleY());
                pictogramStickerData.setWidth(sourceSticker.getCurrentWidth() / hostView.getScaleX());
                pictogramStickerData.setHeight(sourceSticker.getCurrentHeight() / hostView.getScaleY());
                pictogramStickerData.setSourceIconWidth((float) sourceSticker.getDrawable().getIntrinsicWidth());
                pictogramStickerData.setSourceIconHeight((float) sourceSticker.getDrawable().getIntrinsicHeight());
                pictogramStickerData.setDrawable(StickerView.copyDrawable(((DrawableSticker) sourceSticker).getDrawable()));
                pictogramStickerData.setStickerVisible(sourceSticker.isStickerVisible());
                pictogramStickerData.setStickerLock(sourceSticker.isStickerLock());
                pictogramStickerData.setIconImage(sourceSticker.getUrl());

                pictogramStickerData.setOpacity((int) (isDrawable ? ((DrawableSticker) sourceSticker).getOpacity() : 100.0f));
                if (isDrawable) {

                    pictogramStickerData.setColor1(AppUtils.formatArgbHex((((DrawableSticker) sourceSticker).getColor1())));
                    pictogramStickerData.setColor2(AppUtils.formatArgbHex((((DrawableSticker) sourceSticker).getColor2())));
                    pictogramStickerData.setTotalItem(((DrawableSticker) sourceSticker).getTotalItem());
                    pictogramStickerData.setFillItemCount(((DrawableSticker) sourceSticker).getFillItem());
                    pictogramStickerData.setColumnCount(((DrawableSticker) sourceSticker).getColumnCount());
                    float itemSpacingHorizontal = ((DrawableSticker) sourceSticker).getItemSpacingHorizontal();
                    float scaleX = hostView.getScaleX();
                    float horizontalSpacing = itemSpacingHorizontal / scaleX;
                    // Spacing is converted to canvas units and then truncated to int. For example,
                    // 25 at scaleX 2 gives 12.5, which is stored as 12.
                    pictogramStickerData.setHorizontalSpacing((int) horizontalSpacing);
                    float itemSpacingVertical = ((DrawableSticker) sourceSticker).getItemSpacingVertical();
                    float scaleY = hostView.getScaleY();
                    float verticalSpacing = itemSpacingVertical / scaleY;
                    pictogramStickerData.setVerticalSpacing((int) verticalSpacing);

                }
                sourceSticker.isShadowEnable();
                pictogramStickerData.setAngle(!Double.isNaN(sourceSticker.getCurrentAngle()) ? sourceSticker.getCurrentAngle() : 0.0d);
                pictogramStickerData.setReEdited(true);
                float[] matrixValues = new float[9];
                if (isDrawable) {
                    ((DrawableSticker) sourceSticker).getMatrix().getValues(matrixValues);
                }

                pictogramStickerData.setValues(matrixValues);
                pictogramStickerData.toString();
                if (isDrawable) {
                    if (sourceSticker.isStickerVisible()) {
                        ((DrawableSticker) sourceSticker).showSticker();
                    } else {
                        ((DrawableSticker) sourceSticker).hideSticker();
                    }
                }
                sourceSticker.isStickerVisible();
                try {
                    // If the drawable copy came back null, the icon is reloaded from
                    // EditorConfig.selectedIconRes. When that also yields null, no sticker is
                    // added.
                    if (pictogramStickerData.getDrawable() == null) {
                        int iconRes = EditorConfig.selectedIconRes;
                        Drawable iconDrawable = editorFragment.loadStickerDrawable(iconRes);

                        pictogramStickerData.setDrawable(iconDrawable);
                    }
                    if (pictogramStickerData.getDrawable() != null) {
                        DrawableSticker drawableSticker = new DrawableSticker(pictogramStickerData.getDrawable());
                        editorFragment.stickerCounter++;
                        drawableSticker.setUrl(pictogramStickerData.getIconImage());
                        drawableSticker.setStickerVisible(pictogramStickerData.getStickerVisible().booleanValue());
                        drawableSticker.setStickerLock(pictogramStickerData.getStickerLock().booleanValue());
                        // The copy gets index -1 rather than the counter value. The counter value
                        // is passed separately with the post.
                        drawableSticker.setIndex(-1);
                        drawableSticker.setAlpha(pictogramStickerData.getOpacity().intValue());
                        drawableSticker.setStickerColorChange(pictogramStickerData.getStickerColorChange());
                        StickerView targetView = editorFragment.stickerView2;
                        int stickerIndex = editorFragment.stickerCounter;
                        float x = pictogramStickerData.getXPos() + copyOffset;
                        float y = pictogramStickerData.getYPos() + copyOffset;
                        float bgWidth = editorFragment.backgroundData.getWidth();
                        float bgHeight = editorFragment.backgroundData.getHeight();
                        float density = StickerEditorFragment.canvasDensity;
                        double angle = pictogramStickerData.getAngle();
                        targetView.canvasWidth = bgWidth;
                        targetView.canvasHeight = bgHeight;
                        targetView.post(new IconRedrawTask(targetView, drawableSticker, pictogramStickerData, stickerIndex, x, y, bgWidth, bgHeight, density, angle));

                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        } else if (sticker instanceof OtherSticker) {
            // This branch reads stickerView, not stickerView2, and adds the copy synchronously,
            // without the layout check used for text.
            StickerView stickerView = editorFragment.stickerView;
            ImageStickerData imageStickerData = new ImageStickerData();
            imageStickerData.setId(sticker.getId());
            imageStickerData.setXPos(sticker.getMappedBoundPoints()[0] / stickerView.getScaleX());
            imageStickerData.setYPos(sticker.getMappedBoundPoints()[1] / stickerView.getScaleY());
            imageStickerData.setWidth(sticker.getCurrentWidth() / stickerView.getScaleX());
            imageStickerData.setHeight(sticker.getCurrentHeight() / stickerView.getScaleY());
            boolean isMask = sticker instanceof MaskSticker;
            imageStickerData.setOpacity(isMask ? (int) ((MaskSticker) sticker).getOpacity() : sticker instanceof OtherSticker ? (int) ((OtherSticker) sticker).getOpacity() : 100);
            imageStickerData.setDrawable(StickerView.copyDrawable(sticker.getDrawable()));
            imageStickerData.setImageStickerImage(sticker.getUrl());
            imageStickerData.setAngle(!Double.isNaN(sticker.getCurrentAngle()) ? sticker.getCurrentAngle() : 0.0d);
            imageStickerData.setReEdited(true);
            float[] matrixValues = new float[9];
            if (isMask) {
                ((MaskSticker) sticker).getMatrix().getValues(matrixValues);
            } else if (sticker instanceof OtherSticker) {
                ((OtherSticker) sticker).getMatrix().getValues(matrixValues);
            }

            try {
                if (imageStickerData.getDrawable() != null) {
                    // The copy is built at the source's on-screen size converted to canvas units,
                    // with its URL and opacity copied over.
                    OtherSticker otherSticker = new OtherSticker(imageStickerData.getDrawable(), imageStickerData.getWidth().floatValue(), imageStickerData.getHeight().floatValue());
                    editorFragment.stickerCounter++;
                    otherSticker.setUrl(imageStickerData.getImageStickerImage());
                    otherSticker.setAlpha(imageStickerData.getOpacity().intValue());
                    editorFragment.stickerView.addImageSticker(otherSticker, editorFragment.stickerCounter, imageStickerData.getXPos() + copyOffset, imageStickerData.getYPos() + copyOffset, editorFragment.backgroundData.getWidth(), editorFragment.backgroundData.getHeight(), StickerEditorFragment.canvasDensity, imageStickerData.getAngle(), false);

                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        // The copy is an undo step; the history's snapshot is posted, so it follows the posted adds.
        editorFragment.updateHistory(3, null);

    }


    /**
     * Shows the sync prompt. The value mode is handed to the confirm button's listener. The dialog
     * cannot be dismissed by touching outside it.
     */
    public final void showSyncDialog(final int mode) {
        View dialogView = LayoutInflater.from(this.activity).inflate(com.rollerbannermaker.R.layout.dialog_sync_template, null);
        TextView yesButton = (TextView) dialogView.findViewById(com.rollerbannermaker.R.id.txtViewRE_Yes);
        ImageView closeButton = (ImageView) dialogView.findViewById(com.rollerbannermaker.R.id.imageViewRE_close);
        CheckBox checkBox = (CheckBox) dialogView.findViewById(com.rollerbannermaker.R.id.checkboxRE);
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity, android.R.style.Theme_Material_Dialog_NoActionBar_MinWidth);
        builder.setView(dialogView);
        final AlertDialog dialog = builder.create();
        if (dialog.getWindow() != null) {
            // A fully transparent window background lets the inflated layout's own background show
            // instead of the theme's.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        dialog.setCanceledOnTouchOutside(false);
        checkBox.setOnClickListener(new CheckBoxClickListener(checkBox, 2));
        closeButton.setOnClickListener(new CloseDialogClick(dialog, 3));
        yesButton.setOnClickListener(new ShowMeClickListener(this, dialog, mode, 5));
        dialog.show();
        // The key listener is attached after show(). It still applies to key events received while
        // the dialog is open.
        dialog.setOnKeyListener(new KeyDismissListener(2));
    }


    /**
     * Applies one adjustment value, named by adjustment, to the image being edited. adjustment must
     * not be null, because a switch on a null String throws NullPointerException. A name that matches no case
     * changes nothing, but the refresh that follows still runs.
     */
    public final void applyAdjustment(int value, String adjustment) {
        StickerEditorFragment editorFragment;
        if (hasEditorFragment())
            editorFragment = (StickerEditorFragment) getEditorFragment();
        else return;
        CustomImageView customImageView = editorFragment.customImage;
        // When both customImage and frameStickerView exist, the adjustment goes to the frame image
        // and the method returns. The sticker path below is used only otherwise.
        if (customImageView != null && editorFragment.frameStickerView != null) {
            switch (adjustment) {
                case "Highlights":
                    customImageView.setStickerHighlightChange(value);
                    break;
                case "Contrast":
                    customImageView.setStickerContrastChange(value);
                    break;
                case "Brightness":
                    customImageView.setStickerBrightnessChange(value);
                    break;
                case "Saturation":
                    customImageView.setStickerSaturationChange(value);
                    break;
                case "Exposure":
                    customImageView.setStickerExposureChange(value);
                    break;
                case "Sharpness":
                    customImageView.setStickerSharpnessChange(value);
                    break;
                case "Vignette":
                    customImageView.setStickerVignetteChange(value);
                    break;
                case "Warmth":
                    customImageView.setStickerWarmthChange(value);
                    break;
            }
            editorFragment.frameStickerView.refreshImage(editorFragment.customImage);
            editorFragment.showImageMenu(editorFragment.customImage);
            return;
        }
        StickerView stickerView = editorFragment.stickerView2;
        if (stickerView == null) return;
        Sticker sticker = stickerView.selectedSticker;
        // With no selected sticker, no value is set, but the sticker view is still refreshed and
        // an edit action is still recorded for getCurrentSticker().
        if (sticker != null) {
            switch (adjustment) {
                case "Highlights":
                    sticker.setStickerHighlightChange(value);
                    break;
                case "Contrast":
                    sticker.setStickerContrastChange(value);
                    break;
                case "Brightness":
                    sticker.setStickerBrightnessChange(value);
                    break;
                case "Saturation":
                    sticker.setStickerSaturationChange(value);
                    break;
                case "Exposure":
                    sticker.setStickerExposureChange(value);
                    break;
                case "Sharpness":
                    sticker.setStickerSharpnessChange(value);
                    break;
                case "Vignette":
                    sticker.setStickerVignetteChange(value);
                    break;
                case "Warmth":
                    sticker.setStickerWarmthChange(value);
                    break;
            }
        }
        editorFragment.stickerView2.refreshSticker();
        editorFragment.applyEditAction(7, editorFragment.stickerView2.getCurrentSticker());
    }



    /**
     * With showGuide set, this only launches the user guide, at most once per fragment instance
     * and only on first run; no tooltip is shown. Otherwise it shows text as a tooltip anchored to
     * layTitle. Any exception from either path is logged and ignored.
     */
    public final void showTooltip(String text, boolean showGuide) {
        try {
            if (showGuide) {
                if (!userGuideShown && AppSettings.getListInstance().isFirstTime()) {
                    if (AppUtils.isActivityAlive(activity)) {
                        // The flag is set before startActivity, so a repeated call cannot launch
                        // the guide twice, even if the launch throws.
                        userGuideShown = true;
                        startActivity(new Intent(activity, UserGuideActivity.class));
                    }
                }
                return;
            }
            // The tooltip needs both a live activity and an anchor view. If either is missing,
            // nothing is shown.
            if (AppUtils.isActivityAlive(activity) && layTitle != null) {
                TooltipBuilder builder = new TooltipBuilder(layTitle, com.rollerbannermaker.R.style.Tooltip);
                builder.cancelable=true;
                builder.dismissOnClick=false;
                builder.cornerRadius=20;
                builder.gravity=80;
                builder.padding=10;
                builder.arrowEnabled=false;


                builder.dismissListener=new TooltipCallback(this);
                builder.text=text;
                builder.show();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }



    /**
     * Shows the arrow and redo icons and hides the bold and close buttons. INVISIBLE keeps their
     * layout space so the row does not shift. Each view is null-checked, so any subset may be
     * unbound.
     */
    public final void updateIconVisibility() {


        if (arrowIcon != null) {
            arrowIcon.setVisibility(View.VISIBLE);
        }

        if (btnRedo != null) {
            btnRedo.setVisibility(View.VISIBLE);
        }

        if (boldButton != null) {
            boldButton.setVisibility(View.INVISIBLE);
        }

        if (closeButton != null) {
            closeButton.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * type 1 opens the color dialog and type 2 the color picker, both with id 4, but only for
     * ad-free purchases. Otherwise only an event tagged s_color_pick or c_color_pick is logged,
     * and only while the activity is alive. type 3 clears the hue. Other values do nothing.
     */
    public final void applyStickerHue(int type) {
        if (hasEditorFragment()) {
            StickerEditorFragment hm = (StickerEditorFragment) getEditorFragment();
            if (type != 1) {
                if (type != 2) {
                    if (type == 3) {
                        hm.removeLoadingOverlay();
                        // The global hue is cleared even when no MaskSticker is selected, so the
                        // next sticker starts without it.
                        EditorConfig.stickerHueColor = "";
                        StickerView textStickerView = hm.stickerView2;
                        if (textStickerView != null && textStickerView.getCurrentSticker() != null && hm.stickerView2.getCurrentSticker() instanceof MaskSticker) {
                            hm.clearTextColor(false);
                            hm.applyEditAction(7, hm.stickerView2.getCurrentSticker());
                        }
                    }
                } else if (AppSettings.getListInstance().isPurchasedAdFree()) {
                    hm.showColorPicker(4);
                } else if (AppUtils.isContextAlive(hm.baseActivity)) {
                    BundleUtils.logEvent("come_from", "c_color_pick", "extra_parameter_2", "sub_menu_sticker_hue", hm);
                }
            } else if (AppSettings.getListInstance().isPurchasedAdFree()) {
                hm.removeLoadingOverlay();
                hm.showColorDialog(4);
            } else if (AppUtils.isContextAlive(hm.baseActivity)) {
                BundleUtils.logEvent("come_from", "s_color_pick", "extra_parameter_2", "sub_menu_sticker_hue", hm);
            }
        }
    }


    /**
     * Returns null when editorState is null or index is not below the page count.
     */
    public Fragment getFragmentAt(int index) {
        EditorState state = this.editorState;
        return state != null && state.fragments.size() > index ? this.editorState.getFragment(index) : null;
    }


    /**
     * Types 1, 2 and 3 each clear their own *_show_me_dialog preference with commit(), which
     * writes synchronously, and then fill in the title, note and image. Any other type shows the
     * layout unchanged and clears no flag.
     */
    public final void showWhatsNewDialog(int type) {
        if (AppUtils.isContextAlive(activity) && isAdded()) {
            View dialogView = activity.getLayoutInflater().inflate(com.rollerbannermaker.R.layout.dialog_whats_new_feature, null);
            View showMeButton = (CardView) dialogView.findViewById(com.rollerbannermaker.R.id.btnShowMe);
            View closeButton = (ImageView) dialogView.findViewById(com.rollerbannermaker.R.id.btnClose);
            ImageView featureImage = (ImageView) dialogView.findViewById(com.rollerbannermaker.R.id.imgDialog);
            TextView titleText = (TextView) dialogView.findViewById(com.rollerbannermaker.R.id.txtDialogTitle);
            TextView noteText = (TextView) dialogView.findViewById(com.rollerbannermaker.R.id.txtDialogSubTitle);
            Dialog dialog = new Dialog(activity);
            dialog.setContentView(dialogView);
            dialog.show();
            if (dialog.getWindow() != null) {
                // ColorDrawable(0) is a fully transparent color, so the window shows no default
                // background behind the layout.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            }
            // Tapping outside does not dismiss the dialog.
            dialog.setCanceledOnTouchOutside(false);
            if (AppUtils.isContextAlive(activity) && isAdded() && titleText != null && noteText != null) {
                if (type != 1) {
                    if (type != 2) {
                        if (type == 3) {
                            AppSettings settings = AppSettings.getListInstance();
                            ((SharedPreferences.Editor) settings.editor).putBoolean("canvas_resize_show_me_dialog", false);
                            ((SharedPreferences.Editor) settings.editor).commit();
                            titleText.setText(getString(com.rollerbannermaker.R.string.auto_resize));
                            noteText.setText(getString(com.rollerbannermaker.R.string.resize_note));
                            featureImage.setImageDrawable(ResourceUtils.getDrawable(activity,
                                    com.rollerbannermaker.R.drawable.img_whats_new_canvas_resize));
                        }
                    } else {
                        AppSettings settings = AppSettings.getListInstance();
                        ((SharedPreferences.Editor) settings.editor).putBoolean("ai_remover_show_me_dialog", false);
                        ((SharedPreferences.Editor) settings.editor).commit();
                        titleText.setText(getString(com.rollerbannermaker.R.string.remove_background));
                        noteText.setText(getString(com.rollerbannermaker.R.string.remove_background_note));
                        featureImage.setImageDrawable(ResourceUtils.getDrawable(activity,
                                com.rollerbannermaker.R.drawable.img_whats_new_ai_remover));
                    }
                } else {
                    AppSettings settings = AppSettings.getListInstance();
                    ((SharedPreferences.Editor) settings.editor).putBoolean("hylink_show_me_dialog", false);
                    ((SharedPreferences.Editor) settings.editor).commit();
                    titleText.setText(getString(com.rollerbannermaker.R.string.link));
                    noteText.setText(getString(com.rollerbannermaker.R.string.link_note));
                    featureImage.setImageDrawable(ResourceUtils.getDrawable(activity, com.rollerbannermaker.R.drawable.img_whats_new_hylink));
                }
            }
            // Both listeners are attached for every type, including types outside 1 to 3.
            closeButton.setOnClickListener(new DialogCloseListener(dialog, 0));
            showMeButton.setOnClickListener(new ShowMeClickListener(this, type, dialog, 4));
        }
    }


    /**
     * The name and value are stored globally first, so they persist even when no target is found.
     * The cropped image is used only when the image container also exists. Otherwise the handling
     * sticker in stickerView2 gets the filter, and only that branch records edit action 7.
     */
    public final void applyStickerFilter(int progress, String name) {
        if (hasEditorFragment()) {
            StickerEditorFragment stickerEditor = (StickerEditorFragment) getEditorFragment();
            EditorConfig.stickerFilterValue = progress;
            EditorConfig.stickerFilterName = name;
            CustomImageView customImageView = stickerEditor.cropCustomImageToSticker;
            if (customImageView != null && stickerEditor.imageContainerView != null) {
                int filterValue = EditorConfig.stickerFilterValue;
                customImageView.setStickerFilterName(name);
                customImageView.setStickerFilterValue(filterValue);
                stickerEditor.imageContainerView.updateImage(stickerEditor.cropCustomImageToSticker);
                stickerEditor.imageContainerView.invalidate();
                stickerEditor.showImageMenu(stickerEditor.cropCustomImageToSticker);
            } else {
                StickerView textStickerView = stickerEditor.stickerView2;
                if (textStickerView != null) {
                    int filterValue = EditorConfig.stickerFilterValue;
                    Sticker handlingSticker = textStickerView.handlingSticker;
                    if (handlingSticker != null) {
                        handlingSticker.setStickerFilterName(name);
                        textStickerView.handlingSticker.setStickerFilterValue(filterValue);
                    }
                    stickerEditor.stickerView2.refreshCurrentSticker();
                    stickerEditor.stickerView2.invalidate();
                    stickerEditor.applyEditAction(7, stickerEditor.stickerView2.getCurrentSticker());
                }
            }
        }
    }


    /**
     * Returns null while editorState is null or has no pages.
     */
    public Fragment getEditorFragment() {
        // The first page of the editor pager is cached once it exists
        if (editorFragment == null) {
            EditorState state = this.editorState;
            if (state != null && state.fragments.size() > 0) {
                editorFragment = this.editorState.getFragment(0);
            }
        }
        // Once cached, the same page is returned even if editorState's list changes later.
        return editorFragment;
    }


    /**
     * The preview's bitmap and background color are cleared first, so the previous style does not
     * show under the new one. Nothing happens when imgBackgroundPreview is null.
     */
    public final void applyBackgroundFilter(Integer color, GradientConfig gradientConfig, String tag, Integer preset) {
        AppCompatImageView preview = imgBackgroundPreview;
        if (preview != null) {
            preview.setImageBitmap(null);
            imgBackgroundPreview.setBackgroundColor(0);
            if (hasEditorFragment()) {
                ((StickerEditorFragment) getEditorFragment()).applyBorderStyle(color, gradientConfig, tag, preset, imgBackgroundPreview);
            }
        }
    }


    @Override
    public final void setEditorOption(String option, boolean enabled) {
        if (hasEditorFragment()) {
            ((StickerEditorFragment) getEditorFragment()).setEditorOption(option, enabled);
        }
    }


    /**
     * progress 1 maps to flip 1 and any other value to flip 2. Text stickers and MaskStickers use
     * different flip calls, and other sticker types are ignored.
     */
    public final void applyStickerFlip(int progress) {
        if (hasEditorFragment()) {
            StickerEditorFragment stickerEditor = (StickerEditorFragment) getEditorFragment();
            StickerView textStickerView = stickerEditor.stickerView2;
            if (textStickerView != null && textStickerView.getCurrentSticker() != null) {
                if (stickerEditor.stickerView2.getCurrentSticker() instanceof TextSticker) {
                    if (progress == 1) {
                        stickerEditor.stickerView2.flipTextSticker(1);
                    } else {
                        stickerEditor.stickerView2.flipTextSticker(2);
                    }
                } else if (stickerEditor.stickerView2.getCurrentSticker() instanceof MaskSticker) {
                    if (progress == 1) {
                        stickerEditor.stickerView2.flipSticker(1);
                    } else {
                        stickerEditor.stickerView2.flipSticker(2);
                    }
                }
            }
        }
    }


    public final Gson getGson() {
        if (gson == null) {
            gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().serializeSpecialFloatingPointValues().create();
        }
        return gson;
    }


    /**
     * isCopyEnabled is kept in step with the button's state and icon. When btnCopy is null the
     * flag is left as it was.
     */
    public final void setCopyEnabled(boolean isEnable) {
        View copyView = btnCopy;
        if (copyView != null) {
            if (isEnable) {
                isCopyEnabled = true;
                copyView.setEnabled(true);
                btnCopy.setImageResource(com.rollerbannermaker.R.drawable.ic_editor_copy);
            } else {
                isCopyEnabled = false;
                copyView.setEnabled(false);
                btnCopy.setImageResource(com.rollerbannermaker.R.drawable.ic_editor_copy_disable);
            }
        }
    }


    /**
     * isMaskingStarted is set even when the current sticker is not a MaskSticker, in which case
     * nothing else changes. editorListener is cast to EditorFragment, so any other EditorCallback2
     * implementation would throw here.
     */
    public final void applyMaskingBrush(int progress) {
        if (hasEditorFragment()) {
            isMaskingStarted = true;
            StickerEditorFragment stickerEditor = (StickerEditorFragment) getEditorFragment();
            if (stickerEditor.isMoveEnabled) {
                stickerEditor.scheduleInitialSetup();
            }
            StickerView textStickerView = stickerEditor.stickerView2;
            if (textStickerView != null && textStickerView.getCurrentSticker() instanceof MaskSticker) {
                EditorCallback2 listener = stickerEditor.editorListener;
                if (listener != null) {
                    ((EditorFragment) listener).setPagerSwipeEnabled(false);
                }
                stickerEditor.stickerView2.setMaskEditMode(true);
                stickerEditor.stickerView2.setTouchEnable(false);
                EditorCallback2 editorListener = stickerEditor.editorListener;
                if (editorListener != null) {
                    EditorFragment hostEditor = (EditorFragment) editorListener;
                    ImageView normalModeStart = hostEditor.btnNormalModeStart;
                    if (normalModeStart != null) {
                        normalModeStart.setVisibility(View.INVISIBLE);
                    }
                    ImageView normalModeEnd = hostEditor.btnNormalModeEnd;
                    if (normalModeEnd != null) {
                        normalModeEnd.setVisibility(View.INVISIBLE);
                    }
                    ImageView maskModeStart = hostEditor.btnMaskModeStart;
                    if (maskModeStart != null) {
                        maskModeStart.setVisibility(View.VISIBLE);
                    }
                    ImageView maskModeEnd = hostEditor.btnMaskModeEnd;
                    if (maskModeEnd != null) {
                        maskModeEnd.setVisibility(View.VISIBLE);
                    }
                }
                // Shadow and stroke are turned off while masking. wasShadowEnabled and
                // wasStrokeEnabled record that they had been on.
                if (stickerEditor.stickerView2.getCurrentSticker() != null && stickerEditor.stickerView2.getCurrentSticker().isShadowEnable()) {
                    StickerView stickerView = stickerEditor.stickerView2;
                    Sticker currentSticker = stickerView.getCurrentSticker();
                    if (currentSticker != null) {
                        currentSticker.setShadowEnable(false);
                        stickerView.refreshStickerShadow(currentSticker);
                        stickerView.invalidate();
                    }
                    stickerEditor.wasShadowEnabled = true;
                }
                if (stickerEditor.stickerView2.getCurrentSticker() != null && stickerEditor.stickerView2.getCurrentSticker().isStickerStrokeEnable()) {
                    stickerEditor.stickerView2.setStickerStrokeEnable(false);
                    stickerEditor.wasStrokeEnabled = true;
                }
                // Brush modes: 1 gives masking(true, false) with type 1, 2 gives (true, false)
                // with type 2, 3 gives (true, true) with type 1, and 4 gives (true, true) with
                // type 2. Any other value enters mask edit mode without enabling masking.
                if (progress != 1) {
                    if (progress != 2) {
                        if (progress != 3) {
                            if (progress == 4) {
                                stickerEditor.stickerView2.setMaskingEnable(true, true);
                                stickerEditor.stickerView2.setMaskingBrushType(2);
                            }
                        } else {
                            stickerEditor.stickerView2.setMaskingEnable(true, true);
                            stickerEditor.stickerView2.setMaskingBrushType(1);
                        }
                    } else {
                        stickerEditor.stickerView2.setMaskingEnable(true, false);
                        stickerEditor.stickerView2.setMaskingBrushType(2);
                    }
                } else {
                    stickerEditor.stickerView2.setMaskingEnable(true, false);
                    stickerEditor.stickerView2.setMaskingBrushType(1);
                }
            }
        }
    }


    /**
     * Returns true as soon as any attached StickerEditorFragment page has a text or sticker whose
     * link value is non-empty. Pages that are detached, have a dead activity or have no page JSON
     * (adapter) count as having no links. A null or empty page list gives false.
     */
    public final boolean hasLinkedItems() {
        CardPageAdapter pager = this.pagerAdapter;
        boolean result = false;
        if (pager != null) {
            ArrayList fragments = pager.fragments;
            if (fragments != null && !fragments.isEmpty()) {
                for (Fragment fragment : pager.fragments) {
                    if (fragment != null && fragment instanceof StickerEditorFragment) {
                        StickerEditorFragment stickerEditor = (StickerEditorFragment) fragment;
                        JsonListObj cardJson;
                        int hasLink;
                        if (AppUtils.isContextAlive(stickerEditor.activity) && stickerEditor.isAdded() && (cardJson = stickerEditor.adapter) != null) {
                            // Leaving this block with break keeps hasLink at 1 and skips the reset
                            // below. The sticker loop that follows can only raise hasLink, never
                            // clear it.
                            textCheck: {
                                if (cardJson.getTextJson() != null) {
                                    ArrayList<TextStickerData> textJson = stickerEditor.adapter.getTextJson();
                                    if (textJson != null && textJson.size() > 0) {
                                        textJson.toString();
                                        for (TextStickerData text : textJson) {
                                            if (text != null && text.getLinkJson() != null) {
                                                text.getLinkJson().getLinkValue();
                                                if (text.getLinkJson().getLinkValue() != null
                                                        && !text.getLinkJson().getLinkValue().isEmpty()) {
                                                    hasLink = 1;
                                                    break textCheck;
                                                }
                                            }
                                        }
                                    }
                                }
                                hasLink = 0;
                            }
                            if (stickerEditor.adapter.getStickerJson() != null) {
                                ArrayList<LogoSticker> stickerJson = stickerEditor.adapter.getStickerJson();
                                if (stickerJson != null && stickerJson.size() > 0) {
                                    stickerJson.toString();
                                    for (LogoSticker sticker : stickerJson) {
                                        if (sticker != null && sticker.getLinkJson() != null) {
                                            sticker.getLinkJson().getLinkValue();
                                            if (sticker.getLinkJson().getLinkValue() != null
                                                    && !sticker.getLinkJson().getLinkValue().isEmpty()) {
                                                hasLink = 1;
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            hasLink = 0;
                        }
                        if (hasLink != 0) {
                            return true;
                        }
                    }
                }
                return result;
            }
        }
        return result;
    }


    /**
     * The layer button is enabled only when layerList is non-null and non-empty.
     */
    public final void updateLayerButton() {
        if (btnLayer != null) {
            ArrayList layers = layerList;
            if (layers != null && layers.size() > 0) {
                btnLayer.setEnabled(true);
                btnLayer.setImageResource(com.rollerbannermaker.R.drawable.ic_editor_layer);
            } else {
                btnLayer.setEnabled(false);
                btnLayer.setImageResource(com.rollerbannermaker.R.drawable.ic_editor_layer_disable);
            }
        }
    }


    /** The page's stickers, bottom first: the layer list shows them topmost first, and the layer button follows. */
    public final void setLayers(java.util.List stickers) {
        layerList = new ArrayList(stickers);
        if (items != null) {
            items.clear();
            items.addAll(layerList);
            Collections.reverse(items);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        updateLayerButton();
    }


    /**
     * Same type scheme as applyStickerHue, but with id 14 for the solid fill dialog and picker.
     */
    public final void applyStickerFill(int type) {
        if (hasEditorFragment()) {
            StickerEditorFragment hm = (StickerEditorFragment) getEditorFragment();
            if (type != 1) {
                if (type != 2) {
                    if (type == 3) {
                        hm.removeLoadingOverlay();
                        // Resets both the global fill defaults and the selected MaskSticker's
                        // color, gradient, pattern, pattern type and effect. -2 is the mask color
                        // value written for no fill.
                        EditorConfig.stickerMaskPattern = "";
                        EditorConfig.stickerMaskGradient = null;
                        StickerView textStickerView = hm.stickerView2;
                        if (textStickerView != null && textStickerView.getCurrentSticker() != null && hm.stickerView2.getCurrentSticker() instanceof MaskSticker) {
                            hm.stickerView2.getCurrentSticker().setStickerMaskColor(-2);
                            hm.stickerView2.getCurrentSticker().setStickerMaskObGradientColor(null);
                            hm.stickerView2.getCurrentSticker().setStickerMaskPattern("");
                            hm.stickerView2.getCurrentSticker().setStickerMaskPatternType(EditorConfig.defaultMaskPatternType);
                            hm.stickerView2.getCurrentSticker().setStickerMaskEffect("");
                            hm.resetStickerMask(false);
                            hm.applyEditAction(7, hm.stickerView2.getCurrentSticker());
                        }
                    }
                } else if (AppSettings.getListInstance().isPurchasedAdFree()) {
                    hm.showColorPicker(14);
                } else if (AppUtils.isContextAlive(hm.baseActivity)) {
                    BundleUtils.logEvent("come_from", "c_color_pick", "extra_parameter_2", "sub_menu_sticker_fill_solid", hm);
                }
            } else if (AppSettings.getListInstance().isPurchasedAdFree()) {
                hm.removeLoadingOverlay();
                hm.showColorDialog(14);
            } else if (AppUtils.isContextAlive(hm.baseActivity)) {
                BundleUtils.logEvent("come_from", "s_color_pick", "extra_parameter_2", "sub_menu_sticker_fill_solid", hm);
            }
        }
    }


    /**
     * Created once with whatever activity holds at the first call.
     */
    public final ReEditCardDao getThumbnailLoader() {
        if (thumbnailLoader == null) {
            thumbnailLoader = new ReEditCardDao(activity);
        }
        return thumbnailLoader;
    }


    /**
     * Reorders the selected sticker in the stickers list, where position is drawing order: index 0
     * is drawn first (bottom) and the last entry is drawn on top. Nothing moves when the layout is
     * flagged as changed, or when the current sticker is hidden or locked. In those cases the
     * unlock tooltip is sent once, and isSizeMultiplier keeps it from repeating.
     */
    public final void changeStickerLayer(String command) {
        if (hasEditorFragment()) {
            StickerEditorFragment stickerEditor = (StickerEditorFragment) getEditorFragment();
            if (!stickerEditor.isLayoutChanged) {
                StickerView textStickerView = stickerEditor.stickerView2;
                if (textStickerView != null && textStickerView.getCurrentSticker() != null) {
                    Sticker currentSticker = stickerEditor.stickerView2.getCurrentSticker();
                    stickerEditor.currentSticker = currentSticker;
                    if (currentSticker != null && currentSticker.isStickerVisible() && !stickerEditor.currentSticker.isStickerLock()) {
                        // Undo state is updated before the list is touched. Unknown layer commands
                        // therefore still update it but change nothing.
                        stickerEditor.updateUndoRedoState();
                        StickerView stickerView = stickerEditor.stickerView2;
                        Sticker handlingSticker = stickerView.handlingSticker;
                        if (handlingSticker != null) {
                            ArrayList stickers = stickerView.stickers;
                            switch (command) {
                                // Moves the sticker to the front of the list, e.g. [A, B, C] with
                                // C selected becomes [C, A, B]. This is skipped when its index is
                                // already 0, so the checks assume getIndex() matches the list
                                // position.
                                case "bottom_layer":
                                    if (stickers.size() > 0 && handlingSticker.getIndex().intValue() > 0) {
                                        ArrayList reordered = new ArrayList<>();
                                        stickers.remove(handlingSticker);
                                        reordered.add(handlingSticker);
                                        reordered.addAll(stickers);
                                        stickers.clear();
                                        stickers.addAll(reordered);
                                        stickerView.invalidate();
                                        // Called after the list is rebuilt so the stored indexes
                                        // follow the new order. Listeners are only told once the
                                        // order is final.
                                        stickerView.setStickerLayerIndex(true);
                                        Sticker layeredSticker = stickerView.handlingSticker;
                                        if (layeredSticker != null) {
                                            StickerActionListener listener = stickerView.stickerOperationListener;
                                            if (listener != null) {
                                                listener.onStickerLayerChanged(layeredSticker);
                                            }
                                        }
                                    }
                                    break;
                                case "1_layer_down":
                                    if (handlingSticker != null) {
                                        stickerView.moveStickerLayer(handlingSticker.getIndex(), stickerView.handlingSticker.getIndex().intValue() - 1);
                                    }
                                    break;
                                // Moves the sticker to the end of the list, e.g. [A, B, C] with A
                                // selected becomes [B, C, A]. This is skipped when it is already
                                // at size - 1.
                                case "top_layer":
                                    if (stickers != null && stickers.size() > 0 && handlingSticker.getIndex().intValue() != stickers.size() - 1) {
                                        ArrayList reordered = new ArrayList<>();
                                        reordered.addAll(stickers);
                                        reordered.remove(handlingSticker);
                                        reordered.add(handlingSticker);
                                        stickers.clear();
                                        stickers.addAll(reordered);
                                        stickerView.invalidate();
                                        stickerView.setStickerLayerIndex(true);
                                        Sticker layeredSticker = stickerView.handlingSticker;
                                        if (layeredSticker != null) {
                                            StickerActionListener listener = stickerView.stickerOperationListener;
                                            if (listener != null) {
                                                listener.onStickerLayerChanged(layeredSticker);
                                            }
                                        }
                                    }
                                    break;
                                // Passes the target index unchecked, e.g. index 2 requests 3. Any
                                // bounds handling is left to moveStickerLayer; "1_layer_down"
                                // likewise passes index - 1.
                                case "1_layer_up":
                                    if (handlingSticker != null) {
                                        stickerView.moveStickerLayer(handlingSticker.getIndex(), stickerView.handlingSticker.getIndex().intValue() + 1);
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }
                    } else if (!stickerEditor.isSizeMultiplier) {
                        stickerEditor.sendImageUpdate(stickerEditor.getString(com.rollerbannermaker.R.string.tool_tip_to_unlock_position));
                        stickerEditor.isSizeMultiplier = true;
                    }
                }
            } else if (!stickerEditor.isSizeMultiplier) {
                stickerEditor.sendImageUpdate(stickerEditor.getString(com.rollerbannermaker.R.string.tool_tip_to_unlock_position));
                stickerEditor.isSizeMultiplier = true;
            }
        }
    }


    /**
     * Setting a gradient clears the global pattern, so gradient and pattern are not both kept as
     * the default. A sticker with stroke on is refreshed as a whole rather than given the gradient
     * a second time.
     */
    public final void applyStickerFilterItem(GradientConfig gradientConfig) {
        if (hasEditorFragment()) {
            StickerEditorFragment stickerEditor = (StickerEditorFragment) getEditorFragment();
            EditorConfig.stickerMaskPattern = "";
            EditorConfig.stickerMaskGradient = gradientConfig;
            Sticker currentSticker = stickerEditor.stickerView2.getCurrentSticker();
            StickerView textStickerView = stickerEditor.stickerView2;
            if (textStickerView != null && currentSticker != null && currentSticker instanceof MaskSticker) {
                textStickerView.setStickerMaskGradient(currentSticker, gradientConfig);
                if (!currentSticker.isStickerStrokeEnable()) {
                    stickerEditor.stickerView2.setStickerMaskGradient(currentSticker, gradientConfig);
                } else {
                    stickerEditor.stickerView2.refreshCurrentSticker();
                }
                stickerEditor.stickerView2.postInvalidate();
                if (AppUtils.isContextAlive(stickerEditor.getActivity())) {
                    FragmentManager supportFragmentManager = stickerEditor.getActivity().getSupportFragmentManager();
                    if (supportFragmentManager != null) {
                        ColorPickerDialog colorPicker = (ColorPickerDialog) supportFragmentManager.findFragmentByTag(ColorPickerDialog.class.getName());
                        if (colorPicker != null && AppUtils.isContextAlive(colorPicker.activity) && colorPicker.isAdded()) {
                            // Configuration orientation 1 is ORIENTATION_PORTRAIT. In portrait the
                            // picker's option fragments are looked up in its child manager,
                            // otherwise in the activity's manager.
                            FragmentManager optionManager = colorPicker.getResources().getConfiguration().orientation == 1
                                    ? colorPicker.getChildFragmentManager() : colorPicker.getActivity().getSupportFragmentManager();
                            FragmentHolder2 pickerPager = colorPicker.pagerAdapter;
                            Fragment currentOption;
                            if (pickerPager != null) {
                                currentOption = pickerPager.currentFragment;
                            } else {
                                currentOption = null;
                            }
                            // Both the pager's current page and the tagged TextColorOptionFragment
                            // are refreshed. When they are the same fragment it is refreshed
                            // twice.
                            if (pickerPager != null && currentOption != null && currentOption instanceof TextColorOptionFragment) {
                                ((TextColorOptionFragment) currentOption).refreshGradientFragment();
                            }
                            TextColorOptionFragment colorOptions = (TextColorOptionFragment) optionManager.findFragmentByTag(TextColorOptionFragment.class.getName());
                            if (colorOptions != null) {
                                colorOptions.refreshGradientFragment();
                            }
                        }
                    }
                }
                stickerEditor.clearTextColor(false);
                stickerEditor.applyEditAction(7, stickerEditor.stickerView2.getCurrentSticker());
                stickerEditor.refreshStickerList();
            }
        }
    }


    /**
     * Created once with whatever activity holds at the first call.
     */
    public final FileStorage getPreviewHelper() {
        if (previewHelper == null) {
            previewHelper = new FileStorage(activity);
        }
        return previewHelper;
    }


    /**
     * In portrait the color picker hides itself. Otherwise the sticker is deselected and the
     * selection cleared before the picker's fragment manager is unwound.
     */
    public final void closeEditorPanel() {
        if (AppUtils.isContextAlive(getActivity()) && isAdded()) {
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            if (fragmentManager != null) {
                ColorPickerDialog colorPicker = (ColorPickerDialog) fragmentManager.findFragmentByTag(ColorPickerDialog.class.getName());
                if (colorPicker != null) {
                    if (getResources().getConfiguration().orientation == 1) {
                        colorPicker.postHide(true);
                    } else {
                        EditorFragment editor = colorPicker.editorListener;
                        if (editor != null) {
                            editor.deselectSticker();
                        }
                        EditorFragment editorToClear = colorPicker.editorListener;
                        if (editorToClear != null) {
                            editorToClear.clearSelection();
                        }
                        // Throwables from the fragment manager calls are printed and swallowed, so
                        // closing the panel does not propagate them.
                        try {
                            FragmentManager parentManager = colorPicker.getFragmentManager();
                            if (parentManager != null && parentManager.getBackStackEntryCount() > 0) {
                                parentManager.popBackStack();
                            } else {
                                colorPicker.getChildFragmentManager().getBackStackEntryCount();
                            }
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }


    /**
     * The value is stored globally before it is applied. A cropped image with a drawable takes
     * priority over the selected MaskSticker. The float is truncated for setAlpha and setOpacity,
     * e.g. 127.8 becomes 127.
     */
    public final void setStickerOpacity(float progress) {
        if (hasEditorFragment()) {
            StickerEditorFragment stickerEditor = (StickerEditorFragment) getEditorFragment();
            EditorConfig.stickerOpacity = progress;
            ImageView customImageView = stickerEditor.cropCustomImageToSticker;
            if (customImageView != null && customImageView.getDrawable() != null) {
                stickerEditor.cropCustomImageToSticker.setOpacity((int) progress);
                stickerEditor.cropCustomImageToSticker.invalidate();
            } else {
                StickerView textStickerView = stickerEditor.stickerView2;
                if (textStickerView != null) {
                    Sticker currentSticker = textStickerView.getCurrentSticker();
                    if (currentSticker != null && currentSticker instanceof MaskSticker) {
                        currentSticker.setAlpha((int) progress);
                        // The shadow is rebuilt only when it is on and the new opacity does not
                        // exceed the shadow's own opacity.
                        if (currentSticker.isShadowEnable() && progress <= currentSticker.getStickerShadowOpacity()) {
                            StickerView stickerView = stickerEditor.stickerView2;
                            Sticker shadowSticker = stickerView.getCurrentSticker();
                            if (shadowSticker != null && shadowSticker.isShadowEnable()) {
                                stickerView.refreshStickerShadow(shadowSticker);
                            }
                        }
                        stickerEditor.stickerView2.invalidate();
                    }
                }
            }
        }
    }


    /**
     * All casts to StickerEditorFragment in this class rely on this check. instanceof is false for
     * null as well.
     */
    public boolean hasEditorFragment() {
        return getEditorFragment() != null && getEditorFragment() instanceof StickerEditorFragment;
    }


    /**
     * Marks the re-edit row as queued for Drive sync (1) or not (0). With complete Drive info the
     * column is written directly, and with partial info updateSyncStatus handles it. If the id is
     * -1 or the row is gone, the design is inserted instead, and this call leaves its sync status
     * untouched. Nothing happens when dbHelper or reEditUri is null, or when designData is null on
     * the insert paths.
     */
    public final void setTemplateSyncStatus(boolean isUploadToDrive) {
        TimestampFormatter databaseHelper = this.dbHelper;
        if (databaseHelper != null) {
            Uri reEditUri = BusinessCardContentProvider.reEditUri;
            if (reEditUri != null) {
                int id = this.reEditId;
                if (id != -1) {
                    if (ResultHelper.rowExists(id, databaseHelper, reEditUri, "id")) {
                        DriveDataInformation driveDataInformation = getThumbnailLoader().getSyncTemplateInfo(reEditId);
                        // The direct update path needs all four Drive fields to be non-null and
                        // non-empty. One blank field sends the call to updateSyncStatus instead.
                        if (driveDataInformation != null && driveDataInformation.getGdaFileId() != null && !driveDataInformation.getGdaFileId().isEmpty()
                                && driveDataInformation.getZipName() != null && !driveDataInformation.getZipName().isEmpty()
                                && driveDataInformation.getSyncTime() != null && !driveDataInformation.getSyncTime().isEmpty()
                                && driveDataInformation.getUniqueId() != null && !driveDataInformation.getUniqueId().isEmpty()) {
                            driveDataInformation.toString();
                            ReEditCardDao thumbnailLoader = getThumbnailLoader();
                            Integer rowId = Integer.valueOf(this.reEditId);
                            ContentResolver resolver = thumbnailLoader.resolver;
                            try {
                                Uri updateUri = BusinessCardContentProvider.reEditUri;
                                if (!(resolver == null || updateUri == null)) {
                                    ContentValues values = new ContentValues();
                                    if (isUploadToDrive) {
                                        values.put("sync_template_status", Integer.valueOf(1));
                                    } else {
                                        values.put("sync_template_status", Integer.valueOf(0));
                                    }
                                    // Only the row whose id equals reEditId changes. notifyChange
                                    // lets observers of reEditUri reload.
                                    resolver.update(updateUri, values, "id =?", new String[]{String.valueOf(rowId)});
                                    resolver.notifyChange(updateUri, null);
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
        DatabaseJsonList unsyncedData = getThumbnailLoader().getUnsyncedData();
        unsyncedData.getDatabaseToJsonArrayList().size();
        String json = getGson().toJson(unsyncedData);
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
                        StickerView upView = stickerEditorFragment.stickerView2;
                        Sticker upSticker = upView.handlingSticker;
                        if (upSticker != null && (upSticker instanceof MaskSticker)) {
                            upSticker.setShadowEnable(true);
                            float upDy = upView.handlingSticker.getStickerShadowDy() - 2.5f;
                            float[] upMatrix = new float[9];
                            upView.handlingSticker.getMatrix().getValues(upMatrix);
                            float upTransY = upMatrix[5];
                            // The translation appears on both sides and cancels, so the test is
                            // half the height > -newDy. With height 100 the limit is -50: from dy
                            // -47.5 the next step gives -50, 50 > 50 fails, and dy stays at -47.5.
                            if (((float) (upView.handlingSticker.getHeight() / 2)) + upTransY > upTransY - upDy) {
                                upView.handlingSticker.setStickerShadowDy(upDy);
                                upView.handlingSticker.setStickerShadowHeight(upDy);
                            }
                            // Redraws even when the limit blocked the change.
                            upView.invalidate();
                            return;
                        }
                        return;
                    case 2:
                        StickerView downView = stickerEditorFragment.stickerView2;
                        Sticker downSticker = downView.handlingSticker;
                        if (downSticker != null && (downSticker instanceof MaskSticker)) {
                            float downDy = downSticker.getStickerShadowDy() + 2.5f;
                            float[] downMatrix = new float[9];
                            downView.handlingSticker.getMatrix().getValues(downMatrix);
                            float downTransY = downMatrix[5];
                            // The same cancellation gives newDy < half the height. With height
                            // 100, dy stops at 47.5.
                            if (((float) (downView.handlingSticker.getHeight() / 2)) + downTransY > downTransY + downDy) {
                                downView.handlingSticker.setStickerShadowDy(downDy);
                                downView.handlingSticker.setStickerShadowHeight(downDy);
                            }
                            downView.invalidate();
                            return;
                        }
                        return;
                    case 3:
                        StickerView leftView = stickerEditorFragment.stickerView2;
                        Sticker leftSticker = leftView.handlingSticker;
                        if (leftSticker != null && (leftSticker instanceof MaskSticker)) {
                            float leftDx = leftSticker.getStickerShadowDx() - 2.5f;
                            float[] leftMatrix = new float[9];
                            leftView.handlingSticker.getMatrix().getValues(leftMatrix);
                            float leftTransX = leftMatrix[2];
                            // Horizontal form of the upward limit: newDx must stay above minus
                            // half the width.
                            if (((float) (leftView.handlingSticker.getWidth() / 2)) + leftTransX > leftTransX - leftDx) {
                                leftView.handlingSticker.setStickerShadowDx(leftDx);
                                leftView.handlingSticker.setStickerShadowWidth(leftDx);
                            }
                            leftView.invalidate();
                            return;
                        }
                        return;
                    case 4:
                        StickerView rightView = stickerEditorFragment.stickerView2;
                        Sticker rightSticker = rightView.handlingSticker;
                        if (rightSticker != null && (rightSticker instanceof MaskSticker)) {
                            float rightDx = rightSticker.getStickerShadowDx() + 2.5f;
                            float[] rightMatrix = new float[9];
                            rightView.handlingSticker.getMatrix().getValues(rightMatrix);
                            float rightTransX = rightMatrix[2];
                            // newDx must stay below half the width. With width 80, starting from
                            // 0, the largest reachable dx is 37.5.
                            if (((float) (rightView.handlingSticker.getWidth() / 2)) + rightTransX > rightTransX + rightDx) {
                                rightView.handlingSticker.setStickerShadowDx(rightDx);
                                rightView.handlingSticker.setStickerShadowWidth(rightDx);
                            }
                            rightView.invalidate();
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
        for (JsonListObj template : this.templateList) {
            if (template != null) {
                if (!(template.getSampleImg() == null || template.getSampleImg() == null || template.getSampleImg().length() <= 0)) {
                    String path = template.getSampleImg();
                    if (FileUtils.fileExists(path) && FileUtils.isFilePath(path)) {
                        fileList.add(path);
                    }
                }
                // this.designData is the fragment's design, not the loop's template. The saved
                // output file is bundled only when its export type is 1, and that one check
                // applies to every template in the list.
                CardDesign cardDesign = this.designData;
                if (!(cardDesign == null || cardDesign.getExportType().intValue() != 1 || template.getSaveFilePath() == null || template.getSaveFilePath().length() <= 0)) {
                    String path = template.getSaveFilePath();
                    if (FileUtils.fileExists(path) && FileUtils.isFilePath(path)) {
                        fileList.add(path);
                    }
                }
                if (template.getBackgroundJson() != null) {
                    if (template.getBackgroundJson().getBackgroundImage() != null && template.getBackgroundJson().getBackgroundImage().length() > 0) {
                        String path = template.getBackgroundJson().getBackgroundImage();
                        if (FileUtils.fileExists(path) && FileUtils.isFilePath(path)) {
                            fileList.add(path);
                        }
                    }
                    if (template.getBackgroundJson().getBackgroundTexture() != null && template.getBackgroundJson().getBackgroundTexture().length() > 0) {
                        String path = template.getBackgroundJson().getBackgroundTexture();
                        // Texture paths that FileUtils.isAppResource reports as app resources are
                        // left out. Background images and frame images are not checked this way.
                        if (FileUtils.fileExists(path) && FileUtils.isFilePath(path) && !FileUtils.isAppResource(path)) {
                            fileList.add(path);
                        }
                    }
                    if (template.getBackgroundJson().getBackgroundBorderTexture() != null && template.getBackgroundJson().getBackgroundBorderTexture().length() > 0) {
                        String path = template.getBackgroundJson().getBackgroundBorderTexture();
                        if (FileUtils.fileExists(path) && FileUtils.isFilePath(path) && !FileUtils.isAppResource(path)) {
                            fileList.add(path);
                        }
                    }
                }
                if (!(template.getFrameJson() == null || template.getFrameJson().getFrameImage() == null || template.getFrameJson().getFrameImage().length() <= 0)) {
                    String path = template.getFrameJson().getFrameImage();
                    if (FileUtils.fileExists(path) && FileUtils.isFilePath(path)) {
                        fileList.add(path);
                    }
                }
                if (template.getStickerJson() != null && template.getStickerJson().size() > 0) {
                    Iterator iterator = template.getStickerJson().iterator();
                    while (iterator.hasNext()) {
                        LogoSticker logoSticker = (LogoSticker) iterator.next();
                        if (logoSticker != null && logoSticker.getStickerImage() != null && !logoSticker.getStickerImage().isEmpty()) {
                            String path = logoSticker.getStickerImage();
                            // Bundled asset stickers are copied to storage first so they can be zipped
                            if (path.startsWith("file:///android_asset/") && AppUtils.isContextAlive(this.activity) && this.fileStorage != null) {
                                String tempFolderPath = this.fileStorage.getRootPath() + ("/" + BusinessCardApplication.LINK_ROOT_FOLDER);
                                FileStorage.createDirectory(tempFolderPath);
                                String tempFilePath = tempFolderPath + "/" + FileUtils.getFileName(path);
                                FileUtils.copyAssetFile(this.activity, path, tempFilePath);
                                path = FileUtils.toFileUri(tempFilePath);
                            }
                            if (FileUtils.isFilePath(path) && FileUtils.fileExists(path)) {
                                fileList.add(path);
                            }
                        }
                        if (logoSticker != null && logoSticker.getMaskImage() != null && !logoSticker.getMaskImage().isEmpty()) {
                            String path = logoSticker.getMaskImage();
                            if (FileUtils.isFilePath(path) && FileUtils.fileExists(path)) {
                                fileList.add(path);
                            }
                        }
                    }
                }
                if (template.getTextJson() != null && template.getTextJson().size() > 0) {
                    Iterator iterator = template.getTextJson().iterator();
                    while (iterator.hasNext()) {
                        TextStickerData textStickerData = (TextStickerData) iterator.next();
                        if (textStickerData != null && textStickerData.getTextureImage() != null && !textStickerData.getTextureImage().isEmpty()) {
                            String path = textStickerData.getTextureImage();
                            if (FileUtils.isFilePath(path) && FileUtils.fileExists(path) && !FileUtils.isAppResource(path)) {
                                fileList.add(path);
                            }
                        }
                        if (textStickerData != null && textStickerData.getBgImage() != null && !textStickerData.getBgImage().isEmpty()) {
                            String path = textStickerData.getBgImage();
                            if (FileUtils.isFilePath(path) && FileUtils.fileExists(path)) {
                                fileList.add(path);
                            }
                        }
                        if (textStickerData != null && textStickerData.getBgTextureImage() != null && !textStickerData.getBgTextureImage().isEmpty()) {
                            String path = textStickerData.getBgTextureImage();
                            if (FileUtils.isFilePath(path) && FileUtils.fileExists(path) && !FileUtils.isAppResource(path)) {
                                fileList.add(path);
                            }
                        }
                        if (textStickerData != null && textStickerData.getMaskImage() != null && !textStickerData.getMaskImage().isEmpty()) {
                            String path = textStickerData.getMaskImage();
                            if (FileUtils.isFilePath(path) && FileUtils.fileExists(path)) {
                                fileList.add(path);
                            }
                        }
                        // Only fonts whose name contains one of these two markers are bundled. Any
                        // other font reference is not added.
                        if (textStickerData != null && textStickerData.getFontName() != null && !textStickerData.getFontName().isEmpty() && (textStickerData.getFontName().contains(String.valueOf(22071995)) || textStickerData.getFontName().contains("GoogleDriveData"))) {
                            String path = textStickerData.getFontName();
                            if (FileUtils.isFilePath(path) && FileUtils.fileExists(path)) {
                                fileList.add(path);
                            }
                        }
                    }
                }
                if (template.getImageStickerJson() != null && template.getImageStickerJson().size() > 0) {
                    Iterator iterator = template.getImageStickerJson().iterator();
                    while (iterator.hasNext()) {
                        ImageStickerData imageStickerData = (ImageStickerData) iterator.next();
                        if (imageStickerData != null && imageStickerData.getImageStickerImage() != null && !imageStickerData.getImageStickerImage().isEmpty()) {
                            String path = imageStickerData.getImageStickerImage();
                            if (FileUtils.isFilePath(path) && FileUtils.fileExists(path)) {
                                fileList.add(path);
                            }
                        }
                    }
                }
                if (template.getPictogramStickerJson() != null && template.getPictogramStickerJson().size() > 0) {
                    Iterator iterator = template.getPictogramStickerJson().iterator();
                    while (iterator.hasNext()) {
                        PictogramSticker pictogramStickerData = (PictogramSticker) iterator.next();
                        if (pictogramStickerData != null && pictogramStickerData.getIconImage() != null && !pictogramStickerData.getIconImage().isEmpty()) {
                            String path = pictogramStickerData.getIconImage();
                            FileUtils.isFilePath(path);
                            if (FileUtils.isFilePath(path) && path.startsWith("file://") && FileUtils.fileExists(path)) {
                                fileList.add(path);
                            }
                        }
                    }
                }
                if (template.getFrameImageStickerJson() != null && template.getFrameImageStickerJson().size() > 0) {
                    Iterator iterator = template.getFrameImageStickerJson().iterator();
                    while (iterator.hasNext()) {
                        FrameImageSticker frameImageStickerData = (FrameImageSticker) iterator.next();
                        if (frameImageStickerData != null && frameImageStickerData.getStickerImage() != null && !frameImageStickerData.getStickerImage().isEmpty()) {
                            String path = frameImageStickerData.getStickerImage();
                            if (FileUtils.isFilePath(path) && FileUtils.fileExists(path)) {
                                fileList.add(path);
                            }
                        }
                    }
                }
            }
        }
        // Paths are not deduplicated, so a duplicate is copied twice and each copy counts toward
        // success. Files with the same name from different folders land on one staging path, the
        // later overwriting the earlier, so the zip holds only one of them.
        ArrayList<String> filesToCopy = new ArrayList<>(fileList);
        if (filesToCopy.size() > 0) {
            Arrays.toString(filesToCopy.toArray());
            // Deleting an existing Sync_Template first keeps files from an earlier run out of the
            // zip.
            String stagingPath = this.getPreviewHelper().getRootPath() + File.separator + "Sync_Template";
            if (FileStorage.exists(stagingPath)) {
                FileStorage.deleteDirectory(stagingPath);
            }
            Boolean created = FileStorage.createDirectory(stagingPath);
            Pair<Boolean, String> dest = new Pair<>(created, stagingPath);
            if (dest.first.booleanValue()) {
                if (dest.second != null && dest.second.length() > 0) {
                    int total = filesToCopy.size();
                    String destPath = dest.second;
                    int success = 0;
                    Iterator iterator = filesToCopy.iterator();
                    while (iterator.hasNext()) {
                        String filePath = (String) iterator.next();
                        if (filePath != null && !filePath.isEmpty()) {
                            String sourcePath = FileUtils.getFile(filePath).getAbsolutePath();
                            StringBuilder targetPath = new StringBuilder();
                            targetPath.append(destPath);
                            targetPath.append("/");
                            targetPath.append(FileUtils.getFileName(filePath));
                            if (FileStorage.copyFile(sourcePath, targetPath.toString())) {
                                success++;
                            }
                        }
                    }
                    // Zips only when every listed file copied, so a partial template is never
                    // uploaded.
                    if (success == total) {
                        ZipHelper.zipDirectory(new File(destPath), new File(this.lastSavedPath), new DialogAction(6));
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
                        dialogFragment.dialogListener = new DraftExitListener(this);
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
                    // On first run the pictogram guide opens with the panel.
                    showTooltip(null, true);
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
                    if (isFreeTemplate == 0 && !AppSettings.getListInstance().isPurchasedAdFree()) {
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
                                RemoteConfig trialConfig = RemoteConfigManager.getInstance().getConfig();
                                // The trial paywall is considered only when isTrialEnabled equals
                                // "1" (any case) and a paywall config exists. From there the
                                // checks run in a fixed order, and the first match wins: the
                                // single-plan version, then the switch version, then an active
                                // default paywall (which also opens the switch screen), then any
                                // default paywall (which opens the plain trial screen). Each match
                                // ends with break, which leaves the whole switch and so skips the
                                // purchase screen below.
                                if (trialConfig != null && trialConfig.getPaywallConfig() != null && trialConfig.getPaywallConfig().getIsEnabled() != null
                                        && trialConfig.getPaywallConfig().getIsEnabled().equalsIgnoreCase("1")) {
                                    String paywallVersion = null;
                                    // paywallVersion stays null for users who are not trial
                                    // eligible, so they can never reach the single-plan or switch
                                    // branches. They can still reach the last branch whenever a
                                    // default paywall object is present.
                                    boolean isEligible = BillingManager.getInstance().isFreeTrialEnabled();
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
                        if (!AppSettings.getListInstance().isPurchasedAdFree()) {
                            String absoluteFolderPath = getPreviewHelper().getBaseFolderPath() + File.separator +
                                    BusinessCardApplication.FOLDER_SUCCESS_SCREEN_WATERMARK;
                            getPreviewHelper().getClass();
                            if (FileStorage.exists(absoluteFolderPath)) {
                                getPreviewHelper().getClass();
                                FileStorage.deleteDirectory(absoluteFolderPath);
                            }
                            getPreviewHelper().getClass();
                            FileStorage.createFolder(absoluteFolderPath);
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

                        AppSettings.getListInstance().markFontTipShown();
                        AppSettings prefsManager = AppSettings.getListInstance();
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
                                UndoRedoStep worker = new UndoRedoStep(hm, 13, js, false);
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
                    PurchaseUtility.getInstance().openPurchaseScreen(activity, bundle, new PickerCallback() { });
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
                String exceptionLog = AppUtils.buildExceptionLog(activity, lastAction, copyRequestInfo.toString(), params != null ? params.toString() : "Current query type not found!!", message, e, isEdit);
                if (FirebaseCrashlytics.getInstance() != null) {
                    BundleUtils.logToCrashlytics(exceptionLog, FirebaseCrashlytics.getInstance());
                }
            } else {
                lastAction = "onErrorWithException() >  other Exception Found ";
                String exceptionLog = AppUtils.buildExceptionLog(activity, "onErrorWithException() >  other Exception Found ", copyRequestInfo.toString(), params != null ? params.toString() : "Current query type not found!!", message, e, isEdit);
                if (FirebaseCrashlytics.getInstance() != null) {
                    BundleUtils.logToCrashlytics(exceptionLog, FirebaseCrashlytics.getInstance());
                }
            }
        } else {
            lastAction = "onErrorWithException() >  No Exception Found ";
            String exceptionLog = AppUtils.buildExceptionLog(activity, "onErrorWithException() >  No Exception Found ", copyRequestInfo.toString(), params != null ? params.toString() : "Current query type not found!!", message, null, isEdit);
            if (FirebaseCrashlytics.getInstance() != null) {
                BundleUtils.logToCrashlytics(exceptionLog, FirebaseCrashlytics.getInstance());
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
    public final void onGDA_FileSearchResult(com.google.api.services.drive.model.File file, Boolean found, CopyRequestInfo copyRequestInfo) {
        switch (copyRequestInfo) {
            case SEARCH_SAVED_DATABASE_FILE:
                if (!(file == null || !found || file.getId() == null || file.getId().length() <= 0)) {
                    lastAction = "onGDA_FileSearchResult() > deleteSingleFile()";
                    DriveManager.getInstance().deleteSingleFile2(file.getId(), CopyRequestInfo.DELETE_SAVED_DATABASE_FILE);
                    return;
                }
                handleDatabaseFileResult(false);
                return;
            case SEARCH_AUTO_SAVE_DATABASE_FILE:
                if (!(file == null || !found || file.getId() == null || file.getId().length() <= 0)) {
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
    public final void onGDA_SingleFileDeleteSuccess(Boolean deleted, CopyRequestInfo copyRequestInfo) {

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
                // The design's zip and the backup database are on Drive: the row is synced.
                getThumbnailLoader().updateSyncStatus(reEditId, true);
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
        String developerLog = AppUtils.buildDeveloperLog(lastAction, "User GoogleSignIn from this Screen");
        if (FirebaseCrashlytics.getInstance() != null) {
            BundleUtils.logToCrashlytics(developerLog, FirebaseCrashlytics.getInstance());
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
    public final void onGoogleServiceNotSupport(boolean needResolve) {

        hideProgressBar();
        this.lastAction = "onGoogleServiceNotSupport() > acquireGooglePlayServices()";
        DriveManager.getInstance().showGooglePlayError(this.baseActivity);
    }


    @Override
    public final void onGoogleSignOut(boolean signedOut) {

        hideProgressBar();
        String developerLog = AppUtils.buildDeveloperLog(this.lastAction, "User GoogleSignOut from this Screen");
        if (FirebaseCrashlytics.getInstance() != null) {
            BundleUtils.logToCrashlytics(developerLog, FirebaseCrashlytics.getInstance());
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
            AppDialog dialog = this.dialogController.secondary instanceof AppDialog ? (AppDialog) this.dialogController.secondary : null;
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
                    EditorFragment.collectVisibleFragments(fragmentManager.getFragments(), (ArrayList) resumableFragments);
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
        androidx.recyclerview.widget.RecyclerView.Adapter gVar = this.adapter;
        // The adapter gets a full refresh only when adapterDirty is set. A null adapter is
        // skipped.
        if (!(gVar == null || !this.adapterDirty)) {
            gVar.notifyDataSetChanged();
        }

    }


    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        int action = event.getAction();
        if (action != MotionEvent.ACTION_DOWN) {
            if (action == MotionEvent.ACTION_UP) {
                // Stop repeating the held action
                if (repeatHandler != null) repeatHandler.removeCallbacksAndMessages(null);
                view.setPressed(false);
            }
        } else {
            // Start repeating the action of the held view
            touchedViewId = view.getId();
            // adapterV2 only exists after onViewCreated has run. A DOWN before that still records
            // the id and the pressed state but starts nothing.
            if (repeatHandler != null && adapterV2 != null) {
                // Pending callbacks are cleared first, so a second DOWN cannot start a second
                // repeat chain beside the first.
                repeatHandler.removeCallbacksAndMessages(null);
                repeatHandler.postDelayed(adapterV2, 0L);
            }
            view.setPressed(true);
        }
        return true;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.rootView = view;
        Log.i("cP", "addAnalyticEventOnEditorScreenOpenClick: ");
        
        Bundle r = AnalyticsBundleFactory.create();
        AnalyticsManager.getInstance().logEvent(r, "open_editor_screen");

        updateRemoveButton();

        if (AppUtils.isContextAlive(activity) && isAdded()) {
            Log.i("cP", "onCreate:getEditorScreenOpenCount "
                    + ((SharedPreferences) AppSettings.getListInstance().preferences).getInt("editor_screen_open_count", 0));
            // The dialog needs more than 2 app opens, an even editor open count, and an entry that
            // is not a my-design canvas resize. Open counts of 3 and 4 show it, 3 and 5 do not.
            if (AppSettings.getListInstance().getAppOpenCount() > 2
                    && ((SharedPreferences) AppSettings.getListInstance().preferences).getInt("editor_screen_open_count", 0) % 2 == 0
                    && !isComeFromMyDesignCanvasResize) {
                // Only one dialog is shown, picked in priority order 3, 2, 1. An unset preference
                // reads as true, so a dialog still counts as pending until its flag is stored as
                // false.
                if (FeatureFlags.getInstance().isEnabled()) {
                    if (AppSettings.getListInstance().isFirstTime()
                            && ((SharedPreferences) AppSettings.getListInstance().preferences).getBoolean("canvas_resize_show_me_dialog", true)) {
                        showWhatsNewDialog(3);
                    } else if (!AppSettings.getListInstance().isFirstTime()
                            && ((SharedPreferences) AppSettings.getListInstance().preferences).getBoolean("ai_remover_show_me_dialog", true)) {
                        showWhatsNewDialog(2);
                    } else if (!AppSettings.getListInstance().isFirstTime()
                            && !((SharedPreferences) AppSettings.getListInstance().preferences).getBoolean("ai_remover_show_me_dialog", true)
                            && ((SharedPreferences) AppSettings.getListInstance().preferences).getBoolean("hylink_show_me_dialog", true)) {
                        showWhatsNewDialog(1);
                    }
                } else {
                    if (AppSettings.getListInstance().isFirstTime()
                            && ((SharedPreferences) AppSettings.getListInstance().preferences).getBoolean("canvas_resize_show_me_dialog", true)) {
                        showWhatsNewDialog(3);
                    } else if (!AppSettings.getListInstance().isFirstTime()
                            && !((SharedPreferences) AppSettings.getListInstance().preferences).getBoolean("canvas_resize_show_me_dialog", true)
                            && ((SharedPreferences) AppSettings.getListInstance().preferences).getBoolean("hylink_show_me_dialog", true)) {
                        showWhatsNewDialog(1);
                    }
                }
            }
        }

        // Record whether this is a fresh install.
        if (AppSettings.getListInstance().getFreshAppInstallCount() == 0) {
            if (AppSettings.getListInstance().isFirstTime()) {
                AppSettings settings = AppSettings.getListInstance();
                ((SharedPreferences.Editor) settings.editor).putInt("is_fresh_app_install", 1);
                ((SharedPreferences.Editor) settings.editor).commit();
            } else {
                AppSettings settings = AppSettings.getListInstance();
                ((SharedPreferences.Editor) settings.editor).putInt("is_fresh_app_install", 2);
                ((SharedPreferences.Editor) settings.editor).commit();
            }
        }

        if (AppUtils.isContextAlive(activity)) {
            DisplayMetrics displaymetrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
            density = displaymetrics.density;
        }
        if (AppUtils.isContextAlive(activity)) {
            // Both typefaces load the same font resource.
            primaryTypeface = androidx.core.content.res.ResourcesCompat.getFont(activity, com.rollerbannermaker.R.font.azo_sans_medium);
            defaultTypeface = androidx.core.content.res.ResourcesCompat.getFont(activity, com.rollerbannermaker.R.font.azo_sans_medium);
        }

        // A TextView only scrolls a marquee while it is selected, so these labels are selected
        // once here.
        if (labelG != null) labelG.setSelected(true);
        if (labelH != null) labelH.setSelected(true);
        if (captionText != null) captionText.setSelected(true);
        if (labelJ != null) labelJ.setSelected(true);
        if (labelK != null) labelK.setSelected(true);
        if (labelL != null) labelL.setSelected(true);
        if (hintText != null) hintText.setSelected(true);
        if (counterText != null) counterText.setSelected(true);
        if (labelO != null) labelO.setSelected(true);
        if (counterText2 != null) counterText2.setSelected(true);
        if (labelQ != null) labelQ.setSelected(true);
        if (labelR != null) labelR.setSelected(true);
        if (labelS != null) labelS.setSelected(true);

        // The align row is shown only when the feature flag is on. The flag also changes which
        // what's-new dialogs can appear.
        if (FeatureFlags.getInstance().isEnabled()) {
            if (alignLayout != null) alignLayout.setVisibility(View.VISIBLE);
        } else {
            if (alignLayout != null) alignLayout.setVisibility(View.GONE);
        }

        // Ad-free purchasers lose these five tool icons. bgImageRight follows the same rule
        // further down.
        if (AppSettings.getListInstance().isPurchasedAdFree()) {
            if (toolIconV0 != null) toolIconV0.setVisibility(View.GONE);
            if (toolIconW0 != null) toolIconW0.setVisibility(View.GONE);
            if (toolIconX0 != null) toolIconX0.setVisibility(View.GONE);
            if (toolIconY0 != null) toolIconY0.setVisibility(View.GONE);
            if (toolIconZ0 != null) toolIconZ0.setVisibility(View.GONE);
        } else {
            if (toolIconV0 != null) toolIconV0.setVisibility(View.VISIBLE);
            if (toolIconW0 != null) toolIconW0.setVisibility(View.VISIBLE);
            if (toolIconX0 != null) toolIconX0.setVisibility(View.VISIBLE);
            if (toolIconY0 != null) toolIconY0.setVisibility(View.VISIBLE);
            if (toolIconZ0 != null) toolIconZ0.setVisibility(View.VISIBLE);
        }

        if (continueButton != null) continueButton.setOnClickListener(this);
        if (btnPictogram != null) btnPictogram.setOnClickListener(this);
        if (btnCopy != null) btnCopy.setOnClickListener(this);
        if (addIcon != null) addIcon.setOnClickListener(this);
        if (snackbarAnchor != null)
            snackbarAnchor.setOnClickListener(this);
        if (btnLock != null) btnLock.setOnClickListener(this);
        if (btnLayer != null) btnLayer.setOnClickListener(this);
        if (backButton != null) backButton.setOnClickListener(this);
        if (closeIcon != null) closeIcon.setOnClickListener(this);
        if (bgImageLeft != null) bgImageLeft.setOnClickListener(this);
        if (bannerImage != null) bannerImage.setOnClickListener(this);
        if (arrowIcon != null) arrowIcon.setOnClickListener(this);
        if (btnRedo != null) btnRedo.setOnClickListener(this);
        if (btnAddPage != null) btnAddPage.setOnClickListener(this);
        if (btnPageNext != null) btnPageNext.setOnClickListener(this);
        if (btnPagePrevious != null) btnPagePrevious.setOnClickListener(this);
        if (alignLayout != null) alignLayout.setOnClickListener(this);
        if (arrangeLayout != null) arrangeLayout.setOnClickListener(this);
        if (btnAddText != null) btnAddText.setOnClickListener(this);
        if (btnAddLink != null) btnAddLink.setOnClickListener(this);
        if (btnAddImage != null) btnAddImage.setOnClickListener(this);
        if (btnText != null) btnText.setOnClickListener(this);
        if (btnSticker != null) btnSticker.setOnClickListener(this);
        if (actionRow != null) actionRow.setOnClickListener(this);
        if (btnShapes != null) btnShapes.setOnClickListener(this);
        if (btnTextArt != null) btnTextArt.setOnClickListener(this);
        if (btnMyArt != null) btnMyArt.setOnClickListener(this);
        if (btnBackgroundImage != null) btnBackgroundImage.setOnClickListener(this);
        if (btnAddDrawing != null) btnAddDrawing.setOnClickListener(this);
        if (toolIcon01 != null) toolIcon01.setOnClickListener(this);
        if (bgImageTop != null) bgImageTop.setOnClickListener(this);
        if (btnBullet2 != null) btnBullet2.setOnClickListener(this);
        if (bottomImageView != null) bottomImageView.setOnClickListener(this);
        if (bgImageBottom != null) bgImageBottom.setOnClickListener(this);
        if (btnBullet5 != null) btnBullet5.setOnClickListener(this);
        if (btnBullet6 != null) btnBullet6.setOnClickListener(this);
        if (btnBullet7 != null) btnBullet7.setOnClickListener(this);
        if (btnBullet8 != null) btnBullet8.setOnClickListener(this);
        if (btnBullet9 != null) btnBullet9.setOnClickListener(this);
        if (btnBullet10 != null) btnBullet10.setOnClickListener(this);
        if (alignIcon != null) alignIcon.setOnClickListener(this);
        if (btnBullet12 != null) btnBullet12.setOnClickListener(this);
        if (alignLeftIcon != null) alignLeftIcon.setOnClickListener(this);
        if (alignRightIcon != null) alignRightIcon.setOnClickListener(this);
        if (btnBullet15 != null) btnBullet15.setOnClickListener(this);
        if (btnBullet16 != null) btnBullet16.setOnClickListener(this);
        if (btnBullet17 != null) btnBullet17.setOnClickListener(this);
        if (btnBullet18 != null) btnBullet18.setOnClickListener(this);
        if (btnBullet19 != null) btnBullet19.setOnClickListener(this);
        if (btnBullet20 != null) btnBullet20.setOnClickListener(this);
        if (btnBullet21 != null) btnBullet21.setOnClickListener(this);
        if (btnBullet22 != null) btnBullet22.setOnClickListener(this);
        if (btnBullet23 != null) btnBullet23.setOnClickListener(this);
        if (addIcon2 != null) addIcon2.setOnClickListener(this);
        if (btnLayerGuide != null) btnLayerGuide.setOnClickListener(this);
        if (bottomBarLayoutC0 != null) bottomBarLayoutC0.setOnClickListener(this);
        if (actionButtonG0 != null) actionButtonG0.setOnClickListener(this);
        if (actionButtonH0 != null) actionButtonH0.setOnClickListener(this);
        if (actionButtonI0 != null) actionButtonI0.setOnClickListener(this);
        if (bottomContainer != null) bottomContainer.setOnClickListener(this);
        // The zoom buttons take a touch listener instead of a click listener, so that holding them
        // repeats through onTouch.
        if (btnCanvasZoomIn != null) btnCanvasZoomIn.setOnTouchListener(this);
        if (btnCanvasZoomOut != null) btnCanvasZoomOut.setOnTouchListener(this);
        // Created only after all listeners are attached. onTouch checks for null until these lines
        // have run.
        adapterV2 = new PostResumeAction(this, 2);
        repeatHandler = new Handler();
        updateZoomButtonAlpha();

        // Setup pager pages with fail-safe checks
        if (designDataZ2 != null && jsonItemList != null) {
            // This is an alias, not a copy: addAll grows jsonItemList itself.
            ArrayList tempArrayList = jsonItemList;
            if (designDataZ2.getJsonListObjArrayList() != null)
                tempArrayList.addAll(designDataZ2.getJsonListObjArrayList());

            // Check if we need to resize the canvas
            if (isComeFromCanvasResize) {
                if (isApplyChangesOnAllPages) {
                    // If coming from canvas resize with all pages, proceed with existing logic
                    addPagesToPager(tempArrayList);
                } else {
                    // Resize only the selected page while building the pages
                    if (currentSelectedPageNo == -1) {
                        // -1 falls back to the first page, so a resize always has a target page.
                        currentSelectedPageNo = 0;
                    }
                    try {
                        if (AppUtils.isContextAlive(activity) && pageViewPager != null && pagerAdapter != null
                                && tempArrayList.size() > 0) {
                            for (int i = 0; i < tempArrayList.size(); i++) {
                                JsonListObj jsonListObj = (JsonListObj) tempArrayList.get(i);
                                Bundle args = new Bundle();
                                args.putBoolean("is_come_from_my_design", isComeFromMyDesign);
                                args.putBoolean("is_come_from_canvas_resize", isComeFromCanvasResize);
                                args.putBoolean("is_come_from_my_design_canvas_resize", isComeFromMyDesignCanvasResize);
                                args.putBoolean("is_come_from_canvas_auto_resize", isComeFromCanvasAutoResize);
                                args.putBoolean("is_apply_changes_on_all_pages", isApplyChangesOnAllPages);
                                if (isApplyChangesOnAllPages) {
                                    args.putFloat("sample_width", sampleWidth);
                                    args.putFloat("sample_height", sampleHeight);
                                } else if (i == currentSelectedPageNo) {
                                    args.putFloat("sample_width", sampleWidth);
                                    args.putFloat("sample_height", sampleHeight);
                                } else {
                                    args.putFloat("sample_width", jsonListObj.getWidth());
                                    args.putFloat("sample_height", jsonListObj.getHeight());
                                }
                                if (isApplyChangesOnAllPages) {
                                    jsonListObj.setResizeRatioItem(filterList);
                                } else if (i == currentSelectedPageNo) {
                                    jsonListObj.setResizeRatioItem(filterList);
                                }
                                args.putFloat("old_card_width", oldCardWidth);
                                args.putFloat("old_card_height", oldCardHeight);
                                args.putInt("custom_ratio_id", customRatioId);
                                args.putInt("re_edit_id", reEditId);
                                args.putInt("orientation", orientation);
                                args.putInt("page_number", i);
                                args.putBoolean("is_fresh_card", isFreshCard);
                                args.putInt("is_free_template", isFreeTemplate);
                                // Set before putSerializable so that the object placed in args
                                // already carries the free flag.
                                jsonListObj.setIsFree(isFreeTemplate);
                                args.putSerializable("json_obj", jsonListObj);
                                StickerEditorFragment pageFragment = new StickerEditorFragment();
                                pageFragment.setArguments(args);
                                // The callback and page index are set as fields on the fragment,
                                // not carried in args like the other values.
                                pageFragment.editorCallback = this;
                                pageFragment.pageIndex = i;
                                // fragmentList and titleList grow together, one entry per page,
                                // with an empty title.
                                pagerAdapter.fragmentList.add(pageFragment);
                                pagerAdapter.titleList.add("");
                            }
                            if (pageViewPager != null) {
                                // Posted, so these run after this method returns and after the
                                // adapter lists are filled.
                                pageViewPager.post(new PostResumeAction(this, 11));
                                pageViewPager.setOffscreenPageLimit(pagerAdapter.fragmentList.size());
                                if (!isComeFromCanvasResize) {
                                    pageViewPager.post(new SetCurrentPageAction(this, currentSelectedPageNo, 0));
                                } else if (!isApplyChangesOnAllPages) {
                                    // Mode 1 moves the pager to the page that was resized.
                                    pageViewPager.post(new SetCurrentPageAction(this, currentSelectedPageNo, 1));
                                }
                            }
                            if (pageViewPager != null) {
                                pageViewPager.registerOnPageChangeCallback(new PageChangeCallback(this, 0));
                            }
                            if (pageIndicator != null && pageViewPager != null) {
                                // Attached only after the pages exist, so the indicator counts the
                                // full page list.
                                pageIndicator.attachToPager(pageViewPager, new AppSettings(this));
                            }
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // Normal page addition for non-resize scenarios
                addPagesToPager(tempArrayList);
            }
        }
        // Swiping between pages is enabled here only when the current page sits at its minimum
        // zoom.
        if (hasEditorFragment() && ((StickerEditorFragment) getEditorFragment()).getZoomLevel() == ((StickerEditorFragment) getEditorFragment()).getMinZoom()) {
            if (pageViewPager != null) {
                pageViewPager.setUserInputEnabled(true);
            }
        }

        if (layClickView != null) {
            layClickView.setOnTouchListener(new TouchHandler(this, 0));
        }
        if (filterContainer != null) {
            filterContainer.setOnTouchListener(new TouchHandler(this, 1));
        }
        if (bottomToolbar != null) {
            bottomToolbar.setOnTouchListener(new TouchHandler(this, 2));
        }
        // Page setup is finished before the recycler and background filter are loaded.
        setupRecyclerView();
        if (bgImageRight != null) {
            if (AppSettings.getListInstance().isPurchasedAdFree()) {
                bgImageRight.setVisibility(View.GONE);
            } else {
                bgImageRight.setVisibility(View.VISIBLE);
            }
        }
        loadBackgroundFilter();
        // A fresh Handler on the calling thread runs action 9 after 200 ms, once the view setup
        // above is done.
        new Handler().postDelayed(new PostResumeAction(this, 9), 200);
    }


    /**
     * The argument selects a mode, not a color. 1 opens the color dialog and 2 opens the picker,
     * while any other value does nothing. Without ad-free, both modes open the purchase screen
     * with the same source tags.
     */
    public final void onShadowColorPickRequested(int currentColor) {
        if (hasEditorFragment()) {
            StickerEditorFragment fragment = (StickerEditorFragment) getEditorFragment();
            if (currentColor == 1) {
                if (AppSettings.getListInstance().isPurchasedAdFree()) {
                    // The loading overlay is removed before the dialog opens. The picker path does
                    // not remove it.
                    fragment.removeLoadingOverlay();
                    fragment.showColorDialog(5);
                } else {
                    // The purchase screen opens only while the page fragment's activity is alive.
                    // Otherwise the request is dropped silently.
                    if (AppUtils.isContextAlive(fragment.baseActivity))
                        BundleUtils.openPurchaseScreen("come_from", "c_color_pick", "extra_parameter_2", "sub_menu_sticker_shadow_color", fragment);
                }
            } else if (currentColor == 2) {
                if (AppSettings.getListInstance().isPurchasedAdFree()) {
                    fragment.showColorPicker(5);
                } else {
                    if (AppUtils.isContextAlive(fragment.baseActivity))
                        BundleUtils.openPurchaseScreen("come_from", "c_color_pick", "extra_parameter_2", "sub_menu_sticker_shadow_color", fragment);
                }
            }
        }
    }


    /**
     * isLocal true goes to deleteLocalTemplate. False passes the path to shareImage.
     */
    public final void handleDeleteTemplate(String path, boolean isLocal) {
        if (isLocal) deleteLocalTemplate();
        else shareImage(path, "");
    }


    /**
     * The progress bar is shown before either path runs. With no reEditId, no Drive record is
     * looked up and handleDeleteTemplate runs at once.
     */
    public final void deleteTemplateZipFromDrive2(String path, boolean isLocal) {

        showProgressBar();
        if (reEditId != -1) {

            DriveDataInformation driveDataInformation = getThumbnailLoader().getSyncTemplateInfo(reEditId);
            // If the sync record is missing, or any of its four fields is null or empty, the
            // template is treated as never synced and its zip is uploaded without a delete.
            if (driveDataInformation == null ||
                    driveDataInformation.getGdaFileId() == null || driveDataInformation.getGdaFileId().isEmpty() ||
                    driveDataInformation.getZipName() == null || driveDataInformation.getZipName().isEmpty() ||
                    driveDataInformation.getSyncTime() == null || driveDataInformation.getSyncTime().isEmpty() ||
                    driveDataInformation.getUniqueId() == null || driveDataInformation.getUniqueId().isEmpty()) {

                deleteTemplateFiles2(isLocal);
            } else {

                driveDataInformation.toString();

                // Recorded before the Drive delete starts.
                lastAction = "deleteTemplateZipFromDrive() > deleteSingleFile()";
                if (isLocal) {
                    // The same file id is deleted either way. isLocal only chooses which request
                    // code reports the result.
                    DriveManager.getInstance().deleteSingleFile2(driveDataInformation.getGdaFileId(), CopyRequestInfo.DELETE_AUTO_SAVE_SYNC_TEMPLATE_ZIP);
                } else {
                    DriveManager.getInstance().deleteSingleFile2(driveDataInformation.getGdaFileId(), CopyRequestInfo.DELETE_SAVED_TEMPLATE_ZIP);
                }
            }
        } else {
            // The pending-delete flag is cleared before handing off, because no Drive call follows
            // on this path.
            setDeletePending(false);
            handleDeleteTemplate(path, isLocal);
        }
    }


    /**
     * Does nothing when no editor page exists.
     */
    public final void setDesignFlag(boolean isDesign) {
        if (hasEditorFragment())
            ((StickerEditorFragment) getEditorFragment()).setShadowEnabled(isDesign);
    }


    public final void showWatermarkRewardedAd() {

        // This local shadows the activity field. The purchase screen receives the current
        // getActivity() result, not the stored field.
        androidx.fragment.app.FragmentActivity activity = getActivity();
        // Returns before building the bundle when the activity is gone, so no purchase screen
        // opens.
        if (!AppUtils.isContextAlive(getActivity())) {
            // Activity is not available - avoid proceeding
            return;
        }

        Bundle bundle = BundleUtils.createBundle("come_from", "water_mark", "screen_name", "editor_screen");
        PurchaseUtility.getInstance().openPurchaseScreen(activity, bundle, new DialogAction(27));
    }


    public final void setStickerShadowOpacity(int opacity) {
        if (hasEditorFragment()) {
            StickerView stickerView = ((StickerEditorFragment) getEditorFragment()).stickerView;
            if (stickerView != null) {
                // The default is stored only while a sticker view exists. The opacity is applied
                // to the active sticker, but the shadow is redrawn for the current sticker.
                StickerDefaults.shadowOpacity = opacity;
                Sticker currentSticker = stickerView.getCurrentSticker();
                Sticker activeSticker = stickerView.activeSticker;
                if (activeSticker != null) {
                    activeSticker.setStickerShadowOpacity(opacity);
                    stickerView.updateStickerShadow(currentSticker);
                }
            }
        }
    }


    public final void showLinkDialog() {
        // This also refreshes hasLink. The link dialog appears only when linked items exist and
        // the "is_link_dialog_show" preference has not been turned off. Otherwise the flow goes
        // straight to the multi-page dialog.
        if ((hasLink = hasLinkedItems()) && ((SharedPreferences) AppSettings.getListInstance().context).getBoolean("is_link_dialog_show", true)) {
            try {
                View dialogView = LayoutInflater.from(activity).inflate(com.rollerbannermaker.R.layout.dialog_link_feature, null);
                TextView txtViewNo = (TextView) dialogView.findViewById(com.rollerbannermaker.R.id.txtViewRE_No);
                ImageView imgClose = (ImageView) dialogView.findViewById(com.rollerbannermaker.R.id.imageViewRE_close);
                CheckBox checkBox = (CheckBox) dialogView.findViewById(com.rollerbannermaker.R.id.checkboxRE);
                AlertDialog.Builder builder = new AlertDialog.Builder(activity,
                        android.R.style.Theme_Material_Dialog_NoActionBar_MinWidth);
                builder.setView(dialogView);
                AlertDialog dialog = builder.create();
                if (dialog.getWindow() != null) {
                    // A transparent window background lets the dialog layout's own shape show
                    // instead of the theme's frame.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                }
                dialog.setCanceledOnTouchOutside(false);
                checkBox.setOnClickListener(new CheckBoxClickListener(checkBox, 3));
                txtViewNo.setOnClickListener(new LinkDialogClick(this, dialog, 0));
                imgClose.setOnClickListener(new CloseDialogClick(dialog, 4));
                dialog.show();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        } else {
            showMultiPageDialog();
        }
    }


    /**
     * The size is a slider value. A bordered image view takes priority over stickers. After it, a
     * movable, visible and unlocked sticker is resized, keeping its first-draw aspect ratio.
     */
    public final void setStickerSize(int size) {
        if (hasEditorFragment()) {
            StickerEditorFragment editor = (StickerEditorFragment) getEditorFragment();
            CustomImageView selectedImage = editor.selectedImageView;
            float width = 0.0F;
            if (selectedImage != null) {
                BorderView borderView = editor.borderView;
                if (borderView != null) {
                    CustomImageView target = borderView.targetView;
                    if (target != null) {
                        // Border image views are laid out at four times the slider value. For
                        // example, size 50 gives a longest side of 200.
                        borderView.isResized = true;
                        // the border image is sized at four times the slider value
                        int scaledSize = size * 4;
                        float firstDrawWidth = target.getStickerFirstTimeDrawWidth();
                        float firstDrawHeight = borderView.targetView.getStickerFirstTimeDrawHeight();
                        float oldWidth = borderView.targetView.getWidth();
                        float oldHeight = borderView.targetView.getHeight();
                        float height;
                        // The longer first-draw side gets the new size and the other side follows
                        // the ratio. For example, 300x150 with a scaled size of 200 gives 200x100.
                        if (firstDrawHeight == firstDrawWidth) {
                            width = scaledSize;
                            height = width;
                        } else if (firstDrawWidth > firstDrawHeight) {
                            width = scaledSize;
                            height = firstDrawHeight * width / firstDrawWidth;
                        } else if (firstDrawWidth < firstDrawHeight) {
                            height = scaledSize;
                            width = firstDrawWidth * height / firstDrawHeight;
                        } else {
                            // This is reached only when none of the comparisons hold, as with a
                            // NaN dimension. Width is still 0.0 here, so both sides become 0.
                            height = width;
                        }
                        // The defaults are kept in slider units, undoing the factor of four. For
                        // example, 200x100 is stored as 50x25.
                        StickerDefaults.borderImageWidth = width / 4.0F;
                        StickerDefaults.borderImageHeight = height / 4.0F;
                        borderView.targetView.getLayoutParams().width = (int) width;
                        borderView.targetView.getLayoutParams().height = (int) height;
                        borderView.targetView.requestLayout();
                        // keep the view centred on its previous position
                        View horizontalTarget = borderView.targetView;
                        // The view is shifted by half the growth so its centre stays put. For
                        // example, growing from 120 to 200 wide moves it 40 to the left.
                        horizontalTarget.setX(horizontalTarget.getX() - (width - oldWidth) / 2.0F);
                        View verticalTarget = borderView.targetView;
                        verticalTarget.setY(verticalTarget.getY() - (height - oldHeight) / 2.0F);
                        borderView.invalidate();
                    }
                    // Once a border view exists, the method ends here even without a target.
                    // Sticker sizing below runs only when no image is selected or it has no border
                    // view.
                    return;
                }
            }
            // A locked position blocks resizing. The unlock tooltip is shown at most once, guarded
            // by isUnlockTipShown.
            if (!editor.isPositionLocked) {
                StickerView stickerView = editor.stickerView;
                if (stickerView != null && stickerView.getCurrentSticker() != null) {
                    Sticker currentSticker = editor.stickerView.getCurrentSticker();
                    editor.selectedSticker = currentSticker;
                    if (currentSticker != null && currentSticker.isStickerVisible() && !editor.selectedSticker.isStickerLock()) {
                        Sticker selected = editor.selectedSticker;
                        if (selected instanceof DrawableSticker) {
                            editor.stickerView.setDrawControls(false);
                            StickerView view = editor.stickerView;
                            view.isDragging = false;
                            Sticker active = view.activeSticker;
                            if (active != null && active instanceof DrawableSticker) {
                                float baseWidth;
                                float baseHeight;
                                // With a stroke already applied, the base size includes the stroke
                                // so the aspect ratio matches what is drawn.
                                if (active.isStickerStrokeEnable() && view.activeSticker.getOldStrokeSize() != 0.0F) {
                                    baseWidth = view.getStickerSizeWithStroke(view.activeSticker)[0];
                                    baseHeight = view.getStickerSizeWithStroke(view.activeSticker)[1];
                                } else {
                                    baseWidth = view.activeSticker.getStickerFirstTimeDrawWidth();
                                    baseHeight = view.activeSticker.getStickerFirstTimeDrawHeight();
                                }
                                float newWidth;
                                float newHeight;
                                // This follows the same longer-side rule as the border branch, but
                                // without the factor of four.
                                if (baseHeight == baseWidth) {
                                    newWidth = size;
                                    newHeight = newWidth;
                                } else if (baseWidth > baseHeight) {
                                    newWidth = size;
                                    newHeight = baseHeight * newWidth / baseWidth;
                                } else if (baseWidth < baseHeight) {
                                    newHeight = size;
                                    newWidth = baseWidth * newHeight / baseHeight;
                                } else {
                                    newWidth = 0.0F;
                                    newHeight = newWidth;
                                }
                                // The previous stroke width is added back so the new size covers
                                // the outline as well as the image.
                                if (view.activeSticker.isStickerStrokeEnable() && view.activeSticker.getOldStrokeSize() != 0.0F) {
                                    newWidth += view.activeSticker.getOldStrokeSize();
                                    newHeight += view.activeSticker.getOldStrokeSize();
                                }
                                if (view.activeSticker.getOldStrokeSize() != 0.0F) {
                                    // The stored stroke grows with the sticker. For example, a
                                    // stroke of 10 on a sticker going from 100 to 150 wide becomes
                                    // 15.
                                    float scale = Math.max(newWidth / view.activeSticker.getWidth(), newHeight / view.activeSticker.getHeight());
                                    Sticker sticker = view.activeSticker;
                                    sticker.setOldStrokeSize(sticker.getOldStrokeSize() * scale);
                                }
                                ((DrawableSticker) view.activeSticker).setStickerWidthAndHeight(newWidth, newHeight);
                                if (view.activeSticker.isStickerStrokeEnable()) {
                                    Sticker sticker = view.activeSticker;
                                    if (sticker != null && sticker instanceof DrawableSticker && sticker.getDrawable() instanceof BitmapDrawable) {
                                        Bitmap bitmap = ((BitmapDrawable) ((DrawableSticker) view.activeSticker).getOriginalDrawable())
                                                .getBitmap();
                                        float strokeGlow = view.activeSticker.getStickerStrokeGlow();
                                        // The stored stroke size is three times the drawn width.
                                        // Glow counts only when a stroke is present. For example,
                                        // size 30 with glow 5 gives a padding of (10 + 5) * 2 =
                                        // 30.
                                        float strokeSize = view.activeSticker.getStickerStrokeSize() / 3.0F;
                                        // A missing or recycled bitmap skips the stroke resize,
                                        // leaving the size set above.
                                        if (bitmap != null && !bitmap.isRecycled()) {
                                            float glow = strokeSize == 0.0F ? 0.0F : strokeGlow;
                                            Bitmap alphaBitmap = bitmap.extractAlpha();
                                            float alphaWidth = alphaBitmap.getWidth();
                                            float strokePadding = (strokeSize + glow) * 2.0F;
                                            float paddedWidth = alphaWidth + strokePadding;
                                            float paddedHeight = alphaBitmap.getHeight() + strokePadding;
                                            float scale = Math.max((float) view.activeSticker.getWidth() / alphaBitmap.getWidth(),
                                                    (float) view.activeSticker.getHeight() / alphaBitmap.getHeight());
                                            float strokedWidth;
                                            float strokedHeight;
                                            // With a previous stroke, that stroke is first removed
                                            // from the width. The padding is then rescaled to the
                                            // inner width, and the height follows the padded
                                            // aspect ratio.
                                            if (view.activeSticker.getOldStrokeSize() != 0.0F) {
                                                float oldStrokeSize = view.activeSticker.getOldStrokeSize();
                                                float innerWidth = view.activeSticker.getWidth() - oldStrokeSize;
                                                float newStrokeSize = Math.max(innerWidth / alphaBitmap.getWidth(),
                                                        innerWidth * paddedHeight / paddedWidth / alphaBitmap.getHeight()) * strokePadding;
                                                strokedWidth = innerWidth + newStrokeSize;
                                                strokedHeight = paddedHeight * strokedWidth / paddedWidth;
                                                view.activeSticker.setOldStrokeSize(newStrokeSize);
                                            } else {
                                                float currentWidth = view.activeSticker.getWidth();
                                                float newStrokeSize = strokePadding * scale;
                                                strokedWidth = currentWidth + newStrokeSize;
                                                strokedHeight = view.strokeBaseWidth * paddedHeight / paddedWidth;
                                                view.activeSticker.setOldStrokeSize(newStrokeSize);
                                            }
                                            ((DrawableSticker) view.activeSticker).setStickerWidthAndHeight(strokedWidth, strokedHeight);
                                        }
                                    }
                                }
                                // A shadow must be rebuilt for the new size. Without one, a redraw
                                // is enough.
                                if (view.activeSticker.isShadowEnable()) {
                                    view.updateStickerShadow(view.activeSticker);
                                } else {
                                    view.invalidate();
                                }
                                Sticker sticker = view.activeSticker;
                                // A 3D rotation is re-applied after resizing so the tilt matches
                                // the new bounds.
                                if (sticker != null && (sticker.getXrotate() != 0.0F || view.activeSticker.getYrotate() != 0.0F)) {
                                    ((DrawableSticker) view.activeSticker).draw3DRotation();
                                }
                            }
                        } else if (selected instanceof TextSticker) {
                            StickerView view = editor.stickerView;
                            view.isDragging = false;
                            Sticker active = view.activeSticker;
                            // Text stickers get no stroke handling. Only their box is resized by
                            // the longer-side rule.
                            if (active != null && active instanceof TextSticker) {
                                float firstDrawWidth = active.getStickerFirstTimeDrawWidth();
                                float firstDrawHeight = view.activeSticker.getStickerFirstTimeDrawHeight();
                                float height;
                                if (firstDrawHeight == firstDrawWidth) {
                                    width = size;
                                    height = width;
                                } else if (firstDrawWidth > firstDrawHeight) {
                                    width = size;
                                    height = firstDrawHeight * width / firstDrawWidth;
                                } else if (firstDrawWidth < firstDrawHeight) {
                                    height = size;
                                    width = firstDrawWidth * height / firstDrawHeight;
                                } else {
                                    height = width;
                                }
                                int appMode = StickerDefaults.appMode;
                                ((TextSticker) view.activeSticker).setStickerWidthAndHeight(width, height);
                                if (view.activeSticker.isShadowEnable()) {
                                    view.updateStickerShadow(view.activeSticker);
                                } else {
                                    view.invalidate();
                                }
                            }
                        }
                    } else if (!editor.isUnlockTipShown) {
                        editor.showToolTip(editor.getString(com.rollerbannermaker.R.string.tool_tip_to_unlock_position));
                        editor.isUnlockTipShown = true;
                    }
                }
            } else if (!editor.isUnlockTipShown) {
                editor.showToolTip(editor.getString(com.rollerbannermaker.R.string.tool_tip_to_unlock_position));
                editor.isUnlockTipShown = true;
            }
        }
    }


    public final void showMultiPageDialog() {
        ArrayList items = this.jsonItemList;
        // Designs with no more than ApiEndpoints.cacheLevel pages, including an empty list, skip
        // the multi-page prompt. A null page list falls through to the purchase check.
        if (items != null && items.size() <= ApiEndpoints.cacheLevel) {
            showPremiumDialog();
        } else if (!AppSettings.getListInstance().isPurchasedAdFree()) {
            if (AppUtils.isContextAlive(activity)) {
                View dialogView = activity.getLayoutInflater().inflate(com.rollerbannermaker.R.layout.dialog_multi_page, null);
                CardView btnPurchase = (CardView) dialogView.findViewById(com.rollerbannermaker.R.id.btnPurchase);
                ImageView btnClose = (ImageView) dialogView.findViewById(com.rollerbannermaker.R.id.btnClose);
                Dialog dialog = new Dialog(activity);
                dialog.setContentView(dialogView);
                dialog.show();
                // The window exists only after show(), so the background is cleared afterwards.
                if (dialog.getWindow() != null) {
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                }
                dialog.setCanceledOnTouchOutside(false);
                btnClose.setOnClickListener(new DialogCloseListener(dialog, 1));
                btnPurchase.setOnClickListener(new ClickDispatcher(14, this, dialog));
            }
        } else {
            showPremiumDialog();
        }
    }


    /**
     * A selected image view takes priority. Otherwise menu 7 opens only for drawable stickers,
     * though the editor is marked changed either way.
     */
    public final void editSelectedSticker() {
        if (hasEditorFragment()) {
            StickerEditorFragment editor = (StickerEditorFragment) getEditorFragment();
            CustomImageView selectedImage = editor.selectedImageView;
            if (selectedImage != null) {
                editor.editImageView(selectedImage);
            } else {
                editor.isChanged = true;
                StickerView stickerView = editor.stickerView;
                if (stickerView != null) {
                    Sticker currentSticker = stickerView.getCurrentSticker();
                    if (currentSticker != null && currentSticker instanceof DrawableSticker) {
                        editor.openStickerMenu(7, currentSticker);
                    }
                }
            }
        }
    }


    public final void shareImage(String path, String msg) {
        if (AppUtils.isContextAlive(activity) && isAdded()) {
            dismissLoading();
            Intent intent = new Intent(activity, ShareImgActivity.class);
            intent.putExtra("re_edit_id", reEditId);
            intent.putExtra("img_path", path);
            intent.putExtra("pdf_file_path", pdfFilePath);
            intent.putExtra("error_msg_for_google_drive", msg);
            // Request code 111 identifies the return from the share screen in onActivityResult.
            startActivityForResult(intent, 111);
            // Analytics are sent only once a first page has been stored by saveTemplate.
            if (firstPage != null) {
                int multiplier;
                // The logged ratio doubles the page size when qualityDefaultId is 2. For example,
                // a 600x1800 page is logged as "1200*3600".
                if (qualityDefaultId == 2) {
                    multiplier = 2;
                } else {
                    multiplier = 1;
                }
                String ratio = String.valueOf((int) firstPage.getWidth() * multiplier) + "*" + String.valueOf((int) firstPage.getHeight() * multiplier);
                Log.i("cP", "addAnalyticEventOnTemplateClick: ");
                Bundle bundle = AnalyticsBundleFactory.createBundle();
                AnalyticsParams.ratio = ratio;
                // JPEG and PNG take their quality from dimensionDefaultId, and PDF from
                // defaultQuality. Any other format or quality value leaves the previous shared
                // analytics value in place.
                int format = exportFormat;
                if (format == 1) {
                    AnalyticsParams.format = "jpeg";
                    bundle.putString("extra_parameter_1", "jpeg");
                    int quality = dimensionDefaultId;
                    if (quality == 1) {
                        AnalyticsParams.quality = "normal";
                    } else if (quality == 2) {
                        AnalyticsParams.quality = "hd";
                    }
                } else if (format == 2) {
                    AnalyticsParams.format = "png";
                    bundle.putString("extra_parameter_1", "png");
                    int quality = dimensionDefaultId;
                    if (quality == 1) {
                        AnalyticsParams.quality = "normal";
                    } else if (quality == 2) {
                        AnalyticsParams.quality = "hd";
                    }
                } else if (format == 3) {
                    AnalyticsParams.format = "pdf";
                    bundle.putString("extra_parameter_1", "pdf");
                    int quality = defaultQuality;
                    if (quality == 1) {
                        AnalyticsParams.quality = "normal";
                    } else if (quality == 2) {
                        AnalyticsParams.quality = "hd";
                    }
                }
                bundle.putString("export_format", AnalyticsParams.format);
                bundle.putString("export_quality", AnalyticsParams.quality);
                bundle.putString("ratio", AnalyticsParams.ratio);
                AnalyticsManager.getInstance().logEvent(bundle, "menu_save");
            }
        }
    }


    /**
     * A pickerType of 1 opens the solid colour picker and 2 the gradient picker. Any other value
     * only closes the sub menus. Without the ad-free purchase, the premium screen opens instead.
     */
    public final void openStickerBorderColorPicker(int pickerType) {
        if (hasEditorFragment()) {
            StickerEditorFragment editor = (StickerEditorFragment) getEditorFragment();
            editor.closeSubMenus();
            if (pickerType != 1) {
                if (pickerType == 2) {
                    if (AppSettings.getListInstance().isPurchasedAdFree()) {
                        editor.openGradientColorPicker(13);
                    } else if (AppUtils.isContextAlive(editor.activity)) {
                        PremiumLauncher.launch("come_from", "s_color_pick", "extra_parameter_2", "sub_menu_sticker_border_color", editor);
                    }
                }
            } else if (AppSettings.getListInstance().isPurchasedAdFree()) {
                editor.closeSubMenus();
                editor.openColorPicker(13);
            } else if (AppUtils.isContextAlive(editor.activity)) {
                PremiumLauncher.launch("come_from", "s_color_pick", "extra_parameter_2", "sub_menu_sticker_border_color", editor);
            }
        }
    }


    /**
     * Pages are saved one at a time. Each call builds the next page, then that page's listener
     * calls back here. Once savePageIndex passes the last page, the whole design is stored and
     * sharing begins.
     */
    public final void saveTemplate(String thumbPath, String pdfPath, String savePath) {
        // Missing or empty thumbnail or PDF paths end the save and only close the loading view.
        if (pdfPath != null && !pdfPath.isEmpty() && thumbPath != null && !thumbPath.isEmpty()) {
            if (!pdfPath.isEmpty() && !thumbPath.isEmpty()) {
                CardPageAdapter adapter = this.pagerAdapter;
                if (adapter != null && adapter.pages.size() > 0) {
                    if (savePageIndex < this.pagerAdapter.pages.size()) {
                        // save the next page; its listener continues the chain
                        StickerEditorFragment page = (StickerEditorFragment) this.pagerAdapter.getPage(savePageIndex);
                        // The index is advanced before the page is built, so the re-entrant call
                        // moves on to the following page.
                        savePageIndex++;
                        // With no page adapter or save path, no callback is made and the chain
                        // stops at this page.
                        if (page.adapter != null && savePath != null && !savePath.isEmpty()) {
                            page.adapter.setSaveFilePath(savePath);
                            JsonListObj background = page.backgroundData;
                            if (background != null) {
                                page.buildCardData(background.getSampleImg());
                            } else {
                                page.buildCardData("");
                            }
                            EditorCallback2 listener = page.editorListener;
                            if (listener != null) {
                                ((EditorFragment) listener).saveTemplate(thumbPath, pdfPath, savePath);
                            }
                        }
                    } else {
                        ArrayList items = this.jsonObjList;
                        if (items != null && items.size() > 0) {
                            (designData = new CardDesign()).setJsonListObjArrayList(items);
                            designData.setReEdit_Id(reEditId);
                            designData.setExportType(exportType);
                            designData.setIsOffline(1);
                            designData.setShowLastEditDialog(false);
                            TimestampFormatter helper = dbHelper;
                            if (helper != null) {
                                int id = reEditId;
                                // An existing row for reEditId is updated in place. Otherwise a
                                // new row is inserted, and its returned id becomes reEditId, so
                                // later saves update that row.
                                if (id != -1) {
                                    if (ResultHelper.rowExists(id, helper, BusinessCardContentProvider.CONTENT_URI, "id")) {
                                        ReEditCardDao repository = getThumbnailLoader();
                                        String json = getGson().toJson(designData);
                                        repository.updateJsonData(reEditId, json);
                                    } else {
                                        // The insert result must be numeric text, or parseInt
                                        // throws.
                                        reEditId = Integer.parseInt(getThumbnailLoader().insertJson(getGson().toJson(designData)));
                                    }
                                } else {
                                    reEditId = Integer.parseInt(getThumbnailLoader().insertJson(getGson().toJson(designData)));
                                }
                            }
                            // hasLink is recomputed from the saved items. The first page is kept
                            // for the analytics in shareImage.
                            hasLink = hasLinkedItems();
                            if (items.get(0) != null) {
                                this.firstPage = (JsonListObj) items.get(0);
                            }
                            if (hasLink) {
                                JsonListObj page = this.firstPage;
                                if (page != null) {
                                    BottomPanelFragment.logMenuSave("pdf", page.getWidth(), this.firstPage.getHeight());
                                }
                            }
                            String json = getGson().toJson(designData);
                            // The counters are reset so the next save starts again from the first
                            // page.
                            currentIndex = 0;
                            savePageIndex = 0;
                            saveEnabled = true;
                            isPdf = true;
                            dismissLoading();
                            this.thumbPath = thumbPath;
                            pdfFilePath = pdfPath;
                            // driveFolderId receives the serialised design JSON here.
                            driveFolderId = json;
                            startSave(thumbPath);
                        }
                    }
                } else {
                    dismissLoading();
                }
            } else {
                dismissLoading();
            }
        } else {
            dismissLoading();
        }
    }


    public final void setStickerStrokeEnabled(boolean enabled) {
        if (hasEditorFragment()) {
            StickerEditorFragment editor = (StickerEditorFragment) getEditorFragment();
            // The stroke is changed only when the requested state differs from the sticker's
            // current one, and never while editing is locked.
            if (!editor.isEditingLocked() && editor.stickerView.getCurrentSticker() != null
                    && editor.stickerView.getCurrentSticker().isStickerStrokeEnable().booleanValue() != enabled) {
                StickerDefaults.strokeEnabled = enabled;
                editor.stickerView.setStickerStrokeEnable(enabled);
                Sticker currentSticker = editor.stickerView.getCurrentSticker();
                if (enabled) {
                    Object[] args = new Object[]{currentSticker.getStickerStrokeColor()};
                    // With %08x, an int colour prints as eight hex digits including alpha. For
                    // example, 0xFF000000 becomes "#ff000000".
                    StickerDefaults.strokeColor = String.format("#%08x", args);
                    StickerDefaults.strokeSize = currentSticker.getStickerStrokeSize();
                    StickerDefaults.strokeOpacity = currentSticker.getStickerStrokeOpacity();
                }
                editor.openStickerMenu(7, editor.stickerView.getCurrentSticker());
            }
        }
    }


    public final void hideBottomPanel() {
        // The tool selection is cleared even when the panel is already hidden or the fragment is
        // detached.
        PanelState.selectedTool = "";
        selectedIndex = -1;
        try {
            if (AppUtils.isContextAlive(activity) && isAdded()) {
                View panel = this.bottomPanel;
                if (panel != null && panel.getVisibility() == View.VISIBLE) {
                    // Orientation 1 is portrait, where the panel slides down. In landscape it
                    // slides to the right.
                    Animation animation = getResources().getConfiguration().orientation == 1
                            ? AnimationUtils.loadAnimation(activity, com.rollerbannermaker.R.anim.top_to_bottom_exit_anim)
                            : AnimationUtils.loadAnimation(activity, com.rollerbannermaker.R.anim.left_to_right_exit_anim);
                    View container = this.bottomPanel;
                    if (container != null) {
                        container.startAnimation(animation);
                        // The panel is set to GONE immediately. The exit animation started just
                        // before still plays on it.
                        this.bottomPanel.setVisibility(View.GONE);
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    public final void refreshCurrentSticker() {
        if (hasEditorFragment()) {
            StickerEditorFragment editor = (StickerEditorFragment) getEditorFragment();
            editor.isChanged = true;
            StickerView stickerView = editor.stickerView;
            if (stickerView != null) {
                Sticker currentSticker = stickerView.getCurrentSticker();
                if (currentSticker != null) {
                    // Only shape, text and drawable stickers are refreshed. Any other sticker type
                    // is left as it is, although the editor is still marked changed.
                    if (currentSticker instanceof ShapeSticker) {
                        editor.stickerView.setDrawControls(false);
                        editor.stickerView.refreshSticker();
                    } else if (currentSticker instanceof TextSticker) {
                        editor.stickerView.setDrawControls(false);
                        editor.stickerView.refreshSticker();
                    } else if (currentSticker instanceof DrawableSticker) {
                        editor.stickerView.setDrawControls(false);
                        editor.stickerView.refreshSticker();
                    }
                }
            }
        }
    }


    public final void hideHintLayout() {
        View hint = this.hintLayout;
        // The fade is skipped when the hint is already GONE. It runs for 400 ms, and
        // FadeOutListener handles the end.
        if (hint != null && hint.getVisibility() != View.GONE) {
            YoYo.with(Techniques.FadeOutDown).withListener(new FadeOutListener(this, 0)).duration(400L).playOn(this.hintLayout);
        }
    }


    public final void replaceFragment(Fragment baseFragment) {
        try {
            if (AppUtils.isContextAlive(getActivity()) && isAdded()) {
                try {
                    FragmentManager fragmentManager = getFragmentManager();
                    if (fragmentManager != null) {
                        // The whole back stack is popped first, so only the new fragment remains
                        // stacked after the replace.
                        while (fragmentManager.getBackStackEntryCount() > 0) {
                            fragmentManager.popBackStackImmediate();
                        }
                    }
                } catch (Throwable th) {
                    th.printStackTrace();
                }
                FragmentManager supportFragmentManager = getActivity().getSupportFragmentManager();
                if (supportFragmentManager != null) {
                    FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                    transaction.setCustomAnimations(R.anim.bottom_to_top_enter_anim, R.anim.bottom_to_top_exit_anim, 0, 0);
                    // The back stack name and the tag are both the class name, so a lookup by
                    // class name finds this fragment.
                    transaction.addToBackStack(baseFragment.getClass().getName());
                    transaction.replace(R.id.layoutTextFragment, baseFragment, baseFragment.getClass().getName());
                    // Allowing state loss keeps the commit from throwing after the activity has
                    // saved its state. The transaction may then be dropped on restore.
                    transaction.commitAllowingStateLoss();
                    showBottomMenu();
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }


    public final void applyTextAlign(int align) {
        if (hasEditorFragment()) {
            StickerEditorFragment stickerEditorFragment = (StickerEditorFragment) getEditorFragment();
            stickerEditorFragment.backgroundDirty = true;
            // The shared alignment is stored before the view check. The choice still applies to
            // later text when no sticker view exists yet.
            EditorConfig.textAlign = align;
            if (stickerEditorFragment.stickerView2 == null) {
                return;
            }
            stickerEditorFragment.refreshPanel();
            Sticker currentSticker = stickerEditorFragment.stickerView2.getCurrentSticker();
            // Only text stickers are realigned. They are resized afterwards because alignment can
            // change the text bounds.
            if (currentSticker != null && (currentSticker instanceof TextSticker)) {
                ((TextSticker) currentSticker).setTextAlign(align);
                ((TextSticker) currentSticker).resizeText();
                stickerEditorFragment.stickerView2.postInvalidate();
                stickerEditorFragment.applyEditAction(11, currentSticker);
            }
        }
    }


    public final void refreshMenu() {
        if (adapterDirty) {
            toggleWithDelay();
        }
    }


    public final void applyIcon(Object object) {
        if (!hasEditorFragment()) {
            return;
        }
        StickerEditorFragment stickerEditorFragment = (StickerEditorFragment) getEditorFragment();
        stickerEditorFragment.backgroundDirty = true;
        if (object instanceof IconItem) {
            IconItem iconItem = (IconItem) object;
            EditorConfig.iconName = iconItem.getOriginalIconName();
            // An icon id of -1 goes to cropping, using crop mode 5, and returns. The sticker is
            // not set from the name in this case.
            if (iconItem.getIconId() == -1) {
                stickerEditorFragment.captureResult = iconItem.getOriginalIconName();
                stickerEditorFragment.cropMode = 5;
                stickerEditorFragment.startCrop();
                return;
            }
        }
        // Non-IconItem objects reach here with the previously stored icon name.
        stickerEditorFragment.setStickerFromUrl(EditorConfig.iconName);
    }


    public final void onOptionSelected(int color, GradientConfig gradientConfig, String texture, int kind) {
        if (hasEditorFragment()) {
            ((StickerEditorFragment) getEditorFragment()).applyOption(color, gradientConfig, texture, kind);
        }
    }


    public final void hidePanel() {
        if (adapterDirty) {
            if (bottomBarLayout == null || adapter == null) return;
            bottomBarLayout.setVisibility(View.GONE);
            adapter.expanded = false;
            // The mode is static, so this collapse affects every TemplateAdapter, not only this
            // one.
            TemplateAdapter.mode = 1;
            adapter.notifyDataSetChanged();
        }
    }


    public final void addStickerLink2(int linkId, String value, String icon, String prefix, String placeholder, Boolean added, int toastType) {
        if (hasEditorFragment()) {
            StickerEditorFragment stickerEditorFragment = (StickerEditorFragment) getEditorFragment();
            stickerEditorFragment.backgroundDirty = true;

            // Only codes 1, 2 and 3 show a toast. Any other value adds or updates the link
            // silently. The toast fires even when there is no view, no link text or no mask
            // sticker.
            if (toastType == 1) {
                stickerEditorFragment.showCustomToast(stickerEditorFragment.scalableImage, stickerEditorFragment.getString(R.string.link_add_msg));
            } else if (toastType == 2) {
                stickerEditorFragment.showCustomToast(stickerEditorFragment.scalableImage, stickerEditorFragment.getString(R.string.link_update_msg));
            } else if (toastType == 3) {
                stickerEditorFragment.showCustomToast(stickerEditorFragment.scalableImage, stickerEditorFragment.getString(R.string.link_remove_msg));
            }

            StickerView stickerView = stickerEditorFragment.stickerView2;
            if (stickerView == null || value == null) {
                return;
            }
            Sticker currentSticker = stickerView.getCurrentSticker();
            // Only mask stickers carry links. Other sticker types are left unchanged.
            if (currentSticker != null && (currentSticker instanceof MaskSticker)) {
                // This is the on-screen size, where the base size is multiplied by current scale
                // over temp scale. For example, width 200, current 1.5 and temp 0.5 gives 600.
                float width = (((float) currentSticker.getWidth()) * currentSticker.getCurrentScale()) / currentSticker.getTempScale();
                float height = (((float) currentSticker.getHeight()) * currentSticker.getCurrentScale()) / currentSticker.getTempScale();

                double angle = currentSticker.getCurrentAngle();
                float[] mappedBoundPoints = currentSticker.getMappedBoundPoints();
                // The mapped bound points alternate x,y for four corners. So min is the smallest x
                // (even indices) and max is the largest y (odd indices) of the rotated box.
                float min = Math.min(Math.min(mappedBoundPoints[0], mappedBoundPoints[2]), Math.min(mappedBoundPoints[4], mappedBoundPoints[6]));
                float max = Math.max(Math.max(mappedBoundPoints[1], mappedBoundPoints[3]), Math.max(mappedBoundPoints[5], mappedBoundPoints[7]));
                currentSticker.getCurrentScale();
                currentSticker.getTempScale();
                // Angle is NaN-guarded because the link stores a number. NaN becomes 0.0, so an
                // undefined rotation is saved as unrotated.
                StickerLinkJson stickerLink = new StickerLinkJson(linkId, value, icon, prefix, placeholder, Float.valueOf(min), Float.valueOf(max), Float.valueOf(height), Float.valueOf(width), Double.valueOf(Double.isNaN(angle) ? 0.0d : angle));
                stickerLink.toString();
                currentSticker.setStickerLink(stickerLink);
                currentSticker.setISStickerLinkAdded(added);
                stickerEditorFragment.stickerView2.postInvalidate();
                stickerEditorFragment.applyEditAction(7, currentSticker);
            }
        }
    }


    public final void openColorPicker(int i) {
        if (!hasEditorFragment()) {
            return;
        }
        StickerEditorFragment stickerEditorFragment = (StickerEditorFragment) getEditorFragment();
        // Modes 1 and 2 open a picker only for ad-free purchases. Otherwise they only log an
        // event, and only while the activity is alive.
        if (i == 1) {
            if (AppSettings.getListInstance().isPurchasedAdFree()) {
                stickerEditorFragment.removeLoadingOverlay();
                stickerEditorFragment.showColorDialog(1);
            } else {
                if (!AppUtils.isContextAlive(stickerEditorFragment.activity)) {
                    return;
                }
                BundleUtils.logEvent("extra_parameter_2", "sub_menu_text_background_solid", "come_from", "s_color_pick", stickerEditorFragment);
            }
        } else if (i == 2) {
            if (AppSettings.getListInstance().isPurchasedAdFree()) {
                stickerEditorFragment.showColorPicker(1);
                return;
            }
            if (!AppUtils.isContextAlive(stickerEditorFragment.activity)) {
                return;
            }
            BundleUtils.logEvent("extra_parameter_2", "sub_menu_text_background_solid", "come_from", "c_color_pick", stickerEditorFragment);
        } else if (i == 3) {
            stickerEditorFragment.removeLoadingOverlay();
            EditorConfig.backgroundMode = 0;
            stickerEditorFragment.applyOption(0, null, "", 1);
        }
    }


    public final void setupRecyclerView() {
        // The list is reversed in place. Calling this twice restores the original order.
        Collections.reverse(items);
        items.size();
        recyclerView.setLayoutManager(new LinearLayoutManager(this.activity));
        TemplateAdapter templateAdapter = new TemplateAdapter();
        templateAdapter.expanded = false;
        templateAdapter.items = this.items;
        templateAdapter.activity = this.activity;
        adapter = templateAdapter;
        templateAdapter.clickListener = new LayerClickListener(this);
        templateAdapter.actionHandler = new ActionHandler(this, 5);
        recyclerView.setAdapter(templateAdapter);

        // The touch callback needs the adapter, so it must be built after the adapter is assigned.
        this.itemTouchHelper = new androidx.recyclerview.widget.ItemTouchHelper(new ItemTouchCallback(this.adapter, 0));
        this.itemTouchHelper.attachToRecyclerView(this.recyclerView);
        updateLayerButton();
    }

    // region host actions the panels and pages call

    /** The page border's solid colour as #aarrggbb, or "" when it uses a gradient or texture. */
    private static String borderColorHex() {
        Integer color = BackgroundBorderState.color;
        return color == null || color == 9999 ? "" : String.format("#%08x", color);
    }

    /** Adds the visible fragments of list, and of their child fragment managers, to out (parents first). */
    public static void collectVisibleFragments(java.util.List list, ArrayList out) {
        BottomPanelFragment.collectFragmentsRecursively(list, out);
    }

    private StickerEditorFragment currentPage() {
        return hasEditorFragment() ? (StickerEditorFragment) getEditorFragment() : null;
    }

    /** The page editor shown now (the panels' name for getEditorFragment). */
    public final Fragment getCurrentFragment() {
        return getEditorFragment();
    }

    public final Fragment getStickerEditor() {
        return getEditorFragment();
    }

    public final boolean hasStickerEditor() {
        return hasEditorFragment();
    }

    public final boolean isEditorReady() {
        return hasEditorFragment() && currentPage().canvasReady;
    }

    public final EditorFragment getEditorHost() {
        return this;
    }

    /** Opens the export sheet of the editor's bottom panel (it holds the format and size options). */
    public void showExportDialog() {
        if (!AppUtils.isContextAlive(getActivity()) || !isAdded()) {
            return;
        }
        Fragment panel = getActivity().getSupportFragmentManager().findFragmentByTag(BottomPanelFragment.class.getName());
        if (panel instanceof BottomPanelFragment) {
            ((BottomPanelFragment) panel).showExportDialog();
        }
    }

    /** Adds one page editor per page to the pager, each told its page, this screen and the design id. */
    public void addPagesToPager(ArrayList pages) {
        addPagesToPager(pages, true);
    }

    /** As above; notify false leaves telling the pager to the caller. */
    public void addPagesToPager(ArrayList pages, boolean notify) {
        if (pages == null || pagerAdapter == null) {
            return;
        }
        for (int i = 0; i < pages.size(); i++) {
            Object item = pages.get(i);
            if (!(item instanceof JsonListObj)) {
                continue;
            }
            Bundle args = new Bundle();
            args.putSerializable("json_obj", (JsonListObj) item);
            args.putInt("page_number", pagerAdapter.fragmentList.size());
            args.putInt("re_edit_id", reEditId);
            args.putInt("is_free_template", isFreeTemplate);
            StickerEditorFragment page = new StickerEditorFragment();
            page.setArguments(args);
            page.editorCallback = this;
            page.editorListener = this;
            page.pageIndex = pagerAdapter.fragmentList.size();
            pagerAdapter.fragmentList.add(page);
            pagerAdapter.titleList.add("");
        }
        if (notify) {
            pagerAdapter.notifyDataSetChanged();
        }
    }

    /** Puts the pager's pages in the order of the page dialog's pages: a kept page keeps its editor, a new one gets one, a removed one goes. */
    public void setPages(java.util.List<JsonListObj> pages) {
        if (pagerAdapter == null || cardDesign == null || cardDesign.getJsonListObjArrayList() == null) {
            return;
        }
        ArrayList<JsonListObj> old = new ArrayList<>(cardDesign.getJsonListObjArrayList());
        ArrayList<Fragment> editors = new ArrayList<>(pagerAdapter.fragmentList);
        pagerAdapter.fragmentList.clear();
        pagerAdapter.titleList.clear();
        for (JsonListObj page : pages) {
            int index = -1;
            for (int i = 0; i < old.size() && index < 0; i++) {
                index = old.get(i) == page ? i : -1;
            }
            if (index >= 0 && index < editors.size()) {
                ((StickerEditorFragment) editors.get(index)).pageIndex = pagerAdapter.fragmentList.size();
                pagerAdapter.fragmentList.add(editors.get(index));
                pagerAdapter.titleList.add("");
            } else {
                addPagesToPager(new ArrayList<>(java.util.Collections.singletonList(page)), false);
            }
        }
        cardDesign.getJsonListObjArrayList().clear();
        cardDesign.getJsonListObjArrayList().addAll(pages);
        jsonItemList.clear();
        jsonItemList.addAll(pages);
        int changed = 0;
        while (changed < Math.min(old.size(), pages.size()) && old.get(changed) == pages.get(changed)) {
            changed++;
        }
        if (pages.size() > old.size()) {
            pagerAdapter.notifyItemInserted(changed);
        } else if (pages.size() < old.size()) {
            pagerAdapter.notifyItemRemoved(changed);
        } else {
            pagerAdapter.notifyItemRangeChanged(changed, pages.size() - changed);
        }
        if (pageViewPager != null && pageViewPager.getCurrentItem() >= pages.size()) {
            pageViewPager.setCurrentItem(pages.size() - 1, false);
        }
        if (pageViewPager != null && !pages.isEmpty()) {
            // Every page stays built, so a PDF export draws each one.
            pageViewPager.setOffscreenPageLimit(pages.size());
        }
        if (pageIndicator != null) {
            // Its attacher counts the dots only on a whole change.
            pageIndicator.reattach();
        }
    }

    public void addStickerLink(int linkId, String value, String icon, String prefix, String placeholder, boolean added, int message) {
        addStickerLink2(linkId, value, icon, prefix, placeholder, added, message);
    }

    /** Background picture of the current page from a file (type 1 picture, 2 pattern). */
    public final void applyBackgroundImage(int type, String path) {
        StickerEditorFragment page = currentPage();
        if (page == null || path == null) {
            return;
        }
        if (type == 2) {
            page.applyPattern(0, path);
            return;
        }
        android.graphics.Bitmap bitmap = android.graphics.BitmapFactory.decodeFile(path);
        if (bitmap != null && page.backgroundImage != null) {
            page.originalBitmap = bitmap;
            page.backgroundImage.setImageBitmap(bitmap);
            page.backgroundImagePath = path;
            EditorState2.selectedImagePath = path;
            if (page.backgroundJson != null) {
                page.backgroundJson.setBackgroundImage(path);
                page.backgroundJson.setObGradientColor(null);
            }
            page.updateHistory(12, null);
        }
    }

    /** Blur (value 0-100) of the current page's background picture. */
    public final void applyBackgroundOption(int value, String path, boolean apply) {
        StickerEditorFragment page = currentPage();
        if (page == null || page.originalBitmap == null || !apply) {
            return;
        }
        EditorConfig.backgroundBlur = value;
        page.blurFilter.setBlurSize(value * 0.01f);
        page.filterRenderer.setFilter(page.blurFilter);
        page.filteredBitmap = page.filterRenderer.applyFilter(page.originalBitmap);
        page.showFilterResult(page.filteredBitmap);
        if (page.backgroundJson != null) {
            page.backgroundJson.setBackgroundBlur(value);
        }
    }

    /** Scale (type 1) or blur (other) of the current page's background. */
    public void forwardStickerOption(int type, int value, boolean apply) {
        applyBackgroundOption(value, null, apply);
    }

    public final void applyCustomColor(int color) {
        StickerEditorFragment page = currentPage();
        if (page != null) {
            page.applyCustomColor(color);
        }
    }

    /** Page background: colour (1), gradient (2) or pattern (3). */
    public final void applyGradient(int color, GradientConfig gradient, String path, int kind) {
        StickerEditorFragment page = currentPage();
        if (page != null) {
            page.applyBackgroundStyle(color, gradient, path, kind);
        }
    }

    public final void applyPattern(int color, GradientConfig gradient, String path, int kind) {
        applyGradient(color, gradient, path, kind);
    }

    public final void setGradient(GradientConfig gradient) {
        applyGradient(0, gradient, "", 2);
    }

    public final void setBackground(int kind, String path) {
        applyGradient(0, null, path, kind);
    }

    /** Text colour, gradient or texture of the current text. */
    public final void applyLayerChange(int color, GradientConfig gradient, String texture, int kind) {
        StickerEditorFragment page = currentPage();
        if (page != null) {
            page.applyTextColor(color, gradient, texture, kind);
        }
    }

    /** Background colour, gradient or texture of the current text. */
    public final void applyOption(int color, GradientConfig gradient, String texture, int kind) {
        StickerEditorFragment page = currentPage();
        if (page != null) {
            page.applyOption(color, gradient, texture, kind);
        }
    }

    /** Colour, gradient or pattern of the current sticker's mask. */
    public void forwardStickerItem(int color, GradientConfig gradient, String pattern, int kind) {
        StickerEditorFragment page = currentPage();
        if (page != null) {
            page.applyFrameStyle(color, gradient, pattern, kind);
        }
    }

    /** Puts the bullet symbol before each line of the current text ("" removes the bullets). */
    public void applySymbolBullet(String bullet) {
        StickerEditorFragment page = currentPage();
        if (page == null || page.stickerView2 == null) {
            return;
        }
        Sticker sticker = page.stickerView2.getCurrentSticker();
        if (sticker instanceof TextSticker) {
            ((TextSticker) sticker).setSymbolBullet(bullet);
            ((TextSticker) sticker).setBullet_();
            page.stickerView2.invalidate();
            page.updateHistory(11, sticker);
        }
    }

    public final void deleteSticker() {
        StickerEditorFragment page = currentPage();
        if (page != null && page.stickerView2 != null) {
            page.stickerView2.applyAction(5);
        }
    }

    /** Moves the current sticker one step (1 left, 2 right, 3 up, 4 down). */
    public final void shiftSticker(int direction) {
        StickerEditorFragment page = currentPage();
        if (page == null || page.stickerView2 == null) {
            return;
        }
        switch (direction) {
            case 1:
                page.stickerView2.moveCurrentStickerLeft();
                break;
            case 2:
                page.stickerView2.moveStickerRight();
                break;
            case 3:
                page.stickerView2.moveStickerUp();
                break;
            default:
                page.stickerView2.moveStickerDown();
                break;
        }
    }

    public void moveRight() {
        shiftSticker(2);
    }

    public void moveUp() {
        shiftSticker(3);
    }

    public final void setStrokeEnabled(boolean enabled) {
        StickerEditorFragment page = currentPage();
        if (page != null && page.stickerView2 != null) {
            page.stickerView2.setStickerStrokeEnable(enabled);
        }
    }

    /** Shadow of the current sticker moves in a direction (1 left, 2 right, 3 up, 4 down). */
    public final void startShadowMove(int direction) {
        StickerEditorFragment page = currentPage();
        if (page == null || page.stickerView2 == null || page.stickerView2.getCurrentSticker() == null) {
            return;
        }
        Sticker sticker = page.stickerView2.getCurrentSticker();
        float dx = direction == 1 ? -1f : direction == 2 ? 1f : 0f;
        float dy = direction == 3 ? -1f : direction == 4 ? 1f : 0f;
        sticker.setStickerShadowDx(sticker.getStickerShadowDx() + dx);
        sticker.setStickerShadowDy(sticker.getStickerShadowDy() + dy);
        page.stickerView2.updateStickerShadow(sticker);
    }

    public final void onShadowAngleCancel() {
        closeEditor();
    }

    public final void onSubEditorCancel() {
        closeEditor();
    }

    public final void onSubEditorClose() {
        closeEditor();
    }

    public final void finishPreview() {
        closeEditor();
    }

    /** Saturation (and other named adjustments) of the current sticker. */
    public final void hUPMthod(int value, String adjustment) {
        StickerEditorFragment page = currentPage();
        if (page == null || page.stickerView2 == null || page.stickerView2.getCurrentSticker() == null) {
            return;
        }
        Sticker sticker = page.stickerView2.getCurrentSticker();
        if ("Saturation".equals(adjustment)) {
            sticker.setStickerSaturationChange(value);
        } else if ("Brightness".equals(adjustment)) {
            sticker.setStickerBrightnessChange(value);
        } else if ("Contrast".equals(adjustment)) {
            sticker.setStickerContrastChange(value);
        }
        page.stickerView2.invalidate();
    }

    public final void onnStickerKeySettingsUpdated() {
        refreshSticker();
    }

    public final void refreshSticker() {
        StickerEditorFragment page = currentPage();
        if (page != null && page.stickerView2 != null) {
            page.stickerView2.refreshCurrentSticker();
        }
    }

    public void refreshStickerText() {
        refreshSticker();
    }

    public final void syncCurveProgress() {
        refreshSticker();
    }

    /** Keeps the selected tool mode (e.g. 2 shape crop). */
    public final void setSelectedMode(int mode) {
        StickerEditorFragment page = currentPage();
        if (page != null) {
            page.currentMode = mode;
        }
    }

    public final void openSubMenu(int menu) {
        StickerEditorFragment page = currentPage();
        if (page != null) {
            page.notifyEditorPanel(menu, new Bundle());
        }
    }

    public void setPagerSwipeEnabled(boolean enabled) {
        if (pageViewPager != null) {
            pageViewPager.setUserInputEnabled(enabled);
        }
    }

    public void setBorderVisible(boolean visible) {
        StickerEditorFragment page = currentPage();
        if (page != null && page.borderView != null) {
            page.borderView.showBorder = visible;
            page.borderView.invalidate();
        }
    }

    /** Canvas of the current page takes the new size (ratio from the resize dialog). */
    public final void updateCanvasSize(float width, float height, boolean allPages, CanvasRatio ratio) {
        StickerEditorFragment page = currentPage();
        if (page == null || page.pageContainer == null) {
            return;
        }
        page.viewWidth = width;
        page.viewHeight = height;
        if (page.backgroundData != null) {
            page.backgroundData.setWidth(width);
            page.backgroundData.setHeight(height);
            page.backgroundData.setResizeRatioItem(ratio);
        }
        android.view.ViewGroup.LayoutParams params = page.pageContainer.getLayoutParams();
        if (params != null) {
            params.width = Math.round(width);
            params.height = Math.round(height);
            page.pageContainer.setLayoutParams(params);
        }
    }

    public final void enableCopyFlag(boolean enabled) {
        if (btnCopy != null) {
            btnCopy.setEnabled(enabled);
            btnCopy.setAlpha(enabled ? 1.0f : 0.5f);
        }
    }

    public final void setEditMenuToolbarUI() {
        enableCopyFlag(false);
    }

    public final void hideOverlay() {
        // The tool panel (frameContainer) goes with the overlay, so the next back can leave.
        if (frameContainer != null) {
            frameContainer.setVisibility(View.GONE);
        }
        StickerEditorFragment page = currentPage();
        if (page != null) {
            page.removeLoadingOverlay();
        }
    }

    public final void hideHint() {
        hideHintLayout();
    }

    public final void finishLayerGuide() {
        hideHintLayout();
    }

    public final void hideProgress() {
        hideProgressBar();
    }

    public final void dismissLoading() {
        hideProgressBar();
    }

    public final void setLoading(boolean loading) {
        if (loading) {
            showProgressBarWithoutHide();
        } else {
            hideProgressBar();
        }
    }

    public final void updateSaveState(boolean saving) {
        isSaving = saving;
    }

    public final void updateSyncState(boolean syncing) {
        isSaving = syncing;
        if (!syncing) {
            hideProgressBar();
        }
    }

    public final void setDeletePending(boolean pending) {
        isSaving = pending;
    }

    /** True when the current page changed since it was opened. */
    public boolean isEditorModified() {
        StickerEditorFragment page = currentPage();
        return isModified || (page != null && (page.isChanged || page.isEdited));
    }

    public final boolean isAnalyticsEnabled() {
        return false;
    }

    public final void logExport(String format, float width, float height) {
        android.util.Log.i("EditorFragment", "export " + format + " " + width + "*" + height);
    }

    /** Dims the zoom buttons at the ends of the zoom range. */
    public void updateZoomButtonAlpha() {
        StickerEditorFragment page = currentPage();
        if (page == null || page.zoomLayout == null) {
            return;
        }
        float zoom = page.getZoomLevel();
        if (zoomInImage != null) {
            zoomInImage.setImageAlpha(zoom >= page.zoomLayout.getMaxZoom() ? 128 : 255);
        }
        if (zoomOutImage != null) {
            zoomOutImage.setImageAlpha(zoom <= page.zoomLayout.getMinZoom() ? 128 : 255);
        }
    }

    /** Adds each page of the PDF document being built (the request's own copy). */
    public final void processPdfDocument(android.graphics.pdf.PdfDocument document) {
        if (pagerAdapter == null || document == null) {
            return;
        }
        for (Fragment fragment : pagerAdapter.fragmentList) {
            if (fragment instanceof StickerEditorFragment) {
                ((StickerEditorFragment) fragment).addPdfPage(document);
            }
        }
    }

    /** Which path a page's PDF result takes: 2 the per-request path, any other value the plain one. */
    public int pdfRequestType = 1;

    /**
     * The effect panel's background effect: the background filter by name ("" clears it), or with
     * intensityOnly only a new intensity; same as onBackgroundFilterChange.
     */
    public final void applyEffect(int intensity, String filterName, boolean intensityOnly) {
        onBackgroundFilterChange(intensity, filterName, intensityOnly);
    }

    /** Shows the editor's short custom toast (view_custom_toast) near the bottom of the screen. */
    public void showToast(View view) {
        if (view == null || !AppUtils.isContextAlive(activity) || !isAdded()) {
            return;
        }
        View toastView = getLayoutInflater().inflate(R.layout.view_custom_toast, (android.view.ViewGroup) view.findViewById(R.id.custom_toast_layout));
        if (toastView != null) {
            android.widget.Toast toast = new android.widget.Toast(activity);
            toast.setDuration(android.widget.Toast.LENGTH_SHORT);
            toast.setGravity(android.view.Gravity.BOTTOM | android.view.Gravity.CENTER_HORIZONTAL, 0, 60);
            toast.setView(toastView);
            toast.show();
        }
    }

    public final void processPdfDocumentForRequest(android.graphics.pdf.PdfDocument document) {
        processPdfDocument(document);
    }

    /** Saves the design with its first page picture at image and goes on to sharing. */
    public final void saveDesign(String image) {
        startSave(image);
    }

    /** Stores the design and opens the share screen for the saved picture. */
    public void startSave(String thumbPath) {
        updateSaveState(true);
        shareImage(thumbPath, "");
        updateSaveState(false);
    }

    public void openShareSheet() {
        shareImage(exportFilePath, "");
    }

    /** Drive backup is not available to this user (no Pro): the design is only kept here. */
    public final void onSyncUnavailable() {
        updateSyncState(false);
        setLoading(false);
    }

    /**
     * The leaving backup: the stored pages replace the design's zip and the backup database on
     * Drive (the auto-save chain), which closes the editor at its end.
     */
    public final void syncCardToDrive(String path, boolean showProgress) {
        templateList.clear();
        templateList.addAll(pageJsonList);
        currentFileId = path;
        deleteTemplateZipFromDrive2(path, true);
    }

    /** Signs in to Google first; the sync goes on in onGoogleAuthSignIn. */
    public final void signInAndSync(String path, boolean showProgress) {
        syncCallSource = "signInAndSync";
        updateSyncState(false);
    }

    public void checkSyncAndProceed() {
        updateSaveState(false);
    }

    public final void refreshDriveState() {
        updateSyncState(false);
    }

    /** The old backup database on Drive is gone or was not found: uploads the new one. */
    public final void handleDatabaseFileResult(boolean isAutoSave) {
        uploadDatabaseFile(isAutoSave);
    }

    /** The design's old zip on Drive is gone: uploads the new one. */
    public final void handleTemplateZipResult(boolean isAutoSave) {
        uploadTemplateAssets(isAutoSave);
    }

    /** The end of the leaving backup (the auto-save chain), done or failed: closes the editor. */
    public final void deleteLocalTemplate() {
        finishEditing();
    }

    /** The design was never backed up, so there is no old zip to delete: uploads its zip. */
    public final void deleteTemplateFiles2(boolean isLocal) {
        uploadTemplateAssets(isLocal);
    }

    /** Asks whether to leave the editor without saving. */
    public void showExitConfirmation() {
        if (!AppUtils.isContextAlive(activity)) {
            return;
        }
        new androidx.appcompat.app.AlertDialog.Builder(activity)
                .setMessage(R.string.please_wait)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> activity.finish())
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /** Turns any throwable into an unchecked one so that it can be rethrown as it is. */
    public static RuntimeException rethrowUnchecked(Throwable throwable) {
        if (throwable instanceof RuntimeException) {
            return (RuntimeException) throwable;
        }
        if (throwable instanceof Error) {
            throw (Error) throwable;
        }
        return new RuntimeException(throwable);
    }

    // endregion
}
