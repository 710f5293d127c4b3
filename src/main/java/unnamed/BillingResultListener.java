package unnamed;

/**
 * Receives the result (an ActivityResult) of a billing screen that was started for a result.
 */
public interface BillingResultListener {
    default void onBillingResult(Object result) {
    }
}
