package unnamed;

/**
 * Answers of the "we hope you like it" rating prompt the editor shows: it opened (onStart) and
 * closed (onStop), the stars changed (setRating), the user chose to rate in the store (rateApp),
 * to keep the stars only (saveRating), or wrote feedback (sendFeedback).
 */
public interface HopeRatingListener {
    void onStart();

    void onStop();

    void setRating(float stars);

    void rateApp();

    void saveRating();

    void sendFeedback(String feedback);
}
