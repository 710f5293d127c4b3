/*
 * Holds data read from or written to JSON with Gson: a sample image, flags, a size, frame and
 * background settings, five sticker lists, the last changed item of each kind, canvas size and
 * density, and file and page data. Each @SerializedName gives the JSON key, and @Expose keeps a
 * field when Gson is built to skip unexposed fields. A public no-argument constructor exists, so
 * Gson starts from the field initializers and keys missing from the JSON keep those defaults.
 * clone(), copy() and setAllValue() each copy a different set of fields, and only clone() gives
 * new lists and nested objects.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Cloneable is what lets the super.clone() call in clone() succeed instead of throwing.
 */
public class BannerJson implements Serializable, Cloneable {

    // region Parameters

    // region Serializable Parameters

    @SerializedName("sample_image")
    @Expose
    private String sampleImg;

    /**
     * Starts true, so JSON without is_preview_original reads as true.
     */
    @SerializedName("is_preview_original")
    @Expose
    private Boolean isPreviewOriginal = true;

    @SerializedName("is_featured")
    @Expose
    private Integer isFeatured;

    /**
     * Starts at 0 for JSON without the key; the five-argument constructor replaces it with
     * whatever it is given, null included.
     */
    @SerializedName("is_offline")
    @Expose
    private Integer isOffline = 0;

    @SerializedName("json_id")
    @Expose
    private Integer jsonId;

    @SerializedName("is_portrait")
    @Expose
    private Integer isPortrait;

    @SerializedName("frame_json")
    @Expose
    private FrameSettings frameJson;

    @SerializedName("background_json")
    @Expose
    private BackgroundData backgroundJson;

    /**
     * Primitive, so a missing key leaves 0 and it can never be null, unlike the boxed canvas
     * sizes; width below behaves the same.
     */
    @SerializedName("height")
    @Expose
    private float height;

    @SerializedName("width")
    @Expose
    private float width;

    @SerializedName("is_free")
    @Expose
    private Integer isFree;

    @SerializedName("reEdit_Id")
    @Expose
    private Integer reEdit_Id;

    /**
     * All five sticker lists stay null when their key is absent; clone() turns null into an empty
     * list, while copy() and setAllValue() hand over the same list object.
     */
    @SerializedName("image_sticker_json")
    @Expose
    private ArrayList<ImageStickerData> imageStickerJson = null;

    @SerializedName("text_json")
    @Expose
    private ArrayList<TextStickerData> textJson = null;

    @SerializedName("sticker_json")
    @Expose
    private ArrayList<LogoSticker> stickerJson = null;

    @SerializedName("pictogram_json")
    @Expose
    private ArrayList<PictogramSticker> pictogramStickerJson = null;

    @SerializedName("frame_image_sticker_json")
    @Expose
    private ArrayList<FrameImageSticker> frameImageStickerJson = null;

    /**
     * Each changed_* field holds one item apart from the lists; clone() clones it, but copy() and
     * setAllValue() never carry it, so a copy keeps null and a setAllValue target keeps its old
     * value.
     */
    @SerializedName("changed_text_json")
    @Expose
    private TextStickerData changedTextJson = null;

    @SerializedName("changed_image_sticker_json")
    @Expose
    private ImageStickerData changedImageStickerJson = null;

    @SerializedName("changed_sticker_json")
    @Expose
    private LogoSticker changedStickerJson = null;

    @SerializedName("changed_pictogram_json")
    @Expose
    private PictogramSticker changedPictogramStickerJson = null;

    @SerializedName("changed_frame_sticker_json")
    @Expose
    private FrameImageSticker changedFrameStickerJson = null;

    @SerializedName("changed_background_json")
    @Expose
    private BackgroundData changedBackgroundJson = null;

    /**
     * Has no initializer, so it is null until set or read from JSON; all three copy methods treat
     * it like the changed_* items.
     */
    @SerializedName("changed_layer_json")
    @Expose
    private UndoHistory changedLayerJson;

    /**
     * clone() carries it only through the field copy in super.clone(); copy() leaves it false and
     * setAllValue() leaves it unchanged.
     */
    @SerializedName("is_show_last_edit_dialog")
    @Expose
    private boolean isShowLastEditDialog = false;

