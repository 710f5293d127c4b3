package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Click on a gradient tile of a gradient list: the gradient becomes the list's selection, the
 * list redraws its borders, and the list's owner (the adapter's context, when it listens for
 * item clicks) gets the gradient. kind is the list mode's click code (1, 5, 6 or 7).
 */
public final class GradientTileClickListener implements View.OnClickListener {
    public final MultiViewAdapter adapter;
    public final GradientConfig gradient;
    public final int position;
    public final RecyclerView.ViewHolder holder;
    public final int kind;

    public GradientTileClickListener(MultiViewAdapter adapter, GradientConfig gradient, int position, RecyclerView.ViewHolder holder, int kind) {
        this.adapter = adapter;
        this.gradient = gradient;
        this.position = position;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        adapter.setSelected(gradient);
        adapter.notifyDataSetChanged();
        if (adapter.context instanceof ItemClickListener) {
            ((ItemClickListener) adapter.context).onItemClick(position, (Object) gradient);
        }
    }
}
