package unnamed;

/**
 * Starts the purchase of a Pro content item (by its catalogue id and name).
 */
public interface PurchaseLauncher {
    void launchPurchaseFlow(BaseActivity activity, String catalogId, String name);
}
