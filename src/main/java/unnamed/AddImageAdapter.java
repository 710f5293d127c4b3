/*
 * The list mixes BannerJson pages with null entries, and each null entry becomes the add tile
 * through getItemViewType. onBindViewHolder branches on the holder type. selectedPosition is state
 * shared by all rows: a page tap moves it and rebinds the old and new rows so the highlight
 * follows. Thumbnails load through imageLoader, and the spinner is hidden on success or failure.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rollerbannermaker.R;

import java.util.ArrayList;

/**
 * Page thumbnails of a design: the page manager of the editor (PageAddDialogFragment), where a
 * null entry is the "add page" tile, and the multi-resize screen (CanvasAutoPostActivity,
 * multiResize). A tap on a page reports (position, page) to itemClickListener and marks it
 * selected; on the multi-resize screen it also asks for the size sheet (onItemClick(position,
 * Bundle)). The add tile reports onItemClick(position, "add"); it carries a Pro badge without the
 * ad-free purchase. A long press goes to longClickListener when it is a View.OnLongClickListener.
 * resizeDataAvailable tells whether every page keeps the sizes of an earlier resize.
 */
public class AddImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_PAGE = 0;
    public static final int TYPE_ADD = 1;

    public final Activity activity;
    public final ImageLoader imageLoader;
    /**
     * Entries are BannerJson pages or null; an entry of any other type shows no image and no
     * spinner.
     */
    public final ArrayList items;
    public final boolean resizeDataAvailable;
    public final boolean multiResize;
    public ItemClickListener itemClickListener;
    public Object longClickListener;
    /**
     * Starts at 0 and changes only when a page is tapped.
     */
    public int selectedPosition = 0;

    public AddImageAdapter(Activity activity, ImageLoader imageLoader, ArrayList items, boolean resizeDataAvailable, boolean multiResize) {
        this.activity = activity;
        this.imageLoader = imageLoader;
        this.items = items;
        this.resizeDataAvailable = resizeDataAvailable;
        this.multiResize = multiResize;
    }

    @Override
    public int getItemCount() {
        // A null list gives no rows, so getItemViewType is never asked about it.
        return items != null ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position) == null ? TYPE_ADD : TYPE_PAGE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_ADD) {
            return new AddNewViewHolder(this, inflater.inflate(R.layout.item_add_page, parent, false));
        }
        return new PageHolder(inflater.inflate(R.layout.item_page_preview, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AddNewViewHolder) {
            AddNewViewHolder add = (AddNewViewHolder) holder;
            if (add.proLabelAdd != null) {
                // The purchase state is read on every bind, so a rebind after buying hides the
                // badge.
                add.proLabelAdd.setVisibility(AppSettings.getListInstance().isPurchasedAdFree() ? View.GONE : View.VISIBLE);
            }
            holder.itemView.setOnClickListener(v -> {
                // The position is read at click time rather than at bind time, because rows can
                // move after binding.
                int pos = holder.getBindingAdapterPosition();
                if (itemClickListener != null && pos != RecyclerView.NO_POSITION) {
                    itemClickListener.onItemClick(pos, "add");
                }
            });
            return;
        }
        PageHolder page = (PageHolder) holder;
        Object item = items.get(position);
        String image = null;
        if (item instanceof BannerJson) {
            BannerJson json = (BannerJson) item;
            // An empty sample image counts as missing and falls back to the save path; if that is
            // null too, nothing loads.
            image = json.getSampleImg() != null && !json.getSampleImg().isEmpty() ? json.getSampleImg() : json.getSaveFilePath();
        }
        page.itemView.setSelected(position == selectedPosition);
        // The selected page is fully opaque, and the others are drawn at 0.85.
        page.itemView.setAlpha(position == selectedPosition ? 1f : 0.85f);
        if (page.progressBar != null) {
            // The spinner shows only when there is an image to load; both load callbacks hide it
            // again.
            page.progressBar.setVisibility(image != null ? View.VISIBLE : View.GONE);
        }
        if (image != null && imageLoader != null) {
            imageLoader.loadImage(page.image, image, new ImageLoadListener<Object>() {
                @Override
                public boolean onLoadFailed(LoadError error, Object model, DataTarget target, boolean isFirstResource) {
                    if (page.progressBar != null) page.progressBar.setVisibility(View.GONE);
                    return false;
                }

                @Override
                public boolean onResourceReady(Object resource, Object model, DataTarget target, DataSource dataSource, boolean isFirstResource) {
                    if (page.progressBar != null) page.progressBar.setVisibility(View.GONE);
                    return false;
                }
            });
        }
        page.itemView.setOnClickListener(v -> {
            int pos = page.getBindingAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) return;
            // Both rows are rebound so the old one loses the highlight: with 0 selected, tapping 2
            // rebinds rows 0 and 2.
            int old = selectedPosition;
            selectedPosition = pos;
            notifyItemChanged(old);
            notifyItemChanged(pos);
            if (itemClickListener != null) {
                itemClickListener.onItemClick(pos, items.get(pos));
                if (multiResize) {
                    // The Bundle cast selects the other overload, which on the multi-resize screen
                    // asks for the size sheet.
                    itemClickListener.onItemClick(pos, (android.os.Bundle) null);
                }
            }
        });
        // With no long-click listener this returns false, so the press is not consumed.
        page.itemView.setOnLongClickListener(v -> longClickListener instanceof View.OnLongClickListener
                && ((View.OnLongClickListener) longClickListener).onLongClick(v));
    }

    /** One page thumbnail. */
    public static class PageHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final ProgressBar progressBar;

        public PageHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.imgPage);
            // progressBar may be null, which bind checks before each use.
            progressBar = itemView.findViewById(R.id.progressBar);
        }
    }
}
