package unnamed;


import androidx.recyclerview.widget.RecyclerView;

/**
 * Delayed UI steps of the free-trial paywall, by kind: 0 close the sheet after a restore,
 * 1 move the features carousel one card on (and again 5 s later), 2 accept taps again after the
 * tap delay, 3 show the prices the store sent. Built with the image panel (ColorPickerDialog) it
 * hides the panel's sub page and shows its options row again.
 */
public final class HideRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public HideRunnable(PurchaseFreeTrialFragment fragment, int kind) {
        this.target = fragment;
        this.kind = kind;
    }

    public HideRunnable(ColorPickerDialog dialog) {
        this.target = dialog;
        this.kind = -1;
    }

    @Override
    public void run() {
        if (target instanceof ColorPickerDialog) {
            ColorPickerDialog dialog = (ColorPickerDialog) target;
            if (dialog.isAdded()) {
                dialog.showOptionsPanel();
            }
            return;
        }
        PurchaseFreeTrialFragment fragment = (PurchaseFreeTrialFragment) target;
        if (!fragment.isAdded()) {
            return;
        }
        switch (kind) {
            case 0:
                fragment.dismissSheet();
                return;
            case 1: {
                RecyclerView recycler = fragment.purchaseRecycler;
                RecyclerView.Adapter<?> adapter = recycler != null ? recycler.getAdapter() : null;
                if (adapter == null || adapter.getItemCount() == 0) {
                    return;
                }
                fragment.pendingCount = (fragment.pendingCount + 1) % adapter.getItemCount();
                recycler.smoothScrollToPosition(fragment.pendingCount);
                if (fragment.uiHandler != null && fragment.hideRunnable == this) {
                    fragment.uiHandler.postDelayed(this, 5000L);
                }
                return;
            }
            case 2:
                fragment.canClick = true;
                return;
            case 3:
                fragment.updatePriceDetails();
                return;
            default:
        }
    }
}
