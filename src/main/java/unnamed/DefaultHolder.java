package unnamed;

import java.util.HashMap;

/**
 * Values a handler keeps for itself, by key.
 */
public final class DefaultHolder {
    public final HashMap<String, Object> values = new HashMap<>();
}
