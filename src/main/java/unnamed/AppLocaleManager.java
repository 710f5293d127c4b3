package unnamed;

/** Shared state of the app's per-app locale handling: the lock that serialises locale work. */
public final class AppLocaleManager {

    /** Locale tasks run one after another on their own threads. */
    public static final AppLocaleLock localeLock = new AppLocaleLock(runnable -> new Thread(runnable, "AppLocale").start());

    private AppLocaleManager() {
    }
}
