package unnamed;

import android.view.View;

/**
 * Buttons of the page-delete confirmation: 0 no and 1 close dismiss it, 2 yes deletes the selected
 * page and dismisses it.
 */
public final class DeleteDialogClickListener implements View.OnClickListener {

    public final PageAddDialogFragment fragment;
    public final int kind;

    public DeleteDialogClickListener(PageAddDialogFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (fragment == null) {
            return;
        }
        if (kind == 2) {
            fragment.deleteSelectedPage();
        }
        if (fragment.deleteDialog != null && fragment.deleteDialog.isShowing()) {
            fragment.deleteDialog.dismiss();
        }
    }
}