    @SerializedName("prefix_url")
    @Expose
    private String prefixUrl = "";

    /**
     * The canvas sizes are boxed and start at 0f, but a setter call with null stores null, and the
     * copy methods pass the box on as is.
     */
    @SerializedName("canvas_width")
    @Expose
    private Float canvasWidth = 0f;

    @SerializedName("canvas_height")
    @Expose
    private Float canvasHeight = 0f;

    @SerializedName("canvas_density")
    @Expose
    private Float canvasDensity = 0f;

    @SerializedName("webp_name")
    @Expose
    private String webpName = "";

    @SerializedName("save_file_path")
    @Expose
    private String saveFilePath = "";

    /**
     * Reached through getResizeRatioItem and setResizeRatioItem; clone() shares the same object,
     * and copy() and setAllValue() do not carry it.
     */
    @SerializedName("customRatio")
    @Expose
    private CanvasRatio customRatio;

    /**
     * multipleImages and pagesSequence start as empty strings; like totalPages, name and
     * catalog_name below, only clone() carries them over.
     */
    @SerializedName("multiple_images")
    @Expose
    private String multipleImages = "";

    @SerializedName("pages_sequence")
    @Expose
    private String pagesSequence = "";

    @SerializedName("total_pages")
    @Expose
    private Integer totalPages;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("catalog_name")
    @Expose
    private String catalog_name;

    // endregion

    // endregion

    // region Constructor

    public BannerJson() {
    }

    /**
     * Sets only the id and name; every other field keeps its initializer, so for example prefixUrl
     * is "", isOffline is 0 and the sticker lists are null.
     */
    public BannerJson(Integer jsonId, String name) {
        this.jsonId = jsonId;
        this.name = name;
    }

    public BannerJson(Integer jsonId) {
        this.jsonId = jsonId;
    }

    /**
     * The isOffline given here overrides its default 0; isPreviewOriginal stays true and every
     * list stays null.
     */
    public BannerJson(String sampleImg, Integer isFeatured, Integer isOffline, Integer jsonId, Integer isFree) {
        this.sampleImg = sampleImg;
        this.isFeatured = isFeatured;
        this.isOffline = isOffline;
        this.jsonId = jsonId;
        this.isFree = isFree;
    }

    // endregion

    // region Overrides

    @Override
    public String toString() {
        // Lists every field under the label shown; strings sit in single quotes, so a null name
        // prints as name='null' while a null jsonId prints as jsonId=null. Nested objects and
        // lists print through their own toString.
        return "JsonListObj{" +
                "sampleImg='" + sampleImg + '\'' +
                ", isPreviewOriginal=" + isPreviewOriginal +
                ", isFeatured=" + isFeatured +
                ", isOffline=" + isOffline +
                ", jsonId=" + jsonId +
                ", isPortrait=" + isPortrait +
                ", frameJson=" + frameJson +
                ", backgroundJson=" + backgroundJson +
                ", height=" + height +
                ", width=" + width +
                ", imageStickerJson=" + imageStickerJson +
                ", textJson=" + textJson +
                ", stickerJson=" + stickerJson +
                ", pictogramStickerJson=" + pictogramStickerJson +
                ", frameImageStickerJson=" + frameImageStickerJson +
                ", isFree=" + isFree +
                ", reEdit_Id=" + reEdit_Id +
                ", changedTextJson=" + changedTextJson +
                ", changedImageStickerJson=" + changedImageStickerJson +
                ", changedStickerJson=" + changedStickerJson +
                ", changedPictogramStickerJson=" + changedPictogramStickerJson +
                ", changedBackgroundJson=" + changedBackgroundJson +
                ", changedFrameStickerJson=" + changedFrameStickerJson +
                ", changedLayerJson=" + changedLayerJson +
                ", isShowLastEditDialog=" + isShowLastEditDialog +
                ", prefixUrl='" + prefixUrl + '\'' +
                ", canvasWidth=" + canvasWidth +
                ", canvasHeight=" + canvasHeight +
                ", canvasDensity=" + canvasDensity +
                ", name='" + name + '\'' +
                ", webpName='" + webpName + '\'' +
                ", saveFilePath='" + saveFilePath + '\'' +
                ", customRatio=" + customRatio +
                ", multipleImages='" + multipleImages + '\'' +
                ", pagesSequence='" + pagesSequence + '\'' +
                ", totalPages=" + totalPages +
                ", catalog_name='" + catalog_name + '\'' +
                '}';
    }

