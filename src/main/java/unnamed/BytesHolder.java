package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * A value that can write itself in the binary tag-length-value encoding of signed content;
 * computeSize says how many bytes that takes.
 */
public abstract class BytesHolder {
    /** Writes this value to out, with its tag byte when withTag is true. */
    public abstract void writeTo(TypedHolder out, boolean withTag) throws IOException;

    public int computeSize(boolean withTag) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            writeTo(new TypedHolder(bytes, 2), withTag);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.size();
    }
}
