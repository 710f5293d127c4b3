package unnamed;

/** Why a purchase query runs: restoring the inventory at start, a restore the user asked for, or after a purchase. */
public enum BillingAction {
    QUERY_INVENTORY,
    RESTORE_PURCHASE,
    PURCHASE
}
