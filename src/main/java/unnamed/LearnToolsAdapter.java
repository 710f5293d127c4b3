/*
 * Maps each jsonList entry to one of three view types: 0 for a post, 1 for the null loading
 * placeholder, and 2 for an entry whose blog id is -11, the load-again row. Post rows show a title
 * and subtitle decoded by parseTitle and a thumbnail loaded through imageLoader, and a tap passes
 * the row's position and item to itemClickListener. A tap on the load-again row calls
 * loadMoreListener.onLoadMore with the current pageNumber and TRUE. Of the paging and search
 * fields, only pageNumber is read here.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.rollerbannermaker.R;

import java.util.ArrayList;

/**
 * List of design blog posts (jsonList; originalList keeps all loaded posts for the search box,
 * searchQuery the typed text). Rows: a post, the loading row (null) and the load-again row (blog
 * id -11). Paging (see AdapterScrollListener): pageNumber is the next page, loadMoreEnabled says
 * whether the server has one, isLoading holds further requests back until the host sends one.
 */
public final class LearnToolsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<BlogItem> jsonList = new ArrayList<>();
    public ArrayList<BlogItem> originalList = new ArrayList<>();
    public Boolean loadMoreEnabled = Boolean.TRUE;
    public Boolean isLoading = Boolean.TRUE;
    public Integer pageNumber = 1;
    public String searchQuery = "";
    public ImageLoader imageLoader;
    public AdapterCallbacks loadMoreListener;
    public ItemClickListener itemClickListener;
    public LearnDesignFragment itemCheckListener;
    public int itemCount;
    public int lastVisible;

    /** The text of a title sent as plain text or as {"text_value": ...}. */
    public static LearnItemTitle parseTitle(String title) {
        // Only text that starts with '{' after trimming is tried as JSON. For example, "Tips"
        // becomes a title whose text is "Tips".
        if (title != null && title.trim().startsWith("{")) {
            // Malformed JSON drops to the fallback below, where the raw string itself is used as
            // the text.
            try {
                LearnItemTitle parsed = new Gson().fromJson(title, LearnItemTitle.class);
                if (parsed != null) {
                    return parsed;
                }
            } catch (Throwable ignored) {
                // Not JSON after all: shown as it is.
            }
        }
        return new LearnItemTitle(title);
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry marks the loading row, so it is checked before the blog id is read.
        BlogItem item = jsonList.get(position);
        if (item == null) {
            return 1;
        }
        // The null check comes first because == -11 unboxes the id. A post with no id therefore
        // counts as an ordinary post.
        return item.getBlogId() != null && item.getBlogId() == -11 ? 2 : 0;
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
        // An anonymous holder with no cached views: post rows look up their views by id on every
        // bind.
        return new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_learn_design, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RefreshItemViewHolder) {
            // The listener is set again on every bind and reads pageNumber only when tapped, so it
            // asks for whichever page is next at that moment.
            holder.itemView.setOnClickListener(v -> {
                if (loadMoreListener != null) {
                    loadMoreListener.onLoadMore(pageNumber, Boolean.TRUE);
                }
            });
            return;
        }
        if (holder instanceof LoadingViewHolder) {
            return;
        }
        final BlogItem item = jsonList.get(position);
        TextView title = holder.itemView.findViewById(R.id.txtBlogTitle);
        TextView subtitle = holder.itemView.findViewById(R.id.txtBlogSubtitle);
        ImageView image = holder.itemView.findViewById(R.id.imgBlog);
        if (title != null) {
            title.setText(parseTitle(item.getTitle()).getTextValue());
        }
        if (subtitle != null) {
            // A missing subtitle becomes empty text, while a missing title is passed to setText as
            // null.
            subtitle.setText(item.getSubtitle() == null ? "" : parseTitle(item.getSubtitle()).getTextValue());
        }
        // Loading is skipped when there is no loader or when the thumbnail URL is null or empty.
        if (image != null && imageLoader != null && item.getThumbnailImg() != null && !item.getThumbnailImg().isEmpty()) {
            imageLoader.load(image, item.getThumbnailImg(), null, LoadPriority.NORMAL);
        }
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time because rows can shift after binding. NO_POSITION
            // means the row is no longer part of the adapter's data, so the tap is dropped.
            int pos = holder.getBindingAdapterPosition();
            if (pos != RecyclerView.NO_POSITION && itemClickListener != null) {
                itemClickListener.onItemClick(pos, (Object) item);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Guards against jsonList being set to null from outside, since the field is public.
        return jsonList == null ? 0 : jsonList.size();
    }
}
