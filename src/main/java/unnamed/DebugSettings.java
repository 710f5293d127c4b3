/*
 * getInstance builds one shared instance on its first call, under a lock, so every caller reads
 * and sets the same isDebug, initially false.
 */
package unnamed;

/** Debug switch of the font picker screens. */
public final class DebugSettings {
    private static DebugSettings instance;
    public boolean isDebug;

    private DebugSettings() {
    }

    public static synchronized DebugSettings getInstance() {
        if (instance == null) {
            instance = new DebugSettings();
        }
        return instance;
    }
}
