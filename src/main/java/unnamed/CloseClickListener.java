package unnamed;

import android.view.View;

/**
 * Close button of the background remover's feedback sheet (kind 4): the click dismisses the sheet
 * when it shows.
 */
public final class CloseClickListener implements View.OnClickListener {
    public final BgRemoverManager manager;
    public final int kind;

    public CloseClickListener(BgRemoverManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (manager.feedbackSheet != null && manager.feedbackSheet.isShowing()) {
            manager.feedbackSheet.dismiss();
        }
    }
}
