package stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Stand-in for the Play Store's billing service (no store is reachable here), for the tests and
 * the start command. The app's real billing library (billing 7.1.1) finds and binds it through the
 * host, Robolectric, as it binds the store on a device, and calls it over the store's binder
 * interface. It answers unpaid: the products the app asks for that its catalogue holds, with
 * prices (the yearly trial plan with a free-trial offer); no purchases; a purchase screen that
 * ends cancelled. It never answers paid.
 */
public final class BillingStore extends Binder {
    static final String STORE_PACKAGE = "com.android.vending";
    static final String BIND_ACTION = "com.android.vending.billing.InAppBillingService.BIND";
    static final String DESCRIPTOR = "com.android.vending.billing.IInAppBillingService";

    // Calls of the store's binder interface that the library makes, by transaction code.
    private static final int IS_BILLING_SUPPORTED = 1;
    private static final int GET_BUY_INTENT_EXTRA_PARAMS = 8;
    private static final int IS_BILLING_SUPPORTED_EXTRA_PARAMS = 10;
    private static final int GET_PURCHASES_EXTRA_PARAMS = 11;
    private static final int GET_SKU_DETAILS_EXTRA_PARAMS = 901;

    private static final int OK = 0;
    private static final int USER_CANCELED = 1;
    private static final int ITEM_UNAVAILABLE = 4;

    /** The store's catalogue: product id, type, title, price in micros (USD), billing period, free-trial period. */
    private static final String[][] CATALOGUE = {
            {"pro_lifetime", "inapp", "Pro for life", "24990000", "", ""},
            {"pro_weekly", "subs", "Pro weekly", "1990000", "P1W", ""},
            {"pro_monthly", "subs", "Pro monthly", "4990000", "P1M", ""},
            {"pro_six_monthly", "subs", "Pro for six months", "14990000", "P6M", ""},
            {"pro_yearly", "subs", "Pro yearly", "19990000", "P1Y", ""},
            {"pro_yearly_trial", "subs", "Pro yearly with a free trial", "19990000", "P1Y", "P3D"},
    };

    private final Application app;

    private BillingStore(Application app) {
        this.app = app;
    }

