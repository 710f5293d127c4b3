package unnamed;

import java.util.ArrayDeque;

/**
 * Runs queued tasks on its parent pool with at most maxParallel workers at once; each worker
 * (TaskRunner2 kind 17) takes tasks until the queue is empty.
 */
public class BoundedDispatcher {
    public final ParentDispatcher parent;
    private final int maxParallel;
    private final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    private int running;

    public BoundedDispatcher(ParentDispatcher parent, int maxParallel) {
        this.parent = parent;
        this.maxParallel = maxParallel;
    }

    public void dispatch(Runnable task) {
        Runnable first = null;
        synchronized (queue) {
            queue.add(task);
            if (running < maxParallel) {
                running++;
                first = queue.poll();
            }
        }
        if (first != null) {
            parent.dispatchTask(this, new TaskRunner2(17, this, first));
        }
    }

    /** The next queued task, or null (and one worker fewer) when none is left. */
    public Runnable nextTask() {
        synchronized (queue) {
            Runnable next = queue.poll();
            if (next == null) {
                running--;
            }
            return next;
        }
    }
}
