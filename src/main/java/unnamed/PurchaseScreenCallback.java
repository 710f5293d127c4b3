package unnamed;

/**
 * Told when the onboarding purchase screen, opened from the intro, closes: the intro goes on to the home screen.
 */
public final class PurchaseScreenCallback implements PickerCallback {

    public final IntroFragment fragment;
    public final int kind;

    public PurchaseScreenCallback(IntroFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClosed() {
        if (fragment.isAdded()) {
            fragment.openMainActivity(false);
        }
    }
}
