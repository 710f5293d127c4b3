/*
 * Carries a billing result to the UI thread. When run, it checks that the billing manager's host
 * activity is valid and neither destroyed nor finishing, and only then posts a TaskRunner built
 * from this object.
 */
package unnamed;

public final class RateRunnable implements Runnable {
	public final BillingManager activityRef;
	public final boolean success;
	public final BillingError error;
	public final PurchaseSource source;

	public RateRunnable(BillingManager billingManager, boolean success, BillingError billingError, PurchaseSource purchaseSource) {
		this.activityRef = billingManager;
		this.success = success;
		this.error = billingError;
		this.source = purchaseSource;
	}

	@Override
	public final void run() {
		BillingManager billingManager = this.activityRef;
		if (BillingManager.isActivityValid(billingManager.hostActivity) && !billingManager.hostActivity.isDestroyed() && !billingManager.hostActivity.isFinishing()) {
			billingManager.hostActivity.runOnUiThread(new TaskRunner(this, 4));
		}
	}
}
