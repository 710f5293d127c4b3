package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Values shared by the handlers of one kind, by key.
 */
public final class SharedState {
    public final ConcurrentHashMap<String, Object> values = new ConcurrentHashMap<>();

    public Object get(String key) {
        return values.get(key);
    }

    public void put(String key, Object value) {
        values.put(key, value);
    }
}
