package unnamed;

/**
 * A view of part of a byte array: array, the first index (offset) and the end index (limit).
 */
public final class ArraySlice {
    public byte[] array;
    public int offset;
    public int limit;
}
