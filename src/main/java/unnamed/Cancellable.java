package unnamed;

/**
 * Interface for some operation that can be cancelled and checked for cancellation.
 */
public interface Cancellable {
    boolean isCancelled();

    /**
     * After this call, isCancelled should report true.
     */
    void cancel();
}
