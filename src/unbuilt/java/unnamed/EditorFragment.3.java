package unnamed;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentManager;
import com.rollerbannermaker.R;
import com.ui.view.scalableimageview.ScalableImageView;
import com.ui.view.sticker.CustomImageView;
import com.ui.view.sticker.StickerView;
import java.util.ArrayList;
import java.util.Objects;

/**
 * Each editing action first checks hasEditorFragment and then casts the result to
 * StickerEditorFragment, so the current editor must be of that type.
 */
public class EditorFragment extends BaseFragment2 implements View.OnClickListener, EditorCallback, AuthCallbacks, GoogleDriveCallback, View.OnTouchListener, EditorCallback2 {
    public ReEditCardDao designRepository;
    public TextView counterText;
    public TimestampFormatter dbHelper;
    public ImageView alignLeftIcon;
    public TextView counterText2;
    public EditorViewModel editorViewModel;
    public CardDesign cardDesign;
    public ScalableImageView backgroundPreview;
    public FragmentViewModel fragmentViewModel;
    public EditorState pagerAdapter;
    public DialogController dialogController;
    public BackgroundEditHelper primaryEditHelper;
    public ImageView arrowIcon;
    public LinearLayoutCompat bottomToolbar;
    public BackgroundEditHelper backgroundTool;
    public CloudSaveTask cloudSaveTask;
    public ImageView alignRightIcon;
    /**
     * -1 here, as in currentPage and isFreeTemplate, is the unset value.
     */
    public int reEditId = -1;
    public String editDesignPath = "";
    public float fontSpacing = 0.0f;
    public String fileName = "";
    public boolean isEditOpen = false;
    public int currentPage = -1;
    /**
     * Position of the next page for processPages. It is reset to 0 once every page has been
     * handled.
     */
    public int processIndex = 0;
    public int isFreeTemplate = -1;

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
            BackgroundSettings.imageScale = scaleType;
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
                stickerEditor.pageJson.setBackgroundBlur(BackgroundSettings.blur);
                stickerEditor.pageJson.setBackgroundFilterName(BackgroundSettings.filterName);
                stickerEditor.pageJson.setBackgroundFilterIntensity(BackgroundSettings.filterIntensity);
                stickerEditor.pageJson.setBackgroundBlendName(BackgroundSettings.blendName);
                stickerEditor.pageJson.setBackgroundBlendOpacity(BackgroundSettings.blendOpacity);
                stickerEditor.pageJson.setBackgroundImageScale(BackgroundSettings.imageScale);
                stickerEditor.pageJson.setBackgroundTexture(BackgroundSettings.texture);
                stickerEditor.pageJson.setBackgroundTextureType(BackgroundSettings.textureType);
                stickerEditor.pageJson.setBackgroundCustomFilterIntensity(BackgroundSettings.customFilterIntensity);
                stickerEditor.pageJson.setBackgroundCustomFilterId(BackgroundSettings.customFilterId);
                stickerEditor.pageJson.setObGradientColor(null);
                stickerEditor.pageJson.setBackgroundBorderEnabled(BorderSettings.enabled);
                stickerEditor.pageJson.setBackgroundBorderSize(BorderSettings.size);
                stickerEditor.pageJson.setBackgroundBorderSolidColor(BorderSettings.solidColor);
                stickerEditor.pageJson.setBackgroundBorderGradientColor(BorderSettings.gradientColor);
                stickerEditor.pageJson.setBackgroundBorderTexture(BorderSettings.texture);
                stickerEditor.pageJson.setBackgroundBorderTextureType(BorderSettings.textureType);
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
        EditorState pager = this.pagerAdapter;
        if (pager != null && pager.pages.size() > 0) {
            CardDesign cardDesign = this.cardDesign;
            if (cardDesign != null && cardDesign.getJsonListObjArrayList() != null && this.cardDesign.getJsonListObjArrayList().size() > 0) {
                this.cardDesign.getJsonListObjArrayList().size();
                if (processIndex < this.cardDesign.getJsonListObjArrayList().size() && processIndex < this.pagerAdapter.pages.size()) {
                    JsonListObj page = this.cardDesign.getJsonListObjArrayList().get(processIndex);
                    if (page != null) {
                        Objects.toString(page.getBackgroundJson());
                        if (!page.getPreviewOriginal()) {
                            StickerEditorFragment fragmentAt = (StickerEditorFragment) this.pagerAdapter.getPage(processIndex);
                            fragmentAt.pageNumber = processIndex;
                            // The index moves on before the posted refresh, so the next
                            // processPages call starts at the following page.
                            processIndex = processIndex + 1;
                            ImageView previewImage = fragmentAt.previewImage;
                            if (previewImage != null) {
                                previewImage.setVisibility(View.GONE);
                            }
                            View panelLayout = fragmentAt.panelLayout;
                            if (panelLayout != null) {
                                panelLayout.setVisibility(View.GONE);
                            }
                            View toolbarLayout = fragmentAt.toolbarLayout;
                            if (toolbarLayout != null) {
                                toolbarLayout.setVisibility(View.GONE);
                            }
                            fragmentAt.isSampleReady = false;
                            View toolbar = fragmentAt.toolbarLayout;
                            if (toolbar != null) {
                                toolbar.post(new RefreshRunnable(fragmentAt, 12));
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
                    int noResizeCount = 0;
                    for (int i = 0; i < this.cardDesign.getJsonListObjArrayList().size(); i++) {
                        if (this.cardDesign.getJsonListObjArrayList().get(i).getResizeRatioItem() != null && this.cardDesign.getJsonListObjArrayList().get(i).getResizeRatioItem().getNo() != null) {
                            noResizeCount++;
                        }
                    }
                    // Canvas resize is offered only when every page has a resize ratio item with a
                    // non-null getNo(). The list cannot be empty here because its size was checked
                    // above.
                    if (!(noResizeCount == this.cardDesign.getJsonListObjArrayList().size())) {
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
    public final void nudgeSelectedItem() {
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
}
