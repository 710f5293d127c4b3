/*
 * Holds everything needed to paint one editable text, and paints it when asked. Setters write into
 * three paints and plain fields. resizeText turns the current text, size, letter and line spacing,
 * typeface and alignment into a StaticLayout and a matching realBounds, and the setters that
 * change wrapping or size call it themselves. draw only reads that state, inside the sticker's
 * matrix, so the layout must be current before draw runs. Width and height come from the fixed
 * size when one is set and from realBounds otherwise, and gradient shaders are sized from them at
 * the moment they are made.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

/**
 * A text on the editor canvas. It lays the text out with a StaticLayout at the current text size
 * and alignment and draws, in order: the background (colour, gradient or texture), the shadow, the
 * stroke and the text (colour, gradient or texture). Bullets are put before each line. The arrow
 * nudges (incX/decX/incY/decY and their _new forms) move it by one or five pixels.
 */
public class TextSticker extends Sticker {

    public static final int ALIGN_LEFT = 1;
    public static final int ALIGN_CENTER = 2;
    public static final int ALIGN_RIGHT = 3;

    /**
     * Lower limit for setMaxTextSize: a requested size of 2 becomes 6.
     */
    private static final float MIN_TEXT_SIZE = 6.0f;

    private final Context context;
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Separate paint for the outline. draw overwrites it from textPaint every time, so settings
     * made on it elsewhere do not last past the next draw.
     */
    private final TextPaint strokePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Built in the constructor and rebuilt by every resizeText call.
     */
    private StaticLayout staticLayout;
    /**
     * Box in sticker coordinates from (0,0) to the layout width and height, each at least 1. The
     * background is filled over it, and getWidth/getHeight fall back to it.
     */
    private final Rect realBounds = new Rect();

    /**
     * What is laid out and drawn: originalText, with the bullet prefix added when bullets are on.
     */
    private String text = "";
    private String originalText = "";
    private String symbolBullet = "";
    /**
     * Remembers that bullets are on, so setText adds the prefix to the new text as well.
     */
    private boolean bulletApplied;
    private float maxTextSize = 40.0f;
    private int textAlign = ALIGN_CENTER;
    private int textColor = Color.BLACK;
    private int currentType = 3;
    private float textCurve;
    private Boolean underline = false;
    private boolean updatedTextSize;
    /**
     * A value of 0 or less lets the width follow the widest line. A positive value fixes the
     * layout width, so long lines wrap.
     */
    private float stickerWidth;
    private float stickerHeight;
    /**
     * Overall text opacity, 0..255, which draw combines with the stroke opacity and the texture
     * opacity.
     */
    private int opacityAlpha = 255;
    private int lineSpacing;

    private Boolean strokeEnable = false;
    private int strokeColor = Color.BLACK;
    /**
     * Percent, 0..100; draw scales it to 0..255.
     */
    private int strokeOpcity = 100;
    /**
     * Outline width in pixels. draw skips the outline when this is null or not above 0.
     */
    private Float strokeOriginalSize = 0.0f;
    private int strokeStyle;

    private int shadowColor = Color.BLACK;
    /**
     * Percent of the shadow colour's own alpha that draw keeps.
     */
    private int shadowOpacity = 100;
    private float shadowBlur;
    private String fontName = "";

    private int bgColor = Color.TRANSPARENT;
    private Shader bgShader;
    private String bgTexture = "";
    private String texture = "";
    /**
     * Texture opacity as 0..255, set by setTexture. draw multiplies it with opacityAlpha only
     * while the letter shader is a BitmapShader.
     */
    private int textureAlpha = 255;
    private String textEffectType = "";
    private int textEffectIntensity;
    private int textEffectThickness;

    private Drawable drawable;

    public TextSticker(Context context) {
        this.context = context;
        // Placeholder drawable. draw paints the text from the layout and does not use it.
        this.drawable = new ColorDrawable(Color.TRANSPARENT);
        textPaint.setTextSize(maxTextSize);
        strokePaint.setStyle(Paint.Style.STROKE);
        // Builds the first layout, so draw and getWidth have a box of at least 1 by 1 even for
        // empty text.
        resizeText();
    }

    // region text

    public String getText() {
        return text;
    }

