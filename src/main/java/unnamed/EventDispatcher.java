package unnamed;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * The lifecycle an image request manager follows (Glide's Lifecycle): dispatch(listener) registers it, so it is told
 * when the screen starts, stops and is destroyed (ActionRunnable kind 4 does this on the main
 * thread).
 */
public class EventDispatcher implements Lifecycle {
    private final Set<LifecycleListener> listeners = Collections.newSetFromMap(new WeakHashMap<>());
    private boolean started;
    private boolean destroyed;

    public void dispatch(LifecycleListener listener) {
        listeners.add(listener);
        if (destroyed) {
            listener.onDestroy();
        } else if (started) {
            listener.onStart();
        } else {
            listener.onStop();
        }
    }

    @Override
    public void addListener(LifecycleListener listener) {
        dispatch(listener);
    }

    @Override
    public void removeListener(LifecycleListener listener) {
        listeners.remove(listener);
    }

    public void onStart() {
        started = true;
        for (LifecycleListener listener : listeners) {
            listener.onStart();
        }
    }

    public void onStop() {
        started = false;
        for (LifecycleListener listener : listeners) {
            listener.onStop();
        }
    }

    public void onDestroy() {
        destroyed = true;
        for (LifecycleListener listener : new ArrayList<>(listeners)) {
            listener.onDestroy();
        }
        listeners.clear();
    }
}
