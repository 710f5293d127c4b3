package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rollerbannermaker.R;

import java.util.ArrayList;

/**
 * List of popular search tags (PopularTagItem; another item shows its text). Rows: a tag, the
 * loading row (null entry) and the load-again row (id -11). A tap hands the tag to listener or
 * itemClickListener, which searches it. On the list given to the constructor (a linear layout) it
 * installs its own scroll listener, which asks loadMoreListener for currentPage near the end (see
 * TemplateAdapter2 for the flags).
 */
public final class PopularTagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Told the tapped tag's position and text. */
    public interface TagClickListener {
        void onTagItemClick(int position, String tag);
    }

    public final ArrayList items;

    public TagClickListener listener;
    public ItemClickListener itemClickListener;
    public ItemClickListener refreshListener;
    public View.OnClickListener tagRefreshListener;
    public SelectionCallback itemActionListener;
    public AdapterCallbacks loadMoreListener;
    public Boolean loading = Boolean.TRUE;
    public Boolean loadMoreEnabled = Boolean.TRUE;
    public Integer currentPage = 1;
    public int itemCount;
    public int lastVisible;

    public PopularTagAdapter(ArrayList items) {
        this(items, null);
    }

    /** recyclerView is the list the adapter will page; the scroll listener is added when attached. */
    public PopularTagAdapter(ArrayList items, RecyclerView recyclerView) {
        this.items = items;
        this.pagedList = recyclerView;
    }

    private final RecyclerView pagedList;
    private boolean pagingAttached;

    /**
     * The hosts set the layout manager after creating the adapter, so paging starts here: a linear
     * list gets the load-more scroll listener once.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (!pagingAttached && recyclerView == pagedList && recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            recyclerView.addOnScrollListener(new LoadMoreScrollListener(this, recyclerView.getLayoutManager(), 9));
            pagingAttached = true;
        }
    }

    /** The text shown for an item. */
    public static String tagText(Object item) {
        if (item instanceof PopularTagItem) {
            String name = ((PopularTagItem) item).getTagName();
            return name == null ? "" : name;
        }
        return item == null ? "" : String.valueOf(item);
    }

    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        if (item == null) {
            return 1;
        }
        if (item instanceof PopularTagItem && ((PopularTagItem) item).getId() != null && ((PopularTagItem) item).getId() == -11) {
            return 2;
        }
        return 0;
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
        View view = inflater.inflate(R.layout.item_popular_tag, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RefreshItemViewHolder) {
            holder.itemView.setOnClickListener(v -> {
                if (tagRefreshListener != null) {
                    tagRefreshListener.onClick(v);
                } else if (loadMoreListener != null) {
                    loadMoreListener.onPopularTagLoadMore(currentPage, Boolean.TRUE);
                }
            });
            return;
        }
        if (holder instanceof LoadingViewHolder) {
            return;
        }
        final String tag = tagText(items.get(position));
        TextView text = holder.itemView.findViewById(R.id.txtTagName);
        if (text != null) {
            text.setText(tag);
        }
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getBindingAdapterPosition();
            if (pos == RecyclerView.NO_POSITION || tag.isEmpty()) {
                return;
            }
            if (listener != null) {
                listener.onTagItemClick(pos, tag);
            } else if (itemClickListener != null) {
                itemClickListener.onItemClick(pos, tag);
            } else if (refreshListener != null) {
                refreshListener.onItemClick(pos, tag);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
