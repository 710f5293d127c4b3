package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import com.core.database.providers.BusinessCardContentProvider;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.ui.activity.ShareImgActivity;
import com.ui.view.BorderView;
import com.ui.view.CustomBorderImageView;
import com.ui.view.scalableimageview.ScalableImageView;
import com.ui.view.sticker.CustomImageView;
import com.ui.view.sticker.StickerView;
import java.util.ArrayList;
import java.util.Objects;

public class EditorFragment extends BaseFragment2 implements View.OnClickListener, EditorCallback, AuthCallbacks, GoogleDriveCallback, View.OnTouchListener, EditorCallback2 {
    public ImageView closeButton;
    public TimestampFormatter dbHelper;
    public String pdfFilePath;
    public ScalableImageView scalableImage;
    public CardDesign designData;
    public BackgroundEditHelper backgroundHelper;
    public Activity activity;
    public FrameLayout bottomPanel;
    public ColorPanel colorPanel;
    public ImageView backIcon;
    public LinearLayout bottomContainer;
    public EditorState pagerAdapter;
    public ImageView forwardIcon;
    public FontPanel fontPanel;
    public TextView titleText;
    public float lastTouchX;
    public CustomBorderImageView borderImageView;
    public ImageFilter imageFilter;
    public BackgroundEditHelper secondaryBackgroundHelper;
    public ImageView previewImage;
    public float touchOffsetX;
    public ImageView copyIcon;
    public JsonListObj firstPage;
    public ImageView closeIcon;
    public LinearLayoutCompat alignLayout;
    public LinearLayoutCompat arrangeLayout;
    public LinearLayoutCompat btnAddLink;
    public UiHelper uiHelper;
    public StickerPanel stickerPanel;
    public LinearLayoutCompat btnAddPage;
    public LinearLayoutCompat btnPictogram;
    public ImageView toolIconStart;
    public ImageView toolIconEnd;
    public ImageView btnPagePrevious;
    public LinearLayout hintLayout;
    public SizePanel sizePanel;
    public int reEditId = -1;
    public int selectedIndex = -1;
    public ArrayList itemList = new ArrayList<>();
    public boolean isPdf = false;
    public boolean saveEnabled = true;
    public String thumbPath = "";
    public Bitmap originalBitmap = null;
    public Bitmap previewBitmap = null;
    public float alphaOffset = 0.0F;
    public final ArrayList appliedFilters = new ArrayList<>();
    public final ArrayList customFilters = new ArrayList<>();
    public String fontName = "";
    public boolean filtersApplied = false;
    public ExportTask exportTask = null;
    public final ArrayList filters = new ArrayList<>();
    public int filterCount = 0;
    public int columnCount = 1;
    public Bitmap overlayBitmap = null;
    public String exportPath = "";
    public final ArrayList jsonItemList = new ArrayList<>();
    public final ArrayList jsonObjList = new ArrayList<>();
    public int currentIndex = 0;
    public int savePageIndex = 0;
    public int exportFormat = 2;
    public int qualityDefaultId = 70;
    public int dimensionDefaultId = 1;
    public int defaultQuality = 2;
    public int exportType = 0;
    public String driveFolderId = "";
    public boolean hasLink = false;

    public final void setStickerShadowOpacity(int opacity) {
        if (hasEditorFragment()) {
            StickerView stickerView = ((StickerEditorFragment) getEditorFragment()).stickerView;
            if (stickerView != null) {
                // The default is stored only while a sticker view exists. The opacity is applied
                // to the active sticker, but the shadow is redrawn for the current sticker.
                StickerDefaults.shadowOpacity = opacity;
                BaseSticker currentSticker = stickerView.getCurrentSticker();
                BaseSticker activeSticker = stickerView.activeSticker;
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
                    BaseSticker currentSticker = editor.stickerView.getCurrentSticker();
                    editor.selectedSticker = currentSticker;
                    if (currentSticker != null && currentSticker.isStickerVisible() && !editor.selectedSticker.isStickerLock()) {
                        BaseSticker selected = editor.selectedSticker;
                        if (selected instanceof DrawableSticker) {
                            editor.stickerView.setDrawControls(false);
                            StickerView view = editor.stickerView;
                            view.isDragging = false;
                            BaseSticker active = view.activeSticker;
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
                                    BaseSticker sticker = view.activeSticker;
                                    sticker.setOldStrokeSize(sticker.getOldStrokeSize() * scale);
                                }
                                ((DrawableSticker) view.activeSticker).setStickerWidthAndHeight(newWidth, newHeight);
                                if (view.activeSticker.isStickerStrokeEnable()) {
                                    BaseSticker sticker = view.activeSticker;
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
                                BaseSticker sticker = view.activeSticker;
                                // A 3D rotation is re-applied after resizing so the tilt matches
                                // the new bounds.
                                if (sticker != null && (sticker.getXrotate() != 0.0F || view.activeSticker.getYrotate() != 0.0F)) {
                                    ((DrawableSticker) view.activeSticker).draw3DRotation();
                                }
                            }
                        } else if (selected instanceof TextSticker) {
                            StickerView view = editor.stickerView;
                            view.isDragging = false;
                            BaseSticker active = view.activeSticker;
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
                    BaseSticker currentSticker = stickerView.getCurrentSticker();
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
            Objects.toString(firstPage);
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
                EditorState adapter = this.pagerAdapter;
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
                                        DesignRepository repository = getThumbnailLoader();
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
                                    logMenuSave("pdf", page.getWidth(), this.firstPage.getHeight());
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
                BaseSticker currentSticker = editor.stickerView.getCurrentSticker();
                if (enabled) {
                    Object[] args = new Object[]{currentSticker.getStickerStrokeColor()};
                    AppConfig config = AppUtils.config;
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
                BaseSticker currentSticker = stickerView.getCurrentSticker();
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
}
