/*
 * Each page fragment builds a stack of views inside a zoom layout, draws the page JSON onto it,
 * and turns edits from the editor screen and panels into changes on the current sticker, the frame
 * slots or the background. onCreate points backgroundData, adapter, templateData, currentJson and
 * currentCard at one JsonListObj, so writing the page back through buildCardData changes the page
 * it was opened with. Drawing and saving share the static canvasDensity: applyProject multiplies
 * saved positions by it and buildCardData divides by it. While applyProject draws, the restoring
 * flag keeps updateHistory from recording. Edits call updateHistory, which posts a snapshot to the
 * main handler and sends the saved page to the bottom panel. Export first calls prepareForExport,
 * then renderPage or addPdfPage, then resetAllStickerViews to bring the editing controls back.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.pdf.PdfDocument;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.rollerbannermaker.R;
import com.ui.view.BorderView;
import com.ui.view.CustomBorderImageView;
import com.ui.view.scalableimageview.ScalableImageView;
import com.ui.view.sticker.CustomImageView;
import com.ui.view.sticker.StickerView;
import com.ui.view.zoomview.ZoomLayout;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * The editor of one page of a design. It draws the page from its JSON (JsonListObj: background,
 * texts, images, pictograms) on a StickerView inside a ZoomLayout, and carries out the editing
 * actions the editor screen (EditorFragment) and the tool panels pass on: add a text, image or
 * sticker; colour, gradient, pattern, shadow, stroke and mask of the current sticker; background
 * colour, gradient, pattern and image; zoom; lock; undo and redo (whole-page snapshots); and it
 * writes the page back to JSON, into a bitmap or onto a PDF page. Canvas events come back through
 * StickerListenerAdapter.
 */
public class StickerEditorFragment extends BaseFragment2 implements StatusListener {

    /** Canvas density the page JSON positions were saved with (shared by all pages). */
    public static float canvasDensity = 1.0f;

    /**
     * Bounds stickerList: once more than 20 snapshots are held the oldest is dropped, so the page
     * can go back at most 19 changes from the state now shown.
     */
    private static final int MAX_HISTORY = 20;

    // region state read and written by the editor screens

    public Activity activity;
    /**
     * onAttach sets activity, hostActivity and hostContext to the same Activity, so any of them
     * may be read.
     */
    public Activity hostActivity;
    /**
     * Methods that talk back to the editor test this at run time for EditorFragment; writePdf and
     * updateUndoRedoButtons look at it first.
     */
    public EditorCallback editorCallback;
    /**
     * When it is still null at attach time, onAttach takes it from editorCallback if that
     * implements EditorListener, so editorCallback must be set before the fragment is attached for
     * that to work.
     */
    public EditorListener editorListener;
    /**
     * The page's place among the design's pages: updateHistory sends it to the bottom panel with
     * the saved page, and it is part of the preview file name.
     */
    public Integer pageIndex = 0;
    /**
     * Read from the "page_number" argument; addPdfPage uses it plus one as the PDF page number.
     */
    public int pageNumber;
    /**
     * Read from "re_edit_id" (default -1) and only used in the name of the saved preview picture.
     */
    public int reEditId = -1;
    public int cardId;
    public int cardState;

    /** The page as opened; background and size come from it. */
    public JsonListObj backgroundData;
    /** The page being edited (kept up to date by buildCardData). */
    public JsonListObj adapter;
    public JsonListObj currentCard;
    public JsonListObj cardJson;
    public BannerJson templateData;
    /**
     * Not null after onCreate: an empty BackgroundData stands in when the page has none. pageJson
     * points at the same object, and every background setter writes into it so that buildCardData
     * stores the choice.
     */
    public BackgroundData backgroundJson;
    public BackgroundData pageJson;
    /**
     * Holds JsonListObj copies made by snapshot(); the first one is added by the initial setup,
     * later ones by updateHistory.
     */
    public final ArrayList stickerList = new ArrayList<>();
    /**
     * updateHistory empties it on each newly recorded change, so redo is only possible straight
     * after undo.
     */
    public final ArrayList redoStack = new ArrayList<>();

    /**
     * The root view onCreateView returns; zoom in, out and reset act on it, and panelLayout and
     * toolbarLayout point to it.
     */
    public ZoomLayout zoomLayout;
    /**
     * The card that holds all page layers; stickerContainer, cardView, cardView2 and clickLayout
     * are the same object. renderPage and addPdfPage draw it.
     */
    public ViewGroup pageContainer;
    public View backgroundLayout;
    /**
     * The bottom layer that shows the background picture, gradient, pattern or colour;
     * scalableImage, backgroundImageView and backgroundLayout point to it.
     */
    public ScalableImageView backgroundImage;
    public ScalableImageView scalableImage;
    public ImageView backgroundImageView;
    public CustomBorderImageView borderImageView;
    public BorderView borderView;
    /**
     * The canvas of the page's stickers and the only one that gets StickerListenerAdapter;
     * stickerView2 is the same object. onDestroyView sets it to null, and most methods return
     * early then.
     */
    public StickerView stickerView;
    public StickerView stickerView2;
    /**
     * Layer below stickerView; imageStickerContainer, imageContainerView and maskView point to it.
     */
    public StickerView frameStickerView;
    public StickerView imageStickerContainer;
    public StickerView imageContainerView;
    public View maskView;
    public com.ui.view.MyCardViewNew cardView;
    public View cardView2;
    public View clickLayout;
    public View panelLayout;
    public View toolbarLayout;
    /**
     * prepareForExport hides it when it is set; resetAllStickerViews does not show it again.
     */
    public View gridOverlay;
    /**
     * Shown unless the ad-free purchase is recorded; updateLayoutVisibility then follows
     * watermarkHidden.
     */
    public com.ui.view.MyCardViewNew watermarkView;
    public ImageView guideImageView;
    public ImageView previewImage;

    /**
     * Set with selectedSticker by setFocusedSticker and applyEditAction and cleared by
     * deselectSticker; the style setters act on stickerView's current sticker instead.
     */
    public Sticker currentSticker;
    public Sticker selectedSticker;
    /**
     * The frame slot chosen through showImageMenu. While it is set, gallery picks, cropped
     * pictures and background-remover results go into this slot instead of becoming a new sticker.
     */
    public CustomImageView customImage;
    public CustomImageView currentImageSticker;
    public CustomImageView selectedImage;
    public CustomImageView selectedImageView;
    public CustomImageView cropCustomImageToSticker;

    /**
     * Picture fields shared with the editor screens; of these, only previewBitmap is written here,
     * by exportPdfPage.
     */
    public Bitmap originalBitmap;
    public Bitmap filteredBitmap;
    public Bitmap filterResultBitmap;
    public Bitmap previewBitmap;
    public Bitmap bitmapLogo;
    public Bitmap bitmapTop;
    public Bitmap backgroundBitmap2;

    public ImageLoader imageLoader;
    public FileStorage editorViewModel;

    /**
     * Set by applyDefaultBackground when the background picture file could be read.
     */
    public String backgroundImagePath = "";
    /**
     * Written by savePage and saveCollageImage and copied into the page through onSavePathChanged;
     * writePdf passes it to the share screen, and onSampleImageUpdated takes it as the preview.
     */
    public String savePath = "";
    /**
     * When empty, writePdf and saveCollageImage write into the app's cache folder instead.
     */
    public String saveFolderPath = "";
    /**
     * The picture startCrop opens in the crop screen; startCrop does nothing while it is empty.
     */
    public String captureResult = "";
    public String colorPath = "";
    /**
     * pendingFilterName holds the mask picture path that addMaskSticker hands to
     * EditorCallbackHandler.
     */
    public String pendingFilePath;
    public String pendingFilterName = "";

    /**
     * viewWidth and viewHeight come from the "sample_width" and "sample_height" arguments, or the
     * page JSON size when those are zero or less. They set the card's aspect ratio and the radius
     * of a radial background gradient.
     */
    public float canvasWidth;
    public float canvasHeight;
    public float viewWidth;
    public float viewHeight;
    public int canvasScale = 1;
    /**
     * Multiplies the design size in savePage; 2 gives a bitmap twice the page JSON's width and
     * height.
     */
    public float exportScale = 1.0f;
    public int exportFormat = 1;
    /**
     * 2 saves PNG, any other value JPEG, in savePage and saveCollageImage.
     */
    public int saveFormat = 1;

    /**
     * The last tool-bar action passed to applyEditAction; nothing else here reads it.
     */
    public int actionType;
    public int mode;
    public int currentMode;
    /**
     * onActivityResult checks it after a crop: 5 adds the cropped picture as a new sticker, any
     * other value passes it to onResult.
     */
    public int cropMode;
    public int backgroundMode;
    public int defaultLogoType = 1;
    public int defaultStickerType = 1;
    /**
     * selectedStickerIndex holds the imgId chosen by selectFrameItem; clearEditorState puts it
     * back to -1.
     */
    public int selectedIndex = -1;
    public int selectedStickerIndex = -1;
    /**
     * The id for the next new sticker. Ids stored in the JSON are kept, but the counter still
     * moves on once for each sticker drawn; applyProject does not reset it, so every redraw moves
     * it further.
     */
    public int stickerCounter;
    /**
     * resetLoad sets both counts back to zero.
     */
    public int loadingCount;
    public int frameStickerCount;
    public int pendingPickMode;

    /**
     * Set by every background change here; nothing in this class clears it.
     */
    public boolean backgroundDirty;
    /**
     * canvasReady and isSampleReady turn true once the first drawing of the page has run.
     */
    public boolean canvasReady;
    /**
     * Cleared by StickerDelayedAction and by clearEditorState.
     */
    public boolean colorFlag;
    /**
     * Read from "is_come_from_canvas_auto_resize" in onCreate.
     */
    public boolean comeFromCanvasAutoResize;
    /**
     * Set after writePdf wrote its file and by exportPdfPage.
     */
    public boolean exportFinished;
    public boolean frameHidden;
    public boolean hasChanges;
    public boolean hasChanges2;
    public boolean hasCustomFilter;
    /**
     * Set by the AutoParagraph text option in setEditorOption, which changes no sticker itself.
     */
    public boolean isAutoSize;
    public boolean isBackgroundLayerUpdated;
    public boolean isChanged;
    /**
     * isChanged turns true on the first recorded change and is not cleared here.
     */
    public boolean isEdited;
    public boolean isLayoutChanged;
    /**
     * Returned by isEditingLocked; nothing in this class sets it.
     */
    public boolean isLocked;
    public boolean isMoveEnabled = true;
    public boolean isPositionLocked;
    public boolean positionLocked;
    public boolean isSampleReady;
    public boolean isSizeMultiplier;
    public boolean isUnlockTipShown;
    public boolean unlockTipShown;
    /**
     * True between openGallery and the gallery's result; cleared as well when no gallery app could
     * be started.
     */
    public boolean pickPending;
    public boolean shapeCropApplied;
    /**
     * wasShadowEnabled and wasStrokeEnabled remember the last shadow and stroke choice made on an
     * editable sticker.
     */
    public boolean wasShadowEnabled;
    public boolean wasStrokeEnabled;
    /**
     * updateLayoutVisibility hides the watermark while this is true.
     */
    public boolean watermarkHidden;

    /** Camera or gallery for the next picture pick (1 camera, 2 gallery), shared by all pages. */
    public static int cameraMode;
    public int pickerMode;
    public int currentStickerIndex;
    public Activity hostContext;
    /**
     * The page whose JSON width and height renderPage uses as the export size.
     */
    public BannerJson currentJson;
    public FrameLayout stickerContainer;
    public Bitmap bitmapBackground;
    /**
     * Set by updateBorderState(String, boolean) together with the background's border flag.
     */
    public boolean borderEnabled;
    public ColorPickerView colorPicker;
    public BlurFilter blurFilter = new BlurFilter();
    public FilterRenderer filterRenderer = new FilterRenderer();
    /** Applies the catalogue (custom) filter to the background picture. */
    public ExportTask customFilterHelper = new ExportTask();

    // endregion

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * True only while applyProject draws, so the stickers it adds are not recorded as changes.
     */
    private boolean restoring;

