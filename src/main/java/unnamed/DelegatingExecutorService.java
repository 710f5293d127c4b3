/*
 * Implements ExecutorService by forwarding each call to one ThreadPoolExecutor and returning
 * whatever it returns. Lifecycle state belongs to that pool: shutting down through this wrapper
 * shuts down the pool for every holder of it. Raw types are used throughout, so callers receive
 * unchecked Lists and Futures.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * This class delegates every ExecutorService action to a ThreadPoolExecutor.
 */
public final class DelegatingExecutorService implements ExecutorService {
    public static volatile int activeCount;
    /**
     * Ten seconds expressed as 10000 milliseconds.
     */
    public static final long KEEP_ALIVE_MILLIS = TimeUnit.SECONDS.toMillis(10);

    /** The executor all calls are delegated to. */
    public final ThreadPoolExecutor delegate;

    /**
     * The delegate is not checked, so a null delegate fails with a NullPointerException on the
     * first call.
     */
    public DelegatingExecutorService(ThreadPoolExecutor delegate) {
        this.delegate = delegate;
    }

    @Override
    public final boolean awaitTermination(long timeout, TimeUnit unit)
            throws InterruptedException {
        // Blocks until the pool finishes after shutdown, and returns false if the timeout passes
        // first.
        return delegate.awaitTermination(timeout, unit);
    }

    @Override
    public final void execute(Runnable command) {
        delegate.execute(command);
    }

    @Override
    public final List invokeAll(Collection tasks)
            throws InterruptedException {
        // Returns only when every task has completed, so every returned Future is done.
        return delegate.invokeAll(tasks);
    }

    @Override
    public final List invokeAll(Collection tasks, long timeout,
                          TimeUnit unit)
            throws InterruptedException {
        return delegate.invokeAll(tasks, timeout, unit);
    }

    @Override
    public final Object invokeAny(Collection tasks)
            throws InterruptedException, ExecutionException
    {
        // Returns the result of one task that completed normally, and cancels the others.
        return delegate.invokeAny(tasks);
    }

    @Override
    public final Object invokeAny(Collection tasks, long timeout,
                            TimeUnit unit)
            throws InterruptedException, ExecutionException, TimeoutException {
        return delegate.invokeAny(tasks, timeout, unit);
    }

    @Override
    public final boolean isShutdown() {
        return delegate.isShutdown();
    }

    @Override
    public final boolean isTerminated() {
        return delegate.isTerminated();
    }

    @Override
    public final void shutdown() {
        delegate.shutdown();
    }

    @Override
    public final List shutdownNow() {
        // Interrupts running tasks and returns the queued tasks that never started.
        return delegate.shutdownNow();
    }

    @Override
    public final Future submit(Runnable task) {
        // The returned Future yields null when the Runnable finishes normally.
        return delegate.submit(task);
    }

    @Override
    public final Future submit(Runnable task, Object result) {
        return delegate.submit(task, result);
    }

    @Override
    public final Future submit(Callable task) {
        return delegate.submit(task);
    }

    @Override
    public final String toString() {
        return delegate.toString();
    }
}
