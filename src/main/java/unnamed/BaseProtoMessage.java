package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * A message whose encoded size is found by encoding it with its schema once and counting the
 * bytes (the size is remembered).
 */
public abstract class BaseProtoMessage implements ProtoMessage {
    private int serializedSize = -1;

    /** Writes this message's fields with the given writer. */
    public abstract void writeTo(CodedOutput output) throws IOException;

    public int getSerializedSize(ProtoSchema schema) {
        if (serializedSize < 0) {
            final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try {
                schema.writeTo(this, new CountingWriter(bytes));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            serializedSize = bytes.size();
        }
        return serializedSize;
    }

    /** Collects the raw bytes a schema writes. */
    public static final class CountingWriter extends RawByteWriter {
        private final ByteArrayOutputStream out;

        public CountingWriter(ByteArrayOutputStream out) {
            this.out = out;
        }

        @Override
        public void write(byte value) {
            out.write(value);
        }

        @Override
        public void write(byte[] value, int offset, int length) {
            out.write(value, offset, length);
        }
    }
}
