package unnamed;

import java.lang.ref.ReferenceQueue;
import java.util.HashMap;
import java.util.Map;

/**
 * Images in use on screen, held weakly by key. When an image is no longer referenced its weak
 * entry arrives on referenceQueue; the cleanup thread (TaskRunner kind 1) then drops the entry.
 */
public class ActiveResources {
    public final ReferenceQueue<Object> referenceQueue = new ReferenceQueue<>();
    private final Map<Object, ResourceWeakReference> active = new HashMap<>();

    public synchronized void activate(ResourceWeakReference reference) {
        ResourceWeakReference previous = active.put(reference.key, reference);
        if (previous != null) {
            previous.resource = null;
            previous.clear();
        }
    }

    /** Drops the entry of a collected image, unless a newer entry took its key meanwhile. */
    public synchronized void cleanupReference(ResourceWeakReference reference) {
        if (active.get(reference.key) == reference) {
            active.remove(reference.key);
        }
        reference.resource = null;
    }
}
