package unnamed;

/**
 * UTF-8 sizes of text without encoding it.
 */
public final class Utf8Encoding {
    private Utf8Encoding() {
    }

    /**
     * The number of bytes the text takes in UTF-8; a lone surrogate (which UTF-8 cannot encode)
     * throws UnpairedSurrogateException.
     */
    public static int encodedLength(String text) {
        int length = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c < 0x80) {
                length += 1;
            } else if (c < 0x800) {
                length += 2;
            } else if (Character.isSurrogate(c)) {
                if (Character.isHighSurrogate(c) && i + 1 < text.length() && Character.isLowSurrogate(text.charAt(i + 1))) {
                    length += 4;
                    i++;
                } else {
                    throw new UnpairedSurrogateException(i, text.length());
                }
            } else {
                length += 3;
            }
        }
        return length;
    }
}