    // region lifecycle

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only an Activity context is kept; any other context leaves the activity fields as they
        // were.
        if (context instanceof Activity) {
            activity = (Activity) context;
            hostActivity = activity;
            hostContext = activity;
        }
        // An editorListener set before attach is kept.
        if (editorListener == null && editorCallback instanceof EditorListener) {
            editorListener = (EditorListener) editorCallback;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are optional; without them the page is empty and its size is zero.
        Bundle args = getArguments();
        if (args != null) {
            Object page = args.getSerializable("json_obj");
            // A "json_obj" of any other type is ignored and an empty page is used.
            if (page instanceof JsonListObj) {
                backgroundData = (JsonListObj) page;
            }
            reEditId = args.getInt("re_edit_id", -1);
            pageNumber = args.getInt("page_number", 0);
            comeFromCanvasAutoResize = args.getBoolean("is_come_from_canvas_auto_resize", false);
            // A zero sample size means the page JSON size is used below.
            viewWidth = args.getFloat("sample_width", 0f);
            viewHeight = args.getFloat("sample_height", 0f);
        }
        if (backgroundData == null) {
            backgroundData = new JsonListObj();
        }
        // These fields share one object with backgroundData, so buildCardData, which writes into
        // adapter, also changes the page the fragment was opened with.
        templateData = backgroundData;
        currentJson = backgroundData;
        currentCard = backgroundData;
        adapter = backgroundData;
        // A missing background becomes an empty BackgroundData, so the background methods find an
        // object to write into.
        backgroundJson = backgroundData.getBackgroundJson() != null ? backgroundData.getBackgroundJson() : new BackgroundData();
        pageJson = backgroundJson;
        // Falls back to the page JSON's own size when the arguments gave none.
        if (viewWidth <= 0f) {
            viewWidth = backgroundData.getWidth();
        }
        if (viewHeight <= 0f) {
            viewHeight = backgroundData.getHeight();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Builds the page from code, not from a layout: each layer fills the card, and views added
        // later draw above earlier ones, so the order below is the stacking order.
        Context context = inflater.getContext();
        zoomLayout = new ZoomLayout(context);
        com.ui.view.MyCardViewNew page = new com.ui.view.MyCardViewNew(context);
        // Without both sizes the card gets no aspect ratio and takes the space the zoom layout
        // gives it.
        if (viewWidth > 0 && viewHeight > 0) {
            page.setAspectRatio(viewWidth / viewHeight, viewWidth, viewHeight);
        }
        // One card object is shared by all these fields.
        pageContainer = page;
        stickerContainer = page;
        cardView = page;
        cardView2 = page;
        clickLayout = page;
        backgroundImage = new ScalableImageView(context);
        scalableImage = backgroundImage;
        backgroundImageView = backgroundImage;
        backgroundLayout = backgroundImage;
        // Bottom layer: background.
        page.addView(backgroundImage, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The page border picture and the frame slots sit above the background and below both
        // sticker canvases.
        borderImageView = new CustomBorderImageView(context);
        page.addView(borderImageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        borderView = new BorderView(context);
        page.addView(borderView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Frame stickers sit under the ordinary stickers, so a sticker can cover a frame sticker
        // but not the other way round.
        frameStickerView = new StickerView(context);
        imageStickerContainer = frameStickerView;
        imageContainerView = frameStickerView;
        maskView = frameStickerView;
        page.addView(frameStickerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The main sticker canvas, above everything except the guide and the watermark.
        stickerView = new StickerView(context);
        stickerView2 = stickerView;
        page.addView(stickerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The guide shows where the page ends while editing; exports hide it.
        guideImageView = new ImageView(context);
        // The guide lies above the stickers; prepareForExport hides it and resetAllStickerViews
        // shows it again.
        guideImageView.setBackgroundResource(R.drawable.border_app_color_3_per_corner);
        guideImageView.setAlpha(0.15f);
        page.addView(guideImageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The watermark: exported pages of users who have not bought the ad-free version carry it.
        com.ui.view.MyCardViewNew watermark = new com.ui.view.MyCardViewNew(context);
        // A text view with the app name, padded and placed at the bottom-right corner of the page.
        android.widget.TextView mark = new android.widget.TextView(context);
        mark.setText(R.string.app_name);
        mark.setPadding(12, 6, 12, 6);
        watermark.addView(mark);
        FrameLayout.LayoutParams markParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        markParams.gravity = android.view.Gravity.BOTTOM | android.view.Gravity.END;
        watermarkView = watermark;
        // Drawn into exports because it is a child of the card that renderPage and addPdfPage
        // draw.
        watermarkView.setVisibility(AppSettings.getListInstance().isPurchasedAdFree() ? View.GONE : View.VISIBLE);
        page.addView(watermarkView, markParams);
        // The card keeps the page's aspect ratio inside the space it is given.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.gravity = android.view.Gravity.CENTER;
        zoomLayout.addView(page, params);
        // Canvas events of stickerView reach this fragment through the adapter; frameStickerView
        // gets no operation listener.
        StickerListenerAdapter listener = new StickerListenerAdapter(this, 0);
        stickerView.setOnStickerOperationListener(listener);
        // Both canvases share one layer-change handler, so layer changes on either reach the same
        // EditorActionHandler.
        EditorActionHandler frameListener = new EditorActionHandler(this);
        stickerView.layerChangeListener = frameListener;
        frameStickerView.layerChangeListener = frameListener;
        panelLayout = zoomLayout;
        toolbarLayout = zoomLayout;
        return zoomLayout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Drawing is deferred so that it runs in a later main-thread message, not inside view
        // creation.
        scheduleInitialSetup();
    }

    /** Draws the page once the views are laid out. */
    public void scheduleInitialSetup() {
        // Runs on the main looper; onDestroyView removes it if the view goes first.
        mainHandler.post(() -> {
            // The fragment may have been detached or its view destroyed before the message runs.
            if (isAdded() && stickerView != null) {
                // If the card has no width yet, applyProject keeps the previous canvasDensity.
                applyProject(backgroundData);
                // The opening state is recorded once as the first history entry, so undo cannot go
                // back past it; a second run (for example after the view is built again) adds
                // nothing.
                if (stickerList.isEmpty()) {
                    stickerList.add(snapshot());
                }
                canvasReady = true;
                isSampleReady = true;
            }
        });
    }

    /**
     * Both getters return the same main-thread handler whose messages onDestroyView removes.
     */
    public Handler getMainHandler() {
        return mainHandler;
    }

    public Handler getUiHandler() {
        return mainHandler;
    }

    /** Runs pending view work only while the fragment is attached. */
    public void runOnUiIfAttached() {
        // Only invalidates the sticker canvas; does nothing while detached or after onDestroyView.
        if (isAdded() && stickerView != null) {
            stickerView.invalidate();
        }
    }

    // endregion

    // region page <-> JSON

    /** Draws the page from its JSON: size, background, texts, images and pictograms. */
    public void applyProject(BannerJson project) {
        // Nothing is drawn while the view is missing, so callers may call it before onCreateView.
        if (project == null || stickerView == null) {
            return;
        }
        // Everything added from here until restoring is cleared is part of the redraw, not an
        // edit.
        restoring = true;
        // Saved positions and sizes are in page pixels; the card shows the page at its own width.
        if (pageContainer != null && pageContainer.getWidth() > 0 && project.getWidth() > 0) {
            // canvasDensity is static, so the last page drawn with a laid-out card sets it for all
            // pages; buildCardData divides by the same value, which keeps the round trip
            // consistent for that page.
            canvasDensity = pageContainer.getWidth() / project.getWidth();
        }
        // Clears the canvas first so that an undo or redo repaints the whole page instead of
        // adding onto it.
        stickerView.stickers.clear();
        stickerView.clearCurrentSticker();
        if (project.getBackgroundJson() != null) {
            backgroundJson = project.getBackgroundJson();
            pageJson = backgroundJson;
        }
        // The background is drawn from backgroundJson before any sticker.
        applyDefaultBackground();
        if (project.getTextJson() != null) {
            for (Object item : project.getTextJson()) {
                if (item instanceof TextStickerData) {
                    TextStickerData data = (TextStickerData) item;
                    // Positions are scaled here but the text size is scaled inside
                    // createTextSticker: with canvasDensity 0.5 a text saved at x 200 with size 40
                    // is drawn at x 100 with size 20.
                    TextSticker textSticker = createTextSticker(data);
                    // A text without a stored id takes stickerCounter; the sample size is passed
                    // unscaled.
                    stickerView.addTextSticker(textSticker, data.getId() == null ? stickerCounter : data.getId(),
                            data.getXPos() * canvasDensity, data.getYPos() * canvasDensity,
                            viewWidth, viewHeight, data.getAngle());
                    stickerCounter++;
                }
            }
        }
        // Texts are added first, then stickerJson logos, image stickers and pictograms.
        if (project.getStickerJson() != null) {
            for (Object item : project.getStickerJson()) {
                if (item instanceof LogoSticker) {
                    addLogoSticker((LogoSticker) item);
                }
            }
        }
        if (project.getImageStickerJson() != null) {
            for (Object item : project.getImageStickerJson()) {
                if (item instanceof ImageStickerData) {
                    addImageData((ImageStickerData) item);
                }
            }
        }
        if (project.getPictogramStickerJson() != null) {
            for (Object item : project.getPictogramStickerJson()) {
                if (item instanceof PictogramSticker) {
                    addPictogram((PictogramSticker) item);
                }
            }
        }
        // No sticker stays selected after a redraw.
        stickerView.clearCurrentSticker();
        restoring = false;
        // After restoring is cleared, the editor's layer list is sent the new sticker list.
        refreshStickerList();
    }

    private void addLogoSticker(LogoSticker data) {
        // A sticker with neither a drawable nor a readable file is skipped; since buildCardData
        // rebuilds the page from the canvas, it is then missing from the next save.
        Drawable drawable = data.getDrawable();
        if (drawable == null && data.getStickerImage() != null && !data.getStickerImage().isEmpty()) {
            Bitmap bitmap = decodePath(data.getStickerImage());
            if (bitmap != null) {
                drawable = new BitmapDrawable(getResources(), bitmap);
            }
        }
        if (drawable == null) {
            return;
        }
        MaskSticker sticker = new MaskSticker(drawable);
        sticker.setUrl(data.getStickerImage());
        if (data.getOpacity() != null) {
            sticker.setOpacity(data.getOpacity());
        }
        if (data.getStickerLock() != null) {
            sticker.setStickerLock(data.getStickerLock());
        }
        if (data.getStickerVisible() != null) {
            sticker.setStickerVisible(data.getStickerVisible());
        }
        // The filter, blur and adjustments as createLogoSticker wrote them; a missing one keeps the sticker's start value.
        sticker.setStickerFilterName(data.getFilterName());
        sticker.setStickerFilterValue(data.getFilterValue() == null ? sticker.getStickerFilterValue() : data.getFilterValue());
        sticker.setStickerBlurChange(data.getBlurValue() == null ? 0f : data.getBlurValue());
        sticker.setStickerBrightnessChange(data.getBrightness() == null ? sticker.getStickerBrightnessChange() : data.getBrightness());
        sticker.setStickerContrastChange(data.getContrast() == null ? sticker.getStickerContrastChange() : data.getContrast());
        sticker.setStickerExposureChange(data.getExposure() == null ? sticker.getStickerExposureChange() : data.getExposure());
        sticker.setStickerSaturationChange(data.getSaturation() == null ? sticker.getStickerSaturartionChange() : data.getSaturation());
        sticker.setStickerWarmthChange(data.getWarmth() == null ? sticker.getStickerWarmthChange() : data.getWarmth());
        sticker.setStickerSharpnessChange(data.getSharpness() == null ? sticker.getStickerSharpnessChange() : data.getSharpness());
        sticker.setStickerHighlightChange(data.getHighlights() == null ? sticker.getStickerHighlightChange() : data.getHighlights());
        sticker.setStickerVignetteChange(data.getVignette() == null ? sticker.getStickerVignetteChange() : data.getVignette());
        // Colour, blend, shadow, stroke and link as createLogoSticker wrote them.
        sticker.setColor(parseColor(data.getColor(), Sticker.NO_COLOR));
        // Boolean.TRUE.equals turns a missing flag into false.
        sticker.setStickerColorChange(Boolean.TRUE.equals(data.getStickerColorChange()));
        sticker.setStickerBlendFilter(data.getBlendFilter());
        // Shadow and stroke are on only when stored as 1; null or any other number turns them off.
        sticker.setShadowEnable(data.getShadowEnable() != null && data.getShadowEnable() == 1);
        sticker.setStickerShadowColor(parseColor(data.getShadowColor(), Color.BLACK));
        if (data.getShadowOpacity() != null) sticker.setStickerShadowOpacity(data.getShadowOpacity());
        if (data.getShadowRadius() != null) sticker.setStickerShadowBlurRadius(data.getShadowRadius());
        if (data.getShadowWidth() != null) sticker.setStickerShadowDx(data.getShadowWidth());
        if (data.getShadowHeight() != null) sticker.setStickerShadowDy(data.getShadowHeight());
        sticker.setStickerStrokeEnable(data.getStrokeEnable() != null && data.getStrokeEnable() == 1);
        sticker.setStickerStrokeColor(parseColor(data.getStrokeColor(), Color.BLACK));
        if (data.getStrokeOpacity() != null) sticker.setStickerStrokeOpacity(data.getStrokeOpacity());
        if (data.getStrokeGlow() != null) sticker.setStickerStrokeGlow(data.getStrokeGlow());
        if (data.getStrokeWidth() != null) sticker.setStickerStrokeSize(data.getStrokeWidth());
        sticker.setStickerLink(data.getLinkJson());
        sticker.setISStickerLinkAdded(data.getLinkAdded());
        // Type, 3D angles, mask and paid mark as createLogoSticker wrote them.
        if (data.getStickerType() != null) sticker.setStickerType(data.getStickerType());
        if (data.getIsFree() != null) sticker.setIsFree(data.getIsFree());
        if (data.getXAngle() != null) sticker.setXrotate(data.getXAngle().floatValue());
        if (data.getYAngle() != null) sticker.setYrotate(data.getYAngle().floatValue());
        if (data.getDrawingSticker() != null) sticker.setDrawingSticker(data.getDrawingSticker());
        sticker.setMaskImage(data.getMaskImage());
        sticker.setStickerMaskColor(parseColor(data.getStickerMaskColor(), Sticker.NO_COLOR));
        sticker.setStickerMaskEffect(data.getStickerMaskEffect());
        sticker.setStickerMaskObGradientColor(data.getStickerMaskObGradientColor());
        sticker.setStickerMaskPattern(data.getStickerMaskPattern());
        if (data.getStickerMaskPatternType() != null) sticker.setStickerMaskPatternType(data.getStickerMaskPatternType());
        // A missing position or size counts as 0; with canvasDensity 0.5 a saved width of 300 is
        // drawn 150 wide.
        float x = data.getXPos() == null ? 0f : data.getXPos() * canvasDensity;
        float y = data.getYPos() == null ? 0f : data.getYPos() * canvasDensity;
        float w = data.getWidth() == null ? 0f : data.getWidth() * canvasDensity;
        float h = data.getHeight() == null ? 0f : data.getHeight() * canvasDensity;
        // A logo without a stored id takes stickerCounter; the angle defaults to 0.
        stickerView.addImageSticker(sticker, data.getId() == null ? stickerCounter : data.getId(), x, y, w, h,
                canvasDensity, data.getAngle() == null ? 0d : data.getAngle(), false);
        stickerCounter++;
    }

    private void addImageData(ImageStickerData data) {
        // Image stickers keep only drawable, url, opacity, place, size and angle; they are saved
        // back as stickerJson entries by buildCardData.
        Drawable drawable = data.getDrawable();
        if (drawable == null) {
            Bitmap bitmap = decodePath(data.getImageStickerImage());
            if (bitmap != null) {
                drawable = new BitmapDrawable(getResources(), bitmap);
            }
        }
        if (drawable == null) {
            return;
        }
        MaskSticker sticker = new MaskSticker(drawable);
        sticker.setUrl(data.getImageStickerImage());
        if (data.getOpacity() != null) {
            sticker.setOpacity(data.getOpacity());
        }
        float x = data.getXPos() == null ? 0f : data.getXPos() * canvasDensity;
        float y = data.getYPos() == null ? 0f : data.getYPos() * canvasDensity;
        float w = data.getWidth() == null ? 0f : data.getWidth() * canvasDensity;
        float h = data.getHeight() == null ? 0f : data.getHeight() * canvasDensity;
        stickerView.addImageSticker(sticker, data.getId() == null ? stickerCounter : data.getId(), x, y, w, h,
                canvasDensity, data.getAngle() == null ? 0d : data.getAngle(), false);
        stickerCounter++;
    }

    /** A pictogram drawn from its page-JSON form: its icon (from its url, else the copy path's EditorConfig.selectedIconRes) in its grid, at its place. */
    private void addPictogram(PictogramSticker data) {
        Drawable drawable = data.getDrawable();
        if (drawable == null) {
            // The icon is looked for as a file path, then as an asset; only when both fail is the
            // shared icon resource used.
            Bitmap bitmap = loadUrlBitmap(data.getIconImage());
            drawable = bitmap != null ? new BitmapDrawable(getResources(), bitmap) : loadStickerDrawable(EditorConfig.selectedIconRes);
        }
        if (drawable == null) {
            return;
        }
        DrawableSticker sticker = new DrawableSticker(drawable);
        sticker.setUrl(data.getIconImage());
        // A colour that is missing or cannot be parsed becomes Sticker.NO_COLOR.
        sticker.setColor1(parseColor(data.getColor1(), Sticker.NO_COLOR));
        sticker.setColor2(parseColor(data.getColor2(), Sticker.NO_COLOR));
        sticker.setColumnCount(data.getColumnCount());
        sticker.setTotalItem(data.getTotalItem());
        sticker.setFillItem(data.getFillItemCount());
        sticker.setItemSpacingHorizontal(data.getHorizontalSpacing());
        sticker.setItemSpacingVertical(data.getVerticalSpacing());
        sticker.setOpacity(data.getOpacity());
        sticker.setStickerLock(data.isStickerLock());
        sticker.setStickerVisible(data.isStickerVisible());
        // Called after the grid counts and spacing are set, before the sticker is placed.
        sticker.makeXYPosition();
        float x = data.getXPos() == null ? 0f : data.getXPos() * canvasDensity;
        float y = data.getYPos() == null ? 0f : data.getYPos() * canvasDensity;
        // The pictogram's size comes from its page width and height, scaled like the position.
        float w = data.getPageWidth() == null ? 0f : data.getPageWidth() * canvasDensity;
        float h = data.getPageHeight() == null ? 0f : data.getPageHeight() * canvasDensity;
        // This id is an int, so 0 counts as no id and stickerCounter is used.
        stickerView.addImageSticker(sticker, data.getId() == 0 ? stickerCounter : data.getId(), x, y, w, h,
                canvasDensity, data.getAngle() == null ? 0d : data.getAngle(), false);
        stickerCounter++;
    }

    /** A text sticker drawn from its page-JSON form. */
    public TextSticker createTextSticker(TextStickerData data) {
        // A null data gives an empty text sticker with its start values.
        TextSticker sticker = new TextSticker(getContext());
        if (data == null) {
            return sticker;
        }
        if (data.getSize() != null) {
            // The saved size is in page pixels; scaling by canvasDensity makes it match the card.
            sticker.setMaxTextSize(data.getSize() * canvasDensity);
        }
        if (data.getFontName() != null && !data.getFontName().isEmpty()) {
            Typeface typeface = null;
            try {
                // The font name is an asset path; when it cannot be loaded a null typeface goes to
                // setTypeface with the name kept.
                typeface = Typeface.createFromAsset(requireContext().getAssets(), data.getFontName());
            } catch (RuntimeException ignored) {
                // Not a bundled font: the default face is used.
            }
            sticker.setTypeface(Typeface.NORMAL, data.getFontName(), typeface);
        }
        // A missing or unreadable colour draws black text.
        sticker.setTextColor(parseColor(data.getColor(), Color.BLACK));
        if (data.getTextAlign() != null) {
            sticker.setTextAlign(data.getTextAlign());
        }
        if (data.getBullet() != null && !data.getBullet().isEmpty()) {
            sticker.setSymbolBullet(data.getBullet());
            // The bullet symbol is set first, then setBullet_ is called.
            sticker.setBullet_();
        }
        if (data.getUnderline() != null) {
            sticker.setUnderline(data.getUnderline());
        }
        // Shadow values are read only when the shadow is stored as on (1).
        if (data.getShadowEnable() != null && data.getShadowEnable() == 1) {
            sticker.setShadowEnable(true);
            sticker.setShadowColor(parseColor(data.getShadowColor(), Color.BLACK));
            if (data.getShadowRadius() != null) {
                sticker.setShadowBlur(data.getShadowRadius());
            }
            if (data.getShadowOpacity() != null) {
                sticker.setShadowOpacity(data.getShadowOpacity());
            }
        }
        if (data.getLinkJson() != null) {
            sticker.setStickerLink(data.getLinkJson());
            // A stored link always marks the link as added.
            sticker.setISStickerLinkAdded(true);
        }
        if (data.getIsFree() != null) sticker.setIsFree(data.getIsFree());
        sticker.setMaskImage(data.getMaskImage());
        sticker.setText(data.getText() == null ? "" : data.getText());
        if (data.getOpacity() != null) {
            // Opacity 0–100 becomes alpha 0–255: 100 gives 255 and 50 gives round(127.5) = 128.
            sticker.setAlpha(Math.round(data.getOpacity() * 2.55f));
        }
        // Only a non-zero curve switches the sticker to type 1; 0 or null leaves it straight.
        if (data.getCurve() != null && data.getCurve() != 0f) {
            sticker.setTextCurve(data.getCurve());
            sticker.setCurrentType(1);
        }
        if (data.getLatterSpacing() != null) sticker.setLetterSpacing(data.getLatterSpacing());
        if (data.getBlendFilter() != null) sticker.setStickerBlendFilter(data.getBlendFilter());
        TextData.TextStroke stroke = data.getTextStroke();
        if (stroke != null) {
            sticker.setStrokeEnable(stroke.getIsStrokeEnable() != null && stroke.getIsStrokeEnable() == 1);
            sticker.setStrokeColor(parseColor(stroke.getStrokeColor(), Color.BLACK));
            if (stroke.getStrokeOpacity() != null) sticker.setStrokeOpacity(stroke.getStrokeOpacity());
            if (stroke.getStrokeWidth() != null) sticker.setStrokeSize(stroke.getStrokeWidth());
            // A dash entry wins over dots: dash gives style 1, dots 2, neither 0.
            sticker.setStrokeStyle(stroke.getStrokeDash() != null ? 1 : stroke.getStrokeDots() != null ? 2 : 0);
        }
        return sticker;
    }

    /**
     * Writes the canvas back into the page JSON (texts, images, pictograms, background) and sets
     * its preview image path.
     */
    public JsonListObj buildCardData(String sampleImage) {
        // Writes into adapter itself, the object shared with backgroundData, so callers that need
        // a frozen copy must clone the result.
        JsonListObj page = adapter != null ? adapter : new JsonListObj();
        ArrayList<TextStickerData> texts = new ArrayList<>();
        ArrayList<LogoSticker> images = new ArrayList<>();
        ArrayList<PictogramSticker> pictograms = new ArrayList<>();
        if (stickerView != null) {
            // DrawableSticker with more than one item goes to pictograms, a PictogramSticker as
            // is, a TextSticker to texts, and every other sticker, including single-item
            // DrawableSticker and MaskSticker, to stickerJson.
            for (Sticker sticker : stickerView.stickers) {
                if (sticker instanceof TextSticker) {
                    TextStickerData data = stickerView.toTextStickerData((TextSticker) sticker);
                    scaleToJson(data);
                    texts.add(data);
                } else if (sticker instanceof DrawableSticker && ((DrawableSticker) sticker).getTotalItem() > 1) {
                    PictogramSticker data = stickerView.getPictogramSticker(sticker);
                    // The reverse of the scaling in applyProject: at canvasDensity 0.5 a sticker
                    // at x 100 on screen is stored as 200. Zero density leaves the values
                    // unscaled.
                    if (canvasDensity > 0) {
                        data.setXPos(data.getXPos() / canvasDensity);
                        data.setYPos(data.getYPos() / canvasDensity);
                        data.setWidth(data.getPageWidth() / canvasDensity);
                        data.setHeight(data.getPageHeight() / canvasDensity);
                    }
                    pictograms.add(data);
                } else if (sticker instanceof PictogramSticker) {
                    // PictogramSticker objects are stored as they are, without dividing by
                    // canvasDensity.
                    pictograms.add((PictogramSticker) sticker);
                } else {
                    LogoSticker data = stickerView.createLogoSticker(sticker);
                    if (canvasDensity > 0) {
                        data.setXPos(data.getXPos() / canvasDensity);
                        data.setYPos(data.getYPos() / canvasDensity);
                        data.setWidth(data.getWidth() / canvasDensity);
                        data.setHeight(data.getHeight() / canvasDensity);
                    }
                    images.add(data);
                }
            }
        }
        page.setTextJson(texts);
        page.setStickerJson(images);
        // Image stickers were already written into stickerJson above, so the separate list is
        // emptied.
        page.setImageStickerJson(new ArrayList<>());
        page.setPictogramStickerJson(pictograms);
        page.setBackgroundJson(backgroundJson);
        // An empty or null picture path keeps the preview already stored, which is how snapshot()
        // calls it.
        if (sampleImage != null && !sampleImage.isEmpty()) {
            page.setSampleImg(sampleImage);
        }
        // A fresh JsonListObj, used when adapter was null, becomes the page kept from now on.
        adapter = page;
        return page;
    }

    /**
     * buildCardData with the page as edited (no selection controls) drawn to a PNG in the app's
     * folder as its picture, as an export saves it, for a design stored without an export.
     */
    public JsonListObj buildSavedCardData() {
        // Capture mode is on only while the picture is drawn, so the saved PNG shows no selection
        // controls.
        if (stickerView != null) stickerView.setCaptureMode(true);
        Bitmap picture = renderPage(1.0f);
        if (stickerView != null) stickerView.setCaptureMode(false);
        // Each call writes a new PNG named from reEditId, pageIndex and the current time into the
        // app's root folder.
        return buildCardData(FileUtils.saveBitmap(activity, picture, com.ui.BusinessCardApplication.ROOT_FOLDER,
                "sample_image_" + reEditId + "_p_" + pageIndex + "_" + System.currentTimeMillis(), Bitmap.CompressFormat.PNG));
    }

    /**
     * Same division as the other stickers, also for text size, width and height; values that are
     * null stay null.
     */
    private void scaleToJson(TextStickerData data) {
        if (canvasDensity > 0) {
            data.setXPos(data.getXPos() / canvasDensity);
            data.setYPos(data.getYPos() / canvasDensity);
            if (data.getSize() != null) {
                data.setSize(data.getSize() / canvasDensity);
            }
            if (data.getWidth() != null) {
                data.setWidth(data.getWidth() / canvasDensity);
            }
            if (data.getHeight() != null) {
                data.setHeight(data.getHeight() / canvasDensity);
            }
        }
    }

    // endregion

    // region history

    /*
     * stickerList holds the page as it stood after each change, oldest first; its last entry is the
     * page now. The editor screen's undo moves the last entry to redoStack and draws the one before;
     * redo draws the last entry of redoStack and moves it back.
     */

    private JsonListObj snapshot() {
        // The cloned page keeps later edits from changing a snapshot already held; if cloning
        // fails, the shared page object itself is stored.
        JsonListObj page = buildCardData("");
        try {
            return page.clone();
        } catch (CloneNotSupportedException e) {
            return page;
        }
    }

    /**
     * Records the page after a change (kind says what changed). It is taken once the change in
     * progress has been drawn, so callers may call it before or after changing the canvas.
     */
    public void updateHistory(int kind, Object changed) {
        // Skipped while applyProject redraws and after the view is destroyed.
        if (restoring || stickerView == null) {
            return;
        }
        isChanged = true;
        // Because the snapshot is taken in a later message, a change made right after this call is
        // included in it.
        mainHandler.post(() -> {
            if (stickerView == null) {
                return;
            }
            // The snapshot appended last is the page now, which undo steps back from.
            stickerList.add(snapshot());
            // The oldest states go first; after 25 recorded changes only the last 20 states are
            // kept.
            while (stickerList.size() > MAX_HISTORY) {
                stickerList.remove(0);
            }
            // A new change starts a new branch, so the undone states can no longer be redone.
            redoStack.clear();
            // Each recorded change also renders and saves a new PNG preview through
            // buildSavedCardData.
            updateUndoRedoState();
            // The editor takes the page's new JSON, which schedules the auto-save.
            if (editorListener instanceof BottomPanelFragment) {
                ((BottomPanelFragment) editorListener).updatePageJson(pageIndex, buildSavedCardData());
            }
        });
    }

    /**
     * Both overloads record through updateHistory, passing the kind on.
     */
    public void applyHistoryChange(int kind, Sticker sticker, Object changed) {
        updateHistory(kind, sticker);
    }

    public void applyHistoryChange(int kind, JsonListObj page) {
        updateHistory(kind, page);
    }

    public void updateUndoRedoState() {
        updateUndoRedoButtons();
    }

    /** Enables the editor screen's undo button while there is an earlier state, redo while there is a later one. */
    public void updateUndoRedoButtons() {
        // editorCallback is tried first, then editorListener; with neither being an EditorFragment
        // nothing changes.
        EditorFragment screen = editorCallback instanceof EditorFragment ? (EditorFragment) editorCallback
                : editorListener instanceof EditorFragment ? (EditorFragment) editorListener : null;
        if (screen != null) {
            // More than one entry is needed because the last entry is the page now; one entry
            // means there is nothing to go back to.
            boolean canUndo = stickerList.size() > 1;
            boolean canRedo = !redoStack.isEmpty();
            if (screen.btnUndo != null) {
                screen.btnUndo.setEnabled(canUndo);
                // A disabled button is also dimmed to half opacity.
                screen.btnUndo.setAlpha(canUndo ? 1.0f : 0.5f);
            }
            if (screen.btnRedo != null) {
                screen.btnRedo.setEnabled(canRedo);
                screen.btnRedo.setAlpha(canRedo ? 1.0f : 0.5f);
            }
        }
    }

    // endregion

    // region adding content

    /** Adds a sticker showing the drawable loaded from path, replacing the given one when not null. */
    public static void addStickerFromDrawable(StickerEditorFragment fragment, Drawable drawable, Sticker replaced, String path) {
        // Static so that callers without a reference to the fragment's methods can pass it in;
        // does nothing without a canvas.
        if (fragment == null || drawable == null || fragment.stickerView == null) {
            return;
        }
        // Recorded before the change, which the posted snapshot still includes.
        fragment.updateHistory(3, null);
        // A replaced sticker keeps its place, size and id; only its picture and url change.
        if (replaced != null) {
            replaced.setDrawable(drawable);
            replaced.setUrl(path);
            fragment.stickerView.invalidate();
            return;
        }
        DrawableSticker sticker = new DrawableSticker(drawable);
        sticker.setUrl(path);
        // Post-increment: the sticker takes the current counter value and the next one goes up by
        // one.
        sticker.setId(fragment.stickerCounter++);
        fragment.stickerView.addSticker(sticker);
    }

    /** Selects the sticker on the canvas and tells the panels. */
    public static void setFocusedSticker(StickerEditorFragment fragment, Sticker sticker) {
        // Sets the canvas's handling sticker directly and redraws; the panels are not told here.
        if (fragment == null) {
            return;
        }
        fragment.currentSticker = sticker;
        fragment.selectedSticker = sticker;
        if (fragment.stickerView != null) {
            fragment.stickerView.handlingSticker = sticker;
            fragment.stickerView.invalidate();
        }
    }

    /** Adds a new text in the middle of the page and selects it. */
    public TextSticker addText(String text) {
        // Returns null when the view is gone; otherwise the new sticker, already on the canvas.
        if (stickerView == null) {
            return null;
        }
        updateHistory(11, null);
        TextSticker sticker = new TextSticker(getContext());
        sticker.setText(text);
        sticker.setId(stickerCounter++);
        stickerView.addSticker(sticker);
        return sticker;
    }

    /** Turns the lock of the current sticker on or off. */
    public void toggleLock() {
        // Changes the lock without recording a history entry.
        Sticker sticker = current();
        if (sticker != null) {
            sticker.setStickerLock(!sticker.isStickerLock());
            stickerView.invalidate();
        }
    }

    /** Adds a copy of the current text or image sticker, a little below and to the right of it. */
    public void duplicateCurrent() {
        // Nothing is copied when no sticker is selected or the view is gone.
        Sticker sticker = current();
        if (sticker == null || stickerView == null) {
            return;
        }
        updateHistory(3, null);
        Sticker copy = null;
        // A text copy takes size, colour, alignment and the original text; its other styles stay
        // at the new sticker's start values.
        if (sticker instanceof TextSticker) {
            TextSticker text = new TextSticker(getContext());
            text.setMaxTextSize(((TextSticker) sticker).getTextSize());
            text.setTextColor(((TextSticker) sticker).getTextColor());
            text.setTextAlign(((TextSticker) sticker).getTextAlign());
            text.setText(((TextSticker) sticker).getOriginalText());
            copy = text;
        } else if (sticker instanceof MaskSticker) {
            copy = new MaskSticker(StickerView.copyDrawable(((MaskSticker) sticker).getOriginalDrawable()));
        } else if (sticker instanceof DrawableSticker) {
            copy = new DrawableSticker(StickerView.copyDrawable(sticker.getDrawable()));
        }
        // Stickers of other kinds are not copied, although the history entry has already been
        // requested.
        if (copy == null) {
            return;
        }
        copy.setUrl(sticker.getUrl());
        copy.setId(stickerCounter++);
        copy.setMatrix(sticker.getMatrix());
        // Moves the copy 24 canvas pixels right and 24 down from the original's place.
        copy.getMatrix().postTranslate(24f, 24f);
        stickerView.placeSticker(copy);
    }

    /** Adds a sticker from a file path, a content url or an asset name. */
    public void setStickerFromUrl(String url) {
        // Empty, null or missing-view input adds nothing.
        if (url == null || url.isEmpty() || stickerView == null) {
            return;
        }
        // Tries a file path first, then an asset name; a url no reader can open adds nothing.
        Bitmap bitmap = loadUrlBitmap(url);
        if (bitmap != null) {
            addStickerFromDrawable(this, new BitmapDrawable(getResources(), bitmap), null, url);
        }
    }

    /** The picture at a file path, a content url or an asset name, or null. */
    private Bitmap loadUrlBitmap(String url) {
        // decodePath only reads existing files; anything else is tried as an asset path.
        Bitmap bitmap = decodePath(url);
        if (bitmap == null) {
            try (java.io.InputStream in = requireContext().getAssets().open(url)) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (java.io.IOException | RuntimeException e) {
                bitmap = null;
            }
        }
        return bitmap;
    }

    /**
     * Adds the picture a catalogue returned as a sticker (in place of replaced when not null); a
     * web picture is fetched off the main thread.
     */
    public void addPickedSticker(String path, Sticker replaced) {
        // Any path starting "http" (https too) is fetched from the web; others are read as local
        // files.
        if (!path.startsWith("http")) {
            Bitmap bitmap = decodePath(path);
            if (bitmap != null) {
                addStickerFromDrawable(this, new BitmapDrawable(getResources(), bitmap), replaced, path);
            }
            return;
        }
        // The network read runs on its own thread, because network access is not allowed on the
        // main thread.
        new Thread(() -> {
            Bitmap bitmap = null;
            try (java.io.InputStream in = new java.net.URL(path).openStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (java.io.IOException e) {
                e.printStackTrace();
            }
            Bitmap loaded = bitmap;
            // The sticker is added on the main thread; onDestroyView removes the message if the
            // view goes first.
            getMainHandler().post(() -> {
                // A failed download or a detached fragment adds nothing.
                if (loaded != null && isAdded()) {
                    addStickerFromDrawable(this, new BitmapDrawable(getResources(), loaded), replaced, path);
                }
            });
        }).start();
    }

    /** Loads the picture at path into the frame slot or as a new image (type 1 image, 2 frame). */
    public void loadCustomImage(int type, String path) {
        // An unreadable file changes nothing.
        Bitmap bitmap = decodePath(path);
        if (bitmap == null) {
            return;
        }
        // Only type 2 with a selected slot fills the slot, without a history entry; type 1, or
        // type 2 without a slot, adds a new image sticker.
        if (type == 2 && customImage != null) {
            customImage.setUrl(path);
            customImage.setImage(bitmap);
            return;
        }
        updateHistory(7, null);
        MaskSticker sticker = new MaskSticker(new BitmapDrawable(getResources(), bitmap));
        sticker.setUrl(path);
        sticker.setId(stickerCounter++);
        stickerView.addSticker(sticker);
    }

    /** The drawable of a bundled resource id, or null. */
    public Drawable loadStickerDrawable(int resId) {
        // Catches Resources.NotFoundException for a bad id and the error requireContext throws
        // when detached.
        try {
            return ContextCompat.getDrawable(requireContext(), resId);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static Bitmap decodePath(String path) {
        if (path == null || path.isEmpty()) {
            return null;
        }
        String file = path.startsWith("file://") ? path.substring(7) : path;
        return new File(file).exists() ? BitmapFactory.decodeFile(file) : null;
    }

    private static int parseColor(String color, int fallback) {
        // Empty or null colours, and strings Color.parseColor rejects, give the fallback.
        if (color == null || color.isEmpty()) {
            return fallback;
        }
        try {
            return Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return fallback;
        }
    }

    // endregion

    // region current sticker

    private Sticker current() {
        // The selection as the canvas sees it, which may differ from currentSticker.
        return stickerView == null ? null : stickerView.getCurrentSticker();
    }

    /**
     * Hidden or locked stickers are not changed by the setters that use this check; the text-only
     * setters test only the sticker type.
     */
    private boolean editable(Sticker sticker) {
        return sticker != null && sticker.isStickerVisible() && !sticker.isStickerLock();
    }

    public void clearSelection() {
        deselectSticker();
    }

    /** Clears the selection; the editor screen then has no sticker to copy. */
    public void deselectSticker() {
        // Besides clearing the canvas selection, it turns the editor's copy action off.
        if (stickerView != null) {
            stickerView.clearCurrentSticker();
        }
        currentSticker = null;
        selectedSticker = null;
        if (editorListener instanceof EditorFragment) {
            ((EditorFragment) editorListener).setCopyEnabled(false, false);
        }
    }

    public boolean hasDrawableStickerSelected() {
        return current() instanceof DrawableSticker;
    }

    public boolean isEditingLocked() {
        return isLocked;
    }

    /** Runs one of the sticker actions of the tool bar on the sticker (or the current one). */
    public void applyEditAction(int action, Sticker sticker) {
        // Only records the action and the target sticker and redraws; the panels carry out the
        // action.
        Sticker target = sticker != null ? sticker : current();
        this.actionType = action;
        if (target != null) {
            currentSticker = target;
            selectedSticker = target;
        }
        if (stickerView != null) {
            stickerView.invalidate();
        }
    }

    public void showStickerTools(int tool, Sticker sticker) {
        applyEditAction(tool, sticker);
    }

    public void openStickerMenu(int menu, Sticker sticker) {
        applyEditAction(menu, sticker);
    }

    /** Colour of the current sticker (text colour, or tint of an image). */
    public void applyStickerColor(int color) {
        // Hidden or locked stickers keep their colour.
        Sticker sticker = current();
        if (!editable(sticker)) {
            return;
        }
        // Recorded first; the posted snapshot includes the new colour.
        updateHistory(3, sticker);
        if (sticker instanceof TextSticker) {
            ((TextSticker) sticker).setTextColor(color);
        } else {
            sticker.setColor(color);
            sticker.setStickerColorChange(color != Sticker.NO_COLOR);
        }
        stickerView.invalidate();
    }

    /** Colour of the current sticker of the given type (the text, image or pictogram panel's pick). */
    public void applyStickerColor(int color, int stickerType) {
        // The current sticker decides how the colour is used.
        applyStickerColor(color);
    }

    public void applySelectedColor(int color, boolean record) {
        applyStickerColor(color);
    }

    public void applyCustomColor(int color) {
        applyStickerColor(color);
    }

    /**
     * Sets tint and tint flag without recording a history entry.
     */
    public void applyStickerTint(int color, boolean enabled) {
        Sticker sticker = current();
        if (editable(sticker)) {
            sticker.setColor(color);
            sticker.setStickerColorChange(enabled);
            stickerView.invalidate();
        }
    }

    public void applyStickerStyle(int color, int opacity, boolean enabled) {
        Sticker sticker = current();
        if (editable(sticker)) {
            sticker.setColor(color);
            sticker.setStickerColorChange(enabled);
            // Opacity 0–100 becomes alpha 0–255: 40 gives round(102.0) = 102.
            sticker.setAlpha(Math.round(opacity * 2.55f));
            stickerView.invalidate();
        }
    }

    public void applyMaskColor(int color, boolean enabled) {
        Sticker sticker = current();
        if (editable(sticker)) {
            // Turning the mask colour off stores Sticker.NO_COLOR.
            sticker.setStickerMaskColor(enabled ? color : Sticker.NO_COLOR);
            stickerView.invalidate();
        }
    }

    public void setStickerFill(int index) {
        Sticker sticker = current();
        // Only grid stickers (DrawableSticker) have a fill count; other stickers are left as they
        // are.
        if (sticker instanceof DrawableSticker) {
            ((DrawableSticker) sticker).setFillItem(index);
            stickerView.invalidate();
        }
    }

    public void applyShadowColor(int color) {
        Sticker sticker = current();
        if (editable(sticker)) {
            sticker.setStickerShadowColor(color);
            // updateStickerShadow redraws the sticker with its new shadow.
            stickerView.updateStickerShadow(sticker);
        }
    }

    public void applyShadowColor2(int color) {
        applyShadowColor(color);
    }

    public void setShadowEnabled(boolean enabled) {
        Sticker sticker = current();
        if (editable(sticker)) {
            sticker.setShadowEnable(enabled);
            // Remembered only when the sticker could be changed.
            wasShadowEnabled = enabled;
            stickerView.updateStickerShadow(sticker);
        }
    }

    public void applyStrokeColor(int color) {
        // The stroke is switched on before its colour is set, so picking a colour always shows the
        // stroke.
        if (stickerView != null && editable(current())) {
            stickerView.setStickerStrokeEnable(true);
            stickerView.setStickerStrokeColor(color);
            wasStrokeEnabled = true;
        }
    }

    public void applyStrokeColor2(int color) {
        applyStrokeColor(color);
    }

    public void clearTextColor(boolean record) {
        Sticker sticker = current();
        // The gradient is removed and the text falls back to black.
        if (sticker instanceof TextSticker) {
            ((TextSticker) sticker).setGradient((Integer[]) null, 0, false, 0f, 100f, false);
            ((TextSticker) sticker).setTextColor(Color.BLACK);
            stickerView.invalidate();
        }
    }

    /** Text effect of the current text: name, colour, offsets and strengths. */
    public void applyTextEffect(String name, int type, int color, float dx, float dy, int intensity, int thickness, int mode) {
        // An empty or null effect name turns the shadow off; colour and offsets are stored either
        // way.
        Sticker sticker = current();
        if (sticker instanceof TextSticker) {
            TextSticker text = (TextSticker) sticker;
            text.setTextEffectType(name);
            text.setTextEffectIntensity(intensity);
            text.setTextEffectThickness(thickness);
            text.setShadowEnable(name != null && !name.isEmpty());
            text.setShadowColor(color);
            text.setStickerShadowDx(dx);
            text.setStickerShadowDy(dy);
            stickerView.invalidate();
        }
    }

    /**
     * The style text is dropped and type 0 is passed on.
     */
    public void applyTextEffect(String name, String style, int color, float dx, float dy, int intensity, int thickness, int mode) {
        applyTextEffect(name, 0, color, dx, dy, intensity, thickness, mode);
    }

    /** Text colour (kind 1), gradient (2) or texture (3) of the current text. */
    public void applyTextColor(int color, GradientConfig gradient, String texture, int kind) {
        Sticker sticker = current();
        if (!(sticker instanceof TextSticker)) {
            return;
        }
        TextSticker text = (TextSticker) sticker;
        // Only texts are recorded; other stickers change nothing.
        updateHistory(11, text);
        // A kind 2 without a gradient, or kind 3 without a texture, falls through to the solid
        // colour: kind 3 with a null texture sets the text to color.
        if (kind == 2 && gradient != null) {
            text.setGradient(toColors(gradient), gradient.getGradientType(), gradient.isLinerHorizontal(), gradient.getAngle(), gradient.getGradientRadius(), true);
        } else if (kind == 3 && texture != null) {
            text.setTexture(texture, 100);
        } else {
            text.setTextColor(color);
        }
        stickerView.invalidate();
    }

    public void applyTextStyle(int color, GradientConfig gradient, String texture, int kind) {
        applyTextColor(color, gradient, texture, kind);
    }

    /** Background of the current text: colour (1), gradient (2) or texture (3). */
    public void applyOption(int color, GradientConfig gradient, String texture, int kind) {
        // Changes the text's background without recording a history entry.
        Sticker sticker = current();
        if (!(sticker instanceof TextSticker)) {
            return;
        }
        TextSticker text = (TextSticker) sticker;
        if (kind == 2 && gradient != null) {
            text.setTextBgGradient(toColors(gradient), gradient.getGradientType(), gradient.isLinerHorizontal(), gradient.getAngle(), gradient.getGradientRadius(), true);
        } else if (kind == 3 && texture != null) {
            text.setBgTexture(texture, 100);
        } else {
            text.setBgColor(color);
        }
        stickerView.invalidate();
    }

    /** Mask colour (1), gradient (2) or pattern (3) of the current image. */
    public void applyFrameStyle(int color, GradientConfig gradient, String pattern, int kind) {
        Sticker sticker = current();
        if (!editable(sticker)) {
            return;
        }
        // Gradient and pattern replace only their own mask value; the other mask values stay.
        if (kind == 2) {
            sticker.setStickerMaskObGradientColor(gradient);
        } else if (kind == 3) {
            sticker.setStickerMaskPattern(pattern);
        } else {
            sticker.setStickerMaskColor(color);
        }
        stickerView.invalidate();
    }

    private static Integer[] toColors(GradientConfig gradient) {
        // A null colour list gives an empty array; each colour that cannot be parsed becomes
        // transparent.
        String[] list = gradient.getColorList();
        if (list == null) {
            return new Integer[0];
        }
        Integer[] colors = new Integer[list.length];
        for (int i = 0; i < list.length; i++) {
            colors[i] = parseColor(list[i], Color.TRANSPARENT);
        }
        return colors;
    }

    public void updateStickerTypeValue(int value, int type) {
        Sticker sticker = current();
        // Type 1 sets a text's maximum size and refits the text; type 2 sets the same spacing on
        // both axes of a grid sticker; other pairs change nothing.
        if (sticker instanceof TextSticker && type == 1) {
            ((TextSticker) sticker).setMaxTextSize(value);
            ((TextSticker) sticker).resizeText();
        } else if (sticker instanceof DrawableSticker && type == 2) {
            ((DrawableSticker) sticker).setItemSpacingHorizontal(value);
            ((DrawableSticker) sticker).setItemSpacingVertical(value);
        }
        if (stickerView != null) {
            stickerView.invalidate();
        }
    }

    public void setFilterIntensity(int intensity) {
        Sticker sticker = current();
        // Stored as the filter strength; hidden or locked stickers are skipped.
        if (editable(sticker)) {
            sticker.setStickerFilterValue(intensity);
            stickerView.invalidate();
        }
    }

    public void resetStickerMask(boolean record) {
        Sticker sticker = current();
        // All four mask sources are cleared at once, and a MaskSticker also loses its mask bitmap.
        if (editable(sticker)) {
            sticker.setMaskImage("");
            sticker.setStickerMaskColor(Sticker.NO_COLOR);
            sticker.setStickerMaskObGradientColor(null);
            sticker.setStickerMaskPattern("");
            if (sticker instanceof MaskSticker) {
                ((MaskSticker) sticker).setMaskBitmap(null);
            }
            stickerView.invalidate();
        }
    }

    public void confirmRemoveMask() {
        resetStickerMask(true);
    }

    /** Ends the editing of the selected sticker (back, save); the page stays touchable. */
    public void disableStickerEditing() {
        // Only the selection goes; the canvas still takes touches.
        if (stickerView != null) {
            stickerView.clearCurrentSticker();
        }
    }

    public void resetStickerTouch() {
        if (stickerView != null) {
            // Clears the canvas's touch and drag state so the next touch starts fresh.
            stickerView.isInTouch = false;
            stickerView.isDragging = false;
        }
    }

    public void resetStickerBorders() {
        // Hides the selection border drawn around a frame slot.
        if (borderView != null) {
            borderView.showBorder = false;
            borderView.invalidate();
        }
    }

    public void setupStickerIcons() {
        if (stickerView != null) {
            stickerView.setHandlesVisible(true);
            stickerView.setDrawControls(true);
        }
    }

    /** Redraws the page after its stickers changed; the editor's layer list and layer button follow them. */
    public void refreshStickerList() {
        // Redraws in every case; the layer list is only sent while this fragment is the editor's
        // page on screen, so a page in the background does not replace it.
        if (stickerView != null) {
            stickerView.invalidate();
            // The editor's layer list shows the stickers of the page on screen.
            if (editorListener instanceof EditorFragment && ((EditorFragment) editorListener).getEditorFragment() == this) {
                ((EditorFragment) editorListener).setLayers(stickerView.stickers);
            }
        }
    }

    // endregion

    // region background

    /** Draws the background from backgroundJson: image, gradient, pattern or colour. */
    public void applyDefaultBackground() {
        // The order of choice is a readable picture, then gradient, texture and colour, on a white
        // base.
        if (backgroundImage == null) {
            return;
        }
        BackgroundData bg = backgroundJson;
        // The previous drawable is cleared so that a colour background is not hidden under an old
        // picture.
        backgroundImage.setImageDrawable(null);
        backgroundImage.setBackgroundColor(Color.WHITE);
        if (bg == null) {
            return;
        }
        // A picture path whose file cannot be read falls through to the other background kinds.
        if (bg.getBackgroundImage() != null && !bg.getBackgroundImage().isEmpty()) {
            Bitmap bitmap = decodePath(bg.getBackgroundImage());
            if (bitmap != null) {
                backgroundImage.setImageBitmap(bitmap);
                backgroundImagePath = bg.getBackgroundImage();
                return;
            }
        }
        if (bg.getObGradientColor() != null) {
            // applyGradientBackground also clears the colour and picture path in backgroundJson.
            applyGradientBackground(bg.getObGradientColor());
        } else if (bg.getBackgroundTexture() != null && !bg.getBackgroundTexture().isEmpty()) {
            // applyPattern stores the texture again with type 0 and clears the gradient.
            applyPattern(0, bg.getBackgroundTexture());
        } else if (bg.getBackgroundColor() != null && !bg.getBackgroundColor().isEmpty()) {
            // A colour that cannot be parsed shows white.
            backgroundImage.setBackgroundColor(parseColor(bg.getBackgroundColor(), Color.WHITE));
        }
    }

    /** Fills the page background with the gradient. */
    public void applyGradientBackground(GradientConfig gradient) {
        // Nothing changes without the background view or a gradient.
        if (backgroundImage == null || gradient == null) {
            return;
        }
        Integer[] boxed = toColors(gradient);
        // At least two colours are needed: one colour is repeated ([red] becomes [red, red]) and
        // an empty list becomes white to white.
        int[] colors = new int[Math.max(2, boxed.length)];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = boxed.length == 0 ? Color.WHITE : boxed[Math.min(i, boxed.length - 1)];
        }
        // A linear gradient runs from left to right.
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
        if (gradient.getGradientType() == GradientConfig.RADIAL) {
            drawable.setGradientType(GradientDrawable.RADIAL_GRADIENT);
            // Radius is the longer side times the gradient radius over 200: a 1080 × 1920 page
            // with radius 100 gives 960, half the longer side; never less than 1.
            drawable.setGradientRadius(Math.max(1f, Math.max(viewWidth, viewHeight) * gradient.getGradientRadius() / 200f));
        } else if (gradient.getGradientType() == GradientConfig.SWEEP) {
            drawable.setGradientType(GradientDrawable.SWEEP_GRADIENT);
        }
        backgroundImage.setImageDrawable(drawable);
        if (backgroundJson != null) {
            // Stored as the page's only background choice.
            backgroundJson.setObGradientColor(gradient);
            backgroundJson.setBackgroundColor("");
            backgroundJson.setBackgroundImage("");
        }
        backgroundDirty = true;
    }

    /** Tiles the pattern image (path) over the page background. */
    public void applyPattern(int type, String path) {
        // A pattern file that cannot be read leaves the background as it was.
        if (backgroundImage == null) {
            return;
        }
        Bitmap bitmap = decodePath(path);
        if (bitmap == null) {
            return;
        }
        BitmapDrawable tile = new BitmapDrawable(getResources(), bitmap);
        // The picture repeats in both directions instead of being stretched over the page.
        tile.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        backgroundImage.setImageDrawable(tile);
        if (backgroundJson != null) {
            // The texture replaces the gradient in the saved background.
            backgroundJson.setBackgroundTexture(path);
            backgroundJson.setBackgroundTextureType(type);
            backgroundJson.setObGradientColor(null);
        }
        backgroundDirty = true;
    }

    /**
     * The four-value overload does the same as applyBackgroundStyle.
     */
    public void applyPattern(int color, GradientConfig gradient, String path, int kind) {
        applyBackgroundStyle(color, gradient, path, kind);
    }

    /** Tiles a bundled pattern drawable over the page background. */
    public void applyPatternBackground(int resId) {
        // backgroundJson is left as it was, so buildCardData does not store this pattern.
        Drawable drawable = loadStickerDrawable(resId);
        if (drawable != null && backgroundImage != null) {
            backgroundImage.setImageDrawable(drawable);
            backgroundDirty = true;
        }
    }

    /** Page background: colour (1), gradient (2) or pattern (3). */
    public void applyBackgroundStyle(int color, GradientConfig gradient, String path, int kind) {
        // Recorded first; the posted snapshot includes the new background.
        updateHistory(12, null);
        if (kind == 2 && gradient != null) {
            applyGradientBackground(gradient);
        } else if (kind == 3 && path != null) {
            applyPattern(0, path);
        } else if (backgroundImage != null) {
            backgroundImage.setImageDrawable(null);
            backgroundImage.setBackgroundColor(color);
            if (backgroundJson != null) {
                // Stores the colour as eight hex digits: 0xFF112233 becomes "#ff112233", and alpha
                // is kept.
                backgroundJson.setBackgroundColor(String.format("#%08x", color));
                backgroundJson.setBackgroundTexture("");
                backgroundJson.setObGradientColor(null);
                backgroundJson.setBackgroundImage("");
            }
        }
        backgroundDirty = true;
    }

    /** Border round the page: colour, gradient or texture, with its tag and size preset. */
    public void applyPhotoSettings(Integer color, GradientConfig gradient, String tag, Integer preset) {
        if (backgroundJson == null) {
            return;
        }
        // Any call turns the border on; a null colour is stored as an empty string.
        backgroundJson.setBackgroundBorderEnabled(true);
        backgroundJson.setBackgroundBorderSolidColor(color == null ? "" : String.format("#%08x", color));
        backgroundJson.setBackgroundBorderGradientColor(gradient);
        backgroundJson.setBackgroundBorderTexture(tag);
        backgroundDirty = true;
    }

    /** Draws the page border into the border view. */
    public void applyBorderStyle(Integer color, GradientConfig gradient, String tag, Integer preset, View borderImage) {
        applyPhotoSettings(color, gradient, tag, preset);
        if (borderImage != null) {
            // A null colour clears the view's background to transparent.
            borderImage.setBackgroundColor(color == null ? Color.TRANSPARENT : color);
            borderImage.invalidate();
        }
    }

    public void resetBorder() {
        if (backgroundJson != null) {
            // The border flag goes off and the border picture is cleared.
            backgroundJson.setBackgroundBorderEnabled(false);
        }
        resetBorderView();
    }

    public void resetBorderView() {
        if (borderImageView != null) {
            borderImageView.setImageBitmap(null);
            borderImageView.invalidate();
        }
    }

    /** The layer button: true shows the editor's layer list of this page's stickers, false hides it. */
    public void updateBorderState(boolean show) {
        // Passed on to the editor screen, which animates its tool bar.
        if (editorListener instanceof EditorFragment) {
            ((EditorFragment) editorListener).animateToolbar(show);
        }
    }

    public void postBorderUpdate(int size) {
        // The size is written and the border view redrawn in a later main-thread message, then
        // BorderLayoutRunnable runs with kind 2 in that same message.
        mainHandler.post(() -> {
            if (backgroundJson != null) {
                backgroundJson.setBackgroundBorderSize((float) size);
            }
            if (borderImageView != null) {
                borderImageView.invalidate();
            }
            new BorderLayoutRunnable(this, size, 2).run();
        });
    }

    public void resetBackgroundState(int first, int last) {
        // Sets the background mode back to 0 and marks the background changed; the two positions
        // are not used.
        backgroundMode = 0;
        backgroundDirty = true;
    }

    public boolean shouldFillBackground() {
        // True when the background has no picture path, including when there is no background at
        // all.
        return backgroundJson == null || backgroundJson.getBackgroundImage() == null || backgroundJson.getBackgroundImage().isEmpty();
    }

    // endregion

    // region zoom, locks, views

    public float getZoomLevel() {
        // Both zoom getters give 1 while the view is missing.
        return zoomLayout == null ? 1.0f : zoomLayout.getZoom();
    }

    public float getMinZoom() {
        return zoomLayout == null ? 1.0f : zoomLayout.getMinZoom();
    }

    public void zoomIn() {
        if (zoomLayout != null) {
            // Steps of 0.25; the ZoomLayout sets the limits.
            zoomLayout.setZoom(zoomLayout.getZoom() + 0.25f);
        }
    }

    public void zoomOut() {
        if (zoomLayout != null) {
            zoomLayout.setZoom(zoomLayout.getZoom() - 0.25f);
        }
    }

    public void resetZoom() {
        if (zoomLayout != null) {
            // Resets to the layout's smallest zoom, the whole page.
            zoomLayout.setZoom(zoomLayout.getMinZoom());
        }
    }

    public void setViewsHardwareLayer(boolean hardware) {
        if (pageContainer != null) {
            // A hardware layer while true; the default layer type when false.
            pageContainer.setLayerType(hardware ? View.LAYER_TYPE_HARDWARE : View.LAYER_TYPE_NONE, null);
        }
    }

    public void updateLayoutVisibility() {
        if (watermarkView != null) {
            watermarkView.setVisibility(watermarkHidden ? View.GONE : View.VISIBLE);
        }
    }

    public void hideEmptyImageLayouts() {
        // Same as hideEmptyImagePlaceholders.
        hideEmptyImagePlaceholders();
    }

    /** Hides frame slots that hold no picture (before export). */
    public void hideEmptyImagePlaceholders() {
        if (borderView == null) {
            return;
        }
        // Only direct children of the border view are checked; INVISIBLE keeps the slot's space,
        // so the layout does not move.
        for (int i = 0; i < borderView.getChildCount(); i++) {
            View child = borderView.getChildAt(i);
            if (child instanceof CustomImageView && ((CustomImageView) child).getDrawable() == null) {
                child.setVisibility(View.INVISIBLE);
            }
        }
    }

    public boolean isRatioThreeSupported() {
        // Needs both sample sizes to be positive.
        return viewWidth > 0 && viewHeight > 0;
    }

    /** True when the page holds a Pro sticker (is_free 0), which saving offers to unlock first. */
    public boolean populateFeatureLists() {
        if (stickerView != null) {
            for (Sticker sticker : stickerView.stickers) {
                // One Pro sticker is enough to return true.
                if (sticker.getIsFree() == 0) {
                    return true;
                }
            }
        }
        return false;
    }

    public void resetAll() {
        // Clears the selection, then the zoom, then the slot border.
        deselectSticker();
        resetZoom();
        resetStickerBorders();
    }

    public void resetAllStickerViews() {
        if (stickerView != null) {
            // Brings back the controls and guide that prepareForExport hid; the grid stays hidden.
            stickerView.setCaptureMode(false);
            stickerView.setControlsVisible(true);
        }
        if (guideImageView != null) {
            guideImageView.setVisibility(View.VISIBLE);
        }
    }

    public void resetEditor() {
        resetAll();
        clearEditorState();
    }

    public void clearEditorState() {
        // Clears both sticker fields, the slot, the slot index and colorFlag.
        currentSticker = null;
        selectedSticker = null;
        customImage = null;
        selectedStickerIndex = -1;
        colorFlag = false;
    }

    public void resetLoad() {
        // Both counts go back to zero.
        loadingCount = 0;
        frameStickerCount = 0;
    }

    public void closeColorPanels() {
        // Panel 0 means no panel; closeSubMenus sends the same.
        notifyEditorPanel(0, null);
    }

    public void closeSubMenus() {
        notifyEditorPanel(0, null);
    }

    /** Tells the editor screen which tool panel fits the selection now (0 none). */
    public void notifyEditorPanel(int panel, Bundle data) {
        // Remembered so that refreshPanel can send the same panel again; a null bundle is sent as
        // an empty one.
        this.currentMode = panel;
        if (editorListener != null) {
            editorListener.openToolScreen(panel, data == null ? new Bundle() : data);
        }
    }

    public void refreshPanel() {
        notifyEditorPanel(currentMode, null);
    }

    public void refreshAdViews() {
        updateLayoutVisibility();
    }

    public void refreshProState() {
        updateLayoutVisibility();
    }

    public void removeLoadingOverlay() {
        hideProgressBar();
    }

    public void hideProgressDialog() {
        hideProgressBar();
    }

    public void dismissProgressDialog() {
        hideProgressBar();
    }

    public void onSavePathChanged() {
        // The save path goes into the page JSON, and through it into the page the fragment was
        // opened with.
        if (adapter != null && savePath != null) {
            adapter.setSaveFilePath(savePath);
        }
    }

    public void sendImageUpdate(String message) {
        showToolTip(message);
    }

    /** Shows a short hint (e.g. how to unlock a sticker). */
    public void showToolTip(String message) {
        // Nothing is shown while detached or for a null message.
        if (getContext() != null && message != null) {
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    /** Text options of the current text: Bold, Italic, Strike (rebuilds its face), AutoParagraph (size follows the box). */
    public void setEditorOption(String option, boolean enabled) {
        // AutoParagraph only sets the flag, even with no sticker selected.
        if ("AutoParagraph".equals(option)) {
            isAutoSize = enabled;
            return;
        }
        Sticker sticker = current();
        if (!(sticker instanceof TextSticker)) {
            return;
        }
        TextSticker text = (TextSticker) sticker;
        // The style is built from EditorConfig, not from enabled, so the panel must set
        // EditorConfig first: bold and italic give BOLD | ITALIC = 3.
        int style = (EditorConfig.isTextBold ? Typeface.BOLD : 0) | (EditorConfig.isTextItalic ? Typeface.ITALIC : 0);
        if ("Bold".equals(option) || "Italic".equals(option)) {
            text.setTypeface(style, EditorConfig.fontName, null);
        } else if ("Strike".equals(option)) {
            // Strike uses enabled directly; other option names only redraw.
            text.setStrikeThrough(enabled);
        }
        stickerView.invalidate();
    }

    public void showColorDialog(int kind) {
        notifyEditorPanel(kind, null);
    }

    public void showColorPicker(int kind) {
        notifyEditorPanel(kind, null);
    }

    public void showCustomColorPicker(int kind) {
        notifyEditorPanel(kind, null);
    }

    public void showSolidColorPicker(int kind) {
        notifyEditorPanel(kind, null);
    }

    public void openColorPicker(int kind) {
        notifyEditorPanel(kind, null);
    }

    public void openGradientColorPicker(int kind) {
        notifyEditorPanel(kind, null);
    }

    public void openDrawingEditor() {
        notifyEditorPanel(9, null);
    }

    /** Opens the crop screen on captureResult; the cropped picture comes back to onActivityResult, by cropMode. */
    public void startCrop() {
        if (!isAdded() || captureResult == null || captureResult.isEmpty()) {
            return;
        }
        // The crop writes a new JPEG into the crop folder, named from the current time.
        File out = new File(FileUtils.getFolderPath(getActivity(), com.ui.BusinessCardApplication.UCROP_FOLDER), "U_Crop_Image_" + System.currentTimeMillis() + ".jpg");
        // The source picture is turned into a file url before the crop screen opens.
        startActivityForResult(UCrop.of(android.net.Uri.parse(FileUtils.getFileUriString(captureResult)), android.net.Uri.fromFile(out)).getIntent(requireContext()), UCrop.REQUEST_CROP);
    }

    // endregion

    // region frame slots

    public void showImageMenu(CustomImageView imageView) {
        // One slot becomes the selected slot in all three fields, and the border view marks it.
        selectedImage = imageView;
        selectedImageView = imageView;
        customImage = imageView;
        if (borderView != null) {
            borderView.currentImage = imageView;
            borderView.showBorder = true;
            borderView.invalidate();
        }
    }

    public void editImageView(CustomImageView imageView) {
        showImageMenu(imageView);
        // Opens panel 7 after the slot is selected.
        notifyEditorPanel(7, null);
    }

    public void deselectImage(CustomImageView imageView) {
        // Clears the selection only if this slot is the selected one; customImage stays set.
        if (selectedImage == imageView) {
            selectedImage = null;
            selectedImageView = null;
        }
        resetStickerBorders();
    }

    public void selectFrameItem(int imgId) {
        // Stored even when no slot matches.
        selectedStickerIndex = imgId;
        if (borderView == null) {
            return;
        }
        for (int i = 0; i < borderView.getChildCount(); i++) {
            View child = borderView.getChildAt(i);
            // Every slot with this imgId is selected in turn, so the last match remains selected.
            if (child instanceof CustomImageView && ((CustomImageView) child).getImgId() == imgId) {
                showImageMenu((CustomImageView) child);
            }
        }
    }

    public void updateImageBorder() {
        if (borderView != null) {
            borderView.invalidate();
        }
    }

    /** Copies the values of a frame sticker (as saved) onto the selected slot. */
    public void applyStickerProperties(Object a, Object b, Object c, boolean record, Object e, FrameImageSticker frame) {
        CustomImageView view = selectedImageView;
        // Without a selected slot or frame data nothing changes.
        if (view == null || frame == null) {
            return;
        }
        // Only opacity, brightness, contrast and saturation are copied; null values keep the
        // slot's own.
        if (frame.getOpacity() != null) {
            view.setOpacity(frame.getOpacity());
        }
        if (frame.getBrightness() != null) {
            view.setStickerBrightnessChange(frame.getBrightness());
        }
        if (frame.getContrast() != null) {
            view.setStickerContrastChange(frame.getContrast());
        }
        if (frame.getSaturation() != null) {
            view.setStickerSaturationChange(frame.getSaturation());
        }
        // Redraws the slot once after all values are set.
        view.redraw();
    }

    // endregion

    // region export

    /** Hides selection controls and the grid before the page is drawn for export. */
    public void prepareForExport() {
        // The selection is cleared first so no selection frame is drawn into the export.
        deselectSticker();
        if (stickerView != null) {
            // Stays on until resetAllStickerViews turns it off.
            stickerView.setCaptureMode(true);
        }
        if (gridOverlay != null) {
            gridOverlay.setVisibility(View.GONE);
        }
        if (guideImageView != null) {
            guideImageView.setVisibility(View.GONE);
        }
        // Empty frame slots are hidden as the last step.
        hideEmptyImagePlaceholders();
    }

    public void prepareForPdfExport() {
        prepareForExport();
    }

    /** The page drawn into a bitmap at its design size (its JSON's width and height) times scale. */
    public Bitmap renderPage(float scale) {
        View page = pageContainer;
        // Returns null while the card has not been laid out.
        if (page == null || page.getWidth() == 0 || page.getHeight() == 0) {
            return null;
        }
        // Without a JSON size the card's own size is used.
        boolean sized = currentJson != null && currentJson.getWidth() > 0 && currentJson.getHeight() > 0;
        int width = Math.round((sized ? currentJson.getWidth() : page.getWidth()) * scale);
        int height = Math.round((sized ? currentJson.getHeight() : page.getHeight()) * scale);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Scales the card into the bitmap: a 540 × 960 card for a 1080 × 1920 page at scale 1
        // gives a 1080 × 1920 bitmap drawn at twice the size.
        canvas.scale((float) width / page.getWidth(), (float) height / page.getHeight());
        page.draw(canvas);
        return bitmap;
    }

    /**
     * Finishes a PDF export: writes the document (its pages already added) into the save folder,
     * closes it and hands the file to the editor screen, which opens the share screen.
     */
    public void writePdf(PdfDocument document) {
        // Nothing is written without a document or while detached.
        if (document == null || getContext() == null) {
            return;
        }
        // An empty save folder falls back to the cache folder.
        File folder = new File(saveFolderPath != null && !saveFolderPath.isEmpty() ? saveFolderPath : getContext().getCacheDir().getAbsolutePath());
        folder.mkdirs();
        // The file name comes from the current time, so every export makes a new file.
        File file = new File(folder, "Design_" + System.currentTimeMillis() + ".pdf");
        try (FileOutputStream out = new FileOutputStream(file)) {
            document.writeTo(out);
        } catch (java.io.IOException e) {
            showToolTip(getString(R.string.please_try_again));
            return;
        } finally {
            // The document is closed whether writing worked or not, so it cannot be used again
            // after this call.
            document.close();
        }
        // Only reached when the file was written.
        exportFinished = true;
        // The file goes to the editor screen only when editorCallback is an EditorFragment.
        if (editorCallback instanceof EditorFragment) {
            EditorFragment screen = (EditorFragment) editorCallback;
            screen.pdfFilePath = file.getAbsolutePath();
            screen.shareImage(savePath, "");
        }
    }

    /** Adds this page to the PDF document. */
    public void addPdfPage(PdfDocument document) {
        View page = pageContainer;
        // Nothing is added before the card has been laid out.
        if (document == null || page == null || page.getWidth() == 0 || page.getHeight() == 0) {
            return;
        }
        prepareForPdfExport();
        // The PDF page has the card's on-screen size, not the design size renderPage uses, and
        // pageNumber plus one as its number.
        PdfDocument.PageInfo info = new PdfDocument.PageInfo.Builder(page.getWidth(), page.getHeight(), pageNumber + 1).create();
        PdfDocument.Page pdfPage = document.startPage(info);
        // The card is drawn between prepareForPdfExport and resetAllStickerViews, so the page has
        // no controls or guide.
        page.draw(pdfPage.getCanvas());
        document.finishPage(pdfPage);
        resetAllStickerViews();
    }

    /** Saves the page as an image file at path (PNG when saveFormat is 2, else JPEG). */
    public boolean savePage(String path) {
        // Uses the design size times exportScale; returns false when the card is not laid out or
        // no path is given.
        Bitmap bitmap = renderPage(exportScale);
        if (bitmap == null || path == null) {
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(path)) {
            // Quality 100; savePath is only updated after the write.
            bitmap.compress(saveFormat == 2 ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, out);
            savePath = path;
            onSavePathChanged();
            return true;
        } catch (java.io.IOException e) {
            // A failed write leaves savePath as it was.
            return false;
        }
    }

    /** A round crop of the bitmap. */
    public static Bitmap toCircleBitmap(Bitmap source) {
        // Null in gives null out.
        if (source == null) {
            return null;
        }
        // The side is the shorter edge.
        int size = Math.min(source.getWidth(), source.getHeight());
        Bitmap out = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The shader starts at the source's top-left corner, so a 400 × 300 picture gives a 300 ×
        // 300 circle cut from its left 300 columns.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        return out;
    }

    // endregion

    // region permissions

    /** Request code of the gallery pick that adds a picture to the page. */
    public static final int REQUEST_PICK_IMAGE = 2001;
    /** The sticker catalogue and my art (BottomPanelFragment tools 4 and 8) answer "img_path". */
    public static final int REQUEST_STICKER = 1712;
    /** The eraser (StickerControlsFragment) answers the erased picture as "img_path". */
    public static final int REQUEST_ERASER = 1422;

    /** Opens the gallery to pick a picture for the page (from Android 13 no storage permission is needed). */
    public void requestStorageAccess() {
        // No permission is asked for; the flag marks that a pick is open and the gallery starts at
        // once.
        pickPending = true;
        openGallery();
    }

    public void requestLegacyStoragePermissions() {
        requestStorageAccess();
    }

    /** Starts the system picker for one image; the result comes back to onActivityResult. */
    public void openGallery() {
        if (!isAdded()) {
            return;
        }
        // Lets the user pick one image from any app that offers images.
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        try {
            startActivityForResult(intent, REQUEST_PICK_IMAGE);
        } catch (android.content.ActivityNotFoundException e) {
            // No gallery app: the pick is marked as closed again.
            pickPending = false;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        // Catalogue and eraser answers, crop results and gallery picks are told apart by request
        // code; others are ignored.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_STICKER || requestCode == REQUEST_ERASER) {
            // A cancelled or empty answer changes nothing.
            String path = resultCode == Activity.RESULT_OK && data != null ? data.getStringExtra("img_path") : null;
            if (path == null || path.isEmpty()) {
                return;
            }
            if (requestCode == REQUEST_ERASER) {
                // The erased picture replaces the image the eraser was opened on.
                onResult((BaseActivity) getActivity(), path);
            } else {
                // "sticker_replace" true puts the picture into the current sticker instead of
                // adding one.
                addPickedSticker(path, data.getBooleanExtra("sticker_replace", false) ? current() : null);
            }
            return;
        }
        if (requestCode == UCrop.REQUEST_CROP) {
            // A cancelled crop gives no output and changes nothing.
            android.net.Uri output = resultCode == Activity.RESULT_OK && data != null ? UCrop.getOutput(data) : null;
            if (output != null && cropMode == 5) {
                // The icon picker's own picture is added to the page as a new sticker.
                setStickerFromUrl(output.getPath());
            } else if (output != null) {
                // Other crops go through onResult, into the selected slot or the current image.
                onResult((BaseActivity) getActivity(), output.getPath());
            }
            return;
        }
        // Any other request code is not handled here.
        if (requestCode != REQUEST_PICK_IMAGE) {
            return;
        }
        // Cleared on any answer, cancelled ones too.
        pickPending = false;
        if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null || getContext() == null) {
            return;
        }
        // The picked item is read as a content stream, not as a file path.
        try (java.io.InputStream in = getContext().getContentResolver().openInputStream(data.getData())) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                return;
            }
            // A selected slot takes the picture without a history entry.
            if (customImage != null) {
                customImage.setUrl(data.getData().toString());
                customImage.setImage(bitmap);
                return;
            }
            // Otherwise it becomes a new image sticker, recorded first.
            updateHistory(7, null);
            MaskSticker sticker = new MaskSticker(new BitmapDrawable(getResources(), bitmap));
            sticker.setUrl(data.getData().toString());
            sticker.setId(stickerCounter++);
            stickerView.addSticker(sticker);
        } catch (java.io.IOException | RuntimeException e) {
            // A stream or decode error shows the try-again message.
            showToolTip(getString(R.string.please_try_again));
        }
    }

    // endregion

    // region background remover results (StatusListener)

    /** The background remover finished: path (status) is the cut-out picture, which replaces the current image. */
    @Override
    public void onResult(BaseActivity activity, String path) {
        // The path must be an existing file; anything else changes nothing.
        Bitmap bitmap = decodePath(path);
        if (bitmap == null) {
            return;
        }
        // The selected slot has priority over the current sticker.
        if (customImage != null) {
            customImage.setUrl(path);
            customImage.setImage(bitmap);
        } else if (current() instanceof MaskSticker) {
            Sticker sticker = current();
            updateHistory(7, sticker);
            // The sticker keeps its width and height.
            sticker.setDrawable(new BitmapDrawable(getResources(), bitmap), sticker.getWidth(), sticker.getHeight());
            sticker.setUrl(path);
            if (sticker instanceof MaskSticker) {
                ((MaskSticker) sticker).setOriginalDrawable(sticker.getDrawable());
            }
            stickerView.invalidate();
        }
    }

    @Override
    public void onStatus(int status, String message) {
        // Progress is only logged.
        android.util.Log.i("StickerEditor", "background remover status " + status + ": " + message);
    }

    @Override
    public void onWarning(String message) {
        // Warnings and messages are shown as a short toast.
        showToolTip(message);
    }

    @Override
    public void onMessage(String message) {
        showToolTip(message);
    }

    @Override
    public void onDetail(String message) {
        android.util.Log.i("StickerEditor", "background remover: " + message);
    }

    @Override
    public void onComplete() {
        // Hides the progress bar when the remover finishes.
        hideProgressBar();
    }

    // endregion

    // region helpers other screens call

    /** A deep copy of the page, or null when it cannot be copied. */
    public static JsonListObj cloneProject(JsonListObj page) {
        // Unlike snapshot(), failure here gives null instead of the shared page.
        if (page == null) {
            return null;
        }
        try {
            return page.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Called once the page has been added to the PDF document: keeps the page picture as the
     * preview and marks the page exported.
     */
    public static void exportPdfPage(StickerEditorFragment fragment, Bitmap page, PdfDocument document, int pageNumber) {
        if (fragment == null) {
            return;
        }
        // Keeps the page picture and marks the export done, then brings back the editing controls.
        fragment.previewBitmap = page;
        fragment.exportFinished = true;
        fragment.resetAllStickerViews();
    }

    /**
     * Saves the page picture with the frame picture (top, may be null) drawn over it into the save
     * folder (PNG when saveFormat is 2, else JPEG at quality level percent) and keeps the path.
     */
    public static void saveCollageImage(StickerEditorFragment fragment, Bitmap page, int level, Bitmap top) {
        // A recycled picture would throw when copied, so it is rejected first.
        if (fragment == null || page == null || page.isRecycled()) {
            return;
        }
        // A mutable copy, so drawing the frame over it leaves the caller's picture unchanged.
        Bitmap out = page.copy(Bitmap.Config.ARGB_8888, true);
        if (top != null && !top.isRecycled()) {
            // The frame picture is stretched over the whole page.
            new Canvas(out).drawBitmap(top, null, new android.graphics.Rect(0, 0, out.getWidth(), out.getHeight()), new Paint(Paint.FILTER_BITMAP_FLAG));
        }
        String folder = fragment.saveFolderPath != null && !fragment.saveFolderPath.isEmpty() ? fragment.saveFolderPath
                : (fragment.getContext() != null ? fragment.getContext().getCacheDir().getAbsolutePath() : null);
        // Without a save folder and while detached there is nowhere to write.
        if (folder == null) {
            return;
        }
        new File(folder).mkdirs();
        // The extension follows saveFormat like the compression below.
        String name = "page_" + System.currentTimeMillis() + (fragment.saveFormat == 2 ? ".png" : ".jpg");
        File file = new File(folder, name);
        try (FileOutputStream stream = new FileOutputStream(file)) {
            out.compress(fragment.saveFormat == 2 ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG,
                    Math.max(1, Math.min(100, level <= 0 ? 100 : level)), stream);
            fragment.savePath = file.getAbsolutePath();
            fragment.onSavePathChanged();
        } catch (java.io.IOException e) {
            // A failed write leaves savePath as it was.
            e.printStackTrace();
        }
    }

    /** Adds the picture at path as an image sticker on the given canvas. */
    public void addImageSticker(String path, StickerView view) {
        // The file is read from the resolved path, but the sticker keeps the path it was given.
        Bitmap bitmap = decodePath(resolveImagePath(path));
        if (bitmap == null || view == null) {
            return;
        }
        updateHistory(7, null);
        MaskSticker sticker = new MaskSticker(new BitmapDrawable(getResources(), bitmap));
        sticker.setUrl(path);
        sticker.setId(stickerCounter++);
        view.addSticker(sticker);
    }

    /** Uses the picture at path as the mask of the current image sticker (or adds it when none). */
    public void addMaskSticker(String path, StickerView view, boolean replace) {
        Sticker current = view == null ? null : view.getCurrentSticker();
        // Only replace with a MaskSticker selected uses the picture as a mask; otherwise it is
        // added as a new image sticker.
        if (replace && current instanceof MaskSticker) {
            // The mask task's completion applies the picture at pendingFilterName as the mask.
            pendingFilterName = path;
            new EditorCallbackHandler(this).onComplete();
        } else {
            addImageSticker(path, view);
        }
    }

    /** Size (type 1) or spacing (type 2) of the current sticker. */
    public void applyStickerTypeValue(int value, int type) {
        // Same as updateStickerTypeValue.
        updateStickerTypeValue(value, type);
    }

    /** Forgets the saved preview picture of the page so that a new one is made. */
    public void clearSampleImageCache(int page, JsonListObj data) {
        // Deletes the preview file and empties its path, so the page has no preview until a new
        // one is set.
        if (data != null && data.getSampleImg() != null) {
            new File(data.getSampleImg()).delete();
            data.setSampleImg("");
        }
    }

    /** Takes the new preview picture of the page. */
    public void onSampleImageUpdated(int page, JsonListObj data) {
        // The preview path is only set when a save path is known.
        isSampleReady = true;
        if (data != null && savePath != null && !savePath.isEmpty()) {
            data.setSampleImg(savePath);
        }
    }

    /** Records the page (after a background change) for undo. */
    public void recordUndoState(Object texts, Object images, Object frames, boolean pictograms, BackgroundData background, Object layers) {
        // A given background replaces backgroundJson before the page is recorded.
        if (background != null) {
            backgroundJson = background;
        }
        updateHistory(12, background);
    }

    /** A file path for a sticker url: a file path or file url as it is, else the path in the app's files. */
    public String resolveAssetPath(String url) {
        if (url == null || url.isEmpty()) {
            return "";
        }
        if (url.startsWith("file://")) {
            return url.substring(7);
        }
        // Relative names stay unchanged while detached.
        if (url.startsWith("/") || url.startsWith("http") || getContext() == null) {
            return url;
        }
        return new File(getContext().getFilesDir(), url).getAbsolutePath();
    }

    public String resolveImagePath(String url) {
        return resolveAssetPath(url);
    }

    /** Opens the text of the current text sticker for editing (edit), or asks for a new text. */
    public void showEditDialog(String text, boolean edit) {
        if (getContext() == null) {
            return;
        }
        final android.widget.EditText input = new android.widget.EditText(getContext());
        // The dialog starts with the given text.
        input.setText(text == null ? "" : text);
        new androidx.appcompat.app.AlertDialog.Builder(getContext())
                .setView(input)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    String value = input.getText().toString();
                    // A blank answer changes nothing.
                    if (value.trim().isEmpty()) {
                        return;
                    }
                    Sticker sticker = current();
                    // Editing needs a selected text; otherwise the answer is added as a new text.
                    if (edit && sticker instanceof TextSticker) {
                        updateHistory(11, sticker);
                        ((TextSticker) sticker).setText(value);
                        stickerView.invalidate();
                    } else {
                        addText(value);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /** Shows the filtered background picture. */
    public void showFilterResult(Bitmap bitmap) {
        // Shows the picture without changing backgroundJson.
        if (backgroundImageView != null && bitmap != null && !bitmap.isRecycled()) {
            backgroundImageView.setImageBitmap(bitmap);
            backgroundDirty = true;
        }
    }

    /** Shows a short message over the page (anchor is the page view it belongs to). */
    public void showCustomToast(View anchor, String message) {
        // The anchor view is not used; the message is a toast.
        showToolTip(message);
    }

    public void showSnackbar(int messageId, View anchor) {
        if (getContext() != null) {
            Toast.makeText(getContext(), messageId, Toast.LENGTH_SHORT).show();
        }
    }

    /** Redraws the page after the editor screen changed it. */
    public void postRefresh() {
        // Redraws in a later main-thread message, and only while the fragment is attached.
        mainHandler.post(this::runOnUiIfAttached);
    }

    /** Redraws the background from backgroundJson. */
    public void refreshBackgroundState() {
        // Redraws from backgroundJson only; no history entry is recorded.
        applyDefaultBackground();
    }

    /** Border of a text sticker (its text) on or off. */
    public void updateBorderState(String text, boolean enabled) {
        // Writes the flag into backgroundJson too, so the next save stores it.
        borderEnabled = enabled;
        if (backgroundJson != null) {
            backgroundJson.setBackgroundBorderEnabled(enabled);
        }
    }

    // endregion

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops pending posts (first drawing, history snapshots, border updates), so none runs
        // against a destroyed view; snapshots not yet taken are lost.
        mainHandler.removeCallbacksAndMessages(null);
        // With the canvases null, the methods that check them return early until a new view is
        // built.
        stickerView = null;
        stickerView2 = null;
        frameStickerView = null;
    }
}
