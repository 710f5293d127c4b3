package unnamed;

import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

/**
 * Keeps idle network connections for reuse: at most maxIdleConnections, each closed after it has
 * been idle for the keep-alive time.
 */
public final class ConnectionPoolCore {
    public final TaskQueueRunner runner;
    public final int maxIdleConnections;
    public final long keepAliveNanos;
    public final PoolListener listener;
    public final ConnectionSettings settings;
    private final ArrayDeque<Object[]> idle = new ArrayDeque<>();

    public ConnectionPoolCore(TaskQueueRunner runner, int maxIdleConnections, long keepAliveDuration, TimeUnit timeUnit,
            PoolListener listener, ConnectionSettings settings) {
        if (keepAliveDuration <= 0L) {
            throw new IllegalArgumentException("keepAliveDuration <= 0: " + keepAliveDuration);
        }
        this.runner = runner;
        this.maxIdleConnections = maxIdleConnections;
        this.keepAliveNanos = timeUnit.toNanos(keepAliveDuration);
        this.listener = listener;
        this.settings = settings;
    }

    /** Offers an idle connection; the oldest is closed when the pool is full. */
    public synchronized void put(Object connection) {
        idle.addLast(new Object[] { connection, System.nanoTime() });
        while (idle.size() > maxIdleConnections) {
            listener.connectionClosed(idle.removeFirst()[0]);
        }
        runner.schedule(this::cleanup, keepAliveNanos);
    }

    /** Takes an idle connection, or null when there is none. */
    public synchronized Object take() {
        Object[] entry = idle.pollLast();
        return entry == null ? null : entry[0];
    }

    public synchronized int idleConnectionCount() {
        return idle.size();
    }

    /** Closes the connections idle for longer than the keep-alive time. */
    public synchronized void cleanup() {
        long now = System.nanoTime();
        Iterator<Object[]> it = idle.iterator();
        while (it.hasNext()) {
            Object[] entry = it.next();
            if (now - (Long) entry[1] >= keepAliveNanos) {
                it.remove();
                listener.connectionClosed(entry[0]);
            }
        }
    }
}
