package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** A PDF dictionary (here a trailer): named values. */
public class Dictionary {
    public final Map<String, Object> items = new LinkedHashMap<>();

    /** The number under the key, or -1 when absent or not a number. */
    public long getLong(String key) {
        Object value = items.get(key);
        return value instanceof Number ? ((Number) value).longValue() : -1L;
    }

    /** Adds the other dictionary's entries; its values replace equal keys. */
    public void merge(Dictionary other) {
        items.putAll(other.items);
    }
}
