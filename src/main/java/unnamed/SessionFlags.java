package unnamed;

/** Flags of the current app session; enabled is set once the Application finished its set-up. */
public final class SessionFlags {
    private static SessionFlags instance;

    public boolean enabled;

    private SessionFlags() {
    }

    public static synchronized SessionFlags getInstance() {
        if (instance == null) {
            instance = new SessionFlags();
        }
        return instance;
    }
}
