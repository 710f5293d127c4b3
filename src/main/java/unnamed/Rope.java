package unnamed;

/**
 * Bytes made of a left and a right part, without copying them. The tree is kept balanced: a rope
 * of depth d holds at least minLength(d) bytes, the Fibonacci-like table minLengthByDepth.
 */
public class Rope extends RopeSegment {
    public static final int[] minLengthByDepth;

    static {
        // 1, 1, 2, 3, 5, 8, ... up to the largest int, then Integer.MAX_VALUE as a stop value.
        java.util.ArrayList<Integer> lengths = new java.util.ArrayList<>();
        int first = 1;
        int second = 1;
        while (second > 0) {
            lengths.add(first);
            int next = first + second;
            first = second;
            second = next;
        }
        lengths.add(Integer.MAX_VALUE);
        minLengthByDepth = new int[lengths.size()];
        for (int i = 0; i < minLengthByDepth.length; i++) {
            minLengthByDepth[i] = lengths.get(i);
        }
    }

    public final RopeSegment left;
    public final RopeSegment right;
    private final int totalLength;
    private final int leftLength;
    private final int treeDepth;

    /** The third argument is unused; it only keeps the constructor signature of the callers. */
    public Rope(RopeSegment left, RopeSegment right, Object unused) {
        this.left = left;
        this.right = right;
        this.leftLength = left.size();
        this.totalLength = leftLength + right.size();
        this.treeDepth = Math.max(depth(left), depth(right)) + 1;
    }

    private static int depth(RopeSegment segment) {
        return segment instanceof Rope ? ((Rope) segment).treeDepth : 0;
    }

    /** Smallest length a balanced rope of the given depth has. */
    public static int minLength(int depth) {
        return depth >= minLengthByDepth.length ? Integer.MAX_VALUE : minLengthByDepth[depth];
    }

    @Override
    public int size() {
        return totalLength;
    }

    @Override
    public boolean isBalanced() {
        return totalLength >= minLength(treeDepth);
    }

    @Override
    public byte byteAt(int index) {
        return index < leftLength ? left.byteAt(index) : right.byteAt(index - leftLength);
    }
}
