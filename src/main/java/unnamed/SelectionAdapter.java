/*
 * A RecyclerView adapter whose tiles are built in code rather than inflated: a square frame
 * holding a text label that shows either a colour or the item's text, and a small check image.
 * Selection is kept both as a position and as a string value, and binding marks a tile that
 * matches either one. Taps go one of two ways: String items with an itemListener are handed to
 * IndexedClickListener, while every other tile uses an inline handler that stores the position,
 * rebinds all tiles and tells itemClickListener.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rollerbannermaker.R;

import java.util.ArrayList;

/**
 * A row of selectable option tiles (colours as ints or "#RRGGBB" strings, pattern or effect
 * names): the selected tile gets a border and a check mark. A tap on a value tile goes through
 * IndexedClickListener kind 1 (the same value again: selectionListener; another value:
 * itemListener); a tap on a colour tile selects it and tells itemClickListener (an
 * ItemClickListener) the colour. kind is the screen's list mode; the Object fields hold what the
 * screen hangs on the list (its editor, host and views).
 */
public class SelectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final int kind;
    public ArrayList items = new ArrayList();
    public Context context;
    public Activity activity;
    public RecyclerView recyclerView;
    /**
     * -1 matches no position, so no tile is selected by position.
     */
    public int selectedPosition = -1;
    public int selectedIndex = -1;
    /**
     * Compared with String.valueOf(item), so it can select a tile independently of
     * selectedPosition.
     */
    public String selectedValue;
    public Object selectedView;
    public Object itemListener;
    public Object selectionListener;
    public Object listener;
    public Object itemClickListener;
    public Object editorListener;
    public Object purchaseLauncher;
    public Object holder;
    public Object frameLayout;

    public SelectionAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
        // A context set earlier by the screen is kept; the list's context only fills the gap.
        if (context == null) {
            context = recyclerView.getContext();
        }
    }

    /** Selects the tile of the given colour (none when the colour is not in the list). */
    public void setSelectedColor(int color) {
        // The int is boxed to Integer, so it matches only Integer items, not "#RRGGBB" strings; an
        // absent colour gives -1 and clears the selection.
        selectedIndex = items.indexOf(color);
        selectedPosition = selectedIndex;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list shows no tiles instead of failing.
        return items == null ? 0 : items.size();
    }

    /**
     * Converts density-independent pixels to pixels and truncates; 56 dp at density 2.0 gives 112
     * px.
     */
    private int dp(Context context, int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context ctx = parent.getContext();
        FrameLayout frame = new FrameLayout(ctx);
        // Each tile is a 56 dp square with 4 dp margins and 3 dp padding, so the label fills a 50
        // dp square inside it.
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(dp(ctx, 56), dp(ctx, 56));
        params.setMargins(dp(ctx, 4), dp(ctx, 4), dp(ctx, 4), dp(ctx, 4));
        frame.setLayoutParams(params);
        frame.setPadding(dp(ctx, 3), dp(ctx, 3), dp(ctx, 3), dp(ctx, 3));
        TextView border = new TextView(ctx);
        border.setGravity(Gravity.CENTER);
        border.setTextSize(10f);
        frame.addView(border, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ImageView check = new ImageView(ctx);
        check.setImageResource(R.drawable.select_bkg_pattern_border);
        check.setVisibility(View.GONE);
        // The check sits 16 dp square in the top end corner and stays hidden until the tile is
        // bound as selected.
        frame.addView(check, new FrameLayout.LayoutParams(dp(ctx, 16), dp(ctx, 16), Gravity.TOP | Gravity.END));
        SelectionViewHolder holder = new SelectionViewHolder(frame);
        holder.frame = frame;
        holder.border = border;
        holder.check = check;
        return holder;
    }

    private static Integer colorOf(Object item) {
        if (item instanceof Integer) {
            return (Integer) item;
        }
        // Only strings starting with "#" are tried as colours; parseColor throws on an unknown
        // format, and the item then falls back to being shown as text.
        if (item instanceof String && ((String) item).startsWith("#")) {
            try {
                return Color.parseColor((String) item);
            } catch (IllegalArgumentException e) {
                return null;
            }
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        SelectionViewHolder holder = (SelectionViewHolder) viewHolder;
        final Object item = items.get(position);
        Integer color = colorOf(item);
        TextView label = (TextView) holder.border;
        // A colour tile shows no text, only its colour; any other item is drawn as its text on
        // white.
        if (color != null) {
            label.setText("");
            label.setBackgroundColor(color);
        } else {
            label.setBackgroundColor(Color.WHITE);
            label.setText(item == null ? "" : String.valueOf(item));
        }
        // Either test marks the tile, so a tile can be selected by its position or by its value.
        boolean selected = position == selectedPosition
                || (selectedValue != null && item != null && selectedValue.equals(String.valueOf(item)));
        if (selected) {
            holder.frame.setBackgroundResource(R.drawable.select_bkg_pattern_border);
            holder.check.setVisibility(View.VISIBLE);
        } else {
            holder.frame.setBackgroundColor(Color.WHITE);
            holder.check.setVisibility(View.GONE);
        }
        // Integer colours, and any item when itemListener is null, take the inline handler below
        // instead.
        if (item instanceof String && itemListener != null) {
            holder.itemView.setOnClickListener(new IndexedClickListener(this, 1, holder, item));
        } else {
            holder.itemView.setOnClickListener(v -> {
                // The position is the one captured at bind time; notifyDataSetChanged then rebinds
                // every tile so the previous selection loses its border.
                selectedPosition = position;
                selectedIndex = position;
                selectedView = v;
                notifyDataSetChanged();
                // Only an ItemClickListener is told; any other object here leaves the tap as a
                // visual selection only.
                if (itemClickListener instanceof ItemClickListener) {
                    ((ItemClickListener) itemClickListener).onItemClick(position, item);
                }
            });
        }
    }
}
