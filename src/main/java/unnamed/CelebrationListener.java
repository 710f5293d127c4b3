package unnamed;

/**
 * Told when the user leaves the celebration shown after a purchase: the paywall that sold the
 * upgrade closes (the purchase screen finishes its activity, a paywall sheet dismisses).
 */
public interface CelebrationListener {
    /** The user tapped "Continue". */
    void finishActivity();

    /** The user pressed back; by default the same as "Continue". */
    default void onBackPressed() {
        finishActivity();
    }
}
