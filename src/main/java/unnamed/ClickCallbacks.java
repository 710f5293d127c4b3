package unnamed;

/** Told after a tap window closes whether it held one tap or several. */
public interface ClickCallbacks {
    void onSingleClick();

    void onMultiClick();
}
