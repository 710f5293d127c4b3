package unnamed;

/**
 * The shared, empty set of message extensions used when none are registered.
 */
public final class ExtensionDefaults {
    public static final ExtensionDefaults INSTANCE = new ExtensionDefaults();

    private ExtensionDefaults() {
    }
}
