package unnamed;

import android.content.DialogInterface;

/**
 * Receives the button a person pressed in one of the app's dialogs (which is -1 for the positive
 * button, -2 for the negative one). The implementing classes name the callback differently, so
 * each name is a default method that hands on to the next one: a dialog calls onClick and reaches
 * whichever of these names the listener overrides.
 */
public interface OnDialogButtonListener {
    /**
     * Tab the background screen opens on: 0 is search, 1 the first fixed page, any other value a
     * catalogue id. Nothing in the app changes it, so the screen opens on search.
     */
    int backgroundTabSelection = 0;
    /** Fixed pages (search and the first page) that come before the category pages. */
    int fixedTabCount = 2;

    default void onClick(DialogInterface dialog, int which) {
        onButtonClick(dialog, which);
    }

    default void onButtonClick(DialogInterface dialog, int which) {
        onDialogButtonClick(dialog, which);
    }

    default void onDialogButtonClick(DialogInterface dialog, int which) {
        onDialogButton(dialog, which);
    }

    default void onDialogButton(DialogInterface dialog, int which) {
        onExitDialogClick(dialog, which);
    }

    default void onExitDialogClick(DialogInterface dialog, int which) {
        onPermissionDialogClick(dialog, which);
    }

    default void onPermissionDialogClick(DialogInterface dialog, int which) {
        onDialogButtonClicked(dialog, which);
    }

    default void onDialogButtonClicked(DialogInterface dialog, int which) {
    }
}
