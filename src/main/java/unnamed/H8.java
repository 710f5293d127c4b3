package unnamed;

/**
 * Collects emoji spans over a text: g is called for each emoji found (start, end, its metadata)
 * and returns whether to go on; getResult gives the text with its spans (null when none was
 * added).
 */
public interface H8 {
    default boolean g(CharSequence text, int start, int end, us0 metadata) {
        return true;
    }

    default Object getResult() {
        return null;
    }
}
