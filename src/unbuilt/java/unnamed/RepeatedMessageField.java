/*
 * Message field over the entries in fields, written with the fixed code 49. Size is 4 when the
 * flag is true, else 3, plus each entry's own size computed with true; entries sized 5 and 7 with
 * false give 15.
 */
package unnamed;

import java.io.IOException;

public final class RepeatedMessageField extends AbstractField {
    public RepeatedMessageField(FieldTag fieldTag) {
        super(fieldTag);
    }

    public RepeatedMessageField(boolean z, FieldEntry[] fieldEntryArr) {
        super(z, fieldEntryArr);
    }

    @Override
    public final void writeFields(TypedHolder typedHolder, boolean z) throws IOException {
        typedHolder.writeMessageField(z, 49, this.fields);
    }

    @Override
    public final int computeSize(boolean z) {
        int length;
        if (z) {
            length = 4;
        } else {
            length = 3;
        }
        for (FieldEntry fieldEntry : this.fields) {
            length += fieldEntry.toPrimitive().computeSize(true);
        }
        return length;
    }
}
