package unnamed;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * The suggestions of an emoji or sticker search: the suggested words, and the query waiting to be
 * searched; tapping the "search" row hands it to listener (ClickHandler2 kind 6).
 */
public class BaseEmojiQuery extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList<String> suggestions = new ArrayList<>();
    public Object listener;
    public String pendingQuery = "";

    @Override
    public int getItemCount() {
        return suggestions.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView text = new TextView(parent.getContext());
        text.setPadding(24, 16, 24, 16);
        return new RecyclerView.ViewHolder(text) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(suggestions.get(position));
        holder.itemView.setOnClickListener(new ClickHandler2(this, 6));
    }
}
