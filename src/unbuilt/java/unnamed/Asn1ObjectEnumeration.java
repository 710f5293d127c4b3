/*
 * Enumerates objects from a StreamParser while reading one ahead: next holds the object the
 * following call returns. A caller must set parser and load the first object into next before use.
 * Enumeration ends once next becomes null.
 */
package unnamed;

import java.io.IOException;
import java.util.Enumeration;
import java.util.NoSuchElementException;

public final class Asn1ObjectEnumeration implements Enumeration {
    public StreamParser parser;
    public BytesHolder next;

    public final BytesHolder readNext() {
        try {
            return parser.readObject();
        } catch (IOException e) {
            // The IOException is wrapped in the unchecked PageException, because Enumeration
            // methods cannot throw checked exceptions.
            throw new PageException("malformed ASN.1: " + e, e);
        }
    }

    @Override
    public final boolean hasMoreElements() {
        return next != null;
    }

    @Override
    public final Object nextElement() {
        BytesHolder current = next;
        if (current == null) {
            throw new NoSuchElementException();
        }
        // Reading ahead before returning means a parse error surfaces on the call that would
        // return the previous element.
        next = readNext();
        return current;
    }
}