    /** Sets the text; the text without bullets is kept as the original text. */
    public TextSticker setText(String text) {
        // null is stored as an empty string, so the layout and split never see null.
        this.originalText = text == null ? "" : text;
        this.text = this.originalText;
        // If bullets are already on, they are applied again to the new text, and originalText
        // stays free of them.
        if (bulletApplied) {
            applyBullet();
        }
        resizeText();
        return this;
    }

    public String getOriginalText() {
        return originalText;
    }

    public void setSymbolBullet(String bullet) {
        this.symbolBullet = bullet == null ? "" : bullet;
    }

    /** Puts the current bullet symbol before each line, or removes the bullets when it is empty. */
    public void setBullet_() {
        // An empty or missing symbol turns bullets off. text always restarts from originalText, so
        // bullets never stack.
        bulletApplied = symbolBullet != null && !symbolBullet.isEmpty();
        text = originalText;
        if (bulletApplied) {
            applyBullet();
        }
        resizeText();
    }

    private void applyBullet() {
        StringBuilder builder = new StringBuilder();
        // The -1 limit keeps trailing empty pieces: with symbol "*" and original text "a\nb\n",
        // the result is "* a\n* b\n* ".
        String[] lines = originalText.split("\n", -1);
        for (int i = 0; i < lines.length; i++) {
            if (i > 0) {
                builder.append('\n');
            }
            builder.append(symbolBullet).append(' ').append(lines[i]);
        }
        text = builder.toString();
    }

    public void setMaxTextSize(float size) {
        // Sizes under 6 are raised to 6. Only the paint changes here, so the layout keeps its old
        // size until the next resizeText, which also resets the paint to this value.
        this.maxTextSize = Math.max(MIN_TEXT_SIZE, size);
        textPaint.setTextSize(this.maxTextSize);
    }

    public float getTextSize() {
        return textPaint.getTextSize();
    }

    /** Space between letters, in ems (TextPaint letter spacing). */
    public float getLetterSpacing() {
        return textPaint.getLetterSpacing();
    }

    public void setLetterSpacing(float spacing) {
        // Letter spacing changes line widths, so the layout and the automatic width are rebuilt.
        textPaint.setLetterSpacing(spacing);
        resizeText();
    }

    /** Extra space between lines in pixels. */
    public void setLineSpacing(int spacing) {
        this.lineSpacing = spacing;
        resizeText();
    }

    /** Draws a line through the letters. */
    public void setStrikeThrough(boolean strike) {
        // Only the paint flag changes. No relayout is needed because the line widths stay the
        // same.
        textPaint.setStrikeThruText(strike);
    }

    public void setUpdatedTextSize(boolean updated) {
        this.updatedTextSize = updated;
    }

    /** Asset path or file of the text's font ("" for the default face). */
    public String getFontName() {
        return fontName;
    }

    public void setTypeface(int style, String fontName, Typeface typeface) {
        this.fontName = fontName == null ? "" : fontName;
        // A null typeface falls back to the default face, and the style flags are applied on top
        // with Typeface.create.
        Typeface base = typeface != null ? typeface : Typeface.DEFAULT;
        textPaint.setTypeface(Typeface.create(base, style));
        strokePaint.setTypeface(textPaint.getTypeface());
        resizeText();
    }

    public void setTextAlign(int align) {
        this.textAlign = align;
        resizeText();
    }

    public int getTextAlign() {
        return textAlign;
    }

    public void setTextColor(int color) {
        this.textColor = color;
        // Clearing the shader ends any gradient or texture fill; while a shader is set, the plain
        // colour would not show.
        textPaint.setShader(null);
        textPaint.setColor(color);
    }

    public int getTextColor() {
        return textColor;
    }

    public void setUnderline(Boolean underline) {
        // A null Boolean counts as false.
        this.underline = underline != null && underline;
        textPaint.setUnderlineText(this.underline);
    }

    public int getCurrentType() {
        return currentType;
    }

    public void setCurrentType(int currentType) {
        this.currentType = currentType;
    }

    public float getTextCurve() {
        return textCurve;
    }

    public void setTextCurve(float curve) {
        this.textCurve = curve;
    }

