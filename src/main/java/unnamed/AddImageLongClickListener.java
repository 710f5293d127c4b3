package unnamed;

import android.view.View;

/**
 * Long press on a page of the page dialog: the page becomes the selection (the press also starts
 * dragging it to a new place). kind names the list (2 the page dialog).
 */
public final class AddImageLongClickListener implements View.OnLongClickListener {

    public final PageAddDialogFragment fragment;
    public final int kind;

    public AddImageLongClickListener(PageAddDialogFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public boolean onLongClick(View view) {
        if (fragment == null || fragment.pagesRecyclerView == null) {
            return false;
        }
        int position = fragment.pagesRecyclerView.getChildAdapterPosition(view);
        if (position >= 0 && position < fragment.pages.size() - 1) {
            fragment.onItemClick(position, (Object) fragment.pages.get(position));
        }
        return false;
    }
}
