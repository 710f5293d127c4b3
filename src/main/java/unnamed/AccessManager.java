package unnamed;

/** Access to PRO services (like Drive sync) that a subscription gives: granted by a recorded subscription purchase only. */
public final class AccessManager {
    private static AccessManager instance;

    private AccessManager() {
    }

    public static synchronized AccessManager getInstance() {
        if (instance == null) {
            instance = new AccessManager();
        }
        return instance;
    }

    public boolean hasAccess() {
        return AppSettings.getListInstance().isProUser();
    }
}
