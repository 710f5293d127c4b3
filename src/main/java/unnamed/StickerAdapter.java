/*
 * Turns a list of Sticker2 into grid rows of three view types and drives paging from the end of
 * the list. The owner fills stickerList and sets the cell size, image loader and listeners. When a
 * page arrives, the owner updates currentPage, loadMoreEnabled and requestInFlight. The adapter
 * sets requestInFlight to true before each onLoadMore call, so at most one page request is pending
 * until the owner clears it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.rollerbannermaker.R;

import java.util.ArrayList;

/**
 * Grid of catalogue stickers (kind 1: the sticker search results). A null entry is the loading
 * row at the end; an entry with img_id -11 is the "load more" row. A tap on a sticker reports
 * its position and image URL to itemClickListener. Pro stickers show a badge unless the ad-free
 * purchase is active. Binding the last rows asks loadMoreListener for the next page (once at a
 * time: requestInFlight), while loadMoreEnabled.
 */
public class StickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder.
     */
    public static final int TYPE_STICKER = 0;
    public static final int TYPE_LOADING = 1;
    public static final int TYPE_LOAD_MORE = 2;

    public final int kind;
    public ArrayList<Sticker2> stickerList = new ArrayList<>();
    public Boolean loadMoreEnabled = Boolean.TRUE;
    /**
     * Guard against duplicate page requests. The adapter sets it when a request starts, and only
     * the owner clears it when the page or its error comes back.
     */
    public Boolean requestInFlight = Boolean.FALSE;
    /**
     * Last page loaded; every request here asks for currentPage + 1.
     */
    public int currentPage = 1;
    public String searchQuery = "";
    /**
     * Cell size in pixels. If either stays 0, the card keeps its layout's own size.
     */
    public float itemHeight;
    public float itemWidth;
    public ImageLoader imageLoader;
    public ItemClickListener itemClickListener;
    public FileChooserRequest actionListener;
    public AdapterCallbacks loadMoreListener;

    public StickerAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public int getItemCount() {
        return stickerList.size();
    }

    @Override
    public int getItemViewType(int position) {
        Sticker2 item = stickerList.get(position);
        if (item == null) return TYPE_LOADING;
        // The null check comes first because unboxing a null img_id for the comparison would
        // throw.
        if (item.getImgId() != null && item.getImgId() == -11) return TYPE_LOAD_MORE;
        return TYPE_STICKER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_STICKER) {
            return new StickerThumbHolder(this, inflater.inflate(R.layout.card_sticker, parent, false));
        }
        View row = inflater.inflate(viewType == TYPE_LOADING ? R.layout.view_loading_item : R.layout.view_refresh_item, parent, false);
        // RecyclerView.ViewHolder is abstract, so the loading and load-more rows get an empty
        // anonymous subclass that binds no data.
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Sticker2 item = stickerList.get(position);
        if (holder instanceof StickerThumbHolder && item != null) {
            StickerThumbHolder h = (StickerThumbHolder) holder;
            if (itemWidth > 0 && itemHeight > 0 && h.tagCard != null) {
                h.tagCard.getLayoutParams().width = (int) itemWidth;
                h.tagCard.getLayoutParams().height = (int) itemHeight;
                h.tagCard.requestLayout();
            }
            // A sticker counts as Pro when is_free is 0; an active ad-free purchase hides every
            // badge.
            boolean pro = item.getIsFree() == 0 && !AppSettings.getListInstance().isPurchasedAdFree();
            if (h.proLabel != null) {
                h.proLabel.setVisibility(pro ? View.VISIBLE : View.GONE);
            }
            // Uses the thumbnail first and falls back to the full image URL; an empty thumbnail
            // string counts as missing.
            String thumb = item.getThumbnailImg() != null && !item.getThumbnailImg().isEmpty() ? item.getThumbnailImg() : imageUrl(item);
            // The spinner is shown on every bind and hidden by either loader callback, so a
            // recycled cell starts with the spinner again.
            if (h.progressBar != null) {
                h.progressBar.setVisibility(View.VISIBLE);
            }
            if (imageLoader != null && thumb != null) {
                imageLoader.loadImage(h.stickerThumb, thumb, new ImageLoadListener<Object>() {
                    @Override
                    public boolean onLoadFailed(LoadError error, Object model, DataTarget target, boolean isFirstResource) {
                        if (h.progressBar != null) h.progressBar.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Object resource, Object model, DataTarget target, DataSource dataSource, boolean isFirstResource) {
                        if (h.progressBar != null) h.progressBar.setVisibility(View.GONE);
                        return false;
                    }
                });
            }
            h.itemView.setOnClickListener(v -> {
                // The position is read at click time rather than captured at bind, so clicks stay
                // correct after rows shift; NO_POSITION (a row being removed) is ignored.
                int pos = h.getBindingAdapterPosition();
                if (itemClickListener != null && pos != RecyclerView.NO_POSITION) {
                    itemClickListener.onItemClick(pos, imageUrl(stickerList.get(pos)));
                }
            });
        } else if (getItemViewType(position) == TYPE_LOAD_MORE) {
            holder.itemView.setOnClickListener(v -> {
                // Manual retry row: it asks for the next page unless a request is already in
                // flight.
                if (loadMoreListener != null && !requestInFlight) {
                    requestInFlight = Boolean.TRUE;
                    loadMoreListener.onLoadMore(currentPage + 1, Boolean.TRUE);
                }
            });
        }
        // Prefetches when one of the last three rows binds; with 40 rows, binding position 37, 38
        // or 39 triggers it. It is skipped when the bound row or the list's last entry is the null
        // loading row.
        if (position >= stickerList.size() - 3 && loadMoreEnabled && !requestInFlight
                && loadMoreListener != null && item != null && stickerList.get(stickerList.size() - 1) != null) {
            // Set synchronously so that rows bound later in the same pass do not start a second
            // request.
            requestInFlight = Boolean.TRUE;
            int next = currentPage + 1;
            // Posted rather than called directly, because the listener may change the data and
            // RecyclerView rejects adapter notifications made while it is laying out; next is
            // computed before posting.
            holder.itemView.post(() -> loadMoreListener.onLoadMore(next, Boolean.TRUE));
        }
    }

    /** The image a chosen sticker stands for: compressed, else original, else sample image. */
    public static String imageUrl(Sticker2 item) {
        // Empty strings are skipped like nulls. The sample image is returned as it is, possibly
        // null, and a null result makes the bind skip loading.
        if (item == null) return null;
        if (item.getCompressedImg() != null && !item.getCompressedImg().isEmpty()) return item.getCompressedImg();
        if (item.getOriginalImg() != null && !item.getOriginalImg().isEmpty()) return item.getOriginalImg();
        return item.getSampleImage();
    }
}
