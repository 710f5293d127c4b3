/*
 * Shows each font family as a vertical row built in code: a header holding the name and an arrow,
 * and under it a nested list of the family's fonts. Each bind reads the family's expand flag to
 * show or hide that nested list and turn the arrow. It also gives the nested list a new
 * FontSelectionHandler wired to fontListener, and sets a new IndexedClickListener on the row.
 */
package unnamed;

import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Font families as expandable rows: a tap opens a family to show its fonts (or picks the only
 * font of a one-font family) through IndexedClickListener kind 6.
 */
public class FontGroupAdapter extends RecyclerView.Adapter<FontGroupViewHolder> {
    /**
     * Never null, because the constructor puts an empty list in place of null; a list that is
     * passed in is kept as it is, not copied.
     */
    public final ArrayList<FontCatalog> items;
    public FontGroupListener listener;
    /**
     * Copied into each nested font list when a row is bound, so rows bound before it is set keep
     * the old value until they are bound again.
     */
    public FunCallbackRouter fontListener;
    public RecyclerView recyclerView;

    public FontGroupAdapter(ArrayList<FontCatalog> items) {
        this.items = items == null ? new ArrayList<>() : items;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Remembers the last list this adapter was attached to; nothing here clears it.
        this.recyclerView = recyclerView;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public FontGroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 12dp in pixels, truncated by the cast; at density 2.0 this is 24 px.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, parent.getResources().getDisplayMetrics());
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.VERTICAL);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout header = new LinearLayout(parent.getContext());
        header.setPadding(padding, padding, padding, padding);
        TextView name = new TextView(parent.getContext());
        name.setTextSize(16f);
        // Width 0 with weight 1 lets the name take all the width the arrow leaves, which keeps the
        // arrow at the right end.
        header.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        ImageView arrow = new ImageView(parent.getContext());
        arrow.setImageResource(android.R.drawable.arrow_down_float);
        header.addView(arrow);
        row.addView(header);
        // The nested list needs its own layout manager, or it lays out no fonts.
        RecyclerView children = new RecyclerView(parent.getContext());
        children.setLayoutManager(new LinearLayoutManager(parent.getContext()));
        row.addView(children);
        FontGroupViewHolder holder = new FontGroupViewHolder(row);
        holder.name = name;
        holder.arrow = arrow;
        holder.children = children;
        return holder;
    }

    @Override
    public void onBindViewHolder(FontGroupViewHolder holder, int position) {
        FontCatalog family = items.get(position);
        holder.name.setText(family.getName());
        // GONE takes the closed list out of the layout, so the row shrinks to its header.
        holder.children.setVisibility(family.isExpand() ? android.view.View.VISIBLE : android.view.View.GONE);
        // Both states are set on every bind, since a reused holder may still carry the rotation of
        // another family.
        holder.arrow.setRotation(family.isExpand() ? 90f : 0f);
        // A new adapter on every bind, so a reused row shows only the fonts of the family now at
        // this position.
        FontSelectionHandler fonts = new FontSelectionHandler(holder.itemView.getContext(), family.getFontList());
        fonts.holder = holder;
        fonts.listener = fontListener;
        holder.children.setAdapter(fonts);
        // Replaced on every bind, so a reused row reports the family it now shows.
        holder.itemView.setOnClickListener(new IndexedClickListener(this, 6, holder, family));
    }
}
