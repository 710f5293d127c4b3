package unnamed;

/**
 * Posted by the image panel when it should show its options again: selects the first tab,
 * which brings the edit page back.
 */
public final class ShowPanelRunnable implements Runnable {

    public final ColorPickerDialog dialog;

    public ShowPanelRunnable(ColorPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        if (dialog.isAdded()) dialog.selectFirstTab();
    }
}
