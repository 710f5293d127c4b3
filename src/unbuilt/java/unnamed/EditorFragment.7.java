package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import com.ui.user_guide.UserGuideActivity;
import com.ui.view.scalableimageview.ScalableImageView;
import com.ui.view.sticker.CustomImageView;
import com.ui.view.sticker.StickerView;
import java.util.Objects;

public class EditorFragment extends BaseFragment2 implements View.OnClickListener, EditorCallback, AuthCallbacks, GoogleDriveCallback, View.OnTouchListener, EditorCallback2 {

    public Activity activity;

    public ImageFilter dilationFilter;

    public CardDesign cardDesign;

    public LinearLayoutCompat btnPictogram;

    public AdjustmentPanel adjustmentPanel;

    public LinearLayout bottomContainer, bottomContainer2;

    public ScalableImageView scalableImage;

    public RelativeLayout layTitle;

    public ImageView backgroundView;

    public DialogController dialogController;

    public AnimationTarget2 currentFilter = null;

    public FrameLayout frameContainer;
    public SearchTask dissolveBlendFilter;
    public TextView titleText;
    public ImageView arrowIcon;
    public ImageView btnRedo;
    public ImageView boldButton;
    public FontPanel dialogHelper;
    public SizePanel sizePanel;
    public Bitmap originalBitmap = null;
    public Bitmap previewBitmap = null;

    public ImageView closeButton;

    public float alphaValue = 0.0f;

    public String fontName2 = "";

    public boolean enabled = false;

    public RecyclerView recyclerView;

    public Bitmap overlayBitmap = null;

    public String lastSavedPath = "";

