package unnamed;

/**
 * Hears the app's dialogs: a button press (onClick, from OnDialogButtonListener), and for the
 * rating dialog whether the store's in-app review showed, the sheet's state and submitted
 * feedback. Every method has a default, so a listener overrides only what it needs.
 */
public interface DialogClickListener extends OnDialogButtonListener {

    /** The store's in-app review was shown. */
    default void onReviewShown() {
    }

    /** The store's in-app review did not show; the app's own rating prompt follows. */
    default void onReviewNotShown() {
    }

    default void onSheetOpened() {
    }

    default void onSheetStarted() {
    }

    default void onSheetSlide(float offset) {
    }

    default void onSheetClosed() {
    }

    /** The user wrote feedback instead of a high rating. */
    default void onFeedbackSubmitted(String feedback) {
    }
}
