package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.pdf.PdfDocument;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import com.core.database.providers.BusinessCardContentProvider;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.ui.view.sticker.StickerView;
import java.util.ArrayList;
import java.util.Objects;

/**
 * Hosts the editor pages. Each panel callback acts on the current StickerEditorFragment and does
 * nothing when there is none. Export, PDF and sync walk the pages one call at a time using
 * currentIndex or syncIndex.
 */
public class EditorFragment extends BaseFragment2
        implements View.OnClickListener, EditorCallback, AuthCallbacks,
        GoogleDriveCallback, View.OnTouchListener, EditorCallback2 {
    public TextView titleText;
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
    public DatabaseHelper dbHelper;
    public String exportFilePath;
    public CardDesign cardDesign;
    public EditorPanel textPanel;
    public Activity activity;
    public Gson gson;
    public EditorPanelGroup panelGroup;
    public EditorPagerAdapter pagerAdapter;
    public ImageView backImage;
    public ResourceLoader resourceLoader;
    public EditorPanel stickerPanel;
    public ImageView proImage;
    public float zoomValue;
    public EditorSheet textSheet;
    public EditorSheet colorSheet;
    public JsonListObj firstPage;
    public ImageView saveImage;
    public EditorPanel backgroundPanel;
    public EditorSheet shadowSheet;
    public AdHelper adHelper;
    public ImageView shareImage;
    public int currentPage = 1;
    public final int defaultCategoryId = EditorConstants.DEFAULT_CATEGORY_ID;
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
    public Bitmap previewBitmap = null;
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
                        // backgroundJson is overwritten from EditorConfig and BorderConfig so the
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
                        editor.backgroundJson.setBackgroundBorderEnabled(BorderConfig.borderEnabled);
                        editor.backgroundJson.setBackgroundBorderSize(BorderConfig.borderSize);
                        editor.backgroundJson.setBackgroundBorderSolidColor(BorderConfig.borderSolidColor);
                        editor.backgroundJson.setBackgroundBorderGradientColor(BorderConfig.borderGradientColor);
                        editor.backgroundJson.setBackgroundBorderTexture(BorderConfig.borderTexture);
                        editor.backgroundJson.setBackgroundBorderTextureType(BorderConfig.borderTextureType);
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
                                Objects.toString(editor.filteredBitmap);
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
                        editor.backgroundJson.setBackgroundBorderEnabled(BorderConfig.borderEnabled);
                        editor.backgroundJson.setBackgroundBorderSize(BorderConfig.borderSize);
                        editor.backgroundJson.setBackgroundBorderSolidColor(BorderConfig.borderSolidColor);
                        editor.backgroundJson.setBackgroundBorderGradientColor(BorderConfig.borderGradientColor);
                        editor.backgroundJson.setBackgroundBorderTexture(BorderConfig.borderTexture);
                        editor.backgroundJson.setBackgroundBorderTextureType(BorderConfig.borderTextureType);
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
        EditorPagerAdapter adapter = this.pagerAdapter;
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
                        DatabaseHelper helper = dbHelper;
                        if (helper != null) {
                            int id = reEditId;
                            // -1 means the design has never been stored, so it is inserted. A
                            // known id is updated only while its row still exists; otherwise the
                            // design is inserted again and reEditId takes the new id.
                            if (id != -1) {
                                if (ResultHelper.rowExists(id, helper, BusinessCardContentProvider.CONTENT_URI, "id")) {
                                    TemplateDao dao = getTemplateDao();
                                    String json = getGson().toJson(cardDesign);
                                    dao.update(reEditId, json);
                                } else {
                                    // The insert returns the new id as a string. It must parse as
                                    // an int or Integer.parseInt throws NumberFormatException.
                                    reEditId = Integer.parseInt(getTemplateDao().insert(getGson().toJson(cardDesign)));
                                }
                            } else {
                                reEditId = Integer.parseInt(getTemplateDao().insert(getGson().toJson(cardDesign)));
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
                        PurchaseHelper.openProScreen("come_from", "c_color_pick", "extra_parameter_2", "sub_menu_text_shadow_color", editor);
                    }
                }
            } else if (AppSettings.getListInstance().isPurchasedAdFree()) {
                // Open colour panels are closed before the solid picker is shown.
                editor.closeColorPanels();
                editor.showSolidColorPicker(2);
            } else if (AppUtils.isContextAlive(editor.hostActivity)) {
                PurchaseHelper.openProScreen("come_from", "s_color_pick", "extra_parameter_2", "sub_menu_text_shadow_color", editor);
            }
        }
    }

    // Renders the pages one by one; once all are done the design is stored and synced to Drive.
    public final void syncNextPage(String filePath) {
        EditorPagerAdapter adapter = this.pagerAdapter;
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
                        DatabaseHelper helper = dbHelper;
                        if (helper != null) {
                            int id = reEditId;
                            if (id != -1) {
                                if (ResultHelper.rowExists(id, helper, BusinessCardContentProvider.CONTENT_URI, "id")) {
                                    TemplateDao dao = getTemplateDao();
                                    String json = getGson().toJson(cardDesign);
                                    dao.update(reEditId, json);
                                } else {
                                    reEditId = Integer.parseInt(getTemplateDao().insert(getGson().toJson(cardDesign)));
                                }
                            } else {
                                reEditId = Integer.parseInt(getTemplateDao().insert(getGson().toJson(cardDesign)));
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
        EditorPagerAdapter adapter = this.pagerAdapter;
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
                editor.backgroundJson.setBackgroundBorderEnabled(BorderConfig.borderEnabled);
                editor.backgroundJson.setBackgroundBorderSize(BorderConfig.borderSize);
                editor.backgroundJson.setBackgroundBorderSolidColor(BorderConfig.borderSolidColor);
                editor.backgroundJson.setBackgroundBorderGradientColor(BorderConfig.borderGradientColor);
                editor.backgroundJson.setBackgroundBorderTexture(BorderConfig.borderTexture);
                editor.backgroundJson.setBackgroundBorderTextureType(BorderConfig.borderTextureType);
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
        EditorPagerAdapter adapter = this.pagerAdapter;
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
}
