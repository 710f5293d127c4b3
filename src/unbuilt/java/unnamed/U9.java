package unnamed;

/** Outcome of a billing call: response code a (0 is OK) and debug message b. */
public class U9 {
    public final int a;
    public final String b;

    public U9(int responseCode, String debugMessage) {
        this.a = responseCode;
        this.b = debugMessage;
    }

    /** The same outcome from the billing library's result. */
    public static U9 from(com.android.billingclient.api.BillingResult result) {
        return new U9(result.getResponseCode(), result.getDebugMessage());
    }
}
