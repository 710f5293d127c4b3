package unnamed;

import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

/**
 * Runs scheduled tasks on background threads: schedule() queues a task for a time, a worker
 * (ActionRunnable kind 24) takes due tasks one after another with poll(), and completeTask puts a
 * task that asked to run again back in the queue. Guarded by the queue's own lock.
 */
public class TaskQueue {
    public final Logger logger = Logger.getLogger(TaskQueue.class.getName());
    public CallbackRouter router;
    /** Workers started and not yet finished. */
    public int activeCount;
    private final ArrayList<QueueEntry> entries = new ArrayList<>();
    private final ScheduledExecutorService workers = Executors.newScheduledThreadPool(1);

    /** Queues entry to run after delayNanos and starts a worker for it. */
    public void schedule(QueueEntry entry, long delayNanos) {
        synchronized (this) {
            entry.dueNanos = System.nanoTime() + Math.max(0, delayNanos);
            entries.add(entry);
        }
        workers.schedule(new ActionRunnable(this, 24), Math.max(0, delayNanos), TimeUnit.NANOSECONDS);
    }

    /** The earliest due entry, removed from the queue; null when none is due yet. */
    public QueueEntry poll() {
        long now = System.nanoTime();
        QueueEntry next = null;
        for (QueueEntry entry : entries) {
            if (entry.dueNanos <= now && (next == null || entry.dueNanos < next.dueNanos)) {
                next = entry;
            }
        }
        if (next != null) {
            entries.remove(next);
        } else {
            activeCount--;
        }
        return next;
    }

    /** After entry ran: with a delay of 0 or more it runs again after that delay; a failed run (ran false) ends its worker. */
    public static void completeTask(TaskQueue queue, QueueEntry entry, long nextDelayNanos, boolean ran) {
        if (!ran) {
            // The entry failed and its worker stops with the error.
            queue.activeCount--;
            return;
        }
        if (nextDelayNanos >= 0) {
            entry.dueNanos = System.nanoTime() + nextDelayNanos;
            queue.entries.add(entry);
            queue.workers.schedule(new ActionRunnable(queue, 24), nextDelayNanos, TimeUnit.NANOSECONDS);
        }
    }
}
