package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The listeners of a tracked value. Changes to the set and walks over it hold lock; a new value
 * is handed to every listener by DispatchRunnable2 kind 13.
 */
public class ListenerRegistry {
    public final Object lock = new Object();
    public final Set<ResultListener> listeners = new LinkedHashSet<>();

    public void addListener(ResultListener listener) {
        synchronized (lock) {
            listeners.add(listener);
        }
    }

    public void removeListener(ResultListener listener) {
        synchronized (lock) {
            listeners.remove(listener);
        }
    }
}
