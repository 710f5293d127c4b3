package unnamed;

import java.util.Set;

/**
 * Told which tables (by id) changed since the last check.
 */
public interface TableObserver {
    void onTablesInvalidated(Set tables);
}
