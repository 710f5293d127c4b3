package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The settings of one text sticker as the text panel receives them (bundle key
 * "text_sticker"): font, colour, opacity, spacing, size, angles, gradient and texture fill,
 * shadow, curve, stroke, background, bullet, style flags, text effect and link. A field that
 * is null was never set, and the panel falls back to its default. Sizes of a sticker that was
 * not re-edited yet are in pixels.
 */
public class TextData implements Serializable {

    @Expose
    @SerializedName("fontName")
    private String fontName;

    @Expose
    @SerializedName("color")
    private String color;

    @Expose
    @SerializedName("opacity")
    private Integer opacity;

    @Expose
    @SerializedName("latter_spacing")
    private Float latter_spacing;

    @Expose
    @SerializedName("line_spacing")
    private Float line_spacing;

    @Expose
    @SerializedName("angle")
    private Float angle;

    @Expose
    @SerializedName("xAngle")
    private Float xAngle;

    @Expose
    @SerializedName("yAngle")
    private Float yAngle;

    @Expose
    @SerializedName("size")
    private int size = -1;

    @Expose
    @SerializedName("textOBGradientColor")
    private GradientConfig textOBGradientColor;

    @Expose
    @SerializedName("textureImage")
    private String textureImage;

    @Expose
    @SerializedName("textureValue")
    private Integer textureValue;

    @Expose
    @SerializedName("shadowEnable")
    private Integer shadowEnable;

    @Expose
    @SerializedName("shadowRadius")
    private Float shadowRadius;

    @Expose
    @SerializedName("shadowDistance")
    private Float shadowDistance;

    @Expose
    @SerializedName("shadowColor")
    private String shadowColor;

    @Expose
    @SerializedName("shadowOpacity")
    private int shadowOpacity = 50;

    @Expose
    @SerializedName("curve")
    private Integer curve;

    @Expose
    @SerializedName("autoAlignment")
    private Integer autoAlignment;

    @Expose
    @SerializedName("currentType")
    private Integer currentType;

    @Expose
    @SerializedName("blendFilter")
    private String blendFilter;

    @Expose
    @SerializedName("textStroke")
    private TextStroke textStroke;

    @Expose
    @SerializedName("bgColor")
    private String bgColor;

    @Expose
    @SerializedName("textBgOBGradientColor")
    private GradientConfig textBgOBGradientColor;

    @Expose
    @SerializedName("bgTextureImage")
    private String bgTextureImage;

    @Expose
    @SerializedName("bgTextureValue")
    private Integer bgTextureValue;

    @Expose
    @SerializedName("bullet")
    private String bullet;

    @Expose
    @SerializedName("textStyle")
    private Integer textStyle;

    @Expose
    @SerializedName("textAlign")
    private Integer textAlign;

    @Expose
    @SerializedName("isTextBold")
    private Integer isTextBold;

    @Expose
    @SerializedName("isTextItalic")
    private Integer isTextItalic;

    @Expose
    @SerializedName("underline")
    private Boolean underline;

    @Expose
    @SerializedName("isTextStrike")
    private Integer isTextStrike;

    @Expose
    @SerializedName("textEffect")
    private TextEffect textEffect;

    @Expose
    @SerializedName("linkJson")
    private StickerLinkJson linkJson;

    @Expose
    @SerializedName("reEdited")
    private boolean reEdited = false;

    @Expose
    @SerializedName("text")
    private String text;

    public String getFontName() {
        return fontName;
    }

