package unnamed;

/**
 * Steps of longer work reported back to a screen: the observer calls of a background task
 * (subscribed, each value, an error, completion), a download's progress, a font catalogue that
 * has to be saved again, and the fling of a scroll view driven by a rotary or trackpad motion.
 */
public interface TaskCallback {
    /** The task started; subscription can cancel it. */
    default void onSubscribe(Object subscription) {
    }

    default void onSubscribe(Zo disposable) {
        onSubscribe((Object) disposable);
    }

    default void onNext(Object value) {
    }

    default void onError(Throwable error) {
    }

    default void onComplete() {
    }

    default void onDownloadProgress(DownloadProgress progress) {
    }

    default void updateFontFamilies() {
    }

    /** Pixels scrolled per unit of motion; 0 when this does not scroll. */
    default float getScrollFactor() {
        return 0f;
    }

    /** Starts a fling at velocity; false when nothing moves. */
    default boolean fling(float velocity) {
        return false;
    }

    default void stopFling() {
    }
}
