package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.rollerbannermaker.R;

/**
 * The rate-us prompt: stars and "rate" / "not now" buttons, in a bottom sheet or as a dialog. A
 * high rating asks the store for its in-app review (or opens the store page); a low rating
 * opens a feedback e-mail. When the store's review does not show (the flow ends at once), the
 * prompt shows again in its own style.
 */
public class RatingDialog extends AppCompatDialog {

    /** How many times a rating prompt was shown in this process. */
    public static int dialogShowCount;

    public final RatingDialogBuilder ratingConfig;
    public RatingStyle ratingStyle = RatingStyle.DIALOG;
    /** Prefetched store review, or null. */
    public ReviewInfo reviewInfo;
    public long reviewRequestTime;
    public boolean isReviewFlowRunning;
    private ReviewManager reviewManager;
    private BottomSheetDialog sheet;

    public RatingDialog(Context context, RatingDialogBuilder config) {
        super(context);
        this.ratingConfig = config;
    }

    /** Shows the prompt in the style, fetching the store's review in the background. */
    public void showWithStyle(RatingStyle style) {
        this.ratingStyle = style;
        prefetchReview();
        if (style == RatingStyle.BOTTOM_RATEING || style == RatingStyle.HOPE_RATING) {
            showSheet();
        } else {
            showRatingDialog();
        }
    }

    private void prefetchReview() {
        if (!ratingConfig.inAppReviewEnabled || reviewManager != null) {
            return;
        }
        try {
            reviewManager = ReviewManagerFactory.create(getContext());
            reviewManager.requestReviewFlow().addOnCompleteListener(new ReviewInfoListener(this, 0));
        } catch (Throwable e) {
            Log.w("RatingDialog", "in-app review unavailable: " + e);
            reviewManager = null;
        }
    }

    /** The stars and buttons; "rate" acts on the stars, "not now" closes. */
    private View buildContent(final Runnable close) {
        Context context = getContext();
        int pad = (int) (20 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(pad, pad, pad, pad);

        TextView title = new TextView(context);
        title.setText(ratingConfig.title != null ? ratingConfig.title : context.getString(R.string.app_name));
        title.setTextSize(18);
        title.setGravity(Gravity.CENTER);
        root.addView(title);

        TextView message = new TextView(context);
        message.setText(ratingStyle == RatingStyle.HOPE_RATING ? R.string.rating_hope_message : R.string.rating_message);
        message.setGravity(Gravity.CENTER);
        root.addView(message);

        final RatingBar stars = new RatingBar(context);
        stars.setNumStars(5);
        stars.setStepSize(1f);
        LinearLayout.LayoutParams starParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        root.addView(stars, starParams);

        Button rate = new Button(context);
        rate.setText(R.string.rating_rate_now);
        rate.setOnClickListener(v -> {
            close.run();
            onRated(stars.getRating());
        });
        root.addView(rate);

        if (ratingConfig.dialogSkipButtonVisible == null || ratingConfig.dialogSkipButtonVisible) {
            Button skip = new Button(context);
            skip.setText(R.string.rating_not_now);
            skip.setOnClickListener(v -> close.run());
            root.addView(skip);
        }
        return root;
    }

    private void showSheet() {
        Context context = getContext();
        Context host = findActivity(context);
        if (host instanceof Activity && !AppUtils.isContextAlive(host)) {
            return;
        }
        sheet = new BottomSheetDialog(context);
        sheet.setContentView(buildContent(sheet::dismiss));
        dialogShowCount++;
        sheet.show();
        DialogClickListener listener = ratingConfig.dialogClickListener;
        if (listener != null) {
            listener.onSheetOpened();
        }
    }

    /** Shows the prompt as a dialog. */
    public void showRatingDialog() {
        Context context = getContext();
        Context host = findActivity(context);
        if (host instanceof Activity && !AppUtils.isContextAlive(host)) {
            return;
        }
        setContentView(buildContent(this::dismiss));
        dialogShowCount++;
        show();
    }

    /** Unwraps context wrappers down to the Activity, or returns the innermost context. */
    private static Context findActivity(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper
                && ((ContextWrapper) context).getBaseContext() != null) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context;
    }

    /** Closes the sheet that was showing and shows the "we hope you like it" prompt. */
    public void showHopeRating(BottomSheetDialog shownSheet) {
        if (shownSheet != null && shownSheet.isShowing()) {
            shownSheet.dismiss();
        }
        ratingStyle = RatingStyle.HOPE_RATING;
        showSheet();
    }

    /** Closes the prompt, in whichever form it shows. */
    public static void dismissDialog(RatingDialog dialog, BottomSheetDialog shownSheet) {
        if (shownSheet != null && shownSheet.isShowing()) {
            shownSheet.dismiss();
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /** Acts on the stars through the Activity the prompt was shown from (the builder's context). */
    private void onRated(float rating) {
        Context owner = ratingConfig.context;
        if (rating >= ratingConfig.threshold) {
            if (ratingConfig.inAppReviewEnabled && reviewManager != null && reviewInfo != null
                    && owner instanceof Activity) {
                launchReviewFlow((Activity) owner);
            } else if (ratingConfig.storeRatingEnabled) {
                openStorePage();
            }
        } else if (rating > 0) {
            if (owner instanceof Activity) {
                AppUtils.sendEmailWithAppInfo((Activity) owner,
                        getContext().getString(R.string.feedback_subject, getContext().getString(R.string.app_name)),
                        "Rating: " + (int) rating + "/5\n");
            }
            DialogClickListener listener = ratingConfig.dialogClickListener;
            if (listener != null) {
                listener.onFeedbackSubmitted("rating " + (int) rating);
            }
        }
    }

    /** Runs the store's review; AppSettings' completion handler judges whether it showed. */
    private void launchReviewFlow(Activity activity) {
        if (isReviewFlowRunning) {
            return;
        }
        isReviewFlowRunning = true;
        reviewRequestTime = SystemClock.elapsedRealtime();
        reviewManager.launchReviewFlow(activity, reviewInfo)
                .addOnCompleteListener(new AppSettings(this, sheet));
    }

    private void openStorePage() {
        String link = ratingConfig.storeLink;
        if (link == null || link.isEmpty()) {
            link = "http://play.google.com/store/apps/details?id=" + getContext().getPackageName();
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
            if (!(getContext() instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            getContext().startActivity(intent);
        } catch (Throwable e) {
            Log.w("RatingDialog", "no store app: " + e);
        }
    }
}
