package unnamed;

import android.content.DialogInterface;

/**
 * Hears the app's dialogs: a button press, and for the rating dialog whether the store's
 * in-app review showed, the sheet's state and submitted feedback. Every method has an empty
 * default, so a listener overrides only what it needs.
 */
public interface DialogClickListener {

    default void onClick(DialogInterface dialog, int which) {
    }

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
