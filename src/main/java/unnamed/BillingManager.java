package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.InAppMessageParams;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.rollerbannermaker.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's single door to Google Play Billing (billing library 7): connects the BillingClient,
 * loads the product catalogue (the one-time product and the subscription plans whose ids the
 * Application sets from resources), queries the user's purchases, launches purchase flows and
 * acknowledges what was bought. Results go to the screen registered as {@link #listener}
 * ({@link PurchaseCallback}). Whether the user is Pro is decided by the screens from the
 * purchases the store reports; nothing here grants anything. Where no store is reachable the
 * client answers BILLING_UNAVAILABLE and every query reports that failure, so the user stays
 * unpaid.
 */
public class BillingManager implements PurchasesUpdatedListener {
    private static final String TAG = "BillingManager";
    /** Stage codes of {@link PurchaseCallback#onQueryPurchasesFailed}. */
    private static final int STAGE_CONNECTION_OR_FLOW = 0;
    private static final int STAGE_QUERY_PURCHASES = 1;

    private static BillingManager instance;

    /** Application context, set by the Application before anything else. */
    public Context context;
    /** The foreground screen's activity: dialogs, purchase flows. */
    public Activity activity;
    /** The same activity, read by RateRunnable to hop to the UI thread. */
    public Activity hostActivity;
    /** The screen that gets the results now. */
    public PurchaseCallback listener;
    /** Screens registered through the init methods, newest last; release() falls back to the previous. */
    public List<PurchaseCallback> listeners = Collections.synchronizedList(new ArrayList<>());

    public String pleaseWaitMessage = "Please wait...";
    public String appName = "";
    public String inAppType = BillingClient.ProductType.INAPP;
    public String subsType = BillingClient.ProductType.SUBS;
    public String bothType = "both";
    /** Which catalogues the app sells: inAppType, subsType or bothType. */
    public String queryPurchaseType = "both";
    public String restoreTryAgainMessage = "";
    public String pendingDialogTitle = "";
    public String pendingDialogMessage = "";

    public String adFreePurchaseId = "";
    public String weeklyPurchaseId = "";
    public String monthlyPurchaseId = "";
    public String sixMonthlyPurchaseId = "";
    public String twelveMonthlyPurchaseId = "";
    public String freeTrialTwelveMonthlyPurchaseId = "";
    /** Product ids no longer sold but still honoured for users who own them. */
    public ArrayList<String> inactiveWeeklyIds = new ArrayList<>();
    public ArrayList<String> inactiveMonthlyIds = new ArrayList<>();
    public ArrayList<String> inactiveSixMonthIds = new ArrayList<>();
    public ArrayList<String> inactiveTwelveMonthIds = new ArrayList<>();

    /** Owned purchases by product id, from the last successful query. */
    public Map purchasedProducts = Collections.synchronizedMap(new HashMap());
    /** Product details by product id (the store the Application creates). */
    public Map productDetails = Collections.synchronizedMap(new HashMap());
    /** Snapshot of the product details by product id, read by the purchase screens. */
    public HashMap<String, ProductDetails> productDetailsMap = new HashMap<>();
    /** All loaded product details. */
    public List<ProductDetails> productDetailsList = Collections.synchronizedList(new ArrayList<>());
    /** Same details, the list the purchase screen checks before deciding to reload them. */
    public List<ProductDetails> productList = productDetailsList;
    /** Ids of the products whose details are loaded. */
    public List<String> productSkus = Collections.synchronizedList(new ArrayList<>());
    /** Purchases from the last successful purchases query. */
    public List<Purchase> inventory = Collections.synchronizedList(new ArrayList<>());

    /** Last product-details answer: its result, its products and the query it answered. */
    public BillingResult skuDetailsResult;
    public List skuDetailsList;
    public String queryType = "";
    public List<String> queryProductIds = new ArrayList<>();

    /** The step that failed last, kept until a retry clears it. */
    public BillingError billingError;
    /** A query or purchase flow is running. */
    public boolean isBusy;
    /** The client connected and the last catalogue query succeeded. */
    public boolean processStatus;
    /** A connection attempt has answered (successfully or not). */
    public boolean isInitialized;
    public boolean isDialogShowing;

    private BillingClient billingClient;
    private boolean connecting;
    private final List<Runnable> onConnected = new ArrayList<>();
    private final List<Runnable> onConnectionFailed = new ArrayList<>();
    private BillingResult lastConnectionResult;
    private PurchaseSource flowSource;
    private ProgressDialog progressDialog;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** Product details answers still expected before the loaded catalogue is reported. */
    private int pendingDetailQueries;
    /** The catalogue query a screen is waiting for; a failure is reported once per query. */
    private int detailsRound;
    private boolean detailsRoundFailed;

    public static synchronized BillingManager getInstance() {
        if (instance == null) {
            instance = new BillingManager();
        }
        return instance;
    }

    /** Billing can be set up with a usable context. */
    public static boolean canInitialize(Context context) {
        return context != null;
    }

    public static boolean isActivityValid(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /** Opens the store's subscription page (or any link) outside the app. */
    public static void openUri(Activity activity, Uri uri) {
        if (!isActivityValid(activity) || uri == null) {
            return;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, R.string.err_no_app_found, Toast.LENGTH_LONG).show();
        }
    }

    public static void openSubscriptionPage(Activity activity, Uri uri) {
        openUri(activity, uri);
    }

    // ---- registration -------------------------------------------------------------------

    /** Registers {@code callback} (with its activity) as the screen that gets the results. */
    public void init(PurchaseCallback callback, Activity hostActivity) {
        if (hostActivity != null) {
            this.activity = hostActivity;
            this.hostActivity = hostActivity;
        }
        if (callback != null) {
            listeners.remove(callback);
            listeners.add(callback);
            listener = callback;
        }
        initBillingClient();
    }

    public void initBillingClient(PurchaseCallback callback, Activity hostActivity) {
        init(callback, hostActivity);
    }

    public void initBilling(PurchaseCallback callback, Activity hostActivity) {
        init(callback, hostActivity);
    }

    public void setListener(PurchaseCallback callback, Activity hostActivity) {
        init(callback, hostActivity);
    }

    public void attachView(PurchaseCallback callback, Activity hostActivity) {
        init(callback, hostActivity);
    }

    /** Creates the client if needed and starts connecting it. */
    public void initBillingClient() {
        connect(null, null);
    }

    /** The foreground screen goes away: its callback and activity are dropped. */
    public void release() {
        hideProgressBar();
        PurchaseCallback gone = listener;
        if (gone != null) {
            listeners.remove(gone);
        }
        synchronized (listeners) {
            // Screens that are gone (detached fragments) are dropped rather than called again.
            for (int i = listeners.size() - 1; i >= 0; i--) {
                PurchaseCallback previous = listeners.get(i);
                if (previous instanceof androidx.fragment.app.Fragment && ((androidx.fragment.app.Fragment) previous).getActivity() == null) {
                    listeners.remove(i);
                }
            }
            listener = listeners.isEmpty() ? null : listeners.get(listeners.size() - 1);
        }
        activity = null;
        hostActivity = null;
        isDialogShowing = false;
    }

    public void releaseResources() {
        release();
    }

    // ---- connection ---------------------------------------------------------------------

    private synchronized BillingClient client() {
        if (billingClient == null) {
            Context ctx = context != null ? context : (activity != null ? activity.getApplicationContext() : null);
            if (ctx == null) {
                return null;
            }
            billingClient = BillingClient.newBuilder(ctx)
                    .setListener(this)
                    .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                    .build();
        }
        return billingClient;
    }

    /**
     * Runs {@code ready} once the client is connected, or {@code failed} when connecting fails
     * (the store is missing or refuses). Either runs at most once per call.
     */
    private void connect(Runnable ready, Runnable failed) {
        BillingClient client = client();
        if (client == null) {
            if (failed != null) {
                lastConnectionResult = BillingResult.newBuilder()
                        .setResponseCode(BillingClient.BillingResponseCode.DEVELOPER_ERROR)
                        .setDebugMessage("Billing has no context").build();
                failed.run();
            }
            return;
        }
        if (client.isReady()) {
            if (ready != null) {
                ready.run();
            }
            return;
        }
        synchronized (onConnected) {
            if (ready != null) {
                onConnected.add(ready);
            }
            if (failed != null) {
                onConnectionFailed.add(failed);
            }
            if (connecting) {
                return;
            }
            connecting = true;
        }
        try {
            client.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(BillingResult result) {
                    connectionAnswered(result);
                }

                @Override
                public void onBillingServiceDisconnected() {
                    synchronized (onConnected) {
                        connecting = false;
                    }
                    processStatus = false;
                }
            });
        } catch (Throwable e) {
            e.printStackTrace();
            connectionAnswered(BillingResult.newBuilder()
                    .setResponseCode(BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE)
                    .setDebugMessage(String.valueOf(e.getMessage())).build());
        }
    }

    private void connectionAnswered(BillingResult result) {
        List<Runnable> run;
        isInitialized = true;
        lastConnectionResult = result;
        boolean ok = result != null && result.getResponseCode() == BillingClient.BillingResponseCode.OK;
        synchronized (onConnected) {
            connecting = false;
            run = new ArrayList<>(ok ? onConnected : onConnectionFailed);
            onConnected.clear();
            onConnectionFailed.clear();
        }
        if (!ok) {
            processStatus = false;
            Log.i(TAG, "Billing setup failed: " + describe(result));
        }
        for (Runnable r : run) {
            r.run();
        }
    }

    public boolean isConnected() {
        return billingClient != null && billingClient.isReady();
    }

    public boolean isBillingClientReady() {
        return isConnected();
    }

    /** A connection attempt has answered, whatever the answer. */
    public boolean isSetupFinished() {
        return isInitialized;
    }

    public int getConnectionState() {
        return billingClient != null ? billingClient.getConnectionState() : BillingClient.ConnectionState.DISCONNECTED;
    }

    private static String describe(BillingResult result) {
        return result == null ? "no result" : "code " + result.getResponseCode() + " " + result.getDebugMessage();
    }

    // ---- product details ----------------------------------------------------------------

    private List<String> inAppIds() {
        List<String> ids = new ArrayList<>();
        addId(ids, adFreePurchaseId);
        return ids;
    }

    private List<String> subsIds() {
        List<String> ids = new ArrayList<>();
        addId(ids, weeklyPurchaseId);
        addId(ids, monthlyPurchaseId);
        addId(ids, sixMonthlyPurchaseId);
        addId(ids, twelveMonthlyPurchaseId);
        addId(ids, freeTrialTwelveMonthlyPurchaseId);
        return ids;
    }

    private static void addId(List<String> ids, String id) {
        if (id != null && !id.isEmpty() && !ids.contains(id)) {
            ids.add(id);
        }
    }

    /** The app sells both kinds of product. */
    public boolean shouldQueryBoth() {
        return queryPurchaseType == null || queryPurchaseType.isEmpty() || queryPurchaseType.equals(bothType);
    }

    private boolean sellsInApp() {
        return shouldQueryBoth() || queryPurchaseType.equals(inAppType);
    }

    private boolean sellsSubs() {
        return shouldQueryBoth() || queryPurchaseType.equals(subsType);
    }

    /** Loads the one-time product's details into the caches (no callback). */
    public void queryInAppProducts() {
        queryDetails(inAppType, inAppIds(), null, false, PurchaseSource.INITIAL_SYNC, -1);
    }

    /** Loads the subscription plans' details into the caches (no callback). */
    public void querySubscriptionProducts() {
        queryDetails(subsType, subsIds(), null, false, PurchaseSource.INITIAL_SYNC, -1);
    }

    /** Loads the catalogue into the caches without reporting it to the screen. */
    public void loadProductDetails() {
        if (sellsInApp()) {
            queryInAppProducts();
        }
        if (sellsSubs()) {
            querySubscriptionProducts();
        }
    }

    /**
     * Loads the catalogue and reports it to the screen: onProductDetailsResponse once every kind
     * has answered, or onProductDetailsFailed.
     */
    public void queryProductDetails(boolean flag, PurchaseSource source) {
        PurchaseCallback callback = listener;
        isBusy = true;
        int round;
        synchronized (this) {
            pendingDetailQueries = (sellsInApp() ? 1 : 0) + (sellsSubs() ? 1 : 0);
            round = ++detailsRound;
            detailsRoundFailed = false;
        }
        if (sellsInApp()) {
            queryDetails(inAppType, inAppIds(), callback, flag, source, round);
        }
        if (sellsSubs()) {
            queryDetails(subsType, subsIds(), callback, flag, source, round);
        }
    }

    private void queryDetails(String type, List<String> ids, PurchaseCallback callback, boolean flag, PurchaseSource source, int round) {
        if (ids.isEmpty()) {
            onSkuDetailsResponse(type, ids, BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(),
                    new ArrayList<>(), source, callback, flag, round);
            return;
        }
        connect(() -> {
            List<QueryProductDetailsParams.Product> products = new ArrayList<>();
            for (String id : ids) {
                products.add(QueryProductDetailsParams.Product.newBuilder().setProductId(id).setProductType(type).build());
            }
            QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder().setProductList(products).build();
            billingClient.queryProductDetailsAsync(params, (result, list) ->
                    onSkuDetailsResponse(type, ids, result, list, source, callback, flag, round));
        }, () -> onSkuDetailsResponse(type, ids, lastConnectionResult, new ArrayList<>(), source, callback, flag, round));
    }

    /** A product-details answer for the query of {@code type} over {@code ids} (no screen callback). */
    public void onSkuDetailsResponse(String type, List<String> ids, BillingResult result, List list, PurchaseSource source) {
        onSkuDetailsResponse(type, ids, result, list, source, null, false, -1);
    }

    private void onSkuDetailsResponse(String type, List<String> ids, BillingResult result, List list, PurchaseSource source,
                                      PurchaseCallback callback, boolean flag, int round) {
        queryType = type;
        queryProductIds = ids;
        skuDetailsResult = result;
        skuDetailsList = list != null ? new ArrayList(list) : new ArrayList();
        boolean ok = result != null && result.getResponseCode() == BillingClient.BillingResponseCode.OK;
        if (ok && list != null) {
            synchronized (productDetailsList) {
                for (Object o : list) {
                    ProductDetails details = (ProductDetails) o;
                    for (int i = productDetailsList.size() - 1; i >= 0; i--) {
                        if (productDetailsList.get(i).getProductId().equals(details.getProductId())) {
                            productDetailsList.remove(i);
                        }
                    }
                    productDetailsList.add(details);
                    productDetails.put(details.getProductId(), details);
                    productDetailsMap.put(details.getProductId(), details);
                    if (!productSkus.contains(details.getProductId())) {
                        productSkus.add(details.getProductId());
                    }
                }
            }
            processStatus = true;
        } else if (!ok) {
            processStatus = false;
            billingError = BillingError.QUERY_INVENTORY;
        }
        if (callback == null) {
            return;
        }
        boolean last;
        boolean reported;
        synchronized (this) {
            if (round != detailsRound) {
                return;
            }
            pendingDetailQueries--;
            last = pendingDetailQueries <= 0;
            reported = detailsRoundFailed;
            if (!ok) {
                detailsRoundFailed = true;
            }
        }
        if (reported) {
            return;
        }
        if (!ok) {
            isBusy = false;
            String message = "queryProductDetailsAsync(" + type + ") failed: " + describe(result) + "\n";
            callback.onProductDetailsFailed(result, message, source);
            callback.onHideProgressBar();
        } else if (last) {
            isBusy = false;
            List<ProductDetails> all;
            synchronized (productDetailsList) {
                all = new ArrayList<>(productDetailsList);
            }
            callback.onProductDetailsResponse(all, source, flag);
        }
    }

    /** A screen has taken the catalogue answer: the catalogue is known to be loaded. */
    public void onQueryInventoryFinished(boolean isSubscription, PurchaseSource source) {
        isBusy = false;
        if (!productDetailsList.isEmpty()) {
            processStatus = true;
        }
    }

    /** "product id: price" of every loaded product, for diagnostics. */
    public List<String> getProductPriceList() {
        List<String> prices = new ArrayList<>();
        synchronized (productDetailsList) {
            for (ProductDetails details : productDetailsList) {
                String price = "";
                if (details.getOneTimePurchaseOfferDetails() != null) {
                    price = details.getOneTimePurchaseOfferDetails().getFormattedPrice();
                } else if (details.getSubscriptionOfferDetails() != null && !details.getSubscriptionOfferDetails().isEmpty()) {
                    List<ProductDetails.PricingPhase> phases = details.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList();
                    if (!phases.isEmpty()) {
                        price = phases.get(phases.size() - 1).getFormattedPrice();
                    }
                }
                prices.add(details.getProductId() + ": " + price);
            }
        }
        return prices;
    }

    /** The store offers a free-trial phase on one of the loaded subscription plans. */
    public boolean isFreeTrialEnabled() {
        synchronized (productDetailsList) {
            for (ProductDetails details : productDetailsList) {
                if (details.getSubscriptionOfferDetails() == null) {
                    continue;
                }
                for (ProductDetails.SubscriptionOfferDetails offer : details.getSubscriptionOfferDetails()) {
                    for (ProductDetails.PricingPhase phase : offer.getPricingPhases().getPricingPhaseList()) {
                        if (phase.getPriceAmountMicros() == 0) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    // ---- purchases ----------------------------------------------------------------------

    /**
     * Queries the user's purchases of every kind the app sells and reports them to the screen
     * (onQueryPurchasesResponse), or the failure (onQueryPurchasesFailed, stage 1; stage 0 when
     * the client cannot connect). A restore shows the "please wait" progress meanwhile.
     */
    public void queryPurchases(boolean flag, PurchaseSource source) {
        queryPurchases(listener, source);
    }

    /** The Application's start-up query: fills the purchase caches for the first screen. */
    public void queryPurchases(boolean flag, BillingAction action, PurchaseSource source) {
        queryPurchases(listener, source);
    }

    public void refreshPurchases(boolean flag, PurchaseSource source) {
        queryPurchases(flag, source);
    }

    /**
     * Brings products and purchases up to date: with {@code reloadDetails} the catalogue is
     * loaded first (the screen asks for purchases on its answer), else the purchases are queried.
     * Without a screen both are queried.
     */
    public void syncPurchases(boolean reloadDetails, PurchaseSource source) {
        if (listener == null) {
            loadProductDetails();
            queryPurchases(false, source);
        } else if (reloadDetails || productDetailsList.isEmpty()) {
            queryProductDetails(reloadDetails, source);
        } else {
            queryPurchases(false, source);
        }
    }

    private void queryPurchases(PurchaseCallback callback, PurchaseSource source) {
        isBusy = true;
        if (source == PurchaseSource.RESTORE) {
            showProgress();
        }
        List<String> types = new ArrayList<>();
        if (sellsInApp()) {
            types.add(inAppType);
        }
        if (sellsSubs()) {
            types.add(subsType);
        }
        connect(() -> queryPurchaseTypes(types, 0, new ArrayList<>(), callback, source), () -> {
            isBusy = false;
            hideProgressBar();
            billingError = BillingError.QUERY_PURCHASE;
            if (callback != null) {
                callback.onQueryPurchasesFailed(lastConnectionResult != null ? lastConnectionResult.getResponseCode()
                        : BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE,
                        "establishConnection failed: " + describe(lastConnectionResult) + "\n", STAGE_CONNECTION_OR_FLOW, source);
                callback.onHideProgressBar();
            }
        });
    }

    private void queryPurchaseTypes(List<String> types, int index, List<Purchase> found, PurchaseCallback callback, PurchaseSource source) {
        if (index >= types.size()) {
            isBusy = false;
            hideProgressBar();
            synchronized (inventory) {
                inventory.clear();
                inventory.addAll(found);
            }
            purchasedProducts.clear();
            for (Purchase purchase : found) {
                for (String id : purchase.getProducts()) {
                    purchasedProducts.put(id, purchase);
                }
                acknowledge(purchase);
            }
            if (callback != null) {
                callback.onQueryPurchasesResponse(found, source);
            }
            return;
        }
        QueryPurchasesParams params = QueryPurchasesParams.newBuilder().setProductType(types.get(index)).build();
        billingClient.queryPurchasesAsync(params, (result, purchases) -> {
            if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                isBusy = false;
                hideProgressBar();
                billingError = BillingError.QUERY_PURCHASE;
                if (callback != null) {
                    callback.onQueryPurchasesFailed(result.getResponseCode(),
                            "queryPurchasesAsync(" + types.get(index) + ") failed: " + describe(result) + "\n", STAGE_QUERY_PURCHASES, source);
                    callback.onHideProgressBar();
                }
                return;
            }
            if (purchases != null) {
                found.addAll(purchases);
            }
            queryPurchaseTypes(types, index + 1, found, callback, source);
        });
    }

    /** Acknowledges a completed purchase the store has not had acknowledged yet. */
    private void acknowledge(Purchase purchase) {
        if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED || purchase.isAcknowledged()
                || billingClient == null || !billingClient.isReady()) {
            return;
        }
        AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
        billingClient.acknowledgePurchase(params, result -> {
            if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                billingError = BillingError.ACKNOWLEDGE_PURCHASE;
                Log.i(TAG, "acknowledgePurchase failed: " + describe(result));
            }
        });
    }

    /** The screens have applied the purchases: the sync is over. */
    public void updatePurchaseStatus() {
        isBusy = false;
        hideProgressBar();
    }

    /**
     * A purchase is still pending (payment not completed): tells the user once, with a button to
     * the store's subscriptions page (MultiCallbackAdapter kind 11 handles the buttons).
     */
    public void handlePendingPurchase(Purchase purchase) {
        if (purchase == null || isDialogShowing || !isActivityValid(activity)) {
            return;
        }
        mainHandler.post(() -> {
            if (isDialogShowing || !isActivityValid(activity)) {
                return;
            }
            try {
                MultiCallbackAdapter buttons = new MultiCallbackAdapter(this, 11);
                new AlertDialog.Builder(activity)
                        .setTitle(pendingDialogTitle)
                        .setMessage(pendingDialogMessage)
                        .setCancelable(false)
                        .setPositiveButton(R.string.general_ok, buttons::onDialogButtonClick)
                        .setNegativeButton(android.R.string.cancel, buttons::onDialogButtonClick)
                        .show();
                isDialogShowing = true;
            } catch (Throwable e) {
                e.printStackTrace();
            }
        });
    }

    /** Lets the store show its messages (e.g. a declined payment) over the current screen. */
    public void showInAppMessaging(PurchaseSource source) {
        if (billingClient == null || !billingClient.isReady() || !isActivityValid(activity)) {
            return;
        }
        InAppMessageParams params = new InAppMessageParams.Builder()
                .addInAppMessageCategoryToShow(InAppMessageParams.InAppMessageCategoryId.TRANSACTIONAL).build();
        billingClient.showInAppMessages(activity, params, result -> {
            if (result.getResponseCode() == com.android.billingclient.api.InAppMessageResult.InAppMessageResponseCode.SUBSCRIPTION_STATUS_UPDATED) {
                queryPurchases(false, source);
            }
        });
    }

    // ---- purchase flow ------------------------------------------------------------------

    /**
     * Starts the store's purchase flow for {@code productId}. For a subscription the offer is
     * chosen by {@code planType} (OFFER_PLAN: the plan's offer, e.g. a free trial, when there is
     * one; else its base plan); a subscription the user owns ({@code oldProductId} with
     * {@code oldPurchaseToken}) is replaced by the new plan. The store's answer comes back as
     * onQueryPurchasesResponse (bought), onQueryPurchasesFailed (stage 0) or
     * onPurchaseFlowLaunchingFailed.
     */
    public void launchPurchaseFlow(Activity flowActivity, String productType, String productId, String oldProductId,
                                   String oldPurchaseToken, PurchaseSource source, PlanType planType, String screenName) {
        PurchaseCallback callback = listener;
        if (flowActivity != null) {
            activity = flowActivity;
            hostActivity = flowActivity;
        }
        flowSource = source;
        connect(() -> {
            ProductDetails details = productDetailsMap.get(productId);
            if (details == null) {
                billingError = BillingError.LAUNCH_PURCHASE_FLOW;
                if (callback != null) {
                    callback.onPurchaseFlowLaunchingFailed(restoreTryAgainMessage, source);
                }
                return;
            }
            BillingFlowParams.ProductDetailsParams.Builder productParams =
                    BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details);
            if (subsType.equals(productType) || BillingClient.ProductType.SUBS.equals(details.getProductType())) {
                String offerToken = chooseOfferToken(details, planType);
                if (offerToken == null) {
                    billingError = BillingError.LAUNCH_SUBS_PURCHASE;
                    if (callback != null) {
                        callback.onPurchaseFlowLaunchingFailed(restoreTryAgainMessage, source);
                    }
                    return;
                }
                productParams.setOfferToken(offerToken);
            }
            List<BillingFlowParams.ProductDetailsParams> list = new ArrayList<>();
            list.add(productParams.build());
            BillingFlowParams.Builder flow = BillingFlowParams.newBuilder().setProductDetailsParamsList(list);
            if (subsType.equals(productType) && oldProductId != null && !oldProductId.isEmpty()
                    && !oldProductId.equals(productId) && oldPurchaseToken != null && !oldPurchaseToken.isEmpty()) {
                flow.setSubscriptionUpdateParams(BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                        .setOldPurchaseToken(oldPurchaseToken)
                        .setSubscriptionReplacementMode(BillingFlowParams.SubscriptionUpdateParams.ReplacementMode.WITH_TIME_PRORATION)
                        .build());
            }
            if (!isActivityValid(activity)) {
                return;
            }
            BillingResult result = billingClient.launchBillingFlow(activity, flow.build());
            if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                billingError = subsType.equals(productType) ? BillingError.LAUNCH_SUBS_PURCHASE : BillingError.LAUNCH_PURCHASE_FLOW;
                if (callback != null) {
                    callback.onPurchaseFlowLaunchingFailed("launchBillingFlow failed (" + screenName + "): " + describe(result) + "\n", source);
                }
            }
        }, () -> {
            billingError = subsType.equals(productType) ? BillingError.LAUNCH_SUBS_PURCHASE : BillingError.LAUNCH_PURCHASE_FLOW;
            if (callback != null) {
                callback.onQueryPurchasesFailed(lastConnectionResult != null ? lastConnectionResult.getResponseCode()
                        : BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE,
                        "establishConnection failed (" + screenName + "): " + describe(lastConnectionResult) + "\n",
                        STAGE_CONNECTION_OR_FLOW, source);
            }
        });
    }

    private static String chooseOfferToken(ProductDetails details, PlanType planType) {
        List<ProductDetails.SubscriptionOfferDetails> offers = details.getSubscriptionOfferDetails();
        if (offers == null || offers.isEmpty()) {
            return null;
        }
        if (planType == PlanType.OFFER_PLAN) {
            for (ProductDetails.SubscriptionOfferDetails offer : offers) {
                if (offer.getOfferId() != null) {
                    return offer.getOfferToken();
                }
            }
        }
        for (ProductDetails.SubscriptionOfferDetails offer : offers) {
            if (offer.getOfferId() == null) {
                return offer.getOfferToken();
            }
        }
        return offers.get(0).getOfferToken();
    }

    /** The store's answer to a purchase flow. */
    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        PurchaseCallback callback = listener;
        PurchaseSource source = flowSource != null ? flowSource : PurchaseSource.PURCHASE_SUBS;
        int code = result.getResponseCode();
        if (code == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (Purchase purchase : purchases) {
                for (String id : purchase.getProducts()) {
                    purchasedProducts.put(id, purchase);
                }
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {
                    handlePendingPurchase(purchase);
                }
                acknowledge(purchase);
            }
            synchronized (inventory) {
                inventory.addAll(purchases);
            }
            if (callback != null) {
                callback.onQueryPurchasesResponse(purchases, source);
            }
        } else if (code == BillingClient.BillingResponseCode.USER_CANCELED) {
            if (callback != null) {
                callback.onPurchaseFlowLaunchingFailed("", source);
            }
        } else if (callback != null) {
            callback.onQueryPurchasesFailed(code, "onPurchasesUpdated: " + describe(result) + "\n", STAGE_CONNECTION_OR_FLOW, source);
        }
        if (callback != null) {
            callback.onHideProgressBar();
        }
    }

    // ---- retries ------------------------------------------------------------------------

    /** Clears the failed step before the user's retry runs. */
    public void clearPending() {
        billingError = null;
        isBusy = false;
    }

    /** Forgets a failed or running step, e.g. when the purchase screen comes back. */
    public void resetBillingState() {
        clearPending();
        hideProgressBar();
    }

    /**
     * Retry of a failed catalogue query (BillingError ordinal 0, QUERY_INVENTORY): the
     * subscription and one-time products are loaded again and reported to the screen.
     */
    public void startSubsPurchase(boolean flag, PurchaseSource source) {
        retry(BillingError.QUERY_INVENTORY, source, () -> queryProductDetails(flag, source));
    }

    /** Retry of a failed purchases query (BillingError ordinal 1, QUERY_PURCHASE). */
    public void startInAppPurchase(boolean flag, PurchaseSource source) {
        retry(BillingError.QUERY_PURCHASE, source, () -> queryPurchases(flag, source));
    }

    private void retry(BillingError step, PurchaseSource source, Runnable action) {
        connect(action, () -> mainHandler.post(() -> dispatch(false, step, source)));
    }

    /**
     * Result of reconnecting for a retry, on the UI thread (also reached through RateRunnable):
     * a failure is reported to the screen, which offers the retry again.
     */
    public void dispatch(boolean success, BillingError error, PurchaseSource source) {
        PurchaseCallback callback = listener;
        if (!success && callback != null) {
            callback.onBillingClientRetryFailed("retry of " + error + " failed: " + describe(lastConnectionResult) + "\n", error, source);
        }
    }

    // ---- progress -----------------------------------------------------------------------

    private void showProgress() {
        mainHandler.post(() -> {
            if (!isActivityValid(activity) || (progressDialog != null && progressDialog.isShowing())) {
                return;
            }
            try {
                progressDialog = new ProgressDialog(activity);
                progressDialog.setMessage(pleaseWaitMessage);
                progressDialog.setCancelable(false);
                progressDialog.show();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        });
    }

    /** Hides the "please wait" progress, if shown. */
    public void hideProgressBar() {
        mainHandler.post(() -> {
            try {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
            progressDialog = null;
        });
    }

    public void hideProgress() {
        hideProgressBar();
    }
}
