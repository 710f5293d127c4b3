package unnamed;

/**
 * The signer part of a signed record: its fields, the raw signature bytes (callbacks.items) and
 * the kind of signature (type).
 */
public class RecordMeta {
    /** The raw bytes of the signature. */
    public static final class Signature {
        public final byte[] items;

        public Signature(byte[] items) {
            this.items = items;
        }
    }

    public final FieldList fields;
    public final Signature callbacks;
    public final int type;

    public RecordMeta(FieldList fields, Signature callbacks, int type) {
        this.fields = fields;
        this.callbacks = callbacks;
        this.type = type;
    }
}
