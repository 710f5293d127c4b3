/*
 * Maps each BillingResponseCode ordinal to a case number from 1 to 4 for switch use; unlisted
 * constants stay 0, and a missing constant's NoSuchFieldError leaves only its slot unset.
 */
package unnamed;

public abstract class BillingRequestSwitchMap {
   public static final int[] mapIds = new int[BillingResponseCode.values().length];

   static {
      try {
         mapIds[BillingResponseCode.QUERY_INVENTORY.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         mapIds[BillingResponseCode.QUERY_PURCHASE.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

      try {
         mapIds[BillingResponseCode.PURCHASE_FLOW_SUBS.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }

      try {
         mapIds[BillingResponseCode.NONE.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }
   }
}
