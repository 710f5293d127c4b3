/*
 * Turns an already parsed element tree into a SignedRecord. fromObject reads the first child as a
 * big-endian version number and wraps each child of the second as an entry that is written only on
 * demand. It takes the last child as the signer: the signer's children become the meta's fields,
 * and its tag-0x04 child supplies the signature bytes. raw writes each entry back as tag, varint
 * length and content, and the entry field writes its fields as one message under tag 0x31.
 */
package unnamed;

import java.io.IOException;

/**
 * Signed content read from its encoded form: the version, the set of digest algorithms (entry)
 * and the signer part (meta).
 */
public class SignedRecord {
    public final RecordVersion version;
    public final AbstractField entry;
    public final RecordMeta meta;

    public SignedRecord(RecordVersion version, AbstractField entry, RecordMeta meta) {
        this.version = version;
        this.entry = entry;
        this.meta = meta;
    }

    /** Reads a signed record from its parsed element. */
    public static SignedRecord fromObject(Object object) {
        // The cast throws ClassCastException for anything other than an Element; a null object
        // passes the cast and is reported as malformed by the check below.
        AsnInputStream.Element sequence = (AsnInputStream.Element) object;
        // At least three children are required: version, algorithms and signer.
        if (sequence == null || sequence.children == null || sequence.children.size() < 3) {
            throw new IllegalArgumentException("Malformed signed record");
        }
        // Folds the bytes big-endian: 0x01 0x02 gives 258, empty content gives 0, and with more
        // than four bytes the first ones are shifted out of the int.
        int version = 0;
        for (byte b : sequence.children.get(0).content) {
            version = (version << 8) | (b & 0xFF);
        }
        AsnInputStream.Element algorithms = sequence.children.get(1);
        // An algorithms element without children yields an empty array rather than an error.
        PageSupplier[] entries = new PageSupplier[algorithms.children == null ? 0 : algorithms.children.size()];
        for (int i = 0; i < entries.length; i++) {
            AsnInputStream.Element element = algorithms.children.get(i);
            // element is a fresh local on each pass, so each lambda captures its own child;
            // nothing is encoded until the supplier is called.
            entries[i] = () -> raw(element);
        }
        // The signer is the last child, so with more than three children the ones between index 1
        // and the last are not read.
        AsnInputStream.Element signer = sequence.children.get(sequence.children.size() - 1);
        FieldList fields = new FieldList();
        // Stays empty when the signer has no tag-0x04 child.
        byte[] signature = new byte[0];
        if (signer.children != null) {
            fields.addAll(signer.children);
            for (AsnInputStream.Element part : signer.children) {
                // The loop does not stop at a match, so when several children carry this tag the
                // last one wins.
                if (part.tag == 0x04) {
                    signature = part.content;
                }
            }
        }
        return new SignedRecord(new RecordVersion(version), new AbstractField(entries) {
            @Override
            public void writeFields(TypedHolder out, boolean withTag) throws IOException {
                out.writeMessageField(withTag, 0x31, this.fields);
            }
        }, new RecordMeta(fields, new RecordMeta.Signature(signature), signer.tag));
    }

    private static BytesHolder raw(AsnInputStream.Element element) {
        return new BytesHolder() {
            @Override
            public void writeTo(TypedHolder out, boolean withTag) throws IOException {
                // withTag lets the caller decide whether the tag is written; the length and
                // content are always written.
                out.writeTag(element.tag, withTag);
                out.writeVarint32(element.content.length);
                out.writeBytes(element.content, 0, element.content.length);
            }
        };
    }
}
