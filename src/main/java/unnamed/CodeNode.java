package unnamed;

/**
 * A node of a binary code tree (such as a fax run-length code table): the branches for bit 0 and
 * bit 1, and on a leaf the value the code stands for.
 */
public final class CodeNode {
    public CodeNode zero;
    public CodeNode one;
    public int value;
    public boolean leaf;
    /** Set on nodes made for the all-zero code. */
    public boolean zeroCode;
}
