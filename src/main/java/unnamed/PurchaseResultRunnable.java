package unnamed;

import com.android.billingclient.api.Purchase;

import java.util.List;

/**
 * Hands a billing answer to the screen that asked for it, on the main thread. listener is that
 * screen. Kind 5: the purchases the store reported to the trial offer screen; the first one in
 * the PURCHASED state is applied, and with none the screen is reset to unpaid. A purchase that is
 * pending or missing never unlocks anything.
 */
public class PurchaseResultRunnable implements Runnable {
    public final Object listener;
    public final Object payload;
    public final Object source;
    public final int kind;
    public final boolean flag;

    public PurchaseResultRunnable(Object listener, Object payload, Object source, int kind, boolean flag) {
        this.listener = listener;
        this.payload = payload;
        this.source = source;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public void run() {
        if (kind != 5) {
            return;
        }
        TrialOfferFragment fragment = (TrialOfferFragment) listener;
        PurchaseSource from = (PurchaseSource) source;
        List<?> purchases = (List<?>) payload;
        if (purchases != null) {
            for (Object item : purchases) {
                if (item instanceof Purchase && ((Purchase) item).getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    fragment.handlePurchaseResult((Purchase) item, from);
                    return;
                }
            }
        }
        fragment.resetPurchaseState(true, from);
    }
}
