package unnamed;

import android.app.Activity;
import android.util.Log;

import com.android.billingclient.api.ProductDetails;

import java.text.DecimalFormat;
import java.util.Currency;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Prices of the products BillingManager has loaded from the store, for the paywalls: base and
 * free-trial prices, trial length, currency, and the "save N%" figures. Where the store has not
 * answered (no details loaded) the lookups return null / empty, and the screens keep their
 * preset price strings.
 */
public final class PriceStore {
    private static final String TAG = "PriceStore";

    private PriceStore() {
    }

    private static ProductDetails details(String productId) {
        if (productId == null || productId.isEmpty()) {
            return null;
        }
        return BillingManager.getInstance().productDetailsMap.get(productId);
    }

    public static boolean hasProductDetails(String productId) {
        return details(productId) != null;
    }

    /** The recurring pricing phase of the plan's base offer (no offer id), else of its first offer. */
    private static ProductDetails.PricingPhase basePhase(ProductDetails details) {
        List<ProductDetails.SubscriptionOfferDetails> offers = details.getSubscriptionOfferDetails();
        if (offers == null || offers.isEmpty()) {
            return null;
        }
        ProductDetails.SubscriptionOfferDetails chosen = offers.get(0);
        for (ProductDetails.SubscriptionOfferDetails offer : offers) {
            if (offer.getOfferId() == null) {
                chosen = offer;
                break;
            }
        }
        List<ProductDetails.PricingPhase> phases = chosen.getPricingPhases().getPricingPhaseList();
        return phases.isEmpty() ? null : phases.get(phases.size() - 1);
    }

    /** The free pricing phase of any of the plan's offers, or null. */
    private static ProductDetails.PricingPhase freePhase(ProductDetails details) {
        if (details == null || details.getSubscriptionOfferDetails() == null) {
            return null;
        }
        for (ProductDetails.SubscriptionOfferDetails offer : details.getSubscriptionOfferDetails()) {
            for (ProductDetails.PricingPhase phase : offer.getPricingPhases().getPricingPhaseList()) {
                if (phase.getPriceAmountMicros() == 0) {
                    return phase;
                }
            }
        }
        return null;
    }

    /**
     * The product's price (one-time price, or the subscription's recurring price), or null when
     * its details are not loaded; {@code screen} and {@code trace} name the caller in the log.
     */
    public static PriceInfo getPriceInfo(Activity activity, String productId, String screen, String trace) {
        ProductDetails details = details(productId);
        if (details == null) {
            Log.i(TAG, screen + ": no product details for " + productId + "\n" + trace);
            return null;
        }
        if (details.getOneTimePurchaseOfferDetails() != null) {
            ProductDetails.OneTimePurchaseOfferDetails offer = details.getOneTimePurchaseOfferDetails();
            return new PriceInfo(productId, offer.getFormattedPrice(), offer.getPriceAmountMicros(), offer.getPriceCurrencyCode());
        }
        ProductDetails.PricingPhase phase = basePhase(details);
        if (phase == null) {
            Log.i(TAG, screen + ": no price for " + productId + "\n" + trace);
            return null;
        }
        return new PriceInfo(productId, phase.getFormattedPrice(), phase.getPriceAmountMicros(), phase.getPriceCurrencyCode());
    }

    public static String getFormattedPrice(Activity activity, String productId, String trace) {
        PriceInfo info = getPriceInfo(activity, productId, "", trace);
        return info != null ? info.formattedPrice : "";
    }

    public static String getCurrencyCode(Activity activity, String productId, String trace) {
        PriceInfo info = getPriceInfo(activity, productId, "", trace);
        return info != null ? info.currencyCode : "";
    }

    /** One of the plan's offers starts with a free phase (a free trial). */
    public static boolean hasFreeTrial(String productId) {
        return freePhase(details(productId)) != null;
    }

    /** Length of the plan's free trial in days (billing period P3D, P1W, P1M...), 0 without one. */
    public static int getFreeTrialDays(Activity activity, String productId, String trace) {
        ProductDetails.PricingPhase phase = freePhase(details(productId));
        if (phase == null) {
            Log.i(TAG, "no free trial for " + productId + "\n" + trace);
            return 0;
        }
        return periodDays(phase.getBillingPeriod());
    }

