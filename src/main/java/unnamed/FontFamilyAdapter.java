/*
 * RecyclerView adapter for a list of font catalogues. A FontCatalog entry becomes a card with a
 * thumbnail, a name and a free or pro label, a null entry becomes a loading row, and a catalogue
 * with id -11 becomes a refresh row. Cards load their WebP thumbnail through imageLoader and clear
 * it when recycled. Card clicks go to IndexedClickListener and refresh-row clicks to
 * AdapterClickListener, both given this adapter, and the label choice reads FontConfigManager's
 * shared isFirstLaunch flag.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.talrono.obfontpicker.ui.view.ObFontMaxHeightLinearLayout;
import com.talrono.obfontpicker.ui.view.ObFontMyCardView;

import java.util.ArrayList;

public final class FontFamilyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_TYPE_ITEM = 0;
    private static final int VIEW_TYPE_LOADING = 1;
    private static final int VIEW_TYPE_REFRESH = 2;
    /**
     * Holds FontCatalog items and null placeholders; it is read directly, so it must be set before
     * the RecyclerView asks for the item count.
     */
    public ArrayList fontFamilies;
    public Activity activity;
    public ItemClickListener clickListener;
    public Boolean isLoadingMore;
    public Boolean isRefreshing;
    public ImageLoader imageLoader;
    public ObFontRepository fontConfig;
    public Integer selectedCatalogId;
    public ObFontTutorialFragment footerHolder;
    public ObFontTutorialFragment headerHolder;
    public int lastVisibleItem;
    /** Items in the list and last visible position, as the load-more scroll listener last saw them. */
    public int freeLabelCount;
    public int loadingCount;
    public int totalItemCount;


    @Override
    public final int getItemCount() {
        return fontFamilies.size();
    }


    @Override
    public final int getItemViewType(int position) {
        // Example: a null entry gives 1 (loading), a catalogue with id -11 gives 2 (refresh), and
        // any other catalogue, including one with a null id, gives 0 (card).
        return fontFamilies.get(position) == null ? 1 : (fontFamilies.get(position) != null && ((FontCatalog) fontFamilies.get(position)).getCatalogId() != null && ((FontCatalog) fontFamilies.get(position)).getCatalogId() == -11 ? 2 : 0);
    }


    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AspectImageViewHolder) {
            AspectImageViewHolder view = (AspectImageViewHolder) holder;
            FontCatalog fontFamily = (FontCatalog) fontFamilies.get(position);
            String tempURL = null;

            // Only a non-empty WebP thumbnail URL is loaded; otherwise the spinner is hidden and
            // no load starts.
            if (fontFamily.getWebpThumbnailImg() != null && fontFamily.getWebpThumbnailImg().length() > 0)
                tempURL = fontFamily.getWebpThumbnailImg();

            LogUtils.verbose("ObFontSearchFamilyAdapter", "tempURL: " + tempURL);

            if (tempURL != null) {
                if (view.progressBar != null)
                    view.progressBar.setVisibility(View.VISIBLE);
                // The spinner stays visible until ImageCallback, which receives the holder,
                // handles the load result.
                imageLoader.load(view.sampleImage, tempURL, new ImageCallback(view, 22));
            } else {
                if (view.progressBar != null)
                    view.progressBar.setVisibility(View.GONE);
            }
            // A null or empty name clears both text and tooltip, so a reused card keeps nothing
            // from its previous item.
            if (fontFamily.getName() != null && !fontFamily.getName().isEmpty()) {
                view.fontNameText.setText(fontFamily.getName());
                view.itemView.setTooltipText(fontFamily.getName());
            } else {
                view.fontNameText.setText("");
                view.itemView.setTooltipText(null);
            }

            // While isFirstLaunch is set the pro label is always hidden and only free catalogues
            // (isFree 1) show the free label; afterwards each card shows exactly one of the two
            // labels.
            if (FontConfigManager.getInstance().isFirstLaunch) {
                view.proLabel.setVisibility(View.GONE);
                if (fontFamily.getIsFree() != null && fontFamily.getIsFree() == 1)
                    view.freeLabel.setVisibility(View.VISIBLE);
                else
                    view.freeLabel.setVisibility(View.GONE);
            } else if (fontFamily.getIsFree() != null && fontFamily.getIsFree() == 1) {
                view.freeLabel.setVisibility(View.VISIBLE);
                view.proLabel.setVisibility(View.GONE);
            } else {
                view.freeLabel.setVisibility(View.GONE);
                view.proLabel.setVisibility(View.VISIBLE);
            }

            // A new listener is set on every bind, so it always refers to the catalogue currently
            // shown.
            view.itemView.setOnClickListener(new IndexedClickListener(this, 7, fontFamily, view));

        } else if (holder instanceof RefreshViewHolder) {
            ((RefreshViewHolder) holder).itemView.setOnClickListener(new AdapterClickListener(this, 28));
        }
    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An unrecognised view type leaves the holder null.
        RecyclerView.ViewHolder holder = null;
        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(ObFontLayoutIds.ob_font_view_aspect_ratio_font_img, parent, false);
            holder = new AspectImageViewHolder(view);
            AspectImageViewHolder aspectHolder = (AspectImageViewHolder) holder;
            // The card holder keeps the sample image, both labels, the spinner and the name text,
            // which onBindViewHolder fills.
            aspectHolder.sampleImage = view.findViewById(ObFontViewIds.imgFontSample);
            aspectHolder.freeLabel = view.findViewById(ObFontViewIds.freeLabel);
            ShimmerFrameLayout shimmerLayout = view.findViewById(ObFontViewIds.shimmer_view_container);
            aspectHolder.progressBar = view.findViewById(ObFontViewIds.progressBar);
            ImageView branding = view.findViewById(ObFontViewIds.imgBrandingLogo);
            aspectHolder.proLabel = view.findViewById(ObFontViewIds.proLabel);
            aspectHolder.fontNameText = view.findViewById(ObFontViewIds.txtFontFamilyName);
            ObFontMaxHeightLinearLayout clickView = view.findViewById(ObFontViewIds.obfontclickView);
            ObFontMyCardView myCardView = (ObFontMyCardView) view.findViewById(ObFontViewIds.obfontlayoutFHostFront);
        } else if (viewType == VIEW_TYPE_LOADING) {
            View view = LayoutInflater.from(parent.getContext()).inflate(ObFontLayoutIds.ob_font_view_loading_item, parent, false);
            holder = new LoadingViewHolder(view);
            ProgressBar progressBar = view.findViewById(ObFontViewIds.ob_font_loadMore);
        } else if (viewType == VIEW_TYPE_REFRESH) {
            View view = LayoutInflater.from(parent.getContext()).inflate(ObFontLayoutIds.ob_font_view_refresh_item, parent, false);
            holder = new RefreshViewHolder(view);
            ImageView refresh = view.findViewById(ObFontViewIds.btnLoadMore);
        }
        return holder;
    }


    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder instanceof AspectImageViewHolder) {
            ImageView sampleImage = ((AspectImageViewHolder) holder).sampleImage;
            // Releases the card's thumbnail through imageLoader when the card is recycled.
            imageLoader.clear(sampleImage);
        }
    }

}
