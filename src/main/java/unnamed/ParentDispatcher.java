package unnamed;

import java.util.concurrent.Executor;

/** The thread pool a BoundedDispatcher runs its tasks on. */
public class ParentDispatcher {
    private final Executor executor;

    public ParentDispatcher(Executor executor) {
        this.executor = executor;
    }

    /** True when the pool wants the worker handed back (it always does, to share its threads). */
    public boolean needsDispatch(BoundedDispatcher dispatcher) {
        return true;
    }

    public void dispatchTask(BoundedDispatcher dispatcher, TaskRunner2 worker) {
        executor.execute(worker);
    }
}
