package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A row of the editor's template list that holds a nested horizontal list of its own. */
public class ChildListHolder extends RecyclerView.ViewHolder {
    public final RecyclerView recyclerView;

    public ChildListHolder(View itemView, RecyclerView recyclerView) {
        super(itemView);
        this.recyclerView = recyclerView;
    }
}
