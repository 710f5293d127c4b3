package unnamed;

/**
 * Why a billing request was made. BillingManager hands it back in every callback, so a screen
 * can tell a restore it asked for (RESTORE: report "nothing to restore") from a silent sync.
 */
public enum PurchaseSource {
    /** First purchase query when the application starts. */
    INITIAL_SYNC,
    /** Background refresh when a screen opens or resumes. */
    AUTO_SYNC,
    /** The user tapped "restore purchase". */
    RESTORE,
    /** A purchase flow for a subscription plan. */
    PURCHASE_SUBS,
    /** A purchase flow for the one-time (lifetime) product. */
    PURCHASE_IN_APP
}
