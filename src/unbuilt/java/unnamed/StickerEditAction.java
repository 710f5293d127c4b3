/*
 * Carries every value one styling change might need and applies it to the sticker editor. The
 * constructor stores all of them, and actionType then decides which few matter. apply() writes the
 * captured values onto the selected sticker in stickerView2, the background image, the border view
 * or the custom frame image, then asks for a redraw. applyValue() instead takes one picked value
 * and color string, records it in EditorConfig statics and hands it to a matching fragment method.
 * Type 7 does nothing in apply() and only sets canvasReady in applyValue().
 */
package unnamed;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentManager;

import com.ui.view.sticker.CustomImageView;
import com.ui.view.sticker.StickerView;

import java.util.Objects;

/**
 * All fields are final; apply() treats null or empty strings, a bgColor of 0 and a textColor of -2
 * as not set.
 */
public final class StickerEditAction implements ColorActionListener {
    /**
     * Selects the branch in both apply() and applyValue(); for example types 9 and 10 both reach a
     * sticker-type value method, fed textSize or letterSpacing in apply().
     */
    public final int actionType;
    public final GradientConfig backgroundGradient;
    public final Drawable backgroundDrawable;
    public final GradientConfig stickerGradient;
    public final String textColorHex;
    public final String fillColorHex;
    public final int textSize;
    public final int letterSpacing;
    public final int opacity;
    /**
     * Case 12 stores this value in EditorConfig.frameStickerColor and applies it as the frame
     * image's color.
     */
    public final int filterIndex;
    public final StickerEditorFragment editor;
    public final String backgroundColor;
    public final String backgroundImageName;
    public final int backgroundResId;
    public final String shadowColor;
    public final int textColor;
    public final GradientConfig textGradient;
    public final String textureName;
    public final int textureIndex;
    public final String shadowHex;
    public final int strokeColor;
    public final int bgColor;
    public final GradientConfig bgGradientSpec;
    public final String bgTexturePath;
    public final int bgTextureAlpha;
    public final int imageOpacity;
    public final GradientConfig imageGradient;
    public final String imageTexture;
    public final int imageBorderColor;
    public final String strokeColorHex;