    /**
     * super.clone() first copies every field by reference, so fields never reassigned below, such
     * as name, catalog_name, webpName, customRatio, multipleImages, pagesSequence, totalPages and
     * isShowLastEditDialog, still reach the copy, customRatio as a shared object. The method then
     * swaps in new lists and clones of the nested objects.
     */
    @Override
    public BannerJson clone() throws CloneNotSupportedException {
        BannerJson wf = (BannerJson) super.clone();
        // Strings and boxed values are immutable, so sharing them with this object, here and at
        // the end, is enough.
        wf.sampleImg = this.sampleImg;
        wf.isPreviewOriginal = this.isPreviewOriginal;
        wf.isFeatured = this.isFeatured;
        wf.isOffline = this.isOffline;
        wf.jsonId = this.jsonId;
        wf.isPortrait = this.isPortrait;
        wf.saveFilePath = this.saveFilePath;

        // Each single nested object gets its own clone() when present, and null stays null; an
        // exception from any of these calls is not caught here and ends the whole clone.
        if (this.frameJson != null)
            wf.frameJson = this.frameJson.clone();
        else
            wf.frameJson = null;

        if (this.backgroundJson != null)
            wf.backgroundJson = this.backgroundJson.clone();
        else
            wf.backgroundJson = null;

        wf.height = this.height;
        wf.width = this.width;

        // Each list is rebuilt even when the source is null, so a null imageStickerJson in this
        // object becomes an empty list in the copy, and the copy never shares a list with this
        // one.
        ArrayList<ImageStickerData> imageStickerJson = this.imageStickerJson;
        ArrayList<ImageStickerData> newImageStickerJson = new ArrayList<>();
        if (imageStickerJson != null) {
            for (ImageStickerData op : imageStickerJson) {
                try {
                    // Only CloneNotSupportedException is caught here: a failing element is printed
                    // and left out, so the new list can be shorter, while any other exception,
                    // such as from a null element, leaves the method.
                    newImageStickerJson.add(op.clone());
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
            }
        }
        wf.imageStickerJson = newImageStickerJson;

        ArrayList<TextStickerData> textStickerJson = this.textJson;
        ArrayList<TextStickerData> newTextStickerJson = new ArrayList<>();
        if (textStickerJson != null) {
            for (TextStickerData op : textStickerJson) {
                try {
                    // This loop and the three below catch any Exception, so a failing or null
                    // element is printed and dropped and the rest keep their order; cloning [a,
                    // null, b] yields clones of a and b only.
                    newTextStickerJson.add(op.clone());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        wf.textJson = newTextStickerJson;

        ArrayList<LogoSticker> stickerJson = this.stickerJson;
        ArrayList<LogoSticker> newStickerJson = new ArrayList<>();
        if (stickerJson != null) {
            for (LogoSticker op : stickerJson) {
                try {
                    newStickerJson.add(op.clone());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        wf.stickerJson = newStickerJson;

        ArrayList<PictogramSticker> pictogramStickerJson = this.pictogramStickerJson;
        ArrayList<PictogramSticker> newPictogramStickerJson = new ArrayList<>();
        if (pictogramStickerJson != null) {
            for (PictogramSticker op : pictogramStickerJson) {
                try {
                    newPictogramStickerJson.add(op.clone());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        wf.pictogramStickerJson = newPictogramStickerJson;

        ArrayList<FrameImageSticker> frameStickerJson = this.frameImageStickerJson;
        ArrayList<FrameImageSticker> newframeStickerJson = new ArrayList<>();
        if (frameStickerJson != null) {
            for (FrameImageSticker op : frameStickerJson) {
                try {
                    newframeStickerJson.add(op.clone());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        wf.frameImageStickerJson = newframeStickerJson;

        wf.isFree = this.isFree;
        wf.reEdit_Id = this.reEdit_Id;

        // Cloned like frameJson, without a catch, as are the other changed_* items and
        // changedLayerJson.
        if (this.changedTextJson != null)
            wf.changedTextJson = this.changedTextJson.clone();
        else
            wf.changedTextJson = null;

        if (this.changedImageStickerJson != null)
            wf.changedImageStickerJson = this.changedImageStickerJson.clone();
        else
            wf.changedImageStickerJson = null;

        if (this.changedStickerJson != null)
            wf.changedStickerJson = this.changedStickerJson.clone();
        else
            wf.changedStickerJson = null;

        if (this.changedPictogramStickerJson != null)
            wf.changedPictogramStickerJson = this.changedPictogramStickerJson.clone();
        else
            wf.changedPictogramStickerJson = null;

        if (this.changedFrameStickerJson != null)
            wf.changedFrameStickerJson = this.changedFrameStickerJson.clone();
        else
            wf.changedFrameStickerJson = null;

        if (this.changedBackgroundJson != null)
            wf.changedBackgroundJson = this.changedBackgroundJson.clone();
        else
            wf.changedBackgroundJson = null;

        if (this.changedLayerJson != null)
            wf.changedLayerJson = this.changedLayerJson.clone();
        else
            wf.changedLayerJson = null;

        wf.prefixUrl = this.prefixUrl;

        wf.canvasWidth = this.canvasWidth;
        wf.canvasHeight = this.canvasHeight;
        wf.canvasDensity = this.canvasDensity;

        // customRatio is the one top-level nested object the result still shares with this
        // instance.
        return wf;
    }
    // endregion

    // region Public method

    public BannerJson copy() {
        // Builds a fresh instance through setters instead of clone(): frameJson, backgroundJson
        // and all five lists are shared by reference, so adding a sticker to the copy's list also
        // adds it here. Fields not set here, namely name, catalog_name, webpName, customRatio,
        // multipleImages, pagesSequence, totalPages, isShowLastEditDialog, changedLayerJson and
        // each changed_* item, take their initializer values: null, "" or false.
        BannerJson wf = new BannerJson();
        wf.setSampleImg(this.sampleImg);
        wf.setPreviewOriginall(this.isPreviewOriginal);
        wf.setIsFeatured(this.isFeatured);
        wf.setHeight(this.height);
        wf.setIsFree(this.isFree);
        wf.setIsOffline(this.isOffline);
        wf.setJsonId(this.jsonId);
        wf.setIsPortrait(this.isPortrait);
        wf.setFrameJson(this.frameJson);
        wf.setBackgroundJson(this.backgroundJson);
        wf.setWidth(this.width);
        wf.setImageStickerJson(this.imageStickerJson);
        wf.setTextJson(this.textJson);
        wf.setStickerJson(this.stickerJson);
        wf.setPictogramStickerJson(this.pictogramStickerJson);
        wf.setFrameImageStickerJson(this.frameImageStickerJson);
        wf.setReEdit_Id(this.reEdit_Id);

        wf.setPrefixUrl(this.prefixUrl);

        wf.setCanvasWidth(this.canvasWidth);
        wf.setCanvasHeight(this.canvasHeight);
        wf.setCanvasDensity(this.canvasDensity);
        wf.setSaveFilePath(this.saveFilePath);
        return wf;
    }

    /**
     * Overwrites this instance with the values of wf through its getters; wf must not be null, or
     * the first getter call throws NullPointerException. Lists and nested objects end up shared
     * with wf. isPreviewOriginal, pictogramStickerJson, customRatio, the changed_* items,
     * changedLayerJson, isShowLastEditDialog and the name, catalog, webp and page fields are not
     * copied and keep this instance's values.
     */
    public void setAllValue(BannerJson wf) {
        setSampleImg(wf.getSampleImg());
        setIsFeatured(wf.getIsFeatured());
        setHeight(wf.getHeight());
        setIsFree(wf.getIsFree());
        setIsOffline(wf.getIsOffline());
        setJsonId(wf.getJsonId());
        setIsPortrait(wf.getIsPortrait());
        setFrameJson(wf.getFrameJson());
        setBackgroundJson(wf.getBackgroundJson());
        setWidth(wf.getWidth());
        setImageStickerJson(wf.getImageStickerJson());
        setFrameImageStickerJson(wf.getFrameImageStickerJson());
        setTextJson(wf.getTextJson());
        setStickerJson(wf.getStickerJson());
        setReEdit_Id(wf.getReEdit_Id());
        setPrefixUrl(wf.getPrefixUrl());

        setCanvasWidth(wf.getCanvasWidth());
        setCanvasHeight(wf.getCanvasHeight());
        setCanvasDensity(wf.getCanvasDensity());
        setSaveFilePath(wf.getSaveFilePath());
    }

    // endregion

    // region Getters

    public BackgroundData getBackgroundJson() {
        return backgroundJson;
    }

    public Float getCanvasDensity() {
        return canvasDensity;
    }

    public Float getCanvasHeight() {
        return canvasHeight;
    }

    public Float getCanvasWidth() {
        return canvasWidth;
    }

    public String getCatalog_name() {
        return catalog_name;
    }

    public BackgroundData getChangedBackgroundJson() {
        return changedBackgroundJson;
    }

    public FrameImageSticker getChangedFrameStickerJson() {
        return changedFrameStickerJson;
    }

    public ImageStickerData getChangedImageStickerJson() {
        return changedImageStickerJson;
    }

    public UndoHistory getChangedLayerJson() {
        return changedLayerJson;
    }

    public PictogramSticker getChangedPictogramStickerJson() {
        return changedPictogramStickerJson;
    }

    public LogoSticker getChangedStickerJson() {
        return changedStickerJson;
    }

    public TextStickerData getChangedTextJson() {
        return changedTextJson;
    }

    /**
     * Returns the stored list itself, not a copy, as the other list getters do; adding or removing
     * items through it changes this object, and it is null when no list was set.
     */
    public ArrayList<FrameImageSticker> getFrameImageStickerJson() {
        return frameImageStickerJson;
    }

    public FrameSettings getFrameJson() {
        return frameJson;
    }

    public float getHeight() {
        return height;
    }

    public ArrayList<ImageStickerData> getImageStickerJson() {
        return imageStickerJson;
    }

    public Integer getIsFeatured() {
        return isFeatured;
    }

    public Integer getIsFree() {
        return isFree;
    }

    public Integer getIsOffline() {
        return isOffline;
    }

    public Integer getIsPortrait() {
        return isPortrait;
    }

    public Integer getJsonId() {
        return jsonId;
    }

    public String getMultipleImages() {
        return multipleImages;
    }

    public String getName() {
        return name;
    }

    public String getPagesSequence() {
        return pagesSequence;
    }

    public ArrayList<PictogramSticker> getPictogramStickerJson() {
        return pictogramStickerJson;
    }

    public String getPrefixUrl() {
        return prefixUrl;
    }

    public Boolean getPreviewOriginal() {
        return isPreviewOriginal;
    }

    public Integer getReEdit_Id() {
        return reEdit_Id;
    }

    /**
     * Returns the field stored under the customRatio JSON key.
     */
    public CanvasRatio getResizeRatioItem() {
        return customRatio;
    }

    public String getSampleImg() {
        return sampleImg;
    }

    public String getSaveFilePath() {
        return saveFilePath;
    }

    public boolean getShowLastEditDialog() {
        return isShowLastEditDialog;
    }

    public ArrayList<LogoSticker> getStickerJson() {
        return stickerJson;
    }

    public ArrayList<TextStickerData> getTextJson() {
        return textJson;
    }

    public Integer getTotalPages() {
        return totalPages;
    }

    public String getWebpName() {
        return webpName;
    }

    public float getWidth() {
        return width;
    }

    // endregion

    // region Setter

    public void setBackgroundJson(BackgroundData backgroundJson) {
        this.backgroundJson = backgroundJson;
    }

    public void setCanvasDensity(Float canvasDensity) {
        this.canvasDensity = canvasDensity;
    }

    public void setCanvasHeight(Float canvasHeight) {
        this.canvasHeight = canvasHeight;
    }

    public void setCanvasWidth(Float canvasWidth) {
        this.canvasWidth = canvasWidth;
    }

    public void setCatalog_name(String catalog_name) {
        this.catalog_name = catalog_name;
    }

    public void setChangedBackgroundJson(BackgroundData changedBackgroundJson) {
        this.changedBackgroundJson = changedBackgroundJson;
    }

    public void setChangedFrameStickerJson(FrameImageSticker changedFrameStickerJson) {
        this.changedFrameStickerJson = changedFrameStickerJson;
    }

    public void setChangedImageStickerJson(ImageStickerData changedImageStickerJson) {
        this.changedImageStickerJson = changedImageStickerJson;
    }

    public void setChangedLayerJson(UndoHistory changedLayerJson) {
        this.changedLayerJson = changedLayerJson;
    }

    public void setChangedPictogramStickerJson(PictogramSticker changedPictogramStickerJson) {
        this.changedPictogramStickerJson = changedPictogramStickerJson;
    }

    public void setChangedStickerJson(LogoSticker changedStickerJson) {
        this.changedStickerJson = changedStickerJson;
    }

    public void setChangedTextJson(TextStickerData changedTextJson) {
        this.changedTextJson = changedTextJson;
    }

    /**
     * Stores the caller's list by reference, as the other list setters do, so later changes to
     * that list show here; clone() is what yields an independent list.
     */
    public void setFrameImageStickerJson(ArrayList<FrameImageSticker> frameImageStickerJson) {
        this.frameImageStickerJson = frameImageStickerJson;
    }

    public void setFrameJson(FrameSettings frameJson) {
        this.frameJson = frameJson;
    }

    /**
     * No range check: zero or negative sizes are stored as given, and the same holds for setWidth.
     */
    public void setHeight(float height) {
        this.height = height;
    }

    public void setImageStickerJson(ArrayList<ImageStickerData> imageStickerJson) {
        this.imageStickerJson = imageStickerJson;
    }

    public void setIsFeatured(Integer isFeatured) {
        this.isFeatured = isFeatured;
    }

    public void setIsFree(Integer isFree) {
        this.isFree = isFree;
    }

    public void setIsOffline(Integer isOffline) {
        this.isOffline = isOffline;
    }

    public void setIsPortrait(Integer isPortrait) {
        this.isPortrait = isPortrait;
    }

    public void setJsonId(Integer jsonId) {
        this.jsonId = jsonId;
    }

    public void setMultipleImages(String multipleImages) {
        this.multipleImages = multipleImages;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPagesSequence(String pagesSequence) {
        this.pagesSequence = pagesSequence;
    }

    public void setPictogramStickerJson(ArrayList<PictogramSticker> pictogramStickerJson) {
        this.pictogramStickerJson = pictogramStickerJson;
    }

    public void setPrefixUrl(String prefixUrl) {
        this.prefixUrl = prefixUrl;
    }

    /**
     * Accepts null, after which getPreviewOriginal returns null although the field starts true.
     */
    public void setPreviewOriginall(Boolean previewOriginall) {
        isPreviewOriginal = previewOriginall;
    }

    public void setReEdit_Id(Integer reEdit_Id) {
        this.reEdit_Id = reEdit_Id;
    }

    /**
     * Writes customRatio, the field behind the customRatio JSON key.
     */
    public void setResizeRatioItem(CanvasRatio resizeRatioItem) {
        this.customRatio = resizeRatioItem;
    }

    public void setSampleImg(String sampleImg) {
        this.sampleImg = sampleImg;
    }

    public void setSaveFilePath(String saveFilePath) {
        this.saveFilePath = saveFilePath;
    }

    public void setShowLastEditDialog(boolean showLastEditDialog) {
        isShowLastEditDialog = showLastEditDialog;
    }

    public void setStickerJson(ArrayList<LogoSticker> stickerJson) {
        this.stickerJson = stickerJson;
    }

    public void setTextJson(ArrayList<TextStickerData> textJson) {
        this.textJson = textJson;
    }

    /**
     * Stores any value, null included; nothing here checks it against pagesSequence or
     * multipleImages.
     */
    public void setTotalPages(Integer totalPages) {
        this.totalPages = totalPages;
    }

    public void setWebpName(String webpName) {
        this.webpName = webpName;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    // endregion
}
