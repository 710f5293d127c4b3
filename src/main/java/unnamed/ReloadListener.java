package unnamed;

/**
 * Told to load its content again (a list after the network came back, a catalogue after a sync).
 */
public interface ReloadListener {
    default void onReload() {
        onReset();
    }

    default void onReset() {
    }
}
