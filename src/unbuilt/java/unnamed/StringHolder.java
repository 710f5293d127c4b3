package unnamed;

/** Names of PDF dictionary keys. */
public final class StringHolder {
    /** Offset of the previous cross-reference section. */
    public static final String PREV = "Prev";

    private StringHolder() {
    }
}
