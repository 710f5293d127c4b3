package unnamed;

/**
 * Reads a short text piece by piece, such as font variation settings ("'wght' 400, 'wdth' 80"):
 * whitespace, words, quoted tags, numbers and separators.
 */
public final class TextScanner {
    private final String text;
    private int pos;

    public TextScanner(String text) {
        this.text = text == null ? "" : text;
    }

    public boolean isEmpty() {
        return pos >= text.length();
    }

    public void skipWhitespace() {
        while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) {
            pos++;
        }
    }

    /** Skips whitespace, at most one comma, and whitespace again. */
    public void skipCommaWhitespace() {
        skipWhitespace();
        if (pos < text.length() && text.charAt(pos) == ',') {
            pos++;
            skipWhitespace();
        }
    }

    /** Reads the given word if the text continues with it; true when it was read. */
    public boolean consume(String word) {
        if (text.startsWith(word, pos)) {
            pos += word.length();
            return true;
        }
        return false;
    }

    /**
     * Reads a tag: text in single or double quotes (without the quotes), or else the run of
     * characters up to whitespace or a comma; null when nothing is there or a quote is not closed.
     */
    public String nextToken() {
        if (isEmpty()) {
            return null;
        }
        char c = text.charAt(pos);
        if (c == '\'' || c == '"') {
            int end = text.indexOf(c, pos + 1);
            if (end < 0) {
                return null;
            }
            String token = text.substring(pos + 1, end);
            pos = end + 1;
            return token;
        }
        int start = pos;
        while (pos < text.length() && !Character.isWhitespace(text.charAt(pos)) && text.charAt(pos) != ',') {
            pos++;
        }
        return start == pos ? null : text.substring(start, pos);
    }

    /** Reads a number such as 400, -1.5 or .5; null when no number is there. */
    public Float nextFloat() {
        int start = pos;
        int end = pos;
        if (end < text.length() && (text.charAt(end) == '-' || text.charAt(end) == '+')) {
            end++;
        }
        while (end < text.length() && (Character.isDigit(text.charAt(end)) || text.charAt(end) == '.')) {
            end++;
        }
        if (end == start) {
            return null;
        }
        try {
            Float value = Float.parseFloat(text.substring(start, end));
            pos = end;
            return value;
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