    /**
     * Installs the store on the host: its billing service is listed under the store's package and
     * binding it hands this binder to the billing library.
     */
    public static BillingStore install(Application app) {
        ComponentName service = new ComponentName(STORE_PACKAGE, STORE_PACKAGE + ".billing.InAppBillingService");
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(service);
        shadowOf(app.getPackageManager()).addIntentFilterForService(service, new IntentFilter(BIND_ACTION));
        BillingStore store = new BillingStore(app);
        Intent bind = new Intent(BIND_ACTION).setPackage(STORE_PACKAGE).setComponent(service);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, service, store);
        return store;
    }

    /**
     * The user leaves the store's purchase screen, which the library's ProxyBillingActivity has
     * opened, without paying: the screen answers cancelled.
     */
    public static void leavePurchaseScreen(Activity proxyBillingActivity) {
        ShadowActivity proxy = shadowOf(proxyBillingActivity);
        ShadowActivity.IntentSenderRequest request = proxy.getLastIntentSenderRequest();
        proxy.callOnActivityResult(request.requestCode, Activity.RESULT_CANCELED,
                new Intent().putExtra("RESPONSE_CODE", USER_CANCELED).putExtra("DEBUG_MESSAGE", "The user left the purchase screen."));
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        if (code != IS_BILLING_SUPPORTED && code != IS_BILLING_SUPPORTED_EXTRA_PARAMS && code != GET_BUY_INTENT_EXTRA_PARAMS
                && code != GET_PURCHASES_EXTRA_PARAMS && code != GET_SKU_DETAILS_EXTRA_PARAMS) {
            return false;
        }
        data.enforceInterface(DESCRIPTOR);
        data.readInt(); // the library's API version; every version the library asks for is supported
        data.readString(); // the app's package
        reply.writeNoException();
        if (code == IS_BILLING_SUPPORTED || code == IS_BILLING_SUPPORTED_EXTRA_PARAMS) {
            reply.writeInt(OK);
            return true;
        }
        Bundle answer;
        if (code == GET_SKU_DETAILS_EXTRA_PARAMS) {
            String type = data.readString();
            answer = productDetails(type, readBundle(data).getStringArrayList("ITEM_ID_LIST"));
        } else if (code == GET_PURCHASES_EXTRA_PARAMS) {
            answer = new Bundle();
            answer.putInt("RESPONSE_CODE", OK);
            answer.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", new ArrayList<>());
            answer.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<>());
            answer.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", new ArrayList<>());
        } else {
            answer = purchaseScreen(data.readString());
        }
        reply.writeInt(1);
        answer.writeToParcel(reply, 0);
        return true;
    }

    private static Bundle readBundle(Parcel data) {
        return data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : new Bundle();
    }

    /** The details of each asked product of {@code type} that the catalogue holds, as the library reads them. */
    private Bundle productDetails(String type, ArrayList<String> ids) {
        ArrayList<String> details = new ArrayList<>();
        try {
            for (String[] product : CATALOGUE) {
                if (product[1].equals(type) && ids != null && ids.contains(product[0])) {
                    details.add(describe(product).toString());
                }
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        Bundle answer = new Bundle();
        answer.putInt("RESPONSE_CODE", OK);
        answer.putStringArrayList("DETAILS_LIST", details);
        return answer;
    }

    private JSONObject describe(String[] product) throws JSONException {
        String id = product[0];
        long micros = Long.parseLong(product[3]);
        JSONObject json = new JSONObject()
                .put("productId", id).put("type", product[1]).put("title", product[2]).put("name", product[2])
                .put("description", product[2]).put("packageName", app.getPackageName()).put("skuDetailsToken", "details-" + id);
        if (product[4].isEmpty()) {
            return json.put("oneTimePurchaseOfferDetails", price(micros).put("offerIdToken", "offer-" + id));
        }
        JSONObject recurring = price(micros).put("billingPeriod", product[4]).put("recurrenceMode", 1).put("billingCycleCount", 0);
        JSONArray offers = new JSONArray();
        if (!product[5].isEmpty()) {
            JSONObject trial = price(0).put("billingPeriod", product[5]).put("recurrenceMode", 2).put("billingCycleCount", 1);
            offers.put(new JSONObject().put("offerIdToken", "offer-" + id + "-trial").put("basePlanId", id).put("offerId", "free-trial")
                    .put("pricingPhases", new JSONArray().put(trial).put(recurring)).put("offerTags", new JSONArray()));
        }
        offers.put(new JSONObject().put("offerIdToken", "offer-" + id).put("basePlanId", id)
                .put("pricingPhases", new JSONArray().put(recurring)).put("offerTags", new JSONArray()));
        return json.put("subscriptionOfferDetails", offers);
    }

    private static JSONObject price(long micros) throws JSONException {
        String formatted = micros == 0 ? "Free" : String.format(Locale.US, "$%.2f", micros / 1_000_000.0);
        return new JSONObject().put("priceAmountMicros", micros).put("priceCurrencyCode", "USD").put("formattedPrice", formatted);
    }

    /** The store's purchase screen for {@code productId}, which the library opens; unknown products are unavailable. */
    private Bundle purchaseScreen(String productId) {
        Bundle answer = new Bundle();
        for (String[] product : CATALOGUE) {
            if (product[0].equals(productId)) {
                Intent screen = new Intent("com.android.vending.billing.PURCHASE").setPackage(STORE_PACKAGE).putExtra("productId", productId);
                answer.putInt("RESPONSE_CODE", OK);
                answer.putParcelable("BUY_INTENT", PendingIntent.getActivity(app, 0, screen, PendingIntent.FLAG_IMMUTABLE));
                return answer;
            }
        }
        answer.putInt("RESPONSE_CODE", ITEM_UNAVAILABLE);
        answer.putString("DEBUG_MESSAGE", "The store does not sell " + productId + ".");
        return answer;
    }
}
