package unnamed;

import java.util.concurrent.Callable;

/**
 * A task waiting in a TaskQueue: its thread name while it runs, its queue, when it is due and
 * its body. execute() runs the body and returns the delay in nanoseconds until it wants to run
 * again, or -1 when it is done.
 */
public class QueueEntry {
    public final String threadName;
    public final TaskWrapper wrapper;
    public long dueNanos;
    private final Callable<Long> body;

    public QueueEntry(String threadName, TaskWrapper wrapper, Callable<Long> body) {
        this.threadName = threadName;
        this.wrapper = wrapper;
        this.body = body;
    }

    public long execute() {
        try {
            Long next = body.call();
            return next != null ? next : -1L;
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
