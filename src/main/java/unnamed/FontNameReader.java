/*
 * Reads a font file's family name with random access. It takes the table count at byte 4, then
 * walks the 16-byte table records from byte 12 to find the offset of the "name" table. It then
 * walks that table's 12-byte name records and reads the string of each record with name id 1. A
 * Windows-platform record wins at once; otherwise the first such record is used. IOException is
 * thrown when there is no name table or no name id 1 record.
 */
package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;

/**
 * Reads the family name out of a TrueType or OpenType font file (the "name" table, name id 1),
 * so a font the user adds gets its real name.
 */
public final class FontNameReader {
    /** What was read from the font file. */
    public static final class FontNames {
        /**
         * Typed Object, though the constructor only ever stores a String.
         */
        public final Object familyName;

        FontNames(String familyName) {
            this.familyName = familyName;
        }
    }

    private FontNameReader() {
    }

    public static FontNames read(String path) throws IOException {
        try (RandomAccessFile file = new RandomAccessFile(path, "r")) {
            file.seek(4);
            int numTables = file.readUnsignedShort();
            file.seek(12);
            long nameOffset = -1;
            for (int i = 0; i < numTables; i++) {
                byte[] tag = new byte[4];
                file.readFully(tag);
                // Checksum skipped; with the 4-byte tag and the three ints each table record is 16
                // bytes.
                file.readInt();
                // Masked to unsigned 32 bits, so 0x80000000 becomes 2147483648 and not a negative
                // offset.
                long offset = file.readInt() & 0xFFFFFFFFL;
                file.readInt();
                if ("name".equals(new String(tag, StandardCharsets.US_ASCII))) {
                    nameOffset = offset;
                    break;
                }
            }
            // The -1 start value means no "name" record was met.
            if (nameOffset < 0) {
                throw new IOException("No name table in " + path);
            }
            // Skips the 2-byte format field to reach the record count and the offset of the string
            // storage, which counts from the table start.
            file.seek(nameOffset + 2);
            int count = file.readUnsignedShort();
            int stringOffset = file.readUnsignedShort();
            String fallback = null;
            for (int i = 0; i < count; i++) {
                int platformId = file.readUnsignedShort();
                // Encoding id and language id skipped.
                file.readUnsignedShort();
                file.readUnsignedShort();
                int nameId = file.readUnsignedShort();
                int length = file.readUnsignedShort();
                int offset = file.readUnsignedShort();
                if (nameId != 1) {
                    continue;
                }
                // The read position is saved and restored around the string read, so the next loop
                // step reads the next record.
                long back = file.getFilePointer();
                byte[] bytes = new byte[length];
                file.seek(nameOffset + stringOffset + offset);
                file.readFully(bytes);
                file.seek(back);
                // Windows and Unicode names are UTF-16BE; Macintosh names are single-byte.
                String name = platformId == 1
                        ? new String(bytes, StandardCharsets.ISO_8859_1)
                        : new String(bytes, StandardCharsets.UTF_16BE);
                // Platform 3 returns at once; a name from any other platform is kept only if none
                // was kept before.
                if (platformId == 3) {
                    return new FontNames(name);
                }
                if (fallback == null) {
                    fallback = name;
                }
            }
            if (fallback == null) {
                throw new IOException("No family name in " + path);
            }
            return new FontNames(fallback);
        }
    }
}
