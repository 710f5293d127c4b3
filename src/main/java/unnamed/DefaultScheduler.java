package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Builds the shared background executors by kind: 0 computation (one thread per processor),
 * 1 io (grows as needed, idle threads reused), 2 new thread (a fresh thread per task),
 * 3 single (one thread, tasks in order). Threads are daemons so they never keep the app alive.
 */
public final class DefaultScheduler {
    private DefaultScheduler() {
    }

    public static Executor create(int kind) {
        switch (kind) {
            case 0:
                return Executors.newFixedThreadPool(Math.max(1, Runtime.getRuntime().availableProcessors()), factory("Computation"));
            case 1:
                return Executors.newCachedThreadPool(factory("Io"));
            case 2: {
                ThreadFactory threads = factory("NewThread");
                return command -> threads.newThread(command).start();
            }
            default:
                return Executors.newSingleThreadExecutor(factory("Single"));
        }
    }

    private static ThreadFactory factory(String name) {
        AtomicInteger count = new AtomicInteger();
        return runnable -> {
            Thread thread = new Thread(runnable, name + "Scheduler-" + count.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        };
    }
}
