package unnamed;

/**
 * Builds a snapshot object from the parts a module holds.
 */
public interface DecoderFactory {
    default Object buildSnapshot() {
        return null;
    }
}
