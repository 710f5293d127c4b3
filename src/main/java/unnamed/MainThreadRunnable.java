package unnamed;

import com.android.billingclient.api.Purchase;

import java.util.List;

/**
 * Hands the purchases BillingManager reported to the screen that asked, on the UI thread (the
 * screens post it with runOnUiThread). Kind: 1 intro, 4 purchase screen, 6 free-trial paywall,
 * 9 settings. Only a completed purchase the store reported is applied; pending or missing
 * purchases never unlock anything.
 */
public final class MainThreadRunnable implements Runnable {
    public final Object screen;
    public final List purchases;
    public final PurchaseSource source;
    public final int kind;
    public final boolean flag;

    public MainThreadRunnable(Object screen, List purchases, PurchaseSource source, int kind, boolean flag) {
        this.screen = screen;
        this.purchases = purchases;
        this.source = source;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                IntroFragment.handlePurchaseQuery((IntroFragment) screen, purchases, source);
                return;
            case 4:
                ((PurchaseFragment) screen).applyQueriedPurchases((List<Purchase>) purchases, source);
                return;
            case 6: {
                PurchaseFreeTrialFragment fragment = (PurchaseFreeTrialFragment) screen;
                if (!fragment.isAdded()) {
                    return;
                }
                if (purchases != null) {
                    for (Object item : purchases) {
                        if (item instanceof Purchase && ((Purchase) item).getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                            fragment.handlePurchaseResult((Purchase) item, source);
                            return;
                        }
                    }
                }
                fragment.resetPurchaseState(true, source);
                return;
            }
            case 9:
                SettingFragment.handleQueryPurchases((SettingFragment) screen, (List<Purchase>) purchases, source);
                return;
            default:
        }
    }
}
