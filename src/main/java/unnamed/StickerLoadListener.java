/*
 * Reacts to a finished or failed image load, with loadType deciding how host, target and url are
 * read. Type 0 turns a Drawable into a linked mask sticker on stickerView2 and notifies panel 6.
 * Type 1 puts a Bitmap into a CustomImageView and re-applies its stored adjustments, type 2 posts
 * a locked drawing sticker onto a StickerView, and type 3 swaps an existing sticker's drawable and
 * adds it to the host view. Any other type fills the selected frame slot and then calls resetLoad,
 * which is also all onLoadFailed does.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import com.rollerbannermaker.R;
import com.ui.view.sticker.CustomImageView;
import com.ui.view.sticker.ParentFrameLayout;
import com.ui.view.sticker.StickerView;
import com.ui.view.zoomview.ZoomLayout;

import java.util.ArrayList;

public final class StickerLoadListener implements ImageLoadListener {
    /**
     * Values 0 to 3 select their own branch; any other value selects the frame-slot branch, which
     * expects a list of FrameImageSticker as target and a StickerEditorFragment as host.
     */
    public final int loadType;
    /**
     * Its runtime type must match what the branch for loadType casts it to; most of those casts
     * sit before the branch's try block.
     */
    public final Object target;
    public final Object host;
    public final String url;

    /**
     * Takes url before target; the next constructor stores the same values with the parameters in
     * the other order.
     */
    public StickerLoadListener(StickerEditorFragment editor, String url, Object target, int loadType) {
        this.loadType = loadType;
        this.host = editor;
        this.url = url;
        this.target = target;
    }

    public StickerLoadListener(StickerEditorFragment editor, Object target, String url, int loadType) {
        this.loadType = loadType;
        this.host = editor;
        this.target = target;
        this.url = url;
    }

    /**
     * Always type 3, with host being the StickerView that the sticker is added to.
     */
    public StickerLoadListener(Sticker target, String url, StickerView host) {
        this.loadType = 3;
        this.target = target;
        this.url = url;
        this.host = host;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, DataTarget dataTarget, DataSource dataSource, boolean isFirstResource) {
        String token = this.url;
        Object listenerHost = this.host;
        Object listenerTarget = this.target;
        switch (this.loadType) {
            case 0: {
                Drawable image = (Drawable) resource;
                StickerLinkData data = (StickerLinkData) listenerTarget;
                StickerEditorFragment editor = (StickerEditorFragment) listenerHost;
                image.getIntrinsicWidth();
                image.getIntrinsicHeight();
                try {
                    Drawable roundDrawable = image;
                    MaskSticker maskSticker = new MaskSticker(roundDrawable);
                    // The counter is raised first, so placement uses the incremented count.
                    editor.stickerCounter++;
                    maskSticker.setUrl(token);
                    maskSticker.setAlpha(100);
                    StickerLinkJson json = new StickerLinkJson();
                    json.setLinkId(data.getLinkId());
                    json.setLinkIcon(data.getLinkIcon());
                    json.setLinkPrefix(data.getLinkPrefix());
                    json.setLinkPlaceholder(data.getLinkPlaceholder());
                    maskSticker.setStickerLink(json);
                    // Placement needs a measured view: while width or height is 0 the sticker is
                    // not placed, but it still becomes the current sticker.
                    if (editor.viewWidth > 0.0F && editor.viewHeight > 0.0F) {
                        StickerView stickerView = editor.stickerView2;
                        int stickerCounter = editor.stickerCounter;
                        Sticker currentSticker = (Sticker) maskSticker;
                        stickerView.placeSticker(currentSticker, stickerCounter, editor.viewWidth, editor.viewHeight);
                    }
                    editor.currentSticker = maskSticker;
                    editor.stickerView2.setFocusEnabled(false);
                    // A present editorListener is cast to EditorFragment to enable copying.
                    EditorCallback2 callback = editor.editorListener;
                    if (callback != null) {
                        ((EditorFragment) callback).setCopyEnabled(true, false);
                    }
                    Bundle bundle = new Bundle();
                    // With a dead activity the bundle stays empty, yet panel 6 is still notified.
                    if (AppUtils.isContextAlive(editor.activity)) {
                        LogoSticker logoSticker = editor.stickerView2.createLogoSticker((Sticker) maskSticker);
                        bundle.putBoolean("is_show_link_panel", true);
                        bundle.putSerializable("logo_sticker", logoSticker);
                    }
                    editor.notifyEditorPanel(6, bundle);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }
            case 1: {
                Bitmap image = (Bitmap) resource;
                StickerEditorFragment editor = (StickerEditorFragment) listenerHost;
                CustomImageView view = (CustomImageView) listenerTarget;
                try {
                    view.setUrl(token);
                    view.setOpacity(100);
                    view.setStickerColorChange(true);

                    // copy with true yields a separate, mutable ARGB_8888 bitmap, so the view does
                    // not hold the loaded one.
                    Bitmap config = image.copy(Bitmap.Config.ARGB_8888, true);

                    view.setImage(config);
                    view.refreshImage();
                    view.setStickerColorChange(true);
                    // These setters feed back the view's own current values, re-applying its
                    // color, blur, blend, filter and tone settings to the new image.
                    view.setColor(view.getColor());
                    view.setIsFree(view.getIsFree());
                    view.setStickerBlurChange(view.getStickerBlurChange());
                    if (editor.frameStickerView != null) {
                        StickerView stickerView = editor.frameStickerView;
                        int color = view.getColor();
                        stickerView.applyColorToView(color, view);
                    }
                    view.setStickerBlendFilter(view.getStickerBlendFilter());
                    view.setStickerFilterName(view.getStickerFilterName());
                    view.setStickerFilterValue(view.getStickerFilterValue());
                    view.setStickerBrightnessChange(view.getStickerBrightnessChange());
                    view.setStickerContrastChange(view.getStickerContrastChange());
                    view.setStickerExposureChange(view.getStickerExposureChange());
                    view.setStickerSaturationChange(view.getStickerSaturationChange());
                    view.setStickerWarmthChange(view.getStickerWarmthChange());
                    view.setStickerSharpnessChange(view.getStickerSharpnessChange());
                    view.setStickerHighlightChange(view.getStickerHighlightChange());
                    view.setStickerVignetteChange(view.getStickerVignetteChange());
                    if (editor.frameStickerView != null) {
                        editor.frameStickerView.addCustomImage(view);
                    }
                    // view.post queues the runnable on the view's UI thread, so it runs after this
                    // callback returns.
                    view.post(new ActionRunnable(this, 13));

                    // The editor's current custom image is replaced only after the view has been
                    // fully set up.
                    editor.customImage = view;
                    editor.resetBorder();
                    token.contains("U_Crop_Image_");
                } catch (Throwable th) {
                    th.printStackTrace();
                }

                return false;
            }
            case 2: {
                Drawable drawable = (Drawable) resource;
                StickerEditorFragment editor = (StickerEditorFragment) listenerHost;
                try {
                    // Drawing stickers are created locked and without color change.
                    Sticker sticker = (Sticker) new MaskSticker(drawable);
                    editor.stickerCounter++;
                    sticker.setUrl(token);
                    sticker.setAlpha(100);
                    sticker.setIsFree(sticker.getIsFree());
                    sticker.setStickerColorChange(false);
                    sticker.setStickerLock(true);
                    sticker.setDrawingSticker(true);
                    StickerView frameStickerView = (StickerView) listenerTarget;
                    ZoomLayout zoomLayout = editor.zoomLayout;
                    int stickerCounter2 = editor.stickerCounter;
                    // Posting defers the add to the view's queue, while the zoom layout and
                    // counter are captured now.
                    frameStickerView.post(new AddStickerRunnable(frameStickerView, zoomLayout, sticker, stickerCounter2));
                    token.contains("U_Crop_Image_");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return false;
            }
            case 3: {
                Drawable drawable = (Drawable) resource;
                Sticker sticker = (Sticker) listenerTarget;
                try {

                    sticker.setUrl(token);
                    sticker.setAlpha(100);
                    Drawable roundDrawable = drawable;

                    // The sticker's existing width and height are kept, so the new drawable takes
                    // its current size.
                    sticker.setDrawable(roundDrawable, sticker.getWidth(), sticker.getHeight());
                    ((StickerView) listenerHost).addSticker(sticker);
                } catch (Throwable th) {
                    th.printStackTrace();
                }
                return false;
            }
            default: {
                Bitmap resourceBitmap = (Bitmap) resource;
                ArrayList<FrameImageSticker> frameListTemp = (ArrayList<FrameImageSticker>) listenerTarget;

                // Only the sticker whose id equals editor.selectedIndex is filled.
                for (FrameImageSticker sticker : frameListTemp) {
                    if (sticker != null) {
                        StickerEditorFragment editor = (StickerEditorFragment) listenerHost;
                        if (editor.selectedIndex == sticker.getId().intValue()) {
                            try {
                                // Child indices start at 0 while ids start at 1, so id 3 maps to
                                // child 2.
                                View stickerView = editor.frameStickerView.getChildAt(sticker.getId() - 1);
                                if (stickerView != null) {
                                    stickerView.setVisibility(View.VISIBLE);
                                    CustomImageView view2 = stickerView.findViewById(R.id.customImage);
                                    RelativeLayout relativeLayout = stickerView.findViewById(R.id.layEmptyImage);

                                    ParentFrameLayout layout = stickerView.findViewById(R.id.layAddImage);

                                    // The empty placeholder is shown and the image hidden while
                                    // the view is reconfigured; both are swapped back further
                                    // down.
                                    if (relativeLayout != null) {
                                        relativeLayout.setVisibility(View.VISIBLE);
                                    }

                                    if (view2 != null) {
                                        view2.setVisibility(View.GONE);
                                    }

                                    // Position and size come from the slot's child view.
                                    view2.setXpos(stickerView.getX());
                                    view2.setYpos(stickerView.getY());
                                    view2.setStickerWidth(stickerView.getWidth());
                                    view2.setStickerHeight(stickerView.getHeight());

                                    view2.setViewWidth(stickerView.getWidth());
                                    view2.setViewHeight(stickerView.getHeight());

                                    // Edit mode mirrors the editor's isLocked flag.
                                    if (!editor.isLocked) {
                                        view2.setEditMode(false);
                                    } else {
                                        view2.setEditMode(true);
                                    }

                                    // The loaded bitmap is kept as previewBitmap and shown without
                                    // copying.
                                    editor.previewBitmap = resourceBitmap;
                                    view2.setUrl(token);
                                    view2.setImage(editor.previewBitmap);
                                    view2.setOpacity(100);

                                    // Every adjustment is reset to a fixed default: 50 for most
                                    // tones, 100 highlight, 0 vignette, no blur and no blend or
                                    // filter.
                                    view2.setColor(-2);
                                    view2.setScaleWidth(sticker.getWidth());
                                    view2.setScaleHight(sticker.getHeight());
                                    sticker.getAngle();
                                    // A null angle falls back to 0.
                                    view2.setAngle(sticker.getAngle() != null ? sticker.getAngle().floatValue() : 0f);

                                    view2.setStickerBlurChange(0f);
                                    view2.setStickerBlendFilter("None");
                                    view2.setStickerFilterName("");
                                    view2.setStickerFilterValue(-1);

                                    view2.setStickerBrightnessChange(50);
                                    view2.setStickerContrastChange(50);
                                    view2.setStickerExposureChange(50);
                                    view2.setStickerSaturationChange(50);
                                    view2.setStickerWarmthChange(50);
                                    view2.setStickerSharpnessChange(50);
                                    view2.setStickerHighlightChange(100);
                                    view2.setStickerVignetteChange(0);

                                    if (editor.frameStickerView != null) {
                                        editor.frameStickerView.addCustomImage(view2);
                                    }

                                    // The sticker-list selection is cleared in favour of this
                                    // frame image.
                                    editor.selectedStickerIndex = -1;
                                    editor.customImage = view2;
                                    editor.maskView = stickerView;

                                    editor.selectFrameItem(editor.selectedIndex);
                                    editor.refreshStickerList();

                                    view2.redraw();
                                    editor.resetBorder();

                                    if (relativeLayout != null) {
                                        relativeLayout.setVisibility(View.GONE);
                                    }
                                    view2.setVisibility(View.VISIBLE);
                                    Bundle bundle = new Bundle();
                                    StickerView frameStickerView = editor.frameStickerView;
                                    CustomImageView customImageView = view2;
                                    bundle.putSerializable("logo_sticker", frameStickerView.createLogoStickerFor(customImageView));

                                    // Panel 11 is notified only while colorFlag is false; the flag
                                    // is then set, so later loads skip it.
                                    if (!editor.colorFlag) {
                                        editor.notifyEditorPanel(11, bundle);
                                        editor.colorFlag = true;
                                        // new Handler() binds to the calling thread's Looper, and
                                        // ActionRunnable 17 runs there after 100 ms.
                                        new Handler().postDelayed(new ActionRunnable(this, 17), 100);
                                    }

                                    view2.post(new PickedImageRunnable(13, this, view2));

                                } //if
                                // The loop ends after the first matching slot, even if its child
                                // view was missing; if that slot threw, the loop continues.
                                // resetLoad runs after the loop in either case.
                                break;
                            } catch (Throwable th) {
                                th.printStackTrace();
                            }
                        }//if
                    } //if
                }//for
                ((StickerEditorFragment) listenerHost).resetLoad();
                break;
            }
        }

        return false;
    }

    @Override
    public final boolean onLoadFailed(LoadError error, Object model, DataTarget dataTarget, boolean isFirstResource) {
        // Only the frame-slot type clears the editor's loading state on failure; types 0 to 3 do
        // nothing.
        switch (this.loadType) {
            case 0:
            case 1:
            case 2:
            case 3:
                break;
            default:
                ((StickerEditorFragment) this.host).resetLoad();
                break;
        }

        return false;
    }
}
