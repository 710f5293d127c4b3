/*
 * Keeps allTags, filled once by the constructor, and shownTags, which filterTags rebuilds from
 * allTags on each call. Rows, positions and the item count all come from shownTags, so a tap
 * reports a position within the filtered list.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rollerbannermaker.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * List of tags that the search box filters as the user types (filterTags); a tap hands the tag
 * to the listener.
 */
public class TagFilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final ArrayList<String> allTags = new ArrayList<>();
    public final ArrayList<String> shownTags = new ArrayList<>();
    public ItemClickListener listener;

    public TagFilterAdapter() {
    }

    public TagFilterAdapter(List<String> tags) {
        if (tags != null) {
            // The caller's tags are copied into both lists, so everything shows at first; a null
            // list leaves both empty.
            allTags.addAll(tags);
            shownTags.addAll(tags);
        }
    }

    /** Shows only the tags containing the text (any case); an empty text shows all. */
    public void filterTags(String text) {
        shownTags.clear();
        // Null counts as empty and keeps every tag. With Locale.ROOT, "Sa" becomes "sa" on any
        // device language, matching "Sale" and "summer sale" but not "Sun".
        String needle = text == null ? "" : text.toLowerCase(Locale.ROOT);
        for (String tag : allTags) {
            // A null tag stays only while the text is empty.
            if (needle.isEmpty() || (tag != null && tag.toLowerCase(Locale.ROOT).contains(needle))) {
                shownTags.add(tag);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_popular_tag, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final String tag = shownTags.get(position);
        TextView text = holder.itemView.findViewById(R.id.txtTagName);
        if (text != null) {
            text.setText(tag);
        }
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time and ignored when it is NO_POSITION, as for a row
            // being removed.
            if (listener != null && holder.getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                listener.onItemClick(holder.getBindingAdapterPosition(), tag);
            }
        });
    }

    @Override
    public int getItemCount() {
        return shownTags.size();
    }
}