    /** Lays the text out again at its size; the sticker takes the laid-out size unless fixed. */
    public TextSticker resizeText() {
        // Resetting the size first undoes any size set on the paint since the last layout, so the
        // layout always uses maxTextSize.
        textPaint.setTextSize(maxTextSize);
        // The automatic width is the widest line rounded up plus one pixel, so a widest line of
        // 57.3 gives 59. A fixed stickerWidth is used as it is, truncated to whole pixels.
        int width = stickerWidth > 0 ? (int) stickerWidth : (int) Math.ceil(widestLine()) + 1;
        // ALIGN_LEFT maps to ALIGN_NORMAL and ALIGN_RIGHT to ALIGN_OPPOSITE. Any other value,
        // ALIGN_CENTER included, centres the text.
        Layout.Alignment alignment = textAlign == ALIGN_LEFT ? Layout.Alignment.ALIGN_NORMAL
                : textAlign == ALIGN_RIGHT ? Layout.Alignment.ALIGN_OPPOSITE : Layout.Alignment.ALIGN_CENTER;
        // The width is kept at least 1, since StaticLayout needs a positive width. Line spacing
        // adds lineSpacing pixels per line with a multiplier of 1, and includePad adds room for
        // tall glyphs.
        staticLayout = StaticLayout.Builder.obtain(text, 0, text.length(), textPaint, Math.max(1, width))
                .setAlignment(alignment)
                .setLineSpacing(lineSpacing, 1.0f)
                .setIncludePad(true)
                .build();
        realBounds.set(0, 0, Math.max(1, width), Math.max(1, staticLayout.getHeight()));
        return this;
    }

    private float widestLine() {
        float widest = 0f;
        // Splits on \n with the same -1 rule as the bullets. Lines are not wrapped here, so the
        // result is the unwrapped width.
        for (String line : text.split("\n", -1)) {
            widest = Math.max(widest, textPaint.measureText(line));
        }
        return widest;
    }

    public void setStickerWidthAndHeight(float width, float height) {
        this.stickerWidth = width;
        this.stickerHeight = height;
        // Relays the text so a new fixed width rewraps the lines. The height only affects
        // getHeight, not the layout.
        resizeText();
    }

    // endregion

    // region nudges

    public void incX() { getMatrix().postTranslate(1f, 0f); }
    public void decX() { getMatrix().postTranslate(-1f, 0f); }
    public void incY() { getMatrix().postTranslate(0f, 1f); }
    public void decY() { getMatrix().postTranslate(0f, -1f); }
    public void incX_new() { getMatrix().postTranslate(5f, 0f); }
    public void decX_new() { getMatrix().postTranslate(-5f, 0f); }
    public void incY_new() { getMatrix().postTranslate(0f, 5f); }
    public void decY_new() { getMatrix().postTranslate(0f, -5f); }

    // endregion

    // region stroke, shadow, fills

    public Boolean isStrokeEnable() { return strokeEnable; }
    public void setStrokeEnable(boolean enable) { this.strokeEnable = enable; }
    public int getStrokeColor() { return strokeColor; }
    public void setStrokeColor(int color) { this.strokeColor = color; }
    public int getStrokeOpcity() { return strokeOpcity; }
    public void setStrokeOpacity(int opacity) { this.strokeOpcity = opacity; }
    public Float getStrokeOriginalSize() { return strokeOriginalSize; }

    public void setStrokeSize(float size) {
        // draw uses this local field for both the outline width and the dash lengths.
        this.strokeOriginalSize = size;
        setOldStrokeSize(size);
    }

    /** 0 solid line, 1 dashes, 2 dots. */
    public int getStrokeStyle() {
        return strokeStyle;
    }

    public void setStrokeStyle(int style) {
        this.strokeStyle = style;
    }

    public void setShadowColor(int color) {
        this.shadowColor = color;
        setStickerShadowColor(color);
    }

    public void setShadowOpacity(int opacity) {
        this.shadowOpacity = opacity;
        setStickerShadowOpacity(opacity);
    }

    public void setShadowBlur(float blur) {
        this.shadowBlur = blur;
        setStickerShadowBlurRadius(blur);
    }

    public void setBgColor(int color) {
        this.bgColor = color;
        this.bgShader = null;
    }

    /** Tiles the texture image at path over the background at opacity percent. */
    public void setBgTexture(String path, int opacity) {
        this.bgTexture = path == null ? "" : path;
        // A missing or unreadable file gives a null shader, and draw then falls back to bgColor.
        this.bgShader = textureShader(bgTexture);
        // Percent to 0..255: 40 gives round(102.0) = 102. This alpha only lasts while a shader is
        // set, because draw calls setColor when there is none.
        bgPaint.setAlpha(Math.round(opacity * 2.55f));
    }

