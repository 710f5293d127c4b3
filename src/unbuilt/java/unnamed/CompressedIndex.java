/*
 * Immutable trie node that routes keys by hash, five bits per level. bitmap marks which of 32
 * slots are in use, and children holds only those slots, in slot order. get and put take the hash
 * chunk at depth, find the child and recurse with depth + 5. put returns new nodes along the path
 * instead of changing any node, and totalSize caches the entry count below.
 */
package unnamed;

import java.util.Arrays;

public final class CompressedIndex implements IndexNode {
  public final int bitmap;
  public final IndexNode[] children;
  public final int totalSize;

  public CompressedIndex(int bitmap, IndexNode[] children, int totalSize) {
    this.bitmap = bitmap;
    this.children = children;
    this.totalSize = totalSize;
  }

  /**
   * Splits two entries at the first depth where their 5-bit chunks differ, wrapping one-child
   * nodes above. Example: hash1 3, hash2 35, depth 0 both give chunk 3, so it recurses. At depth 5
   * the chunks are 0 and 1, giving [leaf1, node2] under a node with bitmap 1000.
   */
  public static CompressedIndex merge(
      Leaf leaf1,
      int hash1,
      IndexNode node2,
      int hash2,
      int depth) {
    final int idx1 = (hash1 >>> depth) & 0x1f;
    final int idx2 = (hash2 >>> depth) & 0x1f;
    final int bit1 = 1 << idx1;
    final int bit2 = 1 << idx2;
    if (bit1 == bit2) {
      IndexNode subTrie = merge(leaf1, hash1, node2, hash2, depth + 5);
      return new CompressedIndex(bit1, new IndexNode[] {subTrie}, subTrie.size());
    }

    final IndexNode[] children;
    final IndexNode childA;
    final IndexNode childB;
    // The lower slot goes first so children follows the bitmap order that get relies on.
    if (idx1 > idx2) {
      childA = node2;
      childB = leaf1;
    } else {
      childA = leaf1;
      childB = node2;
    }
    children = new IndexNode[] {childA, childB};
    return new CompressedIndex(bit1 | bit2, children, childA.size() + childB.size());
  }

  /**
   * The rank of the bit among set bits is the array index. Example: bitmap 1011, chunk 3 gives bit
   * 1000, which is present, and bitCount(1011 & 0111) = 2 selects children[2].
   */
  @Override
  public final Object get(TraceSpanKey key, int keyHash, int depth) {
    final int partition = (keyHash >>> depth) & 0x1f;
    final int bit = 1 << partition;
    final int bitmap = this.bitmap;
    if ((bitmap & bit) == 0) {
      return null;
    }
    final int idx = Integer.bitCount(bitmap & (bit - 1));
    final IndexNode child = children[idx];
    return child.get(key, keyHash, depth + 5);
  }

  @Override
  public final IndexNode put(TraceSpanKey key, Value value, int keyHash, int depth) {
    final int bit = 1 << ((keyHash >>> depth) & 0x1f);
    final int bitmap = this.bitmap;

    final int idx = Integer.bitCount(bitmap & (bit - 1));
    final IndexNode[] nodes = this.children;
    final int totalSize = this.totalSize;
    if ((bitmap & bit) == 0) {
      // Bit is not yet present in indices bitmap. Insert the new child at the appropriate index.
      final IndexNode[] newChildren = new IndexNode[nodes.length + 1];
      System.arraycopy(nodes, 0, newChildren, 0, idx);
      newChildren[idx] = new Leaf(1, key, value);
      System.arraycopy(nodes, idx, newChildren, idx + 1, nodes.length - idx);
      // A missing slot gets a new leaf spliced in at its rank, and the count grows by one.
      return new CompressedIndex(bitmap | bit, newChildren, totalSize + 1);
    } else {
      // The corresponding array element needs to be updated.
      final IndexNode[] newChildren = Arrays.copyOf(nodes, nodes.length);
      final IndexNode oldChild = nodes[idx];
      final IndexNode newChild = oldChild.put(key, value, keyHash, depth + 5);
      newChildren[idx] = newChild;
      // The count moves by however much the child's count changed.
      final int newTrieSize = totalSize + newChild.size() - oldChild.size();
      return new CompressedIndex(bitmap, newChildren, newTrieSize);
    }
  }

  @Override
  public final int size() {
    return totalSize;
  }

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder("CompressedIndex(");
    builder.append("bitmap=" + Integer.toBinaryString(bitmap) + " ");
    for (IndexNode child : children) {
      builder.append(child).append(" ");
    }
    return builder.append(")").toString();
  }
}
