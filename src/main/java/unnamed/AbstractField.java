package unnamed;

import java.io.IOException;

/** A set of encoded elements; subclasses say how the set is written and how long it is. */
public abstract class AbstractField extends BytesHolder {
    public PageSupplier[] fields;

    public AbstractField(PageSupplier[] fields) {
        this.fields = fields;
    }

    public abstract void writeFields(TypedHolder out, boolean withTag) throws IOException;

    @Override
    public void writeTo(TypedHolder out, boolean withTag) throws IOException {
        writeFields(out, withTag);
    }
}
