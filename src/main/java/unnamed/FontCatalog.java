/*
 * Plain data holder that Gson maps from the catalogue JSON through the @SerializedName keys, with
 * a getter and setter for each field. The transient fields hold screen state only (the row's
 * expand flag and a loaded typeface), and both Gson and Java serialization leave them out.
 * setAllValues refreshes an existing object in place from a newer copy and keeps that screen state
 * as it was.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A font family (catalogue) of the font picker: id, name, thumbnail, free or Pro, whether it
 * comes with the app (offline), its fonts, and whether its row is expanded in the list.
 */
public class FontCatalog implements Serializable {
    @SerializedName("catalog_id")
    @Expose
    private Integer catalogId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("webp_thumbnail_img")
    @Expose
    private String webpThumbnailImg;
    /**
     * The flags are boxed Integers, so they are null when the JSON omits the key; check for null
     * or compare with equals before unboxing.
     */
    @SerializedName("is_free")
    @Expose
    private Integer isFree;
    @SerializedName("is_offline")
    @Expose
    private Integer isOffline;
    /**
     * Starts as an empty list, so a catalogue built in code or read without this key has a list;
     * setFontList can still store null, which is why readers check for it.
     */
    @SerializedName("font_list")
    @Expose
    private ArrayList<FontInfo> fontList = new ArrayList<>();
    @SerializedName("is_corrupted_catalog")
    @Expose
    private Boolean corruptedCatalog = Boolean.FALSE;
    private transient boolean expand;
    /** The family's preview typeface once loaded; not saved. */
    private transient android.graphics.Typeface typeface;

    public Integer getCatalogId() {
        return catalogId;
    }

    public void setCatalogId(Integer catalogId) {
        this.catalogId = catalogId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getWebpThumbnailImg() {
        return webpThumbnailImg;
    }

    public void setWebpThumbnailImg(String webpThumbnailImg) {
        this.webpThumbnailImg = webpThumbnailImg;
    }

    public Integer getIsFree() {
        return isFree;
    }

    public void setIsFree(Integer isFree) {
        this.isFree = isFree;
    }

    public Integer getIsOffline() {
        return isOffline;
    }

    public void setIsOffline(Integer isOffline) {
        this.isOffline = isOffline;
    }

    public ArrayList<FontInfo> getFontList() {
        return fontList;
    }

    public void setFontList(ArrayList<FontInfo> fontList) {
        this.fontList = fontList;
    }

    public Boolean getCorruptedCatalog() {
        return corruptedCatalog;
    }

    public void setCorruptedCatalog(Boolean corruptedCatalog) {
        this.corruptedCatalog = corruptedCatalog;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public android.graphics.Typeface getTypeface() {
        return typeface;
    }

    public void setTypeface(android.graphics.Typeface typeface) {
        this.typeface = typeface;
    }

    /** Copies every saved value of the other catalogue into this one. */
    public void setAllValues(FontCatalog other) {
        this.catalogId = other.catalogId;
        this.name = other.name;
        this.webpThumbnailImg = other.webpThumbnailImg;
        this.isFree = other.isFree;
        this.isOffline = other.isOffline;
        // The list is shared, not copied, so a later change to it shows in both catalogues.
        this.fontList = other.fontList;
        this.corruptedCatalog = other.corruptedCatalog;
    }
}
