/*
 * Drives several different RecyclerView lists from one adapter class, choosing each list's
 * behaviour from the integer viewType fixed at construction. The lists are a full-screen preview
 * gallery (0), gradient pickers (1, 4, 5 and the default branch used by 6), a one- or two-image
 * info list (2) and a font list (3). The untyped fields itemsList, context and altList are cast to
 * a different type in each mode, so the caller must fill them with the objects that mode expects
 * before the adapter is attached. RecyclerView calls getItemCount and getItemViewType, whose key
 * picks the holder layout in onCreateViewHolder, and onBindViewHolder then fills that holder. In
 * the gradient modes a null list entry stands for a fixed extra tile, and the current selection is
 * stored by setSelected and compared through isSameGradient while binding.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Typeface;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.talrono.obbackgroundremover.ui.activity.ObBgRemoverInfoActivity;
import com.rollerbannermaker.R;
import com.ui.activity.FullScreenActivity;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;

public final class MultiViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int ITEM_TYPE_E = 0;
    public static final int ITEM_TYPE_F = 0;
    public static final int ITEM_TYPE_G = 0;
    public static final int ITEM_TYPE_I = 0;
    public static final int ITEM_TYPE_J = 0;
    /**
     * Chooses the branch taken by every switch in this class. Values 0 to 5 have their own cases
     * in the count, bind and create methods; any other value, including the 6 set by the list
     * constructor, falls into their default branches, which read rows from altList and the
     * selection from itemsList.
     */
    public final int viewType;
    /**
     * Holds the rows for modes 0 to 5, cast to ArrayList on every read, with PreviewItem,
     * GradientConfig, BannerItem or FontInfo entries depending on the mode; in the default mode it
     * holds the selected GradientConfig instead.
     */
    public Object itemsList;
    /**
     * Cast on use to FullScreenActivity in mode 0, to ObBgRemoverInfoActivity in mode 2 and to
     * Activity when loadTypeface reads font assets, so a wrong type only shows up when that path
     * runs.
     */
    public Object context;
    /**
     * Holds the ImageLoader in modes 0 and 2, the selected GradientConfig in modes 1, 4 and 5
     * (null there means nothing is selected), and the row list in the default mode.
     */
    public Object altList;

    /**
     * Sets only the mode; the caller assigns itemsList, context and altList afterwards, because
     * getItemCount casts and sizes itemsList in modes 0, 1, 2, 4 and 5 and throws if it is still
     * null.
     */
    public MultiViewAdapter(int viewType) {
        this.viewType = viewType;
    }
    /**
     * Starts the default-mode picker over the given rows, kept in altList; itemsList, which holds
     * that mode's selection, stays null until setSelected runs, so no tile is drawn as selected at
     * first.
     */
    public MultiViewAdapter(AbstractList rows) {
        this.viewType = 6;
        new ArrayList<>();
        this.altList = rows;
    }
    /**
     * Decides whether a tile matches the selection. Both configs must be non-null, their colour
     * arrays equal element by element (Arrays.equals, so two null arrays also match) and their
     * gradient types equal; the remaining float is compared with Float.compare, so NaN matches NaN
     * while 0.0 and -0.0 differ. Example: two type-0 configs with colours {A, B} and angle 45
     * match even if their radii are 10 and 200. Every mode runs the same test.
     */
    public boolean isSameGradient(GradientConfig gradientConfig, GradientConfig gradientConfig2) {
        switch (viewType) {
            // Types 0 and 2 compare the angles, other types the radii, as numbers.
            case 1: return gradientConfig != null && gradientConfig2 != null && Arrays.equals(gradientConfig.getColorList(), gradientConfig2.getColorList()) && gradientConfig != null && gradientConfig2 != null && gradientConfig.getGradientType() == gradientConfig2.getGradientType() && (gradientConfig.getGradientType() == 0 || gradientConfig.getGradientType() == 2 ? Float.compare(gradientConfig.getAngle(), gradientConfig2.getAngle()) == 0 : Float.compare(gradientConfig.getGradientRadius(), gradientConfig2.getGradientRadius()) == 0);
            case 4: return gradientConfig != null && gradientConfig2 != null && Arrays.equals(gradientConfig.getColorList(), gradientConfig2.getColorList()) && gradientConfig != null && gradientConfig2 != null && gradientConfig.getGradientType() == gradientConfig2.getGradientType() && (gradientConfig.getGradientType() == 0 || gradientConfig.getGradientType() == 2 ? Float.compare(gradientConfig.getAngle(), gradientConfig2.getAngle()) == 0 : Float.compare(gradientConfig.getGradientRadius(), gradientConfig2.getGradientRadius()) == 0);
            case 5: return gradientConfig != null && gradientConfig2 != null && Arrays.equals(gradientConfig.getColorList(), gradientConfig2.getColorList()) && gradientConfig != null && gradientConfig2 != null && gradientConfig.getGradientType() == gradientConfig2.getGradientType() && (gradientConfig.getGradientType() == 0 || gradientConfig.getGradientType() == 2 ? Float.compare(gradientConfig.getAngle(), gradientConfig2.getAngle()) == 0 : Float.compare(gradientConfig.getGradientRadius(), gradientConfig2.getGradientRadius()) == 0);
            default: return gradientConfig != null && gradientConfig2 != null && Arrays.equals(gradientConfig.getColorList(), gradientConfig2.getColorList()) && gradientConfig != null && gradientConfig2 != null && gradientConfig.getGradientType() == gradientConfig2.getGradientType() && (gradientConfig.getGradientType() == 0 || gradientConfig.getGradientType() == 2 ? Float.compare(gradientConfig.getAngle(), gradientConfig2.getAngle()) == 0 : Float.compare(gradientConfig.getGradientRadius(), gradientConfig2.getGradientRadius()) == 0);
        }
    }
    /**
     * Builds a typeface from the font's URL: a path starting with fonts/ is opened from the asset
     * manager FontConfigManager returns for the context Activity, anything else is opened as a
     * file. Any Throwable, whether from a null fontInfo or URL, a context of the wrong type or an
     * unreadable font, is printed and Typeface.DEFAULT is returned, so a failed load falls back to
     * the default face instead of throwing into the bind.
     */
    public Typeface loadTypeface(FontInfo fontInfo) {
        try {
            Log.i("Ay", "getTypeFace: " + fontInfo.getFontUrl());
            return fontInfo.getFontUrl().startsWith("fonts/") ? Typeface.createFromAsset(FontConfigManager.getInstance().getAssetManager((Activity) this.context), fontInfo.getFontUrl()) : Typeface.createFromFile(fontInfo.getFontUrl().replace("file://", ""));
        } catch (Throwable th) {
            th.printStackTrace();
            return Typeface.DEFAULT;
        }
    }
    /**
     * Stores the tapped gradient as the current selection and returns it unchanged. Modes 1, 4 and
     * 5 keep it in altList; every other mode writes itemsList, which is where mode 6 reads its
     * selection. Nothing is redrawn here, so the caller has to notify the adapter before the
     * borders change.
     */
    public GradientConfig setSelected(GradientConfig gradientConfig) {
        switch (viewType) {
            case 1:
                this.altList = gradientConfig;
                return gradientConfig;
            case 4:
            case 5:
                this.altList = gradientConfig;
                return gradientConfig;
            default:
                this.itemsList = gradientConfig;
                return gradientConfig;
        }
    }
    @Override // RecyclerView.Adapter
    public final int getItemCount() {
        // Reports the row count from the list the mode uses. Null entries count as rows, which is
        // how the gradient modes add their extra tile; for example, [null, g1, g2] counts as 3.
        switch (viewType) {
            case 0: return ((ArrayList) this.itemsList).size();
            case 1: return ((ArrayList) this.itemsList).size();
            case 2: return ((ArrayList) this.itemsList).size();
            // Only mode 3 treats a missing list as empty; the other itemsList modes throw on null.
            case 3: ArrayList fontList = (ArrayList) this.itemsList;
                return fontList == null ? 0 : fontList.size();
            case 4: return ((ArrayList) this.itemsList).size();
            case 5: return ((ArrayList) this.itemsList).size();
            // Any mode other than 0 to 5 counts altList, the list given to the list constructor.
            default: return ((AbstractList) this.altList).size();
        }
    }
    @Override // RecyclerView.Adapter
    public int getItemViewType(int position) {
        // Maps a row to the key onCreateViewHolder switches on. In modes 1, 4, 5 and 6 a null
        // entry yields 1 (the custom or options tile) and a real GradientConfig yields 0 (a
        // gradient card), so rows [null, g1, g2] give 1, 0, 0. Mode 0 and other unlisted values
        // get the base class result.
        switch (this.viewType) {
            case 1:
                return ((ArrayList) this.itemsList).get(position) == null ? 1 : 0;
            case 2:
                // Mode 2 reads the imagePathTwo field directly: null selects key 2, the one-image
                // layout, and anything else selects key 1, the two-image layout. An empty second
                // path still gets the two-image layout, but binding then skips loading that image.
                if (((BannerItem) ((ArrayList) this.itemsList).get(position)).imagePathTwo == null) {
                    return 2;
                }
                return 1;
            case 3:
                // Mode 3 returns the position itself, so each row has its own key and a pooled
                // holder is only reused for the same position; onCreateViewHolder ignores the key
                // in this mode.
                return position;
            case 4:
                return ((ArrayList) this.itemsList).get(position) == null ? 1 : 0;
            case 5:
                return ((ArrayList) this.itemsList).get(position) == null ? 1 : 0;
            case 6:
                return ((AbstractList) this.altList).get(position) == null ? 1 : 0;
            default:
                return super.getItemViewType(position);
        }
    }
    @Override // RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder pVar, int i) {
        // Fills the holder at position i according to the mode. Each branch casts the holder to
        // the class onCreateViewHolder made for the row's key. getItemViewType, onCreateViewHolder
        // and this method must agree: changing one mapping without the others makes these casts
        // throw ClassCastException.
        switch (viewType) {
            case 0:
                FullPreviewViewHolder fullPreviewViewHolder = (FullPreviewViewHolder) pVar;
                PreviewItem previewItem = (PreviewItem) ((ArrayList) this.itemsList).get(i);
                if (previewItem != null) {
                    String sampleImage = previewItem.getSampleImage();
                    float width = previewItem.getWidth();
                    float height = previewItem.getHeight();
                    fullPreviewViewHolder.getClass();
                    MultiViewAdapter multiViewAdapter = fullPreviewViewHolder.adapter;
                    multiViewAdapter.getClass();
                    AspectRatioLayoutHelper aspectRatioLayoutHelper = fullPreviewViewHolder.aspectHelper;
                    // Sets the frame to the item's width-to-height ratio before loading, so the
                    // slot is sized while the image arrives; for example, 1080 by 1920 gives
                    // 0.5625. A zero height gives an infinite or NaN ratio.
                    aspectRatioLayoutHelper.setAspect(width / height, width, height);
                    View view = fullPreviewViewHolder.progress;
                    ImageLoader imageLoader;
                    // A null or empty sample URL skips loading and hides the progress view (8 is
                    // View.GONE).
                    if (sampleImage != null && !sampleImage.isEmpty()) {
                        try {
                            // Users with the ad-free purchase get a direct load into the ImageView
                            // at IMMEDIATE priority with listener variant 0. Everyone else gets an
                            // asynchronous load at NORMAL priority with listener variant 1 plus an
                            // error callback. Both use the ImageLoader this adapter keeps in
                            // altList, reached through the holder's adapter.
                            if (AppSettings.getListInstance().isPurchasedAdFree()) {
                                imageLoader = (ImageLoader) multiViewAdapter.altList;
                                ImageView imageView = fullPreviewViewHolder.image;

                                PreviewLoadListener listener = new PreviewLoadListener(fullPreviewViewHolder, 0);
                                imageLoader.loadImage(imageView, sampleImage, listener, LoadPriority.IMMEDIATE);
                            } else {
                                imageLoader = (ImageLoader) multiViewAdapter.altList;

                                PreviewLoadListener previewListener2 = new PreviewLoadListener(fullPreviewViewHolder, 1);

                                ErrorCallback lambda = new ErrorCallback(0);

                                imageLoader.loadImageAsync(sampleImage, previewListener2, lambda, LoadPriority.NORMAL);
                            }
                        } catch (Throwable t) {
                            // A failure while starting the load hides the progress view rather
                            // than letting the exception reach RecyclerView.
                            view.setVisibility(8);
                        }
                    } else {
                        view.setVisibility(8);
                    }
                    int ratioCanvasNo = previewItem.getRatioCanvasNo();
                    CardView cardView = fullPreviewViewHolder.cardView;
                    // Canvas ratio 3 rounds the card with a radius of half the item width, so a
                    // width of 500 gives 250; every other ratio gets a fixed 3dp radius.
                    if (3 == ratioCanvasNo) {
                        cardView.setRadius(width / 2.0f);
                        return;
                    } else {
                        // applyDimension with unit 1 (COMPLEX_UNIT_DIP) converts 3dp to pixels for
                        // the screen density, and the int cast drops the fraction: at density
                        // 2.75, 3dp is 8.25 pixels, giving 8.
                        cardView.setRadius((int) TypedValue.applyDimension(1, 3.0f, ((FullScreenActivity) this.context).getResources().getDisplayMetrics()));
                        return;
                    }
                }
                return;
            case 1:
                // Mode 1: real gradients (key 0) have a GradientCardHolder; any other holder is
                // the custom tile created for a null entry.
                if (pVar instanceof GradientCardHolder) {
                    GradientCardHolder gradientCardHolder = (GradientCardHolder) pVar;
                    GradientConfig gradientConfig = (GradientConfig) ((ArrayList) this.itemsList).get(i);
                    if (gradientConfig != null) {
                        gradientConfig.getIsFree();
                        // Nothing is drawn unless the config has at least two colours, and a type
                        // other than 0, 1 or 2 is not drawn either; in those cases gradientView
                        // keeps whatever an earlier binding put there, while the selection border
                        // below is still refreshed.
                        if (gradientConfig.getColorList() != null && gradientConfig.getColorList().length >= 2 && gradientConfig != null) {
                            if (gradientConfig.getGradientType() == 0) {
                                if (gradientConfig == null || gradientConfig.getColorList() == null || gradientConfig.getColorList().length < 2) {
                                    GradientDrawableBuilder createLinear = GradientDrawableBuilder.createLinear();
                                    createLinear.setAngle(0.0f);
                                    createLinear.setColors(AppUtils.parseColorArray(gradientConfig.getColorList()));
                                    createLinear.applyTo(gradientCardHolder.gradientView);
                                } else {
                                    GradientDrawableBuilder createLinear2 = GradientDrawableBuilder.createLinear();
                                    createLinear2.setAngle(gradientConfig.getAngle());
                                    createLinear2.setColors(AppUtils.parseColorArray(gradientConfig.getColorList()));
                                    createLinear2.applyTo(gradientCardHolder.gradientView);
                                }
                            } else if (gradientConfig.getGradientType() == 1) {
                                // A radius of zero or less is replaced by 100 and written back
                                // into the listed config, so the stored item itself changes when
                                // it is bound; a positive radius is kept as it is.
                                if (gradientConfig == null || gradientConfig.getGradientRadius() <= 0.0f) {
                                    gradientConfig.setGradientRadius(100.0f);
                                } else {
                                    gradientConfig.setGradientRadius(gradientConfig.getGradientRadius());
                                }
                                GradientDrawableBuilder createRadial = GradientDrawableBuilder.createRadial(gradientConfig.getGradientRadius());
                                createRadial.setColors(AppUtils.parseColorArray(gradientConfig.getColorList()));
                                createRadial.applyTo(gradientCardHolder.gradientView);
                            } else if (gradientConfig.getGradientType() == 2) {
                                GradientDrawableBuilder createSweep = GradientDrawableBuilder.createSweep();
                                createSweep.setAngle(gradientConfig.getAngle());
                                createSweep.setColors(AppUtils.parseColorArray(gradientConfig.getColorList()));
                                createSweep.applyTo(gradientCardHolder.gradientView);
                            }
                        }
                        // In this mode the selection lives in altList. A match shows the
                        // highlighted border and the check image (0 is View.VISIBLE); otherwise
                        // the white border shows and the check is hidden. Both states are set
                        // every time because holders move between rows.
                        if (isSameGradient((GradientConfig) this.altList, gradientConfig)) {
                            gradientCardHolder.selectCard.setBackgroundResource(R.drawable.select_bkg_pattern_border);
                            gradientCardHolder.selectRight.setVisibility(0);
                        } else {
                            gradientCardHolder.selectCard.setBackgroundResource(R.drawable.select_bkg_pattern_border_white);
                            gradientCardHolder.selectRight.setVisibility(8);
                        }
                        // The click handler receives the config, its position and the holder. The
                        // trailing argument differs per mode: 1 here, and 5, 6 and 7 in modes 4, 5
                        // and the default.
                        gradientCardHolder.itemView.setOnClickListener(new GradientTileClickListener(this, gradientConfig, i, gradientCardHolder, 1));
                        return;
                    }
                    return;
                }
                // The custom tile shows its pro label only to users without the ad-free purchase.
                // Its click handler gets the position and trailing argument 1, whereas the default
                // mode passes 3.
                CustomGradientHolder customGradientHolder = (CustomGradientHolder) pVar;
                if (!AppSettings.getListInstance().isPurchasedAdFree()) {
                    customGradientHolder.proLabel.setVisibility(0);
                } else {
                    customGradientHolder.proLabel.setVisibility(8);
                }
                customGradientHolder.itemView.setOnClickListener(new CustomClickListener(this, i, 1));
                return;
            case 2:
                // Mode 2: the row is read once before the layout branch. Each text or path is
                // checked for null and emptiness, so a blank heading, description or path leaves
                // whatever the reused holder last displayed.
                BannerItem bannerItem = (BannerItem) ((ArrayList) this.itemsList).get(i);
                // Key 1 is the two-image holder; each image goes through the holder's own
                // loadImage.
                if (pVar.getItemViewType() == 1) {
                    BannerViewHolder bannerViewHolder = (BannerViewHolder) pVar;
                    if (bannerItem != null && bannerItem.getHeading() != null && !bannerItem.getHeading().isEmpty()) {
                        bannerViewHolder.headingText.setText(bannerItem.getHeading());
                    }
                    if (bannerItem != null && bannerItem.getDesc() != null && !bannerItem.getDesc().isEmpty()) {
                        bannerViewHolder.descriptionText.setText(bannerItem.getDesc());
                    }
                    if (bannerItem != null && bannerItem.getImagePathOne() != null && !bannerItem.getImagePathOne().isEmpty()) {
                        bannerViewHolder.loadImage(bannerViewHolder.imageOne, bannerItem.getImagePathOne());
                    }
                    if (bannerItem != null && bannerItem.getImagePathTwo() != null && !bannerItem.getImagePathTwo().isEmpty()) {
                        bannerViewHolder.loadImage(bannerViewHolder.imageTwo, bannerItem.getImagePathTwo());
                        return;
                    }
                    return;
                }
                // Key 2 rows use the one-image holder. Its load shows the progress spinner first,
                // then hands the path and a callback (variant 16, given the holder) to the
                // ImageLoader held in this adapter's altList.
                AltBannerViewHolder altBannerViewHolder = (AltBannerViewHolder) pVar;
                if (bannerItem != null && bannerItem.getHeading() != null && !bannerItem.getHeading().isEmpty()) {
                    altBannerViewHolder.headingText.setText(bannerItem.getHeading());
                }
                if (bannerItem != null && bannerItem.getDesc() != null && !bannerItem.getDesc().isEmpty()) {
                    altBannerViewHolder.descriptionText.setText(bannerItem.getDesc());
                }
                if (bannerItem != null && bannerItem.getImagePathOne() != null && !bannerItem.getImagePathOne().isEmpty()) {
                    String imagePathOne = bannerItem.getImagePathOne();
                    ImageView imageView2 = altBannerViewHolder.imageOne;
                    View progressSpinner = altBannerViewHolder.progressOne;
                    // The path was already checked above, so in this mode only a missing image
                    // view reaches this branch, which hides the spinner and skips loading.
                    if (imageView2 == null || imagePathOne == null || imagePathOne.isEmpty()) {
                        BgRemoverManager.getInstance().getClass();
                        if (progressSpinner != null) {
                            progressSpinner.setVisibility(8);
                            return;
                        }
                        return;
                    }
                    BgRemoverManager.getInstance().getClass();
                    if (progressSpinner != null) {
                        progressSpinner.setVisibility(0);
                    }
                    ((ImageLoader) altBannerViewHolder.adapter.altList).loadImageInto(imageView2, imagePathOne, new ImageLoadCallback(altBannerViewHolder, 16));
                    return;
                }
                return;
            case 3:
                FontViewHolder fontViewHolder = (FontViewHolder) pVar;
                FontInfo fontInfo = (FontInfo) ((ArrayList) this.itemsList).get(i);
                try {
                    // Mode 3: a name equal to Text in any letter case, such as TEXT, is rewritten
                    // to exactly Text in the stored FontInfo before it is displayed.
                    if (fontInfo.getFontName().equalsIgnoreCase("Text")) {
                        FontConfigManager.getInstance().getClass();
                        fontInfo.setFontName("Text");
                    }
                    fontViewHolder.text.setText(fontInfo.getFontName());
                    // A typeface already held by the FontInfo is used directly. Otherwise
                    // loadTypeface builds one on every bind, and the result is not stored back on
                    // the FontInfo.
                    Typeface typeface = fontInfo.getTypeface();
                    TextView textView = fontViewHolder.text;
                    if (typeface != null) {
                        textView.setTypeface(fontInfo.getTypeface());
                    } else {
                        Typeface loadTypeface = loadTypeface(fontInfo);
                        if (loadTypeface != null) {
                            textView.setTypeface(loadTypeface);
                        }
                    }
                } catch (Throwable th2) {
                    // Errors such as a null row or name are printed, and the row keeps its
                    // previous text or face; the click listener below is attached either way.
                    th2.printStackTrace();
                }
                // The dispatcher gets variant 15, this adapter and the holder.
                fontViewHolder.container.setOnClickListener(new ClickDispatcher(15, this, fontViewHolder));
                return;
            case 4:
                // Mode 4 wraps the whole bind in one try, so an exception from any step, including
                // a holder cast, is printed and the row may be left partly bound.
                try {
                    if (pVar instanceof PatternCardHolder) {
                        PatternCardHolder patternCardHolder = (PatternCardHolder) pVar;
                        GradientConfig gradientConfig2 = (GradientConfig) ((ArrayList) this.itemsList).get(i);
                        if (gradientConfig2 != null) {
                            if (!AppSettings.getListInstance().isPurchasedAdFree()) {
                                if (gradientConfig2.getIsFree() != null) {
                                    if (gradientConfig2.getIsFree().intValue() == 1) {
                                        patternCardHolder.proLabel.setVisibility(8);
                                    } else {
                                        patternCardHolder.proLabel.setVisibility(8);
                                    }
                                }
                            } else {
                                patternCardHolder.proLabel.setVisibility(8);
                            }
                            if (gradientConfig2.getColorList() != null && gradientConfig2.getColorList().length >= 2 && gradientConfig2 != null) {
                                if (gradientConfig2.getGradientType() == 0) {
                                    if (gradientConfig2 == null || gradientConfig2.getColorList() == null || gradientConfig2.getColorList().length < 2) {
                                        GradientDrawableBuilder createLinear3 = GradientDrawableBuilder.createLinear();
                                        createLinear3.setAngle(0.0f);
                                        createLinear3.setColors(AppUtils.parseColorArray(gradientConfig2.getColorList()));
                                        createLinear3.applyTo(patternCardHolder.gradientView);
                                    } else {
                                        GradientDrawableBuilder createLinear4 = GradientDrawableBuilder.createLinear();
                                        createLinear4.setAngle(gradientConfig2.getAngle());
                                        createLinear4.setColors(AppUtils.parseColorArray(gradientConfig2.getColorList()));
                                        createLinear4.applyTo(patternCardHolder.gradientView);
                                    }
                                } else if (gradientConfig2.getGradientType() == 1) {
                                    if (gradientConfig2 == null || gradientConfig2.getGradientRadius() <= 0.0f) {
                                        gradientConfig2.setGradientRadius(100.0f);
                                    } else {
                                        gradientConfig2.setGradientRadius(gradientConfig2.getGradientRadius());
                                    }
                                    GradientDrawableBuilder createRadial2 = GradientDrawableBuilder.createRadial(gradientConfig2.getGradientRadius());
                                    createRadial2.setColors(AppUtils.parseColorArray(gradientConfig2.getColorList()));
                                    createRadial2.applyTo(patternCardHolder.gradientView);
                                } else if (gradientConfig2.getGradientType() == 2) {
                                    GradientDrawableBuilder createSweep2 = GradientDrawableBuilder.createSweep();
                                    createSweep2.setAngle(gradientConfig2.getAngle());
                                    createSweep2.setColors(AppUtils.parseColorArray(gradientConfig2.getColorList()));
                                    createSweep2.applyTo(patternCardHolder.gradientView);
                                }
                            }
                            // Uses the same selection test as mode 1, again against altList; the
                            // click handler gets trailing argument 5.
                            if (isSameGradient((GradientConfig) this.altList, gradientConfig2)) {
                                patternCardHolder.selectCard.setBackgroundResource(R.drawable.select_bkg_pattern_border);
                                patternCardHolder.selectRight.setVisibility(0);
                            } else {
                                patternCardHolder.selectCard.setBackgroundResource(R.drawable.select_bkg_pattern_border_white);
                                patternCardHolder.selectRight.setVisibility(8);
                            }
                            patternCardHolder.itemView.setOnClickListener(new GradientTileClickListener(this, gradientConfig2, i, patternCardHolder, 5));
                            return;
                        }
                        return;
                    }
                    // The options row, created for a null entry, highlights its transparent border
                    // while altList is null, meaning no gradient is selected, and shows it white
                    // once one is.
                    PatternOptionsHolder patternOptionsHolder = (PatternOptionsHolder) pVar;
                    if (((GradientConfig) this.altList) == null) {
                        patternOptionsHolder.transparentBorder.setBackgroundResource(R.drawable.select_bkg_pattern_border);
                    } else {
                        patternOptionsHolder.transparentBorder.setBackgroundResource(R.drawable.select_bkg_pattern_border_white);
                    }
                    if (!AppSettings.getListInstance().isPurchasedAdFree()) {
                        patternOptionsHolder.proLabel.setVisibility(0);
                    } else {
                        patternOptionsHolder.proLabel.setVisibility(8);
                    }
                    // Both buttons share one listener class and the position; the blend-none
                    // button gets argument 0 and the plus card gets 1.
                    patternOptionsHolder.blendNone.setOnClickListener(new StaticOptionClickListener(this, i, 0));
                    patternOptionsHolder.cardPlus.setOnClickListener(new StaticOptionClickListener(this, i, 1));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 5:
                // Mode 5 follows mode 4 without the surrounding try, using ColorCardHolder for
                // gradients and ColorOptionsHolder for the null entry.
                if (pVar instanceof ColorCardHolder) {
                    ColorCardHolder colorCardHolder = (ColorCardHolder) pVar;
                    GradientConfig gradientConfig3 = (GradientConfig) ((ArrayList) this.itemsList).get(i);
                    if (gradientConfig3 != null) {
                        gradientConfig3.getIsFree();
                        // For users without the ad-free purchase the pro label follows isFree: 1
                        // hides it and any other value shows it. A null isFree leaves the label as
                        // the reused holder last had it.
                        if (!AppSettings.getListInstance().isPurchasedAdFree()) {
                            if (gradientConfig3.getIsFree() != null) {
                                if (gradientConfig3.getIsFree().intValue() == 1) {
                                    colorCardHolder.proLabel.setVisibility(8);
                                } else {
                                    colorCardHolder.proLabel.setVisibility(0);
                                }
                            }
                        } else {
                            colorCardHolder.proLabel.setVisibility(8);
                        }
                        if (gradientConfig3.getColorList() != null && gradientConfig3.getColorList().length >= 2 && gradientConfig3 != null) {
                            if (gradientConfig3.getGradientType() == 0) {
                                if (gradientConfig3 == null || gradientConfig3.getColorList() == null || gradientConfig3.getColorList().length < 2) {
                                    GradientDrawableBuilder createLinear5 = GradientDrawableBuilder.createLinear();
                                    createLinear5.setAngle(0.0f);
                                    createLinear5.setColors(AppUtils.parseColorArray(gradientConfig3.getColorList()));
                                    createLinear5.applyTo(colorCardHolder.gradientView);
                                } else {
                                    GradientDrawableBuilder createLinear6 = GradientDrawableBuilder.createLinear();
                                    createLinear6.setAngle(gradientConfig3.getAngle());
                                    createLinear6.setColors(AppUtils.parseColorArray(gradientConfig3.getColorList()));
                                    createLinear6.applyTo(colorCardHolder.gradientView);
                                }
                            } else if (gradientConfig3.getGradientType() == 1) {
                                if (gradientConfig3 == null || gradientConfig3.getGradientRadius() <= 0.0f) {
                                    gradientConfig3.setGradientRadius(100.0f);
                                } else {
                                    gradientConfig3.setGradientRadius(gradientConfig3.getGradientRadius());
                                }
                                GradientDrawableBuilder createRadial3 = GradientDrawableBuilder.createRadial(gradientConfig3.getGradientRadius());
                                createRadial3.setColors(AppUtils.parseColorArray(gradientConfig3.getColorList()));
                                createRadial3.applyTo(colorCardHolder.gradientView);
                            } else if (gradientConfig3.getGradientType() == 2) {
                                GradientDrawableBuilder createSweep3 = GradientDrawableBuilder.createSweep();
                                createSweep3.setAngle(gradientConfig3.getAngle());
                                createSweep3.setColors(AppUtils.parseColorArray(gradientConfig3.getColorList()));
                                createSweep3.applyTo(colorCardHolder.gradientView);
                            }
                        }
                        // The selection is again read from altList; the click handler gets
                        // trailing argument 6.
                        if (isSameGradient((GradientConfig) this.altList, gradientConfig3)) {
                            colorCardHolder.selectCard.setBackgroundResource(R.drawable.select_bkg_pattern_border);
                            colorCardHolder.selectRight.setVisibility(0);
                        } else {
                            colorCardHolder.selectCard.setBackgroundResource(R.drawable.select_bkg_pattern_border_white);
                            colorCardHolder.selectRight.setVisibility(8);
                        }
                        colorCardHolder.itemView.setOnClickListener(new GradientTileClickListener(this, gradientConfig3, i, colorCardHolder, 6));
                        return;
                    }
                    return;
                }
                ColorOptionsHolder colorOptionsHolder = (ColorOptionsHolder) pVar;
                // Uses the same border and pro-label rules as mode 4's options row, wired to
                // ColorOptionClickListener with 0 for blend-none and 1 for the plus card.
                if (((GradientConfig) this.altList) == null) {
                    colorOptionsHolder.transparentBorder.setBackgroundResource(R.drawable.select_bkg_pattern_border);
                } else {
                    colorOptionsHolder.transparentBorder.setBackgroundResource(R.drawable.select_bkg_pattern_border_white);
                }
                if (!AppSettings.getListInstance().isPurchasedAdFree()) {
                    colorOptionsHolder.proLabel.setVisibility(0);
                } else {
                    colorOptionsHolder.proLabel.setVisibility(8);
                }
                colorOptionsHolder.blendNone.setOnClickListener(new ColorOptionClickListener(this, i, 0));
                ColorOptionClickListener colorOptionClickListener = new ColorOptionClickListener(this, i, 1);
                colorOptionsHolder.cardPlus.setOnClickListener(colorOptionClickListener);
                return;
            default:
                // The default mode reads rows from altList and compares them against the selection
                // in itemsList, the reverse of modes 1, 4 and 5. This matches where setSelected
                // stores the selection for this mode.
                if (pVar instanceof BannerViewHolder2) {
                    BannerViewHolder2 bannerViewHolder2 = (BannerViewHolder2) pVar;
                    GradientConfig gradientConfig4 = (GradientConfig) ((AbstractList) this.altList).get(i);
                    if (gradientConfig4 != null) {
                        gradientConfig4.getIsFree();
                        // The badge follows the same rule as the pro label in mode 5: hidden for
                        // ad-free users and for isFree 1, shown otherwise, and untouched when
                        // isFree is null.
                        if (!AppSettings.getListInstance().isPurchasedAdFree()) {
                            if (gradientConfig4.getIsFree() != null) {
                                if (gradientConfig4.getIsFree().intValue() == 1) {
                                    bannerViewHolder2.badge.setVisibility(8);
                                } else {
                                    bannerViewHolder2.badge.setVisibility(0);
                                }
                            }
                        } else {
                            bannerViewHolder2.badge.setVisibility(8);
                        }
                        if (gradientConfig4.getColorList() != null && gradientConfig4.getColorList().length >= 2 && gradientConfig4 != null) {
                            if (gradientConfig4.getGradientType() == 0) {
                                if (gradientConfig4 == null || gradientConfig4.getColorList() == null || gradientConfig4.getColorList().length < 2) {
                                    GradientDrawableBuilder createLinear7 = GradientDrawableBuilder.createLinear();
                                    createLinear7.setAngle(0.0f);
                                    createLinear7.setColors(AppUtils.parseColorArray(gradientConfig4.getColorList()));
                                    createLinear7.applyTo(bannerViewHolder2.thumbnail);
                                } else {
                                    GradientDrawableBuilder createLinear8 = GradientDrawableBuilder.createLinear();
                                    createLinear8.setAngle(gradientConfig4.getAngle());
                                    createLinear8.setColors(AppUtils.parseColorArray(gradientConfig4.getColorList()));
                                    createLinear8.applyTo(bannerViewHolder2.thumbnail);
                                }
                            } else if (gradientConfig4.getGradientType() == 1) {
                                if (gradientConfig4 == null || gradientConfig4.getGradientRadius() <= 0.0f) {
                                    gradientConfig4.setGradientRadius(100.0f);
                                } else {
                                    gradientConfig4.setGradientRadius(gradientConfig4.getGradientRadius());
                                }
                                GradientDrawableBuilder createRadial4 = GradientDrawableBuilder.createRadial(gradientConfig4.getGradientRadius());
                                createRadial4.setColors(AppUtils.parseColorArray(gradientConfig4.getColorList()));
                                createRadial4.applyTo(bannerViewHolder2.thumbnail);
                            } else if (gradientConfig4.getGradientType() == 2) {
                                GradientDrawableBuilder createSweep4 = GradientDrawableBuilder.createSweep();
                                createSweep4.setAngle(gradientConfig4.getAngle());
                                createSweep4.setColors(AppUtils.parseColorArray(gradientConfig4.getColorList()));
                                createSweep4.applyTo(bannerViewHolder2.thumbnail);
                            }
                        }
                        // The selection check is the same as in the other gradient modes, but the
                        // border goes on cardView and the check image is the overlay; the click
                        // handler gets trailing argument 7.
                        if (isSameGradient((GradientConfig) this.itemsList, gradientConfig4)) {
                            bannerViewHolder2.cardView.setBackgroundResource(R.drawable.select_bkg_pattern_border);
                            bannerViewHolder2.overlay.setVisibility(0);
                        } else {
                            bannerViewHolder2.cardView.setBackgroundResource(R.drawable.select_bkg_pattern_border_white);
                            bannerViewHolder2.overlay.setVisibility(8);
                        }
                        bannerViewHolder2.itemView.setOnClickListener(new GradientTileClickListener(this, gradientConfig4, i, bannerViewHolder2, 7));
                        return;
                    }
                    return;
                }
                // The custom tile for a null entry shows the pro label unless the ad-free purchase
                // is owned, and passes trailing argument 3 to its click handler.
                CustomGradientHolder2 customGradientHolder2 = (CustomGradientHolder2) pVar;
                if (!AppSettings.getListInstance().isPurchasedAdFree()) {
                    customGradientHolder2.proLabel.setVisibility(0);
                } else {
                    customGradientHolder2.proLabel.setVisibility(8);
                }
                customGradientHolder2.itemView.setOnClickListener(new CustomClickListener(this, i, 3));
                return;
        }
    }

    @Override // RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int itemViewType) {
        RecyclerView.ViewHolder gradientHolder;
        RecyclerView.ViewHolder gradientPickerHolder;
        RecyclerView.ViewHolder patternHolder;
        RecyclerView.ViewHolder colorHolder;
        switch (viewType) {
            case 0:
                // Mode 0 gives the holder this adapter, which onBindViewHolder reads back to reach
                // the ImageLoader.
                return new FullPreviewViewHolder(this, BundleUtils.inflateItem(viewGroup, R.layout.full_preview_image_item, viewGroup, false));
            case 1:
                if (itemViewType == 0) {
                    View layoutView = ResultHelper.inflateLayout(viewGroup, R.layout.card_gradient, null);
                    GradientCardHolder gradientCardHolder = new GradientCardHolder(layoutView);
                    gradientCardHolder.gradientView = (ImageView) layoutView.findViewById(R.id.layGradient);
                    ImageView selectGradientImage = (ImageView) layoutView.findViewById(R.id.imgSelectGradient);
                    gradientCardHolder.selectCard = (CardView) layoutView.findViewById(R.id.laySelectGradient);
                    gradientCardHolder.selectRight = (ImageView) layoutView.findViewById(R.id.imgSelectRight);
                    ImageView proLabel = (ImageView) layoutView.findViewById(R.id.proLabel);
                    gradientHolder = gradientCardHolder;
                } else {
                    View layoutView = ResultHelper.inflateLayout(viewGroup, R.layout.card_gradient_custom, null);
                    CustomGradientHolder customGradientHolder = new CustomGradientHolder(layoutView);
                    ImageView gradientImage = (ImageView) layoutView.findViewById(R.id.layGradient);
                    customGradientHolder.proLabel = (ImageView) layoutView.findViewById(R.id.proLabel);
                    gradientHolder = customGradientHolder;
                }
                return gradientHolder;
            case 2:
                // Mode 2 inflates through the activity held in context, so context must be an
                // ObBgRemoverInfoActivity. Key 1 gets the two-image layout and any other key the
                // one-image layout; both holders receive this adapter.
                LayoutInflater inflater = LayoutInflater.from((ObBgRemoverInfoActivity) this.context);
                if (itemViewType == 1) {
                    View layoutView = inflater.inflate(ObBgRemoverLayoutIds.ob_bg_remover_info_item_one, viewGroup, false);
                    return new BannerViewHolder(this, layoutView);
                } else {
                    View layoutView = inflater.inflate(ObBgRemoverLayoutIds.ob_bg_remover_info_item_two, viewGroup, false);
                    return new AltBannerViewHolder(this, layoutView);
                }
            case 3:
                // Mode 3 inflates from the parent's context, ignores the key, and keeps the row
                // container and text view for binding.
                View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(ObFontLayoutIds.ob_font_sub_list, viewGroup, false);
                FontViewHolder fontViewHolder = new FontViewHolder(itemView);
                fontViewHolder.container = (RelativeLayout) itemView.findViewById(ObFontViewIds.container);
                fontViewHolder.text = (TextView) itemView.findViewById(ObFontViewIds.text1);
                return fontViewHolder;
            case 4:
                // Modes 4 and 5 reuse mode 1's card layout for gradients. The null entry gets a
                // static-options layout whose blend-none button, plus card, transparent border and
                // pro label are stored on the holder.
                if (itemViewType == 0) {
                    View layoutView = ResultHelper.inflateLayout(viewGroup, R.layout.card_gradient, null);
                    PatternCardHolder patternCardHolder = new PatternCardHolder(layoutView);
                    patternCardHolder.gradientView = (ImageView) layoutView.findViewById(R.id.layGradient);
                    ImageView selectGradientImage = (ImageView) layoutView.findViewById(R.id.imgSelectGradient);
                    patternCardHolder.selectCard = (CardView) layoutView.findViewById(R.id.laySelectGradient);
                    patternCardHolder.selectRight = (ImageView) layoutView.findViewById(R.id.imgSelectRight);
                    patternCardHolder.proLabel = (ImageView) layoutView.findViewById(R.id.proLabel);
                    patternHolder = patternCardHolder;
                } else {
                    View layoutView = ResultHelper.inflateLayout(viewGroup, R.layout.text_background_gradient_static_options, null);
                    PatternOptionsHolder patternOptionsHolder = new PatternOptionsHolder(layoutView);
                    ImageView gradientImage = (ImageView) layoutView.findViewById(R.id.layGradient);
                    patternOptionsHolder.blendNone = (ImageView) layoutView.findViewById(R.id.btnBlendNone);
                    patternOptionsHolder.cardPlus = (CardView) layoutView.findViewById(R.id.cardPlus);
                    patternOptionsHolder.transparentBorder = (RelativeLayout) layoutView.findViewById(R.id.transBorderlayout);
                    patternOptionsHolder.proLabel = (ImageView) layoutView.findViewById(R.id.proLabel);
                    patternHolder = patternOptionsHolder;
                }
                return patternHolder;
            case 5:
                if (itemViewType == 0) {
                    View layoutView = ResultHelper.inflateLayout(viewGroup, R.layout.card_gradient, null);
                    ColorCardHolder colorCardHolder = new ColorCardHolder(layoutView);
                    colorCardHolder.gradientView = (ImageView) layoutView.findViewById(R.id.layGradient);
                    ImageView selectGradientImage = (ImageView) layoutView.findViewById(R.id.imgSelectGradient);
                    colorCardHolder.selectCard = (CardView) layoutView.findViewById(R.id.laySelectGradient);
                    colorCardHolder.selectRight = (ImageView) layoutView.findViewById(R.id.imgSelectRight);
                    colorCardHolder.proLabel = (ImageView) layoutView.findViewById(R.id.proLabel);
                    colorHolder = colorCardHolder;
                } else {
                    View layoutView = ResultHelper.inflateLayout(viewGroup, R.layout.text_background_gradient_static_options, null);
                    ColorOptionsHolder colorOptionsHolder = new ColorOptionsHolder(layoutView);
                    ImageView gradientImage = (ImageView) layoutView.findViewById(R.id.layGradient);
                    colorOptionsHolder.blendNone = (ImageView) layoutView.findViewById(R.id.btnBlendNone);
                    colorOptionsHolder.cardPlus = (CardView) layoutView.findViewById(R.id.cardPlus);
                    colorOptionsHolder.transparentBorder = (RelativeLayout) layoutView.findViewById(R.id.transBorderlayout);
                    colorOptionsHolder.proLabel = (ImageView) layoutView.findViewById(R.id.proLabel);
                    colorHolder = colorOptionsHolder;
                }
                return colorHolder;
            default:
                // In the default mode the card layout's views are stored under the thumbnail,
                // cardView, overlay and badge names that its bind branch reads.
                if (itemViewType == 0) {
                    View layoutView = ResultHelper.inflateLayout(viewGroup, R.layout.card_gradient, null);
                    BannerViewHolder2 bannerViewHolder2 = new BannerViewHolder2(layoutView);
                    bannerViewHolder2.thumbnail = (ImageView) layoutView.findViewById(R.id.layGradient);
                    ImageView selectGradientImage = (ImageView) layoutView.findViewById(R.id.imgSelectGradient);
                    bannerViewHolder2.cardView = (CardView) layoutView.findViewById(R.id.laySelectGradient);
                    bannerViewHolder2.overlay = (ImageView) layoutView.findViewById(R.id.imgSelectRight);
                    bannerViewHolder2.badge = (ImageView) layoutView.findViewById(R.id.proLabel);
                    gradientPickerHolder = bannerViewHolder2;
                } else {
                    View layoutView = ResultHelper.inflateLayout(viewGroup, R.layout.card_gradient_custom, null);
                    CustomGradientHolder2 customGradientHolder2 = new CustomGradientHolder2(layoutView);
                    ImageView gradientImage = (ImageView) layoutView.findViewById(R.id.layGradient);
                    customGradientHolder2.proLabel = (ImageView) layoutView.findViewById(R.id.proLabel);
                    gradientPickerHolder = customGradientHolder2;
                }
                return gradientPickerHolder;
        }
    }
    @Override // RecyclerView.Adapter
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        switch (this.viewType) {
            case 0:
                FullPreviewViewHolder fullPreviewViewHolder = (FullPreviewViewHolder) holder;
                super.onViewRecycled(fullPreviewViewHolder);
                if (fullPreviewViewHolder != null) {
                    ImageLoader imageLoader = (ImageLoader) this.altList;
                    if (imageLoader != null) {
                        ImageView imageViewFull = fullPreviewViewHolder.image;
                        if (imageViewFull != null) {
                            imageLoader.clearImage(imageViewFull);
                        }
                    }
                }
                return;
            default:
                super.onViewRecycled(holder);
                return;
        }
    }
}
