package unnamed;

/** Joins texts, treating null as empty. */
public final class TextHelper {

    private TextHelper() {
    }

    public static String concat(String first, String second) {
        return (first == null ? "" : first) + (second == null ? "" : second);
    }
}
