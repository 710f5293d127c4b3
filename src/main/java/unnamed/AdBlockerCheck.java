package unnamed;

/**
 * Whether the analytics host is blocked on this device (it resolved to a local address).
 */
public final class AdBlockerCheck {
    public static volatile boolean adBlockerEnabled;

    private AdBlockerCheck() {
    }
}
