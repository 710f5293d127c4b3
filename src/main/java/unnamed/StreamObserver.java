package unnamed;

/**
 * Observer of a background stream (items, end, error, subscription) that is also told when the
 * work it started is done as a whole.
 */
public interface StreamObserver extends RxObserver {
    void onDone();
}
