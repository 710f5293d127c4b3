package unnamed;

/**
 * Observes a background job: it started (with a handle to cancel it), produced a value, failed,
 * or completed.
 */
public interface I20 {
    default void onSubscribe(Object handle) {
    }

    default void onNext(Object value) {
    }

    default void onError(Throwable error) {
    }

    default void onComplete() {
    }
}
