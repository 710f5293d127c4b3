package unnamed;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

import java.util.List;

/**
 * What BillingManager reports to the screen that registered itself (purchase screens, intro,
 * settings). Calls may come from the billing library's thread; screens hop to the UI thread.
 */
public interface PurchaseCallback {
    /** Connecting the billing client failed again while {@code error}'s step was waiting. */
    void onBillingClientRetryFailed(String message, BillingError error, PurchaseSource source);

    /** Product details (prices) arrived; {@code flag} is the value the query was started with. */
    void onProductDetailsResponse(List<ProductDetails> productDetails, PurchaseSource source, boolean flag);

    /** The product-details query failed; {@code result} holds the store's response code. */
    void onProductDetailsFailed(BillingResult result, String message, PurchaseSource source);

    /** A purchase flow could not be started (no client, unknown product, store refused). */
    void onPurchaseFlowLaunchingFailed(String message, PurchaseSource source);

    /** The user's purchases: answer of a purchases query, or of a finished purchase flow. */
    void onQueryPurchasesResponse(List<Purchase> purchases, PurchaseSource source);

    /**
     * Querying purchases or a purchase flow failed. {@code stage} tells where: 0 connecting the
     * client or the purchase flow (onPurchasesUpdated), 1 the purchases query.
     */
    void onQueryPurchasesFailed(int responseCode, String message, int stage, PurchaseSource source);

    /** The request that showed the "please wait" progress has ended. */
    void onHideProgressBar();

    /** The store's price-change confirmation finished; most screens have nothing to do. */
    default void onPriceChangeConfirmationResult(PurchaseSource source) {
    }
}
