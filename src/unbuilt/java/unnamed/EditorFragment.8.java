package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ui.view.CustomBorderImageView;
import com.ui.view.sticker.CustomImageView;
import com.ui.view.sticker.StickerView;
import java.util.ArrayList;

/**
 * Hosts the editor pages. Every sticker operation is forwarded to the first page, and only when
 * that page is a StickerEditorFragment, which hasEditorFragment checks before each cast.
 */
public class EditorFragment extends BaseFragment2 implements View.OnClickListener, EditorCallback, AuthCallbacks, GoogleDriveCallback, View.OnTouchListener, EditorCallback2 {
    public ImageView btnTopStart;
    public RelativeLayout layoutRoot;
    public ImageView btnTopEnd;
    public RelativeLayout layoutCanvas;
    public ImageView btnBottomStart;
    public TextView txtTitle;
    public ReEditCardDao thumbnailLoader;
    public ImageView btnBottomEnd;
    public ImageView btnBottomCenter;
    public Activity activity;
    public FrameLayout frameContainer;
    public Gson gson;
    public ImageView btnTopCenter;
    public EditPanelHandler editPanelHandler;
    public LinearLayout layoutBottomBar;
    public EditorState editorState;
    public CustomBorderImageView imgBackgroundPreview;
    public LinearLayoutCompat layoutToolbarStart;
    public BackgroundEditHelper primaryBackgroundEditHelper;
    public LinearLayoutCompat layoutToolbarCenter;
    public EditToolHandler editToolHandler;
    public ImageView btnCopy;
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
    public ImageView btnLayer;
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
    public Bitmap sourceBitmap = null;
    public Bitmap previewBitmap = null;
    public float canvasRatio = 0.0F;
    public final ArrayList imageItemList = new ArrayList<>();
    public final ArrayList textItemList = new ArrayList<>();
    public String editorJson = "";
    public String editorTitle = "";
    public String editorPath = "";
    public boolean isSaving = false;
    public ExportTask exportTask = null;
    public Bitmap exportBitmap = null;
    public FileStorage previewHelper = null;
    public Fragment editorFragment = null;
    public boolean isMaskingStarted = false;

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
    public final Fragment getFragmentAt(int index) {
        EditorState e3 = this.editorState;
        return e3 != null && e3.fragments.size() > index ? this.editorState.getFragment(index) : null;
    }

