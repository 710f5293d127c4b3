/*
 * Stores the outcome of a review-info request on a RatingDialog: a successful task puts its
 * ReviewInfo in the dialog's reviewInfo field, and a failed one sets that field to null.
 */
package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;

public final class ReviewInfoListener implements OnCompleteListener {

    /**
     * Chooses the switch branch in onComplete; every value stores the result the same way.
     */
    public final int resultType;
    public final RatingDialog reviewManagerHost;

    public ReviewInfoListener(RatingDialog dialog, int kind) {
        this.resultType = kind;
        this.reviewManagerHost = dialog;
    }

    @Override
    public final void onComplete(Task task) {
        final RatingDialog dialog = this.reviewManagerHost;

        switch (this.resultType) {
            case 0: {
                if (task.isSuccessful()) {
                    dialog.reviewInfo = (ReviewInfo) task.getResult();
                } else {
                    dialog.reviewInfo = null;
                }
                break;
            }
            default: {
                if (task.isSuccessful()) {
                    dialog.reviewInfo = (ReviewInfo) task.getResult();
                } else {
                    dialog.reviewInfo = null;
                }
            }
        }
    }
}
