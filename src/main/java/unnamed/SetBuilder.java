package unnamed;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Collects values into a set, in the order added; build gives the set (read-only).
 */
public final class SetBuilder {
    private final LinkedHashSet<Object> values = new LinkedHashSet<>();

    public void add(Object value) {
        values.add(value);
    }

    public Set build() {
        return Collections.unmodifiableSet(new LinkedHashSet<>(values));
    }
}
