package unnamed;

/**
 * The price the store charges for one product: the one-time price, or a subscription's recurring
 * base-plan price. Built by PriceStore from BillingManager's product details.
 */
public class PriceInfo {
    public String productId = "";
    /** Price as the store formats it for the user's country, e.g. "$4.99". */
    public String formattedPrice = "";
    /** Price in micro-units (1,000,000 = 1 unit of the currency). */
    public long priceAmountMicros;
    /** ISO 4217 code, e.g. "USD". */
    public String currencyCode = "";

    public PriceInfo(String productId, String formattedPrice, long priceAmountMicros, String currencyCode) {
        this.productId = productId;
        this.formattedPrice = formattedPrice;
        this.priceAmountMicros = priceAmountMicros;
        this.currencyCode = currencyCode;
    }

    @Override
    public String toString() {
        return productId + " " + formattedPrice + " (" + priceAmountMicros + " " + currencyCode + ")";
    }
}
