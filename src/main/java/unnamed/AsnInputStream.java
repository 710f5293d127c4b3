/*
 * Parses a byte array of tag-length-value elements, one per readObject call, moving a position
 * kept in each reader. Each element's content bytes are copied out. When the tag's constructed bit
 * (0x20) is set, a fresh reader over those bytes parses the children recursively until it returns
 * null. Bad or overlong lengths raise IOException.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Reads tag-length-value encoded data: readObject() returns the next element as an Element
 * whose constructed children are parsed too.
 */
public class AsnInputStream {
    /** One element: its tag byte, its raw content and, when constructed, its children. */
    public static final class Element {
        public final int tag;
        public final byte[] content;
        public final ArrayList<Element> children;

        Element(int tag, byte[] content, ArrayList<Element> children) {
            this.tag = tag;
            this.content = content;
            this.children = children;
        }

        public boolean isConstructed() {
            return (tag & 0x20) != 0;
        }
    }

    private final byte[] data;
    private int position;

    public AsnInputStream(byte[] data) {
        this(data, 0);
    }

    private AsnInputStream(byte[] data, int start) {
        this.data = data;
        this.position = start;
    }

    /** The next element, or null at the end of the data. */
    public Element readObject() throws IOException {
        if (position >= data.length) {
            return null;
        }
        // Only this first tag byte is kept in the element; low five bits of 0x1F mean the tag
        // number continues in further bytes.
        int tag = data[position++] & 0xFF;
        if ((tag & 0x1F) == 0x1F) {
            // multi-byte tag number: skip its base-128 digits
            while (position < data.length && (data[position] & 0x80) != 0) {
                position++;
            }
            // Steps past the last tag-number byte, whose high bit is clear; if the data ran out
            // here, readLength reports EOF.
            position++;
        }
        int length = readLength();
        // The negative check catches four-byte lengths with the top bit set, which overflow int:
        // 0x84 0xFF 0xFF 0xFF 0xFF gives -1.
        if (length < 0 || length > data.length - position) {
            throw new IOException("Corrupted stream: length " + length + " beyond the data");
        }
        byte[] content = new byte[length];
        System.arraycopy(data, position, content, 0, length);
        position += length;
        ArrayList<Element> children = null;
        if ((tag & 0x20) != 0) {
            children = new ArrayList<>();
            // The child reader starts at 0 over the copied content, so children can never read
            // past their parent's length.
            AsnInputStream inner = new AsnInputStream(content);
            Element child;
            while ((child = inner.readObject()) != null) {
                children.add(child);
            }
        }
        return new Element(tag, content, children);
    }

    private int readLength() throws IOException {
        if (position >= data.length) {
            throw new IOException("EOF found when length expected");
        }
        int first = data[position++] & 0xFF;
        if (first < 0x80) {
            return first;
        }
        int count = first & 0x7F;
        // Count 0 (byte 0x80) is the indefinite form, which is refused; more than four bytes would
        // not fit an int.
        if (count == 0 || count > 4) {
            throw new IOException("Unsupported length encoding");
        }
        int length = 0;
        for (int i = 0; i < count; i++) {
            if (position >= data.length) {
                throw new IOException("EOF found reading length");
            }
            // Big-endian: 0x82 0x01 0x00 gives count 2 and length 0x0100 = 256.
            length = (length << 8) | (data[position++] & 0xFF);
        }
        return length;
    }
}
