package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Process-wide registry: the tasks now running, by id, and the content server's session token
 * that requests (such as the background remover's) send.
 */
public final class SessionRegistry {
    private static final SessionRegistry INSTANCE = new SessionRegistry();

    public final ConcurrentHashMap<Integer, ViewHolderState> activeTasks = new ConcurrentHashMap<>();

    private SessionRegistry() {
    }

    public static SessionRegistry tasks() {
        return INSTANCE;
    }

    public static SessionRegistry session() {
        return INSTANCE;
    }

    /** The current session token, or "" before the app has one. */
    public String getAuthToken() {
        String token = AppSettings.getInstance().getSessionToken();
        return token != null ? token : "";
    }
}
