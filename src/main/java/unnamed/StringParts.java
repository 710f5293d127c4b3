/*
 * Concatenates three strings with +, so a null part becomes the text "null".
 */
package unnamed;

/** String joining without separators. */
public final class StringParts {
    private StringParts() {
    }

    public static String join(String first, String second, String third) {
        return first + second + third;
    }
}