    /**
     * Arguments are stored as given, with no checks; apply() calls isEmpty on shadowHex,
     * fillColorHex, shadowColor and strokeColorHex in their branches without a null test, so those
     * need non-null strings for their types.
     */
    public StickerEditAction(
            StickerEditorFragment editor,
            int actionType,
            String backgroundColor, String backgroundImageName, int backgroundResId, GradientConfig backgroundGradient,
            Drawable backgroundDrawable, GradientConfig stickerGradient, String textColorHex,
            String fillColorHex, String shadowColor, int textColor, GradientConfig textGradient, String textureName,
            int textureIndex, String shadowHex, int strokeColor, int bgColor, GradientConfig bgGradientSpec, String bgTexturePath,
            int bgTextureAlpha, int imageOpacity, GradientConfig imageGradient, String imageTexture, int imageBorderColor, int textSize,
            int letterSpacing, int opacity, int filterIndex, String strokeColorHex
    ) {
        this.editor = editor;
        this.actionType = actionType;
        this.backgroundColor = backgroundColor;
        this.backgroundImageName = backgroundImageName;
        this.backgroundResId = backgroundResId;
        this.backgroundGradient = backgroundGradient;
        this.backgroundDrawable = backgroundDrawable;
        this.stickerGradient = stickerGradient;
        this.textColorHex = textColorHex;
        this.fillColorHex = fillColorHex;
        this.shadowColor = shadowColor;
        this.textColor = textColor;
        this.textGradient = textGradient;
        this.textureName = textureName;
        this.textureIndex = textureIndex;
        this.shadowHex = shadowHex;
        this.strokeColor = strokeColor;
        this.bgColor = bgColor;
        this.bgGradientSpec = bgGradientSpec;
        this.bgTexturePath = bgTexturePath;
        this.bgTextureAlpha = bgTextureAlpha;
        this.imageOpacity = imageOpacity;
        this.imageGradient = imageGradient;
        this.imageTexture = imageTexture;
        this.imageBorderColor = imageBorderColor;
        this.textSize = textSize;
        this.letterSpacing = letterSpacing;
        this.opacity = opacity;
        this.filterIndex = filterIndex;
        this.strokeColorHex = strokeColorHex;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void apply() {
        // Each branch returns once done; most sticker branches end with postInvalidate, which
        // schedules a redraw and may be called from any thread.
        int actionType = this.actionType;
        StickerEditorFragment editor = this.editor;
        switch (actionType) {
            case 0:
                StickerView textView = editor.stickerView2;
                // Only a selected TextSticker is changed; any other selection, or none, makes case
                // 0 a no-op.
                if (textView != null && textView.getCurrentSticker() instanceof TextSticker) {
                    Sticker current = textView.getCurrentSticker();
                    TextSticker textSticker = (TextSticker) current;
                    // Priority is solid color, then gradient, then texture, with -2 meaning no
                    // solid color; e.g. textColor -2, no gradient and an empty textureName change
                    // nothing, yet the text is still resized and redrawn.
                    if (this.textColor != -2) {
                        int color = this.textColor;
                        textSticker.setTextColor(color);
                    } else {
                        GradientConfig gradient = this.textGradient;
                        if (gradient != null) {
                            // The gradient's color strings become Integer colors through
                            // AppUtils.parseColorArray, while type, direction, angle, radius and
                            // free flag are passed through unchanged.
                            Integer[] colors = AppUtils.parseColorArray(gradient.getColorList());
                            Integer gradientType = this.textGradient.getGradientType();
                            boolean isLinerHorizontal = this.textGradient.isLinerHorizontal();
                            float angle = this.textGradient.getAngle();
                            Float gradientRadius = this.textGradient.getGradientRadius();
                            boolean isFree = this.textGradient.getIsFree();
                            textSticker.setGradient(colors, gradientType, isLinerHorizontal, angle, gradientRadius, isFree);
                        } else {
                            String texture = this.textureName;
                            if (texture != null && !texture.isEmpty()) {
                                int textureIndex = this.textureIndex;
                                textSticker.setTexture(texture, textureIndex);
                            }
                        }
                    }
                    textSticker.resizeText();
                    editor.stickerView2.postInvalidate();
                    return;
                }
                return;
            case 1:
                GradientConfig bgGradient = this.bgGradientSpec;
                Objects.toString(bgGradient);
                StickerView stickerView = editor.stickerView2;
                // Same priority as case 0 for the text background, but a bgColor of 0 counts as
                // unset, so 0 falls through to the gradient and then the texture.
                if (stickerView != null && stickerView.getCurrentSticker() != null && (editor.stickerView2.getCurrentSticker() instanceof TextSticker)) {
                    int bgColor = this.bgColor;
                    if (bgColor != 0) {
                        ((TextSticker) editor.stickerView2.getCurrentSticker()).setBgColor(this.bgColor);
                    } else if (bgGradient != null) {
                        Integer[] parseColorArray = AppUtils.parseColorArray(bgGradient.getColorList());
                        Integer gradientType2 = bgGradient.getGradientType();
                        boolean isLinerHorizontal2 = bgGradient.isLinerHorizontal();
                        float angle2 = bgGradient.getAngle();
                        Float gradientRadius2 = bgGradient.getGradientRadius();
                        boolean isFree2 = bgGradient.getIsFree();
                        ((TextSticker) editor.stickerView2.getCurrentSticker()).setTextBgGradient(parseColorArray, gradientType2, isLinerHorizontal2, angle2, gradientRadius2, isFree2);
                    } else {
                        String bgTexture = this.bgTexturePath;
                        if (bgTexture != null && !bgTexture.isEmpty()) {
                            int bgTextureAlpha = this.bgTextureAlpha;
                            ((TextSticker) editor.stickerView2.getCurrentSticker()).setBgTexture(bgTexture, bgTextureAlpha);
                        }
                    }
                    ((TextSticker) editor.stickerView2.getCurrentSticker()).resizeText();
                    editor.stickerView2.postInvalidate();
                    return;
                }
                return;
            case 2:
                StickerView stickerView2 = editor.stickerView2;
                if (stickerView2 != null && stickerView2.getCurrentSticker() != null) {
                    String shadow = this.shadowHex;
                    // The shadow hex goes straight to Color.parseColor, without the normalizeColor
                    // step used in cases 4, 5, 6 and 13, so it must already be in a format
                    // parseColor accepts or IllegalArgumentException is thrown; an empty string
                    // changes nothing.
                    if (!shadow.isEmpty() && (editor.stickerView2.getCurrentSticker() instanceof TextSticker)) {
                        ((TextSticker) editor.stickerView2.getCurrentSticker()).setShadowColor(Color.parseColor(shadow));
                        ((TextSticker) editor.stickerView2.getCurrentSticker()).resizeText();
                        editor.stickerView2.postInvalidate();
                        return;
                    }
                    return;
                }
                return;
            case 3:
                StickerView stickerView3 = editor.stickerView2;
                // strokeColor is already an int and has no unset value here: even 0 is applied as
                // the stroke color.
                if (stickerView3 != null && stickerView3.getCurrentSticker() != null && (editor.stickerView2.getCurrentSticker() instanceof TextSticker)) {
                    ((TextSticker) editor.stickerView2.getCurrentSticker()).setStrokeColor(this.strokeColor);
                    ((TextSticker) editor.stickerView2.getCurrentSticker()).resizeText();
                    editor.stickerView2.postInvalidate();
                    return;
                }
                return;
            case 4:
            case 14:
                // Both types first clear the static sticker color state and mark the background
                // dirty, then, for a selected MaskSticker, reset its color, mask color and
                // gradient to -2 or null, so whichever branch below runs starts from a cleared
                // sticker.
                EditorConfig.stickerColorHex = "";
                EditorConfig.stickerPatternColor = "";
                EditorConfig.stickerColorGradient = null;
                editor.backgroundDirty = true;
                StickerView maskView = editor.stickerView2;
                if (maskView != null) {
                    Sticker maskSticker = maskView.getCurrentSticker();
                    if (!(maskSticker == null || !(maskSticker instanceof MaskSticker))) {
                        maskSticker.setStickerColorChange(true);
                        maskSticker.setColor(-2);
                        maskSticker.setStickerMaskObGradientColor(null);
                        maskSticker.setStickerMaskColor(-2);
                        editor.stickerView2.setStickerGradient(maskSticker, null);
                        editor.stickerView2.getCurrentSticker().setStickerMaskObGradientColor(null);
                        editor.stickerView2.applyStickerMaskColor(-2, maskSticker);
                        editor.stickerView2.applyStickerColor(-2, maskSticker);
                        editor.stickerView2.postInvalidate();
                        // The open color picker, found by its class-name tag, is refreshed to show
                        // the cleared state, then the fragment's sticker list is refreshed.
                        FragmentManager supportFragmentManager = editor.getActivity().getSupportFragmentManager();
                        if (supportFragmentManager != null) {
                            ColorPickerDialog colorPicker = (ColorPickerDialog) supportFragmentManager.findFragmentByTag(ColorPickerDialog.class.getName());
                            if (colorPicker != null) {
                                colorPicker.refreshSelection();
                            }
                        }
                        editor.refreshStickerList();
                    }
                }
                // A sticker gradient takes precedence over both hex strings; it is applied only to
                // a selected MaskSticker, and the method returns here even when no such sticker
                // exists.
                GradientConfig maskGradient = this.stickerGradient;
                if (maskGradient != null) {
                    Log.i("hm0", "onTouchDown:- 11111111111");
                    StickerView gradientView = editor.stickerView2;
                    if (gradientView != null) {
                        gradientView.getCurrentSticker();
                        StickerView gradientTarget = editor.stickerView2;
                        if (gradientTarget != null && gradientTarget.getCurrentSticker() != null && (editor.stickerView2.getCurrentSticker() instanceof MaskSticker)) {
                            editor.stickerView2.setStickerGradient(editor.stickerView2.getCurrentSticker(), maskGradient);
                            editor.stickerView2.postInvalidate();
                            if (AppUtils.isValidActivity(editor.getActivity())) {
                                FragmentManager supportFragmentManager2 = editor.getActivity().getSupportFragmentManager();
                                if (supportFragmentManager2 != null) {
                                    ColorPickerDialog colorPicker2 = (ColorPickerDialog) supportFragmentManager2.findFragmentByTag(ColorPickerDialog.class.getName());
                                    if (colorPicker2 != null) {
                                        colorPicker2.refreshSelection();
                                        return;
                                    }
                                    return;
                                }
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                // With no gradient, an empty textColorHex falls back to fillColorHex, and an empty
                // fillColorHex passes -1 to applyStickerColor; a non-empty textColorHex instead
                // tints the selected MaskSticker directly.
                String textColorHex = this.textColorHex;
                if (textColorHex == null || textColorHex.isEmpty()) {
                    Log.i("hm0", "onTouchDown:- 3333333333");
                    String fillColorHex = this.fillColorHex;
                    if (fillColorHex.isEmpty()) {
                        Log.i("hm0", "onTouchDown:- 44444444");
                        editor.applyStickerColor(-1);
                        return;
                    }
                    Log.i("hm0", "onTouchDown:- 55555555");
                    editor.applyStickerColor(Color.parseColor(AppUtils.normalizeColor(fillColorHex)));
                    return;
                }
                Log.i("hm0", "onTouchDown:- 22222222222");
                int parseColor = Color.parseColor(AppUtils.normalizeColor(textColorHex));
                StickerView colorView = editor.stickerView2;
                if (colorView != null) {
                    Sticker colorSticker = colorView.getCurrentSticker();
                    if (!(colorSticker == null || !(colorSticker instanceof MaskSticker))) {
                        colorSticker.setStickerColorChange(true);
                        View invalidatedView = editor.stickerView2;
                        // -2 stands for "no color", which removes the tint
                        if (parseColor != -2) {
                            // SRC_ATOP paints the color only where the drawable already has
                            // pixels, keeping its shape and transparency.
                            colorSticker.getDrawable().setColorFilter(new PorterDuffColorFilter(parseColor, PorterDuff.Mode.SRC_ATOP));
                        } else {
                            colorSticker.getDrawable().clearColorFilter();
                        }
                        invalidatedView.invalidate();
                        editor.stickerView2.postInvalidate();
                        FragmentManager supportFragmentManager3 = editor.getActivity().getSupportFragmentManager();
                        if (supportFragmentManager3 != null) {
                            ColorPickerDialog colorPicker3 = (ColorPickerDialog) supportFragmentManager3.findFragmentByTag(ColorPickerDialog.class.getName());
                            if (colorPicker3 != null) {
                                colorPicker3.refreshSelection();
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 5:
                // An empty shadow color means the default opaque black (ARGB 0xFF000000). The
                // color is set on activeSticker while applyStickerShadow receives
                // getCurrentSticker(); nothing is set when activeSticker is null, though the view
                // is still redrawn.
                String shadowColorHex = this.shadowColor;
                if (shadowColorHex.isEmpty()) {
                    StickerView view = editor.stickerView2;
                    if (view != null) {
                        Sticker currentSticker = view.getCurrentSticker();
                        Sticker activeSticker = view.activeSticker;
                        if (activeSticker != null) {
                            activeSticker.setStickerShadowColor(-16777216);
                            view.applyStickerShadow(currentSticker);
                        }
                        editor.stickerView2.postInvalidate();
                        return;
                    }
                    return;
                }
                int parseColor2 = Color.parseColor(AppUtils.normalizeColor(shadowColorHex));
                StickerView shadowView = editor.stickerView2;
                if (shadowView != null) {
                    Sticker shadowCurrent = shadowView.getCurrentSticker();
                    Sticker shadowActive = shadowView.activeSticker;
                    if (shadowActive != null) {
                        shadowActive.setStickerShadowColor(parseColor2);
                        shadowView.applyStickerShadow(shadowCurrent);
                    }
                    editor.stickerView2.postInvalidate();
                    return;
                }
                return;
            case 6:
                // The background source is chosen in priority order: a color hex, then a pattern
                // named by backgroundImageName (drawn from backgroundResId), then a gradient, then
                // a drawable; the first one present is used and the rest are ignored.
                String backgroundColorHex = this.backgroundColor;
                if (backgroundColorHex != null && !backgroundColorHex.isEmpty()) {
                    int parseColor3 = Color.parseColor(AppUtils.normalizeColor(backgroundColorHex));
                    editor.scalableImage.setBackgroundColor(parseColor3);
                    return;
                }
                String imageName = this.backgroundImageName;
                if (imageName != null && !imageName.isEmpty()) {
                    editor.applyPatternBackground(this.backgroundResId);
                    return;
                }
                GradientConfig gradient = this.backgroundGradient;
                if (gradient != null) {
                    // A gradient needs at least two colors; otherwise nothing is applied and the
                    // drawable below is not tried either.
                    if (gradient.getColorList() == null || gradient.getColorList().length < 2) {
                        return;
                    }
                    // Type 0 builds a linear gradient, 1 a radial one (only when scalableImage is
                    // non-null) and 2 a sweep; any other type leaves the background as is.
                    if (gradient.getGradientType().intValue() == 0) {
                        GradientDrawableBuilder linearBuilder = GradientDrawableBuilder.linear();
                        float angle3 = gradient.getAngle();
                        Integer[] colors = AppUtils.parseColorArray(gradient.getColorList());
                        linearBuilder.setAngle(angle3);
                        linearBuilder.setColors(colors);
                        linearBuilder.applyTo(editor.scalableImage);
                        return;
                    } else if (gradient.getGradientType().intValue() == 1 && editor.scalableImage != null) {
                        // A radius of zero or less is replaced with 100, and this writes back into
                        // the GradientConfig object, so later readers of it see 100.
                        if (gradient.getGradientRadius() <= 0.0f) {
                            gradient.setGradientRadius(100.0f);
                        }
                        if (gradient.getGradientRadius().floatValue() != 0.0f) {
                            // The radius is a percentage of the shorter view side: radius 50 on a
                            // 1080 by 1920 view gives 50 * 1080 / 100 = 540, and the defaulted 100
                            // spans the whole shorter side.
                            float width = editor.viewWidth;
                            float height = editor.viewHeight;
                            float minSide = width > height ? height : width;
                            float gradientRadius3 = (gradient.getGradientRadius() * minSide) / 100.0f;
                            Integer[] parseColorArray2 = AppUtils.parseColorArray(gradient.getColorList());
                            GradientDrawableBuilder radialBuilder = GradientDrawableBuilder.radial(gradientRadius3);
                            radialBuilder.setColors(parseColorArray2);
                            radialBuilder.applyTo(editor.scalableImage);
                            return;
                        }
                        return;
                    } else if (gradient.getGradientType().intValue() == 2) {
                        Integer[] parseColorArray3 = AppUtils.parseColorArray(gradient.getColorList());
                        GradientDrawableBuilder sweepBuilder = GradientDrawableBuilder.sweep();
                        sweepBuilder.setAngle(gradient.getAngle());
                        sweepBuilder.setColors(parseColorArray3);
                        sweepBuilder.applyTo(editor.scalableImage);
                        return;
                    } else {
                        return;
                    }
                }
                Drawable drawable = this.backgroundDrawable;
                if (drawable != null) {
                    editor.scalableImage.setImageDrawable(drawable);
                    return;
                }
                return;
            case 7:
            default:
                return;
            case 8:
                // Nothing happens without a border view; otherwise its old bitmap is removed
                // before the border style is applied with opacity, gradient, texture and then
                // color, in that argument order.
                AppCompatImageView imageView = editor.borderImageView;
                if (imageView != null) {
                    imageView.setImageBitmap(null);
                    Integer opacityValue = this.imageOpacity;
                    Integer borderColor = this.imageBorderColor;
                    GradientConfig borderGradient = this.imageGradient;
                    String texture = this.imageTexture;
                    editor.applyBorderStyle(opacityValue, borderGradient, texture, borderColor, editor.borderImageView);
                    return;
                }
                return;
            case 9:
                // Size and letter spacing go through the same fragment method with the fragment's
                // defaultStickerType; only the value passed differs.
                int typeForSize = editor.defaultStickerType;
                editor.updateStickerTypeValue(this.textSize, typeForSize);
                return;
            case 10:
                int typeForSpacing = editor.defaultStickerType;
                editor.updateStickerTypeValue(this.letterSpacing, typeForSpacing);
                return;
            case 11:
                // The text effect is rebuilt from the EditorConfig statics except opacity, which
                // comes from this action rather than from EditorConfig.textEffectOpacity, the
                // value applyValue writes.
                editor.applyTextEffect(EditorConfig.textEffectName, EditorConfig.textEffectType, EditorConfig.textEffectColor, EditorConfig.textEffectDx, EditorConfig.textEffectDy, this.opacity, EditorConfig.textEffectStyle, EditorConfig.textEffectMode);
                return;
            case 12:
                CustomImageView customImageView = editor.customImage;
                if (customImageView != null && editor.frameStickerView != null) {
                    // This needs both a custom image and a frame sticker view; the color is stored
                    // statically before it is applied, then the frame sticker screen, if present,
                    // refreshes its color selection.
                    EditorConfig.frameStickerColor = this.filterIndex;
                    customImageView.setStickerColorChange(true);
                    editor.frameStickerView.applyImageColor(EditorConfig.frameStickerColor, editor.customImage);
                    editor.frameStickerView.postInvalidate();
                    FragmentManager supportFragmentManager4 = editor.getActivity().getSupportFragmentManager();
                    if (supportFragmentManager4 != null) {
                        FrameStickerFragment frameStickerFragment = (FrameStickerFragment) supportFragmentManager4.findFragmentByTag(FrameStickerFragment.class.getName());
                        if (frameStickerFragment != null) {
                            frameStickerFragment.refreshColorSelection();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 13:
                String strokeHex = this.strokeColorHex;
                // Unlike case 3, this goes through stickerView2.setStickerStrokeColor, and an
                // empty hex falls back to opaque black (ARGB 0xFF000000).
                if (strokeHex.isEmpty()) {
                    StickerView stickerView4 = editor.stickerView2;
                    if (stickerView4 != null) {
                        stickerView4.setStickerStrokeColor(-16777216);
                        editor.stickerView2.postInvalidate();
                        return;
                    }
                    return;
                }
                int parseColor4 = Color.parseColor(AppUtils.normalizeColor(strokeHex));
                StickerView stickerView5 = editor.stickerView2;
                if (stickerView5 != null) {
                    stickerView5.setStickerStrokeColor(parseColor4);
                    editor.stickerView2.postInvalidate();
                    return;
                }
                return;
        }
    }

    /**
     * canvasReady is set before the switch, so every call marks it, even for types with no case.
     * Where a case has an EditorConfig static, it saves the value there first and then calls the
     * fragment, so code reading EditorConfig afterwards sees the newest choice.
     */
    @Override
    public void applyValue(int value, String color) {
        StickerEditorFragment fragment = this.editor;
        fragment.canvasReady = true;
        switch (this.actionType) {
            case 0:
                EditorConfig.textColor = value;
                fragment.applyTextColor(value, null, "", 1);
                return;
            case 1:
                EditorConfig.textBgColor = value;
                fragment.applyBackgroundStyle(value, null, "", 1);
                return;
            case 2:
                // The shadow color is stored as the raw color string, as in type 5, whereas type 4
                // stores its string after normalizeColor.
                EditorConfig.textShadowColorHex = color;
                fragment.applyShadowColor2(value);
                return;
            case 3:
                EditorConfig.textStrokeColor = value;
                fragment.applyStrokeColor2(value);
                return;
            case 4:
                EditorConfig.stickerColorHex = AppUtils.normalizeColor(color);
                fragment.applySelectedColor(value, true);
                return;
            case 5:
                EditorConfig.stickerShadowColorHex = color;
                fragment.applyShadowColor(value);
                return;
            case 6:
                fragment.resetBackgroundState(value, ApiEndpoints.minSelectionCount);
                return;
            case 8:
                fragment.applyPhotoSettings(value, null, "", BackgroundBorderState.defaultState);
                return;
            case 9:
            // Size and letter spacing share one path here, unlike apply(), where each reads its
            // own field.
            case 10:
                fragment.applyStickerTypeValue(value, fragment.defaultStickerType);
                return;
            case 11:
                // Opacity is stored first so that the call below reads it back from EditorConfig
                // along with the other effect settings.
                EditorConfig.textEffectOpacity = value;
                fragment.applyTextEffect(EditorConfig.textEffectName, EditorConfig.textEffectType, EditorConfig.textEffectColor, EditorConfig.textEffectDx, EditorConfig.textEffectDy, EditorConfig.textEffectOpacity, EditorConfig.textEffectStyle, EditorConfig.textEffectMode);
                return;
            case 12:
                EditorConfig.frameStickerColor = value;
                fragment.applyCustomColor(value);
                return;
            case 13:
                fragment.applyStrokeColor(value);
                return;
            case 14:
                fragment.applyMaskColor(value, true);
                return;
            // Type 7 and unknown types change only canvasReady.
            default:
                return;
        }
    }
}
