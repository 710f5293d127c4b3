/*
 * Runnable that performs one of two actions on a PurchaseFragment, chosen by taskType. A value of
 * 0 resets the purchase-flow launch through the fragment's static helper; any other value
 * refreshes both in-app and subscription prices, passing an "onProductDetailsResponse()" label.
 */
package unnamed;

public final class ProductDetailsTask implements Runnable {
    public final int taskType;
    public final PurchaseFragment fragment;

    public ProductDetailsTask(PurchaseFragment purchaseFragment, int i) {
        this.taskType = i;
        this.fragment = purchaseFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        PurchaseFragment purchaseFragment = this.fragment;
        switch (this.taskType) {
            case 0:
                PurchaseFragment.resetPurchaseFlowLaunch(purchaseFragment);
                return;
            default:
                purchaseFragment.updateInAppPriceByCurrency2("onProductDetailsResponse() \n> ");
                purchaseFragment.updateSubsPriceByCurrency2("onProductDetailsResponse() \n> ");
                return;
        }
    }
}
