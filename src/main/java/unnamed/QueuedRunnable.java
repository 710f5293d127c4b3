package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

/** Hands one lifecycle event to a registry, once (a later run does nothing). */
public final class QueuedRunnable implements Runnable {
    private final LifecycleRegistry registry;
    private final Lifecycle.Event event;
    private boolean done;

    public QueuedRunnable(LifecycleRegistry registry, Lifecycle.Event event) {
        this.registry = registry;
        this.event = event;
    }

    @Override
    public void run() {
        if (!done && event != null) {
            registry.handleLifecycleEvent(event);
            done = true;
        }
    }
}
