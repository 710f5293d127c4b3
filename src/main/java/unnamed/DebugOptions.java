/*
 * One instance is created lazily on first use; synchronization stops concurrent first calls from
 * making two, and isDebug starts false.
 */
package unnamed;

/** Debug switch of the background remover screens. */
public final class DebugOptions {
    private static DebugOptions instance;
    public boolean isDebug;

    private DebugOptions() {
    }

    public static synchronized DebugOptions getInstance() {
        if (instance == null) {
            instance = new DebugOptions();
        }
        return instance;
    }
}