    /** Days of an ISO 8601 period such as P7D, P1W, P1M or P1Y. */
    static int periodDays(String period) {
        if (period == null) {
            return 0;
        }
        Matcher m = Pattern.compile("(\\d+)([YMWD])").matcher(period);
        int days = 0;
        while (m.find()) {
            int n = Integer.parseInt(m.group(1));
            switch (m.group(2)) {
                case "Y": days += n * 365; break;
                case "M": days += n * 30; break;
                case "W": days += n * 7; break;
                default: days += n; break;
            }
        }
        return days;
    }

    /** The store's formatted price, or the preset string when the store gave none. */
    public static String formatPrice(String presetPrice, String formattedPrice) {
        return formattedPrice != null && !formattedPrice.isEmpty() ? formattedPrice : presetPrice;
    }

    /** The currency sign in the store's formatted price (e.g. "$" of "$4.99"), else {@code fallback}. */
    public static String getCurrencySymbol(PriceInfo info, String fallback) {
        if (info != null && info.formattedPrice != null) {
            Matcher m = Pattern.compile("[^\\d.,\\s\\u00a0]+").matcher(info.formattedPrice);
            if (m.find()) {
                return m.group();
            }
        }
        if (info != null && info.currencyCode != null && !info.currencyCode.isEmpty()) {
            return symbolOf(info.currencyCode);
        }
        return fallback;
    }

    private static String symbolOf(String currencyCode) {
        try {
            return Currency.getInstance(currencyCode).getSymbol(Locale.getDefault());
        } catch (IllegalArgumentException e) {
            return currencyCode;
        }
    }

    private static String amount(long micros) {
        return new DecimalFormat("0.00").format(micros / 1_000_000d);
    }

    /** The price as sign and amount, e.g. "$49.99". */
    public static String formatPriceWithCurrency(PriceInfo info, String currencySymbol) {
        if (info == null) {
            return "";
        }
        String sign = currencySymbol != null && !currencySymbol.isEmpty() ? currencySymbol : getCurrencySymbol(info, "");
        return sign + amount(info.priceAmountMicros);
    }

    /** What the plan charges today: nothing during a free trial, else its price. */
    public static String formatDueTodayPrice(PriceInfo info, String currencySymbol) {
        if (info == null) {
            return "";
        }
        String sign = currencySymbol != null && !currencySymbol.isEmpty() ? currencySymbol : getCurrencySymbol(info, "");
        return hasFreeTrial(info.productId) ? sign + amount(0) : formatPriceWithCurrency(info, sign);
    }

    /** A preset amount with the sign of {@code currencyCode} in front, e.g. "$" + "39.99". */
    public static String formatAmountWithCurrency(String amount, String currencyCode) {
        if (amount == null) {
            return "";
        }
        if (currencyCode == null || currencyCode.isEmpty()) {
            return amount;
        }
        return symbolOf(currencyCode) + amount;
    }

    /** How much cheaper {@code offerMicros} is than {@code fullMicros}, in whole percent (0 when unknown). */
    public static int getDiscountPercentage(long fullMicros, long offerMicros) {
        return Math.round(discount(fullMicros, offerMicros));
    }

    private static float discount(long fullMicros, long offerMicros) {
        if (fullMicros <= 0 || offerMicros <= 0 || offerMicros >= fullMicros) {
            return 0f;
        }
        return (1f - (float) offerMicros / (float) fullMicros) * 100f;
    }

    /** Weeks in a plan's period; plan codes: 5 weekly, 1 monthly, 2 six months, 3 twelve months. */
    private static float weeks(int planCode) {
        switch (planCode) {
            case 5: return 1f;
            case 1: return 4.34524f;
            case 2: return 26.0715f;
            case 3: return 52.1429f;
            default: return 0f;
        }
    }

    /**
     * Saving of a plan ({@code planCode}, price {@code planMicros}) against buying the shorter
     * plan ({@code baseCode}, price {@code baseMicros}) for the same time, in percent.
     */
    public static float getOfferPercentage(int baseCode, int planCode, long baseMicros, long planMicros) {
        float baseWeeks = weeks(baseCode);
        float planWeeks = weeks(planCode);
        if (baseWeeks == 0f || planWeeks == 0f) {
            return 0f;
        }
        long fullMicros = (long) (baseMicros * (planWeeks / baseWeeks));
        return discount(fullMicros, planMicros);
    }
}
