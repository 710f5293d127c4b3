package unnamed;

/**
 * An immutable run of bytes that may be stored in pieces. size() is its length; isBalanced()
 * tells whether its tree of pieces is shallow enough for its length. RopeSegmentBase is a single
 * flat piece.
 */
public abstract class RopeSegment {
    public abstract int size();

    public abstract boolean isBalanced();

    public abstract byte byteAt(int index);

    /** A flat piece holding its bytes in one array. */
    public static class RopeSegmentBase extends RopeSegment {
        private final byte[] bytes;

        public RopeSegmentBase(byte[] bytes) {
            this.bytes = bytes;
        }

        @Override
        public int size() {
            return bytes.length;
        }

        @Override
        public boolean isBalanced() {
            return true;
        }

        @Override
        public byte byteAt(int index) {
            return bytes[index];
        }

        /** Copies count bytes from sourceOffset into target at targetOffset. */
        public void copyTo(byte[] target, int sourceOffset, int targetOffset, int count) {
            System.arraycopy(bytes, sourceOffset, target, targetOffset, count);
        }
    }
}
