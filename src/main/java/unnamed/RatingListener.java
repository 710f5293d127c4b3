package unnamed;

/** Hears the app's rate-us prompt: later, rated, the stars changed, dismissed, feedback sent. */
public interface RatingListener {
    void onLater();

    void onRated();

    void onRatingChanged(float value);

    void onDismiss();

    void onFeedbackSent(String feedback);
}
