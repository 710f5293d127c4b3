package unnamed;

/**
 * Told when the paywall after the pre-trial pages, opened from the intro, closes: the intro goes on to the home screen.
 */
public final class PreTrialPaywallCallback implements PickerCallback {

    public final IntroFragment fragment;
    public final int kind;

    public PreTrialPaywallCallback(IntroFragment fragment, int kind) {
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
