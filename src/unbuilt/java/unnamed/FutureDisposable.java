/*
 * Tracks the Future of a task in an AtomicReference so it can be cancelled, with two sentinel
 * FutureTasks marking finished and disposed. setFuture installs a future by compare-and-set unless
 * a sentinel is already there: after FINISHED the new future is dropped, and after DISPOSED it is
 * cancelled. dispose swaps in DISPOSED and cancels the future it replaced.
 */
package unnamed;

import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicReference;

public abstract class FutureDisposable extends AtomicReference<Future<?>> implements Zo {

    private static final long serialVersionUID = 1811839108042568751L;
    protected static final FutureTask<Void> FINISHED;
    protected static final FutureTask<Void> DISPOSED;
    protected final Runnable runnable;
    protected Thread runner;

    static {
        // Both sentinels wrap the same Tasks.NOOP runnable and are told apart only by identity.
        TaskRunnable TaskRunnable = Tasks.NOOP;
        FINISHED = new FutureTask<>(TaskRunnable, null);
        DISPOSED = new FutureTask<>(TaskRunnable, null);
    }

    public FutureDisposable(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void dispose() {
        Future future = (Future) get();
        if (future == FINISHED || future == DISPOSED) {
            return;
        }
        if (compareAndSet(future, DISPOSED)) {
            if (future != null) {
                // Interrupts only when another thread disposes; if runner itself disposes,
                // cancel(false) leaves its own thread uninterrupted.
                future.cancel(runner != Thread.currentThread());
                return;
            }
            return;
        }
    }

    public Runnable getWrappedRunnable() {
        return this.runnable;
    }

    @Override
    public final boolean isDisposed() {
        Future<?> current = get();
        return current == FINISHED || current == DISPOSED;
    }

    public final void setFuture(Future<?> future) {
        Future<?> current;
        do {
            current = get();
            if (current == FINISHED) {
                return;
            }
            if (current == DISPOSED) {
                future.cancel(runner != Thread.currentThread());
                return;
            }
        } while (!compareAndSet(current, future));
    }
}
