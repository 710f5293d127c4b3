package unnamed;

/** Version of the content-record format the signature reader understands. */
public final class ContentUtils {
    public static final int VERSION = 1;

    private ContentUtils() {
    }
}