    /**
     * Guards the user guide so it launches at most once for this fragment instance.
     */
    public boolean userGuideShown = false;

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
        final float canvasDensity = StickerEditorFragment.canvasDensity * 10.0F;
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
            Sticker sticker2 = stickerView.getCurrentSticker();
            if (sticker2 == null || !(sticker2 instanceof TextSticker)) {
                return;
            }
            // The counter is incremented first and read afterwards, so each copy gets an index one
            // higher than the last one issued.
            editorFragment.stickerCounter++;
            editorFragment.pickPending = true;
            TextStickerData textStickerData = stickerView.toTextStickerData((TextSticker) sticker2);
            TextSticker textSticker = editorFragment.createTextSticker(textStickerData);
            StickerView stickerView2 = editorFragment.stickerView2;
            int i = editorFragment.stickerCounter;
            float x = textStickerData.getXPos() + canvasDensity;
            float y = textStickerData.getYPos() + canvasDensity;
            float bgWidth = editorFragment.backgroundData.getWidth();
            float bgHeight = editorFragment.backgroundData.getHeight();
            double angle = textStickerData.getAngle();
            // The canvas size must be set before the sticker is added or posted, because placement
            // is computed against the background's width and height.
            stickerView2.canvasWidth = bgWidth;
            stickerView2.canvasHeight = bgHeight;
            // Before layout the view has no size to place against, so the add is posted to run
            // later. Once the view is laid out, the sticker is added immediately.
            if (stickerView2.isLaidOut()) {

                stickerView2.addTextSticker(textSticker, i, x, y, bgWidth, bgHeight, angle);
            } else
                stickerView2.post(new TextRedrawTask(stickerView2, textSticker, i, x, y, bgWidth, bgHeight, angle, 0));
        } else if (sticker instanceof MaskSticker) {
            // pickPending is set before the null checks below, so it stays set even when this
            // branch returns without copying anything.
            editorFragment.pickPending = true;
            StickerView stickerView3 = editorFragment.stickerView2;
            if (stickerView3 == null) {
                return;
            }
            Sticker sticker3 = stickerView3.getCurrentSticker();
            if (sticker3 == null) {
                return;
            }
            boolean z = sticker3 instanceof MaskSticker;
            if (z) {
                StickerView stickerView4 = editorFragment.stickerView2;

                // For masks, all properties are first captured in a LogoSticker snapshot, and a
                // new MaskSticker is then built from that snapshot. The source sticker is not
                // replaced.
                Sticker sticker4 = sticker3;
                LogoSticker logoSticker = new LogoSticker();

                // The source is shown while its bounds and drawable are read. The visibility flag
                // it reports is applied again after the snapshot is taken.
                if (z) {
                    ((MaskSticker) sticker3).showSticker();
                }

                logoSticker.setId(sticker4.getId());
                logoSticker.setStickerIndex(sticker4.getIndex());


                logoSticker.setStickerType(sticker4.getStickerType());
                // isStickerStrokeEnable() can return null, so it is checked for null before being
                // compared, which avoids an unboxing NullPointerException. When a stroke is on,
                // the copy is placed at the stroked outline: the stroke offset is subtracted from
                // the mapped corner, and the result is divided by the view scale to get canvas
                // units. For example, a corner at 220 with offset 20 and scaleX 2 gives xPos 100.
                // Width and height come from the stroke bounds rather than the bare sticker size.
                if (sticker4.isStickerStrokeEnable() != null && sticker4.isStickerStrokeEnable() == true) {
                    float bp1 = sticker4.getMappedBoundPoints()[0];
                    float op = stickerView4.getStrokeOffset(sticker4)[0];

                    float bp2 = sticker4.getMappedBoundPoints()[1];
                    float op2 = stickerView4.getStrokeOffset(sticker4)[1];

                    float scaleX1 = stickerView4.getScaleX();
                    float scaleY1 = stickerView4.getScaleY();


                    float xPos1 = (bp1 - op) / scaleX1;

                    float yPos1 = (bp2 - op2) / scaleY1;

                    logoSticker.setXPos(xPos1);
                    logoSticker.setYPos(yPos1);

                    logoSticker.setWidth(stickerView4.getStrokeBounds(sticker4)[0]);
                    logoSticker.setHeight(stickerView4.getStrokeBounds(sticker4)[1]);
                } else {

                    logoSticker.setXPos(sticker4.getMappedBoundPoints()[0] / stickerView4.getScaleX());
                    logoSticker.setYPos(sticker4.getMappedBoundPoints()[1] / stickerView4.getScaleY());


                    // Drawing stickers take their current (scaled) size divided by the view scale.
                    // Other masks keep their unscaled width and height.
                    if (sticker4.isDrawingSticker()) {
                        logoSticker.setWidth(sticker4.getCurrentWidth() / stickerView4.getScaleX());
                        logoSticker.setHeight(sticker4.getCurrentHeight() / stickerView4.getScaleY());
                    } else {
                        logoSticker.setWidth((float) sticker4.getWidth());
                        logoSticker.setHeight((float) sticker4.getHeight());
                    }
                }

                logoSticker.setDrawable(StickerView.copyDrawable(((MaskSticker) sticker4).getOriginalDrawable()));
                logoSticker.setStickerVisible(sticker4.isStickerVisible());
                logoSticker.setStickerLock(sticker4.isStickerLock());
                logoSticker.setDrawingSticker(sticker4.isDrawingSticker());
                logoSticker.setStickerImage(sticker4.getUrl());
                // A color of -2 is stored as an empty string. The rebuild step further down skips
                // Color.parseColor for empty strings, so -2 survives the round trip as "no color"
                // instead of failing to parse.
                logoSticker.setColor(sticker4.getColor() == -2 ? "" : AppUtils.formatArgbHex(sticker4.getColor()));
                logoSticker.setStickerMaskColor(sticker4.getStickerMaskColor() == -2 ? "" : AppUtils.formatArgbHex(sticker4.getStickerMaskColor()));
                logoSticker.setStickerMaskObGradientColor(sticker4.getStickerMaskObGradientColor());
                logoSticker.setStickerMaskPattern(sticker4.getStickerMaskPattern());
                logoSticker.setStickerMaskPatternType(sticker4.getStickerMaskPatternType());
                logoSticker.setStickerMaskEffect(sticker4.getStickerMaskEffect());
                logoSticker.setStickerColorChange(sticker4.isStickerColorChange());
                logoSticker.setOpacity((int) (z ? ((MaskSticker) sticker4).getOpacity() : 100.0f));
                logoSticker.setIsFree(sticker4.getIsFree());
                // A NaN rotation or angle is stored as 0 so that the rebuilt sticker gets a usable
                // transform.
                logoSticker.setXAngle(!Double.isNaN(sticker4.getXrotate()) ? (double) sticker4.getXrotate() : 0.0d);
                logoSticker.setYAngle(!Double.isNaN(sticker4.getYrotate()) ? (double) sticker4.getYrotate() : 0.0d);
                logoSticker.setIsFlipHorizontal(sticker4.isStickerFlipHorizontally());
                logoSticker.setIsFlipVertical(sticker4.isStickerFlipVertically());
                sticker4.isShadowEnable();
                logoSticker.setShadowEnable(sticker4.isShadowEnable());


                logoSticker.setShadowRadius(sticker4.getStickerShadowBlurRadius());


                // Shadow offsets are converted only when there is no X/Y rotation and no shadow.
                // In that case dx is multiplied by the sticker's own scale and divided by the view
                // scale, so dx 10 at sticker scale 1.5 and view scale 0.5 gives 30. In every other
                // case the raw dx/dy values are copied unchanged.
                if (logoSticker.getXAngle().doubleValue() == 0.0d && logoSticker.getYAngle().doubleValue() == 0.0d && !logoSticker.getShadowEnable()) {
                    float stickerShadowDx = sticker4.getStickerShadowDx();
                    float currentScaleX = sticker4.getCurrentScaleX();
                    float scaleX2 = stickerView4.getScaleX();
                    float shadowWidth = (stickerShadowDx * currentScaleX) / scaleX2;
                    logoSticker.setShadowWidth(shadowWidth);
                    float stickerShadowDy = sticker4.getStickerShadowDy();
                    float currentScaleY = sticker4.getCurrentScaleY();
                    float scaleY2 = stickerView4.getScaleY();
                    float shadowHeight = (stickerShadowDy * currentScaleY) / scaleY2;
                    logoSticker.setShadowHeight(shadowHeight);
                } else {
                    logoSticker.setShadowWidth(sticker4.getStickerShadowDx());
                    logoSticker.setShadowHeight(sticker4.getStickerShadowDy());
                }

                // "#%08x" always gives 8 hex digits, and negative ARGB ints print in
                // two's-complement form. For example, 0xFF000000 becomes "#ff000000".
                logoSticker.setShadowColor(String.format("#%08x", sticker4.getStickerShadowColor()));
                logoSticker.setShadowOpacity(sticker4.getStickerShadowOpacity());
                logoSticker.setStrokeEnable(sticker4.isStickerStrokeEnable());

                logoSticker.setStrokeColor(String.format("#%08x", sticker4.getStickerStrokeColor()));
                logoSticker.setStrokeWidth(sticker4.getStickerStrokeSize());
                logoSticker.setStrokeOpacity(sticker4.getStickerStrokeOpacity());
                logoSticker.setStrokeGlow(sticker4.getStickerStrokeGlow());
                logoSticker.setFilterName(sticker4.getStickerFilterName());
                logoSticker.setFilterValue(sticker4.getStickerFilterValue());
                logoSticker.setBrightness(sticker4.getStickerBrightnessChange());
                logoSticker.setContrast(sticker4.getStickerContrastChange());
                logoSticker.setExposure(sticker4.getStickerExposureChange());
                logoSticker.setSaturation(sticker4.getStickerSaturartionChange());
                logoSticker.setWarmth(sticker4.getStickerWarmthChange());
                logoSticker.setSharpness(sticker4.getStickerSharpnessChange());
                logoSticker.setHighlights(sticker4.getStickerHighlightChange());
                logoSticker.setVignette(sticker4.getStickerVignetteChange());
                logoSticker.setBlurValue(sticker4.getStickerBlurChange());
                logoSticker.setMaskImage(sticker4.getMaskImage());
                logoSticker.setBlendFilter(sticker4.getStickerBlendFilter());
                logoSticker.setAngle(!Double.isNaN(sticker4.getCurrentAngle()) ? sticker4.getCurrentAngle() : 0.0d);
                logoSticker.setReEdited(true);
                // A 3x3 android.graphics.Matrix has 9 values. If no branch fills the array, all of
                // them stay 0.
                float[] fArr = new float[9];
                if (z) {
                    ((MaskSticker) sticker4).getMatrix().getValues(fArr);
                } else if (sticker4 instanceof OtherSticker) {
                    ((OtherSticker) sticker4).getMatrix().getValues(fArr);
                }
                logoSticker.setValues(fArr);
                logoSticker.setLinkAdded(sticker4.isStickerLinkAdded());
                logoSticker.setLinkJson(stickerView4.getLinkJson(sticker4));
                logoSticker.toString();
                if (z) {
                    if (sticker4.isStickerVisible()) {
                        ((MaskSticker) sticker4).showSticker();
                    } else {
                        ((MaskSticker) sticker4).hideSticker();
                    }
                }

                sticker4.isStickerVisible();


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
                        StickerView stickerView5 = editorFragment.stickerView2;
                        int i2 = editorFragment.stickerCounter;
                        float x2 = logoSticker.getXPos() + canvasDensity;
                        float y2 = logoSticker.getYPos() + canvasDensity;
                        float bgWidth2 = editorFragment.backgroundData.getWidth();
                        float bgHeight2 = editorFragment.backgroundData.getHeight();
                        float density = StickerEditorFragment.canvasDensity;
                        double angle2 = logoSticker.getAngle();
                        stickerView5.canvasWidth = bgWidth2;
                        stickerView5.canvasHeight = bgHeight2;
                        // The mask copy is always posted, whether or not the view is laid out, so
                        // it is added after the current message finishes.
                        stickerView5.post(new ImageRedrawTask(stickerView5, maskSticker, logoSticker, i2, x2, y2, bgWidth2, bgHeight2, density, angle2, 3));

                    }
                } catch (Throwable e1) {
                    e1.printStackTrace();
                }
            }
        } else if (sticker instanceof DrawableSticker) {
            StickerView stickerView6 = editorFragment.stickerView2;
            if (stickerView6 == null) {
                return;
            }
            Sticker sticker5 = stickerView6.getCurrentSticker();
            if (sticker5 == null) return;
            boolean z2 = sticker5 instanceof DrawableSticker;
            if (z2) {
                StickerView stickerView7 = editorFragment.stickerView2;
                PictogramStickerData pictogramStickerData = new PictogramStickerData();
                if (z2) {
                    ((DrawableSticker) sticker5).showSticker();
                }
                pictogramStickerData.setId(sticker5.getId());
                pictogramStickerData.setStickerIndex(sticker5.getIndex());
                pictogramStickerData.setXPos(sticker5.getMappedBoundPoints()[0] / stickerView7.getScaleX());
                pictogramStickerData.setYPos(sticker5.getMappedBoundPoints()[1] / stickerView7.getScaleY());
                pictogramStickerData.setWidth(sticker5.getCurrentWidth() / stickerView7.getScaleX());
                pictogramStickerData.setHeight(sticker5.getCurrentHeight() / stickerView7.getScaleY());
                pictogramStickerData.setSourceIconWidth((float) sticker5.getDrawable().getIntrinsicWidth());
                pictogramStickerData.setSourceIconHeight((float) sticker5.getDrawable().getIntrinsicHeight());
                pictogramStickerData.setDrawable(StickerView.copyDrawable(((DrawableSticker) sticker5).getDrawable()));
                pictogramStickerData.setStickerVisible(sticker5.isStickerVisible());
                pictogramStickerData.setStickerLock(sticker5.isStickerLock());
                pictogramStickerData.setIconImage(sticker5.getUrl());

                pictogramStickerData.setOpacity((int) (z2 ? ((DrawableSticker) sticker5).getOpacity() : 100.0f));
                if (z2) {

                    pictogramStickerData.setColor1(AppUtils.formatArgbHex((((DrawableSticker) sticker5).getColor1())));
                    pictogramStickerData.setColor2(AppUtils.formatArgbHex((((DrawableSticker) sticker5).getColor2())));
                    pictogramStickerData.setTotalItem(((DrawableSticker) sticker5).getTotalItem());
                    pictogramStickerData.setFillItemCount(((DrawableSticker) sticker5).getFillItem());
                    pictogramStickerData.setColumnCount(((DrawableSticker) sticker5).getColumnCount());
                    float itemSpacingHorizontal = ((DrawableSticker) sticker5).getItemSpacingHorizontal();
                    float scaleX3 = stickerView7.getScaleX();
                    float xPos = itemSpacingHorizontal / scaleX3;
                    // Spacing is converted to canvas units and then truncated to int. For example,
                    // 25 at scaleX 2 gives 12.5, which is stored as 12.
                    pictogramStickerData.setHorizontalSpacing((int) xPos);
                    float itemSpacingVertical = ((DrawableSticker) sticker5).getItemSpacingVertical();
                    float scaleY3 = stickerView7.getScaleY();
                    float yPos2 = itemSpacingVertical / scaleY3;
                    pictogramStickerData.setVerticalSpacing((int) yPos2);

                }
                sticker5.isShadowEnable();
                pictogramStickerData.setAngle(!Double.isNaN(sticker5.getCurrentAngle()) ? sticker5.getCurrentAngle() : 0.0d);
                pictogramStickerData.setReEdited(true);
                float[] fArr2 = new float[9];
                if (z2) {
                    ((DrawableSticker) sticker5).getMatrix().getValues(fArr2);
                }

                pictogramStickerData.setValues(fArr2);
                pictogramStickerData.toString();
                if (z2) {
                    if (sticker5.isStickerVisible()) {
                        ((DrawableSticker) sticker5).showSticker();
                    } else {
                        ((DrawableSticker) sticker5).hideSticker();
                    }
                }
                sticker5.isStickerVisible();
                try {
                    // If the drawable copy came back null, the icon is reloaded from
                    // EditorConfig.selectedIconRes. When that also yields null, no sticker is
                    // added.
                    if (pictogramStickerData.getDrawable() == null) {
                        int i3 = EditorConfig.selectedIconRes;
                        Drawable loadStickerDrawable = editorFragment.loadStickerDrawable(i3);

                        Objects.toString(loadStickerDrawable);
                        pictogramStickerData.setDrawable(loadStickerDrawable);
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
                        StickerView stickerView8 = editorFragment.stickerView2;
                        int i4 = editorFragment.stickerCounter;
                        float x3 = pictogramStickerData.getXPos() + canvasDensity;
                        float y3 = pictogramStickerData.getYPos() + canvasDensity;
                        float bgWidth3 = editorFragment.backgroundData.getWidth();
                        float bgHeight3 = editorFragment.backgroundData.getHeight();
                        float density2 = StickerEditorFragment.canvasDensity;
                        double angle3 = pictogramStickerData.getAngle();
                        stickerView8.canvasWidth = bgWidth3;
                        stickerView8.canvasHeight = bgHeight3;
                        stickerView8.post(new IconRedrawTask(stickerView8, drawableSticker, pictogramStickerData, i4, x3, y3, bgWidth3, bgHeight3, density2, angle3));

                    }
                } catch (Throwable e2) {
                    e2.printStackTrace();
                }
            }
        } else if (sticker instanceof OtherSticker) {
            // This branch reads stickerView, not stickerView2, and adds the copy synchronously,
            // without the layout check used for text.
            StickerView stickerView9 = editorFragment.stickerView;
            ImageStickerData imageStickerData = new ImageStickerData();
            imageStickerData.setId(sticker.getId());
            imageStickerData.setXPos(sticker.getMappedBoundPoints()[0] / stickerView9.getScaleX());
            imageStickerData.setYPos(sticker.getMappedBoundPoints()[1] / stickerView9.getScaleY());
            imageStickerData.setWidth(sticker.getCurrentWidth() / stickerView9.getScaleX());
            imageStickerData.setHeight(sticker.getCurrentHeight() / stickerView9.getScaleY());
            boolean z3 = sticker instanceof MaskSticker;
            imageStickerData.setOpacity(z3 ? (int) ((MaskSticker) sticker).getOpacity() : sticker instanceof OtherSticker ? (int) ((OtherSticker) sticker).getOpacity() : 100);
            imageStickerData.setDrawable(StickerView.copyDrawable(sticker.getDrawable()));
            imageStickerData.setImageStickerImage(sticker.getUrl());
            imageStickerData.setAngle(!Double.isNaN(sticker.getCurrentAngle()) ? sticker.getCurrentAngle() : 0.0d);
            imageStickerData.setReEdited(true);
            float[] fArr3 = new float[9];
            if (z3) {
                ((MaskSticker) sticker).getMatrix().getValues(fArr3);
            } else if (sticker instanceof OtherSticker) {
                ((OtherSticker) sticker).getMatrix().getValues(fArr3);
            }

            try {
                if (imageStickerData.getDrawable() != null) {
                    // The copy is built at the source's on-screen size converted to canvas units,
                    // with its URL and opacity copied over.
                    OtherSticker otherSticker = new OtherSticker(imageStickerData.getDrawable(), imageStickerData.getWidth().floatValue(), imageStickerData.getHeight().floatValue());
                    editorFragment.stickerCounter++;
                    otherSticker.setUrl(imageStickerData.getImageStickerImage());
                    otherSticker.setAlpha(imageStickerData.getOpacity().intValue());
                    editorFragment.stickerView.addImageSticker(otherSticker, editorFragment.stickerCounter, imageStickerData.getXPos() + canvasDensity, imageStickerData.getYPos() + canvasDensity, editorFragment.backgroundData.getWidth(), editorFragment.backgroundData.getHeight(), StickerEditorFragment.canvasDensity, imageStickerData.getAngle(), false);

                }
            } catch (Throwable e3) {
                e3.printStackTrace();
            }
        }

    }

    /**
     * Shows the sync prompt. The value i is handed to the confirm button's listener. The dialog
     * cannot be dismissed by touching outside it.
     */
    public final void showSyncDialog(final int i) {
        View inflate = LayoutInflater.from(this.activity).inflate(com.rollerbannermaker.R.layout.dialog_sync_template, null);
        TextView textView = (TextView) inflate.findViewById(com.rollerbannermaker.R.id.txtViewRE_Yes);
        ImageView imageView = (ImageView) inflate.findViewById(com.rollerbannermaker.R.id.imageViewRE_close);
        CheckBox checkBox = (CheckBox) inflate.findViewById(com.rollerbannermaker.R.id.checkboxRE);
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity, android.R.style.Theme_Material_Dialog_NoActionBar_MinWidth);
        builder.setView(inflate);
        final AlertDialog create = builder.create();
        if (create.getWindow() != null) {
            // A fully transparent window background lets the inflated layout's own background show
            // instead of the theme's.
            create.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        create.setCanceledOnTouchOutside(false);
        checkBox.setOnClickListener(new CheckBoxClickListener(checkBox, 2));
        imageView.setOnClickListener(new CloseDialogClick(create, 3));
        textView.setOnClickListener(new ShowMeClickListener(this, create, i, 5));
        create.show();
        // The key listener is attached after show(). It still applies to key events received while
        // the dialog is open.
        create.setOnKeyListener(new KeyDismissListener(2));
    }

    /**
     * Applies one adjustment value, named by str, to the image being edited. str must not be null,
     * because a switch on a null String throws NullPointerException. A name that matches no case
     * changes nothing, but the refresh that follows still runs.
     */
    public final void applyAdjustment(int i, String str) {
        StickerEditorFragment editorFragment;
        if (hasEditorFragment())
            editorFragment = (StickerEditorFragment) getEditorFragment();
        else return;
        CustomImageView customImageView = editorFragment.customImage;
        // When both customImage and frameStickerView exist, the adjustment goes to the frame image
        // and the method returns. The sticker path below is used only otherwise.
        if (customImageView != null && editorFragment.frameStickerView != null) {
            switch (str) {
                case "Highlights":
                    customImageView.setStickerHighlightChange(i);
                    break;
                case "Contrast":
                    customImageView.setStickerContrastChange(i);
                    break;
                case "Brightness":
                    customImageView.setStickerBrightnessChange(i);
                    break;
                case "Saturation":
                    customImageView.setStickerSaturationChange(i);
                    break;
                case "Exposure":
                    customImageView.setStickerExposureChange(i);
                    break;
                case "Sharpness":
                    customImageView.setStickerSharpnessChange(i);
                    break;
                case "Vignette":
                    customImageView.setStickerVignetteChange(i);
                    break;
                case "Warmth":
                    customImageView.setStickerWarmthChange(i);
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
            switch (str) {
                case "Highlights":
                    sticker.setStickerHighlightChange(i);
                    break;
                case "Contrast":
                    sticker.setStickerContrastChange(i);
                    break;
                case "Brightness":
                    sticker.setStickerBrightnessChange(i);
                    break;
                case "Saturation":
                    sticker.setStickerSaturationChange(i);
                    break;
                case "Exposure":
                    sticker.setStickerExposureChange(i);
                    break;
                case "Sharpness":
                    sticker.setStickerSharpnessChange(i);
                    break;
                case "Vignette":
                    sticker.setStickerVignetteChange(i);
                    break;
                case "Warmth":
                    sticker.setStickerWarmthChange(i);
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
}
