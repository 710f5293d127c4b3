package unnamed;

import android.os.Bundle;

/**
 * Posted by the image panel once its pages are set up: opens the link sheet when the panel was
 * opened for the sticker's link ("is_show_link_panel"), else shows the first tab.
 */
public final class PagerPostRunnable implements Runnable {

    public final ColorPickerDialog dialog;

    public PagerPostRunnable(ColorPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        if (!dialog.isAdded()) return;
        if (dialog.showLinkPanel) {
            dialog.showLinkPanel = false;
            ColorPickerDialog.showBottomSheet(dialog, null, new Bundle());
        } else {
            dialog.selectFirstTab();
        }
    }
}
