/*
 * Wraps index i as i % i2 (7 with 5 gives 2); the repeat count is always 1.
 */
package unnamed;

public final class ModuloPagerAdapter extends PagerAdapterBase {
   @Override
   public int wrapIndex(int i, int i2) {
      return i % i2;
   }

   @Override
   public int getRepeatCount(int i) {
      return 1;
   }
}
