package unnamed;

/** Receives the result of a task it is waiting for. */
public interface ResultListener {
    void onItemUpdated(TaskResult result);

    /** A tracked value changed; fromCache tells a replayed value from a fresh one. */
    default void onResult(Object result, boolean fromCache) {
        onItemUpdated(new TaskResult(result, null));
    }
}
