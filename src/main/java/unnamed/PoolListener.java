package unnamed;

/**
 * Hears a connection pool's events (a connection opened or closed); NONE ignores them.
 */
public interface PoolListener {
    PoolListener NONE = new PoolListener() {
    };

    default void connectionOpened(Object connection) {
    }

    default void connectionClosed(Object connection) {
    }
}
