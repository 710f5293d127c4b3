/*
 * Maps each BillingRequestType ordinal to a case number from 1 to 4, so that a switch on the enum
 * can run on ints. Each slot is filled in its own try, so a constant missing at run time leaves
 * that slot at 0 without failing class initialization.
 */
package unnamed;

public abstract class BillingRequestSwitchMap2 {
    public static final int[] $SwitchMap$unnamed$BillingRequestType = new int[BillingRequestType.values().length];

    static {
        try {
            $SwitchMap$unnamed$BillingRequestType[BillingRequestType.QUERY_INVENTORY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$BillingRequestType[BillingRequestType.QUERY_PURCHASE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$BillingRequestType[BillingRequestType.PURCHASE_FLOW_SUBS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$BillingRequestType[BillingRequestType.NONE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
