package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.core.database.providers.BusinessCardContentProvider;
import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.rollerbannermaker.R;
import com.ui.view.CustomBorderImageView;
import com.ui.view.MyCardViewNew;
import com.ui.view.scalableimageview.ScalableImageView;
import com.ui.view.sticker.StickerView;
import java.util.ArrayList;
import java.util.List;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public class BottomPanelFragment extends BaseFragment2 implements View.OnClickListener, ActivityResultHandler, ColorListener, ClickActionListener, View.OnTouchListener, EditorCallback {

    public static float density;
    public static int defaultLevel = 3;
    public RelativeLayout layRoot;
    public ImageView btnBack;
    public BorderPanel textBorderPanel;
    public TextView txtTitle;
    public ImageView btnSave;
    public RelativeLayout layToolbar;
    public ImageView btnUndo;
    public LayerPanel layerPanel;
    public TextView txtPageCount;
    public ImageView btnRedo;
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
    public SwitchCompat autoSaveSwitch;
    public ImageView btnClose;
    public Handler handler;
    public CardView cardFormatJpg;
    public TextView txtLayers;
    public TextView txtZoom;
    public ImageView btnSettings;
    public DelayedAction pendingSaveAction;
    public CardView cardFormatPdf;
    public TextView txtBackground;
    public EditorDialog editorDialog;
    public ImageView btnCopy;
    public DelayedAction pendingPreviewAction;
    public Typeface typefaceRegular;
    public TextView txtText;
    public ImageView btnPaste;
    public Typeface typefaceBold;
    public TextView txtSticker;
    public ImageView btnDelete;
    public TextView txtImage;
    public TemplateDao templateDao;
    public ImageView btnLock;
    public TextView txtShape;
    public ResolverHolder dbHelper;
    public ImageView btnAddPage;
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
    public Handler autoRepeatHandler;
    public ImageView btnAlignRight;
    public ImageLoader imageLoader;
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
    public CardSaveRequest currentDesign;
    public ScalableImageView previewImage;
    public FramePanel framePanel;
    public CardSaveRequest savedDesign;
    public View selectedView;
    public MyCardViewNew cardContainer;
    public OptionPanel imageOptionPanel;
    public Activity activity;
    public FrameLayout frameEditor;
    public Gson gson;
    public ColorPanel stickerColorPanel;
    public ImageView btnRotateLeft;
    public RecyclerView listPages;
    public FontPanel fontPanel;
    public ViewPager2 pageViewPager;
    public ImageView btnRotateRight;
    public LinearLayout layToolbarMenu;
    public OpacityPanel textOpacityPanel;
    public CardPageAdapter pagerAdapter;
    public ImageView btnResize;
    public LinearLayout layBottomMenu;
    public ShadowPanel shadowPanel;
    public TextView txtPageIndicator;
    public float touchStartX;
    public CustomBorderImageView borderImage;
    public LinearLayoutCompat layMenuText;
    public OptionPanel backgroundOptionPanel;
    public ScrollingPagerIndicator pageIndicator;
    public float touchStartY;
    public LinearLayoutCompat layMenuSticker;
    public SpacingPanel spacingPanel;
    public ImageView btnPageNext;
    public float touchLastX;
    public ImageView btnText;
    public LinearLayoutCompat layMenuImage;
    public ActivityRateListener rateListener;
    public OptionPanel shapeOptionPanel;
    public ImageView btnPagePrevious;
    public float touchLastY;
    public ImageView btnSticker;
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
    public DialogHelper dialogHelper;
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
    public BlendPanel blendPanel;
    public TextView txtSaveWithLink;
    public boolean isSaving = false;
    public int currentMode = 1;
    public final int orientation = ApiConstants.apiVersion;
    /**
     * Holds -1 until the design is stored; saveDesignJson then keeps the database row id here.
     */
    public int reEditId = -1;
    public boolean isComeFromMyDesign = false;
    public int selectedIndex = -1;
    public ArrayList pageList = new ArrayList<>();
    public boolean isFreeTemplate = false;
    public LayerJson layerJson = new LayerJson();
    public ArrayList jsonItemList = new ArrayList<>();
    public boolean isViewExpanded = false;
    public boolean isFirstTime = true;
    public String lastAction = "";
    public ImageExporter imageExporter = null;
    public Bitmap originalBitmap = null;
    public Bitmap overlayBitmap = null;
    public Bitmap cachedBitmap = null;
    public float currentAlpha = 0.0F;
    public final ArrayList fontList = new ArrayList<>();
    public final ArrayList customFilters = new ArrayList<>();
    public String lastSavedPath = "";
    public String pdfFilePath = "";
    public String databaseFilePath = "";
    public String driveFolderId = "";
    public String currentText = "";
    public boolean hasSelection = false;
    public boolean isFreshCard = false;
    public PreviewDialog previewDialog = null;
    public final ArrayList pageThumbnails = new ArrayList<>();
    public int customRatioId = 0;
    public int columnCount = 1;
    public Bitmap previewBitmap = null;
    public Bitmap thumbnailBitmap = null;
    public boolean autoApply = true;
    public boolean isApplyChangesOnAllPages = false;
    public String currentFilterName = "";
    public String purposeLabel = "";
    public AppFileHelper fileHelper = null;
    public String templateName = "";
    public String templateCategory = "";
    public String templateKey = "";
    public long lastClickTime = 0L;
    public int pageCount = 0;
    public final ArrayList pageJsonList = new ArrayList<>();
    public final ArrayList pendingItems = new ArrayList<>();
    public Fragment currentFragment = null;
    public int currentPage = -1;
    public int previousPosition = -1;
    public int tabSelectedIndex = 0;
    public boolean hasOverlay = false;
    public int selectedWidth = 0;
    public int selectedHeight = 0;
    public int indexOffset = 0;
    public boolean isComeFromCanvasResize = false;
    public boolean isComeFromCanvasAutoResize = false;
    public boolean isComeFromMyDesignCanvasResize = false;
    /**
     * 2 is also the format written when auto-save is off.
     */
    public int exportFormat = 2;
    /**
     * Saved as the quality when exportFormat is 1; defaultQuality is saved instead when it is 3.
     */
    public int qualityDefaultId = 70;
    public int dimensionDefaultId = 1;
    public int defaultQuality = 2;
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

    static {
        new StaticLoader();
    }

    public static void logMenuSave(String str, float f, float f2) {
        Bundle bundle = Analytics.createBundle("option", str);
        // Float concatenation keeps the decimal, so 1080 and 1920 are logged as "1080.0 x 1920.0".
        bundle.putString("size", f + " x " + f2);
        AnalyticsLogger.getInstance().logEvent(bundle, "menu_save_with_link");
    }

    // Collects every visible fragment, descending into child fragment managers.
    public static void collectFragmentsRecursively(List list, ArrayList arrayList) {
        // Any failure while walking is logged and swallowed; fragments already added stay in the
        // list.
        try {
            // Null or empty input adds nothing.
            if (list == null || list.isEmpty()) {
                return;
            }
            for (int i = 0; i < list.size(); i++) {
                Fragment fragment = (Fragment) list.get(i);
                // Parents are added before their children, and a hidden fragment's whole subtree
                // is skipped.
                if (fragment != null && fragment.isVisible()) {
                    arrayList.add(fragment);
                    FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                    if (childFragmentManager != null) {
                        collectFragmentsRecursively(childFragmentManager.c.f(), arrayList);
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the chosen export format, quality and dimension in shared preferences.
     */
    public static void persistFormatSettings(BottomPanelFragment bottomPanelFragment) {
        CompoundButton compoundButton = bottomPanelFragment.autoSaveSwitch;
        // Nothing is written while the switch has not been bound.
        if (compoundButton == null) {
            return;
        }
        // With auto-save off, fixed values are written instead of the current choices: format 2,
        // quality 1, dimension 1. Each put is committed on its own, synchronously.
        if (!compoundButton.isChecked()) {
            PrefsManager formatPrefs = PrefsManager.getInstance();
            ((SharedPreferences.Editor) formatPrefs.editor).putInt("selected_format", 2);
            ((SharedPreferences.Editor) formatPrefs.editor).commit();
            PrefsManager qualityPrefs = PrefsManager.getInstance();
            ((SharedPreferences.Editor) qualityPrefs.editor).putInt("selected_quality", 1);
            ((SharedPreferences.Editor) qualityPrefs.editor).commit();
            PrefsManager dimensionPrefs = PrefsManager.getInstance();
            ((SharedPreferences.Editor) dimensionPrefs.editor).putInt("selected_dimension", 1);
            ((SharedPreferences.Editor) dimensionPrefs.editor).commit();
            return;
        }
        int i = bottomPanelFragment.exportFormat;
        PrefsManager formatPrefs = PrefsManager.getInstance();
        ((SharedPreferences.Editor) formatPrefs.editor).putInt("selected_format", i);
        ((SharedPreferences.Editor) formatPrefs.editor).commit();
        // Quality is only written for formats 1 and 3, each taken from a different field. Any
        // other format leaves the stored quality unchanged.
        if (bottomPanelFragment.exportFormat == 1) {
            PrefsManager qualityPrefs = PrefsManager.getInstance();
            ((SharedPreferences.Editor) qualityPrefs.editor).putInt("selected_quality", bottomPanelFragment.qualityDefaultId);
            ((SharedPreferences.Editor) qualityPrefs.editor).commit();
        } else if (bottomPanelFragment.exportFormat == 3) {
            PrefsManager qualityPrefs = PrefsManager.getInstance();
            ((SharedPreferences.Editor) qualityPrefs.editor).putInt("selected_quality", bottomPanelFragment.defaultQuality);
            ((SharedPreferences.Editor) qualityPrefs.editor).commit();
        }
        PrefsManager dimensionPrefs = PrefsManager.getInstance();
        ((SharedPreferences.Editor) dimensionPrefs.editor).putInt("selected_dimension", bottomPanelFragment.dimensionDefaultId);
        ((SharedPreferences.Editor) dimensionPrefs.editor).commit();
    }

    /**
     * Makes page i current and updates the arrows, the indicator, undo/redo and copy state to
     * match.
     */
    public static void selectPage(BottomPanelFragment bottomPanelFragment, int i) {
        // currentPage is set before the arrow buttons are updated because the first/last checks
        // below read it.
        bottomPanelFragment.currentFragment = bottomPanelFragment.getFragmentAt(i);
        bottomPanelFragment.currentPage = i;
        if (bottomPanelFragment.btnPageNext != null && bottomPanelFragment.btnPagePrevious != null && bottomPanelFragment.pagerAdapter != null) {
            if (bottomPanelFragment.layPageIndicator != null) {
                // With a single page, the indicator and both arrows are hidden whatever the index.
                if (bottomPanelFragment.pagerAdapter.pages.size() == 1) {
                    bottomPanelFragment.layPageIndicator.setVisibility(View.GONE);
                } else {
                    bottomPanelFragment.layPageIndicator.setVisibility(View.VISIBLE);
                }
            }
            if (bottomPanelFragment.pagerAdapter.pages.size() == 1) {
                bottomPanelFragment.btnPageNext.setVisibility(View.GONE);
                bottomPanelFragment.btnPagePrevious.setVisibility(View.GONE);
            } else {
                int i2 = bottomPanelFragment.currentPage;
                if (i2 == 0) {
                    bottomPanelFragment.btnPagePrevious.setEnabled(false);
                    bottomPanelFragment.btnPageNext.setEnabled(true);
                    // The unavailable direction is dimmed to alpha 115 of 255 (about 45%) as well
                    // as disabled.
                    bottomPanelFragment.btnPagePrevious.setImageAlpha(115);
                    bottomPanelFragment.btnPageNext.setImageAlpha(255);
                    bottomPanelFragment.btnPageNext.setVisibility(View.VISIBLE);
                } else if (i2 == bottomPanelFragment.pagerAdapter.pages.size() - 1) {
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
        Fragment fragment = bottomPanelFragment.currentFragment;
        if (fragment != null && (fragment instanceof EditorFragment)) {
            ((EditorFragment) fragment).updateUndoRedoButtons();
        }
        // The editor refresh and zoom-button update only run when an editor fragment exists.
        if (bottomPanelFragment.hasEditorFragment()) {
            ((EditorFragment) bottomPanelFragment.getEditorFragment()).updateLayoutVisibility();
            ((EditorFragment) bottomPanelFragment.getEditorFragment()).postRefresh();
            ((EditorFragment) bottomPanelFragment.getEditorFragment()).resetAll();
            bottomPanelFragment.updateZoomButtonAlpha();
        }
        // Copy is disabled after every page change, whichever page is selected.
        bottomPanelFragment.setCopyEnabled(false);
    }

    /**
     * Writes the design as JSON, updating the stored row when reEditId points to one and inserting
     * otherwise.
     */
    public static void saveDesignJson(BottomPanelFragment bottomPanelFragment, CardSaveRequest cardSaveRequest) {
        // Nothing is saved when the request or the database helper is null.
        if (cardSaveRequest != null && bottomPanelFragment.dbHelper != null) {
            // reEditId stays -1 until the design has been stored once.
            if (bottomPanelFragment.reEditId != -1) {
                // An id that no longer matches a stored row is replaced by a fresh insert, so
                // later saves update the new row instead of a missing one.
                if (BusinessCardHelper.isAvailable(bottomPanelFragment.reEditId, bottomPanelFragment.dbHelper, BusinessCardContentProvider.f, "id")) {
                    TemplateDao templateDao = bottomPanelFragment.getThumbnailLoader();
                    String json = bottomPanelFragment.getGson().toJson(cardSaveRequest);
                    templateDao.updateJsonData(bottomPanelFragment.reEditId, json);
                    return;
                }
                // insertJson returns the new id as a string; Integer.parseInt throws
                // NumberFormatException if it is not a plain integer.
                bottomPanelFragment.reEditId = Integer.parseInt(bottomPanelFragment.getThumbnailLoader().insertJson(bottomPanelFragment.getGson().toJson(cardSaveRequest)));
                return;
            }
            bottomPanelFragment.reEditId = Integer.parseInt(bottomPanelFragment.getThumbnailLoader().insertJson(bottomPanelFragment.getGson().toJson(cardSaveRequest)));
        }
    }

    /**
     * Attaches, updates or removes a link on the selected text sticker and records it as edit
     * action 11.
     */
    public final void addStickerLink(int i, String str, String str2, String str3, String str4, Boolean bool, int i2) {
        if (hasEditorFragment()) {
            EditorFragment editorFragment = (EditorFragment) getEditorFragment();
            editorFragment.backgroundDirty = true;
            ScalableImageView scalableImageView = editorFragment.scalableImage;
            if (scalableImageView != null) {
                // i2 picks the toast: 1 added, 2 updated, 3 removed. Any other value shows no
                // toast, but the link is still applied.
                if (i2 == 1) {
                    editorFragment.showCustomToast(scalableImageView, editorFragment.getString(R.string.link_add_msg));
                } else if (i2 == 2) {
                    editorFragment.showCustomToast(scalableImageView, editorFragment.getString(R.string.link_update_msg));
                } else if (i2 == 3) {
                    editorFragment.showCustomToast(scalableImageView, editorFragment.getString(R.string.link_remove_msg));
                }
            }
            StickerView stickerView = editorFragment.stickerView2;
            // The link is only attached to a current TextSticker when str is non-null. Other
            // sticker types are left untouched, though backgroundDirty has already been set.
            if (stickerView != null && str != null) {
                Sticker sticker = stickerView.getCurrentSticker();
                if (sticker != null && (sticker instanceof TextSticker)) {
                    TextSticker textSticker = (TextSticker) sticker;
                    // Dimensions are scaled by currentScale / tempScale: a width of 200 with
                    // current scale 1.5 and temp scale 1.0 is stored as 300.
                    float width = (textSticker.getWidth() * sticker.getCurrentScale()) / sticker.getTempScale();
                    float height = (textSticker.getHeight() * sticker.getCurrentScale()) / sticker.getTempScale();
                    double currentAngle = textSticker.getCurrentAngle();
                    float[] mappedBoundPoints = sticker.getMappedBoundPoints();
                    // The smallest of the four even-indexed bound values is stored, e.g. 10 from
                    // 10, 90, 10, 90.
                    float min = Math.min(Math.min(mappedBoundPoints[0], mappedBoundPoints[2]), Math.min(mappedBoundPoints[4], mappedBoundPoints[6]));
                    // The largest of the four odd-indexed bound values is stored alongside it.
                    float max = Math.max(Math.max(mappedBoundPoints[1], mappedBoundPoints[3]), Math.max(mappedBoundPoints[5], mappedBoundPoints[7]));
                    TextSticker textSticker2 = textSticker;
                    // A NaN angle is stored as 0, so the link never carries NaN.
                    textSticker2.setStickerLink(new StickerLink(i, str, str2, str3, str4, min, max, height, width, Double.isNaN(currentAngle) ? 0.0d : currentAngle));
                    textSticker2.setISStickerLinkAdded(bool);
                    // In update mode (2) the underline comes from EditorState2.underlineDefault
                    // instead of the bool argument.
                    if (i2 == 2) {
                        textSticker2.setUnderline(EditorState2.underlineDefault);
                    } else {
                        textSticker2.setUnderline(bool);
                    }
                    editorFragment.stickerView2.postInvalidate();
                    editorFragment.applyEditAction(11, sticker);
                }
            }
        }
    }

    /**
     * Sets or clears the bullet symbol of the selected text sticker.
     */
    public final void applySymbolBullet(String str) {
        if (hasEditorFragment()) {
            EditorFragment editorFragment = (EditorFragment) getEditorFragment();
            StickerView stickerView = editorFragment.stickerView2;
            if (stickerView != null) {
                Sticker sticker = stickerView.getCurrentSticker();
                if ((sticker instanceof TextSticker) && sticker != null) {
                    TextSticker textSticker = (TextSticker) sticker;
                    textSticker.setSymbolBullet(str);
                    // str must be non-null, since isEmpty is called on it. A non-empty symbol
                    // forces text alignment 1 and rebuilds the bullet text.
                    if (!str.isEmpty()) {
                        textSticker.setTextAlign(1);
                        textSticker.setBullet_();
                        textSticker.resizeText();
                        editorFragment.stickerView2.postInvalidate();
                    } else if (textSticker.getOriginalText() != null) {
                        textSticker.setText(textSticker.getOriginalText());
                        int currentType = textSticker.getCurrentType();
                        int textType = EditorState2.textType;
                        // Text of type 1 has its curve reapplied after the original text is
                        // restored.
                        if (currentType == 1) {
                            textSticker.setTextCurve(textSticker.getTextCurve());
                        }
                        textSticker.resizeText();
                        editorFragment.stickerView2.postInvalidate();
                    }
                    // Edit action 11 is recorded both when a bullet is set and when it is cleared.
                    editorFragment.applyEditAction(11, sticker);
                    if (sticker != null) {
                        TextData textData = editorFragment.stickerView2.toTextData(textSticker);
                        Bundle bundle = new Bundle();
                        // When the activity is not alive the settings fragment still gets the
                        // bundle, just without "text_sticker".
                        if (ActivityUtils.isContextAlive(editorFragment.activity)) {
                            bundle.putSerializable("text_sticker", textData);
                        }
                        // The settings fragment is looked up with its class name as tag; if none
                        // is found nothing is forwarded.
                        FragmentManager supportFragmentManager = editorFragment.getActivity().getSupportFragmentManager();
                        if (supportFragmentManager != null) {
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

    public final void checkSyncAndProceed() {
        TemplateItem syncTemplateInfo;
        // Both modes clear pendingItems first; any mode other than 1 or 2 does nothing.
        if (this.currentMode == 1) {
            if (this.pendingItems != null) {
                this.pendingItems.clear();
            }
            syncTemplateInfo = getThumbnailLoader().getSyncTemplateInfo(this.reEditId);
            // The sync dialog appears only when the item can be synced and
            // "is_showing_sync_dialog" is true (true when unset); otherwise the link dialog opens
            // directly.
            if (ActivityUtils.canSyncItem(this.activity, syncTemplateInfo, this.reEditId) && ((SharedPreferences) PrefsManager.getInstance().preferences).getBoolean("is_showing_sync_dialog", true)) {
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
            // getString needs an attached fragment, so the progress view is only shown when the
            // fragment is added and the activity alive. The title is reset either way.
            if (ActivityUtils.isContextAlive(this.activity) && isAdded()) {
                showProgress(getString(R.string.please_wait));
            }
            setDefaultTitle("");
        }
    }

    public final void forwardStickerOption(int i, int i2, boolean z) {
        if (hasEditorFragment()) {
            ((EditorFragment) getEditorFragment()).applyStickerStyle(i, i2, z);
        }
    }

    public final void forwardStickerItem(int i, GradientColor gradientColor, String str, int i2) {
        if (hasEditorFragment()) {
            ((EditorFragment) getEditorFragment()).applyTextStyle(i, gradientColor, str, i2);
        }
    }

    public final void setBorderVisible(boolean z) {
        // A shown border uses size 20 and a hidden one 0; nothing happens when borderImage is
        // null.
        if (z) {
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
     * Background colour actions: 1 opens colour dialog 7, 2 opens the on-canvas picker, 3 resets
     * the pending background.
     */
    public final void onBackgroundColorPick(int i) {
        if (hasEditorFragment()) {
            EditorFragment editorFragment = (EditorFragment) getEditorFragment();
            // For i == 1 and i == 2, ad-free users get the tool and others go to the pro screen,
            // tagged "s_color_pick" or "c_color_pick". The pro screen is skipped when the host
            // context is gone.
            if (i == 1) {
                if (PrefsManager.getInstance().isPurchasedAdFree()) {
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
                if (PrefsManager.getInstance().isPurchasedAdFree()) {
                    if (editorFragment.borderEnabled) {
                        editorFragment.scheduleInitialSetup();
                    }
                    // A picker is only built when none is attached yet; a second request while one
                    // is open does nothing.
                    if (editorFragment.colorPicker == null) {
                        // Page swiping is turned off before the picker is added. This goes through
                        // the editor's listener and is skipped when that listener is null.
                        EditorCallback editorCallback = editorFragment.editorListener;
                        if (editorCallback != null) {
                            ((BottomPanelFragment) editorCallback).setPagerSwipeEnabled(false);
                        }
                        // The snapshot of the zoom layout becomes the picker's source image, so
                        // the sticker container is first sized to match the zoom layout. Any
                        // failure here is logged and the method carries on to the guarded setup
                        // below.
                        try {
                            if (editorFragment.scalableImage != null) {
                                editorFragment.scalableImage.clearColorFilter();
                            }
                            if (editorFragment.stickerContainer != null && editorFragment.zoomLayout != null) {
                                editorFragment.stickerContainer.getLayoutParams().width = editorFragment.zoomLayout.getWidth();
                                editorFragment.stickerContainer.getLayoutParams().height = editorFragment.zoomLayout.getHeight();
                                editorFragment.stickerContainer.requestLayout();
                            }
                            if (editorFragment.zoomLayout != null) {
                                Canvas canvas = new Canvas();
                                // Bitmap.createBitmap throws when the container has zero width or
                                // height. The catch below then leaves bitmapBackground as it was,
                                // and the picker setup further down runs only when that bitmap
                                // exists and is not recycled.
                                editorFragment.bitmapBackground = Bitmap.createBitmap(editorFragment.stickerContainer.getWidth(), editorFragment.stickerContainer.getHeight(), Bitmap.Config.ARGB_8888);
                                canvas.setBitmap(editorFragment.bitmapBackground);
                                canvas.scale((float) editorFragment.zoomLayout.getWidth() / editorFragment.zoomLayout.getWidth(), (float) editorFragment.zoomLayout.getHeight() / editorFragment.zoomLayout.getHeight());
                                editorFragment.zoomLayout.draw(canvas);
                            }
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                        // The picker is only created when the activity is alive and the background
                        // image has a drawable; otherwise colorPicker stays null and the next
                        // block is skipped.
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
                            // The selector starts at the centre of the zoom layout, e.g. a 1080 x
                            // 1500 layout gives (540, 750); the float result is truncated to int.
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
            // i == 3 drops the loading overlay, clears the pending path and flag, then refreshes
            // the background. Other values of i do nothing.
            if (i == 3) {
                editorFragment.removeLoadingOverlay();
                EditorState2.pendingPath = "";
                EditorState2.pendingFlag = false;
                editorFragment.refreshBackgroundState();
            }
        }
    }

    public final void onTextFillColorPick(int i) {
        if (hasEditorFragment()) {
            EditorFragment editorFragment = (EditorFragment) getEditorFragment();
            // Gated like the background actions: 1 opens colour dialog 0, 2 opens picker 0, and
            // users without ad-free go to the pro screen.
            if (i == 1) {
                if (PrefsManager.getInstance().isPurchasedAdFree()) {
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
                if (PrefsManager.getInstance().isPurchasedAdFree()) {
                    editorFragment.showColorPicker(0);
                } else if (ActivityUtils.isContextAlive(editorFragment.hostContext)) {
                    Analytics.openProScreen("extra_parameter_2", "sub_menu_text_fill_solid", "come_from", "c_color_pick", editorFragment);
                }
            }
        }
    }

    /**
     * Reports whether a drawable sticker is selected; false when no editor fragment is present.
     */
    public final boolean isEditorModified() {
        if (hasEditorFragment()) {
            return ((EditorFragment) getEditorFragment()).hasDrawableStickerSelected();
        }
        return false;
    }

}
