/*
 * Shows each TagListItem's tag text in a row inflated from item_popular_tag; on every bind, the
 * row's tap is handed to an IndexedClickListener built from this adapter, the item, its holder and
 * the tag.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.rollerbannermaker.R;

import java.util.ArrayList;

/**
 * A list of search tags; a tap hands the tag to listener.
 */
public class TagAdapter extends RecyclerView.Adapter<TagViewHolder> {
    public final ArrayList<TagListItem> items;
    public PopularTagAdapter.TagClickListener listener;

    public TagAdapter(ArrayList<TagListItem> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter never binds from it.
        return items == null ? 0 : items.size();
    }

    @Override
    public TagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TagViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_popular_tag, parent, false));
    }

    @Override
    public void onBindViewHolder(TagViewHolder holder, int position) {
        TagListItem item = items.get(position);
        if (holder.tagName != null) {
            holder.tagName.setText(item.tag);
        }
        // This is set on every bind because recycled holders move to other items.
        holder.itemView.setOnClickListener(new IndexedClickListener(this, item, holder, item.tag));
    }
}
