/*
 * A form body built from a boundary, a charset and a list of parts. formatBody writes each entry
 * of a FieldCollection to the output stream through frameImageList.writeField, and getParts
 * returns the stored list.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.List;

public final class FormDataBody extends frameImageList {

    // ─────────────────────────────────────────────────────────────────────────────
    // Fields
    // ─────────────────────────────────────────────────────────────────────────────

    public final List parts;

    // ─────────────────────────────────────────────────────────────────────────────
    // Internal methods
    // ─────────────────────────────────────────────────────────────────────────────

    @Override
    public final void formatBody(FieldCollection fieldCollection, ByteArrayOutputStream byteArrayOutputStream) throws IOException
    {
        // Write each field of the collection to the body.
        for (NamedItem item : (Iterable<NamedItem>) fieldCollection.entries) {
            // Entries are written in iteration order with CharsetConstants.ALT_CHARSET. An entry
            // that is not a NamedItem fails the cast with ClassCastException.
            frameImageList.writeField(item, CharsetConstants.ALT_CHARSET, byteArrayOutputStream);
        }
    }

    /**
     * @param charset
     * @param boundary
     * @param parts
     */
    public FormDataBody(Charset charset, String boundary, List parts) {
        // The superclass takes the boundary first and the charset second, the reverse of this
        // constructor's parameter order.
        super(boundary, charset);
        this.parts = parts;
    }

    @Override
    public final List getParts() {
        // Returns the same list passed to the constructor, not a copy.
        return parts;
    }
}
