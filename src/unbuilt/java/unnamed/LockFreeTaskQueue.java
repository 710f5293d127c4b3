package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * Lock-free task queue made of a chain of {@link TaskQueueSegment} segments.
 */
public class LockFreeTaskQueue {

    /**
     * The field name string must match the declared field exactly, or creating the updater fails
     * when the class loads.
     */
    public static final AtomicReferenceFieldUpdater CUR_UPDATER =
            AtomicReferenceFieldUpdater.newUpdater(LockFreeTaskQueue.class, Object.class, "_cur$volatile");

    /**
     * The first segment has capacity 8.
     */
    private volatile Object _cur$volatile = new TaskQueueSegment(8, false);

    /**
     * Adds task to the queue and returns false if it could not be added.
     */
    public final boolean addTask(Runnable task) {
        while (true) { // lock-free loop on cur
            TaskQueueSegment cur = (TaskQueueSegment) CUR_UPDATER.get(this);
            // Result 0 means added, 1 means move on to cur.next(), and 2 means closed, which
            // returns false. Any other value retries.
            int result = cur.add(task);
            if (result == 0) return true; // added to current cur -- ok
            if (result == 1) { // move on to the next segment
                TaskQueueSegment next = cur.next();
                // Advances cur by CAS. The loop ends when the CAS succeeds or another thread has
                // already moved cur.
                while (!CUR_UPDATER.compareAndSet(this, cur, next) && CUR_UPDATER.get(this) == cur) {
                }
            } else {
                if (result != 2) continue;
                return false;
            }
        }
    }

    /**
     * Closes the queue.
     */
    public final void close() {
        while (true) { // lock-free loop on cur
            TaskQueueSegment cur = (TaskQueueSegment) CUR_UPDATER.get(this);
            // Returns once the current segment reports closed. Otherwise it moves on and tries
            // again.
            if (cur.close()) return;
            TaskQueueSegment next = cur.next();
            while (!CUR_UPDATER.compareAndSet(this, cur, next) && CUR_UPDATER.get(this) == cur) {
            }
        }
    }

    public final int size() {
        TaskQueueSegment cur = (TaskQueueSegment) CUR_UPDATER.get(this);
        long state = TaskQueueSegment.STATE.get(cur);
        // tail index sits in bits 30..59, head index in bits 0..29
        return (int) ((state & 0xfffffffc0000000L) >> 30) - (int) (0x3fffffffL & state) & 0x3fffffff;
    }

    public final Object removeFirst() {
        while (true) { // lock-free loop on cur
            TaskQueueSegment cur = (TaskQueueSegment) CUR_UPDATER.get(this);
            Object result = cur.poll();
            // RETRY means move to the next segment. Any other value, null included, is returned as
            // is.
            if (result != TaskQueueSegment.RETRY) return result;
            // must move on to the next segment
            TaskQueueSegment next = cur.next();
            while (!CUR_UPDATER.compareAndSet(this, cur, next) && CUR_UPDATER.get(this) == cur) {
            }
        }
    }
}
