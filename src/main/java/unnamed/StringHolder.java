package unnamed;

/** A string value; its constants name PDF dictionary keys. */
public final class StringHolder {
    /** Offset of the previous cross-reference section. */
    public static final String PREV = "Prev";

    public final String value;

    public StringHolder(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
