package unnamed;

import android.content.Context;

/** Settings of a RatingDialog, filled by the caller and then built. */
public class RatingDialogBuilder {
    public final Context context;
    public String title;
    /** Whether a high rating leads on to the store. */
    public boolean storeRatingEnabled;
    public Boolean dialogSkipButtonVisible = Boolean.TRUE;
    public boolean storeRatePlayStoreButtonVisible;
    /** Whether the store's in-app review is tried before opening the store page. */
    public boolean inAppReviewEnabled;
    public boolean analyticsEnabled;
    public String analyticsId = "";
    /** Store page of the app, opened when the in-app review is not available. */
    public String storeLink = "";
    /** Stars from which a rating counts as high (1 to 5). */
    public int threshold = 4;
    /**
     * A review flow that ends sooner than this (in milliseconds) counts as not shown: the store
     * returns at once when it decides not to show its review.
     */
    public long minReviewFlowDuration = 1500L;
    public DialogClickListener playStoreReviewCallback;
    public DialogClickListener dialogClickListener;

    public RatingDialogBuilder(Context context) {
        this.context = context;
    }

    public RatingDialog build() {
        if (dialogClickListener == null) {
            dialogClickListener = playStoreReviewCallback;
        }
        return new RatingDialog(context, this);
    }
}
