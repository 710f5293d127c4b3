/*
 * Sizes and writes fields in the Protocol Buffers wire format. The static compute methods return
 * how many bytes a field will take: a tag varint built from fieldNumber << 3, plus the encoded
 * value. This lets a caller size a buffer or a length prefix before writing, while subclasses
 * supply the abstract write methods that emit the bytes. For ill-formed text, string sizing and
 * writeStringUnpaired both fall back to the same getBytes(UTF_8) encoding, so the measured and
 * written lengths match.
 */
package unnamed;

import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class CodedOutput extends RawByteWriter {
    public static final Logger logger = Logger.getLogger(CodedOutput.class.getName());
    /**
     * Captured once, when the class loads, from MemoryAccess.available.
     */
    public static final boolean fastPathEnabled = MemoryAccess.available;
    public TypedDelegate output;

    public static int computeBoolSize(int fieldNumber) {
        return computeTagSize(fieldNumber) + 1;
    }

    public static int computeMessageSize(int fieldNumber, RopeSegment segment) {
        int computeTagSize = computeTagSize(fieldNumber);
        int size = segment.size();
        // The length-delimited layout is the tag, then a varint holding the body length, then the
        // body. For example, a 300-byte segment under field 1 costs 1 + 2 + 300 = 303 bytes.
        return computeUInt32SizeNoTag(size) + size + computeTagSize;
    }

    public static int computeFixed64Size(int fieldNumber) {
        return computeTagSize(fieldNumber) + 8;
    }

    public static int computeInt32Size(int fieldNumber, int value) {
        int computeTagSize = computeTagSize(fieldNumber);
        // The value is sized as a 64-bit varint, so a negative int is sign-extended and always
        // takes 10 bytes plus the tag.
        return computeUInt64SizeNoTag(value) + computeTagSize;
    }

    public static int computeFixed32Size(int fieldNumber) {
        return computeTagSize(fieldNumber) + 4;
    }

    public static int computeDoubleSize(int fieldNumber) {
        return computeTagSize(fieldNumber) + 8;
    }

    public static int computeFloatSize(int fieldNumber) {
        return computeTagSize(fieldNumber) + 4;
    }

    public static int computeMessageSizeWithSchema(int fieldNumber, ProtoMessage message, ProtoSchema schema) {
        // The tag is counted twice and no length prefix is added. The body size comes from the
        // message itself, which must be a BaseProtoMessage or the cast throws ClassCastException.
        int computeTagSize = computeTagSize(fieldNumber) * 2;
        return ((BaseProtoMessage) message).getSerializedSize(schema) + computeTagSize;
    }

    public static int computeEnumSize(int fieldNumber, int value) {
        int computeTagSize = computeTagSize(fieldNumber);
        return computeUInt64SizeNoTag(value) + computeTagSize;
    }

    public static int computeInt64Size(int fieldNumber, long value) {
        int computeTagSize = computeTagSize(fieldNumber);
        return computeUInt64SizeNoTag(value) + computeTagSize;
    }

    public static int computeSFixed32Size(int fieldNumber) {
        return computeTagSize(fieldNumber) + 4;
    }

    public static int computeSFixed64Size(int fieldNumber) {
        return computeTagSize(fieldNumber) + 8;
    }

    public static int computeSInt32Size(int fieldNumber, int value) {
        int computeTagSize = computeTagSize(fieldNumber);
        // ZigZag maps signed to unsigned so that small magnitudes stay short: -1 becomes 1, 1
        // becomes 2 and -2 becomes 3, each taking one byte.
        return computeUInt32SizeNoTag((value >> 31) ^ (value << 1)) + computeTagSize;
    }

    public static int computeSInt64Size(int fieldNumber, long value) {
        int computeTagSize = computeTagSize(fieldNumber);
        return computeUInt64SizeNoTag((value >> 63) ^ (value << 1)) + computeTagSize;
    }

    public static int computeStringSize(int fieldNumber, String value) {
        int computeTagSize = computeTagSize(fieldNumber);
        return computeStringSizeNoTag(value) + computeTagSize;
    }

    public static int computeStringSizeNoTag(String value) {
        int length;
        try {
            // Counts UTF-8 bytes without encoding the string. It throws on an unpaired surrogate,
            // and the fallback then measures the same getBytes output that writeStringUnpaired
            // writes.
            length = Utf8Encoding.encodedLength(value);
        } catch (UnpairedSurrogateException e) {
            length = value.getBytes(TextEncoding.UTF_8).length;
        }
        return computeUInt32SizeNoTag(length) + length;
    }

    public static int computeTagSize(int fieldNumber) {
        // Only the field number shifted left by three is measured, because the low three bits it
        // leaves free cannot change the varint length once the field number is nonzero.
        return computeUInt32SizeNoTag(fieldNumber << 3);
    }

    public static int computeUInt32Size(int fieldNumber, int value) {
        int computeTagSize = computeTagSize(fieldNumber);
        return computeUInt32SizeNoTag(value) + computeTagSize;
    }

    public static int computeUInt32SizeNoTag(int value) {
        // A branch-free varint length, at 7 payload bits per byte. A value of 0 gives (352 - 32*9)
        // >>> 6 = 1, 127 also gives 1, 128 gives (352 - 24*9) >>> 6 = 2, and any negative int (no
        // leading zeros) gives 352 >>> 6 = 5.
        return (352 - (Integer.numberOfLeadingZeros(value) * 9)) >>> 6;
    }

    public static int computeUInt64Size(int fieldNumber, long value) {
        int computeTagSize = computeTagSize(fieldNumber);
        return computeUInt64SizeNoTag(value) + computeTagSize;
    }

    public static int computeUInt64SizeNoTag(long value) {
        // The same formula for 64 bits: 0 gives 1 byte, and a negative long gives 640 >>> 6 = 10.
        return (640 - (Long.numberOfLeadingZeros(value) * 9)) >>> 6;
    }

    public abstract void writeBool(int fieldNumber, boolean value) throws IOException;

    public abstract void writeByteArray(int fieldNumber, byte[] value) throws IOException;

    public abstract void writeEnum(int fieldNumber, int value) throws IOException;

    public abstract void writeFixed32(int fieldNumber, int value) throws IOException;

    public abstract void writeFixed32NoTag(int value) throws IOException;

    public abstract void writeInt32(int fieldNumber, int value) throws IOException;

    public abstract void writeInt32NoTag(int value) throws IOException;

    public abstract void writeInt64(int fieldNumber, long value) throws IOException;

    public abstract void writeInt64NoTag(long value) throws IOException;

    public abstract void writeMessage(int fieldNumber, RopeSegment segment) throws IOException;

    public abstract void writeMessageNoTag(RopeSegment segment) throws IOException;

    public abstract void writeMessageNoTagWithSchema(ProtoMessage message) throws IOException;

    public abstract void writeMessageWithSchema(int fieldNumber, ProtoMessage message, ProtoSchema schema) throws IOException;

    public abstract void writeRawByte(byte value) throws IOException;

    public abstract void writeString(int fieldNumber, String value) throws IOException;

    public abstract void writeStringNoTag(String value) throws IOException;

    public final void writeStringUnpaired(String value, UnpairedSurrogateException cause) throws IOException {
        // The warning carries the original exception, and the string is still written afterwards.
        logger.log(Level.WARNING, "Converting ill-formed UTF-16. Your Protocol Buffer will not round trip correctly!", cause);
        // getBytes replaces each unpaired surrogate, so these bytes decode to different text than
        // the Java string held.
        byte[] bytes = value.getBytes(TextEncoding.UTF_8);
        try {
            writeUInt32NoTag(bytes.length);
            write(bytes, 0, bytes.length);
        } catch (IndexOutOfBoundsException e) {
            // A write that runs out of room surfaces as IndexOutOfBoundsException and is rethrown
            // as OutputSpaceException, so callers see a single out-of-space type.
            throw new OutputSpaceException(e);
        }
    }

    public abstract void writeUInt32(int fieldNumber, int value) throws IOException;

    public abstract void writeUInt32NoTag(int value) throws IOException;

    public abstract void writeUInt64(int fieldNumber, long value) throws IOException;

    public abstract void writeUInt64NoTag(long value) throws IOException;
}
