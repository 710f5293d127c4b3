package unnamed;

/**
 * Told when a paywall closes. Kind 23, opened from the crop-to-shape page: the shape settings
 * take the purchase state again, so shapes bought just now are unlocked in the list.
 */
public final class PurchaseResultCallback implements PickerCallback {

    public final int kind;

    public PurchaseResultCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClosed() {
        if (kind == 23) {
            boolean purchased = AppSettings.getListInstance().isPurchasedAdFree();
            ShapeSettings settings = ShapeSettings.getInstance();
            settings.purchasedAdFree = purchased;
            settings.isUnlocked = purchased;
        }
    }
}
