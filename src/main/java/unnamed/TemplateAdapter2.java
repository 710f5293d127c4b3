/*
 * Shows the templates found by a search as a two-column grid of cards, each sized to its
 * template's width-to-height ratio, with its sample image, page count and pro badge.
 * getItemViewType sorts each entry into a card (0), the loading row (1) or the load-again row (2),
 * and onCreateViewHolder inflates the matching layout. The host fills items and sets the listeners
 * and paging fields; the span lookup and scroll listener built in the constructor are handed this
 * adapter. Recycled cards have their image cleared.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rollerbannermaker.R;

import java.util.ArrayList;

/**
 * Two-column grid of the templates a search found. Rows: a template card, the loading row (null
 * entry) and the load-again row (json id -11). It installs its own scroll listener, which asks
 * loadMoreListener for currentPage once the end is near; loading holds further requests back
 * until the host sends the next one, listener hears whether the grid is scrolled past its first
 * rows, and loadMoreEnabled says whether the server has more.
 */
public final class TemplateAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Activity activity;
    public final ImageLoader imageLoader;
    public final ArrayList<JsonListObj> items;
    public final int columnCount;

    public ItemClickListener itemListener;
    public SelectionCallback listener;
    public AdapterCallbacks loadMoreListener;
    public Boolean loading = Boolean.TRUE;
    public Boolean loadMoreEnabled = Boolean.TRUE;
    public Integer currentPage = 1;
    public int itemCount;
    public int lastVisible;

    public TemplateAdapter2(Activity activity, RecyclerView recyclerView, ImageLoader imageLoader, ArrayList<JsonListObj> items) {
        this.activity = activity;
        this.imageLoader = imageLoader;
        this.items = items;
        this.columnCount = 2;
        // With a null view or a layout manager that isn't a GridLayoutManager, neither the span
        // lookup nor the scroll listener is installed, so scrolling never triggers a load-more
        // request.
        if (recyclerView != null && recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) recyclerView.getLayoutManager();
            grid.setSpanSizeLookup(new GridSpanLookup(11, this, grid));
            recyclerView.addOnScrollListener(new LoadMoreScrollListener(this, grid, 11));
        }
    }

    @Override
    public int getItemViewType(int position) {
        JsonListObj item = items.get(position);
        // A null entry stands for the loading row; testing it first keeps getJsonId from being
        // called on null.
        if (item == null) {
            return 1;
        }
        // Only a json id of exactly -11 marks the load-again row; a null id or any other value is
        // a card.
        return item.getJsonId() != null && item.getJsonId() == -11 ? 2 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 1) {
            return new LoadingViewHolder(inflater.inflate(R.layout.view_loading_item, parent, false));
        }
        if (viewType == 2) {
            return new RefreshItemViewHolder(inflater.inflate(R.layout.view_refresh_item, parent, false));
        }
        return new ImageItemViewHolder(this, inflater.inflate(R.layout.view_aspect_ratio_cat_img, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RefreshItemViewHolder) {
            // The load-again row requests currentPage again with TRUE as the second argument;
            // without a loadMoreListener a tap does nothing.
            holder.itemView.setOnClickListener(v -> {
                if (loadMoreListener != null) {
                    loadMoreListener.onLoadMore(currentPage, Boolean.TRUE);
                }
            });
            return;
        }
        if (!(holder instanceof ImageItemViewHolder)) {
            return;
        }
        final ImageItemViewHolder itemHolder = (ImageItemViewHolder) holder;
        final JsonListObj template = items.get(position);
        // The ratio is float division, so a 1080 by 1920 template gives 0.5625; a height of 0
        // yields infinity or NaN instead of throwing.
        float width = template.getWidth();
        float height = template.getHeight();
        itemHolder.sizeHelper.setup(activity, columnCount);
        itemHolder.ratioHelper.setRatio(width / height, width, height);
        String sample = template.getSampleImg();
        // Without a sample URL or an image loader, nothing is loaded and the container keeps
        // whatever visibility it had before.
        if (sample != null && !sample.isEmpty() && imageLoader != null) {
            try {
                itemHolder.container.setVisibility(View.VISIBLE);
                if (itemHolder.progressBar != null) {
                    itemHolder.progressBar.setVisibility(View.VISIBLE);
                }
                imageLoader.load(itemHolder.image, sample, new ImageLoadCallback(itemHolder, 27), LoadPriority.IMMEDIATE);
            } catch (Throwable e) {
                itemHolder.container.setVisibility(View.GONE);
            }
        }
        if (itemHolder.pageCount != null) {
            int pages = template.getTotalPages();
            // A template with 3 pages shows " 1 OF 3 "; one page or fewer hides the label.
            if (pages > 1) {
                itemHolder.pageCount.setText(" 1 OF " + pages + " ");
                itemHolder.pageCount.setVisibility(View.VISIBLE);
            } else {
                itemHolder.pageCount.setVisibility(View.GONE);
            }
        }
        if (itemHolder.freeBadge != null) {
            // The badge shows only when isFree is exactly 0 and no ad-free purchase was made; a
            // null isFree counts as free.
            boolean pro = template.getIsFree() != null && template.getIsFree() == 0
                    && !AppSettings.getListInstance().isPurchasedAdFree();
            itemHolder.freeBadge.setVisibility(pro ? View.VISIBLE : View.GONE);
        }
        itemHolder.itemView.setOnClickListener(v -> {
            if (itemListener != null) {
                // The position is read at click time, so it follows moves made after binding.
                itemListener.onItemClick(itemHolder.getBindingAdapterPosition(), (Object) template);
            }
        });
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder instanceof ImageItemViewHolder && imageLoader != null) {
            // Clearing the image view stops a pending load from landing in a card that is reused
            // for another template.
            imageLoader.clear(((ImageItemViewHolder) holder).image);
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
