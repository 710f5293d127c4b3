package unnamed;

/**
 * Check run shortly after a paywall sheet was added (kind 0: the single-plan sheet): when the
 * sheet did not stay (it was dismissed or never attached), the "shown" flag is cleared so the
 * paywall can open again.
 */
public final class PurchaseUtilityTask implements Runnable {
    public final PurchaseUtility owner;
    public final int kind;

    public PurchaseUtilityTask(PurchaseUtility owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            TrialOfferFragment sheet = owner.singlePlanFragment;
            if (sheet == null || !sheet.isAdded()) {
                PurchaseUtility.singlePlanShown = false;
            }
        } else {
            PurchaseFreeTrialFragment sheet = owner.switchPlanFragment;
            if (sheet == null || !sheet.isAdded()) {
                PurchaseUtility.switchPlanShown = false;
            }
        }
    }
}