    /** Fills the letters with the texture image at path at opacity percent. */
    public void setTexture(String path, int opacity) {
        this.texture = path == null ? "" : path;
        Shader shader = textureShader(texture);
        textPaint.setShader(shader);
        // Alpha is stored only when a texture loaded. Otherwise the shader is null and draw fills
        // the letters with textColor.
        if (shader != null) {
            textureAlpha = Math.round(opacity * 2.55f);
            textPaint.setAlpha(textureAlpha);
        }
    }

    private Shader textureShader(String path) {
        if (path == null || path.isEmpty()) {
            return null;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path.startsWith("file://") ? path.substring(7) : path);
        return bitmap == null ? null : new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
    }

    private Shader gradient(int[] colors, int type, float angle, float radius) {
        if (colors == null || colors.length == 0) {
            return null;
        }
        // A single colour is doubled, since the gradient classes need at least two; the fill is
        // then flat.
        if (colors.length == 1) {
            colors = new int[]{colors[0], colors[0]};
        }
        // Sized from getWidth/getHeight at call time, each at least 1. A later resize does not
        // rescale a gradient already made.
        float w = Math.max(1, getWidth());
        float h = Math.max(1, getHeight());
        switch (type) {
            case GradientConfig.RADIAL:
                // The radius is a percent of half the larger side. On 200 by 100 with radius 50,
                // max(200,100)/2*50/100 gives 50 pixels, and it never goes below 1.
                return new RadialGradient(w / 2f, h / 2f, Math.max(1f, Math.max(w, h) / 2f * radius / 100f), colors, null, Shader.TileMode.CLAMP);
            case GradientConfig.SWEEP:
                return new SweepGradient(w / 2f, h / 2f, colors, null);
            default:
                // Linear: a line through the centre at angle degrees that reaches the box edge on
                // each axis. On 200 by 100 at angle 0, dx = 100 and dy = 0, so it runs from (0,50)
                // to (200,50); at 90 it runs from (100,0) to (100,100).
                double rad = Math.toRadians(angle);
                float dx = (float) Math.cos(rad) * w / 2f;
                float dy = (float) Math.sin(rad) * h / 2f;
                return new LinearGradient(w / 2f - dx, h / 2f - dy, w / 2f + dx, h / 2f + dy, colors, null, Shader.TileMode.CLAMP);
        }
    }

    private static int[] unbox(Integer[] colors) {
        if (colors == null) {
            return null;
        }
        int[] out = new int[colors.length];
        for (int i = 0; i < colors.length; i++) {
            // A null entry becomes transparent instead of failing on unboxing.
            out[i] = colors[i] == null ? Color.TRANSPARENT : colors[i];
        }
        return out;
    }

    /** Fills the letters with a gradient of the given type, angle and radius. */
    public void setGradient(Integer[] colors, Integer type, boolean horizontal, float angle, Float radius, boolean apply) {
        // With apply false, any letter gradient is removed, and so is any texture, since both use
        // the same shader slot.
        if (!apply) {
            textPaint.setShader(null);
            return;
        }
        // A null type becomes 0 and a null radius becomes 100, and horizontal forces angle 0.
        textPaint.setShader(gradient(unbox(colors), type == null ? 0 : type, horizontal ? 0f : angle, radius == null ? 100f : radius));
    }

    public void setGradient(int[] colors, int type, boolean horizontal, float angle, float radius, Integer unused) {
        // The last argument is not read; type and radius are used as given.
        textPaint.setShader(gradient(colors, type, horizontal ? 0f : angle, radius));
    }

    /** Fills the background with a gradient of the given type, angle and radius. */
    public void setTextBgGradient(Integer[] colors, Integer type, boolean horizontal, float angle, Float radius, boolean apply) {
        // While set, the gradient takes the place of any background texture. With apply false it
        // is cleared, and draw falls back to bgColor.
        bgShader = apply ? gradient(unbox(colors), type == null ? 0 : type, horizontal ? 0f : angle, radius == null ? 100f : radius) : null;
    }

    public void setTextEffectType(String type) { this.textEffectType = type == null ? "" : type; }
    public String getTextEffectType() { return textEffectType; }
    public void setTextEffectIntensity(int intensity) { this.textEffectIntensity = intensity; }
    public void setTextEffectThickness(int thickness) { this.textEffectThickness = thickness; }

    // endregion

