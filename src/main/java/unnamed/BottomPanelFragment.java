/*
 * Runs the multi-page banner editor screen: a ViewPager2 of StickerEditorFragment pages, one per
 * BannerJson, built by CardPageAdapter. Tool, color, text, link and nudge commands go to whichever
 * page getEditorFragment returns, once hasEditorFragment confirms it is attached. onCreate reads
 * the launch arguments and the stored or passed design, onCreateView binds views and builds the
 * filter list, and onViewCreated attaches the adapter before loadDesignPages fills jsonItemList
 * and the pager, fetching a template from the server when only its id is given. Page edits arrive
 * through updatePageJson, which keeps the design in MultiPageCache and enqueues a unique
 * AutoSaveWorker run. Export runs from showExportDialog, which loads the saved format, quality and
 * dimension preferences that persistFormatSettings writes, through updateOptionTabs for styling,
 * to exportCurrentDesign, which writes an image or PDF, stores the design with saveDesignJson and
 * hands the file to startSave.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.core.database.providers.BusinessCardContentProvider;
import com.core.worker.AutoSaveWorker;
import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.karumi.dexter.Dexter;
import com.rollerbannermaker.R;
import com.ui.fragment.my_art.MyArtActivityPortrait;
import com.ui.fragment.sticker.sticker_options.StickerActivityPortrait;
import com.ui.view.BorderView;
import com.ui.view.CustomBorderImageView;
import com.ui.view.MyCardViewNew;
import com.ui.view.scalableimageview.ScalableImageView;
import com.ui.view.sticker.CustomImageView;
import com.ui.view.sticker.StickerView;
import com.ui.view.zoomview.ZoomLayout;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

/**
 * Editor screen fragment: moves and rotates stickers, shows the export options and saves templates.
 *
 * Bottom panel of the editor. It owns the page pager, with one StickerEditorFragment per BannerJson, and
 * sends tool taps to sub-screens or activities. It also builds the export dialog. Most editing
 * calls go to whichever page getEditorFragment() returns, and only when hasEditorFragment() is
 * true.
 *
 * Editor fragment that owns the card canvas, the bottom tool bar, the page pager and the
 * text-bullet row. It listens for clicks, touches, colours and editor events. onCreate reads the
 * launch arguments, and onCreateView binds the views and builds the filter list.
 */