    public void setFontName(String fontName) {
        this.fontName = fontName;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public Integer getOpacity() {
        return opacity;
    }

    public void setOpacity(Integer opacity) {
        this.opacity = opacity;
    }

    public Float getLatter_spacing() {
        return latter_spacing;
    }

    public void setLatter_spacing(Float latter_spacing) {
        this.latter_spacing = latter_spacing;
    }

    public Float getLine_spacing() {
        return line_spacing;
    }

    public void setLine_spacing(Float line_spacing) {
        this.line_spacing = line_spacing;
    }

    public Float getAngle() {
        return angle;
    }

    public void setAngle(Float angle) {
        this.angle = angle;
    }

    public Float getxAngle() {
        return xAngle;
    }

    public void setXAngle(Float xAngle) {
        this.xAngle = xAngle;
    }

    public Float getyAngle() {
        return yAngle;
    }

    public void setYAngle(Float yAngle) {
        this.yAngle = yAngle;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public GradientConfig getTextOBGradientColor() {
        return textOBGradientColor;
    }

    public void setTextOBGradientColor(GradientConfig textOBGradientColor) {
        this.textOBGradientColor = textOBGradientColor;
    }

    public String getTextureImage() {
        return textureImage;
    }

    public void setTextureImage(String textureImage) {
        this.textureImage = textureImage;
    }

    public Integer getTextureValue() {
        return textureValue;
    }

    public void setTextureValue(Integer textureValue) {
        this.textureValue = textureValue;
    }

    public Integer isShadowEnable() {
        return shadowEnable;
    }

    public void setShadowEnable(Integer shadowEnable) {
        this.shadowEnable = shadowEnable;
    }

    public Float getShadowRadius() {
        return shadowRadius;
    }

    public void setShadowRadius(Float shadowRadius) {
        this.shadowRadius = shadowRadius;
    }

    public Float getShadowDistance() {
        return shadowDistance;
    }

    public void setShadowDistance(Float shadowDistance) {
        this.shadowDistance = shadowDistance;
    }

    public String getShadowColor() {
        return shadowColor;
    }

    public void setShadowColor(String shadowColor) {
        this.shadowColor = shadowColor;
    }

    public int getShadowOpacity() {
        return shadowOpacity;
    }

    public void setShadowOpacity(int shadowOpacity) {
        this.shadowOpacity = shadowOpacity;
    }

    public Integer getCurve() {
        return curve;
    }

    public void setCurve(Integer curve) {
        this.curve = curve;
    }

    public Integer getAutoAlignment() {
        return autoAlignment;
    }

    public void setAutoAlignment(Integer autoAlignment) {
        this.autoAlignment = autoAlignment;
    }

    public Integer getCurrentType() {
        return currentType;
    }

    public void setCurrentType(Integer currentType) {
        this.currentType = currentType;
    }

    public String getBlendFilter() {
        return blendFilter;
    }

    public void setBlendFilter(String blendFilter) {
        this.blendFilter = blendFilter;
    }

    public TextStroke getTextStroke() {
        return textStroke;
    }

    public void setTextStroke(TextStroke textStroke) {
        this.textStroke = textStroke;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public GradientConfig getTextBgOBGradientColor() {
        return textBgOBGradientColor;
    }

    public void setTextBgOBGradientColor(GradientConfig textBgOBGradientColor) {
        this.textBgOBGradientColor = textBgOBGradientColor;
    }

    public String getBgTextureImage() {
        return bgTextureImage;
    }

    public void setBgTextureImage(String bgTextureImage) {
        this.bgTextureImage = bgTextureImage;
    }

    public Integer getBgTextureValue() {
        return bgTextureValue;
    }

    public void setBgTextureValue(Integer bgTextureValue) {
        this.bgTextureValue = bgTextureValue;
    }

    public String getBullet() {
        return bullet;
    }

    public void setBullet(String bullet) {
        this.bullet = bullet;
    }

    public Integer getTextStyle() {
        return textStyle;
    }

    public void setTextStyle(Integer textStyle) {
        this.textStyle = textStyle;
    }

    public Integer getTextAlign() {
        return textAlign;
    }

    public void setTextAlign(Integer textAlign) {
        this.textAlign = textAlign;
    }

    public Integer getIsTextBold() {
        return isTextBold;
    }

    public void setIsTextBold(Integer isTextBold) {
        this.isTextBold = isTextBold;
    }

    public Integer getIsTextItalic() {
        return isTextItalic;
    }

    public void setIsTextItalic(Integer isTextItalic) {
        this.isTextItalic = isTextItalic;
    }

    public Boolean getUnderline() {
        return underline;
    }

    public void setUnderline(Boolean underline) {
        this.underline = underline;
    }

    public Integer getIsTextStrike() {
        return isTextStrike;
    }

    public void setIsTextStrike(Integer isTextStrike) {
        this.isTextStrike = isTextStrike;
    }

    public TextEffect getTextEffect() {
        return textEffect;
    }

    public void setTextEffect(TextEffect textEffect) {
        this.textEffect = textEffect;
    }

    public StickerLinkJson getLinkJson() {
        return linkJson;
    }

    public void setLinkJson(StickerLinkJson linkJson) {
        this.linkJson = linkJson;
    }

    public boolean getReEdited() {
        return reEdited;
    }

    public void setReEdited(boolean reEdited) {
        this.reEdited = reEdited;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * The panel's settings from what a "text_sticker" bundle entry holds: a TextData as it is,
     * or the page-JSON text (TextStickerData) some callers pass, whose shared values (text, font,
     * size, colour, alignment, opacity, angle, bullet, underline, link, textures, shadow) are
     * copied. Anything else gives null, and the panel falls back to its defaults.
     */
    public static TextData from(Object value) {
        if (value instanceof TextData) return (TextData) value;
        if (!(value instanceof TextStickerData)) return null;
        TextStickerData json = (TextStickerData) value;
        TextData data = new TextData();
        data.setText(json.getText());
        data.setFontName(json.getFontName());
        data.setSize(json.getSize() != null ? Math.round(json.getSize()) : -1);
        data.setColor(json.getColor());
        data.setTextAlign(json.getTextAlign());
        data.setOpacity(json.getOpacity());
        data.setAngle((float) json.getAngle());
        data.setBullet(json.getBullet());
        data.setUnderline(json.getUnderline());
        data.setLinkJson(json.getLinkJson());
        data.setBgTextureImage(json.getBgTextureImage());
        data.setTextureImage(json.getTextureImage());
        data.setShadowEnable(json.getShadowEnable());
        data.setShadowColor(json.getShadowColor());
        data.setShadowRadius(json.getShadowRadius());
        if (json.getShadowOpacity() != null) data.setShadowOpacity(json.getShadowOpacity());
        return data;
    }

    /** The text's outline: on/off, line, dash or dot style, colour, opacity and width. */
    public static class TextStroke implements Serializable {

        @Expose
        @SerializedName("isStrokeEnable")
        private Integer isStrokeEnable;

        @Expose
        @SerializedName("strokeLine")
        private Integer strokeLine;

        @Expose
        @SerializedName("strokeDash")
        private Integer strokeDash;

        @Expose
        @SerializedName("strokeDots")
        private Integer strokeDots;

        @Expose
        @SerializedName("strokeColor")
        private String strokeColor;

        @Expose
        @SerializedName("strokeOpacity")
        private Integer strokeOpacity;

        @Expose
        @SerializedName("strokeWidth")
        private Float strokeWidth;

        public Integer getIsStrokeEnable() {
            return isStrokeEnable;
        }

        public void setIsStrokeEnable(Integer isStrokeEnable) {
            this.isStrokeEnable = isStrokeEnable;
        }

        public Integer getStrokeLine() {
            return strokeLine;
        }

        public void setStrokeLine(Integer strokeLine) {
            this.strokeLine = strokeLine;
        }

        public Integer getStrokeDash() {
            return strokeDash;
        }

        public void setStrokeDash(Integer strokeDash) {
            this.strokeDash = strokeDash;
        }

        public Integer getStrokeDots() {
            return strokeDots;
        }

        public void setStrokeDots(Integer strokeDots) {
            this.strokeDots = strokeDots;
        }

        public String getStrokeColor() {
            return strokeColor;
        }

        public void setStrokeColor(String strokeColor) {
            this.strokeColor = strokeColor;
        }

        public Integer getStrokeOpacity() {
            return strokeOpacity;
        }

        public void setStrokeOpacity(Integer strokeOpacity) {
            this.strokeOpacity = strokeOpacity;
        }

        public Float getStrokeWidth() {
            return strokeWidth;
        }

        public void setStrokeWidth(Float strokeWidth) {
            this.strokeWidth = strokeWidth;
        }
    }

    /** The text's effect (Lift, Hollow, Splice, Echo, Glitch, Neon) and its settings. */
    public static class TextEffect implements Serializable {

        @Expose
        @SerializedName("textEffectType")
        private String textEffectType;

        @Expose
        @SerializedName("textEffectIntensity")
        private Integer textEffectIntensity;

        @Expose
        @SerializedName("textEffectThickness")
        private Integer textEffectThickness;

        @Expose
        @SerializedName("textEffectColor")
        private String textEffectColor;

        @Expose
        @SerializedName("glitchColorOne")
        private String glitchColorOne;

        @Expose
        @SerializedName("glitchColorTwo")
        private String glitchColorTwo;

        @Expose
        @SerializedName("textEffectDirectionX")
        private Float textEffectDirectionX;

        @Expose
        @SerializedName("textEffectDirectionY")
        private Float textEffectDirectionY;

        public String getTextEffectType() {
            return textEffectType;
        }

        public void setTextEffectType(String textEffectType) {
            this.textEffectType = textEffectType;
        }

        public Integer getTextEffectIntensity() {
            return textEffectIntensity;
        }

        public void setTextEffectIntensity(Integer textEffectIntensity) {
            this.textEffectIntensity = textEffectIntensity;
        }

        public Integer getTextEffectThickness() {
            return textEffectThickness;
        }

        public void setTextEffectThickness(Integer textEffectThickness) {
            this.textEffectThickness = textEffectThickness;
        }

        public String getTextEffectColor() {
            return textEffectColor;
        }

        public void setTextEffectColor(String textEffectColor) {
            this.textEffectColor = textEffectColor;
        }

        public String getGlitchColorOne() {
            return glitchColorOne;
        }

        public void setGlitchColorOne(String glitchColorOne) {
            this.glitchColorOne = glitchColorOne;
        }

        public String getGlitchColorTwo() {
            return glitchColorTwo;
        }

        public void setGlitchColorTwo(String glitchColorTwo) {
            this.glitchColorTwo = glitchColorTwo;
        }

        public Float getTextEffectDirectionX() {
            return textEffectDirectionX;
        }

        public void setTextEffectDirectionX(Float textEffectDirectionX) {
            this.textEffectDirectionX = textEffectDirectionX;
        }

        public Float getTextEffectDirectionY() {
            return textEffectDirectionY;
        }

        public void setTextEffectDirectionY(Float textEffectDirectionY) {
            this.textEffectDirectionY = textEffectDirectionY;
        }
    }
}
