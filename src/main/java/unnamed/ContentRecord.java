package unnamed;

/**
 * The outer wrapper of signed content: what kind of content it is (contentType, an object
 * identifier) and the content element itself.
 */
public class ContentRecord {
    public final byte[] contentType;
    public final AsnInputStream.Element content;

    public ContentRecord(byte[] contentType, AsnInputStream.Element content) {
        this.contentType = contentType;
        this.content = content;
    }

    /** Reads the wrapper from a parsed element; null for null. */
    public static ContentRecord fromObject(Object object) {
        if (object == null) {
            return null;
        }
        AsnInputStream.Element sequence = (AsnInputStream.Element) object;
        if (sequence.children == null || sequence.children.isEmpty()) {
            throw new IllegalArgumentException("Bad sequence size: 0");
        }
        AsnInputStream.Element content = null;
        if (sequence.children.size() > 1) {
            AsnInputStream.Element tagged = sequence.children.get(1);
            content = tagged.children != null && !tagged.children.isEmpty() ? tagged.children.get(0) : tagged;
        }
        return new ContentRecord(sequence.children.get(0).content, content);
    }
}
