package unnamed;

/**
 * The trial-offer paywall's side of its celebration dialog (kind 19): when the celebration
 * (and the rating prompt it may lead to) is done, the paywall tells its opener and closes.
 */
public final class TrialOfferListener implements CelebrationListener {
    public final TrialOfferFragment fragment;
    public final int kind;

    public TrialOfferListener(TrialOfferFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    /** The celebration is over. */
    public void onDone() {
        if (kind != 19 || !fragment.isAdded()) {
            return;
        }
        if (fragment.upsellHelper != null) {
            fragment.upsellHelper.notifyClosed();
        }
        fragment.dismissSheet();
    }

    @Override
    public void finishActivity() {
        onDone();
    }
}
