package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.rollerbannermaker.R;
import com.ui.view.CustomBorderImageView;
import com.ui.view.MyCardViewNew;
import com.ui.view.scalableimageview.ScalableImageView;

import java.io.File;
import java.util.ArrayList;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

/**
 * Editor fragment that owns the card canvas, the bottom tool bar, the page pager and the
 * text-bullet row. It listens for clicks, touches, colours and editor events. onCreate reads the
 * launch arguments, and onCreateView binds the views and builds the filter list.
 */
public class BottomPanelFragment extends BaseFragment2 implements View.OnClickListener, ActivityResultHandler,
        ColorListener, ClickActionListener, View.OnTouchListener, EditorCallback {
    public RelativeLayout layBackground;
    public ImageView btnBulletNone;
    public ToolCallback toolCallback;
    public ImageView btnHowToUse;
    public RelativeLayout layBackgroundCustom;
    public ImageView btnBullet1;
    public LayerState layerState;
    public ImageView btnSetting;
    public RelativeLayout layerGuide;
    public ImageView btnBullet2;
    public ToolPanel effectDetailFragment;
    public ImageView btnEditorSettings;
    public RelativeLayout layTitle;
    public ImageView btnBullet3;
    public ImageSaveHelper effectCallback;
    public ImageView txtBulletsProLable;
    public RelativeLayout layPremiumClickView;
    public ImageView btnBullet4;
    public ToolOptionPanel toolOptionPanel;
    public TextView btnSave;
    public MaterialButton premiumView;
    public ImageView btnBullet5;
    public ColorPanel effectColorFragment;
    public TextView txtPages;
    public Button btnSkip;
    public ImageView btnBullet6;
    public PanelHost fontStickerEditText;
    public TextView txtAddText;
    public Button btnNext;
    public ImageView btnBullet7;
    public TextView txtAddLink;
    public Button btnDone;
    public ImageView btnBullet8;
    public TextView txtAddImg;
    public ImageView btnBullet9;
    public TextView txtBackground;
    public ImageView btnBullet10;
    public TextView txtGraphics;
    public ImageLoader2 imageLoader;
    public ImageView btnBullet11;
    public TextView txtShape;
    public ImageView btnBullet12;
    public TextView txtAIRemover;
    public ImageView btnBullet13;
    public TextView txtDraw;
    public ImageView btnBullet14;
    public TextView txtTextArt;
    public ResolverHolder resolverHolder;
    public ImageView btnBullet15;
    public TextView txtPictogram;
    public ImageView btnBullet16;
    public TextView txtMyArt;
    public ImageView btnBullet17;
    public TextView txtAutoResize;
    public ImageView btnBullet18;
    public ImageView btnCanvasZoomOut;
    public ImageView btnBullet19;
    public ImageView btnCanvasZoomIn;
    public ImageView bgTransparentView;
    public ImageView btnBullet20;
    public Handler handler;
    public ImageView frameImageView;
    public ImageView btnBullet21;
    public ImageView imgSample;
    public ImageView btnBullet22;
    public ImageView btnCloseLayer;
    public ImageView btnBullet23;
    public ImageView bgImgView;
    public Callback callback;
    public ImageView btnLayerGuide;
    public ImageSaveHelper adaptiveThresholdFilter;
    public CardSaveRequest designData;
    public ScalableImageView bgImageView;
    public PageAdapter adapterProvider;
    public MyCardViewNew cardContainer;
    public ImageSaveHelper addHistoryCallback;
    public Activity activity;
    public FrameLayout layoutTextFragment;
    public Gson gson;
    public ColorPanel backgroundDetailFragment;
    public ImageView btnClose;
    public RecyclerView layerListView;
    public SyncAdapter syncAdapter;
    public ViewPager2 pageViewPager;
    public ImageView btnBulletClose;
    public LinearLayout layLayers;
    public CacheDao binding;
    public CardPageAdapter pageAdapter;
    public ImageView imgBackgroundBorder;
    public LinearLayout btnBackgroundImageLayer;
    public DialogHelper dialogHelper;
    public TextView txtNoOfPages;
    public float sampleWidth;
    public CustomBorderImageView customBorderImageView;
    public LinearLayoutCompat btnAddText;
    public ImageSaveHelper canvasBgCallback;
    public ScrollingPagerIndicator pageIndicator;
    public float sampleHeight;
    public LinearLayoutCompat btnText;
    public StickerHolder4 canvasResizeFragment;
    public ImageView btnPageNext;
    public float oldCardWidth;
    public ImageView btnCopy;
    public LinearLayoutCompat btnAddImage;
    public ActivityRateListener activityRateListener;
    public ImageSaveHelper addHistoryListener;
    public ImageView btnPagePrevious;
    public float oldCardHeight;
    public ImageView btnShowSample;
    public LinearLayoutCompat btnSticker;
    public Callback boxBlurFilter;
    public RelativeLayout layPageIndicator;
    public LinearLayoutCompat btnBackgroundImage;
    public ColorPanel boxBlurPanel;
    public RelativeLayout layClickView;
    public LinearLayoutCompat btnGraphics;
    public ImageSaveHelper borderCallback;
    public RelativeLayout layMain;
    public ResizeRatio selectedCanvas;
    public LinearLayoutCompat btnShapes;
    public StickerHelper borderListener;
    public LinearLayoutCompat btnTextArt;
    public CacheDao autoResizeStickerFragment;
    public ImageView btnLock;
    public LinearLayoutCompat btnMyArt;
    public ImageSaveHelper autoResizeDialog;
    public ImageView btnLayer;
    public LinearLayoutCompat btnAddDrawing;
    public StickerHelper charPickUpListener;
    public ImageView btnUndo;
    public LinearLayoutCompat btnPictogram;
    public ImageSaveHelper charPickUpCallback;
    public ImageView btnRedo;
    public LinearLayoutCompat btnAddPage;
    public StickerHelper colorListener;
    public LinearLayoutCompat btnAddLink;
    public SyncAdapter whatsNewFragment;
    public LinearLayoutCompat btnAiRemover;
    public FontManager2 customFilters;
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
    public AdjustmentPanel adjustmentPanel;
    public ImageView btnProLabelDrawing;
    public LinearLayout layTextBullet;
    public EffectPanel effectPanel;
    /**
     * -1 means no saved design is looked up, and the design comes from the
     * "multiple_page_json_obj" argument. If arguments exist, onCreate overwrites this with
     * Bundle.getInt, which returns 0 when the key is absent.
     */
    public int reEditId = -1;
    public boolean isFreshCard = false;
    public boolean isEditingStarted = false;
    public boolean isFirstLoad = true;
    public String pendingJson = "";
    /**
     * Holds no generic type, so anything added is unchecked.
     */
    public final ArrayList pageList = new ArrayList<>();
    public String currentFilePath = "";
    public TemplateRef templateRef = null;
    /**
     * Final and never reassigned. onCreateView clears and refills it, so the list identity stays
     * fixed for anyone holding a reference.
     */
    public final ArrayList filterList = new ArrayList<>();
    public int filterCount = 0;
    public int currentFilterPage = 1;
    public Bitmap normalFilterBitmap = null;
    public boolean isComeFromMyDesign = false;
    public String zipFilePath = "";
    public String databaseFilePath = "";
    public String zipFileName = "";
    public int editorScreenOpenCount = 0;
    public boolean isComeFromCanvasResize = false;
    public boolean isApplyChangesOnAllPages = false;
    public boolean isComeFromCanvasAutoResize = false;
    public boolean isComeFromMyDesignCanvasResize = false;
    public int customRatioId = -1;
    public int currentSelectedPageNo = 0;
    public boolean isSelectedCreateYourOwn = false;
    /**
     * Stays -1 only when there are no arguments. Otherwise getInt yields 0 if "is_free_template"
     * was not passed.
     */
    public int isFreeTemplate = -1;
    public boolean isPurchasedAdFree = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once per creation. A purchase made while this fragment lives is not reflected here.
        this.isPurchasedAdFree = PrefsManager.getListInstance().isPurchasedAdFree();

        activity.getWindow().setSoftInputMode(32);
        imageLoader = new ImageLoader2(activity);
        resolverHolder = new ResolverHolder(activity);
        activity.getApplicationContext().getAssets();
        this.activityRateListener = new ActivityRateListener(activity);
        this.activityRateListener.host = getActivity();
        this.templateRef = new TemplateRef(activity);
        this.callback = new Callback(0);
        this.adaptiveThresholdFilter = new ImageSaveHelper(0);
        this.adapterProvider = new PageAdapter();
        this.addHistoryCallback = new ImageSaveHelper(1);
        this.backgroundDetailFragment = new ColorPanel(0);
        this.syncAdapter = new SyncAdapter(1, 0);
        this.binding = new CacheDao(0);
        this.dialogHelper = new DialogHelper();
        this.canvasBgCallback = new ImageSaveHelper(2);
        this.canvasResizeFragment = new StickerHolder4();
        this.addHistoryListener = new ImageSaveHelper(3);
        this.boxBlurFilter = new Callback(1);
        this.boxBlurPanel = new ColorPanel(1);
        this.borderCallback = new ImageSaveHelper(4);
        this.borderListener = new StickerHelper(3, 0);
        this.autoResizeStickerFragment = new CacheDao(1);
        this.autoResizeDialog = new ImageSaveHelper(5);
        this.charPickUpListener = new StickerHelper((byte) 0, 1);
        this.charPickUpCallback = new ImageSaveHelper(6);
        this.colorListener = new StickerHelper((byte) 0, 2);
        this.whatsNewFragment = new SyncAdapter(1, 1);
        this.customFilters = new FontManager2();
        this.dataFetchCallback = new PanelHost(0);
        this.deleteCallback = new ToolCallback(0);
        this.drawingCallback = new ItemTouchListener();
        this.drawingPaintCallback = new ImageSaveHelper(8);
        this.adjustmentPanel = new AdjustmentPanel();
        this.effectPanel = new EffectPanel();
        this.toolCallback = new ToolCallback(1);
        this.layerState = new LayerState();
        this.effectDetailFragment = new ToolPanel();
        this.effectCallback = new ImageSaveHelper(9);
        this.toolOptionPanel = new ToolOptionPanel();
        this.effectColorFragment = new ColorPanel(2);
        this.fontStickerEditText = new PanelHost(1);
        this.handler = new Handler();

        // Empties the shared template cache so this editor session does not start with items left
        // from an earlier one.
        ArrayList templateCache = TemplateCache.instance.items;
        if (templateCache != null && templateCache.size() > 0) {
            templateCache.clear();
        }
        // Built on the child fragment manager and this fragment's lifecycle, so page fragments are
        // owned by and torn down with this fragment.
        this.pageAdapter = new CardPageAdapter(this, getChildFragmentManager(), getLifecycle());
        getGson();
        getThumbnailLoader();
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Bundle.getInt returns 0 for a missing key, not -1. The saved-data lookup below is
            // skipped only when the caller passes -1 explicitly.
            this.reEditId = arguments.getInt("re_edit_id");
            CardSaveRequest data;
            // The design falls back to the serialized "multiple_page_json_obj" argument in three
            // cases: no loader, reEditId of -1, or no stored data for the id. designData can still
            // be null if that argument is missing too.
            if (getThumbnailLoader() != null) {
                if (this.reEditId != -1) {
                    data = getThumbnailLoader().getMultiPageData(this.reEditId);
                    if (data == null) {
                        data = (CardSaveRequest) arguments.getSerializable("multiple_page_json_obj");
                    }
                } else {
                    data = (CardSaveRequest) arguments.getSerializable("multiple_page_json_obj");
                }
            } else {
                data = (CardSaveRequest) arguments.getSerializable("multiple_page_json_obj");
            }
            this.designData = data;
            this.isFreeTemplate = arguments.getInt("is_free_template");
            CardSaveRequest data4 = this.designData;
            // Only a non-null design gets the last-edit dialog flag. A null design leaves
            // designData null for later code to handle.
            if (data4 != null) {
                data4.setShowLastEditDialog(true);
            }
            arguments.getInt("is_custom_design");
            this.isFreshCard = arguments.getBoolean("is_fresh_card");
            this.isComeFromMyDesign = arguments.getBoolean("is_come_from_my_design", false);
            this.isComeFromCanvasResize = arguments.getBoolean("is_come_from_canvas_resize", false);
            this.isComeFromCanvasAutoResize = arguments.getBoolean("is_come_from_canvas_auto_resize", false);

            this.isComeFromMyDesignCanvasResize = arguments.getBoolean("is_come_from_my_design_canvas_resize", false);
            this.isApplyChangesOnAllPages = arguments.getBoolean("is_apply_changes_on_all_pages", false);
            // getFloat returns 0f for each missing size key. getInt returns 0 for the missing
            // ratio id and page number, and getSerializable returns null for the missing canvas.
            this.sampleWidth = arguments.getFloat("sample_width");
            this.sampleHeight = arguments.getFloat("sample_height");
            this.oldCardWidth = arguments.getFloat("old_card_width");
            this.oldCardHeight = arguments.getFloat("old_card_height");
            this.customRatioId = arguments.getInt("custom_ratio_id");
            this.currentSelectedPageNo = arguments.getInt("current_selected_page_no");
            this.selectedCanvas = (ResizeRatio) arguments.getSerializable("selected_canvas_json_obj");
            arguments.getString("extra_parameter_2");

            arguments.getString("id");
            arguments.getString("name");
            arguments.getString("click_from");
            arguments.getString("is_pro");
            this.isSelectedCreateYourOwn = arguments.getBoolean("selected_create_your_own");

        }
        // The timestamp suffix gives each creation its own archive name. For example, at 123 ms
        // the name is "Zip_file_123" and the path is base folder + separator + "Zip_file_123.zip".
        this.zipFileName = "Zip_file_" + System.currentTimeMillis();
        StringBuilder builder = new StringBuilder().append(getPreviewHelper().getBaseFolderPath());
        String separator = File.separator;
        this.zipFilePath = PathUtils.concat(builder.append(separator), this.zipFileName, ".zip");
        // Fixed file name under the same base folder, so every editor instance points at the same
        // database file.
        this.databaseFilePath = getPreviewHelper().getBaseFolderPath() + separator + "BannerMakerDatabaseV3.txt";
        // The field keeps the count as it was before this open. For example, a stored 4 leaves
        // editorScreenOpenCount at 4, while 5 is written back.
        this.editorScreenOpenCount = ((SharedPreferences) PrefsManager.getListInstance().preferences)
                .getInt("editor_screen_open_count", 0);
        PrefsManager prefsManager = PrefsManager.getListInstance();
        int newCount = this.editorScreenOpenCount + 1;
        Log.i("SessionManager", "setEditorScreenOpenCount:count " + newCount);
        ((SharedPreferences.Editor) prefsManager.editor).putInt("editor_screen_open_count", newCount);
        ((SharedPreferences.Editor) prefsManager.editor).commit();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Every findViewById below relies on the id existing in fragment_editor_new. Fields
        // without a cast, such as pageViewPager, are used later without a null check.
        View inflate = layoutInflater.inflate(R.layout.fragment_editor_new, viewGroup, false);
        this.cardContainer = inflate.findViewById(R.id.layoutFHostFront);
        this.bgImageView = inflate.findViewById(R.id.bgImageView);
        this.bgTransparentView = inflate.findViewById(R.id.bgTransparentView);
        this.frameImageView = inflate.findViewById(R.id.frameImageView);
        this.layTitle = (RelativeLayout) inflate.findViewById(R.id.layTitle);
        this.btnSave = (TextView) inflate.findViewById(R.id.btnSave);
        this.btnLock = (ImageView) inflate.findViewById(R.id.btnLock);
        this.btnLayer = (ImageView) inflate.findViewById(R.id.btnLayer);
        this.btnHowToUse = (ImageView) inflate.findViewById(R.id.btnHowToUse);
        this.btnSetting = (ImageView) inflate.findViewById(R.id.btnSetting);
        this.btnUndo = (ImageView) inflate.findViewById(R.id.btnUndo);
        this.btnRedo = (ImageView) inflate.findViewById(R.id.btnRedo);
        this.btnMaskUndo = (ImageView) inflate.findViewById(R.id.btnMaskUndo);
        this.btnMaskRedo = (ImageView) inflate.findViewById(R.id.btnMaskRedo);
        this.btnShowSample = (ImageView) inflate.findViewById(R.id.btnShowSample);
        this.btnCopy = (ImageView) inflate.findViewById(R.id.btnCopy);
        this.btnClose = (ImageView) inflate.findViewById(R.id.btnClose);
        this.btnBulletClose = (ImageView) inflate.findViewById(R.id.btnBulletClose);
        this.imgSample = (ImageView) inflate.findViewById(R.id.imgSample);
        this.layoutTextFragment = (FrameLayout) inflate.findViewById(R.id.layoutTextFragment);
        this.txtBulletsProLable = (ImageView) inflate.findViewById(R.id.txtBulletsProLable);
        this.btnEditorSettings = (ImageView) inflate.findViewById(R.id.btnEditorSettings);
        this.imgBackgroundBorder = (ImageView) inflate.findViewById(R.id.imgBackgroundBorder);
        this.customBorderImageView = (CustomBorderImageView) inflate.findViewById(R.id.img_Background_Border);
        this.layBackground = (RelativeLayout) inflate.findViewById(R.id.layBackground);
        this.layBackgroundCustom = (RelativeLayout) inflate.findViewById(R.id.lay_Background);
        this.layPremiumClickView = (RelativeLayout) inflate.findViewById(R.id.layPremiumClickView);
        this.premiumView = (MaterialButton) inflate.findViewById(R.id.premiumView);
        this.btnCanvasZoomOut = (ImageView) inflate.findViewById(R.id.btnCanvasZoomOut);
        this.btnCanvasZoomIn = (ImageView) inflate.findViewById(R.id.btnCanvasZoomIn);
        this.pageViewPager = inflate.findViewById(R.id.editorViewpager);
        this.pageIndicator = inflate.findViewById(R.id.pageIndicator);
        this.txtNoOfPages = inflate.findViewById(R.id.txtNoOfPages);
        this.btnAddPage = (LinearLayoutCompat) inflate.findViewById(R.id.btnAddPage);
        this.btnPageNext = (ImageView) inflate.findViewById(R.id.btnPageNext);
        this.btnPagePrevious = (ImageView) inflate.findViewById(R.id.btnPagePrevious);
        this.layPageIndicator = (RelativeLayout) inflate.findViewById(R.id.layPageIndicator);
        this.layClickView = (RelativeLayout) inflate.findViewById(R.id.layClickView);
        this.layMain = (RelativeLayout) inflate.findViewById(R.id.layMain);
        this.btnPictogram = (LinearLayoutCompat) inflate.findViewById(R.id.btnPictogram);

        this.btnAddText = (LinearLayoutCompat) inflate.findViewById(R.id.btnAddText);
        this.btnAddLink = (LinearLayoutCompat) inflate.findViewById(R.id.btnAddLink);
        this.btnAddImage = (LinearLayoutCompat) inflate.findViewById(R.id.btnAddImage);
        this.btnText = (LinearLayoutCompat) inflate.findViewById(R.id.btnText);
        this.btnSticker = (LinearLayoutCompat) inflate.findViewById(R.id.btnSticker);
        this.btnGraphics = (LinearLayoutCompat) inflate.findViewById(R.id.btnGraphics);
        this.btnShapes = (LinearLayoutCompat) inflate.findViewById(R.id.btnShapes);
        this.btnTextArt = (LinearLayoutCompat) inflate.findViewById(R.id.btnTextArt);
        this.btnMyArt = (LinearLayoutCompat) inflate.findViewById(R.id.btnMyArt);
        this.btnBackgroundImage = (LinearLayoutCompat) inflate.findViewById(R.id.btnBackgroundImage);
        this.btnAddDrawing = (LinearLayoutCompat) inflate.findViewById(R.id.btnAddDrawing);
        this.btnAiRemover = (LinearLayoutCompat) inflate.findViewById(R.id.btnAiRemover);
        this.btnCanvasResize = (LinearLayoutCompat) inflate.findViewById(R.id.btnCanvasResize);
        this.txtPages = (TextView) inflate.findViewById(R.id.txtPages);
        this.txtAddText = (TextView) inflate.findViewById(R.id.txtAddText);
        this.txtAddLink = (TextView) inflate.findViewById(R.id.txtAddLink);
        this.txtAddImg = (TextView) inflate.findViewById(R.id.txtAddImg);
        this.txtBackground = (TextView) inflate.findViewById(R.id.txtBackground);
        this.txtGraphics = (TextView) inflate.findViewById(R.id.txtGraphics);
        this.txtShape = (TextView) inflate.findViewById(R.id.txtShape);

        this.txtAIRemover = (TextView) inflate.findViewById(R.id.txtAIRemover);
        this.txtDraw = (TextView) inflate.findViewById(R.id.txtDraw);
        this.txtTextArt = (TextView) inflate.findViewById(R.id.txtTextArt);
        this.txtPictogram = (TextView) inflate.findViewById(R.id.txtPictogram);
        this.txtMyArt = (TextView) inflate.findViewById(R.id.txtMyArt);
        this.txtAutoResize = (TextView) inflate.findViewById(R.id.txtAutoResize);
        this.btnProLabelPictogram = (ImageView) inflate.findViewById(R.id.btnProLabelPictogram);
        this.btnProLabelAIRemover = (ImageView) inflate.findViewById(R.id.btnProLabelAIRemover);
        this.btnProLabelResize = (ImageView) inflate.findViewById(R.id.btnProLabelResize);
        this.btnProLabelLink = (ImageView) inflate.findViewById(R.id.btnProLabelLink);
        this.btnProLabelDrawing = (ImageView) inflate.findViewById(R.id.btnProLabelDrawing);
        this.layerListView = (RecyclerView) inflate.findViewById(R.id.layerListView);
        this.btnCloseLayer = (ImageView) inflate.findViewById(R.id.btnCloseLayer);
        this.bgImgView = (ImageView) inflate.findViewById(R.id.bg_img_view);
        this.btnLayerGuide = (ImageView) inflate.findViewById(R.id.btn_layer_guide);

        this.layLayers = (LinearLayout) inflate.findViewById(R.id.layLayers);
        this.btnBackgroundImageLayer = (LinearLayout) inflate.findViewById(R.id.btnBackgroundImageLayer);
        this.layerGuide = (RelativeLayout) inflate.findViewById(R.id.layer_guide);
        this.btnSkip = (Button) inflate.findViewById(R.id.btn_skip);
        this.btnNext = (Button) inflate.findViewById(R.id.btn_next);
        this.btnDone = (Button) inflate.findViewById(R.id.btn_done);
        // The text panel container starts hidden so no text tool shows before a text item is
        // chosen.
        FrameLayout frameLayout = this.layoutTextFragment;
        if (frameLayout != null) {
            frameLayout.setVisibility(View.GONE);
        }
        this.layTextBullet = (LinearLayout) inflate.findViewById(R.id.layTextBullet);
        this.btnBulletNone = (ImageView) inflate.findViewById(R.id.btnBulletNone);
        this.btnBullet1 = (ImageView) inflate.findViewById(R.id.btnBullet1);
        this.btnBullet2 = (ImageView) inflate.findViewById(R.id.btnBullet2);
        this.btnBullet3 = (ImageView) inflate.findViewById(R.id.btnBullet3);
        this.btnBullet4 = (ImageView) inflate.findViewById(R.id.btnBullet4);
        this.btnBullet5 = (ImageView) inflate.findViewById(R.id.btnBullet5);
        this.btnBullet6 = (ImageView) inflate.findViewById(R.id.btnBullet6);
        this.btnBullet7 = (ImageView) inflate.findViewById(R.id.btnBullet7);
        this.btnBullet8 = (ImageView) inflate.findViewById(R.id.btnBullet8);
        this.btnBullet9 = (ImageView) inflate.findViewById(R.id.btnBullet9);
        this.btnBullet10 = (ImageView) inflate.findViewById(R.id.btnBullet10);
        this.btnBullet11 = (ImageView) inflate.findViewById(R.id.btnBullet11);
        this.btnBullet12 = (ImageView) inflate.findViewById(R.id.btnBullet12);
        this.btnBullet13 = (ImageView) inflate.findViewById(R.id.btnBullet13);
        this.btnBullet14 = (ImageView) inflate.findViewById(R.id.btnBullet14);
        this.btnBullet15 = (ImageView) inflate.findViewById(R.id.btnBullet15);
        this.btnBullet16 = (ImageView) inflate.findViewById(R.id.btnBullet16);
        this.btnBullet17 = (ImageView) inflate.findViewById(R.id.btnBullet17);
        this.btnBullet18 = (ImageView) inflate.findViewById(R.id.btnBullet18);
        this.btnBullet19 = (ImageView) inflate.findViewById(R.id.btnBullet19);
        this.btnBullet20 = (ImageView) inflate.findViewById(R.id.btnBullet20);
        this.btnBullet21 = (ImageView) inflate.findViewById(R.id.btnBullet21);
        this.btnBullet22 = (ImageView) inflate.findViewById(R.id.btnBullet22);
        this.btnBullet23 = (ImageView) inflate.findViewById(R.id.btnBullet23);

        // Build the filter list: a "None" entry first, then every filter of every category
        if (ContextUtils.isValidActivity(activity) && isAdded() && this.templateRef != null && this.gson != null) {
            this.filterCount = 0;
            // Decoded again on every view creation, replacing any earlier bitmap reference.
            this.normalFilterBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_filter_normal);
            ArrayList filters = this.filterList;
            // Clearing first keeps entries from being duplicated when the view is recreated for
            // the same fragment.
            if (filters != null && filters.size() > 0) {
                filters.clear();
            }
            String templateJson = this.templateRef.getTemplateJson();
            ProgressMode.PlaybackState playbackState = new ProgressMode.PlaybackState();
            // The "None" entry is always index 0, ahead of all category filters, so filter
            // positions are offset by one.
            playbackState.setName("None");
            filters.add(playbackState);
            // A template JSON that parses to null, or has no categories, leaves only the "None"
            // entry and a filterCount of 1.
            ProgressMode progressMode = this.gson.fromJson(templateJson, ProgressMode.class);
            if (progressMode != null && progressMode.getFilterCatList() != null && progressMode.getFilterCatList().size() > 0) {
                for (ProgressMode.Category category : progressMode.getFilterCatList()) {
                    filters.addAll(category.getFilterList());
                }
            }
            filters.size();
            // Counts the "None" entry. For example, categories of 3 and 5 filters give a
            // filterCount of 9.
            this.filterCount = filters.size();
            // Paging through filters restarts at page 1 whenever the list is rebuilt.
            this.currentFilterPage = 1;
        }
        // Stops the pager from saving and restoring its own state, such as the current page, so
        // page position after recreation comes only from this fragment's own logic.
        this.pageViewPager.setSaveEnabled(false);
        return inflate;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Runs after the superclass teardown, then releaseResources follows. Both run on every
        // destroy, including when the view was never created.
        cleanUp();
        releaseResources();
    }

}
