/*
 * Mutable level and label pair that toConfig copies into a new BillingResult.
 */
package unnamed;

public final class SettingsSnapshot {
    public int level;
    public String label;

    public BillingResult toConfig() {
        BillingResult billingResult = new BillingResult();
        billingResult.level = this.level;
        billingResult.label = this.label;
        return billingResult;
    }
}
