/*
 * Tests four comparisons against flag groups: bits 0–2 compare sizeX with startX, bits 4–6 sizeX
 * with startY, bits 8–10 sizeY with startX, and bits 12–14 sizeY with startY.
 */
package unnamed;

/** Checks the compared positions against the requested flag bits. */
public final class GravityChecker {
  public int flags;
  public int sizeX;
  public int sizeY;
  public int startX;
  public int startY;
  public final boolean isSatisfied() {
    int i = flags;
    // In each group 1 means greater, 2 equal and 4 less, and an empty group passes; flags 2 with
    // sizeX 6 and startX 5 yield 1, so the result is false.
    if ((i & 7) != 0
        && (i & (
                (sizeX > startX ? 1 : sizeX == startX ? 2 : 4))
            ) == 0) {
      return false;
    }
    if ((i & 112) != 0
        && (i & (
                (sizeX > startY ? 1 : sizeX == startY ? 2 : 4) << 4)
            ) == 0) {
      return false;
    }
    if ((i & 1792) != 0
        && (i & (
                (sizeY > startX
                    ? 1
                    : sizeY == startX ? 2 : 4)
                    << 8)
            ) == 0) {
      return false;
    }
    if ((i & 28672) != 0
        && (i & (
                (sizeY > startY
                    ? 1
                    : sizeY == startY ? 2 : 4)
                    << 12)
            ) == 0) {
      return false;
    }
    return true;
  }
}
