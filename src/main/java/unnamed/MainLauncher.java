package unnamed;

/**
 * A screen that can leave for the home screen (openMainActivity; fromPurchase is true when it
 * follows the purchase screen).
 */
public interface MainLauncher {
    void openMainActivity(boolean fromPurchase);
}