public class BottomPanelFragment extends EditorFragment implements View.OnClickListener, ActivityResultHandler, ColorListener, ClickActionListener, View.OnTouchListener, EditorCallback,
        EditorListener {



    public RelativeLayout layRoot;

    public ImageView btnBack;

    public BorderPanel textBorderPanel;


    public RelativeLayout layToolbar;



    public TextView txtPageCount;


    public RelativeLayout layBottomBar;

    public ImageView btnLayers;

    public CropPanel cropPanel;

    public TextView txtCanvasSize;

    public ImageView btnZoomIn;

    public RelativeLayout layEditorContainer;

    public ImageView btnZoomOut;

    public OptionPanel textOptionPanel;

    public TextView txtSaveFormat;

    public ImageView btnZoomReset;

    public RelativeLayout layProgress;

    public ImageView btnMenu;

    public FilterPanel filterPanel;

    public LinearLayout layFormatOptions;

    public TextView txtQuality;

    public MaterialButton btnExport;

    public ImageView btnShare;

    public ColorPanel textColorPanel;

    public LinearLayout layQualityOptions;

    public TextView txtDimension;

    public Button btnSaveImage;

    public ImageView btnDownload;

    public GradientPanel textGradientPanel;

    public LinearLayout layDimensionOptions;

    public TextView txtFileSize;

    public Button btnSavePdf;

    public ImageView btnPreview;

    public LinearLayout laySaveOptions;

    public TextView txtUndo;

    public Button btnCancelSave;

    public ImageView btnHelp;

    public CardView cardFormatPng;

    public TextView txtRedo;


    public ImageView btnClose;


    public CardView cardFormatJpg;

    public TextView txtLayers;

    public TextView txtZoom;

    public ImageView btnSettings;

    public DelayedAction pendingSaveAction;

    public CardView cardFormatPdf;

    public TextView txtBackground;

    public EditorDialog editorDialog;


    public DelayedAction pendingPreviewAction;

    public Typeface typefaceRegular;

    public TextView txtText;

    public ImageView btnPaste;

    public Typeface typefaceBold;

    public TextView txtSticker;

    public ImageView btnDelete;

    public TextView txtImage;

    public ReEditCardDao templateDao;


    public TextView txtShape;


    public TextView txtFrame;

    public ImageView btnDeletePage;

    public TextView txtTemplate;

    public ImageView btnDuplicatePage;

    public TextView txtQrCode;

    public ImageView btnMoveUp;

    public ImageView btnMoveDown;

    public PageState pageState;

    public ImageView btnFlipHorizontal;

    public ImageView btnFlipVertical;

    public ImageView btnAlignLeft;

    public ImageView btnAlignCenter;


    public ImageView btnAlignRight;

    public ImageView btnBringFront;

    public DelayedAction pendingSyncAction;

    public ImageView btnSendBack;

    public ImageView btnGroup;

    public int selectedPageIndex;

    public String exportFileName;

    public ImageView btnUngroup;

    public ImageView btnGrid;

    public ImageView btnRuler;

    public ShapePanel shapePanel;

    public ImageView btnCrop;

    public OptionPanel stickerOptionPanel;

    public CardDesign currentDesign;


    public FramePanel framePanel;

    public CardDesign savedDesign;

    public View selectedView;


    public OptionPanel imageOptionPanel;


    public FrameLayout frameEditor;


    public ColorPanel stickerColorPanel;

    public ImageView btnRotateLeft;

    public RecyclerView listPages;



    public ImageView btnRotateRight;

    public LinearLayout layToolbarMenu;

    public OpacityPanel textOpacityPanel;


    public ImageView btnResize;

    public LinearLayout layBottomMenu;

    public ShadowPanel shadowPanel;

    public TextView txtPageIndicator;

    public float touchStartX;


    public LinearLayoutCompat layMenuText;

    public OptionPanel backgroundOptionPanel;


    public float touchStartY;

    public LinearLayoutCompat layMenuSticker;

    public SpacingPanel spacingPanel;


    public float touchLastX;

    public LinearLayoutCompat layMenuImage;


    public OptionPanel shapeOptionPanel;


    public float touchLastY;

    public LinearLayoutCompat layMenuBackground;

    public ShapePanel imageShapePanel;

    public RelativeLayout layPageIndicator;

    public LinearLayoutCompat layMenuShape;

    public ColorPanel backgroundColorPanel;

    public RelativeLayout layPageControls;

    public LinearLayoutCompat layMenuFrame;

    public OptionPanel frameOptionPanel;

    public RelativeLayout layFooter;

    public SaveTask saveTask;

    public LinearLayoutCompat layMenuTemplate;

    public AlignPanel textAlignPanel;

    public LinearLayoutCompat layMenuQrCode;

    public OpacityPanel stickerOpacityPanel;

    public ImageView btnImage;

    public LinearLayoutCompat layMenuLink;

    public OptionPanel qrOptionPanel;

    public ImageView btnBackground;

    public LinearLayoutCompat layMenuLayers;

    public AlignPanel stickerAlignPanel;

    public ShareHelper shareHelper;

    public ImageView btnShape;

    public LinearLayoutCompat layMenuResize;

    public OptionPanel linkOptionPanel;

    public ImageView btnFrame;

    public LinearLayoutCompat layMenuPages;

    public AlignPanel imageAlignPanel;

    public LinearLayoutCompat layMenuCopy;

    public DialogHelper exportDialogHelper;

    public FontPanel symbolFontPanel;

    public LinearLayoutCompat layMenuDelete;

    public CurvePanel curvePanel;

    public LinearLayoutCompat layMenuLock;

    public GradientPanel backgroundGradientPanel;

    public ImageView btnQrCode;

    public BorderPanel stickerBorderPanel;

    public TextView txtLink;

    public ImageView btnLink;

    public RotatePanel rotatePanel;

    public TextView txtFormatPng;

    public ImageView btnTemplate;

    public ImageView btnPro;

    public OptionPanel layerOptionPanel;

    public TextView txtFormatJpg;

    public ImageView btnClearSearch;

    public ImageView imgProBadge;

    public FlipPanel flipPanel;

    public TextView txtFormatPdf;

    public ImageView imgThumbnail;

    public LinearLayout layPageActions;


    public TextView txtSaveWithLink;


    /**
     * Chooses the branch of checkSyncAndProceed. Mode 1 looks up the stored template's sync state
     * before showing the sync or link dialog, and mode 2 shows a wait message and blanks the
     * title. Any other value makes that method do nothing.
     */
    public int currentMode = 1;






    public LayerJson layerJson = new LayerJson();


    public boolean isViewExpanded = false;

    public boolean isFirstTime = true;


    public ImageExporter imageExporter = null;




    public float currentAlpha = 0.0F;










    public PreviewDialog previewDialog = null;

    public final ArrayList pageThumbnails = new ArrayList<>();




    public Bitmap thumbnailBitmap = null;



    public String currentFilterName = "";

    public String purposeLabel = "";

    public AppFileHelper fileHelper = null;


    public String templateCategory = "";

    public String templateKey = "";




    /**
     * Cleared at the start of both branches of checkSyncAndProceed.
     */
    public final ArrayList pendingItems = new ArrayList<>();

    public Fragment currentFragment = null;



    public int tabSelectedIndex = 0;

    public boolean hasOverlay = false;

    public int selectedWidth = 0;

    public int selectedHeight = 0;

    public int indexOffset = 0;








    public int defaultDimension = 1;

    public int defaultFormat = 0;

    public String currentTabName = "";

    public boolean showDiscountDialog = false;

    public int retryCount = 0;

    public boolean isDragging = false;

    public boolean isScaling = false;

    public boolean isZoomed = false;

    public boolean isPanning = false;

    public int activePointerId = -1;

    public int touchMode = 0;

    public boolean isPageChanged = false;

    public boolean isSaveRequested = false;

    public boolean isExportInProgress = false;

    public int pendingPageIndex = -1;

    public boolean isDestroyed = false;

    /**
     * Serves as both the tag of each auto-save request and its unique work name. updatePageJson
     * enqueues with ExistingWorkPolicy.KEEP, so while a request under this name is unfinished, new
     * ones are dropped rather than queued behind it.
     */
    private static final String AUTO_SAVE_WORK_TAG = "auto_save_worker_request";

    /**
     * Points at the same TextView as txtOriginal once showExportDialog has run. updateOptionTabs
     * colours it together with dimensionOneLabel, which shows the 1x page size.
     */
    public TextView dimensionOneSubLabel;


    /**
     * Same view as txtHD after showExportDialog. It is styled together with dimensionTwoLabel,
     * which shows the 2x page size.
     */
    public TextView dimensionTwoSubLabel;





    /**
     * Set in showExportDialog to the dialog's original-size row. updateOptionTabs gives it the
     * selected background when dimensionDefaultId is 1.
     */
    public LinearLayout dimensionOneContainer;

    /**
     * Set in showExportDialog to the dialog's HD row, which is highlighted when dimensionDefaultId
     * is 2.
     */
    public LinearLayout dimensionTwoContainer;

    /**
     * updateOptionTabs shows it only for format 3 (PDF) and hides it for formats 1 and 2.
     */
    public LinearLayout qualityOptionsContainer;

    /**
     * The reverse of qualityOptionsContainer: shown for formats 1 and 2, hidden for format 3.
     */
    public LinearLayout dimensionOptionsContainer;



    public LinearLayoutCompat topToolbar;

    public ToolPanelAdapter toolPanelAdapter;

    public ToolPanelListener toolPanelListener;

    public ToolPanelController toolPanelController;


    public TemplateInfo pendingTemplate = null;

    public boolean editModeEnabled = false;





    /**
     * Shows the 1x page size, such as " (1080 X 1920)". showExportDialog fills it from the current
     * page's BannerJson.
     */
    public TextView dimensionOneLabel;

    /**
     * Shows the 2x page size, such as " (2160 X 3840)" for the same 1080 × 1920 page.
     */
    public TextView dimensionTwoLabel;

    /**
     * Alias of typePdf after showExportDialog. updateOptionTabs highlights it for format 3.
     */
    public TextView thirdFormatTab;

    /**
     * Alias of typeSmallSize, highlighted when the format is 3 and defaultQuality is 1.
     */
    public TextView firstQualityOption;

    /**
     * Alias of typeHighQuality, highlighted when the format is 3 and defaultQuality is 2.
     */
    public TextView secondQualityOption;


    /**
     * Alias of typeJpeg after showExportDialog, highlighted for format 1.
     */
    public TextView firstFormatTab;

    /**
     * Alias of typePng after showExportDialog, highlighted for format 2.
     */
    public TextView secondFormatTab;


    /**
     * After loadDesignPages this is the same CardDesign object as designData. updatePageJson
     * writes the edited page list into it and passes it to MultiPageCache. saveDesignJson then
     * matches it by identity to reuse the row id auto-save obtained.
     */
    public CardDesign multiPageData;





    public StickerHelper deleteDialogHelper;








    public TextView titleLabel;




    public ImageView menuButton;

    public ImageView undoButton;

    public ImageView redoButton;














    /**
     * Set by updateOptionTabs: true when the saved "selected_format" preference (default 2) equals
     * exportFormat. Together with qualityMatches and dimensionMatches, it decides whether the
     * set-as-default switch is turned on.
     */
    public boolean formatMatches = false;

    /**
     * Compared only for formats 1 and 3. Format 2 ignores it and leaves its last value in place.
     */
    public boolean qualityMatches = false;

    /**
     * Compared only for formats 1 and 2, since the PDF tab offers no dimension choice.
     */
    public boolean dimensionMatches = false;



    public int currentPosition = -1;



    /**
     * One-shot override read by setPagerSwipeEnabled. The next call turns swiping off whatever it
     * was asked and clears this flag, so the call after that follows its argument again.
     */
    public boolean forceSwipeDisabled = false;






    public PendingTask pendingTask = null;



    /**
     * openToolScreen passes this to the text settings panel as its firstRun and to the pictogram
     * panel as needsRefresh when it creates them.
     */
    public boolean firstRun = true;



    public ToolMenuAdapter toolMenuAdapter;

    public OptionMenuAdapter optionMenuAdapter;

    public SubMenuAdapter subMenuAdapter;

    public MenuItemAdapter menuItemAdapter;

    public MenuItemAdapter secondaryMenuAdapter;

    public EditorHelper editorHelper;


    public ImageView toolIcon, bulletImage, numberingImage;




    /**
     * Format and PDF-quality tabs of the export dialog. They are bound again on each
     * showExportDialog call, so they always refer to the newest dialog's views.
     */
    public TextView typeJpeg, typePng, typePdf, typeSmallSize, typeHighQuality;

    public TextView txtOriginal, txtHD;

    /**
     * Dimension and PDF-quality rows of the export dialog. typeDimOriginal and typeDimHD also
     * become dimensionOneContainer and dimensionTwoContainer.
     */
    public LinearLayout typeDimOriginal, typeDimHD, pdfQualityType, dimensionType;

    /**
     * Pro tags in the export dialog. showExportDialog makes their background transparent and hides
     * them.
     */
    public CardView proTagCard, qualityProTagCard;

    public TextView setAsDefaultText;

    /**
     * When true, showExportDialog ignores the saved format and preselects PDF (3) at quality 2.
     * The set-as-default switch is turned on only if those are already the saved values.
     */
    public boolean forcePdfExport = false;








    public RelativeLayout layBackground;

    public ImageView btnBulletNone;

    public ToolCallback toolCallback;

    public ImageView btnHowToUse;

    public RelativeLayout layBackgroundCustom;

    public ImageView btnBullet1;

    public LayerState layerState;

    public ImageView btnSetting;

    public RelativeLayout layerGuide;


    public ToolPanel effectDetailFragment;

    public ImageView btnEditorSettings;


    public ImageView btnBullet3;

    public ImageSaveHelper imageSaveHelper;

    public ImageView txtBulletsProLable;

    public RelativeLayout layPremiumClickView;

    public ImageView btnBullet4;

    public ToolOptionPanel toolOptionPanel;

    public TextView btnSave;

    public MaterialButton premiumView;


    public ColorPanel effectColorFragment;

    public TextView txtPages;

    public Button btnSkip;


    public PanelHost fontStickerEditText;

    public TextView txtAddText;

    public Button btnNext;


    public TextView txtAddLink;

    public Button btnDone;


    public TextView txtAddImg;



    public TextView txtGraphics;




    public TextView txtAIRemover;

    public ImageView btnBullet13;

    public TextView txtDraw;

    public ImageView btnBullet14;

    public TextView txtTextArt;

    public TimestampFormatter resolverHolder;


    public TextView txtPictogram;


    public TextView txtMyArt;


    public TextView txtAutoResize;




    public ImageView imgSample;


    public ImageView btnCloseLayer;


    public ImageView bgImgView;


    public ImageSaveHelper adaptiveThresholdFilter;

    public ScalableImageView bgImageView;

    public PageAdapter adapterProvider;

    public ImageSaveHelper addHistoryCallback;

    public FrameLayout layoutTextFragment;

    public ColorPanel backgroundDetailFragment;


    public SyncAdapter syncAdapter;

    public ImageView btnBulletClose;

    public LinearLayout layLayers;

    public CacheDao binding;


    public ImageView imgBackgroundBorder;

    public LinearLayout btnBackgroundImageLayer;

    public TextView txtNoOfPages;

    public CustomBorderImageView customBorderImageView;


    public ImageSaveHelper canvasBgCallback;


    public StickerHolder4 canvasResizeFragment;


    public ActivityRateListener activityRateListener;

    public ImageSaveHelper addHistoryListener;





    public ColorPanel boxBlurPanel;


    public LinearLayoutCompat btnGraphics;

    public ImageSaveHelper borderCallback;

    public RelativeLayout layMain;

    public CanvasRatio selectedCanvas;


    public StickerHelper borderListener;


    public CacheDao autoResizeStickerFragment;


    public ImageSaveHelper autoResizeDialog;



    public StickerHelper charPickUpListener;


    public ImageSaveHelper charPickUpCallback;


    public StickerHelper colorListener;


    public SyncAdapter whatsNewFragment;

    public LinearLayoutCompat btnAiRemover;

    public FontManager2 customFilterListener;

    public LinearLayoutCompat btnCanvasResize;

    public PanelHost dataFetchCallback;

    public ImageView btnProLabelPictogram;

    public ToolCallback deleteCallback;

    public ImageView btnProLabelAIRemover;

    public ItemTouchListener drawingCallback;

    public ImageView btnMaskUndo;

    public ImageView btnProLabelResize;

    public ImageSaveHelper drawingPaintCallback;

    public ImageView btnMaskRedo;

    public ImageView btnProLabelLink;


    public ImageView btnProLabelDrawing;

    public LinearLayout layTextBullet;

    public EffectPanel effectPanel;

    public boolean isEditingStarted = false;


    public String pendingJson = "";

    public String currentFilePath = "";


    /**
     * Filter choices built in onCreateView: a "None" entry followed by every filter of every
     * category in the template JSON. Its size is copied into filterCount.
     */
    public final ArrayList filterEntries = new ArrayList<>();


    /**
     * Reset to 1 whenever onCreateView rebuilds filterEntries.
     */
    public int currentFilterPage = 1;

    /**
     * Decoded from img_filter_normal in onCreateView. It stays null when the filter list is not
     * built because the activity, templateRef or gson was unavailable.
     */
    public Bitmap normalFilterBitmap = null;

    /**
     * Path of zipFileName plus ".zip" under the preview helper's base folder. onCreate sets it and
     * copies the same text into lastSavedPath.
     */
    public String zipFilePath = "";

    /**
     * "Zip_file_" followed by the time in milliseconds when onCreate ran, so each editor session
     * gets its own name.
     */
    public String zipFileName = "";

    /**
     * The count read from the "editor_screen_open_count" preference before this session. onCreate
     * stores this value plus one, so the preference already counts the current opening.
     */
    public int editorScreenOpenCount = 0;


    public boolean isSelectedCreateYourOwn = false;

    /**
     * Read once in onCreate. The color and save paths query AppSettings again rather than using
     * this copy.
     */
    public boolean isPurchasedAdFree = false;


    static {
        // The StaticLoader constructor runs once, when this class is first loaded and before any
        // instance exists.
        new StaticLoader();
    }


    /**
     * Logs the menu_save_with_link analytics event with the option and the size as text. Floats
     * print with a decimal part, so a width of 1080 and a height of 1920 give "1080.0 x 1920.0".
     */
    public static void logMenuSave(String option, float width, float height) {
        Bundle bundle = Analytics.createBundle("option", option);
        bundle.putString("size", width + " x " + height);
        AnalyticsManager.getInstance().logEvent(bundle, "menu_save_with_link");
    }


    // Collects every visible fragment, descending into child fragment managers.
    public static void collectFragmentsRecursively(List fragments, ArrayList visibleFragments) {
        // The walk is depth first: each visible fragment is added before any of its visible
        // children. A fragment that is not visible is skipped together with its whole child tree.
        // A Throwable stops the walk but keeps what was already collected.
        try {
            if (fragments == null || fragments.isEmpty()) {
                return;
            }
            for (int i = 0; i < fragments.size(); i++) {
                Fragment fragment = (Fragment) fragments.get(i);
                if (fragment != null && fragment.isVisible()) {
                    visibleFragments.add(fragment);
                    FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                    if (childFragmentManager != null) {
                        collectFragmentsRecursively(childFragmentManager.getFragments(), visibleFragments);
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    /**
     * Writes the export choices to the shared preferences that showExportDialog reads back. With
     * the switch off, it stores format 2, quality 1 and dimension 1, the same fallbacks the
     * readers use. With it on, it stores exportFormat, stores a quality only for format 1
     * (qualityDefaultId) or 3 (defaultQuality), and always stores dimensionDefaultId. For example,
     * PDF at quality 2 stores format 3 and quality 2. A null switch saves nothing.
     */
    public static void persistFormatSettings(BottomPanelFragment bottomPanelFragment) {
        CompoundButton autoSaveSwitch = bottomPanelFragment.autoSaveSwitch;
        if (autoSaveSwitch == null) {
            return;
        }
        if (!autoSaveSwitch.isChecked()) {
            AppSettings formatPrefs = AppSettings.getInstance();
            ((SharedPreferences.Editor) formatPrefs.editor).putInt("selected_format", 2);
            ((SharedPreferences.Editor) formatPrefs.editor).commit();
            AppSettings qualityPrefs = AppSettings.getInstance();
            ((SharedPreferences.Editor) qualityPrefs.editor).putInt("selected_quality", 1);
            ((SharedPreferences.Editor) qualityPrefs.editor).commit();
            AppSettings dimensionPrefs = AppSettings.getInstance();
            ((SharedPreferences.Editor) dimensionPrefs.editor).putInt("selected_dimension", 1);
            ((SharedPreferences.Editor) dimensionPrefs.editor).commit();
            return;
        }
        // Each value is committed synchronously. Format 2 writes no quality, so whatever quality
        // was saved before is kept.
        AppSettings formatPrefs = AppSettings.getInstance();
        ((SharedPreferences.Editor) formatPrefs.editor).putInt("selected_format", bottomPanelFragment.exportFormat);
        ((SharedPreferences.Editor) formatPrefs.editor).commit();
        if (bottomPanelFragment.exportFormat == 1) {
            AppSettings qualityPrefs = AppSettings.getInstance();
            ((SharedPreferences.Editor) qualityPrefs.editor).putInt("selected_quality", bottomPanelFragment.qualityDefaultId);
            ((SharedPreferences.Editor) qualityPrefs.editor).commit();
        } else if (bottomPanelFragment.exportFormat == 3) {
            AppSettings qualityPrefs = AppSettings.getInstance();
            ((SharedPreferences.Editor) qualityPrefs.editor).putInt("selected_quality", bottomPanelFragment.defaultQuality);
            ((SharedPreferences.Editor) qualityPrefs.editor).commit();
        }
        AppSettings dimensionPrefs = AppSettings.getInstance();
        ((SharedPreferences.Editor) dimensionPrefs.editor).putInt("selected_dimension", bottomPanelFragment.dimensionDefaultId);
        ((SharedPreferences.Editor) dimensionPrefs.editor).commit();
    }


    /**
     * Makes page pageNo current and updates the arrows, the indicator, undo/redo and copy state to
     * match.
     */
    public static void selectPage(BottomPanelFragment bottomPanelFragment, int pageNo) {
        // currentFragment is set first, because getEditorFragment falls back to it when the
        // adapter has no page at the pager's current item.
        bottomPanelFragment.currentFragment = bottomPanelFragment.getFragmentAt(pageNo);
        bottomPanelFragment.currentPage = pageNo;
        if (bottomPanelFragment.btnPageNext != null && bottomPanelFragment.btnPagePrevious != null && bottomPanelFragment.pagerAdapter != null) {
            if (bottomPanelFragment.layPageIndicator != null) {
                // One page hides the indicator row; two or more pages show it.
                if (bottomPanelFragment.pagerAdapter.pages.size() == 1) {
                    bottomPanelFragment.layPageIndicator.setVisibility(View.GONE);
                } else {
                    bottomPanelFragment.layPageIndicator.setVisibility(View.VISIBLE);
                }
            }
            // A single page hides both arrows. On the first page, previous is disabled and dimmed
            // to alpha 115 of 255, and its visibility is left as it was. On the last page, next is
            // disabled and dimmed. Between them, both are enabled at full alpha. For example, with
            // 3 pages, pageNo 2 takes the last-page branch.
            if (bottomPanelFragment.pagerAdapter.pages.size() == 1) {
                bottomPanelFragment.btnPageNext.setVisibility(View.GONE);
                bottomPanelFragment.btnPagePrevious.setVisibility(View.GONE);
            } else {
                int currentPage = bottomPanelFragment.currentPage;
                if (currentPage == 0) {
                    bottomPanelFragment.btnPagePrevious.setEnabled(false);
                    bottomPanelFragment.btnPageNext.setEnabled(true);
                    bottomPanelFragment.btnPagePrevious.setImageAlpha(115);
                    bottomPanelFragment.btnPageNext.setImageAlpha(255);
                    bottomPanelFragment.btnPageNext.setVisibility(View.VISIBLE);
                } else if (currentPage == bottomPanelFragment.pagerAdapter.pages.size() - 1) {
                    bottomPanelFragment.btnPagePrevious.setVisibility(View.VISIBLE);
                    bottomPanelFragment.btnPagePrevious.setEnabled(true);
                    bottomPanelFragment.btnPageNext.setEnabled(false);
                    bottomPanelFragment.btnPagePrevious.setImageAlpha(255);
                    bottomPanelFragment.btnPageNext.setImageAlpha(115);
                } else {
                    bottomPanelFragment.btnPagePrevious.setEnabled(true);
                    bottomPanelFragment.btnPageNext.setEnabled(true);
                    bottomPanelFragment.btnPageNext.setVisibility(View.VISIBLE);
                    bottomPanelFragment.btnPagePrevious.setVisibility(View.VISIBLE);
                    bottomPanelFragment.btnPageNext.setImageAlpha(255);
                    bottomPanelFragment.btnPagePrevious.setImageAlpha(255);
                }
            }
        }
        // Undo and redo state comes from each page's own history, so the buttons are refreshed for
        // the page now selected.
        Fragment fragment = bottomPanelFragment.currentFragment;
        if (fragment != null && (fragment instanceof StickerEditorFragment)) {
            ((StickerEditorFragment) fragment).updateUndoRedoButtons();
        }
        // The page's layout, a posted refresh and resetAll run in that order, then the zoom
        // buttons follow the page's zoom level. This block works on the pager's current item, not
        // on pageNo.
        if (bottomPanelFragment.hasEditorFragment()) {
            ((StickerEditorFragment) bottomPanelFragment.getEditorFragment()).updateLayoutVisibility();
            ((StickerEditorFragment) bottomPanelFragment.getEditorFragment()).postRefresh();
            ((StickerEditorFragment) bottomPanelFragment.getEditorFragment()).resetAll();
            bottomPanelFragment.updateZoomButtonAlpha();
        }
        // Copy is turned off on every page change.
        bottomPanelFragment.setCopyEnabled(false);
    }


    /**
     * reEditId is the design's stored row, or -1 when there is none. An existing row has its JSON
     * replaced in place. An id whose row no longer exists, or -1, leads to an insert whose
     * returned id becomes reEditId, so the next call updates that row. insertJson's result goes
     * through Integer.parseInt, so it must be numeric text. Nothing is saved when the request or
     * dbHelper is null.
     */
    public static void saveDesignJson(BottomPanelFragment bottomPanelFragment, CardDesign cardSaveRequest) {
        // A design that auto-save holds is saved into the row auto-save gave it, and the waiting
        // auto-save has nothing left to do.
        if (cardSaveRequest != null && cardSaveRequest == MultiPageCache.getInstance().getMultiPageJsonList()) {
            bottomPanelFragment.reEditId = MultiPageCache.getInstance().getReEditId();
            MultiPageCache.getInstance().setMultiPageJsonList(null);
        }
        if (cardSaveRequest != null && bottomPanelFragment.dbHelper != null) {
            if (bottomPanelFragment.reEditId != -1) {
                // Checks that row reEditId still exists in the provider table's id column; a
                // missing row falls through to an insert.
                if (ResultHelper.rowExists(bottomPanelFragment.reEditId, bottomPanelFragment.dbHelper, BusinessCardContentProvider.f, "id")) {
                    ReEditCardDao templateDao = bottomPanelFragment.getThumbnailLoader();
                    String json = bottomPanelFragment.getGson().toJson(cardSaveRequest);
                    templateDao.updateJsonData(bottomPanelFragment.reEditId, json);
                    return;
                }
                bottomPanelFragment.reEditId = Integer.parseInt(bottomPanelFragment.getThumbnailLoader().insertJson(bottomPanelFragment.getGson().toJson(cardSaveRequest)));
                return;
            }
            bottomPanelFragment.reEditId = Integer.parseInt(bottomPanelFragment.getThumbnailLoader().insertJson(bottomPanelFragment.getGson().toJson(cardSaveRequest)));
        }
    }


    /**
     * Attaches, updates or removes a link on the page's current text sticker and shows the
     * matching toast. The page is marked backgroundDirty first, whatever sticker is chosen. The
     * link records the sticker's on-screen box: left edge, bottom edge, scaled height and width,
     * and rotation.
     */
    @Override
    public final void addStickerLink(int linkId, String value, String icon, String prefix, String placeholder, boolean added, int message) {
        if (hasEditorFragment()) {
            StickerEditorFragment editorFragment = (StickerEditorFragment) getEditorFragment();
            editorFragment.backgroundDirty = true;
            ScalableImageView scalableImageView = editorFragment.scalableImage;
            if (scalableImageView != null) {
                // message picks the toast: 1 added, 2 updated, 3 removed. Any other value shows no
                // toast, but the link is still applied.
                if (message == 1) {
                    editorFragment.showCustomToast(scalableImageView, editorFragment.getString(R.string.link_add_msg));
                } else if (message == 2) {
                    editorFragment.showCustomToast(scalableImageView, editorFragment.getString(R.string.link_update_msg));
                } else if (message == 3) {
                    editorFragment.showCustomToast(scalableImageView, editorFragment.getString(R.string.link_remove_msg));
                }
            }
            StickerView stickerView = editorFragment.stickerView2;
            // The link is only attached to a current TextSticker when value is non-null. Other
            // sticker types are left untouched, though backgroundDirty has already been set.
            if (stickerView != null && value != null) {
                Sticker sticker = stickerView.getCurrentSticker();
                if (sticker != null && (sticker instanceof TextSticker)) {
                    TextSticker textSticker = (TextSticker) sticker;
                    // Scaled size is raw size × current scale ÷ temp scale. For example, a width
                    // of 200 at currentScale 1.5 and tempScale 1.0 gives 300.
                    float width = (textSticker.getWidth() * sticker.getCurrentScale()) / sticker.getTempScale();
                    float height = (textSticker.getHeight() * sticker.getCurrentScale()) / sticker.getTempScale();
                    double currentAngle = textSticker.getCurrentAngle();
                    float[] mappedBoundPoints = sticker.getMappedBoundPoints();
                    // getMappedBoundPoints holds four corners as x,y pairs, so even indices are x
                    // and odd indices are y. minX is the leftmost corner and maxY the lowest on
                    // screen. A rotated sticker therefore uses its outermost corners.
                    float minX = Math.min(Math.min(mappedBoundPoints[0], mappedBoundPoints[2]), Math.min(mappedBoundPoints[4], mappedBoundPoints[6]));
                    float maxY = Math.max(Math.max(mappedBoundPoints[1], mappedBoundPoints[3]), Math.max(mappedBoundPoints[5], mappedBoundPoints[7]));
                    // A NaN angle is stored as 0, so the link JSON holds a number.
                    textSticker.setStickerLink(new StickerLinkJson(linkId, value, icon, prefix, placeholder, minX, maxY, height, width, Double.isNaN(currentAngle) ? 0.0d : currentAngle));
                    textSticker.setISStickerLinkAdded(added);
                    // In update mode (2) the underline comes from EditorState2.underlineDefault
                    // instead of the added argument.
                    if (message == 2) {
                        textSticker.setUnderline(EditorState2.underlineDefault);
                    } else {
                        textSticker.setUnderline(added);
                    }
                    // After the redraw, edit action 11 is recorded for the sticker, as the other
                    // text-style changes in this class also do.
                    editorFragment.stickerView2.postInvalidate();
                    editorFragment.applyEditAction(11, sticker);
                }
            }
        }
    }


    /**
     * Sets or clears a symbol bullet on the page's current text sticker and records edit 11. It
     * then pushes the new text state to an open text settings panel and refreshes the sticker
     * list. Nothing happens unless the current sticker is a TextSticker.
     */
    public final void applySymbolBullet(String symbol) {
        if (hasEditorFragment()) {
            StickerEditorFragment editorFragment = (StickerEditorFragment) getEditorFragment();
            StickerView stickerView = editorFragment.stickerView2;
            if (stickerView != null) {
                Sticker sticker = stickerView.getCurrentSticker();
                if ((sticker instanceof TextSticker) && sticker != null) {
                    TextSticker textSticker = (TextSticker) sticker;
                    textSticker.setSymbolBullet(symbol);
                    // symbol must be non-null, since isEmpty is called on it. A non-empty symbol
                    // forces text alignment 1 and rebuilds the bullet text.
                    if (!symbol.isEmpty()) {
                        textSticker.setTextAlign(1);
                        textSticker.setBullet_();
                        textSticker.resizeText();
                        editorFragment.stickerView2.postInvalidate();
                    } else if (textSticker.getOriginalText() != null) {
                        textSticker.setText(textSticker.getOriginalText());
                        int currentType = textSticker.getCurrentType();
                        int textType = EditorState2.textType;
                        // For type 1 stickers the curve is set again from the sticker's own value
                        // after the text is replaced, so the curved layout is rebuilt for the new
                        // text.
                        if (currentType == 1) {
                            textSticker.setTextCurve(textSticker.getTextCurve());
                        }
                        textSticker.resizeText();
                        editorFragment.stickerView2.postInvalidate();
                    }
                    editorFragment.applyEditAction(11, sticker);
                    if (sticker != null) {
                        // The bundle gets the text data only while the activity is alive;
                        // otherwise an empty bundle is still passed to the panel.
                        TextStickerData textData = editorFragment.stickerView2.toTextStickerData(textSticker);
                        Bundle bundle = new Bundle();
                        if (ActivityUtils.isContextAlive(editorFragment.activity)) {
                            bundle.putSerializable("text_sticker", textData);
                        }
                        FragmentManager supportFragmentManager = editorFragment.getActivity().getSupportFragmentManager();
                        if (supportFragmentManager != null) {
                            // The text settings panel is looked up with its class name as the tag.
                            // If it is not open, nothing is updated.
                            SettingsHolder settingsHolder = (SettingsHolder) supportFragmentManager.findFragmentByTag(SettingsHolder.class.getName());
                            if (settingsHolder != null) {
                                settingsHolder.updateArguments(bundle);
                            }
                        }
                    }
                    editorFragment.refreshStickerList();
                }
            }
        }
    }


    /**
     * Mode 1 asks whether the stored design at reEditId can be synced. The sync dialog appears
     * only when it can and the "is_showing_sync_dialog" preference (default true) is on; otherwise
     * the link dialog opens. Mode 2 shows a wait message if the fragment is attached and clears
     * the title.
     */
    public final void checkSyncAndProceed() {
        DriveDataInformation syncTemplateInfo;
        if (this.currentMode == 1) {
            if (this.pendingItems != null) {
                this.pendingItems.clear();
            }
            syncTemplateInfo = getThumbnailLoader().getSyncTemplateInfo(this.reEditId);
            if (ActivityUtils.canSyncItem(this.activity, syncTemplateInfo, this.reEditId) && ((SharedPreferences) AppSettings.getInstance().preferences).getBoolean("is_showing_sync_dialog", true)) {
                showSyncDialog(1);
                return;
            } else {
                showLinkDialog();
                return;
            }
        }
        if (this.currentMode == 2) {
            if (this.pendingItems != null) {
                this.pendingItems.clear();
            }
            if (ActivityUtils.isContextAlive(this.activity) && isAdded()) {
                showProgress(getString(R.string.please_wait));
            }
            setDefaultTitle("");
        }
    }


    /**
     * Passes color, opacity and the flag unchanged to the current page. Without an attached page
     * editor, the call is dropped.
     */
    public final void forwardStickerOption(int color, int opacity, boolean enabled) {
        if (hasEditorFragment()) {
            ((StickerEditorFragment) getEditorFragment()).applyStickerStyle(color, opacity, enabled);
        }
    }


    /**
     * Passes the color, gradient, texture and kind to the current page's applyTextStyle, or drops
     * them when no page editor is attached.
     */
    public final void forwardStickerItem(int color, GradientColor gradientColor, String texture, int kind) {
        if (hasEditorFragment()) {
            ((StickerEditorFragment) getEditorFragment()).applyTextStyle(color, gradientColor, texture, kind);
        }
    }


    /**
     * Showing the border also sets its background border size to 20, and hiding sets it to 0.
     * Nothing happens when borderImage is null.
     */
    public final void setBorderVisible(boolean visible) {
        if (visible) {
            if (this.borderImage != null) {
                this.borderImage.setVisibility(View.VISIBLE);
                this.borderImage.setBackgroundBorderSize(20);
            }
        } else if (this.borderImage != null) {
            this.borderImage.setVisibility(View.GONE);
            this.borderImage.setBackgroundBorderSize(0);
        }
    }


    /**
     * i picks the background blend color tool: 1 opens color dialog 7, 2 starts the on-canvas
     * eyedropper, and 3 clears the pending background image and refreshes. Options 1 and 2 need
     * isPurchasedAdFree; otherwise the Pro screen opens with the source tag "s_color_pick" or
     * "c_color_pick".
     */
    public final void onBackgroundColorPick(int i) {
        if (hasEditorFragment()) {
            StickerEditorFragment editorFragment = (StickerEditorFragment) getEditorFragment();
            if (i == 1) {
                if (AppSettings.getInstance().isPurchasedAdFree()) {
                    editorFragment.removeLoadingOverlay();
                    editorFragment.showColorDialog(7);
                    return;
                } else {
                    if (ActivityUtils.isContextAlive(editorFragment.hostContext)) {
                        Analytics.openProScreen("come_from", "s_color_pick", "extra_parameter_2", "sub_menu_background_blend_color", editorFragment);
                        return;
                    }
                    return;
                }
            }
            if (i == 2) {
                if (AppSettings.getInstance().isPurchasedAdFree()) {
                    if (editorFragment.borderEnabled) {
                        editorFragment.scheduleInitialSetup();
                    }
                    // A picker that already exists is left alone, so repeated taps do not add more
                    // pickers to the container.
                    if (editorFragment.colorPicker == null) {
                        EditorCallback editorCallback = editorFragment.editorListener;
                        // Swiping is turned off, so dragging the eyedropper does not change pages.
                        if (editorCallback != null) {
                            ((BottomPanelFragment) editorCallback).setPagerSwipeEnabled(false);
                        }
                        try {
                            if (editorFragment.scalableImage != null) {
                                editorFragment.scalableImage.clearColorFilter();
                            }
                            // The sticker container is sized to the zoom layout, so the snapshot
                            // covers the visible canvas.
                            if (editorFragment.stickerContainer != null && editorFragment.zoomLayout != null) {
                                editorFragment.stickerContainer.getLayoutParams().width = editorFragment.zoomLayout.getWidth();
                                editorFragment.stickerContainer.getLayoutParams().height = editorFragment.zoomLayout.getHeight();
                                editorFragment.stickerContainer.requestLayout();
                            }
                            if (editorFragment.zoomLayout != null) {
                                Canvas canvas = new Canvas();
                                // The snapshot is an ARGB_8888 bitmap as large as the container,
                                // with the zoom layout drawn into it. A zero width or height makes
                                // createBitmap throw; the catch logs it, and bitmapBackground
                                // keeps its earlier value.
                                editorFragment.bitmapBackground = Bitmap.createBitmap(editorFragment.stickerContainer.getWidth(), editorFragment.stickerContainer.getHeight(), Bitmap.Config.ARGB_8888);
                                canvas.setBitmap(editorFragment.bitmapBackground);
                                canvas.scale((float) editorFragment.zoomLayout.getWidth() / editorFragment.zoomLayout.getWidth(), (float) editorFragment.zoomLayout.getHeight() / editorFragment.zoomLayout.getHeight());
                                editorFragment.zoomLayout.draw(canvas);
                            }
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                        // The picker is created only when the activity is alive and the background
                        // image has a drawable. canvasReady is cleared once it is added.
                        if (ActivityUtils.isContextAlive(editorFragment.activity) && editorFragment.stickerContainer != null && editorFragment.scalableImage != null && editorFragment.scalableImage.getDrawable() != null) {
                            editorFragment.canvasReady = false;
                            editorFragment.colorPicker = ColorPickerView.create(editorFragment.activity, editorFragment.bitmapBackground);
                            editorFragment.stickerContainer.addView(editorFragment.colorPicker);
                        }
                        if (editorFragment.stickerContainer != null && editorFragment.colorPicker != null && editorFragment.bitmapBackground != null && !editorFragment.bitmapBackground.isRecycled()) {
                            editorFragment.colorPicker.setOnColorPickerListener(new ColorPickListener(editorFragment));
                            editorFragment.colorPicker.setSourceBitmap(editorFragment.bitmapBackground, true);
                            editorFragment.colorPicker.setPreviewDrawable(ResourceHelper.getDrawable(editorFragment.activity, R.drawable.ob_canvas_color_picker_ic_circle));
                            editorFragment.colorPicker.setSelectorDrawableColor(ResourceHelper.getColor(editorFragment.activity, R.color.colorPrimary));
                            ColorPickerView colorPicker = editorFragment.colorPicker;
                            // The selector starts in the middle of the zoom layout, for example
                            // (540, 960) for a 1080 × 1920 layout; the halves are truncated to
                            // int.
                            int centerX = (int) (editorFragment.zoomLayout.getWidth() / 2.0f);
                            int centerY = (int) (editorFragment.zoomLayout.getHeight() / 2.0f);
                            colorPicker.centerX = centerX;
                            colorPicker.centerY = centerY;
                            editorFragment.colorPicker.setOnOutSideTouchListener(new ConfirmListener(editorFragment));
                            return;
                        }
                        return;
                    }
                    return;
                }
                if (ActivityUtils.isContextAlive(editorFragment.hostContext)) {
                    Analytics.openProScreen("come_from", "c_color_pick", "extra_parameter_2", "sub_menu_background_blend_color", editorFragment);
                    return;
                }
                return;
            }
            // Option 3 needs no purchase check. It empties EditorState2.pendingPath and
            // pendingFlag, then calls refreshBackgroundState.
            if (i == 3) {
                editorFragment.removeLoadingOverlay();
                EditorState2.pendingPath = "";
                EditorState2.pendingFlag = false;
                editorFragment.refreshBackgroundState();
            }
        }
    }


    /**
     * Text fill color: 1 opens color dialog 0 and 2 opens color picker 0, both only when
     * isPurchasedAdFree. Otherwise the Pro screen opens with "sub_menu_text_fill_solid" and the s_
     * or c_ source tag. Other values do nothing.
     */
    public final void onTextFillColorPick(int i) {
        if (hasEditorFragment()) {
            StickerEditorFragment editorFragment = (StickerEditorFragment) getEditorFragment();
            if (i == 1) {
                if (AppSettings.getInstance().isPurchasedAdFree()) {
                    editorFragment.removeLoadingOverlay();
                    editorFragment.showColorDialog(0);
                    return;
                } else {
                    if (ActivityUtils.isContextAlive(editorFragment.hostContext)) {
                        Analytics.openProScreen("extra_parameter_2", "sub_menu_text_fill_solid", "come_from", "s_color_pick", editorFragment);
                        return;
                    }
                    return;
                }
            }
            if (i == 2) {
                if (AppSettings.getInstance().isPurchasedAdFree()) {
                    editorFragment.showColorPicker(0);
                } else if (ActivityUtils.isContextAlive(editorFragment.hostContext)) {
                    Analytics.openProScreen("extra_parameter_2", "sub_menu_text_fill_solid", "come_from", "c_color_pick", editorFragment);
                }
            }
        }
    }


    /**
     * True only when a page editor is attached and it reports a drawable sticker selected; false
     * otherwise.
     */
    public final boolean isEditorModified() {
        if (hasEditorFragment()) {
            return ((StickerEditorFragment) getEditorFragment()).hasDrawableStickerSelected();
        }
        return false;
    }

    /**
     * Replaces one page in jsonItemList and schedules an auto-save. An empty list, an out-of-range
     * position or a null page is ignored; with three pages, positions 0 to 2 are accepted while -1
     * and 3 are not. Without multiPageData, only the list changes.
     */
    public final void updatePageJson(int position, BannerJson updatedJson) {
        if (jsonItemList == null || jsonItemList.size() <= 0 || position < 0 || position >= jsonItemList.size() || updatedJson == null) {
            return;
        }

        jsonItemList.set(position, updatedJson);

        if (multiPageData != null) {
            multiPageData.setJsonListObjArrayList(jsonItemList);
            // A design that auto-save stored first keeps the row's id, so later saves update it.
            if (MultiPageCache.getInstance().getMultiPageJsonList() == multiPageData) {
                reEditId = MultiPageCache.getInstance().getReEditId();
            }
            // saveDesignJson compares its argument with this cached object to decide whether to
            // take the cached id.
            MultiPageCache.getInstance().setMultiPageJsonList(multiPageData);
            MultiPageCache.getInstance().setReEditId(reEditId);
            androidx.work.OneTimeWorkRequest.Builder autoSaveRequest = new androidx.work.OneTimeWorkRequest.Builder(AutoSaveWorker.class);
            autoSaveRequest.addTag(AUTO_SAVE_WORK_TAG);
            androidx.work.OneTimeWorkRequest autoSaveWorkRequest = autoSaveRequest.build();
            Activity context = this.baseActivity;
            // checkNotNullParameter throws if baseActivity is null, so this path needs an attached
            // activity.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
            androidx.work.WorkManager scheduler = androidx.work.WorkManager.getInstance(context);
            androidx.work.ExistingWorkPolicy policy = androidx.work.ExistingWorkPolicy.KEEP;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(policy, "existingWorkPolicy");
            List workRequests = kotlin.collections.CollectionsKt.listOf(autoSaveWorkRequest);
            // Unique work with KEEP means that several quick edits enqueue at most one new request
            // while an earlier one under AUTO_SAVE_WORK_TAG is still unfinished.
            scheduler.enqueueUniqueWork(AUTO_SAVE_WORK_TAG, policy, workRequests);
        }


    }



    /**
     * Runs only when saving is enabled and a save was requested. isSaving is cleared before any
     * other work, so a second call for the same save returns at once, even if this one fails
     * later.
     */
    public final void startSave(String str) {
        if (!saveEnabled) {
            return;
        }
        if (!isSaving) {
            return;
        }
        isSaving = false;
        // currentIndex restarts at 0 for this save.
        currentIndex = 0;
        // A null or empty path shows the retry snackbar and ends the save.
        if (str == null || str.isEmpty()) {
            showSnackbar(getString(R.string.please_try_again));
        } else {
            try {
                // If the activity is gone, nothing else happens. isSaving is already false, the
                // id is not stored and no message is shown.
                if (ActivityUtils.isContextAlive(activity)) {
                    currentFileId = str;
                    // Drive backup is tried only when isPurchasedAdFree or the feature flag is on,
                    // the network is connected and an account is signed in. If any condition
                    // fails, the progress is hidden and the file is shared at once with an empty
                    // second argument.
                    if (AppSettings.getListInstance().isPurchasedAdFree() || FeatureFlags.getInstance().isEnabled()) {
                        if (DriveManager.getInstance().isNetworkConnected(activity)) {
                            if (DriveManager.getInstance().loadLastSignedInAccount(activity)) {
                                // lastAction is set to a text naming this step before the Drive
                                // call.
                                lastAction = "afterTemplateSaved_Step1() > isSignedIn()";
                                deleteTemplateZipFromDrive2(str, false);
                            } else {
                                setSaveInProgress(false);
                                shareImage(str, "");
                            }
                        } else {
                            setSaveInProgress(false);
                            shareImage(str, "");
                        }
                    } else {
                        setSaveInProgress(false);
                        shareImage(str, "");
                    }
                }
            } catch (Throwable th) {
                // A failure anywhere in this block, including the Drive or share call, hides the
                // progress and asks the user to retry. isSaving stays false.
                cleanUpSave();
                showSnackbar(getString(R.string.please_try_again));
                th.printStackTrace();

            }
        }
    }

    /**
     * format selects the export format tab. Formats 1 and 2 show the dimension options, 3 shows the
     * quality options, and any other value only resets the styling. The first block gives every
     * tab the unselected look, but only when all of these views exist and the fragment is
     * attached. The chosen tab then gets a selected background, white text and primaryTypeface.
     */
    public final void updateOptionTabs(int format) {

        if (thirdFormatTab != null && firstFormatTab != null && secondFormatTab != null && firstQualityOption != null && secondQualityOption != null && dimensionOneContainer != null && dimensionTwoContainer != null && defaultTypeface != null && dimensionOneSubLabel != null && dimensionOneLabel != null && dimensionTwoLabel != null && dimensionTwoSubLabel != null && isAdded()) {
            thirdFormatTab.setBackgroundColor(getResources().getColor(R.color.color_trans));
            ViewColorUtils.setTextColor(this, R.color.color_export_screen_bg, thirdFormatTab);
            thirdFormatTab.setTypeface(defaultTypeface);
            firstFormatTab.setBackgroundColor(getResources().getColor(R.color.color_trans));
            ViewColorUtils.setTextColor(this, R.color.color_export_screen_bg, firstFormatTab);
            firstFormatTab.setTypeface(defaultTypeface);
            secondFormatTab.setBackgroundColor(getResources().getColor(R.color.color_trans));
            ViewColorUtils.setTextColor(this, R.color.color_export_screen_bg, secondFormatTab);
            secondFormatTab.setTypeface(defaultTypeface);
            firstQualityOption.setBackgroundColor(getResources().getColor(R.color.color_trans));
            ViewColorUtils.setTextColor(this, R.color.color_export_screen_bg, firstQualityOption);
            firstQualityOption.setTypeface(defaultTypeface);
            secondQualityOption.setBackgroundColor(getResources().getColor(R.color.color_trans));
            ViewColorUtils.setTextColor(this, R.color.color_export_screen_bg, secondQualityOption);
            secondQualityOption.setTypeface(defaultTypeface);

            dimensionOneContainer.setBackgroundColor(getResources().getColor(R.color.color_trans));
            ViewColorUtils.setTextColor(this, R.color.color_export_screen_bg, dimensionOneLabel);
            dimensionOneLabel.setTypeface(defaultTypeface);
            ViewColorUtils.setTextColor(this, R.color.color_export_screen_bg, dimensionOneSubLabel);
            dimensionOneSubLabel.setTypeface(defaultTypeface);

            dimensionTwoContainer.setBackgroundColor(getResources().getColor(R.color.color_trans));
            ViewColorUtils.setTextColor(this, R.color.color_export_screen_bg, dimensionTwoLabel);
            dimensionTwoLabel.setTypeface(defaultTypeface);
            ViewColorUtils.setTextColor(this, R.color.color_export_screen_bg, dimensionTwoSubLabel);
            dimensionTwoSubLabel.setTypeface(defaultTypeface);
        }

        // Each case shows its option group, highlights the chosen tab, then turns the
        // set-as-default switch on only when every compared choice equals the saved preference
        // (defaults: format 2, quality 1, dimension 1). For example, if JPG at dimension 1 is
        // saved and JPG at dimension 2 is now chosen, dimensionMatches is false and the switch
        // turns off.
        switch (format) {
            case 1: {
                if (ActivityUtils.isContextAlive(activity) && isAdded()) {
                    updateProVisibility(false);
                    View qualityContainer = qualityOptionsContainer;
                    if (!(qualityContainer == null || dimensionOptionsContainer == null)) {
                        // 8 is View.GONE and 0 is View.VISIBLE, so formats 1 and 2 show the
                        // dimension rows and hide the PDF quality rows.
                        qualityContainer.setVisibility(8);
                        dimensionOptionsContainer.setVisibility(0);
                    }
                    View formatTab = firstFormatTab;
                    if (!(formatTab == null || primaryTypeface == null)) {
                        formatTab.setBackgroundResource(R.drawable.bg_1_export_screen_selected);
                        ViewColorUtils.setTextColor(this, R.color.white, firstFormatTab);
                        firstFormatTab.setTypeface(primaryTypeface);
                    }
                    // dimensionDefaultId 1 highlights the original-size row and 2 the HD row; any
                    // other value leaves both unselected.
                    if (dimensionDefaultId == 1) {
                        View dimensionContainer = dimensionOneContainer;
                        if (!(dimensionContainer == null || dimensionOneLabel == null || dimensionOneSubLabel == null || primaryTypeface == null)) {
                            dimensionContainer.setBackgroundResource(R.drawable.bg_1_export_screen_selected);
                            ViewColorUtils.setTextColor(this, R.color.white, dimensionOneLabel);
                            dimensionOneLabel.setTypeface(primaryTypeface);
                            ViewColorUtils.setTextColor(this, R.color.white, dimensionOneSubLabel);
                            dimensionOneSubLabel.setTypeface(primaryTypeface);
                        }
                    } else if (dimensionDefaultId == 2) {
                        View dimensionContainer = dimensionTwoContainer;
                        if (!(dimensionContainer == null || dimensionOneLabel == null || dimensionOneSubLabel == null || primaryTypeface == null)) {
                            dimensionContainer.setBackgroundResource(R.drawable.bg_3_export_screen_selected);
                            ViewColorUtils.setTextColor(this, R.color.white, dimensionTwoLabel);
                            dimensionTwoLabel.setTypeface(primaryTypeface);
                            ViewColorUtils.setTextColor(this, R.color.white, dimensionTwoSubLabel);
                            dimensionTwoSubLabel.setTypeface(primaryTypeface);
                        }
                    }
                    // Format 1 compares format, quality and dimension. If the format differs,
                    // formatMatches alone turns the switch off, and the other two flags keep their
                    // earlier values.
                    if (((SharedPreferences) AppSettings.getListInstance().preferences).getInt("selected_format", 2) == exportFormat) {
                        formatMatches = true;
                        qualityMatches = ((SharedPreferences) AppSettings.getListInstance().preferences).getInt("selected_quality", 1) == qualityDefaultId;
                        dimensionMatches = ((SharedPreferences) AppSettings.getListInstance().preferences).getInt("selected_dimension", 1) == dimensionDefaultId;
                    } else {
                        formatMatches = false;
                    }
                    if (!formatMatches || !qualityMatches || !dimensionMatches) {
                        SwitchCompat saveSwitch = autoSaveSwitch;
                        if (saveSwitch != null) {
                            saveSwitch.setChecked(false);
                            return;
                        }
                        return;
                    }
                    SwitchCompat saveSwitch = autoSaveSwitch;
                    if (saveSwitch != null) {
                        saveSwitch.setChecked(true);
                        return;
                    }
                    return;
                }
                return;
            }
            case 2: {
                if (ActivityUtils.isContextAlive(activity) && isAdded()) {
                    updateProVisibility(false);
                    View qualityContainer = qualityOptionsContainer;
                    if (!(qualityContainer == null || dimensionOptionsContainer == null)) {
                        qualityContainer.setVisibility(8);
                        dimensionOptionsContainer.setVisibility(0);
                    }
                    View formatTab = secondFormatTab;
                    if (!(formatTab == null || primaryTypeface == null)) {
                        formatTab.setBackgroundResource(R.drawable.bg_2_export_screen_selected);
                        ViewColorUtils.setTextColor(this, R.color.white, secondFormatTab);
                        secondFormatTab.setTypeface(primaryTypeface);
                    }
                    if (dimensionDefaultId == 1) {
                        View dimensionContainer = dimensionOneContainer;
                        if (!(dimensionContainer == null || dimensionTwoLabel == null || dimensionTwoSubLabel == null || primaryTypeface == null)) {
                            dimensionContainer.setBackgroundResource(R.drawable.bg_1_export_screen_selected);
                            ViewColorUtils.setTextColor(this, R.color.white, dimensionOneLabel);
                            dimensionOneLabel.setTypeface(primaryTypeface);
                            ViewColorUtils.setTextColor(this, R.color.white, dimensionOneSubLabel);
                            dimensionOneSubLabel.setTypeface(primaryTypeface);
                        }
                    } else if (dimensionDefaultId == 2) {
                        View dimensionContainer = dimensionTwoContainer;
                        if (!(dimensionContainer == null || dimensionTwoLabel == null || dimensionTwoSubLabel == null || primaryTypeface == null)) {
                            dimensionContainer.setBackgroundResource(R.drawable.bg_3_export_screen_selected);
                            ViewColorUtils.setTextColor(this, R.color.white, dimensionTwoLabel);
                            dimensionTwoLabel.setTypeface(primaryTypeface);
                            ViewColorUtils.setTextColor(this, R.color.white, dimensionTwoSubLabel);
                            dimensionTwoSubLabel.setTypeface(primaryTypeface);
                        }
                    }
                    // Format 2 compares only format and dimension.
                    if (((SharedPreferences) AppSettings.getListInstance().preferences).getInt("selected_format", 2) == exportFormat) {
                        formatMatches = true;
                        dimensionMatches = ((SharedPreferences) AppSettings.getListInstance().preferences).getInt("selected_dimension", 1) == dimensionDefaultId;
                    } else {
                        formatMatches = false;
                    }
                    if (!formatMatches || !dimensionMatches) {
                        SwitchCompat saveSwitch = autoSaveSwitch;
                        if (saveSwitch != null) {
                            saveSwitch.setChecked(false);
                            return;
                        }
                        return;
                    }
                    SwitchCompat saveSwitch = autoSaveSwitch;
                    if (saveSwitch != null) {
                        saveSwitch.setChecked(true);
                        return;
                    }
                    return;
                }
                return ;
            }
            case 3: {
                if (ActivityUtils.isContextAlive(activity) && isAdded()) {
                    // PDF passes true to updateProVisibility; the image formats pass false.
                    updateProVisibility(true);
                    View qualityContainer = qualityOptionsContainer;
                    if (!(qualityContainer == null || dimensionOptionsContainer == null)) {
                        qualityContainer.setVisibility(0);
                        dimensionOptionsContainer.setVisibility(8);
                    }
                    View formatTab = thirdFormatTab;
                    if (!(formatTab == null || primaryTypeface == null)) {
                        formatTab.setBackgroundResource(R.drawable.bg_3_export_screen_selected);
                        ViewColorUtils.setTextColor(this, R.color.white, thirdFormatTab);
                        thirdFormatTab.setTypeface(primaryTypeface);
                    }
                    // defaultQuality 1 selects the small-size option and 2 the high-quality one;
                    // other values select neither.
                    if (defaultQuality == 1) {
                        View qualityOption = firstQualityOption;
                        if (!(qualityOption == null || primaryTypeface == null)) {
                            qualityOption.setBackgroundResource(R.drawable.bg_1_export_screen_selected);
                            ViewColorUtils.setTextColor(this, R.color.white, firstQualityOption);
                            firstQualityOption.setTypeface(primaryTypeface);
                        }
                    } else if (defaultQuality == 2) {
                        View qualityOption = secondQualityOption;
                        if (!(qualityOption == null || primaryTypeface == null)) {
                            qualityOption.setBackgroundResource(R.drawable.bg_3_export_screen_selected);
                            ViewColorUtils.setTextColor(this, R.color.white, secondQualityOption);
                            secondQualityOption.setTypeface(primaryTypeface);
                        }
                    }
                    // Format 3 compares only format and quality.
                    if (((SharedPreferences) AppSettings.getListInstance().preferences).getInt("selected_format", 2) == exportFormat) {
                        formatMatches = true;
                        qualityMatches = ((SharedPreferences) AppSettings.getListInstance().preferences).getInt("selected_quality", 1) == defaultQuality;
                    } else {
                        formatMatches = false;
                    }
                    if (!formatMatches || !qualityMatches) {
                        SwitchCompat saveSwitch = autoSaveSwitch;
                        if (saveSwitch != null) {
                            saveSwitch.setChecked(false);
                            return;
                        }
                        return;
                    }
                    SwitchCompat saveSwitch = autoSaveSwitch;
                    if (saveSwitch != null) {
                        saveSwitch.setChecked(true);
                        return;
                    }
                    return;
                }
                return;
            }
            default:
                return;
        }
    }


    /**
     * Nudges the selected item 4 px to the right. A custom image moves by setX unless its position
     * is locked, and its border view is reset and marked modified either way. Otherwise, a locked
     * editor, no current sticker, no stickerView2 or a locked sticker shows the unlock tooltip.
     * isAutoSize keeps that tooltip from repeating until a successful move clears it.
     */
    public final void moveRight() {
        if (!hasEditorFragment()) {
            return;
        }
        StickerEditorFragment fragment = (StickerEditorFragment) getEditorFragment();
        CustomImageView customImageView = fragment.customImage;
        if (customImageView != null) {
            if (!customImageView.isPositionLocked) {
                customImageView.setX(customImageView.getX() + 4.0f);
                customImageView.invalidate();
            }
            fragment.resetBorderView();
            fragment.borderView.isModified = true;
        } else if (fragment.isLocked || fragment.currentSticker == null || fragment.stickerView2 == null) {
            if (!fragment.isAutoSize) {
                fragment.sendImageUpdate(fragment.getString(R.string.tool_tip_to_unlock_position));
                fragment.isAutoSize = true;
            }
        } else if (fragment.currentSticker.isStickerLock()) {
            if (!fragment.isAutoSize) {
                fragment.sendImageUpdate(fragment.getString(R.string.tool_tip_to_unlock_position));
                fragment.isAutoSize = true;
            }
        } else {
            fragment.isAutoSize = false;
            StickerView stickerView = fragment.stickerView;
            // A MaskSticker moves on stickerView. Every other sticker, or a MaskSticker when
            // stickerView is null, moves on stickerView2.
            if (stickerView == null || fragment.currentSticker == null || !(fragment.currentSticker instanceof MaskSticker)) {
                StickerView stickerView2 = fragment.stickerView2;
                if (stickerView2 != null) {
                    stickerView2.moveStickerRight();
                }
            } else {
                stickerView.moveStickerRight();
            }
        }
    }


    /**
     * Sets the stroke style of the current text sticker. Styles 1 to 3 also set the three shared
     * TextStyleConfig flags so that only the chosen one is 1. Any other value leaves the flags
     * unchanged but is still passed to setStrokeStyle. Edit 11 is recorded afterwards.
     */
    public final void applyStrokeStyle(int styleId) {
        if (!hasEditorFragment()) {
            return;
        }
        StickerEditorFragment fragment = (StickerEditorFragment) getEditorFragment();
        if (fragment.stickerView2 != null) {
            Sticker currentSticker = fragment.stickerView2.getCurrentSticker();
            if (currentSticker != null && (currentSticker instanceof TextSticker)) {
                if (styleId != 1) {
                    if (styleId != 2) {
                        if (styleId == 3) {
                            TextStyleConfig.strokeStyleOneSelected = 0;
                            TextStyleConfig.strokeStyleTwoSelected = 0;
                            TextStyleConfig.strokeStyleThreeSelected = 1;
                        }
                    } else {
                        TextStyleConfig.strokeStyleOneSelected = 0;
                        TextStyleConfig.strokeStyleTwoSelected = 1;
                        TextStyleConfig.strokeStyleThreeSelected = 0;
                    }
                } else {
                    TextStyleConfig.strokeStyleOneSelected = 1;
                    TextStyleConfig.strokeStyleTwoSelected = 0;
                    TextStyleConfig.strokeStyleThreeSelected = 0;
                }
                ((TextSticker) currentSticker).setStrokeStyle(styleId);
                ((TextSticker) currentSticker).resizeText();
                fragment.stickerView2.invalidate();
                fragment.applyEditAction(11, currentSticker);
            }
        }
    }



    /**
     * Opens the editor settings bottom sheet with "click_from" set to "editor_screen", at most
     * once per second: a tap within 1000 ms of the last accepted one is ignored. elapsedRealtime
     * does not follow wall-clock changes, so setting the device clock does not affect the gap.
     */
    public final void openShareSheet() {
        if (SystemClock.elapsedRealtime() - lastClickTime <= 1000) {
            return;
        } else {
            lastClickTime = SystemClock.elapsedRealtime();
            try {
                FragmentActivity context = getActivity();
                if (ActivityUtils.isContextAlive(context) && isAdded()) {
                    EditorSettingSheet fragment = new EditorSettingSheet();
                    fragment.premiumPresenter = this;
                    Bundle args = new Bundle();
                    args.putString("click_from", "editor_screen");
                    fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme_Link);
                    if (!fragment.isAdded()) {
                        fragment.setArguments(args);
                        fragment.setCancelable(true);
                        fragment.premiumPresenter = this;
                        fragment.show(context.getSupportFragmentManager(), "Zq");
                    }
                }
            } catch (Throwable error) {
                error.printStackTrace();
            }
        }
    }

    /**
     * Rotates the selected item by degrees. For stickers, target 1 calls rotateCurrentStickerX, 2
     * rotateCurrentStickerY and 3 rotateCurrentSticker; other targets do nothing. A locked editor,
     * a missing sticker or a locked sticker shows the unlock tooltip once, as in moveRight.
     */
    public final void rotateSticker(float degrees, int target) {
        if (!hasEditorFragment()) {
            return;
        }
        StickerEditorFragment fragment = (StickerEditorFragment) getEditorFragment();
        if (fragment.customImage != null) {
            BorderView borderView = fragment.borderView;
            if (borderView != null) {
                borderView.isModified = true;
                if (borderView.targetView != null) {
                    borderView.calculateCenter();
                    // Copying baseMatrix before postRotate makes degrees an absolute angle around
                    // the border view's center, and the view's rotation is set to the same value.
                    // For example, two calls with 30 leave a 30° turn, not 60°.
                    borderView.rotationMatrix.set(borderView.baseMatrix);
                    Matrix matrix = borderView.rotationMatrix;
                    PointF pivot = borderView.centerPoint;
                    matrix.postRotate(degrees, pivot.x, pivot.y);
                    borderView.targetView.setRotation(degrees);
                    borderView.invalidate();
                }
            }
        } else if (fragment.isLocked || fragment.currentSticker == null) {
            if (!fragment.isAutoSize) {
                fragment.sendImageUpdate(fragment.getString(R.string.tool_tip_to_unlock_position));
                fragment.isAutoSize = true;
            }
        } else if (fragment.currentSticker.isStickerLock()) {
            if (!fragment.isAutoSize) {
                fragment.sendImageUpdate(fragment.getString(R.string.tool_tip_to_unlock_position));
                fragment.isAutoSize = true;
            }
        } else {
            fragment.isAutoSize = false;
            // Without stickerView2, only a MaskSticker (image) on stickerView can rotate, and target is
            // ignored.
            if (fragment.stickerView2 == null) {
                if (fragment.currentSticker instanceof MaskSticker) {
                    StickerView stickerView = fragment.stickerView;
                    if (stickerView != null) {
                        stickerView.rotateCurrentSticker(degrees);
                        fragment.stickerView.invalidate();
                        return;
                    }
                    return;
                }
                return;
            }
            Sticker sticker = fragment.currentSticker;
            if (sticker instanceof TextSticker) {
                if (target == 1) {
                    fragment.stickerView2.rotateCurrentStickerX(degrees);
                } else if (target == 2) {
                    fragment.stickerView2.rotateCurrentStickerY(degrees);
                } else if (target == 3) {
                    fragment.stickerView2.rotateCurrentSticker(degrees);
                }
            } else if (sticker instanceof DrawableSticker) {
                if (target == 1) {
                    fragment.stickerView2.rotateCurrentStickerX(degrees);
                } else if (target == 2) {
                    fragment.stickerView2.rotateCurrentStickerY(degrees);
                } else if (target == 3) {
                    fragment.stickerView2.rotateCurrentSticker(degrees);
                    // Drawable and mask stickers post a redraw only for in-plane rotation (target
                    // 3); text stickers post none here.
                    fragment.stickerView2.postInvalidate();
                }
            } else if (sticker instanceof MaskSticker) {
                if (target == 1) {
                    fragment.stickerView2.rotateCurrentStickerX(degrees);
                } else if (target == 2) {
                    fragment.stickerView2.rotateCurrentStickerY(degrees);
                } else if (target == 3) {
                    fragment.stickerView2.rotateCurrentSticker(degrees);
                    fragment.stickerView2.postInvalidate();
                }
            }
        }
    }


    /**
     * Opens the crop size sheet at most once per 500 ms, and only after rootView exists. The sheet
     * reports back to this fragment through its listener field.
     */
    public final void openSizeSheet() {
        if (SystemClock.elapsedRealtime() - lastClickTime > 500 && rootView != null) {
            lastClickTime = SystemClock.elapsedRealtime();
            try {
                if (ActivityUtils.isContextAlive(getActivity())) {
                    CropSheetFragment fragment = new CropSheetFragment();
                    fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme_);
                    Bundle args = new Bundle();
                    // The "orientation" argument carries the design orientation.
                    args.putInt("orientation", this.orientation);
                    if (!fragment.isAdded()) {
                        fragment.setCancelable(true);
                        fragment.listener = this;
                        fragment.setArguments(args);
                        fragment.show(getActivity().getSupportFragmentManager(), "u2");
                    }
                }
            } catch (Throwable error) {
                error.printStackTrace();
            }
        }
    }


    /**
     * Sets the current text sticker's maximum text size to sizePx and marks it updated before
     * resizeText recomputes it. The value is also kept in the shared TextStyleConfig.textSize. A
     * locked editor, or a missing, hidden or locked sticker, shows the unlock tooltip once; a
     * non-text sticker is ignored.
     */
    public final void applyTextSize(int sizePx) {
        if (!hasEditorFragment()) {
            return;
        }
        StickerEditorFragment fragment = (StickerEditorFragment) getEditorFragment();
        if (fragment.isLocked) {
            if (!fragment.isAutoSize) {
                fragment.sendImageUpdate(fragment.getString(R.string.tool_tip_to_unlock_position));
                fragment.isAutoSize = true;
            }
        } else if (fragment.stickerView2 != null) {
            Sticker sticker = fragment.stickerView2.getCurrentSticker();
            if (sticker == null || !sticker.isStickerVisible() || sticker.isStickerLock()) {
                if (!fragment.isAutoSize) {
                    fragment.sendImageUpdate(fragment.getString(R.string.tool_tip_to_unlock_position));
                    fragment.isAutoSize = true;
                }
                return;
            }
            fragment.isAutoSize = false;
            if (sticker instanceof TextSticker) {
                float size = TextStyleConfig.textSize = sizePx;
                ((TextSticker) sticker).setMaxTextSize(size);
                ((TextSticker) sticker).setUpdatedTextSize(true);
                ((TextSticker) sticker).resizeText();
                if (fragment.stickerView2 != null) {
                    fragment.stickerView2.refreshCurrentSticker();
                    fragment.stickerView2.postInvalidate();
                }
                fragment.stickerView2.postInvalidate();
            }
        }
    }

    /**
     * Decides whether the user can swipe between pages. A pending forceSwipeDisabled wins once.
     * With one page or no adapter, swiping stays off; with two or more pages, enabled is applied.
     */
    public final void setPagerSwipeEnabled(boolean enabled) {

        pagerAdapter.pages.size();
        if (forceSwipeDisabled) {
            ViewPager2 pager = pageViewPager;
            if (pager != null) {
                pager.setUserInputEnabled(false);
            }
            forceSwipeDisabled = false;
        } else if (pagerAdapter != null && pagerAdapter.pages.size() > 1) {
            ViewPager2 pager = pageViewPager;
            if (pager != null) {
                pager.setUserInputEnabled(enabled);
            }
        } else {
            ViewPager2 pager = pageViewPager;
            if (pager != null) {
                pager.setUserInputEnabled(false);
            }
        }
    }


    /**
     * Nudges the selected item 4 px up by lowering its Y, with the same lock rules and tooltip as
     * moveRight. A MaskSticker moves on stickerView; any other sticker moves on stickerView2.
     */
    public final void moveUp() {
        if (!hasEditorFragment()) {
            return;
        }
        StickerEditorFragment fragment = (StickerEditorFragment) getEditorFragment();
        CustomImageView customImage = fragment.customImage;
        if (customImage != null) {
            new Matrix();
            if (!customImage.isPositionLocked) {
                customImage.setY(customImage.getY() - 4.0f);
                customImage.invalidate();
            }
            fragment.resetBorderView();
            fragment.borderView.isModified = true;
        } else if (fragment.isLocked) {
            if (!fragment.isAutoSize) {
                fragment.sendImageUpdate(fragment.getString(R.string.tool_tip_to_unlock_position));
                fragment.isAutoSize = true;
            }
        } else if (fragment.currentSticker == null) {
            if (!fragment.isAutoSize) {
                fragment.sendImageUpdate(fragment.getString(R.string.tool_tip_to_unlock_position));
                fragment.isAutoSize = true;
            }
        } else if (fragment.currentSticker.isStickerLock()) {
            if (!fragment.isAutoSize) {
                fragment.sendImageUpdate(fragment.getString(R.string.tool_tip_to_unlock_position));
                fragment.isAutoSize = true;
            }
        } else {
            fragment.isAutoSize = false;
            if (fragment.currentSticker instanceof MaskSticker) {
                fragment.stickerView.moveStickerUp();
            } else {
                fragment.stickerView2.moveStickerUp();
            }
        }
    }


    /**
     * Builds one StickerEditorFragment per page and appends it to the adapter with an empty title.
     * Each page's arguments carry the launch flags, sizes, reEditId, orientation, its index as
     * page_number and its BannerJson, whose free flag is set from isFreeTemplate. Nothing happens
     * for a dead activity, a missing pager or adapter, or an empty list. A Throwable is logged,
     * and the loop stops where it failed.
     */
    public final void addPagesToPager(ArrayList bannerJsons) {
        try {
            if (ActivityUtils.isContextAlive(activity) && bannerJsons != null && this.pageViewPager != null && this.pagerAdapter != null && bannerJsons.size() > 0) {

                for (int i = 0; i < bannerJsons.size(); ++i) {
                    BannerJson bannerJson = (BannerJson) bannerJsons.get(i);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("is_come_from_my_design", this.isComeFromMyDesign);
                    bundle.putBoolean("is_come_from_canvas_resize", this.isComeFromCanvasResize);
                    bundle.putBoolean("is_come_from_my_design_canvas_resize", this.isComeFromMyDesignCanvasResize);
                    bundle.putBoolean("is_come_from_canvas_auto_resize", this.isComeFromCanvasAutoResize);
                    bundle.putFloat("sample_width", this.sampleWidth);
                    bundle.putFloat("sample_height", this.sampleHeight);
                    bundle.putFloat("old_card_width", this.oldCardWidth);
                    bundle.putFloat("old_card_height", this.oldCardHeight);
                    bundle.putInt("custom_ratio_id", this.customRatioId);
                    bundle.putInt("re_edit_id", this.reEditId);
                    bundle.putInt("orientation", this.orientation);
                    bundle.putBoolean("is_fresh_card", this.isFreshCard);
                    bundle.putInt("page_number", i);
                    bundle.putInt("is_free_template", this.isFreeTemplate);
                    bannerJson.setIsFree(this.isFreeTemplate);
                    bundle.putSerializable("json_obj", bannerJson);
                    StickerEditorFragment pageFragment = new StickerEditorFragment();
                    pageFragment.setArguments(bundle);
                    // The page calls back into this fragment, and currentStickerIndex equals its
                    // page_number.
                    pageFragment.editorListener = this;
                    pageFragment.currentStickerIndex = i;
                    CardPageAdapter cardPageAdapter = this.pagerAdapter;
                    cardPageAdapter.fragments.add(pageFragment);
                    cardPageAdapter.titles.add("");
                }
                ViewPager2 pager = this.pageViewPager;
                if (pager != null) {
                    final int actionCode = 10;
                    // Action 10 is posted to the pager, so it runs on the main thread after the
                    // current work finishes.
                    pager.post(new DelayedAction(this, actionCode));
                    // Every page stays built, so a PDF export draws each one.
                    pager.setOffscreenPageLimit(this.pagerAdapter.fragments.size());
                }
                ViewPager2 callbackPager = this.pageViewPager;
                if (callbackPager != null) {
                    // Page changes are reported through PageChangeCallback with code 1.
                    callbackPager.registerOnPageChangeCallback(new PageChangeCallback(this, 1));
                }
                CardPageAdapter cardPageAdapter = this.pagerAdapter;
                if (cardPageAdapter != null && this.titleText != null) {
                    // The title shows the adapter's page count as text, for example "3" once three
                    // pages are in it.
                    String pageCount = String.valueOf(cardPageAdapter.fragments.size());
                    this.titleText.setText(pageCount);
                }
                ScrollingPagerIndicator scrollingPagerIndicator = this.pageIndicator;
                if (scrollingPagerIndicator != null) {
                    ViewPager2 indicatorPager = this.pageViewPager;
                    if (indicatorPager != null) {
                        // attachToPager receives a new AppSettings made with this fragment.
                        final AppSettings prefsManager = new AppSettings(this, (Object) null);
                        scrollingPagerIndicator.attachToPager(indicatorPager, prefsManager);
                    }
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }


    /**
     * Applies a font to the current text sticker and records edit 11. The font name goes into the
     * shared EditorState2.fontName, and backgroundDirty is set before the sticker check, so both
     * change even when no text sticker is selected.
     */
    public final void applyTextStyle(int style, String fontName, Typeface typeface) {
        if (hasEditorFragment()) {
            StickerEditorFragment editorFragment = (StickerEditorFragment) getEditorFragment();
            editorFragment.getClass();
            EditorState2.fontName = fontName;
            editorFragment.backgroundDirty = true;
            try {
                StickerView stickerView = editorFragment.stickerView2;
                if (stickerView != null) {
                    Sticker sticker = stickerView.getCurrentSticker();
                    if (sticker != null && (sticker instanceof TextSticker)) {
                        ((TextSticker) sticker).setTypeface(style, fontName, typeface);
                        ((TextSticker) sticker).resizeText();
                        editorFragment.stickerView2.postInvalidate();
                        editorFragment.applyEditAction(11, sticker);
                        editorFragment.refreshStickerList();
                    }
                }
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }


    /**
     * Alpha 128 dims a button and 255 shows it fully. Zoom-in dims at or above the maximum and
     * zoom-out at or below the minimum. For example, with a maximum of 4.0 and zoom = 4.0, only
     * zoom-in dims. A null zoomLayout leaves both buttons as they were.
     */
    public final void updateZoomButtons(ZoomLayout zoomLayout, float zoom) {
        int alpha = 255;
        if (btnCanvasZoomIn != null && zoomLayout != null) {
            btnCanvasZoomIn.setImageAlpha(zoom >= zoomLayout.getMaxZoom() ? 128 : 255);
        }
        if (btnCanvasZoomOut != null && zoomLayout != null) {
            alpha = zoom <= zoomLayout.getMinZoom() ? 128 : 255;
            btnCanvasZoomOut.setImageAlpha(alpha);
        }
    }


    /**
     * Shows the custom toast layout briefly. Duration 0 is Toast.LENGTH_SHORT, and gravity 81 is
     * Gravity.BOTTOM | CENTER_HORIZONTAL (80 + 1), raised by 60 px. Nothing is shown for a null
     * view or a detached fragment.
     */
    public final void showToast(View view) {
        if (view != null) {
            if (ActivityUtils.isContextAlive(activity) && isAdded()) {
                final LayoutInflater layoutInflater = getLayoutInflater();
                if (layoutInflater != null) {
                    View toastView = layoutInflater.inflate(R.layout.view_custom_toast, (ViewGroup) view.findViewById(R.id.custom_toast_layout));
                    if (toastView != null) {
                        Toast toast = new Toast(this.activity);
                        toast.setDuration(0);
                        toast.setGravity(81, 0, 60);
                        toast.setView(toastView);
                        toast.show();
                    }
                }
            }
        }
    }


    /**
     * Frame sticker fill color: 1 opens color dialog 12 and 2 color picker 12, both only when
     * isPurchasedAdFree; otherwise the purchase screen opens with "sub_menu_frame_sticker_fill". 3
     * stores -2 in EditorState2.stickerPick and applies -2 as the custom color. Other values do
     * nothing.
     */
    public final void handleColorPick(int i) {
        if (hasEditorFragment()) {
            StickerEditorFragment editorFragment = (StickerEditorFragment) getEditorFragment();
            editorFragment.getClass();
            if (i != 1) {
                if (i != 2) {
                    if (i == 3) {
                        editorFragment.removeLoadingOverlay();
                        int i2 = -2;
                        EditorState2.stickerPick = i2;
                        editorFragment.applyCustomColor(i2);
                        return;
                    }
                    return;
                }
                if (AppSettings.getListInstance().isPurchasedAdFree()) {
                    editorFragment.showColorPicker(12);
                } else if (ActivityUtils.isContextAlive(editorFragment.activity)) {
                    Analytics.openPurchaseScreen("come_from", "c_color_pick", "extra_parameter_1", "sub_menu_frame_sticker_fill", editorFragment);
                }
            } else if (AppSettings.getListInstance().isPurchasedAdFree()) {
                editorFragment.removeLoadingOverlay();
                editorFragment.showColorDialog(12);
            } else if (ActivityUtils.isContextAlive(editorFragment.activity)) {
                Analytics.openPurchaseScreen("come_from", "s_color_pick", "extra_parameter_1", "sub_menu_frame_sticker_fill", editorFragment);
            }
        }
    }


    /**
     * Routes a tool choice. Panels 3, 6, 7, 10 and 11 replace the tool frame the first time they
     * are chosen. Choosing the same index again refreshes the open panel, found with its class
     * name as the tag. 4 and 8 start the sticker or My Art activity with request code 1712, and 12
     * opens the canvas resize sheet. selectedIndex remembers the last choice; other values do
     * nothing.
     */
    public final void openToolScreen(int selected, Bundle bundle) {
        boolean hasSelectedImage;
        int orientation = this.orientation;

        if (selected == 3) {
            if (this.selectedIndex != 3) {
                this.selectedIndex = 3;
                SettingsHolder textFragment = new SettingsHolder();
                textFragment.host = this;
                textFragment.firstRun = firstRun;
                textFragment.setArguments(bundle);
                replaceFragment(textFragment);
            } else {
                if (ActivityUtils.isContextAlive(getActivity()) && isAdded()) {
                    FragmentManager supportFragmentManager = getActivity().getSupportFragmentManager();
                    if (supportFragmentManager != null) {
                        SettingsHolder textFragment = (SettingsHolder) supportFragmentManager.findFragmentByTag(SettingsHolder.class.getName());
                        if (textFragment != null) {
                            textFragment.refreshFragments(bundle);
                        }
                    }
                }
            }
        } else if (selected == 4) {
            // selectedIndex is set without a same-index check, so each choice launches the
            // activity again.
            selectedIndex = 4;
            Intent stickerIntent = new Intent(this.activity, StickerActivityPortrait.class);
            Bundle extras = new Bundle();
            extras.putInt("orientation", orientation);
            extras.putBoolean("sticker_replace", false);
            extras.putInt("logo_sticker_type", EditorState2.logoStickerType);
            stickerIntent.putExtra("bundle", extras);
            startActivityForResult(stickerIntent, 1712);
        } else if (selected == 6) {
            if (this.selectedIndex != 6) {
                this.selectedIndex = 6;
                ColorPickerDialog colorsFragment = new ColorPickerDialog();
                colorsFragment.editorListener = this;
                colorsFragment.setArguments(bundle);
                replaceFragment(colorsFragment);
            } else {
                if (ActivityUtils.isContextAlive(getActivity()) && isAdded()) {
                    FragmentManager supportFragmentManager = getActivity().getSupportFragmentManager();
                    if (supportFragmentManager != null) {
                        ColorPickerDialog colorsFragment = (ColorPickerDialog) supportFragmentManager.findFragmentByTag(ColorPickerDialog.class.getName());
                        if (colorsFragment != null) {
                            colorsFragment.refreshFragments(bundle);
                        }
                    }
                }
            }
        } else if (selected == 7) {
            if (this.selectedIndex != 7) {
                // The background panel gets the current page's size, or 0 × 0 when no page editor
                // is attached or the page has no JSON.
                float bannerWidth = 0.0f;
                float bannerHeight = 0.0f;
                if (hasEditorFragment()) {
                    BannerJson widthJson = ((StickerEditorFragment) getEditorFragment()).currentJson;
                    bannerWidth = widthJson != null ? widthJson.getWidth() : 0.0f;
                    BannerJson heightJson = ((StickerEditorFragment) getEditorFragment()).currentJson;
                    if (heightJson != null) {
                        bannerHeight = heightJson.getHeight();
                    }
                }

                Bundle backgroundArgs = new Bundle();
                final BackgroundOptionsFragment changeBackgroundFragment = new BackgroundOptionsFragment();
                changeBackgroundFragment.callback = this;
                changeBackgroundFragment.filterList = this.customFilters;
                // extendedTabs is true when a selected image path or URL is non-empty. A repeated
                // choice passes the same test to refreshFragments.
                if (EditorState2.selectedImagePath != null && !EditorState2.selectedImagePath.isEmpty()) {
                    hasSelectedImage = true;
                } else if (EditorState2.selectedImageUrl == null || EditorState2.selectedImageUrl.isEmpty()) {
                    hasSelectedImage = false;
                } else {
                    hasSelectedImage = true;
                }

                changeBackgroundFragment.extendedTabs = hasSelectedImage;

                backgroundArgs.putFloat("sample_width", bannerWidth);
                backgroundArgs.putFloat("sample_height", bannerHeight);
                changeBackgroundFragment.setArguments(backgroundArgs);
                replaceFragment(changeBackgroundFragment);
            } else {
                if (ActivityUtils.isContextAlive(getActivity()) && isAdded()) {
                    FragmentManager supportFragmentManager = getActivity().getSupportFragmentManager();
                    if (supportFragmentManager != null) {
                        final BackgroundOptionsFragment changeBackgroundFragment = (BackgroundOptionsFragment) supportFragmentManager.findFragmentByTag(BackgroundOptionsFragment.class.getName());
                        if (changeBackgroundFragment != null) {
                            boolean imageSelected;
                            if (EditorState2.selectedImagePath != null && !EditorState2.selectedImagePath.isEmpty()) {
                                imageSelected = true;
                            } else if (EditorState2.selectedImageUrl == null || EditorState2.selectedImageUrl.isEmpty()) {
                                imageSelected = false;
                            } else {
                                imageSelected = true;
                            }
                            changeBackgroundFragment.refreshFragments(imageSelected);
                        }
                    }
                }
            }
        } else if (selected == 8) {
            selectedIndex = 8;
            Intent myArtIntent = new Intent(this.activity, MyArtActivityPortrait.class);
            Bundle extras = new Bundle();
            extras.putInt("orientation", orientation);
            extras.putInt("logo_sticker_type", EditorState2.logoStickerType);
            myArtIntent.putExtra("bundle", extras);
            startActivityForResult(myArtIntent, 1712);
        } else if (selected == 10) {
            if (this.selectedIndex != 10) {
                this.selectedIndex = 10;
                PictogramMainFragment pictogramsFragment = new PictogramMainFragment();
                pictogramsFragment.listener = this;
                pictogramsFragment.needsRefresh = firstRun;
                pictogramsFragment.setArguments(bundle);
                replaceFragment(pictogramsFragment);
            } else {
                if (ActivityUtils.isContextAlive(getActivity()) && isAdded()) {
                    FragmentManager supportFragmentManager = getActivity().getSupportFragmentManager();
                    if (supportFragmentManager != null) {
                        PictogramMainFragment pictogramsFragment = (PictogramMainFragment) supportFragmentManager.findFragmentByTag(PictogramMainFragment.class.getName());
                        if (pictogramsFragment != null) {
                            pictogramsFragment.restoreState(bundle);
                        }
                    }
                }
            }
        } else if (selected == 11) {
            if (this.selectedIndex != 11) {
                this.selectedIndex = 11;
                FrameStickerFragment frameStickerFragment = new FrameStickerFragment();
                frameStickerFragment.callback = this;
                frameStickerFragment.setArguments(bundle);
                replaceFragment(frameStickerFragment);
            } else {
                if (ActivityUtils.isContextAlive(getActivity()) && isAdded()) {
                    FragmentManager supportFragmentManager = getActivity().getSupportFragmentManager();
                    if (supportFragmentManager != null) {
                        FrameStickerFragment frameStickerFragment = (FrameStickerFragment) supportFragmentManager.findFragmentByTag(FrameStickerFragment.class.getName());
                        if (frameStickerFragment != null) {
                            frameStickerFragment.refreshSubFragments(bundle);
                        }
                    }
                }
            }
        } else if (selected == 12) {
            selectedIndex = 12;
            // Canvas resize sheet, shown only when the design has pages
            if (ActivityUtils.isContextAlive(getActivity()) && designData != null && designData.getJsonListObjArrayList() != null && designData.getJsonListObjArrayList().size() > 0) {
                // bundle must be non-null here, since the current page number and resize flag are
                // written into it. The page count goes to the sheet through the static
                // CanvasResizeDialog.pageCount.
                bundle.putInt("current_selected_page_no", currentPage);
                bundle.putBoolean("is_come_from_my_design_canvas_resize", isComeFromMyDesignCanvasResize);
                CanvasResizeDialog.pageCount = designData.getJsonListObjArrayList().size();
                CanvasResizeDialog resizeSheet = new CanvasResizeDialog();
                resizeSheet.setArguments(new Bundle());
                if (!resizeSheet.isAdded()) {
                    // The sheet cannot be cancelled, uses the canvas resize style, and reports to
                    // this fragment as its editorFragment.
                    resizeSheet.setCancelable(false);
                    resizeSheet.editorFragment = this;
                    resizeSheet.setArguments(bundle);
                    FragmentManager manager = getActivity().getSupportFragmentManager();
                    if (manager != null) {
                        if (!resizeSheet.isVisible()) {
                            resizeSheet.setStyle(0, R.style.CanvasResizeBottomSheetDialogTheme);
                            resizeSheet.show(getActivity().getSupportFragmentManager(), "Cd");
                        }
                    }
                }
            }
        }
    }


    /**
     * Builds and shows the export dialog. Its views are bound and aliased under the names
     * updateOptionTabs uses, and the page size labels are filled in. The saved or forced choices
     * are then loaded and styled, and listeners 0 to 8 send taps to ExportOptionClickListener,
     * with the save button going to LinkDialogClick.
     */
    public final void showExportDialog() {
        if (ActivityUtils.isContextAlive(this.activity)) {
            View dialogView = this.activity.getLayoutInflater().inflate(R.layout.fragment_bottom_sheet_export_screen, null);
            this.typeJpeg = (TextView) dialogView.findViewById(R.id.typeJpeg);
            this.typePng = (TextView) dialogView.findViewById(R.id.typePng);
            this.typePdf = (TextView) dialogView.findViewById(R.id.typePdf);
            this.typeSmallSize = (TextView) dialogView.findViewById(R.id.typeSmallSize);
            this.typeHighQuality = (TextView) dialogView.findViewById(R.id.typeHighQuality);
            this.typeDimOriginal = (LinearLayout) dialogView.findViewById(R.id.typeDimOriginal);
            this.txtOriginal = (TextView) dialogView.findViewById(R.id.txtOriginal);
            this.dimensionOneSubLabel = this.txtOriginal;
            this.dimensionOneLabel = (TextView) dialogView.findViewById(R.id.txtDimOriginal);
            this.typeDimHD = (LinearLayout) dialogView.findViewById(R.id.typeDimHD);
            this.txtHD = (TextView) dialogView.findViewById(R.id.txtHD);
            this.dimensionTwoSubLabel = this.txtHD;
            this.dimensionTwoLabel = (TextView) dialogView.findViewById(R.id.txtDimHD);
            this.pdfQualityType = (LinearLayout) dialogView.findViewById(R.id.pdfQualityType);
            this.dimensionType = (LinearLayout) dialogView.findViewById(R.id.dimensionType);
            // updateOptionTabs resets and highlights the dialog's views under these names.
            this.firstFormatTab = this.typeJpeg;
            this.secondFormatTab = this.typePng;
            this.thirdFormatTab = this.typePdf;
            this.firstQualityOption = this.typeSmallSize;
            this.secondQualityOption = this.typeHighQuality;
            this.dimensionOneContainer = this.typeDimOriginal;
            this.dimensionTwoContainer = this.typeDimHD;
            this.qualityOptionsContainer = this.pdfQualityType;
            this.dimensionOptionsContainer = this.dimensionType;
            
            CardView layFormat = dialogView.findViewById(R.id.lay_format);
            if (layFormat != null) {
                layFormat.setBackgroundColor(Color.TRANSPARENT);
            }
            
            this.qualityProTagCard = dialogView.findViewById(R.id.lay_quality_pro_tag);
            if (this.qualityProTagCard != null) {
                this.qualityProTagCard.setBackgroundColor(Color.TRANSPARENT);
                this.qualityProTagCard.setVisibility(View.GONE);
            }
            
            this.cardFormatProTag = dialogView.findViewById(R.id.lay_format_pro_tag);
            if (this.cardFormatProTag != null) {
                this.cardFormatProTag.setBackgroundColor(Color.TRANSPARENT);
                this.cardFormatProTag.setVisibility(View.GONE);
            }
            
            CardView cardDefault = dialogView.findViewById(R.id.lay_btn_save);
            this.proTagCard = dialogView.findViewById(R.id.lay_pro_tag);
            if (this.proTagCard != null) {
                this.proTagCard.setBackgroundColor(Color.TRANSPARENT);
                this.proTagCard.setVisibility(View.GONE);
            }
            
            this.autoSaveSwitch = (SwitchCompat) dialogView.findViewById(R.id.setAsDefault);
            this.setAsDefaultText = (TextView) dialogView.findViewById(R.id.txtv_set_as_default);
            RelativeLayout btnSave = (RelativeLayout) dialogView.findViewById(R.id.btnSave);
            ImageView btnClose = (ImageView) dialogView.findViewById(R.id.btnClose);
            SwitchCompat setAsDefaultSwitch = this.autoSaveSwitch;
            if (setAsDefaultSwitch != null) {
                setAsDefaultSwitch.setOnClickListener(new ExportOptionClickListener(this, 0));
            }
            TextView setAsDefaultLabel = this.setAsDefaultText;
            if (setAsDefaultLabel != null) {
                setAsDefaultLabel.setOnClickListener(new ExportOptionClickListener(this, 1));
            }
            // Labels come from the current page's BannerJson only when currentPage is a valid
            // index in both the adapter and jsonItemList. For a 1080 × 1920 page, they read "
            // (1080 X 1920)" and " (2160 X 3840)"; sizes are truncated to int.
            if (this.currentPage != -1) {
                CardPageAdapter cardPageAdapter = this.pagerAdapter;
                if (cardPageAdapter != null && this.currentPage < cardPageAdapter.fragments.size() && this.jsonItemList != null && this.jsonItemList.size() > 0 && this.currentPage < this.jsonItemList.size()) {
                    BannerJson bannerJson = (BannerJson) this.jsonItemList.get(this.currentPage);
                    if (bannerJson != null && this.dimensionOneLabel != null && this.dimensionTwoLabel != null) {
                        this.dimensionOneLabel.setText(" (" + ((int) (bannerJson.getWidth() * 1.0f)) + " X " + ((int) (bannerJson.getHeight() * 1.0f)) + ")");
                        this.dimensionTwoLabel.setText(" (" + ((int) (bannerJson.getWidth() * 2.0f)) + " X " + ((int) (bannerJson.getHeight() * 2.0f)) + ")");
                    }
                }
            }
            if (this.forcePdfExport) {
                this.exportFormat = 3;
                this.defaultQuality = 2;
                updateOptionTabs(3);
                if (((SharedPreferences) AppSettings.getListInstance().preferences).getInt("selected_format", 2) == 3 && ((SharedPreferences) AppSettings.getListInstance().preferences).getInt("selected_quality", 1) == 2) {
                    SwitchCompat defaultSwitch = this.autoSaveSwitch;
                    if (defaultSwitch != null) {
                        defaultSwitch.setChecked(true);
                    }
                } else {
                    SwitchCompat defaultSwitch = this.autoSaveSwitch;
                    if (defaultSwitch != null) {
                        defaultSwitch.setChecked(false);
                    }
                }
            } else {
                // Without forcing, the saved preferences decide: format defaults to 2, quality to
                // 1 (read into both qualityDefaultId and defaultQuality), and dimension to 1.
                this.exportFormat = ((SharedPreferences) AppSettings.getListInstance().preferences).getInt("selected_format", 2);
                this.qualityDefaultId = ((SharedPreferences) AppSettings.getListInstance().preferences).getInt("selected_quality", 1);
                this.defaultQuality = ((SharedPreferences) AppSettings.getListInstance().preferences).getInt("selected_quality", 1);
                this.dimensionDefaultId = ((SharedPreferences) AppSettings.getListInstance().preferences).getInt("selected_dimension", 1);
                updateOptionTabs(this.exportFormat);
                // The switch is then set on, replacing whatever updateOptionTabs chose, because
                // these choices are the saved ones.
                SwitchCompat defaultSwitch = this.autoSaveSwitch;
                if (defaultSwitch != null) {
                    defaultSwitch.setChecked(true);
                }
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
            builder.setView(dialogView);
            AlertDialog dialog = builder.create();
            dialog.show();
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            // A tap outside does not close the dialog; btnClose does, through CloseDialogClick
            // with code 5.
            dialog.setCanceledOnTouchOutside(false);
            btnClose.setOnClickListener(new CloseDialogClick(dialog, 5));
            this.typeJpeg.setOnClickListener(new ExportOptionClickListener(this, 2));
            this.typePng.setOnClickListener(new ExportOptionClickListener(this, 3));
            this.typePdf.setOnClickListener(new ExportOptionClickListener(this, 4));
            this.typeDimOriginal.setOnClickListener(new ExportOptionClickListener(this, 5));
            this.typeDimHD.setOnClickListener(new ExportOptionClickListener(this, 6));
            this.typeSmallSize.setOnClickListener(new ExportOptionClickListener(this, 7));
            this.typeHighQuality.setOnClickListener(new ExportOptionClickListener(this, 8));
            btnSave.setOnClickListener(new LinkDialogClick(this, dialog, 1));
        }
    }


    /**
     * Updates the page's border state from the current sticker. A text sticker passes its original
     * text and true, no sticker passes "" and false, and any other sticker changes nothing.
     */
    public final void refreshStickerText() {
        if (hasEditorFragment()) {
            StickerEditorFragment editorFragment = (StickerEditorFragment) getEditorFragment();
            if (editorFragment.stickerView2 != null) {
                Sticker sticker = editorFragment.stickerView2.getCurrentSticker();
                if (sticker != null) {
                    if (sticker instanceof TextSticker) {
                        editorFragment.updateBorderState(((TextSticker) sticker).getOriginalText(), true);
                    }
                } else {
                    editorFragment.updateBorderState("", false);
                }
            }
        }
    }


    /**
     * Dims like updateZoomButtons, but reads the zoom from the current page. The maximum falls
     * back to 4.0 when the page has no zoomLayout.
     */
    public final void updateZoomButtonAlpha() {
        if (hasEditorFragment()) {
            if (btnCanvasZoomIn != null) {
                btnCanvasZoomIn.setImageAlpha((((StickerEditorFragment) getEditorFragment()).getZoomLevel() >= (((StickerEditorFragment) getEditorFragment()).zoomLayout != null ? ((StickerEditorFragment) getEditorFragment()).zoomLayout.getMaxZoom() : 4.0f)) ? 128 : 255);
            }
            if (btnCanvasZoomOut != null) {
                btnCanvasZoomOut.setImageAlpha((((StickerEditorFragment) getEditorFragment()).getZoomLevel() <= ((StickerEditorFragment) getEditorFragment()).getMinZoom()) ? 128 : 255);
            }
        }
    }


    /**
     * Shows a yes/no dialog built by ConfirmDialogFragment.createDialog, and the answer goes to
     * ExitConfirmListener. An error while building it is logged, and no dialog appears.
     */
    public final void showExitConfirmation() {
        try {
            if (ActivityUtils.isContextAlive(this.activity) && isAdded()) {
                ConfirmDialogFragment confirmDialog = ConfirmDialogFragment.newInstance(getString(R.string.dialog_confirm), getString(R.string.stop_editing_dialog), getString(R.string.yes), getString(R.string.no));
                confirmDialog.listener = new ExitConfirmListener(this);
                final Dialog dialog = confirmDialog.createDialog(this.activity);
                if (dialog != null) {
                    dialog.show();
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }


    public final void handleSaveOption(int option) {
        if (hasEditorFragment()) {
            StickerEditorFragment editorFragment = (StickerEditorFragment) getEditorFragment();
            // These three modes are set before the branch, so they change for any value of option, even
            // when neither branch runs.
            editorFragment.pickerMode = 5;
            editorFragment.currentMode = 4;
            editorFragment.cropMode = 2;
            if (option == 1) {
                // cameraMode is static, so it is shared by every StickerEditorFragment.
                StickerEditorFragment.cameraMode = 1;
                editorFragment.requestStorageAccess();
            } else if (option == 2) {
                StickerEditorFragment.cameraMode = 2;
                if (ActivityUtils.isContextAlive(editorFragment.activity) && editorFragment.isAdded()) {
                    // Read storage is requested in this branch; write storage is added only below
                    // API 29. Dexter reports results to StoragePermissionListener and errors to
                    // CallbackDispatcher(9).
                    ArrayList permissions = new ArrayList();
                    permissions.add("android.permission.READ_EXTERNAL_STORAGE");
                    if (Build.VERSION.SDK_INT < 33 && Build.VERSION.SDK_INT < 29) {
                        permissions.add("android.permission.WRITE_EXTERNAL_STORAGE");
                    }
                    // onSameThread makes Dexter deliver its callbacks on the thread that made the
                    // request.
                    Dexter.withContext(editorFragment.activity).withPermissions(permissions).withListener(new StoragePermissionListener(editorFragment, 1)).withErrorListener(new CallbackDispatcher(9)).onSameThread().check();
                }
            }
        }
    }


    /**
     * Reads the launch state before any view exists. It caches the ad-free flag, creates the
     * helpers and page adapter, and loads the design. It also prepares the zip and database file
     * paths and increments the editor open count.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.isPurchasedAdFree = AppSettings.getListInstance().isPurchasedAdFree();

        // Soft input mode 32 is SOFT_INPUT_ADJUST_PAN, which pans the window for the keyboard
        // instead of resizing it.
        activity.getWindow().setSoftInputMode(32);
        imageLoader = new ImageLoader(activity);
        // dbHelper and resolverHolder share one TimestampFormatter.
        dbHelper = resolverHolder = new TimestampFormatter(activity);
        activity.getApplicationContext().getAssets();
        this.activityRateListener = new ActivityRateListener(activity);
        this.activityRateListener.host = getActivity();
        this.templateRef = new TemplateRef(activity);
        this.callback = new BlurParams();
        this.adaptiveThresholdFilter = new ImageSaveHelper(0);
        this.adapterProvider = new PageAdapter();
        this.addHistoryCallback = new ImageSaveHelper(1);
        this.backgroundDetailFragment = new ColorPanel(0);
        this.syncAdapter = new SyncAdapter(1, 0);
        this.binding = new CacheDao(0);
        this.exportDialogHelper = new DialogHelper();
        this.canvasBgCallback = new ImageSaveHelper(2);
        this.canvasResizeFragment = new StickerHolder4();
        this.addHistoryListener = new ImageSaveHelper(3);
        this.boxBlurFilter = new BlurParams();
        this.boxBlurPanel = new ColorPanel(1);
        this.borderCallback = new ImageSaveHelper(4);
        this.borderListener = new StickerHelper(3, 0);
        this.autoResizeStickerFragment = new CacheDao(1);
        this.autoResizeDialog = new ImageSaveHelper(5);
        this.charPickUpListener = new StickerHelper((byte) 0, 1);
        this.charPickUpCallback = new ImageSaveHelper(6);
        this.colorListener = new StickerHelper((byte) 0, 2);
        this.whatsNewFragment = new SyncAdapter(1, 1);
        this.customFilterListener = new FontManager2();
        this.dataFetchCallback = new PanelHost(0);
        this.deleteCallback = new ToolCallback(0);
        this.drawingCallback = new ItemTouchListener();
        this.drawingPaintCallback = new ImageSaveHelper(8);
        this.adjustmentPanel = new AdjustmentPanel();
        this.effectPanel = new EffectPanel();
        this.toolCallback = new ToolCallback(1);
        this.layerState = new LayerState();
        this.effectDetailFragment = new ToolPanel();
        this.imageSaveHelper = new ImageSaveHelper(9);
        this.toolOptionPanel = new ToolOptionPanel();
        this.effectColorFragment = new ColorPanel(2);
        this.fontStickerEditText = new PanelHost(1);
        this.handler = new Handler();

        // The shared TemplateCache list is emptied whenever this editor is created.
        ArrayList templateCache = TemplateCache.instance.items;
        if (templateCache != null && templateCache.size() > 0) {
            templateCache.clear();
        }
        // The adapter exists before onViewCreated attaches it to the pager.
        this.pagerAdapter = new CardPageAdapter(this, getChildFragmentManager(), getLifecycle());
        getGson();
        getThumbnailLoader();
        Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing re_edit_id reads as 0, which is not -1, so the database is still asked for
            // row 0. A null result falls back to the serialized "multiple_page_json_obj".
            this.reEditId = arguments.getInt("re_edit_id");
            CardDesign data;
            if (getThumbnailLoader() != null) {
                if (this.reEditId != -1) {
                    data = getThumbnailLoader().getMultiPageData(this.reEditId);
                    if (data == null) {
                        data = (CardDesign) arguments.getSerializable("multiple_page_json_obj");
                    }
                } else {
                    data = (CardDesign) arguments.getSerializable("multiple_page_json_obj");
                }
            } else {
                data = (CardDesign) arguments.getSerializable("multiple_page_json_obj");
            }
            this.designData = data;
            // The editor builds its pages from the same design (resizing one page or all).
            this.designDataZ2 = data;
            this.isFreeTemplate = arguments.getInt("is_free_template");
            CardDesign data4 = this.designData;
            if (data4 != null) {
                // Each loaded design gets setShowLastEditDialog(true).
                data4.setShowLastEditDialog(true);
            }
            arguments.getInt("is_custom_design");
            this.isFreshCard = arguments.getBoolean("is_fresh_card");
            this.isComeFromMyDesign = arguments.getBoolean("is_come_from_my_design", false);
            this.isComeFromCanvasResize = arguments.getBoolean("is_come_from_canvas_resize", false);
            this.isComeFromCanvasAutoResize = arguments.getBoolean("is_come_from_canvas_auto_resize", false);

            this.isComeFromMyDesignCanvasResize = arguments.getBoolean("is_come_from_my_design_canvas_resize", false);
            this.isApplyChangesOnAllPages = arguments.getBoolean("is_apply_changes_on_all_pages", false);
            this.sampleWidth = arguments.getFloat("sample_width");
            this.sampleHeight = arguments.getFloat("sample_height");
            this.oldCardWidth = arguments.getFloat("old_card_width");
            this.oldCardHeight = arguments.getFloat("old_card_height");
            this.customRatioId = arguments.getInt("custom_ratio_id");
            this.currentSelectedPageNo = arguments.getInt("current_selected_page_no");
            this.selectedCanvas = (CanvasRatio) arguments.getSerializable("selected_canvas_json_obj");
            arguments.getString("extra_parameter_2");

            arguments.getString("id");
            arguments.getString("name");
            arguments.getString("click_from");
            arguments.getString("is_pro");
            this.isSelectedCreateYourOwn = arguments.getBoolean("selected_create_your_own");

        }
        // For a session started at time T, both zipFilePath and lastSavedPath become <base
        // folder>/Zip_file_T.zip.
        this.zipFileName = "Zip_file_" + System.currentTimeMillis();
        StringBuilder builder = new StringBuilder().append(getPreviewHelper().getBaseFolderPath());
        String separator = File.separator;
        this.lastSavedPath = this.zipFilePath = builder.append(separator).append(this.zipFileName).append(".zip").toString();
        // The database text file sits in the same base folder under a fixed name.
        this.databaseFilePath = getPreviewHelper().getBaseFolderPath() + separator + "BannerMakerDatabaseV3.txt";
        // Reads the count (default 0), then writes count + 1 with a synchronous commit, so the
        // first opening stores 1.
        this.editorScreenOpenCount = ((SharedPreferences) AppSettings.getListInstance().preferences)
                .getInt("editor_screen_open_count", 0);
        AppSettings prefsManager = AppSettings.getListInstance();
        int newCount = this.editorScreenOpenCount + 1;
        Log.i("SessionManager", "setEditorScreenOpenCount:count " + newCount);
        ((SharedPreferences.Editor) prefsManager.editor).putInt("editor_screen_open_count", newCount);
        ((SharedPreferences.Editor) prefsManager.editor).commit();
    }


    /**
     * Inflates fragment_editor_new and binds its views to fields, with the tool frame starting
     * hidden. It then rebuilds the filter list and turns off the pager's state saving.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View root = layoutInflater.inflate(R.layout.fragment_editor_new, viewGroup, false);
        this.cardContainer = root.findViewById(R.id.layoutFHostFront);
        this.bgImageView = root.findViewById(R.id.bgImageView);
        this.bgTransparentView = root.findViewById(R.id.bgTransparentView);
        this.frameImageView = root.findViewById(R.id.frameImageView);
        this.layTitle = (RelativeLayout) root.findViewById(R.id.layTitle);
        this.btnSave = (TextView) root.findViewById(R.id.btnSave);
        this.btnLock = (ImageView) root.findViewById(R.id.btnLock);
        this.btnLayer = (ImageView) root.findViewById(R.id.btnLayer);
        this.btnHowToUse = (ImageView) root.findViewById(R.id.btnHowToUse);
        this.btnSetting = (ImageView) root.findViewById(R.id.btnSetting);
        this.btnUndo = (ImageView) root.findViewById(R.id.btnUndo);
        this.btnRedo = (ImageView) root.findViewById(R.id.btnRedo);
        this.btnMaskUndo = (ImageView) root.findViewById(R.id.btnMaskUndo);
        this.btnMaskRedo = (ImageView) root.findViewById(R.id.btnMaskRedo);
        this.btnShowSample = (ImageView) root.findViewById(R.id.btnShowSample);
        this.btnCopy = (ImageView) root.findViewById(R.id.btnCopy);
        this.btnClose = (ImageView) root.findViewById(R.id.btnClose);
        this.btnBulletClose = (ImageView) root.findViewById(R.id.btnBulletClose);
        this.imgSample = (ImageView) root.findViewById(R.id.imgSample);
        this.layoutTextFragment = (FrameLayout) root.findViewById(R.id.layoutTextFragment);
        // The tool panels' frame is the one showBottomMenu shows.
        this.frameContainer = this.layoutTextFragment;
        this.txtBulletsProLable = (ImageView) root.findViewById(R.id.txtBulletsProLable);
        this.btnEditorSettings = (ImageView) root.findViewById(R.id.btnEditorSettings);
        this.imgBackgroundBorder = (ImageView) root.findViewById(R.id.imgBackgroundBorder);
        this.customBorderImageView = (CustomBorderImageView) root.findViewById(R.id.img_Background_Border);
        this.layBackground = (RelativeLayout) root.findViewById(R.id.layBackground);
        this.layBackgroundCustom = (RelativeLayout) root.findViewById(R.id.lay_Background);
        this.layPremiumClickView = (RelativeLayout) root.findViewById(R.id.layPremiumClickView);
        this.premiumView = (MaterialButton) root.findViewById(R.id.premiumView);
        this.btnCanvasZoomOut = (ImageView) root.findViewById(R.id.btnCanvasZoomOut);
        this.btnCanvasZoomIn = (ImageView) root.findViewById(R.id.btnCanvasZoomIn);
        this.pageViewPager = root.findViewById(R.id.editorViewpager);
        this.pageIndicator = root.findViewById(R.id.pageIndicator);
        this.txtNoOfPages = root.findViewById(R.id.txtNoOfPages);
        this.btnAddPage = (LinearLayoutCompat) root.findViewById(R.id.btnAddPage);
        this.btnPageNext = (ImageView) root.findViewById(R.id.btnPageNext);
        this.btnPagePrevious = (ImageView) root.findViewById(R.id.btnPagePrevious);
        this.layPageIndicator = (RelativeLayout) root.findViewById(R.id.layPageIndicator);
        this.layClickView = (RelativeLayout) root.findViewById(R.id.layClickView);
        this.layMain = (RelativeLayout) root.findViewById(R.id.layMain);
        this.btnPictogram = (LinearLayoutCompat) root.findViewById(R.id.btnPictogram);

        this.btnAddText = (LinearLayoutCompat) root.findViewById(R.id.btnAddText);
        this.btnAddLink = (LinearLayoutCompat) root.findViewById(R.id.btnAddLink);
        this.btnAddImage = (LinearLayoutCompat) root.findViewById(R.id.btnAddImage);
        this.btnText = (LinearLayoutCompat) root.findViewById(R.id.btnText);
        this.btnSticker = (LinearLayoutCompat) root.findViewById(R.id.btnSticker);
        this.btnGraphics = (LinearLayoutCompat) root.findViewById(R.id.btnGraphics);
        this.btnShapes = (LinearLayoutCompat) root.findViewById(R.id.btnShapes);
        this.btnTextArt = (LinearLayoutCompat) root.findViewById(R.id.btnTextArt);
        this.btnMyArt = (LinearLayoutCompat) root.findViewById(R.id.btnMyArt);
        this.btnBackgroundImage = (LinearLayoutCompat) root.findViewById(R.id.btnBackgroundImage);
        this.btnAddDrawing = (LinearLayoutCompat) root.findViewById(R.id.btnAddDrawing);
        this.btnAiRemover = (LinearLayoutCompat) root.findViewById(R.id.btnAiRemover);
        this.btnCanvasResize = (LinearLayoutCompat) root.findViewById(R.id.btnCanvasResize);
        this.txtPages = (TextView) root.findViewById(R.id.txtPages);
        this.txtAddText = (TextView) root.findViewById(R.id.txtAddText);
        this.txtAddLink = (TextView) root.findViewById(R.id.txtAddLink);
        this.txtAddImg = (TextView) root.findViewById(R.id.txtAddImg);
        this.txtBackground = (TextView) root.findViewById(R.id.txtBackground);
        this.txtGraphics = (TextView) root.findViewById(R.id.txtGraphics);
        this.txtShape = (TextView) root.findViewById(R.id.txtShape);

        this.txtAIRemover = (TextView) root.findViewById(R.id.txtAIRemover);
        this.txtDraw = (TextView) root.findViewById(R.id.txtDraw);
        this.txtTextArt = (TextView) root.findViewById(R.id.txtTextArt);
        this.txtPictogram = (TextView) root.findViewById(R.id.txtPictogram);
        this.txtMyArt = (TextView) root.findViewById(R.id.txtMyArt);
        this.txtAutoResize = (TextView) root.findViewById(R.id.txtAutoResize);
        this.btnProLabelPictogram = (ImageView) root.findViewById(R.id.btnProLabelPictogram);
        this.btnProLabelAIRemover = (ImageView) root.findViewById(R.id.btnProLabelAIRemover);
        this.btnProLabelResize = (ImageView) root.findViewById(R.id.btnProLabelResize);
        this.btnProLabelLink = (ImageView) root.findViewById(R.id.btnProLabelLink);
        this.btnProLabelDrawing = (ImageView) root.findViewById(R.id.btnProLabelDrawing);
        this.recyclerView = (RecyclerView) root.findViewById(R.id.layerListView);
        this.btnCloseLayer = (ImageView) root.findViewById(R.id.btnCloseLayer);
        this.bgImgView = (ImageView) root.findViewById(R.id.bg_img_view);
        this.btnLayerGuide = (ImageView) root.findViewById(R.id.btn_layer_guide);

        this.layLayers = (LinearLayout) root.findViewById(R.id.layLayers);
        // The layer list's bar, which the layer button slides in and out.
        this.bottomBar = this.layLayers;
        this.btnBackgroundImageLayer = (LinearLayout) root.findViewById(R.id.btnBackgroundImageLayer);
        this.layerGuide = (RelativeLayout) root.findViewById(R.id.layer_guide);
        this.btnSkip = (Button) root.findViewById(R.id.btn_skip);
        this.btnNext = (Button) root.findViewById(R.id.btn_next);
        this.btnDone = (Button) root.findViewById(R.id.btn_done);
        // The tool frame starts hidden until a tool panel is shown.
        FrameLayout textPanelLayout = this.layoutTextFragment;
        if (textPanelLayout != null) {
            textPanelLayout.setVisibility(View.GONE);
        }
        this.layTextBullet = (LinearLayout) root.findViewById(R.id.layTextBullet);
        this.btnBulletNone = (ImageView) root.findViewById(R.id.btnBulletNone);
        this.btnBullet1 = (ImageView) root.findViewById(R.id.btnBullet1);
        this.btnBullet2 = (ImageView) root.findViewById(R.id.btnBullet2);
        this.btnBullet3 = (ImageView) root.findViewById(R.id.btnBullet3);
        this.btnBullet4 = (ImageView) root.findViewById(R.id.btnBullet4);
        this.btnBullet5 = (ImageView) root.findViewById(R.id.btnBullet5);
        this.btnBullet6 = (ImageView) root.findViewById(R.id.btnBullet6);
        this.btnBullet7 = (ImageView) root.findViewById(R.id.btnBullet7);
        this.btnBullet8 = (ImageView) root.findViewById(R.id.btnBullet8);
        this.btnBullet9 = (ImageView) root.findViewById(R.id.btnBullet9);
        this.btnBullet10 = (ImageView) root.findViewById(R.id.btnBullet10);
        this.btnBullet11 = (ImageView) root.findViewById(R.id.btnBullet11);
        this.btnBullet12 = (ImageView) root.findViewById(R.id.btnBullet12);
        this.btnBullet13 = (ImageView) root.findViewById(R.id.btnBullet13);
        this.btnBullet14 = (ImageView) root.findViewById(R.id.btnBullet14);
        this.btnBullet15 = (ImageView) root.findViewById(R.id.btnBullet15);
        this.btnBullet16 = (ImageView) root.findViewById(R.id.btnBullet16);
        this.btnBullet17 = (ImageView) root.findViewById(R.id.btnBullet17);
        this.btnBullet18 = (ImageView) root.findViewById(R.id.btnBullet18);
        this.btnBullet19 = (ImageView) root.findViewById(R.id.btnBullet19);
        this.btnBullet20 = (ImageView) root.findViewById(R.id.btnBullet20);
        this.btnBullet21 = (ImageView) root.findViewById(R.id.btnBullet21);
        this.btnBullet22 = (ImageView) root.findViewById(R.id.btnBullet22);
        this.btnBullet23 = (ImageView) root.findViewById(R.id.btnBullet23);

        // Build the filter list: a "None" entry first, then every filter of every category
        if (ContextUtils.isValidActivity(activity) && isAdded() && this.templateRef != null && this.gson != null) {
            this.filterCount = 0;
            this.normalFilterBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_filter_normal);
            ArrayList filters = this.filterEntries;
            // The list is emptied first, so a recreated view does not repeat entries.
            if (filters != null && filters.size() > 0) {
                filters.clear();
            }
            String templateJson = this.templateRef.getTemplateJson();
            ProgressMode.PlaybackState playbackState = new ProgressMode.PlaybackState();
            playbackState.setName("None");
            filters.add(playbackState);
            // The JSON from templateRef is parsed into filter categories. A null result or an
            // empty category list leaves only "None". With two categories of 5 filters each,
            // filterCount becomes 11.
            ProgressMode progressMode = this.gson.fromJson(templateJson, ProgressMode.class);
            if (progressMode != null && progressMode.getFilterCatList() != null && progressMode.getFilterCatList().size() > 0) {
                for (ProgressMode.Category category : progressMode.getFilterCatList()) {
                    filters.addAll(category.getFilterList());
                }
            }
            filters.size();
            this.filterCount = filters.size();
            this.currentFilterPage = 1;
        }
        // setSaveEnabled(false) keeps the pager from saving and restoring its own view state when
        // the hierarchy is recreated.
        this.pageViewPager.setSaveEnabled(false);
        return root;
    }


    /**
     * cleanUp detaches the pager adapter before releaseResources runs.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        cleanUp();
        releaseResources();
    }

    // region tool bar

    // endregion

    /**
     * Exports the design as the export sheet set it: JPG or PNG of the current page (HD doubles its
     * size), or a PDF of all pages; stores the design and opens the share screen for the file.
     */
    public final void exportCurrentDesign() {
        if (!ActivityUtils.isContextAlive(this.activity) || !isAdded() || !hasEditorFragment() || this.pagerAdapter == null) {
            return;
        }
        StickerEditorFragment page = (StickerEditorFragment) getEditorFragment();
        java.io.File folder = new java.io.File(getPreviewHelper().getBaseFolderPath());
        // The base folder is created if it does not exist yet.
        folder.mkdirs();
        String path;
        if (this.exportFormat == 3) {
            android.graphics.pdf.PdfDocument document = new android.graphics.pdf.PdfDocument();
            // Every page fragment that is still added is passed the document through addPdfPage,
            // in adapter order.
            for (Fragment fragment : this.pagerAdapter.fragments) {
                if (fragment instanceof StickerEditorFragment && fragment.isAdded()) {
                    ((StickerEditorFragment) fragment).addPdfPage(document);
                }
            }
            // The file name ends with the current time in milliseconds.
            path = new java.io.File(folder, "Design_" + System.currentTimeMillis() + ".pdf").getAbsolutePath();
            // On a write failure, the document is closed and the retry message shown; no design is
            // stored and nothing is shared.
            try (java.io.FileOutputStream out = new java.io.FileOutputStream(path)) {
                document.writeTo(out);
            } catch (java.io.IOException e) {
                showSnackbar(getString(R.string.please_try_again));
                document.close();
                return;
            }
            document.close();
            this.pdfFilePath = path;
        } else {
            // Format 2 saves PNG (saveFormat 2); any other non-PDF value saves JPG. Dimension 2
            // sets an export scale of 2.0, matching the 2x size the dialog shows.
            page.saveFormat = this.exportFormat == 2 ? 2 : 1;
            page.exportScale = this.dimensionDefaultId == 2 ? 2.0f : 1.0f;
            page.prepareForExport();
            path = new java.io.File(folder, "Design_" + System.currentTimeMillis() + (this.exportFormat == 2 ? ".png" : ".jpg")).getAbsolutePath();
            boolean saved = page.savePage(path);
            // The page's sticker views are reset after the save, whether it worked or not.
            page.resetAllStickerViews();
            if (!saved) {
                showSnackbar(getString(R.string.please_try_again));
                return;
            }
        }
        // The design is rebuilt from every page fragment. In an image export, the current page
        // records the new file path through buildCardData and the others use buildSavedCardData; a
        // PDF export uses buildSavedCardData for all pages.
        CardDesign design = this.designData != null ? this.designData : new CardDesign();
        ArrayList<JsonListObj> pages = new ArrayList<>();
        for (Fragment fragment : this.pagerAdapter.fragments) {
            if (fragment instanceof StickerEditorFragment) {
                pages.add(fragment == page && this.exportFormat != 3 ? page.buildCardData(path) : ((StickerEditorFragment) fragment).buildSavedCardData());
            }
        }
        design.setJsonListObjArrayList(pages);
        // The export format is stored in the design, and the design is marked offline (1) before
        // saveDesignJson inserts or updates its row.
        design.setExportType(this.exportFormat);
        design.setIsOffline(1);
        this.designData = design;
        saveDesignJson(this, design);
        // startSave backs the design's pages up to Drive where backup is on, then shares.
        this.templateList.clear();
        this.templateList.addAll(pages);
        // isSaving must be true here, or startSave returns at once; startSave also needs
        // saveEnabled.
        isSaving = true;
        startSave(path);
    }

    // region page host

    public boolean saveInProgress;

    /**
     * Attaches the adapter, lets the superclass finish its view setup, routes the remaining
     * buttons to onClick and loads the pages.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The pager has its adapter before the pages built in super are added and the page indicator attached to it.
        if (this.pageViewPager != null && this.pagerAdapter != null) {
            this.pageViewPager.setAdapter(this.pagerAdapter);
        }
        super.onViewCreated(view, savedInstanceState);
        // The other buttons of the layout that onClick handles.
        for (View button : new View[]{btnUndo, btnSave, btnCanvasResize, btnEditorSettings, btnAiRemover, btnClose, btnCloseLayer, btnSetting, btnHowToUse, btnGraphics,
                btnBackgroundImageLayer, btnBulletNone, btnBullet1, btnBullet3, btnBullet4, btnBullet11, btnBullet13, btnBullet14, btnBulletClose, btnDone, btnNext, btnSkip, premiumView}) {
            // Buttons that already have a listener keep it; only those without one are sent to
            // onClick.
            if (button != null && !button.hasOnClickListeners()) {
                button.setOnClickListener(this);
            }
        }
        loadDesignPages();
    }

    /**
     * Opens the design's pages: the stored or passed design (designData), else the page passed as
     * "json_obj" (a page, or the JSON text of a page or of a whole design), else the template of
     * "json_id" fetched from the content server, else one empty page of the passed sample size.
     */
    public final void loadDesignPages() {
        ArrayList<BannerJson> pages = new ArrayList<>();
        Bundle arguments = getArguments();
        // Only a String "json_obj" is read as JSON text, so a serialized BannerJson is left for
        // the second branch. A text containing "json_list" is a whole design, and it becomes
        // designData when none was loaded.
        String json = arguments != null && arguments.get("json_obj") instanceof String ? arguments.getString("json_obj") : "";
        if (this.designData == null && json != null && json.contains("\"json_list\"")) {
            this.designData = getGson().fromJson(json, CardDesign.class);
        }
        if (this.designData != null && this.designData.getJsonListObjArrayList() != null) {
            pages.addAll(this.designData.getJsonListObjArrayList());
        } else if (arguments != null && arguments.getSerializable("json_obj") instanceof BannerJson) {
            pages.add((BannerJson) arguments.getSerializable("json_obj"));
        } else if (json != null && !json.isEmpty()) {
            pages.add(getGson().fromJson(json, JsonListObj.class));
        } else if (arguments != null && arguments.getInt("json_id", 0) > 0 && this.jsonItemList.isEmpty()) {
            fetchTemplate(arguments.getInt("json_id"));
            return;
        } else {
            // An empty page takes the passed sample size, or 0 × 0 when none was passed, plus a
            // new BackgroundData.
            JsonListObj page = new JsonListObj();
            if (getArguments() != null) {
                page.setWidth(getArguments().getFloat("sample_width", 0f));
                page.setHeight(getArguments().getFloat("sample_height", 0f));
            }
            page.setBackgroundJson(new BackgroundData());
            pages.add(page);
        }
        // jsonItemList is replaced, not appended to, so a second load holds only the new pages.
        this.jsonItemList.clear();
        this.jsonItemList.addAll(pages);
        // The open design: the canvas resize sheet reads it as designData, the page manager as cardDesign.
        if (this.designData == null) {
            this.designData = new CardDesign();
        }
        this.designData.setJsonListObjArrayList(pages);
        this.cardDesign = this.designData;
        // Auto-save stores it as multiPageData.
        this.multiPageData = this.designData;
        // A stored design's pages are already in the pager (built from designDataZ2).
        if (this.pagerAdapter != null && this.pagerAdapter.fragmentList.isEmpty()) {
            addPagesToPager(pages);
        }
        if (this.pagerAdapter != null) {
            this.pagerAdapter.notifyDataSetChanged();
        }
        // The first page becomes current after every load.
        selectPage(this, 0);
    }

    /** Asks the content server for the template's JSON by its id, then opens it as the design's page. */
    public final void fetchTemplate(int jsonId) {
        // Posts the body {"json_id":N}, for example {"json_id":42}, with a bearer token from the
        // stored session and caching turned off. Both callbacks check isAdded, so a reply for a
        // closed editor changes nothing. A data object is written back into the arguments as
        // "json_obj" text; an error removes json_id instead.
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + AppSettings.getInstance().getSessionToken());
        ApiRequest<JsonObject> request = new ApiRequest<>(ApiConstants.getJsonDataUrl, "{\"json_id\":" + jsonId + "}", JsonObject.class, headers,
                response -> {
                    if (isAdded() && response.has("data") && response.get("data").isJsonObject()) {
                        getArguments().putString("json_obj", response.get("data").toString());
                        loadDesignPages();
                    }
                },
                error -> {
                    if (isAdded()) {
                        getArguments().remove("json_id");
                        loadDesignPages();
                    }
                });
        request.setShouldCache(false);
        RequestQueueHolder.getInstance(this.activity.getApplicationContext()).addRequest(request);
    }

    /** The page editor shown now (the current page of this editor's pager), or null before the pages exist. */
    @Override
    public final Fragment getEditorFragment() {
        // Uses the pager's current item, or index 0 without a pager. When the adapter has no page
        // there, the page last set by selectPage is returned instead.
        int index = this.pageViewPager != null ? this.pageViewPager.getCurrentItem() : 0;
        Fragment page = getFragmentAt(index);
        return page != null ? page : this.currentFragment;
    }

    @Override
    public final boolean hasEditorFragment() {
        // True only for an attached StickerEditorFragment, which lets callers cast the result of
        // getEditorFragment without another check.
        Fragment page = getEditorFragment();
        return page instanceof StickerEditorFragment && page.isAdded();
    }

    /** The page editor at index in this editor's pager, or null. */
    @Override
    public final Fragment getFragmentAt(int index) {
        // Null while the adapter is not built; otherwise whatever getPage returns for index.
        CardPageAdapter adapter = this.pagerAdapter;
        return adapter == null ? null : adapter.getPage(index);
    }

    public final void setDefaultTitle(String title) {
        // A missing title view makes this call do nothing.
        if (this.txtTitle != null) {
            this.txtTitle.setText(title);
        }
    }

    public final void showProgress(String message) {
        showProgressBar(message);
    }

    /**
     * Only clearing the flag hides the progress bar; setting it shows nothing, so callers show
     * progress on their own.
     */
    public final void setSaveInProgress(boolean inProgress) {
        this.saveInProgress = inProgress;
        if (!inProgress) {
            hideProgressBar();
        }
    }

    public final void cleanUpSave() {
        setSaveInProgress(false);
    }

    /** Shows or hides the Pro marks on the export options (hidden for Pro users). */
    public final void updateProVisibility(boolean visible) {
        // Toggles btnProLabelPictogram: VISIBLE for true, GONE for false. updateOptionTabs passes
        // true for format 3 and false for formats 1 and 2.
        if (this.btnProLabelPictogram != null) {
            this.btnProLabelPictogram.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Setting the adapter to null detaches the pager from its page adapter when the fragment is
     * destroyed.
     */
    public final void cleanUp() {
        if (this.pageViewPager != null) {
            this.pageViewPager.setAdapter(null);
        }
    }

    // endregion
}
