/*
 * Pairs a mutable raw list of items with the parent given at construction.
 */
package unnamed;

import java.util.ArrayList;

public final class ItemList {
   public final ArrayList items = new ArrayList();
   public final ItemParent parent;

   public ItemList(ItemParent itemParent) {
      this.parent = itemParent;
   }
}
