/*
 * ItemTouchHelper asks getMovementFlags for each row, calls onMove while a row is dragged over
 * another, and calls onSwiped after a swipe. items() gives the adapter's backing list, so a move
 * reorders the data as well as the view. After each accepted move the layer listener or the page
 * dialog is told.
 */
package unnamed;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

/**
 * Drag to reorder for the editor's lists: kind 0 the layer list (TemplateAdapter), kind 1 the page
 * list of the page dialog. Rows move up, down and sideways in a grid; the last page row (the "add
 * page" cell) stays in place. A layer row swiped sideways is removed (TemplateAdapter.onItemRemoved).
 */
public class ItemTouchCallback extends ItemTouchHelper.Callback {

    public final RecyclerView.Adapter adapter;
    public final int kind;

    public ItemTouchCallback(RecyclerView.Adapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    /**
     * Returns the adapter's own list, so swapping it reorders the data. Any other adapter gives
     * null, and then only the view moves.
     */
    private List items() {
        if (adapter instanceof TemplateAdapter) {
            return ((TemplateAdapter) adapter).items;
        }
        if (adapter instanceof AddImageAdapter) {
            return ((AddImageAdapter) adapter).items;
        }
        return null;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int count = adapter == null ? 0 : adapter.getItemCount();
        // The page list locks its last row. With 5 rows, position 4 gets no flags and cannot be
        // dragged.
        if (kind == 1 && viewHolder.getBindingAdapterPosition() == count - 1) {
            return 0;
        }
        int drag = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.START | ItemTouchHelper.END;
        // Both kinds drag in all four directions, but only the layer list (kind 0) can be swiped.
        return makeMovementFlags(drag, kind == 0 ? ItemTouchHelper.START | ItemTouchHelper.END : 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
        int source = from.getBindingAdapterPosition();
        int target = to.getBindingAdapterPosition();
        int count = adapter == null ? 0 : adapter.getItemCount();
        // A row no longer bound has position -1 and is refused. A drop onto the add-page cell is
        // refused too: with 5 pages, target 4 returns false and both rows stay put.
        if (source < 0 || target < 0 || (kind == 1 && target == count - 1)) {
            return false;
        }
        List list = items();
        // The list is swapped only when both positions fall inside it, while notifyItemMoved runs
        // in either case.
        if (list != null && source < list.size() && target < list.size()) {
            Collections.swap(list, source, target);
        }
        adapter.notifyItemMoved(source, target);
        // Layer moves hand the whole reordered list to the listener, and page moves ask the page
        // dialog to sync the editor's pages.
        if (kind == 0 && ((TemplateAdapter) adapter).clickListener instanceof TemplateAdapter.Listener) {
            ((TemplateAdapter.Listener) ((TemplateAdapter) adapter).clickListener).onLayersMoved(((TemplateAdapter) adapter).items);
        }
        if (kind == 1 && ((AddImageAdapter) adapter).itemClickListener instanceof PageAddDialogFragment) {
            ((PageAddDialogFragment) ((AddImageAdapter) adapter).itemClickListener).syncEditorPages();
        }
        return true;
    }

    /**
     * Only layer rows can be swiped, and the adapter handles the removal by position.
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        ((SimpleDragListener) adapter).onItemRemoved(viewHolder.getBindingAdapterPosition());
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // A long press on any row starts a drag.
        return true;
    }
}
