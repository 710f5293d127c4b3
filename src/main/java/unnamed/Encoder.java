package unnamed;

/**
 * Turns bytes into text.
 */
public interface Encoder {
    String encode(byte[] data);
}
