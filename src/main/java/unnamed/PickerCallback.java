package unnamed;

/**
 * Told when a paywall sheet opened by PurchaseUtility is closed. Implementers override whichever
 * name they use: onClosed hands on to enableAll (the screen re-enables its controls), which hands
 * on to onFinish.
 */
public interface PickerCallback {

    default void onClosed() {
        enableAll();
    }

    default void enableAll() {
        onFinish();
    }

    default void onFinish() {
    }

    /** Same as onClosed, the name the trial offer sheet uses. */
    default void notifyClosed() {
        onClosed();
    }
}