    /**
     * Types 1, 2 and 3 each clear their own *_show_me_dialog preference with commit(), which
     * writes synchronously, and then fill in the title, note and image. Any other type shows the
     * layout unchanged and clears no flag.
     */
    public final void showWhatsNewDialog(int dialog) {
        if (AppUtils.isContextAlive(activity) && isAdded()) {
            View inflate = activity.getLayoutInflater().inflate(com.rollerbannermaker.R.layout.dialog_whats_new_feature, null);
            View cardView = (CardView) inflate.findViewById(com.rollerbannermaker.R.id.btnShowMe);
            View imageView = (ImageView) inflate.findViewById(com.rollerbannermaker.R.id.btnClose);
            ImageView imageView2 = (ImageView) inflate.findViewById(com.rollerbannermaker.R.id.imgDialog);
            TextView textView = (TextView) inflate.findViewById(com.rollerbannermaker.R.id.txtDialogTitle);
            TextView textView2 = (TextView) inflate.findViewById(com.rollerbannermaker.R.id.txtDialogSubTitle);
            Dialog dialog2 = new Dialog(activity);
            dialog2.setContentView(inflate);
            dialog2.show();
            if (dialog2.getWindow() != null) {
                // ColorDrawable(0) is a fully transparent color, so the window shows no default
                // background behind the layout.
                dialog2.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            }
            // Tapping outside does not dismiss the dialog.
            dialog2.setCanceledOnTouchOutside(false);
            if (AppUtils.isContextAlive(activity) && isAdded() && textView != null && textView2 != null) {
                if (dialog != 1) {
                    if (dialog != 2) {
                        if (dialog == 3) {
                            AppSettings settings = AppSettings.getListInstance();
                            ((SharedPreferences.Editor) settings.editor).putBoolean("canvas_resize_show_me_dialog", false);
                            ((SharedPreferences.Editor) settings.editor).commit();
                            textView.setText(getString(com.rollerbannermaker.R.string.auto_resize));
                            textView2.setText(getString(com.rollerbannermaker.R.string.resize_note));
                            imageView2.setImageDrawable(ResourceUtils.getDrawable(activity,
                                    com.rollerbannermaker.R.drawable.img_whats_new_canvas_resize));
                        }
                    } else {
                        AppSettings settings = AppSettings.getListInstance();
                        ((SharedPreferences.Editor) settings.editor).putBoolean("ai_remover_show_me_dialog", false);
                        ((SharedPreferences.Editor) settings.editor).commit();
                        textView.setText(getString(com.rollerbannermaker.R.string.remove_background));
                        textView2.setText(getString(com.rollerbannermaker.R.string.remove_background_note));
                        imageView2.setImageDrawable(ResourceUtils.getDrawable(activity,
                                com.rollerbannermaker.R.drawable.img_whats_new_ai_remover));
                    }
                } else {
                    AppSettings settings = AppSettings.getListInstance();
                    ((SharedPreferences.Editor) settings.editor).putBoolean("hylink_show_me_dialog", false);
                    ((SharedPreferences.Editor) settings.editor).commit();
                    textView.setText(getString(com.rollerbannermaker.R.string.link));
                    textView2.setText(getString(com.rollerbannermaker.R.string.link_note));
                    imageView2.setImageDrawable(ResourceUtils.getDrawable(activity, com.rollerbannermaker.R.drawable.img_whats_new_hylink));
                }
            }
            // Both listeners are attached for every type, including types outside 1 to 3.
            imageView.setOnClickListener(new DialogCloseListener(dialog2, 0));
            cardView.setOnClickListener(new ShowMeClickListener(this, dialog, dialog2, 4));
        }
    }

    /**
     * The name and value are stored globally first, so they persist even when no target is found.
     * The cropped image is used only when the image container also exists. Otherwise the handling
     * sticker in stickerView2 gets the filter, and only that branch records edit action 7.
     */
    public final void applyStickerFilter(int progress, String name) {
        if (hasEditorFragment()) {
            StickerEditorFragment hm = (StickerEditorFragment) getEditorFragment();
            EditorConfig.stickerFilterValue = progress;
            EditorConfig.stickerFilterName = name;
            CustomImageView customImageView = hm.cropCustomImageToSticker;
            if (customImageView != null && hm.imageContainerView != null) {
                int filterValue = EditorConfig.stickerFilterValue;
                customImageView.setStickerFilterName(name);
                customImageView.setStickerFilterValue(filterValue);
                hm.imageContainerView.updateImage(hm.cropCustomImageToSticker);
                hm.imageContainerView.invalidate();
                hm.showImageMenu(hm.cropCustomImageToSticker);
            } else {
                StickerView textStickerView = hm.stickerView2;
                if (textStickerView != null) {
                    int filterValue = EditorConfig.stickerFilterValue;
                    Sticker handlingSticker = textStickerView.handlingSticker;
                    if (handlingSticker != null) {
                        handlingSticker.setStickerFilterName(name);
                        textStickerView.handlingSticker.setStickerFilterValue(filterValue);
                    }
                    hm.stickerView2.refreshCurrentSticker();
                    hm.stickerView2.invalidate();
                    hm.applyEditAction(7, hm.stickerView2.getCurrentSticker());
                }
            }
        }
    }

