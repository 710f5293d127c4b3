package unnamed;

/** Told when a paywall sheet opened by PurchaseUtility is closed. */
public interface PickerCallback {

    void onClosed();

    /** Same as onClosed, the name the trial offer sheet uses. */
    default void notifyClosed() {
        onClosed();
    }
}
