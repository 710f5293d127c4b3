package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * One background load of a loader. When it ends (TaskRunner2 kind 18) its owner gets the result,
 * or is told it was cancelled, and status becomes FINISHED.
 */
public class AsyncTaskState {
    /** The loader that started the task. */
    public interface Owner {
        void dispatchOnLoadComplete(AsyncTaskState task, Object result);

        void dispatchOnCancelled(AsyncTaskState task, Object result);
    }

    public final Owner owner;
    public final AtomicBoolean cancelled = new AtomicBoolean(false);
    public volatile Status status = Status.PENDING;

    public AsyncTaskState(Owner owner) {
        this.owner = owner;
    }
}