    /**
     * Returns null while editorState is null or has no pages.
     */
    public final Fragment getEditorFragment() {
        // The first page of the editor pager is cached once it exists
        if (editorFragment == null) {
            EditorState e3 = this.editorState;
            if (e3 != null && e3.fragments.size() > 0) {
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
    public final void applyBackgroundFilter(Integer num, GradientConfig gradientConfig, String str, Integer num2) {
        AppCompatImageView g1 = imgBackgroundPreview;
        if (g1 != null) {
            g1.setImageBitmap(null);
            imgBackgroundPreview.setBackgroundColor(0);
            if (hasEditorFragment()) {
                ((StickerEditorFragment) getEditorFragment()).applyBorderStyle(num, gradientConfig, str, num2, imgBackgroundPreview);
            }
        }
    }

    @Override
    public final void setEditorOption(String option, boolean z) {
        if (hasEditorFragment()) {
            ((StickerEditorFragment) getEditorFragment()).setEditorOption(option, z);
        }
    }

    /**
     * progress 1 maps to flip 1 and any other value to flip 2. Text stickers and MaskStickers use
     * different flip calls, and other sticker types are ignored.
     */
    public final void applyStickerFlip(int progress) {
        if (hasEditorFragment()) {
            StickerEditorFragment hm = (StickerEditorFragment) getEditorFragment();
            StickerView textStickerView = hm.stickerView2;
            if (textStickerView != null && textStickerView.getCurrentSticker() != null) {
                if (hm.stickerView2.getCurrentSticker() instanceof TextSticker) {
                    if (progress == 1) {
                        hm.stickerView2.flipTextSticker(1);
                    } else {
                        hm.stickerView2.flipTextSticker(2);
                    }
                } else if (hm.stickerView2.getCurrentSticker() instanceof MaskSticker) {
                    if (progress == 1) {
                        hm.stickerView2.flipSticker(1);
                    } else {
                        hm.stickerView2.flipSticker(2);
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
            StickerEditorFragment hm = (StickerEditorFragment) getEditorFragment();
            if (hm.isMoveEnabled) {
                hm.scheduleInitialSetup();
            }
            StickerView textStickerView = hm.stickerView2;
            if (textStickerView != null && textStickerView.getCurrentSticker() instanceof MaskSticker) {
                EditorCallback2 im = hm.editorListener;
                if (im != null) {
                    ((EditorFragment) im).setPagerSwipeEnabled(false);
                }
                hm.stickerView2.setMaskEditMode(true);
                hm.stickerView2.setTouchEnable(false);
                EditorCallback2 im2 = hm.editorListener;
                if (im2 != null) {
                    EditorFragment p = (EditorFragment) im2;
                    ImageView normalModeStart = p.btnNormalModeStart;
                    if (normalModeStart != null) {
                        normalModeStart.setVisibility(View.INVISIBLE);
                    }
                    ImageView normalModeEnd = p.btnNormalModeEnd;
                    if (normalModeEnd != null) {
                        normalModeEnd.setVisibility(View.INVISIBLE);
                    }
                    ImageView maskModeStart = p.btnMaskModeStart;
                    if (maskModeStart != null) {
                        maskModeStart.setVisibility(View.VISIBLE);
                    }
                    ImageView maskModeEnd = p.btnMaskModeEnd;
                    if (maskModeEnd != null) {
                        maskModeEnd.setVisibility(View.VISIBLE);
                    }
                }
                // Shadow and stroke are turned off while masking. wasShadowEnabled and
                // wasStrokeEnabled record that they had been on.
                if (hm.stickerView2.getCurrentSticker() != null && hm.stickerView2.getCurrentSticker().isShadowEnable()) {
                    StickerView y1 = hm.stickerView2;
                    Sticker currentSticker = y1.getCurrentSticker();
                    if (currentSticker != null) {
                        currentSticker.setShadowEnable(false);
                        y1.refreshStickerShadow(currentSticker);
                        y1.invalidate();
                    }
                    hm.wasShadowEnabled = true;
                }
                if (hm.stickerView2.getCurrentSticker() != null && hm.stickerView2.getCurrentSticker().isStickerStrokeEnable()) {
                    hm.stickerView2.setStickerStrokeEnable(false);
                    hm.wasStrokeEnabled = true;
                }
                // Brush modes: 1 gives masking(true, false) with type 1, 2 gives (true, false)
                // with type 2, 3 gives (true, true) with type 1, and 4 gives (true, true) with
                // type 2. Any other value enters mask edit mode without enabling masking.
                if (progress != 1) {
                    if (progress != 2) {
                        if (progress != 3) {
                            if (progress == 4) {
                                hm.stickerView2.setMaskingEnable(true, true);
                                hm.stickerView2.setMaskingBrushType(2);
                            }
                        } else {
                            hm.stickerView2.setMaskingEnable(true, true);
                            hm.stickerView2.setMaskingBrushType(1);
                        }
                    } else {
                        hm.stickerView2.setMaskingEnable(true, false);
                        hm.stickerView2.setMaskingBrushType(2);
                    }
                } else {
                    hm.stickerView2.setMaskingEnable(true, false);
                    hm.stickerView2.setMaskingBrushType(1);
                }
            }
        }
    }

    /**
     * Returns true as soon as any attached StickerEditorFragment page has a text or sticker whose
     * link value is non-empty. Pages that are detached, have a dead activity or have no cardJson
     * count as having no links. A null or empty page list gives false.
     */
    public final boolean hasLinkedItems() {
        EditorState e3 = this.editorState;
        boolean result = false;
        if (e3 != null) {
            ArrayList fragments = e3.fragments;
            if (fragments != null && !fragments.isEmpty()) {
                for (Fragment fragment : (ArrayList<Fragment>) this.editorState.fragments) {
                    if (fragment != null && fragment instanceof StickerEditorFragment) {
                        StickerEditorFragment hm = (StickerEditorFragment) fragment;
                        CardJson cardJson;
                        int hasLink;
                        if (AppUtils.isContextAlive(hm.activity) && hm.isAdded() && (cardJson = hm.cardJson) != null) {
                            // Leaving this block with break keeps hasLink at 1 and skips the reset
                            // below. The sticker loop that follows can only raise hasLink, never
                            // clear it.
                            textCheck: {
                                if (cardJson.getTextJson() != null) {
                                    ArrayList<TextJson> textJson = hm.cardJson.getTextJson();
                                    if (textJson != null && textJson.size() > 0) {
                                        textJson.toString();
                                        for (TextJson text : textJson) {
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
                            if (hm.cardJson.getStickerJson() != null) {
                                ArrayList<StickerJson> stickerJson = hm.cardJson.getStickerJson();
                                if (stickerJson != null && stickerJson.size() > 0) {
                                    stickerJson.toString();
                                    for (StickerJson sticker : stickerJson) {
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
            ArrayList arrayList = layerList;
            if (arrayList != null && arrayList.size() > 0) {
                btnLayer.setEnabled(true);
                btnLayer.setImageResource(com.rollerbannermaker.R.drawable.ic_editor_layer);
            } else {
                btnLayer.setEnabled(false);
                btnLayer.setImageResource(com.rollerbannermaker.R.drawable.ic_editor_layer_disable);
            }
        }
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
    public final void changeStickerLayer(String str) {
        if (hasEditorFragment()) {
            StickerEditorFragment hm = (StickerEditorFragment) getEditorFragment();
            if (!hm.isLayoutChanged) {
                StickerView textStickerView = hm.stickerView2;
                if (textStickerView != null && textStickerView.getCurrentSticker() != null) {
                    Sticker currentSticker = hm.stickerView2.getCurrentSticker();
                    hm.currentSticker = currentSticker;
                    if (currentSticker != null && currentSticker.isStickerVisible() && !hm.currentSticker.isStickerLock()) {
                        // Undo state is updated before the list is touched. Unknown layer commands
                        // therefore still update it but change nothing.
                        hm.updateUndoRedoState();
                        StickerView y1 = hm.stickerView2;
                        Sticker c0 = y1.handlingSticker;
                        if (c0 != null) {
                            ArrayList arrayList = y1.stickers;
                            switch (str) {
                                // Moves the sticker to the front of the list, e.g. [A, B, C] with
                                // C selected becomes [C, A, B]. This is skipped when its index is
                                // already 0, so the checks assume getIndex() matches the list
                                // position.
                                case "bottom_layer":
                                    if (arrayList.size() > 0 && c0.getIndex().intValue() > 0) {
                                        ArrayList arrayList2 = new ArrayList<>();
                                        arrayList.remove(c0);
                                        arrayList2.add(c0);
                                        arrayList2.addAll(arrayList);
                                        arrayList.clear();
                                        arrayList.addAll(arrayList2);
                                        y1.invalidate();
                                        // Called after the list is rebuilt so the stored indexes
                                        // follow the new order. Listeners are only told once the
                                        // order is final.
                                        y1.setStickerLayerIndex(true);
                                        Sticker c01 = y1.handlingSticker;
                                        if (c01 != null) {
                                            StickerOperationListener listener = y1.stickerOperationListener;
                                            if (listener != null) {
                                                listener.onStickerLayerChanged(c01);
                                            }
                                        }
                                    }
                                    break;
                                case "1_layer_down":
                                    if (c0 != null) {
                                        y1.moveStickerLayer(c0.getIndex(), y1.handlingSticker.getIndex().intValue() - 1);
                                    }
                                    break;
                                // Moves the sticker to the end of the list, e.g. [A, B, C] with A
                                // selected becomes [B, C, A]. This is skipped when it is already
                                // at size - 1.
                                case "top_layer":
                                    if (arrayList != null && arrayList.size() > 0 && c0.getIndex().intValue() != arrayList.size() - 1) {
                                        ArrayList arrayList2 = new ArrayList<>();
                                        arrayList2.addAll(arrayList);
                                        arrayList2.remove(c0);
                                        arrayList2.add(c0);
                                        arrayList.clear();
                                        arrayList.addAll(arrayList2);
                                        y1.invalidate();
                                        y1.setStickerLayerIndex(true);
                                        Sticker c01 = y1.handlingSticker;
                                        if (c01 != null) {
                                            StickerOperationListener listener = y1.stickerOperationListener;
                                            if (listener != null) {
                                                listener.onStickerLayerChanged(c01);
                                            }
                                        }
                                    }
                                    break;
                                // Passes the target index unchecked, e.g. index 2 requests 3. Any
                                // bounds handling is left to moveStickerLayer; "1_layer_down"
                                // likewise passes index - 1.
                                case "1_layer_up":
                                    if (c0 != null) {
                                        y1.moveStickerLayer(c0.getIndex(), y1.handlingSticker.getIndex().intValue() + 1);
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }
                    } else if (!hm.isSizeMultiplier) {
                        hm.sendImageUpdate(hm.getString(com.rollerbannermaker.R.string.tool_tip_to_unlock_position));
                        hm.isSizeMultiplier = true;
                    }
                }
            } else if (!hm.isSizeMultiplier) {
                hm.sendImageUpdate(hm.getString(com.rollerbannermaker.R.string.tool_tip_to_unlock_position));
                hm.isSizeMultiplier = true;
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
            StickerEditorFragment hm = (StickerEditorFragment) getEditorFragment();
            EditorConfig.stickerMaskPattern = "";
            EditorConfig.stickerMaskGradient = gradientConfig;
            Sticker currentSticker = hm.stickerView2.getCurrentSticker();
            StickerView textStickerView = hm.stickerView2;
            if (textStickerView != null && currentSticker != null && currentSticker instanceof MaskSticker) {
                textStickerView.setStickerMaskGradient(currentSticker, gradientConfig);
                if (!currentSticker.isStickerStrokeEnable()) {
                    hm.stickerView2.setStickerMaskGradient(currentSticker, gradientConfig);
                } else {
                    hm.stickerView2.refreshCurrentSticker();
                }
                hm.stickerView2.postInvalidate();
                if (AppUtils.isContextAlive(hm.getActivity())) {
                    FragmentManager supportFragmentManager = hm.getActivity().getSupportFragmentManager();
                    if (supportFragmentManager != null) {
                        ColorPickerDialog rj = (ColorPickerDialog) supportFragmentManager.findFragmentByTag(ColorPickerDialog.class.getName());
                        if (rj != null && AppUtils.isContextAlive(rj.activity) && rj.isAdded()) {
                            // Configuration orientation 1 is ORIENTATION_PORTRAIT. In portrait the
                            // picker's option fragments are looked up in its child manager,
                            // otherwise in the activity's manager.
                            FragmentManager r1 = rj.getResources().getConfiguration().orientation == 1
                                    ? rj.getChildFragmentManager() : rj.getActivity().getSupportFragmentManager();
                            FragmentHolder2 o1 = rj.pagerAdapter;
                            Fragment l;
                            if (o1 != null) {
                                l = o1.currentFragment;
                            } else {
                                l = null;
                            }
                            // Both the pager's current page and the tagged TextColorOptionFragment
                            // are refreshed. When they are the same fragment it is refreshed
                            // twice.
                            if (o1 != null && l != null && l instanceof TextColorOptionFragment) {
                                ((TextColorOptionFragment) l).refreshGradientFragment();
                            }
                            TextColorOptionFragment li = (TextColorOptionFragment) r1.findFragmentByTag(TextColorOptionFragment.class.getName());
                            if (li != null) {
                                li.refreshGradientFragment();
                            }
                        }
                    }
                }
                hm.clearTextColor(false);
                hm.applyEditAction(7, hm.stickerView2.getCurrentSticker());
                hm.refreshStickerList();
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
            FragmentManager r1 = getActivity().getSupportFragmentManager();
            if (r1 != null) {
                ColorPickerDialog rj = (ColorPickerDialog) r1.findFragmentByTag(ColorPickerDialog.class.getName());
                if (rj != null) {
                    if (getResources().getConfiguration().orientation == 1) {
                        rj.postHide(true);
                    } else {
                        EditorFragment d1 = rj.editorListener;
                        if (d1 != null) {
                            d1.deselectSticker();
                        }
                        EditorFragment d2 = rj.editorListener;
                        if (d2 != null) {
                            d2.clearSelection();
                        }
                        // Throwables from the fragment manager calls are printed and swallowed, so
                        // closing the panel does not propagate them.
                        try {
                            FragmentManager fragmentManager2 = rj.getFragmentManager();
                            if (fragmentManager2 != null && fragmentManager2.C() > 0) {
                                fragmentManager2.O();
                            } else {
                                rj.getChildFragmentManager().C();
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
            StickerEditorFragment hm = (StickerEditorFragment) getEditorFragment();
            EditorConfig.stickerOpacity = progress;
            ImageView customImageView = hm.cropCustomImageToSticker;
            if (customImageView != null && customImageView.getDrawable() != null) {
                hm.cropCustomImageToSticker.setOpacity((int) progress);
                hm.cropCustomImageToSticker.invalidate();
            } else {
                StickerView textStickerView = hm.stickerView2;
                if (textStickerView != null) {
                    Sticker currentSticker = textStickerView.getCurrentSticker();
                    if (currentSticker != null && currentSticker instanceof MaskSticker) {
                        currentSticker.setAlpha((int) progress);
                        int i = EditorConfig.defaultStickerValue;
                        int i2 = EditorConfig.defaultStickerValue;
                        // The shadow is rebuilt only when it is on and the new opacity does not
                        // exceed the shadow's own opacity.
                        if (currentSticker.isShadowEnable() && progress <= currentSticker.getStickerShadowOpacity()) {
                            StickerView y1 = hm.stickerView2;
                            Sticker currentSticker1 = y1.getCurrentSticker();
                            if (currentSticker1 != null && currentSticker1.isShadowEnable()) {
                                y1.refreshStickerShadow(currentSticker1);
                            }
                        }
                        hm.stickerView2.invalidate();
                    }
                }
            }
        }
    }

    /**
     * All casts to StickerEditorFragment in this class rely on this check. instanceof is false for
     * null as well.
     */
    public final boolean hasEditorFragment() {
        return getEditorFragment() != null && getEditorFragment() instanceof StickerEditorFragment;
    }
}
