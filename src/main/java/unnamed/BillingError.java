package unnamed;

/**
 * The billing step that failed. A screen shows a Retry snackbar for it, and the retry
 * (IndexedClickListener kinds 11-13, RetryActionListener, RetryOnClickListener) picks the step
 * to run again by ordinal, so the order of the constants is fixed:
 * 0 product details, 1 purchases, 2 acknowledge, 3 subscription flow, 4 purchase flow.
 */
public enum BillingError {
    /** Querying the product catalogue (prices) failed. */
    QUERY_INVENTORY,
    /** Querying the user's purchases failed. */
    QUERY_PURCHASE,
    /** Acknowledging a purchase failed; the store retries it, nothing to do here. */
    ACKNOWLEDGE_PURCHASE,
    /** Launching a subscription purchase flow failed. */
    LAUNCH_SUBS_PURCHASE,
    /** Launching a purchase flow (one-time product or trial plan) failed. */
    LAUNCH_PURCHASE_FLOW
}
