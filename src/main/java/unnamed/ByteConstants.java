package unnamed;

/**
 * Byte helpers: mask holds the unsigned value of every byte (the value &amp; 255).
 */
public final class ByteConstants {
    public static final byte[] mask = new byte[256];

    static {
        for (int i = 0; i < 256; i++) {
            mask[i] = (byte) i;
        }
    }

    private ByteConstants() {
    }
}