    @Override
    public void draw(Canvas canvas) {
        if (!isStickerVisible() || staticLayout == null) {
            return;
        }
        // save/restore keep the sticker matrix from leaking into whatever the canvas draws next.
        canvas.save();
        canvas.concat(getMatrix());
        // The background is skipped when there is no shader and the colour is fully transparent.
        if (bgShader != null || Color.alpha(bgColor) > 0) {
            bgPaint.setShader(bgShader);
            // setColor is only needed without a shader; with one, it would override the alpha set
            // by setBgTexture.
            if (bgShader == null) {
                bgPaint.setColor(bgColor);
            }
            canvas.drawRect(realBounds, bgPaint);
        }
        int alpha = opacityAlpha;
        if (isShadowEnable()) {
            // The shadow alpha is the colour's alpha scaled by shadowOpacity percent: 255 at 50
            // gives round(127.5) = 128.
            int color = Color.argb(Math.round(Color.alpha(shadowColor) * shadowOpacity / 100f), Color.red(shadowColor), Color.green(shadowColor), Color.blue(shadowColor));
            // The blur is kept at 0.1 or more because a radius of 0 makes setShadowLayer remove
            // the shadow. The shadow is on textPaint only, so it falls under the letters and not
            // under the outline.
            textPaint.setShadowLayer(Math.max(0.1f, shadowBlur), getStickerShadowDx(), getStickerShadowDy(), color);
        } else {
            textPaint.clearShadowLayer();
        }
        if (Boolean.TRUE.equals(strokeEnable) && strokeOriginalSize != null && strokeOriginalSize > 0) {
            // Copying textPaint carries over size, face, letter spacing and the underline and
            // strike flags, so the outline follows the same glyphs. Shader and shadow are then
            // removed so the outline is a plain colour.
            strokePaint.set(textPaint);
            strokePaint.setShader(null);
            strokePaint.clearShadowLayer();
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setStrokeWidth(strokeOriginalSize);
            strokePaint.setColor(strokeColor);
            // The outline alpha is strokeOpcity percent scaled by the text opacity: 100 and 128
            // give round(255 * 128 / 255) = 128.
            strokePaint.setAlpha(Math.round(strokeOpcity * 2.55f * alpha / 255f));
            // Style 1 draws dashes three widths long with gaps two widths long, so width 4 gives
            // 12 on and 8 off. Style 2 draws dots one width on and one width off. Any other value
            // is solid.
            strokePaint.setPathEffect(strokeStyle == 1 ? new DashPathEffect(new float[]{strokeOriginalSize * 3, strokeOriginalSize * 2}, 0)
                    : strokeStyle == 2 ? new DashPathEffect(new float[]{strokeOriginalSize, strokeOriginalSize}, 0) : null);
            // A second layout with the same text, width, alignment and spacing wraps the same way,
            // so the outline lies on the letters. It is drawn first so the letters cover its inner
            // half.
            StaticLayout strokeLayout = StaticLayout.Builder.obtain(text, 0, text.length(), strokePaint, staticLayout.getWidth())
                    .setAlignment(staticLayout.getAlignment()).setLineSpacing(lineSpacing, 1.0f).setIncludePad(true).build();
            strokeLayout.draw(canvas);
        }
        // Restoring textColor on every draw undoes the alpha that the next line set on the
        // previous draw.
        if (textPaint.getShader() == null) {
            textPaint.setColor(textColor);
        }
        // Texture letters use opacityAlpha times textureAlpha, so 255 and 102 give 102. Colour and
        // gradient fills use opacityAlpha alone, which replaces textColor's own alpha.
        textPaint.setAlpha(textPaint.getShader() instanceof BitmapShader ? Math.round(alpha * textureAlpha / 255f) : alpha);
        staticLayout.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getWidth() {
        // A positive fixed size wins; otherwise the laid-out box is reported.
        return stickerWidth > 0 ? (int) stickerWidth : realBounds.width();
    }

    @Override
    public int getHeight() {
        return stickerHeight > 0 ? (int) stickerHeight : realBounds.height();
    }

    @Override
    public TextSticker setDrawable(Drawable drawable) {
        this.drawable = drawable;
        return this;
    }

    @Override
    public Drawable getDrawable() {
        return drawable;
    }

    /** Opacity of the text, 0..255. */
    public int getAlpha() {
        return opacityAlpha;
    }

    @Override
    public TextSticker setAlpha(int alpha) {
        // Only stored here; it takes effect on the next draw.
        this.opacityAlpha = alpha;
        return this;
    }

    public Context getContext() {
        return context;
    }
}
