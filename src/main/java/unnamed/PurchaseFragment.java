/*
 * Runs a purchase screen that offers one one-time product and up to four subscription periods, and
 * that reflects whatever the user already owns. onCreate must run first. It reads every product
 * id, preset price, label and template from resources and decides whether the paywall can be
 * closed. onCreateView binds the views, and onViewCreated wires the clicks, paints the screen from
 * cached prices and the stored purchase, then starts BillingManager. Billing callbacks then flow
 * back through applyQueriedPurchases, onPurchaseSuccess or handleUserNotPurchased. Shared state is
 * the purchase JSON and flags kept in AppSettings, plus SUBSCRIPTION_TYPE, CURRANT_PURCHASE_TYPE
 * and the LIVE_ ids. These decide which card is highlighted, which id is bought and what the main
 * button says.
 */
package unnamed;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.rollerbannermaker.R;
import com.ui.view.ShimmerWithoutAlpha;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import android.graphics.PorterDuff;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.content.Intent;
import android.text.Html;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import com.ui.activity.BaseFragmentActivity;
import com.ui.activity.NEWBusinessCardMainActivity;
import java.util.HashMap;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.os.Handler;
import android.widget.Toast;
import java.text.DecimalFormat;
import java.util.Arrays;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ScrollView;
import java.util.List;
import androidx.annotation.NonNull;
import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class PurchaseFragment extends BaseFragment implements View.OnClickListener, PurchaseCallback {
    /**
     * Default plan code, overwritten in onCreate from the DEFAULT_PURCHASE_SELECTION resource.
     * Because it is static, every instance and later screens share the last value written.
     * applyPurchaseType maps 4 to the one-time product and 1, 2, 3 or 5 to a subscription.
     */
    public static int defaultSubscriptionType = 4;
    private TextView btnRestoreSubs;
    private TextView txtViewRestorePurchase, btnSubsPurchase;
    private TextView txtViewNoCommitTagLine;
    private CardView layBtnConsume, layBtnInAppPurchase, layBtnSubsPurchase;
    /**
     * Selected plan code: 1 monthly, 2 six months, 3 twelve months, 5 weekly, as getCurrentSubsId
     * maps them. The one-time card sets 0 or 4. For any code other than 1, 2, 3 or 5,
     * getCurrentSubsId returns an empty id.
     */
    private int SUBSCRIPTION_TYPE = 0;
    /**
     * Product id of the one-time purchase, read from resources in onCreate; applyQueriedPurchases
     * and onPlanSelected compare stored and queried product ids against it.
     */
    private String ACTIVE_PURCHASE_ID_AD_FREE = "";
    /**
     * The subscription ids currently offered for each period, read from resources. The free-trial
     * twelve-month id is handled everywhere as a twelve-month plan, next to the regular one.
     */
    private String ACTIVE_MONTHLY_PURCHASE_ID = "";
    private String ACTIVE_WEEKLY_PURCHASE_ID = "";
    private String ACTIVE_SIX_MONTHLY_PURCHASE_ID = "";
    private String ACTIVE_TWELVE_MONTHLY_PURCHASE_ID = "";
    private String FREE_TRIAL_ACTIVE_TWELVE_MONTHLY_PURCHASE_ID = "";
    /**
     * Ids from string-array resources that count as purchases of a given period without being one
     * of the ACTIVE_ ids. They are refilled in onCreate, and an empty list makes the matching
     * is...Inactive check return false.
     */
    private ArrayList<String> SUBS_WEEKLY_INACTIVE_IDS_LIST = new ArrayList<>();
    private ArrayList<String> SUBS_MONTHLY_INACTIVE_IDS_LIST = new ArrayList<>();
    private ArrayList<String> SUBS_SIX_MONTHS_INACTIVE_IDS_LIST = new ArrayList<>();
    private ArrayList<String> SUBS_TWELVE_MONTHS_INACTIVE_IDS_LIST = new ArrayList<>();
    /**
     * The id each plan card currently stands for. These start as the ACTIVE_ ids. onPlanSelected
     * swaps in the id the user actually owns, so getCurrentSubsId and the button state refer to
     * the owned product. handleUserNotPurchased copies the ACTIVE_ ids back.
     */
    private String LIVE_WEEKLY_PURCHASE_ID = "";
    private String LIVE_MONTHLY_PURCHASE_ID = "";
    private String LIVE_SIX_MONTHLY_PURCHASE_ID = "";
    private String LIVE_TWELVE_MONTHLY_PURCHASE_ID = "";
    private LinearLayout laySuccessOneTimePurchased;
    /**
     * Resource strings compared with equals to tell the flows apart. They stay empty until
     * onCreate, so before then isInAppPurchase is true because "" equals "".
     */
    private String PURCHASE_TYPE_INAPP = "";
    private String PURCHASE_TYPE_SUB = "";
    /**
     * One of PURCHASE_TYPE_INAPP or PURCHASE_TYPE_SUB. It picks the purchase flow and the product
     * id put into analytics events.
     */
    private String CURRANT_PURCHASE_TYPE = "";
    private ShimmerWithoutAlpha shimmerEffect;
    private String COME_FROM = "";
    private Gson gson;
    /**
     * Set when a purchase-button click is logged. The flow-finished or success event clears it, so
     * each logged click is followed by at most one of those two events.
     */
    private boolean isPurchaseButtonClick = false;
    private Snackbar snackbar;
    /**
     * Armed just before a purchase flow is launched. It is cleared on launch failure, on query
     * failure, on retry failure, when the manage page opens, and when the dialog appears.
     * onPurchaseSuccess shows the celebration only while it is armed, so purchases found by
     * syncing or restoring are not celebrated.
     */
    private boolean isCelebrationDialogShow = false;
    /**
     * Analytics extras copied from the fragment arguments in onCreate. Bundle.getString returns
     * null for a missing key, which is why every use checks for null before isEmpty.
     */
    private String EXTRA_PARAMETER_1 = "";
    private String EXTRA_PARAMETER_2 = "";
    private String SCREEN_NAME = "";
    private String text_feature = "";
    private String img_feature = "";
    private String bg_feature = "";
    private String frame_feature = "";
    private String other_feature = "";
    /**
     * Main subscription button label for a plan the user does not own. It is loaded in onCreate
     * and applied by refreshSubsButton.
     */
    private String btnContinue = "";

    /**
     * Makes the one-time buy button visible and hides the consume button. highlightLifetimeOffer
     * calls it first, whenever the lifetime card is selected.
     */
    public final void showInAppPurchaseLayout() {
        if (layBtnInAppPurchase != null) {
            layBtnInAppPurchase.setVisibility(View.VISIBLE);
        }
        if (layBtnConsume != null) {
            layBtnConsume.setVisibility(View.GONE);
        }
    }

    /**
     * Puts the subscription button back to its "continue" look: label, white text, start colour,
     * arrow icon and running shimmer. refreshSelectedOffer uses it whenever the selected plan is
     * not the stored purchase.
     */
    public final void refreshSubsButton() {
        if (!AppUtils.isActivityAlive(baseActivity))
            return;

        // getResources below needs the fragment to be attached; on a detached fragment it throws,
        // so the method returns early.
        if (!isAdded())
            return;

        if (btnSubsPurchase != null && btnContinue != null) {
            btnSubsPurchase.setText(btnContinue);
            btnSubsPurchase.setTextColor(ResourceUtils.getColor(baseActivity, R.color.white));

        }
        if (layBtnSubsPurchase != null) {
            Resources resources = getResources();
            layBtnSubsPurchase.setCardBackgroundColor(ResourcesCompat.getColor(resources, R.color.purchase_color_start, null));
        }
        if (btnSubsPurchase != null) {

            btnSubsPurchase.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourceUtils.getDrawable(baseActivity, R.drawable.ic_arrow_purhcase_screen), null);

        }
        if (shimmerEffect != null) {
            shimmerEffect.startShimmer();
        }
    }

    /**
     * Switches the footer to the purchased state: the success panel is shown, and the restore
     * links and the no-commitment tagline are hidden. showRestoreViews does the reverse.
     */
    public final void showSuccessLayout() {
        if (laySuccessOneTimePurchased != null) {
            laySuccessOneTimePurchased.setVisibility(View.VISIBLE);
        }
        if (txtViewRestorePurchase != null) {
            txtViewRestorePurchase.setVisibility(View.GONE);
        }

        if (btnRestoreSubs != null) {
            btnRestoreSubs.setVisibility(View.GONE);
        }

        if (txtViewNoCommitTagLine != null) {
            txtViewNoCommitTagLine.setVisibility(View.GONE);
        }


    }

    // gets the sku id of the stored subscription purchase
    public final String getActiveSubsSkuId() {
        // Returns "" unless the ad-free flag is set and stored purchase JSON exists. The stored
        // JSON is whatever onPurchaseSuccess last wrote.
        String subsPId = "";
        if (AppSettings.getListInstance().isPurchasedAdFree() &&
                AppSettings.getListInstance().getPurchasedDetail() != null &&
                !AppSettings.getListInstance().getPurchasedDetail().isEmpty()) {

            Purchase purchase = null;
            // Any parse failure leaves purchase null. The catch-all means a broken stored value
            // yields "" instead of crashing the screen.
            try {
                purchase = getGson().fromJson(AppSettings.getListInstance().getPurchasedDetail(), Purchase.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            } catch (Throwable e) {
                e.printStackTrace();
            }
            if (purchase != null) {
                if (ResultHelper.getPurchaseItemCount(purchase) > 0) {
                    purchase.getProducts().toString();
                    // Takes the first non-null, non-empty product. Stored products ["", "id.a",
                    // "id.b"] give "id.a".
                    for (String sku : purchase.getProducts()) {
                        if (sku != null && sku.length() > 0) {
                            subsPId = sku;
                            break;
                        }
                    }
                }
            }
        }

        return subsPId;
    }

    // get purchase token
    public final String getPurchaseToken() {
        // Same gating and parsing as getActiveSubsSkuId, but returns the stored purchase token.
        // Both launchPurchaseFlow calls pass it along with the new product, and it is "" when
        // nothing is stored.
        String purchaseToken = "";
        if (AppSettings.getListInstance().isPurchasedAdFree() &&
                AppSettings.getListInstance().getPurchasedDetail() != null &&
                !AppSettings.getListInstance().getPurchasedDetail().isEmpty()) {

            Purchase purchase = null;
            try {
                purchase = getGson().fromJson(AppSettings.getListInstance().getPurchasedDetail(), Purchase.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            } catch (Throwable e) {
                e.printStackTrace();
            }
            if (purchase != null) {
                if (purchase.getPurchaseToken() != null && !purchase.getPurchaseToken().isEmpty()) {
                    purchaseToken = purchase.getPurchaseToken();
                }
            }
        }
        return purchaseToken;
    }


    /**
     * Lazily creates the shared Gson. releaseResources nulls the field, so code must call getGson
     * rather than read the field directly.
     */
    public final Gson getGson() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }

    // live subscription id for the selected subscription type
    public final String getCurrentSubsId() {
        // Example: SUBSCRIPTION_TYPE 2 returns LIVE_SIX_MONTHLY_PURCHASE_ID. After onPlanSelected
        // that id may be an owned inactive six-month id rather than the offered one.
        String subsId = "";
        switch (SUBSCRIPTION_TYPE) {
            case 1:
                subsId = LIVE_MONTHLY_PURCHASE_ID;
                break;
            case 2:
                subsId = LIVE_SIX_MONTHLY_PURCHASE_ID;
                break;
            case 3:
                subsId = LIVE_TWELVE_MONTHLY_PURCHASE_ID;
                break;
            case 5:
                subsId = LIVE_WEEKLY_PURCHASE_ID;
                break;
        }
        return subsId;
    }

    public final boolean isInAppPurchase() {

        // Plain string comparison of the two resource-backed type fields; it does not consult the
        // stored purchase.
        return CURRANT_PURCHASE_TYPE.equals(PURCHASE_TYPE_INAPP);
    }

    /* checks whether the already purchased product id is in the inactive six months list
    * */
    public final boolean hasAlreadyPurchasedSku() {
        // Finds the stored product id exactly as getActiveSubsSkuId does. The answer then depends
        // only on SUBS_SIX_MONTHS_INACTIVE_IDS_LIST, and with nothing stored skuId stays empty.
        // updatePlanVisibility and the weekly-baseline price branches call it to decide whether
        // weekly pricing is shown.
        Log.i("O30", "getAlreadyPurchasedSkuId: ");
        String skuId = "";
        if (AppSettings.getListInstance().isPurchasedAdFree()) {
            Log.i("O30", "getAlreadyPurchasedSkuId: isPurchasedAdFree true");
            if (AppSettings.getListInstance().getPurchasedDetail() != null &&
                    !AppSettings.getListInstance().getPurchasedDetail().isEmpty()) {

                Purchase purchase = null;
                try {
                    purchase = getGson().fromJson(AppSettings.getListInstance().getPurchasedDetail(), Purchase.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                if (purchase != null) {
                    if (ResultHelper.getPurchaseItemCount(purchase) > 0) {

                        purchase.getProducts().toString();
                        for (String sku : purchase.getProducts()) {
                            if (sku != null && sku.length() > 0) {
                                skuId = sku;
                                break;
                            }
                        }

                    }
                }
            }


        }
        Log.i("O30", "isInActiveSixMonthlyPurchasedByUser: purchaseId".concat(skuId));
        return isSixMonthsInactive(skuId);
    }

    /**
     * Decides whether tapping a plan card should start a flow. An unpurchased user always gets
     * true. A purchased user gets true when the stored product is missing or differs from the
     * selected plan's id. Example: owning the monthly id and tapping six months compares the
     * six-month id with the monthly id, returns true, and onClick launches purchaseSubscription.
     */
    public final boolean isSubsChangeRequired() {
        String currentSku = getCurrentSubsId();
        if (AppSettings.getListInstance().isPurchasedAdFree()) {
            if (AppSettings.getListInstance().getPurchasedDetail() != null &&
                    !AppSettings.getListInstance().getPurchasedDetail().isEmpty()) {

                Purchase purchase = null;
                try {
                    purchase = getGson().fromJson(AppSettings.getListInstance().getPurchasedDetail(), Purchase.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                } catch (Throwable e) {
                    e.printStackTrace();
                }

                String skuId = "";
                if (purchase != null) {
                    if (ResultHelper.getPurchaseItemCount(purchase) > 0) {
                        for (String sku : purchase.getProducts()) {
                            if (sku != null && sku.length() > 0) {
                                skuId = sku;
                                break;
                            }
                        }
                    }
                }

                if (purchase != null) {
                    return skuId.isEmpty() || !currentSku.equals(skuId);

                }

            }

        } else {

            return true;
        }
        // Reached when the ad-free flag is set but the stored JSON is missing or unparsable, and
        // also when it parses to the same product as the selected plan. Plan taps then start no
        // flow.
        return false;
    }

    /**
     * Linear scan of the monthly inactive ids. A null or empty list gives false, and a null skuId
     * never matches because equals(null) is false.
     */
    public final boolean isMonthlyInactive(String skuId) {

		if (SUBS_MONTHLY_INACTIVE_IDS_LIST == null || SUBS_MONTHLY_INACTIVE_IDS_LIST.size() == 0) {
            return false;
        }

        for (String id : SUBS_MONTHLY_INACTIVE_IDS_LIST) {
            if (id.equals(skuId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Six-month counterpart of isMonthlyInactive: same scan, and false for a null or empty list or
     * an unmatched id.
     */
    public final boolean isSixMonthsInactive(String skuId) {

	    if (SUBS_SIX_MONTHS_INACTIVE_IDS_LIST == null || SUBS_SIX_MONTHS_INACTIVE_IDS_LIST.size() == 0) {
            return false;
        }

        for (String id : SUBS_SIX_MONTHS_INACTIVE_IDS_LIST) {
            if (id.equals(skuId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Twelve-month counterpart: true only when skuId equals an entry of the twelve-month inactive
     * list.
     */
    public final boolean isTwelveMonthsInactive(String skuId) {

	    if (SUBS_TWELVE_MONTHS_INACTIVE_IDS_LIST == null || SUBS_TWELVE_MONTHS_INACTIVE_IDS_LIST.size() == 0) {
            return false;
        }

        for (String id : SUBS_TWELVE_MONTHS_INACTIVE_IDS_LIST) {
            if (id.equals(skuId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Weekly counterpart: true only when skuId equals an entry of the weekly inactive list.
     */
    public final boolean isWeeklyInactive(String skuId) {
        if (SUBS_WEEKLY_INACTIVE_IDS_LIST == null || SUBS_WEEKLY_INACTIVE_IDS_LIST.size() == 0) {
            return false;
        }

        for (String id : SUBS_WEEKLY_INACTIVE_IDS_LIST) {
            if (id.equals(skuId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Offline estimate of whether a stored subscription is still within its first period, counted
     * from purchaseTime. onQueryPurchasesFailed uses it when billing is unavailable. Zero time, an
     * empty id or an unknown id returns false, which callers treat as expired.
     */
    public final Boolean isSubscriptionActive(String purchaseId, Long purchaseTime) {

        if (purchaseTime == 0 || purchaseId == null || purchaseId.equals("")) {
            return false;
        }
        // purchaseTime is epoch milliseconds, as Purchase.getPurchaseTime returns it.
        Date purchasedDate = new Date(purchaseTime);

        Date dateConstant = new Date();
        boolean status;
        final SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(purchasedDate);
        // Offered ids are tested before the inactive lists, so an id present in both is judged by
        // its offered period.
        if (purchaseId.equals(ACTIVE_MONTHLY_PURCHASE_ID)) {
            status = DateUtils.hasPeriodElapsed(calendar, Calendar.MONTH, 1, formatter, dateConstant);
            return !status;
        } else if (purchaseId.equals(ACTIVE_SIX_MONTHLY_PURCHASE_ID)) {
            status = DateUtils.hasPeriodElapsed(calendar, Calendar.MONTH, 6, formatter, dateConstant);
            return !status;
        } else if (purchaseId.equals(ACTIVE_TWELVE_MONTHLY_PURCHASE_ID) || purchaseId.equals(FREE_TRIAL_ACTIVE_TWELVE_MONTHLY_PURCHASE_ID)/*12 month and 12 month free trial have different ids*/) {
            status = DateUtils.hasPeriodElapsed(calendar, Calendar.YEAR, 1, formatter, dateConstant);
            return !status;
        } else if (purchaseId.equals(ACTIVE_WEEKLY_PURCHASE_ID)) {
            // Adding one WEEK_OF_MONTH moves the calendar forward seven days. Example: a purchase
            // ten days ago plus seven days is still before now, so status is true and the method
            // returns false.
            calendar.add(Calendar.WEEK_OF_MONTH, 1);
            if (calendar.getTime().before(dateConstant)) {
                status = true;
            } else {
                status = false;
            }
            return !status;
        } else if (isTwelveMonthsInactive(purchaseId)) {
            status = DateUtils.hasPeriodElapsed(calendar, Calendar.YEAR, 1, formatter, dateConstant);
            return !status;
        } else if (isMonthlyInactive(purchaseId)) {
            status = DateUtils.hasPeriodElapsed(calendar, Calendar.MONTH, 1, formatter, dateConstant);
            return !status;
        } else if (isSixMonthsInactive(purchaseId)) {
            status = DateUtils.hasPeriodElapsed(calendar, Calendar.MONTH, 6, formatter, dateConstant);
            return !status;
        } else if (isWeeklyInactive(purchaseId)) {
            status = DateUtils.hasPeriodElapsed(calendar, Calendar.WEEK_OF_MONTH, 1, formatter, dateConstant);
            return !status;
        } else {
            return false;
        }


    }


    /**
     * Starts the one-time purchase, and only while the one-time type is current. It logs the click
     * and dismisses any retry snackbar before handing off to BillingManager.
     */
    public final void purchaseInApp() {

        if (isInAppPurchase()) {
            logPurchaseButtonClick();
            if (snackbar != null && snackbar.isShown()) {
                snackbar.dismiss();
            }
            // Asks BillingManager to load product details when none are cached. The launch call
            // follows immediately in the same method.
            if (BillingManager.getInstance().productDetailsList == null || BillingManager.getInstance().productDetailsList.isEmpty()) {
                BillingManager.getInstance().loadProductDetails();
            }

            String basePlanId = "";
            String purchaseToken = getPurchaseToken();
            // Armed right before launching, so a success callback from this flow shows the
            // celebration dialog.
            isCelebrationDialogShow = true;
            // The one-time flow passes an empty base plan id together with the stored token, if
            // any.
            BillingManager.getInstance().launchPurchaseFlow(baseActivity, "inapp", ACTIVE_PURCHASE_ID_AD_FREE, basePlanId,
                    purchaseToken, PurchaseSource.PURCHASE_IN_APP, PlanType.ONE_TIME, "PURCHASE_SCREEN_V1");
        }

    }

    // opens the store's subscription page for the current plan, or starts a subscription purchase
    public final void purchaseSubscription() {
        // Returns early when the activity is gone or the fragment is detached, since both branches
        // below need baseActivity and, through it, the package name.
        if (!AppUtils.isContextAlive(baseActivity))
            return;

        if (!isAdded())
            return;

        Purchase purchase = null;
        try {
            // The stored JSON is parsed without checking the ad-free flag. Gson returns null for
            // null or empty input, which sends control to the last branch.
            purchase = getGson().fromJson(AppSettings.getListInstance().getPurchasedDetail(), Purchase.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        if (purchase != null) {
            String skuId = "";
            if (ResultHelper.getPurchaseItemCount(purchase) > 0) {
                for (String sku : purchase.getProducts()) {
                    if (sku != null && sku.length() > 0) {
                        skuId = sku;
                        break;
                    }
                }
            }

            // The selected plan is the one already stored, so no new purchase is started. Instead
            // the store's subscription page for this plan and package opens in a custom tab.
            if (!skuId.isEmpty() && getCurrentSubsId().equals(skuId)) {

                String url = "https://play.google.com/store/account/subscriptions?sku=" + getCurrentSubsId() + "&package=" + baseActivity.getPackageName();
                if (purchase.isAutoRenewing() && AppUtils.isContextAlive(baseActivity) && isAdded()) {

                    // For an auto-renewing plan, opening the management page cannot produce a new
                    // purchase, so the celebration flag is disarmed.
                    isCelebrationDialogShow = false;
                    AppUtils.openInCustomTab(baseActivity, url);


                } else {

                    AppUtils.openInCustomTab(baseActivity, url);
                }

            } else if (CURRANT_PURCHASE_TYPE.equals(PURCHASE_TYPE_SUB)) {

                // The stored product differs from the selected plan. A subscription flow starts,
                // and startSubsPurchase passes the stored product id and token along.
                startSubsPurchase(getCurrentSubsId());
            }

        } else if (CURRANT_PURCHASE_TYPE.equals(PURCHASE_TYPE_SUB)) {

            startSubsPurchase(getCurrentSubsId());
        }
    }

    /**
     * Logs one purchase-button click, and only when the screen was opened with a non-empty
     * come_from. The event goes both under a source-specific name and under a common name.
     * Example: come_from "intro" logs "p_b_c_f_intro" and "p_b_c_f_common".
     */
    public final void logPurchaseButtonClick() {
        if (COME_FROM != null && !COME_FROM.isEmpty()) {
            isPurchaseButtonClick = true;
            Bundle bundle = new Bundle();
            bundle.putString("source", PurchaseFragment.class.getName());
            if (text_feature != null && !text_feature.isEmpty()) {
                bundle.putString("text_pro_features", text_feature);
            }
            if (img_feature != null && !img_feature.isEmpty()) {
                bundle.putString("img_pro_features", img_feature);
            }
            if (bg_feature != null && !bg_feature.isEmpty()) {
                bundle.putString("bg_pro_features", bg_feature);
            }
            if (frame_feature != null && !frame_feature.isEmpty()) {
                bundle.putString("frame_pro_features", frame_feature);
            }
            if (other_feature != null && !other_feature.isEmpty()) {
                bundle.putString("common_pro_features", other_feature);
            }

            // The product id logged follows the current flow: the selected subscription id, or the
            // one-time id.
            if (CURRANT_PURCHASE_TYPE.equals(PURCHASE_TYPE_SUB)) {
                bundle.putString("purchase_product_id", getCurrentSubsId());
            } else if (CURRANT_PURCHASE_TYPE.equals(PURCHASE_TYPE_INAPP)) {
                bundle.putString("purchase_product_id", ACTIVE_PURCHASE_ID_AD_FREE);
            }

            if (EXTRA_PARAMETER_1 != null && !EXTRA_PARAMETER_1.isEmpty()) {
                bundle.putString("extra_parameter_1", EXTRA_PARAMETER_1);
            }

            if (EXTRA_PARAMETER_2 != null && !EXTRA_PARAMETER_2.isEmpty()) {
                bundle.putString("extra_parameter_2", EXTRA_PARAMETER_2);
            }

            // screen_name falls back to extra_parameter_2 when no explicit screen name was passed.
            if (SCREEN_NAME != null && !SCREEN_NAME.isEmpty()) {
                bundle.putString("screen_name", SCREEN_NAME);
            } else if (EXTRA_PARAMETER_2 != null && !EXTRA_PARAMETER_2.isEmpty()) {
                //  get value from extra_parameter_2
                bundle.putString("screen_name", EXTRA_PARAMETER_2);
            }

            bundle.putString("click_from", COME_FROM);

            String eventName = "p_b_c_f_" + COME_FROM;
            AnalyticsManager.getInstance().logEventChecked(bundle, eventName);
            AnalyticsManager.getInstance().logEventChecked(bundle, "p_b_c_f_common");
        }
    }

    /**
     * Closes a logged click with a "p_f_f_" event. It is skipped unless a click was logged, and
     * the flag is cleared first, so repeated failures after one click log once.
     */
    public final void logPurchaseFlowFinished() {
        if (COME_FROM != null && !COME_FROM.isEmpty() && isPurchaseButtonClick) {
            isPurchaseButtonClick = false;
            Bundle bundle = new Bundle();
            bundle.putString("source", PurchaseFragment.class.getName());
            if (text_feature != null && !text_feature.isEmpty()) {
                bundle.putString("text_pro_features", text_feature);
            }
            if (img_feature != null && !img_feature.isEmpty()) {
                bundle.putString("img_pro_features", img_feature);
            }
            if (bg_feature != null && !bg_feature.isEmpty()) {
                bundle.putString("bg_pro_features", bg_feature);
            }
            if (frame_feature != null && !frame_feature.isEmpty()) {
                bundle.putString("frame_pro_features", frame_feature);
            }
            if (other_feature != null && !other_feature.isEmpty()) {
                bundle.putString("common_pro_features", other_feature);
            }

            if (CURRANT_PURCHASE_TYPE.equals(PURCHASE_TYPE_SUB)) {
                bundle.putString("purchase_product_id", getCurrentSubsId());
            } else if (CURRANT_PURCHASE_TYPE.equals(PURCHASE_TYPE_INAPP)) {
                bundle.putString("purchase_product_id", ACTIVE_PURCHASE_ID_AD_FREE);
            }

            if (EXTRA_PARAMETER_1 != null && !EXTRA_PARAMETER_1.isEmpty()) {
                bundle.putString("extra_parameter_1", EXTRA_PARAMETER_1);
            }

            if (EXTRA_PARAMETER_2 != null && !EXTRA_PARAMETER_2.isEmpty()) {
                bundle.putString("extra_parameter_2", EXTRA_PARAMETER_2);
            }

            if (SCREEN_NAME != null && !SCREEN_NAME.isEmpty()) {
                bundle.putString("screen_name", SCREEN_NAME);
            } else if (EXTRA_PARAMETER_2 != null && !EXTRA_PARAMETER_2.isEmpty()) {
                //  get value from extra_parameter_2
                bundle.putString("screen_name", EXTRA_PARAMETER_2);
            }

            bundle.putString("click_from", COME_FROM);

            String eventName = "p_f_f_" + COME_FROM;
            AnalyticsManager.getInstance().logEventChecked(bundle, eventName);
            AnalyticsManager.getInstance().logEventChecked(bundle, "p_f_f_common");
        }
    }

    /**
     * Launches a "subs" flow for currentPlanId. It logs the click, dismisses the retry snackbar
     * and requests product details when none are cached.
     */
    public final void startSubsPurchase(String currentPlanId) {
        {
            logPurchaseButtonClick();
            if (snackbar != null && snackbar.isShown()) {
                snackbar.dismiss();
            }
            if (BillingManager.getInstance().productDetailsList == null || BillingManager.getInstance().productDetailsList.isEmpty()) {
                BillingManager.getInstance().loadProductDetails();
            }
            // The stored product id is passed as the base plan together with the stored token.
            // Both are empty when nothing is stored, and the two branches then make the same call.
            String basePlanId = getActiveSubsSkuId();
            String purchaseToken = getPurchaseToken();
            if (!basePlanId.isEmpty()) {
                isCelebrationDialogShow = true;
                BillingManager.getInstance().launchPurchaseFlow(baseActivity, "subs", currentPlanId, basePlanId,
                        purchaseToken, PurchaseSource.PURCHASE_SUBS, PlanType.BASE_PLAN, "PURCHASE_SCREEN_V1");
            } else {
                isCelebrationDialogShow = true;
                basePlanId = "";
                BillingManager.getInstance().launchPurchaseFlow(baseActivity, "subs", currentPlanId, basePlanId,
                        purchaseToken, PurchaseSource.PURCHASE_SUBS, PlanType.BASE_PLAN, "PURCHASE_SCREEN_V1");
            }
        }


    }


    //layout -- onetime products
    private CardView cardOneTime;
    private RelativeLayout layParentOneTime;
    private LinearLayout layLifeTimeOfferLabel;
    private TextView txtLifeTimeOfferLabel;
    private ImageView imageLifetimeOfferLabel;
    private RelativeLayout viewAllPurchase, relativeWhiteSimmerBg;


    //layout -- subs products
    private RelativeLayout layParentWeek, layParentOneMonth, layParentSixMonths, layParentTwelveMonths;

    private TextView txtWeeklyPriceDetails, txtMonthlyPrice, txtSixMonthlyPrice;

    private LinearLayout lnrOneMonth, lnrSixMonth, lnrTwelveMonth;
    private TextView keywordOneMonths;
    private TextView txtPerWeekPriceForOneMonth;

    private LinearLayout layMonthlyOfferLabel, laySixMonthOfferLabel, layYearlyOfferLabel;
    private TextView txtMonthlyOfferLabel, txtSixMonthOfferLabel, txtYearlyOfferLabel;
    private LinearLayout LayWeekActivePlan, LayMonthActivePlan, LaySixMonthActivePlan, LayTwelveMonthActivePlan;
    private TextView txtOneWeekActivePlan, txtOneMonthActivePlan, txtSixMonthActivePlan, txtTwaleMonthActivePlan;
    private TextView txtOneMonthPrice;
    private String PURCHASE_TYPE_BOTH = "";

    private String APPLICATION_PURCHASE_TYPE = "";
    private String DEFAULT_ONE_MONTH_OFFER = "";


    private String ACTIVE_PER_WEEK_OF_MONTH = "";
    private String ACTIVE_MONTHLY_PURCHASE_AMOUNT = "";

    private String PRICE_CURRENCY = "";

    private String app_subs_description_monthly_price = "";
    private String price_tag_per_week = "";
    /**
     * Store price in micros of the shortest plan that has a live id, set by
     * resolveSmallestPlanPrice. The savings percentages on other cards and on the lifetime card
     * are computed against it. It stays 0 until a price is found.
     */
    private long smallest_plan_price_amount_in_micros;
    /**
     * Null until resolveSmallestPlanPrice runs in onCreate. The price methods call equals on it,
     * so they depend on that call having happened first.
     */
    private String current_available_smallest_plan_id;

    /**
     * Set by onPlanSelected when no purchase was stored. onPurchaseSuccess then reruns
     * onPlanSelected so the new purchase gets its plan selected.
     */
    private boolean isResetSelection;


    /**
     * Restyles the selected card as the owned, active plan. Billing buttons and one-time views are
     * hidden, the card gets the active background, its savings row is hidden, and the active-plan
     * labels are shown. refreshSelectedOffer calls it only when the selected id equals the stored
     * product.
     */
    public final void refreshActivePlanViews() {
        hideBillingButtons();
        hideOneTimePurchaseViews();
        switch (SUBSCRIPTION_TYPE) {
            // The weekly card has no savings row or offer label, so only its background and labels
            // change.
            case 5:
                if (AppUtils.isContextAlive(baseActivity) && isAdded()) {
                    if (txtOneWeekActivePlan != null && layParentWeek != null && LayWeekActivePlan != null) {
                        layParentWeek.setBackgroundResource(R.drawable.pur_bg_purchase_plan_active);
                        txtOneWeekActivePlan.setVisibility(View.VISIBLE);
                        LayWeekActivePlan.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case 3:
                if (AppUtils.isContextAlive(baseActivity) && isAdded()) {
                    if (lnrTwelveMonth != null && txtTwaleMonthActivePlan != null && layParentTwelveMonths != null &&
                            layYearlyOfferLabel != null && txtYearlyOfferLabel != null && LayTwelveMonthActivePlan != null) {
                        layYearlyOfferLabel.setBackgroundResource(R.drawable.pur_bg_rounded_plan_active);
                        txtYearlyOfferLabel.setTextColor(ResourceUtils.getColor(baseActivity, R.color.offer_selected_text_color));
                        layParentTwelveMonths.setBackgroundResource(R.drawable.pur_bg_purchase_plan_active);
                        lnrTwelveMonth.setVisibility(View.GONE);
                        txtTwaleMonthActivePlan.setVisibility(View.VISIBLE);
                        LayTwelveMonthActivePlan.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case 2:
                if (AppUtils.isContextAlive(baseActivity) && isAdded()) {
                    if (txtSixMonthActivePlan != null && lnrSixMonth != null &&
                            layParentSixMonths != null && txtSixMonthOfferLabel != null && laySixMonthOfferLabel != null && LaySixMonthActivePlan != null) {
                        laySixMonthOfferLabel.setBackgroundResource(R.drawable.pur_bg_rounded_plan_active);
                        txtSixMonthOfferLabel.setTextColor(ResourceUtils.getColor(baseActivity, R.color.offer_selected_text_color));
                        layParentSixMonths.setBackgroundResource(R.drawable.pur_bg_purchase_plan_active);
                        lnrSixMonth.setVisibility(View.GONE);
                        txtSixMonthActivePlan.setVisibility(View.VISIBLE);
                        LaySixMonthActivePlan.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case 1:
                if (AppUtils.isContextAlive(baseActivity) && isAdded()) {
                    if (txtOneMonthActivePlan != null && lnrOneMonth != null && layParentOneMonth != null &&
                            txtMonthlyOfferLabel != null && layMonthlyOfferLabel != null && LayMonthActivePlan != null) {
                        layMonthlyOfferLabel.setBackgroundResource(R.drawable.pur_bg_rounded_plan_active);
                        txtMonthlyOfferLabel.setTextColor(ResourceUtils.getColor(baseActivity, R.color.offer_selected_text_color));
                        lnrOneMonth.setVisibility(View.GONE);
                        layParentOneMonth.setBackgroundResource(R.drawable.pur_bg_purchase_plan_active);
                        txtOneMonthActivePlan.setVisibility(View.VISIBLE);
                        LayMonthActivePlan.setVisibility(View.VISIBLE);
                    }
                }
                break;
        }
    }

    /**
     * For plan code s, resets the other three periods' LIVE_ ids to the offered ACTIVE_ ids and
     * leaves period s as it is. Example: s = 2 resets weekly, monthly and twelve months but keeps
     * the six-month id, which may be an owned inactive id.
     */
    public final void copyActiveToLivePlanIds(int s) {
        switch (s) {
            case 1:
                LIVE_WEEKLY_PURCHASE_ID = ACTIVE_WEEKLY_PURCHASE_ID;
                LIVE_SIX_MONTHLY_PURCHASE_ID = ACTIVE_SIX_MONTHLY_PURCHASE_ID;
                LIVE_TWELVE_MONTHLY_PURCHASE_ID = ACTIVE_TWELVE_MONTHLY_PURCHASE_ID;
                break;
            case 2:
                LIVE_WEEKLY_PURCHASE_ID = ACTIVE_WEEKLY_PURCHASE_ID;
                LIVE_MONTHLY_PURCHASE_ID = ACTIVE_MONTHLY_PURCHASE_ID;
                LIVE_TWELVE_MONTHLY_PURCHASE_ID = ACTIVE_TWELVE_MONTHLY_PURCHASE_ID;
                break;
            case 3:
                LIVE_WEEKLY_PURCHASE_ID = ACTIVE_WEEKLY_PURCHASE_ID;
                LIVE_MONTHLY_PURCHASE_ID = ACTIVE_MONTHLY_PURCHASE_ID;
                LIVE_SIX_MONTHLY_PURCHASE_ID = ACTIVE_SIX_MONTHLY_PURCHASE_ID;
                break;
            case 5:
                LIVE_MONTHLY_PURCHASE_ID = ACTIVE_MONTHLY_PURCHASE_ID;
                LIVE_SIX_MONTHLY_PURCHASE_ID = ACTIVE_SIX_MONTHLY_PURCHASE_ID;
                LIVE_TWELVE_MONTHLY_PURCHASE_ID = ACTIVE_TWELVE_MONTHLY_PURCHASE_ID;
                break;

        }
    }

    /**
     * Gives the lifetime card its selected look: the buy button is shown, elevation is raised to
     * 5, and the selected background and offer colours are applied, including a tint on the label
     * icon. resetOneTimeOfferStyle undoes each of these.
     */
    public final void highlightLifetimeOffer() {
        showInAppPurchaseLayout();
        if (AppUtils.isContextAlive(baseActivity) && isAdded()) {
            if (layParentOneTime != null && layLifeTimeOfferLabel != null && cardOneTime != null && txtLifeTimeOfferLabel != null && imageLifetimeOfferLabel != null) {
                cardOneTime.setElevation(5);
                layLifeTimeOfferLabel.setElevation(5);
                layLifeTimeOfferLabel.setBackgroundResource(R.drawable.pur_bg_rounded_selected_offer);
                layParentOneTime.setBackground(ResourceUtils.getDrawable(baseActivity, R.drawable.pur_bg_purchase_select));
                txtLifeTimeOfferLabel.setTextColor(ResourceUtils.getColor(baseActivity, R.color.offer_selected_text_color));
                imageLifetimeOfferLabel.setColorFilter(ResourceUtils.getColor(baseActivity, R.color.offer_selected_text_color), PorterDuff.Mode.SRC_ATOP);
            }
        }
    }


    /**
     * Shows the active-plan labels on the card whose LIVE_ id equals the stored product. Ids are
     * checked in the order weekly, monthly, six, twelve, and the first match wins. Backgrounds are
     * left alone; refreshSelectedOffer has already set them.
     */
    public final void markLivePurchasedPlans() {
        String SkuId = getActiveSubsSkuId();

        if (!SkuId.isEmpty()) {
            if (SkuId.equals(LIVE_WEEKLY_PURCHASE_ID)) {
                if (txtOneWeekActivePlan != null && LayWeekActivePlan != null) {
                    txtOneWeekActivePlan.setVisibility(View.VISIBLE);
                    LayWeekActivePlan.setVisibility(View.VISIBLE);
                }
            } else if (SkuId.equals(LIVE_MONTHLY_PURCHASE_ID)) {
                if (lnrOneMonth != null && txtOneMonthActivePlan != null && LayMonthActivePlan != null) {
                    lnrOneMonth.setVisibility(View.GONE);
                    txtOneMonthActivePlan.setVisibility(View.VISIBLE);
                    LayMonthActivePlan.setVisibility(View.VISIBLE);
                }
            } else if (SkuId.equals(LIVE_SIX_MONTHLY_PURCHASE_ID)) {
                if (lnrSixMonth != null && txtSixMonthActivePlan != null && LaySixMonthActivePlan != null) {
                    txtSixMonthActivePlan.setVisibility(View.VISIBLE);
                    LaySixMonthActivePlan.setVisibility(View.VISIBLE);
                    lnrSixMonth.setVisibility(View.GONE);
                }
            } else if (SkuId.equals(LIVE_TWELVE_MONTHLY_PURCHASE_ID)) {
                if (lnrTwelveMonth != null && txtTwaleMonthActivePlan != null && LayTwelveMonthActivePlan != null) {
                    LayTwelveMonthActivePlan.setVisibility(View.VISIBLE);
                    txtTwaleMonthActivePlan.setVisibility(View.VISIBLE);
                    lnrTwelveMonth.setVisibility(View.GONE);
                }
            }
        }
    }


    /**
     * stringBuilder is a trace text that is extended and handed to PriceStore; it does not affect
     * the chosen plan. When every LIVE_ id is empty, the previous smallest-plan id is kept.
     */
    public final void resolveSmallestPlanPrice(String stringBuilder) {
        // The shortest plan with a live id is the smallest available one
        if (LIVE_WEEKLY_PURCHASE_ID != null && !LIVE_WEEKLY_PURCHASE_ID.isEmpty()) {
            current_available_smallest_plan_id = LIVE_WEEKLY_PURCHASE_ID;
        } else if (LIVE_MONTHLY_PURCHASE_ID != null && !LIVE_MONTHLY_PURCHASE_ID.isEmpty()) {
            current_available_smallest_plan_id = LIVE_MONTHLY_PURCHASE_ID;
        } else if (LIVE_SIX_MONTHLY_PURCHASE_ID != null && !LIVE_SIX_MONTHLY_PURCHASE_ID.isEmpty()) {
            current_available_smallest_plan_id = LIVE_SIX_MONTHLY_PURCHASE_ID;
        } else if (LIVE_TWELVE_MONTHLY_PURCHASE_ID != null && !LIVE_TWELVE_MONTHLY_PURCHASE_ID.isEmpty()) {
            current_available_smallest_plan_id = LIVE_TWELVE_MONTHLY_PURCHASE_ID;
        }
        // Example: weekly id empty and monthly id set makes the monthly id the baseline, and its
        // price in micros is stored below.
        String current_smallest_plan_id = current_available_smallest_plan_id;
        stringBuilder = ResultHelper.concatTwo(stringBuilder, "> setAvailableSmallestPlanPriceAmountInMicros() \n");
        if (current_smallest_plan_id != null && !current_smallest_plan_id.isEmpty()) {
            stringBuilder = ResultHelper.concatTwo(stringBuilder, "> getPriceAmountInMicros() \n");
            PriceInfo info = PriceStore.getPriceInfo(baseActivity, current_smallest_plan_id, "PURCHASE_SCREEN_V1", stringBuilder);
            // When PriceStore has no price for the id, the previous micros value is kept, so the
            // percentages use the last known price.
            if (info != null) {
                smallest_plan_price_amount_in_micros = info.priceAmountMicros;
            }
        }
    }

    /**
     * Does nothing when the flag is false. When true, the selection returns to
     * defaultSubscriptionType, and the flow type follows the app-wide purchase type. For "both",
     * code 4 picks the one-time product and 1, 2, 3 or 5 pick a subscription; any other code
     * leaves the type unchanged.
     */
    public final void applyPurchaseType(boolean isTrure) {
        if (isTrure) {
            SUBSCRIPTION_TYPE = defaultSubscriptionType;
            if (APPLICATION_PURCHASE_TYPE.equals(PURCHASE_TYPE_INAPP)) {
                CURRANT_PURCHASE_TYPE = PURCHASE_TYPE_INAPP;
            } else if (APPLICATION_PURCHASE_TYPE.equals(PURCHASE_TYPE_SUB)) {
                CURRANT_PURCHASE_TYPE = PURCHASE_TYPE_SUB;
            } else if (APPLICATION_PURCHASE_TYPE.equals(PURCHASE_TYPE_BOTH)) {
                switch (defaultSubscriptionType) {
                    case 2:
                    case 3:
                    case 5:
                    case 1:
                        CURRANT_PURCHASE_TYPE = PURCHASE_TYPE_SUB;
                        break;
                    case 4:
                        CURRANT_PURCHASE_TYPE = PURCHASE_TYPE_INAPP;
                        break;
                }
            }
        }


    }

    /**
     * Preset fallback for the monthly card when the store gave no usable monthly price. It writes
     * the preset amount into the price and the description template. The per-week savings row and
     * default offer label appear only when weekly is the baseline and hasAlreadyPurchasedSku is
     * false.
     */
    public final void updateOneMonthPrices() {
        // Any exception, including one from views not checked here, leaves the texts as they are
        // and is only printed.
        try {

            if (txtOneMonthPrice != null && txtMonthlyPrice != null) {
                txtOneMonthPrice.setText(ACTIVE_MONTHLY_PURCHASE_AMOUNT);
                txtMonthlyPrice.setText(String.format(app_subs_description_monthly_price, ACTIVE_MONTHLY_PURCHASE_AMOUNT));

                if (current_available_smallest_plan_id.equals(LIVE_WEEKLY_PURCHASE_ID) && !hasAlreadyPurchasedSku()) {
                    txtPerWeekPriceForOneMonth.setVisibility(View.VISIBLE);
                    lnrOneMonth.setVisibility(View.VISIBLE);
                    keywordOneMonths.setText(DEFAULT_ONE_MONTH_OFFER);
                    txtPerWeekPriceForOneMonth.setText(PRICE_CURRENCY + " " + ACTIVE_PER_WEEK_OF_MONTH + price_tag_per_week);
                } else {
                    txtPerWeekPriceForOneMonth.setVisibility(View.GONE);
                    lnrOneMonth.setVisibility(View.GONE);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps the stored product to a screen state. The one-time id shows the success layout and
     * hides every plan. A subscription id, offered or inactive, becomes the LIVE_ id of its
     * period, is selected, and is redrawn by refreshSelectedOffer. Offered ids are tested before
     * the inactive lists.
     */
    public final void onPlanSelected() {
        String SkuId = getActiveSubsSkuId();
        if (!SkuId.isEmpty()) {
            isResetSelection = false;
            // A stored product of any kind switches the header to the purchased text and check
            // icons before the branch-specific layout.
            updatePremiumHeader(true);
            if (ACTIVE_PURCHASE_ID_AD_FREE.equals(SkuId)) {

                // Marking the type as one-time keeps later button handling on the one-time flow.
                CURRANT_PURCHASE_TYPE = PURCHASE_TYPE_INAPP;
                showSuccessLayout();
                if (viewAllPurchase != null) {
                    viewAllPurchase.setVisibility(View.GONE);
                }

                if (relativeWhiteSimmerBg != null) {
                    relativeWhiteSimmerBg.setVisibility(View.GONE);
                }

                hideSubscriptionViews();


                try {

                    Purchase purchase = GsonProvider.getGson().fromJson(AppSettings.getListInstance().getPurchasedDetail(), Purchase.class);

                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                } catch (Throwable e) {
                    e.printStackTrace();
                }


                String dataj = ApiEndpoints.getCorruptedFontListUrl;
                if (layBtnConsume != null) {
                    layBtnConsume.setVisibility(View.GONE);
                }
            } else if (ACTIVE_WEEKLY_PURCHASE_ID.equals(SkuId)) {

                CURRANT_PURCHASE_TYPE = PURCHASE_TYPE_SUB;
                // Pointing the live id at the owned product makes getCurrentSubsId equal the
                // stored id. refreshSelectedOffer then shows the manage or resubscribe button
                // instead of "continue".
                LIVE_WEEKLY_PURCHASE_ID = ACTIVE_WEEKLY_PURCHASE_ID;
                SUBSCRIPTION_TYPE = 5;
                refreshSelectedOffer();
            } else if (ACTIVE_MONTHLY_PURCHASE_ID.equals(SkuId)) {

                CURRANT_PURCHASE_TYPE = PURCHASE_TYPE_SUB;
                LIVE_MONTHLY_PURCHASE_ID = ACTIVE_MONTHLY_PURCHASE_ID;
                SUBSCRIPTION_TYPE = 1;
                refreshSelectedOffer();

            } else if (ACTIVE_SIX_MONTHLY_PURCHASE_ID.equals(SkuId)) {

                CURRANT_PURCHASE_TYPE = PURCHASE_TYPE_SUB;
                LIVE_SIX_MONTHLY_PURCHASE_ID = ACTIVE_SIX_MONTHLY_PURCHASE_ID;
                SUBSCRIPTION_TYPE = 2;
                refreshSelectedOffer();
            } else if (ACTIVE_TWELVE_MONTHLY_PURCHASE_ID.equals(SkuId)) {

                CURRANT_PURCHASE_TYPE = PURCHASE_TYPE_SUB;
                LIVE_TWELVE_MONTHLY_PURCHASE_ID = ACTIVE_TWELVE_MONTHLY_PURCHASE_ID;
                SUBSCRIPTION_TYPE = 3;
                refreshSelectedOffer();
            } else if (FREE_TRIAL_ACTIVE_TWELVE_MONTHLY_PURCHASE_ID.equals(SkuId)) {

                CURRANT_PURCHASE_TYPE = PURCHASE_TYPE_SUB;
                // The free-trial id takes the twelve-month slot, so the twelve-month card
                // represents it.
                LIVE_TWELVE_MONTHLY_PURCHASE_ID = FREE_TRIAL_ACTIVE_TWELVE_MONTHLY_PURCHASE_ID;
                SUBSCRIPTION_TYPE = 3;
                refreshSelectedOffer();
            } else if (isWeeklyInactive(SkuId)) {
                CURRANT_PURCHASE_TYPE = PURCHASE_TYPE_SUB;
                // An owned inactive id replaces the offered id for its period, so the card, the
                // button and any management link refer to the owned product.
                LIVE_WEEKLY_PURCHASE_ID = SkuId;
                SUBSCRIPTION_TYPE = 5;
                refreshSelectedOffer();
            } else if (isMonthlyInactive(SkuId)) {
                CURRANT_PURCHASE_TYPE = PURCHASE_TYPE_SUB;
                LIVE_MONTHLY_PURCHASE_ID = SkuId;
                SUBSCRIPTION_TYPE = 1;
                refreshSelectedOffer();
            } else if (isSixMonthsInactive(SkuId)) {
                CURRANT_PURCHASE_TYPE = PURCHASE_TYPE_SUB;
                LIVE_SIX_MONTHLY_PURCHASE_ID = SkuId;
                SUBSCRIPTION_TYPE = 2;
                refreshSelectedOffer();
                // For an owned inactive six-month id, the weekly card and its description are
                // hidden and the six-month card and its description are forced visible.
                if (txtWeeklyPriceDetails != null) {
                    txtWeeklyPriceDetails.setVisibility(View.GONE);
                }
                if (layParentWeek != null) {
                    layParentWeek.setVisibility(View.GONE);
                }
                if (txtSixMonthlyPrice != null) {
                    txtSixMonthlyPrice.setVisibility(View.VISIBLE);
                }
                if (layParentSixMonths != null) {
                    layParentSixMonths.setVisibility(View.VISIBLE);
                }

            } else if (isTwelveMonthsInactive(SkuId)) {
                CURRANT_PURCHASE_TYPE = PURCHASE_TYPE_SUB;
                LIVE_TWELVE_MONTHLY_PURCHASE_ID = SkuId;
                SUBSCRIPTION_TYPE = 3;
                refreshSelectedOffer();
            }
        } else {
            // Nothing stored. onPurchaseSuccess uses this flag to rerun this mapping once a
            // purchase arrives.
            isResetSelection = true;
        }
    }
    private String purchase_text_restored_successfully = "";
    private String DEFAULT_LIFE_TIME_OFFER = "";
    private String ACTIVE_LIFE_TIME_PURCHASE_AMOUNT_WITH_CURRENCY = "";
    private TextView btnConsume;
    private ImageView imgPurchaseIcon1;
    private ImageView imgPurchaseIcon2;
    private ImageView imgPurchaseIcon3;
    private ImageView imgPurchaseIcon4;
    private TextView txtHeaderText;
    private LinearLayout containerSubPurchase;
    private LinearLayout containerSubsDetails;
    private TextView txtOneTimePurchaseHeaderText2;
    private TextView txtOneTimePurchaseHeaderText;
    private ImageView btnClose;
    /**
     * Set in onCreate from the remote paywall configuration. While it is true, the close button is
     * made invisible, and isHardPayWall() returns true as long as the user has not purchased.
     */
    private boolean isHardPayWall;
    /** Which flow opened the screen ("purchase_config_from": onboarding, app start, template save). */
    private String configurationFrom = "";

    /**
     * true: purchased header and four green check icons. false: the premium pitch and crown icons.
     * The guard matters because getString throws once the fragment is detached.
     */
    public final void updatePremiumHeader(boolean b) {
        if (!ActivityUtils.isActivityAlive(baseActivity) || !isAdded()) {
            return;
        }

        if (b) {
            // Premium is active
            if (txtHeaderText != null) {
                String purchaseRestoredMsg = getString(R.string.after_purchase_header_text);
                // Html.fromHtml collapses plain newlines like any HTML whitespace, so they are
                // turned into line-break tags to keep the resource's line breaks.
                txtHeaderText.setText(Html.fromHtml(purchaseRestoredMsg.replace("\n", "<br />")));
            }
            if (imgPurchaseIcon1 != null)
                imgPurchaseIcon1.setImageDrawable(ResourceHelper.getDrawable(baseActivity,
                        R.drawable.ic_check_green));
            if (imgPurchaseIcon2 != null)
                imgPurchaseIcon2.setImageDrawable(ResourceHelper.getDrawable(baseActivity,
                        R.drawable.ic_check_green));
            if (imgPurchaseIcon3 != null)
                imgPurchaseIcon3.setImageDrawable(ResourceHelper.getDrawable(baseActivity,
                        R.drawable.ic_check_green));
            if (imgPurchaseIcon4 != null)
                imgPurchaseIcon4.setImageDrawable(ResourceHelper.getDrawable(baseActivity,
                        R.drawable.ic_check_green));
        } else {
            // Non-premium user
            if (txtHeaderText != null)
                txtHeaderText.setText(baseActivity.getString(R.string.premium_sub_string));
            if (imgPurchaseIcon1 != null)
                imgPurchaseIcon1.setImageDrawable(ResourceHelper.getDrawable(baseActivity,
                        R.drawable.ic_purchase_crown));
            if (imgPurchaseIcon2 != null)
                imgPurchaseIcon2.setImageDrawable(ResourceHelper.getDrawable(baseActivity,
                        R.drawable.ic_purchase_crown));
            if (imgPurchaseIcon3 != null)
                imgPurchaseIcon3.setImageDrawable(ResourceHelper.getDrawable(baseActivity,
                        R.drawable.ic_purchase_crown));
            if (imgPurchaseIcon4 != null)
                imgPurchaseIcon4.setImageDrawable(ResourceHelper.getDrawable(baseActivity,
                        R.drawable.ic_purchase_crown));
        }
    }

    /**
     * The flag is cleared before the guards, so even when the dialog cannot be shown, a later
     * success does not try again.
     */
    public final void showCelebrationDialog() {
        isCelebrationDialogShow = false;
        if (!ActivityUtils.isContextAlive(baseActivity) || !isAdded()) return;

        FragmentManager fm = baseActivity.getSupportFragmentManager();
        if (fm == null) return;

        CelebrationDialogFragment oCelebrationDialogFragment = new CelebrationDialogFragment();
        oCelebrationDialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialog);
        // The listener is attached before show, so the dialog's callbacks reach this fragment from
        // the first frame.
        oCelebrationDialogFragment.listener = new ActionRouter(this, 16);
        oCelebrationDialogFragment.show(fm, CelebrationDialogFragment.class.getName());
    }

    /**
     * Always hides BillingManager's progress first, even for an empty message. The snackbar is
     * anchored on btnConsume, so once onDestroyView has nulled that view, nothing is shown.
     */
    public final void showSnackbarMessage(String msg) {
        BillingManager.getInstance().hideProgress();
        try {
            if (msg != null && !msg.isEmpty() && btnConsume != null) {
                if (ActivityUtils.isContextAlive(baseActivity) && isAdded()) {
                    Snackbar sb = Snackbar.make(btnConsume, msg, Snackbar.LENGTH_LONG);
                    sb.show();
                }
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }


    /**
     * An indefinite snackbar with a Retry action carrying the failed billing step and its source.
     * It is kept in the field so that later successful callbacks and launches can dismiss it.
     */
    public final void showRetrySnackbar(String error, BillingError billingError, PurchaseSource purchaseSource) {
        try {
            if (btnClose != null) {
                if (ActivityUtils.isActivityAlive(baseActivity) && isAdded()) {
                    snackbar = Snackbar.make(btnClose, error, Snackbar.LENGTH_INDEFINITE);
                    if (snackbar != null) {
                        snackbar.setAction("Retry", new IndexedClickListener(this, 11, billingError,
                                purchaseSource));
                        snackbar.show();
                    }
                }
            }

        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Applies a completed purchase. The purchase JSON and premium flags are persisted first,
     * because onPlanSelected, getActiveSubsSkuId and refreshSelectedOffer below all read the
     * stored JSON. The screen then switches to the purchased layout, and a click-success analytics
     * event is logged.
     */
    public final void onPurchaseSuccess(Purchase
                                 purchase, boolean isSubscription, PurchaseSource pType) {

        AppSettings.getListInstance().setPurchasedDetail(getGson().toJson(purchase, Purchase.class));
        AppSettings.getListInstance().setAdFreePurchased(true);
        AppSettings.setPremiumUser(true);

        // The celebration needs the armed flag and a real purchase, and the purchase must be
        // auto-renewing or reported as a subscription.
        if (isCelebrationDialogShow && purchase != null) {
            if (purchase.isAutoRenewing()) {
                showCelebrationDialog();
            } else if (isSubscription) {
                showCelebrationDialog();
            }
        }
        // The screen opened with nothing stored. Now that the purchase is stored, rerunning the
        // mapping selects the owned plan.
        if (isResetSelection) {
            onPlanSelected();
        }
        if (pType == PurchaseSource.RESTORE) {
            showSnackbarMessage(purchase_text_restored_successfully);
        }
        // Subscriptions hide every plan card, button and price container and leave only the
        // success panel.
        if (isSubscription) {
            updatePremiumHeader(true);
            hideBillingButtons();
            hideOneTimePurchaseViews();

            if (layBtnSubsPurchase != null)
                layBtnSubsPurchase.setVisibility(View.GONE);

            hideSubscriptionViews();
            if (containerSubsDetails != null) {
                containerSubsDetails.setVisibility(View.GONE);
            }
            if (viewAllPurchase != null) {
                viewAllPurchase.setVisibility(View.GONE);
            }
            if (relativeWhiteSimmerBg != null) {
                relativeWhiteSimmerBg.setVisibility(View.GONE);
            }

            showSuccessLayout();

            if (layBtnConsume != null) {
                layBtnConsume.setVisibility(View.GONE);
            }
        } else {
            // For the one-time purchase, the subscription section stays visible. The baseline
            // price is recomputed, prices are redrawn and the selected card is restyled.
            updatePremiumHeader(true);
            resolveSmallestPlanPrice("userHasPurchasedPremiumSubs() \n");
            if (containerSubsDetails != null) {
                containerSubsDetails.setVisibility(View.VISIBLE);
            }
            if (containerSubsDetails != null) {
                containerSubsDetails.setVisibility(View.VISIBLE);
            }
            if (containerSubPurchase != null) {
                containerSubPurchase.setVisibility(View.VISIBLE);
            }

            updateSubsPriceByCurrency2(
                    "userHasPurchasedPremiumSubs() \n" + "> ");
            refreshSelectedOffer();
        }

        if (COME_FROM != null && !COME_FROM.isEmpty() && isPurchaseButtonClick) {
            isPurchaseButtonClick = false;

            Bundle params = new Bundle();
            params.putString("source", PurchaseFragment.class.getName());

            if (text_feature != null && !text_feature.isEmpty()) {
                params.putString("text_pro_features", text_feature);
            }

            if (img_feature != null && !img_feature.isEmpty()) {
                params.putString("img_pro_features", img_feature);
            }
            if (bg_feature != null && !bg_feature.isEmpty()) {
                params.putString("bg_pro_features", bg_feature);
            }
            if (frame_feature != null && !frame_feature.isEmpty()) {
                params.putString("frame_pro_features", frame_feature);
            }
            if (other_feature != null && !other_feature.isEmpty()) {
                params.putString("common_pro_features", other_feature);
            }
            if (CURRANT_PURCHASE_TYPE.equals(PURCHASE_TYPE_SUB)) {
                params.putString("purchase_product_id", getCurrentSubsId());
            } else if (CURRANT_PURCHASE_TYPE.equals(PURCHASE_TYPE_INAPP)) {
                params.putString("purchase_product_id", ACTIVE_PURCHASE_ID_AD_FREE);
            }

            if (EXTRA_PARAMETER_1 != null && !EXTRA_PARAMETER_1.isEmpty()) {
                params.putString("extra_parameter_1", EXTRA_PARAMETER_1);
            }
            if (EXTRA_PARAMETER_2 != null && !EXTRA_PARAMETER_2.isEmpty()) {
                params.putString("extra_parameter_2", EXTRA_PARAMETER_2);
            }

            if (SCREEN_NAME != null && !SCREEN_NAME.isEmpty()) {
                params.putString("screen_name", SCREEN_NAME);
            } else {
                if (EXTRA_PARAMETER_2 != null && !EXTRA_PARAMETER_2.isEmpty()) {
                    params.putString("screen_name", EXTRA_PARAMETER_2);
                }
            }

            params.putString("click_from", COME_FROM);
            String loggingEventName = "p_s_f_" + COME_FROM;

            AnalyticsManager.getInstance().logEventChecked(params, loggingEventName);

            // The common parameters are added after the source-specific event is logged, so only
            // the "p_s_f_common" event carries them.
            params.putAll(AnalyticsBundleFactory.getCommonParams());
            AnalyticsManager.getInstance().logEventChecked(params, "p_s_f_common");
        }
    }

    /**
     * Returns the lifetime card to its default look, the reverse of highlightLifetimeOffer.
     * Billing buttons are hidden before the guards, so they are hidden even when the restyling is
     * skipped because a view is missing or the fragment is detached.
     */
    public final void resetOneTimeOfferStyle() {
        hideBillingButtons();
        if (!ActivityUtils.isContextAlive(baseActivity) || !isAdded()) return;
        if (layParentOneTime == null || layLifeTimeOfferLabel == null) return;
        if (cardOneTime == null || txtLifeTimeOfferLabel == null || imageLifetimeOfferLabel == null)
            return;

        cardOneTime.setElevation(0);
        layLifeTimeOfferLabel.setElevation(0);

        layLifeTimeOfferLabel.setBackgroundResource(R.drawable.pur_bg_rounded_default_offer);
        layParentOneTime.setBackground(ResourceHelper.getDrawable(baseActivity, R.drawable
                .pur_bg_purchase_default));

        txtLifeTimeOfferLabel.setTextColor(ResourceHelper.getColor(baseActivity, R.color
                .offer_default_text_color));
        imageLifetimeOfferLabel.setColorFilter(ResourceHelper.getColor(baseActivity, R.color
                        .offer_default_text_color),
                PorterDuff.Mode.SRC_ATOP);


    }


    /**
     * True only for a non-empty come_from equal to "intro", ignoring case.
     */
    public boolean isFromIntro() {
        return (COME_FROM != null && !COME_FROM.isEmpty()) &&
                COME_FROM.equalsIgnoreCase("intro");
    }

    /**
     * Returns true only while the user has not purchased and the paywall is hard, so a caller can
     * block leaving. Otherwise this method performs the exit side effects itself: from intro it
     * starts the main activity with onboarding extras, and it always logs the close event. Unlike
     * the close button, this intent sets no task flags.
     */
    public boolean isHardPayWall() {
        if (!AppSettings.getListInstance().isPurchasedAdFree() && isHardPayWall) {
            return true;
        } else {
            if (isFromIntro()) {
                Intent homeIntent = new Intent(baseActivity, NEWBusinessCardMainActivity.class);
                homeIntent.putExtra("come_from_splash_screen", true);
                homeIntent.putExtra("come_from_onboarding_flow", true);
                homeIntent.putExtra("is_come_from_pre_trial", false);
                startActivity(homeIntent);
            }
            logScreenCloseEvent();
            return false;
        }
    }


    /**
     * Returns every plan card to its unselected look before refreshSelectedOffer highlights one.
     * The buy button is hidden, and the active labels are removed. The month, six-month and
     * twelve-month savings rows are hidden first and shown again below when the fragment is alive
     * and their views exist.
     */
    public final void resetPlanCards() {
        if (layBtnSubsPurchase != null) {
            layBtnSubsPurchase.setVisibility(View.GONE);
        }

        if (lnrTwelveMonth != null && lnrSixMonth != null && lnrOneMonth != null) {
            lnrOneMonth.setVisibility(View.GONE);
            lnrSixMonth.setVisibility(View.GONE);
            lnrTwelveMonth.setVisibility(View.GONE);
        }

        // Drawables and colours need a live context, so the style reset is skipped once the
        // activity is gone, leaving only the hidden rows.
        if (!ActivityUtils.isContextAlive(baseActivity) || !isAdded()) return;

        if (layParentWeek != null && txtOneWeekActivePlan != null && LayWeekActivePlan != null) {
            layParentWeek.setBackground(ResourceHelper.getDrawable(baseActivity, R.drawable
                    .pur_bg_purchase_default));
            txtOneWeekActivePlan.setVisibility(View.GONE);
            LayWeekActivePlan.setVisibility(View.GONE);
        }

        if (txtOneMonthActivePlan != null && layParentOneMonth != null && lnrOneMonth != null &&
                layMonthlyOfferLabel != null && LayMonthActivePlan != null &&
                txtMonthlyOfferLabel != null) {
            layParentOneMonth.setBackground(ResourceHelper.getDrawable(baseActivity, R.drawable
                    .pur_bg_purchase_default));
            txtOneMonthActivePlan.setVisibility(View.GONE);
            LayMonthActivePlan.setVisibility(View.GONE);
            lnrOneMonth.setVisibility(View.VISIBLE);
            layMonthlyOfferLabel.setBackgroundResource(R.drawable.pur_bg_rounded_default_offer);
            txtMonthlyOfferLabel.setTextColor(ResourceHelper.getColor(baseActivity, R.color
                    .offer_default_text_color));
        }

        if (txtSixMonthActivePlan != null && lnrSixMonth != null && layParentSixMonths != null &&
                LaySixMonthActivePlan != null && laySixMonthOfferLabel != null &&
                txtSixMonthOfferLabel != null) {
            layParentSixMonths.setBackground(ResourceHelper.getDrawable(baseActivity, R.drawable
                    .pur_bg_purchase_default));
            txtSixMonthActivePlan.setVisibility(View.GONE);
            LaySixMonthActivePlan.setVisibility(View.GONE);
            lnrSixMonth.setVisibility(View.VISIBLE);
            laySixMonthOfferLabel.setBackgroundResource(R.drawable.pur_bg_rounded_default_offer);
            txtSixMonthOfferLabel.setTextColor(ResourceHelper.getColor(baseActivity, R.color
                    .offer_default_text_color));
        }

        if (txtTwaleMonthActivePlan != null && lnrTwelveMonth != null && layParentTwelveMonths !=
                null && layYearlyOfferLabel != null && txtYearlyOfferLabel != null) {
            layParentTwelveMonths.setBackground(ResourceHelper.getDrawable(baseActivity,
                    R.drawable.pur_bg_purchase_default));
            txtTwaleMonthActivePlan.setVisibility(View.GONE);
            lnrTwelveMonth.setVisibility(View.VISIBLE);
            LayTwelveMonthActivePlan.setVisibility(View.GONE);
            layYearlyOfferLabel.setBackgroundResource(R.drawable.pur_bg_rounded_default_offer);
            txtYearlyOfferLabel.setTextColor(ResourceHelper.getColor(baseActivity, R.color
                    .offer_default_text_color));
        }


    }

    /**
     * Prices the lifetime card. The one-time offer's store details come from BillingManager's
     * product map. When found, the header shows the preset amount formatted with the store's
     * currency code, plus a percentage against the smallest plan. Otherwise the preset label and
     * amount are shown. logKey only extends the reported trace.
     */
    public final void updateInAppPriceByCurrency2(String logKey) {
        String currentPurchaseId = ACTIVE_PURCHASE_ID_AD_FREE;
        logKey += "> updateInAppPriceByCurrency() \n";
        BaseFragmentActivity context = baseActivity;
        HashMap productDetailsMap = BillingManager.getInstance().productDetailsMap;
        // Stays null unless store details with a one-time offer are found; null selects the preset
        // branch below.
        ProductDetails.OneTimePurchaseOfferDetails prod = null;
        // Look up the one-time offer's price details and report when they are missing
        if (productDetailsMap != null && !BillingManager.getInstance().productDetailsMap.isEmpty()
                && BillingManager.getInstance().productDetailsMap.get(currentPurchaseId) != null) {
            ProductDetails productOffer = null;
            try {
                // Any failure reading the details is reported by the catch, and prod stays null.
                productOffer = BillingManager.getInstance().productDetailsMap.get(currentPurchaseId);
                if (productOffer != null && productOffer.getOneTimePurchaseOfferDetails() != null) {
                    prod = productOffer.getOneTimePurchaseOfferDetails();
                } else {
                    // The product exists but has no one-time offer details, so a warning with the
                    // product's text is reported.
                    ActivityUtils.reportWarning(context, "PURCHASE_SCREEN_V1",
                            logKey + "> getOneTimeOfferProductDetails() \n > Product Id:"
                                    + currentPurchaseId + "\n > Product Details:"
                                    + (productOffer != null ? productOffer.toString() : "") + "\n ");
                }
            } catch (Throwable ex) {
                ex.printStackTrace();
                ActivityUtils.reportException(context, "PURCHASE_SCREEN_V1",
                        logKey + "> getOneTimeOfferProductDetails() \n > Product Id:"
                                + currentPurchaseId + "\n > Product Details:"
                                + (productOffer != null ? productOffer.toString() : "")
                                + "\n > Exception: " + ex.getMessage());
            }
        } else if (BillingManager.getInstance().isSetupFinished() && ActivityUtils.isReportingEnabled(context)) {
            ActivityUtils.reportMissingProduct(context, "PURCHASE_SCREEN_V1",
                    logKey + " getOneTimeOfferProductDetails()\n Product ID:" + currentPurchaseId + "\n");
        }

        if (prod != null) {
            boolean isWeekOffer = current_available_smallest_plan_id
                    .equals(LIVE_WEEKLY_PURCHASE_ID);
            // The store's one-time price in micros is compared below with a scaled price of the
            // baseline plan.
            long offerPriceMicros = prod.getPriceAmountMicros();

            int value = 0;
            if (isWeekOffer) {
                // The baseline price is scaled by a fixed factor per baseline period before
                // PriceStore compares it with the lifetime price. Example: a monthly baseline of
                // 5,000,000 micros times 24.0 gives 120,000,000 micros as the reference.
                long res = (long) (smallest_plan_price_amount_in_micros * 156.42864000000003);
                value = PriceStore.getDiscountPercentage(res, offerPriceMicros);
            } else if (current_available_smallest_plan_id.equals(LIVE_MONTHLY_PURCHASE_ID)) {
                long res = (long) (smallest_plan_price_amount_in_micros * 24.0);
                value = PriceStore.getDiscountPercentage(res, offerPriceMicros);
            } else if (current_available_smallest_plan_id.equals(LIVE_SIX_MONTHLY_PURCHASE_ID)) {
                long res = (long) (smallest_plan_price_amount_in_micros * 4.0);
                value = PriceStore.getDiscountPercentage(res, offerPriceMicros);
            } else if (current_available_smallest_plan_id.equals(LIVE_TWELVE_MONTHLY_PURCHASE_ID)) {
                long res = (long) (smallest_plan_price_amount_in_micros * 2.0);
                value = PriceStore.getDiscountPercentage(res, offerPriceMicros);
            }

            if (txtOneTimePurchaseHeaderText != null) {
                txtOneTimePurchaseHeaderText.setText(
                        PriceStore.formatAmountWithCurrency(
                                ACTIVE_LIFE_TIME_PURCHASE_AMOUNT_WITH_CURRENCY,
                                prod.getPriceCurrencyCode()));
            }
            if (txtOneTimePurchaseHeaderText2 != null) {
                // The percentage is printed as a whole number followed by "%".
                txtOneTimePurchaseHeaderText2.setText((int) Math.ceil(value) + "%");
            }
        } else {

            try {
                if (txtOneTimePurchaseHeaderText != null) {
                    if (txtOneTimePurchaseHeaderText2 != null) {
                        // Without store details, both header texts come from presets loaded in
                        // onCreate.
                        txtOneTimePurchaseHeaderText2.setText(DEFAULT_LIFE_TIME_OFFER);
                        txtOneTimePurchaseHeaderText.setText(
                                ACTIVE_LIFE_TIME_PURCHASE_AMOUNT_WITH_CURRENCY);
                    }
                }
            } catch (Throwable ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Default text, replaced in onCreate by the app name resource and nulled in releaseResources.
     * It is the argument of the app-name and description templates.
     */
    private String appNAME = "CardMaker";
    private String app_subs_description = "", app_name_pro = "";
    private String ACTIVE_PER_SIX_MONTH_OF_TWELVE_MONTHLY = "";
    private String ACTIVE_DEFAULT_SIX_MONTH_OFFER = "";
    private String ACTIVE_DEFAULT_TWELVE_MONTH_OFFER = "";
    private String app_subs_description_weekly_price = "";
    private String ACTIVE_PER_WEEK_OF_TWELVE_MONTHLY = "";
    private String ACTIVE_PER_WEEK_OF_SIX_MONTHLY = "";
    private String ACTIVE_PER_MONTHLY_OF_SIX_MONTHLY = "";
    private String app_subs_description_six_monthly_price = "";
    private String app_subs_description_yearly_price = "";
    private String price_tag_per_month = "", price_tag_per_six_month = "";
    private String ACTIVE_WEEKLY_PURCHASE_AMOUNT_LIVE = "";
    private String ACTIVE_SIX_MONTHLY_PURCHASE_AMOUNT = "";
    private String ACTIVE_TWELVE_MONTHLY_PURCHASE_AMOUNT = "";
    private String ACTIVE_PER_MONTH_OF_TWELVE_MONTHLY = "";
    private String ACTIVE_MONTH_OFFER_LABEL = "", ACTIVE_SIX_MONTH_OFFER_LABEL = "", ACTIVE_TWELVE_MONTH_OFFER_LABEL = "";
    private TextView txtAppNamePro, txtSubsDescription;
    private TextView txtOneWeekFullPrice;
    private TextView txtSixMonthFullPrice;
    private TextView txtTwelveMonthFullPriceDetails;
    private TextView txtSixMonthPrice, txtTwelveMonthPrice, keywordSixMonths, keywordTwelveMonths;
    private TextView txtYearlyPrice;

    /**
     * Prices every subscription card whose LIVE_ id is non-empty. With a store PriceInfo, each
     * card shows the store-based full price and description. Savings rows appear only for cards
     * longer than the baseline plan, with a percentage from PriceStore. Without a PriceInfo,
     * preset resource strings fill the same views. The trace text only extends PriceStore's
     * reports.
     */
    public final void updateSubsPriceByCurrency2(String SubPriceState) {

        if (LIVE_WEEKLY_PURCHASE_ID != null && !LIVE_WEEKLY_PURCHASE_ID.isEmpty()) {
            PriceInfo weeklyPriceInfo = PriceStore.getPriceInfo(baseActivity, this.LIVE_WEEKLY_PURCHASE_ID, "PURCHASE_SCREEN_V1", SubPriceState + "> updateSubsPriceByCurrency() \n" + " setWeeklyPriceDetails() ");
            if (weeklyPriceInfo != null) {
                if (txtOneWeekFullPrice != null && txtWeeklyPriceDetails != null) {
                    // PriceStore.formatPrice combines the preset amount with the store's formatted
                    // price. The same result fills the card and the description template.
                    this.txtOneWeekFullPrice.setText(PriceStore.formatPrice(this.ACTIVE_WEEKLY_PURCHASE_AMOUNT_LIVE, weeklyPriceInfo.formattedPrice));
                    this.txtWeeklyPriceDetails.setText(String.format(this.app_subs_description_weekly_price, PriceStore.formatPrice(this.ACTIVE_WEEKLY_PURCHASE_AMOUNT_LIVE, weeklyPriceInfo.formattedPrice)));
                }

            } else {
                try {
                    if (txtOneWeekFullPrice != null && txtWeeklyPriceDetails != null) {
                        // No store price for the weekly id, so the preset weekly amount is shown
                        // in both places.
                        this.txtOneWeekFullPrice.setText(this.ACTIVE_WEEKLY_PURCHASE_AMOUNT_LIVE);
                        this.txtWeeklyPriceDetails.setText(String.format(this.app_subs_description_weekly_price, this.ACTIVE_WEEKLY_PURCHASE_AMOUNT_LIVE));
                    }
                } catch (Throwable th) {
                    th.printStackTrace();
                }
            }

        }

        if (LIVE_MONTHLY_PURCHASE_ID != null && !LIVE_MONTHLY_PURCHASE_ID.isEmpty()) {
            PriceInfo monthlyPriceInfo = PriceStore.getPriceInfo(baseActivity, this.LIVE_MONTHLY_PURCHASE_ID, "PURCHASE_SCREEN_V1", SubPriceState + "> updateSubsPriceByCurrency() \n" + " setMonthlyPriceDetails()");
            if (monthlyPriceInfo != null) {
                // Micros to currency units: 4,990,000 micros / 1E6 = 4.99.
                float monthly_sku_price_in_float = monthlyPriceInfo.priceAmountMicros / 1E06F;

                if (txtOneMonthPrice != null && txtMonthlyPrice != null) {
                    // An empty formatted price from the store is treated like a missing price, and
                    // the monthly card falls back to presets.
                    if (monthlyPriceInfo.formattedPrice == null || monthlyPriceInfo.formattedPrice.isEmpty()) {

                        updateOneMonthPrices();
                    } else {
                        String currencySymbol = PriceStore.getCurrencySymbol(monthlyPriceInfo, this.PRICE_CURRENCY);
                        String displayPrice = PriceStore.formatPrice(this.ACTIVE_MONTHLY_PURCHASE_AMOUNT, monthlyPriceInfo.formattedPrice);
                        txtOneMonthPrice.setText(displayPrice);
                        txtMonthlyPrice.setText(String.format(this.app_subs_description_monthly_price, PriceStore.formatPrice(this.ACTIVE_MONTHLY_PURCHASE_AMOUNT, monthlyPriceInfo.formattedPrice)));

                        if (txtPerWeekPriceForOneMonth != null && lnrOneMonth != null && keywordOneMonths != null) {

                            // The monthly card shows a savings row only against a weekly baseline;
                            // for any other baseline, the row is hidden.
                            if (current_available_smallest_plan_id.equals(LIVE_WEEKLY_PURCHASE_ID)) {
                                lnrOneMonth.setVisibility(View.VISIBLE);
                                txtPerWeekPriceForOneMonth.setVisibility(View.VISIBLE);

                                // Example: 4.99 / 4.34524 ≈ 1.148, and Math.ceil makes it 2, shown
                                // as symbol + "2" + the per-week tag.
                                float PER_WEEK_AMOUNT_FROM_ONE_MONTHLY = (float) (monthly_sku_price_in_float / 4.34524);
                                txtPerWeekPriceForOneMonth.setText(currencySymbol + ((int) (Math.ceil(PER_WEEK_AMOUNT_FROM_ONE_MONTHLY))) + price_tag_per_week);
                                // The first two arguments follow the SUBSCRIPTION_TYPE codes,
                                // baseline plan then this card: 5 weekly and 1 monthly. The result
                                // is rounded up into the offer label template.
                                float ONE_MONTH_OFFER_PERCENTAGE = PriceStore.getOfferPercentage(5, 1, smallest_plan_price_amount_in_micros, monthlyPriceInfo.priceAmountMicros);
                                keywordOneMonths.setText(String.format(ACTIVE_MONTH_OFFER_LABEL, ((int) Math.ceil(ONE_MONTH_OFFER_PERCENTAGE)) + "%"));
                            } else {
                                txtPerWeekPriceForOneMonth.setVisibility(View.GONE);
                                lnrOneMonth.setVisibility(View.GONE);

                            }
                        }
                    }
                } else {
                    updateOneMonthPrices();
                }
            } else {
                updateOneMonthPrices();
            }
        }

        if (LIVE_SIX_MONTHLY_PURCHASE_ID != null && !LIVE_SIX_MONTHLY_PURCHASE_ID.isEmpty()) {
            PriceInfo monthlyPriceInfo = PriceStore.getPriceInfo(baseActivity, this.LIVE_SIX_MONTHLY_PURCHASE_ID, "PURCHASE_SCREEN_V1", SubPriceState + "> updateSubsPriceByCurrency() \n" + " setSixMonthPriceByCurrency() ");
            if (monthlyPriceInfo != null) {
                float ACTIVE_SIX_MONTHLY_PURCHASE_AMOUNT_IN_FLOAT = monthlyPriceInfo.priceAmountMicros / 1E06F;
                // The six-month amount divided by 6. Example: 29.99 / 6 ≈ 4.998, rounded up to 5.
                // Only the monthly-baseline branch shows it, with the per-month tag.
                float ACTIVE_SIX_MONTHLY_PURCHASE_AMOUNT_IN_FLOAT_PER_WEEK = ACTIVE_SIX_MONTHLY_PURCHASE_AMOUNT_IN_FLOAT / 6f;

                // Every one of these views must exist; otherwise the six-month card is left
                // untouched even though a price was found.
                if (txtSixMonthPrice != null && txtSixMonthFullPrice != null && txtSixMonthlyPrice != null && keywordSixMonths != null && txtSixMonthActivePlan != null && lnrSixMonth != null && LaySixMonthActivePlan != null) {

                    String currencySymbol = PriceStore.getCurrencySymbol(monthlyPriceInfo, this.PRICE_CURRENCY);


                    txtSixMonthFullPrice.setText(PriceStore.formatPrice(this.ACTIVE_SIX_MONTHLY_PURCHASE_AMOUNT, monthlyPriceInfo.formattedPrice));
                    txtSixMonthlyPrice.setText(String.format(this.app_subs_description_six_monthly_price, PriceStore.formatPrice(this.ACTIVE_SIX_MONTHLY_PURCHASE_AMOUNT, monthlyPriceInfo.formattedPrice)));

                    if (txtSixMonthActivePlan != null)
                        txtSixMonthActivePlan.setVisibility(View.GONE);
                    if (LaySixMonthActivePlan != null)
                        LaySixMonthActivePlan.setVisibility(View.GONE);

                    // Weekly baseline: 29.99 / 26.0715 ≈ 1.150, rounded up to 2, shown with the
                    // per-week tag, plus a percentage for codes 5 against 2.
                    if (current_available_smallest_plan_id.equals(LIVE_WEEKLY_PURCHASE_ID)) {
                        txtSixMonthPrice.setVisibility(View.VISIBLE);
                        lnrSixMonth.setVisibility(View.VISIBLE);



                        txtSixMonthPrice.setText(currencySymbol + ((int) Math.ceil(ACTIVE_SIX_MONTHLY_PURCHASE_AMOUNT_IN_FLOAT / 26.0715f)) + price_tag_per_week);
                        float SIX_MONTH_OFFER_PERCENTAGE = PriceStore.getOfferPercentage(5, 2, smallest_plan_price_amount_in_micros, monthlyPriceInfo.priceAmountMicros);
                        keywordSixMonths.setText(String.format(ACTIVE_SIX_MONTH_OFFER_LABEL, ((int) Math.ceil(SIX_MONTH_OFFER_PERCENTAGE)) + "%"));

                    } else if (current_available_smallest_plan_id.equals(LIVE_MONTHLY_PURCHASE_ID)) {
                        txtSixMonthPrice.setVisibility(View.VISIBLE);
                        lnrSixMonth.setVisibility(View.VISIBLE);

                        txtSixMonthPrice.setText(currencySymbol + ((int) Math.ceil(ACTIVE_SIX_MONTHLY_PURCHASE_AMOUNT_IN_FLOAT_PER_WEEK)) + price_tag_per_month);
                        float SIX_MONTH_OFFER_PERCENTAGE = PriceStore.getOfferPercentage(1, 2, smallest_plan_price_amount_in_micros, monthlyPriceInfo.priceAmountMicros);
                        keywordSixMonths.setText(String.format(ACTIVE_SIX_MONTH_OFFER_LABEL, ((int) Math.ceil(SIX_MONTH_OFFER_PERCENTAGE)) + "%"));
                    } else {
                        txtSixMonthPrice.setVisibility(android.view.View.GONE);
                        lnrSixMonth.setVisibility(android.view.View.GONE);
                    }
                }
            } else {
                try {
                    // Preset fallback for the six-month card. The weekly-baseline row also
                    // requires hasAlreadyPurchasedSku to be false, a check the store-price branch
                    // does not make.
                    if (txtSixMonthPrice != null && txtSixMonthFullPrice != null && txtSixMonthlyPrice != null && lnrSixMonth != null && keywordSixMonths != null) {

                        this.txtSixMonthFullPrice.setText(this.ACTIVE_SIX_MONTHLY_PURCHASE_AMOUNT);
                        this.txtSixMonthlyPrice.setText(String.format(this.app_subs_description_six_monthly_price, this.ACTIVE_SIX_MONTHLY_PURCHASE_AMOUNT));

                        if ((current_available_smallest_plan_id.equals(LIVE_WEEKLY_PURCHASE_ID)) && (!hasAlreadyPurchasedSku())) {

                            txtSixMonthPrice.setVisibility(android.view.View.VISIBLE);
                            lnrSixMonth.setVisibility(android.view.View.VISIBLE);
                            lnrSixMonth.setVisibility(android.view.View.VISIBLE);

                            txtSixMonthPrice.setText(PRICE_CURRENCY + " " + ACTIVE_PER_WEEK_OF_SIX_MONTHLY + price_tag_per_week);
                            keywordSixMonths.setText(ACTIVE_DEFAULT_SIX_MONTH_OFFER);
                        } else if ((current_available_smallest_plan_id.equals(LIVE_MONTHLY_PURCHASE_ID))) {
                            txtSixMonthPrice.setVisibility(android.view.View.VISIBLE);
                            lnrSixMonth.setVisibility(android.view.View.VISIBLE);
                            lnrSixMonth.setVisibility(android.view.View.VISIBLE);

                            txtSixMonthPrice.setText(PRICE_CURRENCY + " " + ACTIVE_PER_MONTHLY_OF_SIX_MONTHLY + price_tag_per_month);
                            keywordSixMonths.setText(ACTIVE_DEFAULT_SIX_MONTH_OFFER);

                        } else {
                            txtSixMonthPrice.setVisibility(android.view.View.GONE);
                            lnrOneMonth.setVisibility(android.view.View.GONE);
                            lnrSixMonth.setVisibility(android.view.View.GONE);
                        }
                    }
                } catch (Throwable th) {
                    th.printStackTrace();

                }
            }
        }

        if (LIVE_TWELVE_MONTHLY_PURCHASE_ID != null && !LIVE_TWELVE_MONTHLY_PURCHASE_ID.isEmpty()) {
            PriceInfo monthlyPriceInfo = PriceStore.getPriceInfo(baseActivity, this.LIVE_TWELVE_MONTHLY_PURCHASE_ID, "PURCHASE_SCREEN_V1", SubPriceState + "> updateSubsPriceByCurrency() \n" + " setTwelveMonthPriceByCurrency() ");
            if (monthlyPriceInfo != null) {
                float ACTIVE_TWELVE_MONTHLY_PURCHASE_AMOUNT_IN_FLOAT = monthlyPriceInfo.priceAmountMicros / 1E06F;
                // Twelve-month amount divided by 12 for the per-month label and by 2 for the
                // per-six-months label. Example: 59.99 / 12 ≈ 4.999 → 5, and 59.99 / 2 = 29.995 →
                // 30.
                float ACTIVE_TWELVE_MONTHLY_PURCHASE_PRICE_PER_WEEK_IN_FLOAT = ACTIVE_TWELVE_MONTHLY_PURCHASE_AMOUNT_IN_FLOAT / 12f;
                float ACTIVE_TWELVE_MONTHLY_PURCHASE_PER_SIX_MONTH_AMOUNT_IN_FLOAT = ACTIVE_TWELVE_MONTHLY_PURCHASE_AMOUNT_IN_FLOAT / 2f;

                if (txtTwelveMonthPrice != null && txtTwelveMonthFullPriceDetails != null && txtYearlyPrice != null && keywordTwelveMonths != null && txtTwaleMonthActivePlan != null && lnrTwelveMonth != null) {

                    String currencySymbol = PriceStore.getCurrencySymbol(monthlyPriceInfo, this.PRICE_CURRENCY);


                    txtTwelveMonthFullPriceDetails.setText(PriceStore.formatPrice(this.ACTIVE_TWELVE_MONTHLY_PURCHASE_AMOUNT, monthlyPriceInfo.formattedPrice));
                    txtYearlyPrice.setText(String.format(this.app_subs_description_yearly_price, PriceStore.formatPrice(this.ACTIVE_TWELVE_MONTHLY_PURCHASE_AMOUNT, monthlyPriceInfo.formattedPrice)));

                    if (txtTwaleMonthActivePlan != null)
                        txtTwaleMonthActivePlan.setVisibility(android.view.View.GONE);
                    if (LayTwelveMonthActivePlan != null)
                        LayTwelveMonthActivePlan.setVisibility(android.view.View.GONE);

                    // Twelve months can save against any shorter baseline. Weekly: 59.99 / 52.1429
                    // ≈ 1.150, rounded up to 2, with the per-week tag and codes 5 against 3.
                    if (current_available_smallest_plan_id.equals(LIVE_WEEKLY_PURCHASE_ID)) {
                        txtTwelveMonthPrice.setVisibility(android.view.View.VISIBLE);
                        lnrTwelveMonth.setVisibility(android.view.View.VISIBLE);
                        lnrTwelveMonth.setVisibility(android.view.View.VISIBLE);

                        txtTwelveMonthPrice.setText(currencySymbol + ((int) Math.ceil(ACTIVE_TWELVE_MONTHLY_PURCHASE_AMOUNT_IN_FLOAT / 52.1429f)) + price_tag_per_week);
                        float TWELVE_MONTH_OFFER_PERCENTAGE = PriceStore.getOfferPercentage(5, 3, smallest_plan_price_amount_in_micros, monthlyPriceInfo.priceAmountMicros);
                        keywordTwelveMonths.setText(String.format(ACTIVE_TWELVE_MONTH_OFFER_LABEL, ((int) Math.ceil(TWELVE_MONTH_OFFER_PERCENTAGE)) + "%"));

                    } else if (current_available_smallest_plan_id.equals(LIVE_MONTHLY_PURCHASE_ID)) {
                        txtTwelveMonthPrice.setVisibility(android.view.View.VISIBLE);
                        lnrTwelveMonth.setVisibility(android.view.View.VISIBLE);
                        lnrTwelveMonth.setVisibility(android.view.View.VISIBLE);

                        txtTwelveMonthPrice.setText(currencySymbol + ((int) Math.ceil(ACTIVE_TWELVE_MONTHLY_PURCHASE_PRICE_PER_WEEK_IN_FLOAT)) + price_tag_per_month);
                        float TWELVE_MONTH_OFFER_PERCENTAGE = PriceStore.getOfferPercentage(1, 3, smallest_plan_price_amount_in_micros, monthlyPriceInfo.priceAmountMicros);
                        keywordTwelveMonths.setText(String.format(ACTIVE_TWELVE_MONTH_OFFER_LABEL, ((int) Math.ceil(TWELVE_MONTH_OFFER_PERCENTAGE)) + "%"));
                    } else if (current_available_smallest_plan_id.equals(LIVE_SIX_MONTHLY_PURCHASE_ID)) {
                        txtTwelveMonthPrice.setVisibility(android.view.View.VISIBLE);
                        lnrTwelveMonth.setVisibility(android.view.View.VISIBLE);
                        lnrTwelveMonth.setVisibility(android.view.View.VISIBLE);

                        txtTwelveMonthPrice.setText(currencySymbol + ((int) Math.ceil(ACTIVE_TWELVE_MONTHLY_PURCHASE_PER_SIX_MONTH_AMOUNT_IN_FLOAT)) + price_tag_per_six_month);
                        float TWELVE_MONTH_OFFER_PERCENTAGE = PriceStore.getOfferPercentage(2, 3, smallest_plan_price_amount_in_micros, monthlyPriceInfo.priceAmountMicros);
                        keywordTwelveMonths.setText(String.format(ACTIVE_TWELVE_MONTH_OFFER_LABEL, ((int) Math.ceil(TWELVE_MONTH_OFFER_PERCENTAGE)) + "%"));
                    } else {
                        txtTwelveMonthPrice.setVisibility(android.view.View.GONE);
                        lnrTwelveMonth.setVisibility(android.view.View.GONE);
                    }
                }
            } else {
                try {

                    // Preset fallback for the twelve-month card. It chooses among the preset
                    // per-period strings by the same baseline order: weekly, unless already
                    // purchased; then monthly; then six months.
                    if (txtTwelveMonthPrice != null && txtTwelveMonthFullPriceDetails != null && txtYearlyPrice != null && lnrTwelveMonth != null && keywordTwelveMonths != null) {

                        this.txtTwelveMonthFullPriceDetails.setText(this.ACTIVE_TWELVE_MONTHLY_PURCHASE_AMOUNT);
                        this.txtYearlyPrice.setText(String.format(this.app_subs_description_yearly_price, this.ACTIVE_TWELVE_MONTHLY_PURCHASE_AMOUNT));

                        if ((current_available_smallest_plan_id.equals(LIVE_WEEKLY_PURCHASE_ID)) && (!hasAlreadyPurchasedSku())) {
                            txtTwelveMonthPrice.setVisibility(android.view.View.VISIBLE);
                            lnrTwelveMonth.setVisibility(android.view.View.VISIBLE);
                            lnrTwelveMonth.setVisibility(android.view.View.VISIBLE);

                            txtTwelveMonthPrice.setText(PRICE_CURRENCY + " " + ACTIVE_PER_WEEK_OF_TWELVE_MONTHLY + price_tag_per_week);
                            keywordTwelveMonths.setText(ACTIVE_DEFAULT_TWELVE_MONTH_OFFER);
                        } else if ((current_available_smallest_plan_id.equals(LIVE_MONTHLY_PURCHASE_ID))) {
                            txtTwelveMonthPrice.setVisibility(android.view.View.VISIBLE);
                            lnrTwelveMonth.setVisibility(android.view.View.VISIBLE);
                            lnrTwelveMonth.setVisibility(android.view.View.VISIBLE);

                            txtTwelveMonthPrice.setText(PRICE_CURRENCY + " " + ACTIVE_PER_MONTH_OF_TWELVE_MONTHLY + price_tag_per_month);
                            keywordTwelveMonths.setText(ACTIVE_DEFAULT_TWELVE_MONTH_OFFER);
                        } else if ((current_available_smallest_plan_id.equals(LIVE_SIX_MONTHLY_PURCHASE_ID))) {
                            txtTwelveMonthPrice.setVisibility(android.view.View.VISIBLE);
                            lnrTwelveMonth.setVisibility(android.view.View.VISIBLE);
                            lnrTwelveMonth.setVisibility(android.view.View.VISIBLE);

                            txtTwelveMonthPrice.setText(PRICE_CURRENCY + " " + ACTIVE_PER_SIX_MONTH_OF_TWELVE_MONTHLY + price_tag_per_six_month);
                            keywordTwelveMonths.setText(ACTIVE_DEFAULT_TWELVE_MONTH_OFFER);
                        } else {
                            txtTwelveMonthPrice.setVisibility(android.view.View.GONE);
                            lnrTwelveMonth.setVisibility(android.view.View.GONE);
                            lnrTwelveMonth.setVisibility(android.view.View.GONE);
                        }
                    }

                } catch (Throwable th) {
                    th.printStackTrace();
                }
            }
        }

        // Both header texts are templates filled with the app name; they are refreshed on every
        // price update.
        if (txtAppNamePro != null) {
            txtAppNamePro.setText(String.format(this.app_name_pro, this.appNAME));
        }
        if (txtSubsDescription != null) {
            this.txtSubsDescription.setText(String.format(this.app_subs_description, this.appNAME));
        }
    }

    /**
     * Text of the indefinite retry snackbar shown when a product or purchase query fails; it is
     * loaded in onCreate.
     */
    private String msgQueryInventoryFailed;
    private String purchase_text_nothing_to_restore = "";
    private String purchase_restore_try_again = "";

    /**
     * Re-enables taps after a click. onCreateView creates both; onDestroyView removes any pending
     * post and nulls them, after which no further reset is posted.
     */
    private Handler handlerLaunchPurchaseFlow;
    private Runnable runnableLaunchPurchaseFlow;
    private String btnManageSubscriptions = "";
    private String btnResubscribe = "";
    private String terms_of_use_link = "";
    private String privacy_policy_link = "";

    /**
     * Tap guard. Each purchase-related click sets it false, and the runnable posted after the
     * click sets it back. A second tap before then is ignored, so one gesture cannot start two
     * billing flows.
     */
    private boolean isPurchaseFlowLaunch = true;

    /** Posted after a tap (ProductDetailsTask kind 0): the next tap may launch a flow again. */
    public static void resetPurchaseFlowLaunch(PurchaseFragment fragment) {
        fragment.isPurchaseFlowLaunch = true;
    }

    /** The retry snackbar, for the retry click (IndexedClickListener kind 11). */
    public static Snackbar getSnackbar(PurchaseFragment fragment) {
        return fragment.snackbar;
    }

    /** Shows the store's prices (or the preset ones) on the one-time card and the plan cards. */
    public final void displayPurchaseSelectionUI(String trace) {
        // In-app prices first, then subscriptions. Both read current_available_smallest_plan_id
        // and the baseline price, so resolveSmallestPlanPrice must have run before.
        updateInAppPriceByCurrency2(trace);
        updateSubsPriceByCurrency2(trace);
    }

    /** Same as displayPurchaseSelectionUI, when the view is first created. */
    public final void displayPurchaseSelectionUI2(String trace) {
        displayPurchaseSelectionUI(trace);
    }

    /**
     * The purchases the store reported (MainThreadRunnable kind 4, on the UI thread). The first
     * completed purchase of one of this app's products is applied; a pending one only brings up
     * the store's pending notice; with none the screen goes back to unpaid.
     */
    public final void applyQueriedPurchases(List<Purchase> purchases, PurchaseSource source) {
        Purchase pending = null;
        if (purchases != null) {
            // Purchases are examined in list order, and the first completed one that matches an
            // app product is applied.
            for (Purchase purchase : purchases) {
                if (purchase == null) {
                    continue;
                }
                // A pending purchase is remembered and skipped. If several are pending, the last
                // one is kept.
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {
                    pending = purchase;
                    continue;
                }
                if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
                    continue;
                }
                // Within one purchase, the one-time id is tested before the subscription ids, and
                // each product of the purchase is tried in turn.
                for (String id : purchase.getProducts()) {
                    if (id == null || id.isEmpty()) {
                        continue;
                    }
                    if (id.equals(ACTIVE_PURCHASE_ID_AD_FREE)) {
                        onPurchaseSuccess(purchase, false, source);
                        return;
                    }
                    // Any offered, free-trial or inactive subscription id counts, so purchases of
                    // ids no longer offered still unlock the screen.
                    if (id.equals(ACTIVE_WEEKLY_PURCHASE_ID) || id.equals(ACTIVE_MONTHLY_PURCHASE_ID)
                            || id.equals(ACTIVE_SIX_MONTHLY_PURCHASE_ID) || id.equals(ACTIVE_TWELVE_MONTHLY_PURCHASE_ID)
                            || id.equals(FREE_TRIAL_ACTIVE_TWELVE_MONTHLY_PURCHASE_ID) || isWeeklyInactive(id)
                            || isMonthlyInactive(id) || isSixMonthsInactive(id) || isTwelveMonthsInactive(id)) {
                        onPurchaseSuccess(purchase, true, source);
                        return;
                    }
                }
            }
        }
        // Reached only when no completed purchase matched; the store's pending handling runs
        // before the screen is reset.
        if (pending != null) {
            BillingManager.getInstance().handlePendingPurchase(pending);
        }
        // Runs whether or not a pending purchase was found, clearing the stored purchase and
        // returning the screen to its unpaid state.
        handleUserNotPurchased(false, source, "onQueryPurchasesResponse() \n");
    }
    /**
     * Delay before the tap guard resets after a plan-card click: 1000 when the click started a
     * flow, 0 when it did not. A repeated tap on the selected card reuses the last value.
     */
    private int delayInMillis = 0;

    /**
     * Logs "p_s_c_f_" + come_from and a common close event, and only for a non-empty come_from.
     * Unlike the click events, it carries no product id.
     */
    public void logScreenCloseEvent() {
        // Analytics
        if (COME_FROM != null && !COME_FROM.isEmpty()) {
            Bundle eventBundle = new Bundle();

            eventBundle.putString("source", PurchaseFragment.class.getName());
            if (text_feature != null && !text_feature.isEmpty()) {
                eventBundle.putString("text_pro_features", text_feature);
            }
            if (img_feature != null && !img_feature.isEmpty()) {
                eventBundle.putString("img_pro_features", img_feature);
            }
            if (bg_feature != null && !bg_feature.isEmpty()) {
                eventBundle.putString("bg_pro_features", bg_feature);
            }
            if (frame_feature != null && !frame_feature.isEmpty()) {
                eventBundle.putString("frame_pro_features", frame_feature);
            }
            if (other_feature != null && !other_feature.isEmpty()) {
                eventBundle.putString("common_pro_features", other_feature);
            }

            if (EXTRA_PARAMETER_1 != null && !EXTRA_PARAMETER_1.isEmpty()) {
                eventBundle.putString("extra_parameter_1", EXTRA_PARAMETER_1);
            }
            if (EXTRA_PARAMETER_2 != null && !EXTRA_PARAMETER_2.isEmpty()) {
                eventBundle.putString("extra_parameter_2", EXTRA_PARAMETER_2);
            }
            if (SCREEN_NAME != null && !SCREEN_NAME.isEmpty()) {
                eventBundle.putString("screen_name", SCREEN_NAME);
            } else if (EXTRA_PARAMETER_2 != null && !EXTRA_PARAMETER_2.isEmpty()) {
                eventBundle.putString("screen_name", EXTRA_PARAMETER_2);
            }

            eventBundle.putString("click_from", COME_FROM);

            // Event
            String firebaseEventKey = "p_s_c_f_" + COME_FROM;
            AnalyticsManager.getInstance().logEventChecked(eventBundle, firebaseEventKey);
            AnalyticsManager.getInstance().logEventChecked(eventBundle, "p_s_c_f_common");
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Redraws the plan cards for SUBSCRIPTION_TYPE. All cards are reset, the buy button is shown,
     * the selected card is highlighted and the owned plan is labelled. The buy button then becomes
     * manage, resubscribe or continue, depending on whether the selected id is the stored product
     * and whether it auto-renews.
     */
    public final void refreshSelectedOffer() {
        resetPlanCards();
        if (layBtnSubsPurchase != null) {
            layBtnSubsPurchase.setVisibility(View.VISIBLE);
        }

        // Codes 0 and 4 match no case, so no card is highlighted while the lifetime offer is
        // selected.
        switch (SUBSCRIPTION_TYPE) {
            case 1: {
                if (AppUtils.isContextAlive(baseActivity) && isAdded()) {
                    if (layParentOneMonth != null) {
                        layParentOneMonth.setBackground(ResourceUtils.getDrawable(baseActivity, R.drawable.pur_bg_purchase_select));
                    }

                    if (txtMonthlyOfferLabel != null) {
                        txtMonthlyOfferLabel.setTextColor(ResourceUtils.getColor(baseActivity, R.color.offer_selected_text_color));
                    }
                    if (layMonthlyOfferLabel != null) {
                        layMonthlyOfferLabel.setBackgroundResource(R.drawable.pur_bg_rounded_selected_offer);
                    }
                }
                markLivePurchasedPlans();
                break;
            }
            case 2: {
                if (AppUtils.isContextAlive(baseActivity) && isAdded()) {
                    if (layParentSixMonths != null) {
                        layParentSixMonths.setBackground(ResourceUtils.getDrawable(baseActivity, R.drawable.pur_bg_purchase_select));
                    }

                    if (txtSixMonthOfferLabel != null) {
                        txtSixMonthOfferLabel.setTextColor(ResourceUtils.getColor(baseActivity, R.color.offer_selected_text_color));
                    }
                    if (laySixMonthOfferLabel != null) {
                        laySixMonthOfferLabel.setBackgroundResource(R.drawable.pur_bg_rounded_selected_offer);
                    }
                }
                markLivePurchasedPlans();
                break;
            }
            case 3: {
                if (AppUtils.isContextAlive(baseActivity) && isAdded()) {
                    if (layParentTwelveMonths != null) {
                        layParentTwelveMonths.setBackground(ResourceUtils.getDrawable(baseActivity, R.drawable.pur_bg_purchase_select));
                    }

                    if (txtYearlyOfferLabel != null) {
                        txtYearlyOfferLabel.setTextColor(ResourceUtils.getColor(baseActivity, R.color.offer_selected_text_color));
                    }
                    if (layYearlyOfferLabel != null) {
                        layYearlyOfferLabel.setBackgroundResource(R.drawable.pur_bg_rounded_selected_offer);
                    }
                }
                markLivePurchasedPlans();
                break;
            }
            case 5: {
                if (AppUtils.isContextAlive(baseActivity) && isAdded()) {
                    if (layParentWeek != null) {
                        if (layBtnSubsPurchase != null) {
                            layBtnSubsPurchase.setVisibility(View.VISIBLE);
                        }

                        layParentWeek.setBackground(ResourceUtils.getDrawable(baseActivity, R.drawable.pur_bg_purchase_select));
                    }
                }
                markLivePurchasedPlans();
                break;
            }
        }

        // After onPlanSelected this can be an owned inactive id, which lets the comparison below
        // match.
        String activeSubsSkuId = getCurrentSubsId();

        boolean isUserPurchased = AppSettings.getListInstance().isPurchasedAdFree();

        // Without the ad-free flag or stored JSON, the button simply becomes "continue".
        if (isUserPurchased && AppSettings.getListInstance().getPurchasedDetail() != null && !AppSettings.getListInstance().getPurchasedDetail().isEmpty()) {
            Purchase purchase = null;
            try {
                purchase = getGson().fromJson(AppSettings.getListInstance().getPurchasedDetail(), Purchase.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            } catch (Throwable e) {
                e.printStackTrace();
            }

            if (purchase != null) {

                // First non-empty sku of the purchase, or "" if there is none
                String sku = ResultHelper.getPurchaseItemCount(purchase) > 0 ? purchase.getProducts().stream().filter(s -> s != null && s.length() > 0).findFirst().orElse("") : "";
                if (!sku.isEmpty()) {
                    // Active plan sku matches the purchased plan sku
                    boolean isProductAdded = activeSubsSkuId.equals(sku);

                    if (isProductAdded) {
                        // The plan is owned but will not renew, so the button offers resubscribing
                        // in the purchase colours with the shimmer running. Example: a cancelled
                        // monthly plan selected as code 1 shows the resubscribe label, then
                        // refreshActivePlanViews marks the card active.
                        if (!purchase.isAutoRenewing()) {
                            if (AppUtils.isActivityAlive(baseActivity) && isAdded()) {
                                if (btnSubsPurchase != null) {
                                    if (btnResubscribe != null) {
                                        btnSubsPurchase.setText(btnResubscribe);
                                        btnSubsPurchase.setTextColor(ResourceUtils.getColor(baseActivity, R.color.white));
                                    }
                                }

                                if (layBtnSubsPurchase != null) {
                                    Resources resources = getResources();
                                    layBtnSubsPurchase.setCardBackgroundColor(ResourcesCompat.getColor(resources, R.color.purchase_color_start, null));
                                }
                                if (btnSubsPurchase != null) {
                                    btnSubsPurchase.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourceUtils.getDrawable(baseActivity, R.drawable.ic_arrow_purhcase_screen), null);
                                }

                                if (shimmerEffect != null) {
                                    shimmerEffect.startShimmerAnimation();
                                }
                            }

                            refreshActivePlanViews();
                        } else {
                            // The plan is owned and auto-renewing: the button switches to "manage"
                            // with grey styling. The shimmer's pre-draw listener is removed and
                            // the animation stopped, the same way releaseResources stops it.
                            if (AppUtils.isActivityAlive(baseActivity) && isAdded()) {
                                if (btnSubsPurchase != null) {
                                    if (btnManageSubscriptions != null) {
                                        btnSubsPurchase.setText(btnManageSubscriptions);
                                        btnSubsPurchase.setTextColor(ResourceUtils.getColor(baseActivity, R.color.purchaseCardColorStart));
                                    }
                                }

                                if (btnSubsPurchase != null) {
                                    btnSubsPurchase.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourceUtils.getDrawable(baseActivity, R.drawable.ic_right_arrow_gray), null);
                                }

                                if (layBtnSubsPurchase != null) {
                                    Resources resources = getResources();
                                    layBtnSubsPurchase.setCardBackgroundColor(ResourcesCompat.getColor(resources, R.color.purchase_resubscribe, null));
                                }

                                if (shimmerEffect != null) {
                                    if (shimmerEffect.preDrawListener != null) {
                                        shimmerEffect.getViewTreeObserver().removeOnPreDrawListener(shimmerEffect.preDrawListener);
                                    }
                                    shimmerEffect.stopShimmerAnimation();
                                }
                            }

                            refreshActivePlanViews();
                        }
                    } else {
                        // A stored purchase exists but for another plan, so the selected plan is
                        // offered as a normal purchase.
                        refreshSubsButton();
                    }
                } else {
                    refreshSubsButton();
                }
            }
        } else {
            refreshSubsButton();
        }
    }

    /**
     * Returns the screen to the unpaid state: crown header, cleared stored purchase and flags,
     * offered ids on every card, recomputed baseline, card visibility and prices. The stored
     * product id is read before the JSON is cleared, because the restore check needs it.
     */
    public final void handleUserNotPurchased(boolean isIsWeeklySubsPurchased, PurchaseSource source, String purchaseSource) {
        updatePremiumHeader(false);

        String activeSubsSkuId = getActiveSubsSkuId();

        // On restore, a matching plan of any period forces the flag on
        boolean isWeeklySubsPurchased = (isWeeklyInactive(activeSubsSkuId) || isMonthlyInactive(activeSubsSkuId)
                || isSixMonthsInactive(activeSubsSkuId) || isTwelveMonthsInactive(activeSubsSkuId))
                && source == PurchaseSource.RESTORE ? true : isIsWeeklySubsPurchased;

        // Purchased JSON
        AppSettings.getListInstance().setPurchasedDetail("");
        AppSettings.getListInstance().setAdFreePurchased(false);
        AppSettings.getListInstance().setWeeklySubsPurchased(false);

        // With the flag true the selection goes back to the default plan; with false the current
        // selection and flow type are kept.
        applyPurchaseType(isWeeklySubsPurchased);

        // Reset live purchase id
        LIVE_WEEKLY_PURCHASE_ID = ACTIVE_WEEKLY_PURCHASE_ID;
        LIVE_MONTHLY_PURCHASE_ID = ACTIVE_MONTHLY_PURCHASE_ID;
        LIVE_SIX_MONTHLY_PURCHASE_ID = ACTIVE_SIX_MONTHLY_PURCHASE_ID;
        LIVE_TWELVE_MONTHLY_PURCHASE_ID = ACTIVE_TWELVE_MONTHLY_PURCHASE_ID;

        // Only a user-started restore reports that nothing was found; automatic syncs reset
        // quietly.
        if (source == PurchaseSource.RESTORE) {
            showSnackbarMessage(purchase_text_nothing_to_restore);
        }

        // Order matters: the baseline must be recomputed before the price update, which reads it,
        // and visibility is settled before prices are written.
        resolveSmallestPlanPrice(purchaseSource + "> userHasNotPurchase() \n");
        updatePlanVisibility();
        displayPurchaseSelectionUI(purchaseSource + "> userHasNotPurchase() \n> ");
    }

    /**
     * Called after BillingManager's retries are used up. The trace is reported when present, the
     * celebration is disarmed, and a retry snackbar is shown for the failed step.
     */
    @Override
    public void onBillingClientRetryFailed(String purchaseSourceName, BillingError error, PurchaseSource source) {
        if (purchaseSourceName != null && !purchaseSourceName.isEmpty()) {
            purchaseSourceName = purchaseSourceName + "> onBillingClientRetryFailed() \n";
            AppUtils.reportBillingStatus(baseActivity, "PURCHASE_SCREEN_V1", purchaseSourceName);
        }

        isCelebrationDialogShow = false;

        if (AppUtils.isContextAlive(baseActivity)) {
            showRetrySnackbar(msgQueryInventoryFailed, error, source);
        }

        switch (error) {
            // A failed purchase query during a restore also shows the try-again message.
            case QUERY_PURCHASE: {
                if (source == PurchaseSource.RESTORE) {
                    showSnackbarMessage(purchase_restore_try_again);
                }
                break;
            }
        }
    }

    @Override
    public void onClick(View view) {
        // The four plan cards share one pattern. Taps pass only while the guard is open. Choosing
        // a different plan selects it, restyles the cards and, if isSubsChangeRequired says so,
        // launches the purchase at once. Example: an unpaid user tapping six months gets code 2, a
        // flow launch and a 1000 ms guard reset. Tapping the same card again launches nothing.
        switch (view.getId()) {
            case R.id.layParentOneMonth:
                if (isPurchaseFlowLaunch) {
                    isPurchaseFlowLaunch = false;
                    CURRANT_PURCHASE_TYPE = PURCHASE_TYPE_SUB;
                    if (SUBSCRIPTION_TYPE != 1) {
                        SUBSCRIPTION_TYPE = 1;
                        resetOneTimeOfferStyle();
                        refreshSelectedOffer();

                        if (isSubsChangeRequired()) {
                            delayInMillis = 1000;
                            purchaseSubscription();
                        } else {
                            delayInMillis = 0;
                        }
                    }
                }
                // The reset is posted even when the guard was closed, so rapid taps keep pushing
                // the re-enable time back.
                if (handlerLaunchPurchaseFlow != null && runnableLaunchPurchaseFlow != null) {
                    handlerLaunchPurchaseFlow.postDelayed(runnableLaunchPurchaseFlow, delayInMillis);
                }
                break;
            case R.id.layParentSixMonths:
                if (isPurchaseFlowLaunch) {
                    isPurchaseFlowLaunch = false;
                    CURRANT_PURCHASE_TYPE = PURCHASE_TYPE_SUB;
                    if (SUBSCRIPTION_TYPE != 2) {
                        SUBSCRIPTION_TYPE = 2;
                        resetOneTimeOfferStyle();
                        refreshSelectedOffer();

                        if (isSubsChangeRequired()) {
                            delayInMillis = 1000;
                            purchaseSubscription();
                        } else {
                            delayInMillis = 0;
                        }
                    }
                }
                if (handlerLaunchPurchaseFlow != null && runnableLaunchPurchaseFlow != null) {
                    handlerLaunchPurchaseFlow.postDelayed(runnableLaunchPurchaseFlow, delayInMillis);
                }
                break;
            case R.id.layParentTwelveMonths:
                if (isPurchaseFlowLaunch) {
                    isPurchaseFlowLaunch = false;
                    CURRANT_PURCHASE_TYPE = PURCHASE_TYPE_SUB;
                    if (SUBSCRIPTION_TYPE != 3) {
                        SUBSCRIPTION_TYPE = 3;
                        resetOneTimeOfferStyle();
                        refreshSelectedOffer();

                        if (isSubsChangeRequired()) {
                            delayInMillis = 1000;
                            purchaseSubscription();
                        } else {
                            delayInMillis = 0;
                        }
                    }
                }
                if (handlerLaunchPurchaseFlow != null && runnableLaunchPurchaseFlow != null) {
                    handlerLaunchPurchaseFlow.postDelayed(runnableLaunchPurchaseFlow, delayInMillis);
                }
                break;
            case R.id.layParentWeek:
                if (isPurchaseFlowLaunch) {
                    isPurchaseFlowLaunch = false;
                    CURRANT_PURCHASE_TYPE = PURCHASE_TYPE_SUB;
                    if (SUBSCRIPTION_TYPE != 5) {
                        SUBSCRIPTION_TYPE = 5;
                        resetOneTimeOfferStyle();
                        refreshSelectedOffer();

                        if (isSubsChangeRequired()) {
                            delayInMillis = 1000;
                            purchaseSubscription();
                        } else {
                            delayInMillis = 0;
                        }
                    }
                }

                if (handlerLaunchPurchaseFlow != null && runnableLaunchPurchaseFlow != null) {
                    handlerLaunchPurchaseFlow.postDelayed(runnableLaunchPurchaseFlow, delayInMillis);
                }
                break;

            // Tapping the lifetime card selects code 0 and starts the one-time flow at once, and
            // only when the one-time type was not already current. Later taps on the card do
            // nothing; the in-app button launches again.
            case R.id.layParentOneTime:
                if (isPurchaseFlowLaunch) {
                    isPurchaseFlowLaunch = false;
                    if (!isInAppPurchase()) {
                        CURRANT_PURCHASE_TYPE = PURCHASE_TYPE_INAPP;
                        SUBSCRIPTION_TYPE = 0;
                        resetPlanCards();
                        resetOneTimeOfferStyle();
                        highlightLifetimeOffer();
                        purchaseInApp();
                    }
                }
                if (handlerLaunchPurchaseFlow != null && runnableLaunchPurchaseFlow != null) {
                    handlerLaunchPurchaseFlow.postDelayed(runnableLaunchPurchaseFlow, 800);
                }
                break;

            // Selects the lifetime offer with code 4 and highlights it but does not start a flow,
            // and it does not touch the tap guard.
            case R.id.containerOneTimePurchase:
                if (!isInAppPurchase()) {
                    CURRANT_PURCHASE_TYPE = PURCHASE_TYPE_INAPP;
                    SUBSCRIPTION_TYPE = 4;
                    resetPlanCards();
                    resetOneTimeOfferStyle();
                    highlightLifetimeOffer();
                }
                break;

            // The subscription button goes through purchaseSubscription, which starts a purchase
            // or opens the store's management page for an owned plan. The guard reopens after 800
            // ms.
            case R.id.layBtnSubsPurchase:
                if (isPurchaseFlowLaunch) {
                    isPurchaseFlowLaunch = false;
                    CURRANT_PURCHASE_TYPE = PURCHASE_TYPE_SUB;
                    purchaseSubscription();
                }
                if (handlerLaunchPurchaseFlow != null && runnableLaunchPurchaseFlow != null) {
                    handlerLaunchPurchaseFlow.postDelayed(runnableLaunchPurchaseFlow, 800);
                }
                break;

            case R.id.layBtnInAppPurchase:
                if (isPurchaseFlowLaunch) {
                    isPurchaseFlowLaunch = false;
                    CURRANT_PURCHASE_TYPE = PURCHASE_TYPE_INAPP;
                    purchaseInApp();
                }
                if (handlerLaunchPurchaseFlow != null && runnableLaunchPurchaseFlow != null) {
                    handlerLaunchPurchaseFlow.postDelayed(runnableLaunchPurchaseFlow, 800);
                }
                break;

            case R.id.layBtnConsume: {
                String corruptedFontListUrl = ApiEndpoints.getCorruptedFontListUrl;
                break;
            }

            // Logs the close event. When the screen came from intro, the main activity starts with
            // flags that clear the existing task and the onboarding extras; otherwise the hosting
            // activity finishes.
            case R.id.btnClose:
                if (AppUtils.isContextAlive(baseActivity) && isAdded()) {
                    logScreenCloseEvent();

                    if (COME_FROM != null && !COME_FROM.isEmpty()) {
                        if (COME_FROM.equals("intro")) {
                            Intent intent = new Intent(baseActivity, NEWBusinessCardMainActivity.class);
                            intent.setFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK | android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP | android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent.putExtra("come_from_splash_screen", true);
                            intent.putExtra("come_from_onboarding_flow", true);
                            intent.putExtra("is_come_from_pre_trial", false);
                            startActivity(intent);
                        } else {
                            baseActivity.finish();
                        }
                    } else {
                        baseActivity.finish();
                    }
                }
                break;

            // Links open in a custom tab; when no app can handle the link, a toast replaces the
            // crash.
            case R.id.txtViewPrivacyPolicyLink:
                if (AppUtils.isContextAlive(baseActivity) && isAdded()) {
                    try {
                        PurchaseFreeTrialFragment.openBrowserUsingCustomTab(baseActivity, privacy_policy_link);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(baseActivity, R.string.err_no_app_found, Toast.LENGTH_LONG).show();
                    }
                }
                break;

            case R.id.txtViewTermsOfUseLink:
                if (AppUtils.isContextAlive(baseActivity) && isAdded()) {
                    try {
                        PurchaseFreeTrialFragment.openBrowserUsingCustomTab(baseActivity, terms_of_use_link);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(baseActivity, R.string.err_no_app_found, Toast.LENGTH_LONG).show();
                    }
                }
                break;

            // Both restore controls query purchases with the RESTORE source. The results come back
            // through onQueryPurchasesResponse or onQueryPurchasesFailed, which show the restore
            // messages.
            case R.id.txtViewRestorePurchase:
            case R.id.btn_restore_subs:
                // Restore subs
                BillingManager.getInstance().queryPurchases(true, PurchaseSource.RESTORE);
                break;
        }
    }

    /**
     * Shows the consume failure text; hiding BillingManager's progress is part of
     * showSnackbarMessage.
     */
    public void onConsumeFailed(String txt, PurchaseSource source) {
        showSnackbarMessage(txt);
    }

    AnalyticsManager analyticsManager;
    private DecimalFormat decimalFormat;
    /**
     * Read from resources in onCreate.
     */
    private String QUERY_INVENTORY_APPLICATION_PURCHASE_TYPE = "";
    private String btnConsume_ = "";

    private String ACTIVE_LIFE_TIME_PURCHASE_ORIGINAL_AMOUNT = "";
    private String ACTIVE_PER_MONTH_OF_SIX_MONTHLY = "";
    private String Percentage_Off = "";

    /**
     * Restored from saved state in onCreate. It is always true after a recreation, because
     * onSaveInstanceState writes true unconditionally.
     */
    private boolean isNeedToCallQueryInvatoryAgain;

    private String ACTIVE_LIFE_TIME_OFFER_LABEL = "";

    /**
     * Shows the success message, then posts follow-up work for kind 4 to the UI thread while the
     * activity is alive.
     */
    public void onConsumeFinished(String token, int result, PurchaseSource purchaseSource) {

        showSnackbarMessage(getString(R.string.purchase_success));
        if (AppUtils.isContextAlive(baseActivity)) {
            baseActivity.runOnUiThread(new PickedImageRunnable(4, this,purchaseSource));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Runs before super.onCreate. After a recreation with an empty inventory, BillingManager
        // is flagged to repeat the inventory query.
        if (savedInstanceState != null) {
            isNeedToCallQueryInvatoryAgain = savedInstanceState.getBoolean("need_to_call_query_inventory");
            if (isNeedToCallQueryInvatoryAgain) {
                if (BillingManager.getInstance().inventory == null || BillingManager.getInstance().inventory.isEmpty()) {
                    BillingManager.getInstance().billingError = BillingError.QUERY_INVENTORY;
                }
            }
            savedInstanceState.getBoolean("NEED_TO_CALL_QUERY_INVENTORY");
        }

        super.onCreate(savedInstanceState);



        analyticsManager = AnalyticsManager.getInstance();

        // Reads the paywall source and analytics extras. Any missing key leaves that field null,
        // which later checks tolerate.
        Bundle bundle = getArguments();
        if (bundle != null) {

            configurationFrom = bundle.getString("purchase_config_from");

            COME_FROM = bundle.getString("come_from");

            text_feature = bundle.getString("text_pro_features");

            bg_feature = bundle.getString("bg_pro_features");

            img_feature = bundle.getString("img_pro_features");

            frame_feature = bundle.getString("frame_pro_features");

            other_feature = bundle.getString("common_pro_features");

            EXTRA_PARAMETER_1 = bundle.getString("extra_parameter_1");

            EXTRA_PARAMETER_2 = bundle.getString("extra_parameter_2");

            SCREEN_NAME = bundle.getString("screen_name");

        }


        getGson();


        if (AppUtils.isActivityAlive(baseActivity)) {

            if (isAdded()) {
                // Picks the paywall configuration by source: onboarding, app start or template
                // save, else the default config, else the older paywall entry. A paywall type of
                // "0" turns on the hard paywall. A missing config or a non-matching source leaves
                // it off.
                RemoteConfig rc = RemoteConfigManager.getInstance().getRemoteConfig();
                if (rc != null) {

                    /*Below call For PayWall Configuration*/
                    if (configurationFrom != null && !configurationFrom.isEmpty() && configurationFrom.equalsIgnoreCase("onboarding_flow")
                            && rc.getOnboardingPaywall() != null && rc.getOnboardingPaywall().getConfig() != null) {
                        String payWallType = rc.getOnboardingPaywall().getConfig().getPaywallType();
                        if (payWallType != null && !payWallType.isEmpty() && payWallType.equalsIgnoreCase("0"))
                            isHardPayWall = true;
                    } else if (configurationFrom != null && !configurationFrom.isEmpty() && configurationFrom.equalsIgnoreCase("app_startup_flow")
                            && rc.getAppStartupPaywall() != null && rc.getAppStartupPaywall().getConfig() != null) {
                        String payWallType = rc.getAppStartupPaywall().getConfig().getPaywallType();
                        if (payWallType != null && !payWallType.isEmpty() && payWallType.equalsIgnoreCase("0"))
                            isHardPayWall = true;
                    } else if (configurationFrom != null && !configurationFrom.isEmpty() && configurationFrom.equalsIgnoreCase("template_save_flow")
                            && rc.getTemplateSavePaywall() != null && rc.getTemplateSavePaywall().getConfig() != null) {
                        String payWallType = rc.getTemplateSavePaywall().getConfig().getPaywallType();
                        if (payWallType != null && !payWallType.isEmpty() && payWallType.equalsIgnoreCase("0"))
                            isHardPayWall = true;
                    } else {
                        if (rc.getDefaultPaywall() != null && rc.getDefaultPaywall().getConfig() != null && rc.getDefaultPaywall().getConfig().getPaywallType() != null) {
                            if (rc.getDefaultPaywall().getConfig().getPaywallType().equalsIgnoreCase("0")) {
                                isHardPayWall = true;
                            }
                        } else if (rc.getPaywall() != null && rc.getPaywall().getPaywallType() != null && rc.getPaywall().getPaywallType().equalsIgnoreCase("0")) {
                            isHardPayWall = true;
                        }
                    }
                }
            }

            }


        // At most two fraction digits.
        decimalFormat = new DecimalFormat();
        decimalFormat.setMaximumFractionDigits(2);

        setToolbarTitle(R.string.drawer_premium);
        appNAME = getString(com.karumi.dexter.R.string.app_name);

        // Every product id is read before anything compares ids, so the billing callbacks and
        // onViewCreated see real values instead of empty strings.
        ACTIVE_PURCHASE_ID_AD_FREE = getString(R.string.ACTIVE_PURCHASE_ID_AD_FREE);

        ACTIVE_WEEKLY_PURCHASE_ID = getString(R.string.ACTIVE_WEEKLY_PURCHASE_ID);
        ACTIVE_MONTHLY_PURCHASE_ID = getString(R.string.ACTIVE_MONTHLY_PURCHASE_ID);
        ACTIVE_SIX_MONTHLY_PURCHASE_ID = getString(R.string.ACTIVE_SIX_MONTHLY_PURCHASE_ID);
        ACTIVE_TWELVE_MONTHLY_PURCHASE_ID = getString(R.string.ACTIVE_TWELVE_MONTHLY_PURCHASE_ID);
        FREE_TRIAL_ACTIVE_TWELVE_MONTHLY_PURCHASE_ID = getString(R.string.FREE_TRIAL_ACTIVE_TWELVE_MONTHLY_PURCHASE_ID);
        QUERY_INVENTORY_APPLICATION_PURCHASE_TYPE = getString(R.string.QUERY_INVENTORY_APPLICATION_PURCHASE_TYPE);

        // Each list is cleared before filling, so a second onCreate does not duplicate ids. A
        // missing array resource is caught and leaves that list empty, and its checks then return
        // false.
        SUBS_WEEKLY_INACTIVE_IDS_LIST.clear();
        try {
            SUBS_WEEKLY_INACTIVE_IDS_LIST.addAll(Arrays.asList(getResources().getStringArray(R.array.SUBS_INACTIVE_WEEKLY_PURCHASE_IDS)));
        } catch (Throwable ignored) {
            ignored.printStackTrace();
        }

        SUBS_MONTHLY_INACTIVE_IDS_LIST.clear();
        try {

            SUBS_MONTHLY_INACTIVE_IDS_LIST.addAll(Arrays.asList(getResources().getStringArray(R.array.SUBS_INACTIVE_MONTHLY_PURCHASE_IDS)));
        } catch (Throwable ignored) {
            ignored.printStackTrace();
        }

        SUBS_SIX_MONTHS_INACTIVE_IDS_LIST.clear();
        try {
            SUBS_SIX_MONTHS_INACTIVE_IDS_LIST.addAll(Arrays.asList(getResources().getStringArray(R.array.SUBS_SIX_MONTHS_INACTIVE_IDS_LIST)));
        } catch (Throwable ignored) {
            ignored.printStackTrace();
        }

        SUBS_TWELVE_MONTHS_INACTIVE_IDS_LIST.clear();
        try {
            SUBS_TWELVE_MONTHS_INACTIVE_IDS_LIST.addAll(Arrays.asList(getResources().getStringArray(R.array.SUBS_TWELVE_MONTHS_INACTIVE_IDS_LIST)));
        } catch (Throwable ignored) {
            ignored.printStackTrace();
        }


        // Cards start on the offered ids; onPlanSelected may later replace one with an owned id.
        LIVE_WEEKLY_PURCHASE_ID = ACTIVE_WEEKLY_PURCHASE_ID;
        LIVE_MONTHLY_PURCHASE_ID = ACTIVE_MONTHLY_PURCHASE_ID;
        LIVE_SIX_MONTHLY_PURCHASE_ID = ACTIVE_SIX_MONTHLY_PURCHASE_ID;
        LIVE_TWELVE_MONTHLY_PURCHASE_ID = ACTIVE_TWELVE_MONTHLY_PURCHASE_ID;

        PURCHASE_TYPE_INAPP = getString(R.string.INAPP);
        PURCHASE_TYPE_SUB = getString(R.string.SUBS);
        PURCHASE_TYPE_BOTH = getString(R.string.BOTH);
        APPLICATION_PURCHASE_TYPE = getString(R.string.APPLICATION_PURCHASE_TYPE);

        // Sets both the static default and the current selection. A non-numeric resource value
        // makes parseInt throw here.
        SUBSCRIPTION_TYPE = defaultSubscriptionType = Integer.parseInt(getString(R.string.DEFAULT_PURCHASE_SELECTION));
        ACTIVE_WEEKLY_PURCHASE_AMOUNT_LIVE = getString(R.string.ACTIVE_WEEKLY_PURCHASE_AMOUNT);
        ACTIVE_MONTHLY_PURCHASE_AMOUNT = getString(R.string.ACTIVE_MONTHLY_PURCHASE_AMOUNT);
        ACTIVE_SIX_MONTHLY_PURCHASE_AMOUNT = getString(R.string.ACTIVE_SIX_MONTHLY_PURCHASE_AMOUNT);
        ACTIVE_TWELVE_MONTHLY_PURCHASE_AMOUNT = getString(R.string.ACTIVE_TWELVE_MONTHLY_PURCHASE_AMOUNT);

        ACTIVE_PER_WEEK_OF_SIX_MONTHLY = getString(R.string.ACTIVE_PER_WEEK_OF_SIX_MONTHLY);
        ACTIVE_PER_SIX_MONTH_OF_TWELVE_MONTHLY = getString(R.string.ACTIVE_PER_SIX_MONTH_OF_TWELVE_MONTHLY);
        ACTIVE_PER_WEEK_OF_MONTH = getString(R.string.ACTIVE_PER_WEEK_OF_MONTH);
        ACTIVE_PER_MONTHLY_OF_SIX_MONTHLY = getString(R.string.ACTIVE_PER_MONTH_OF_SIX_MONTHLY);


        ACTIVE_LIFE_TIME_PURCHASE_ORIGINAL_AMOUNT = getString(R.string.ACTIVE_LIFE_TIME_PURCHASE_ORIGINAL_AMOUNT);

        ACTIVE_LIFE_TIME_PURCHASE_AMOUNT_WITH_CURRENCY = getString(R.string.ACTIVE_LIFE_TIME_PURCHASE_AMOUNT_WITH_CURRENCY);


        ACTIVE_PER_MONTH_OF_SIX_MONTHLY = getString(R.string.ACTIVE_PER_MONTH_OF_SIX_MONTHLY);
        ACTIVE_PER_MONTH_OF_TWELVE_MONTHLY = getString(R.string.ACTIVE_PER_MONTH_OF_TWELVE_MONTHLY);
        ACTIVE_PER_WEEK_OF_TWELVE_MONTHLY = getString(R.string.ACTIVE_PER_WEEK_OF_TWELVE_MONTHLY);


        PRICE_CURRENCY = getString(R.string.PRICE_CURRENCY);

        ACTIVE_SIX_MONTH_OFFER_LABEL = getString(R.string.ACTIVE_SIX_MONTH_OFFER_LABEL);
        ACTIVE_TWELVE_MONTH_OFFER_LABEL = getString(R.string.ACTIVE_TWELVE_MONTH_OFFER_LABEL_);

        ACTIVE_LIFE_TIME_OFFER_LABEL = getString(R.string.ACTIVE_LIFE_TIME_OFFER_LABEL);
        ACTIVE_MONTH_OFFER_LABEL = getString(R.string.ACTIVE_MONTH_OFFER_LABEL);

        DEFAULT_ONE_MONTH_OFFER = getString(R.string.ACTIVE_DEFAULT_ONE_MONTH_OFFER);

        DEFAULT_LIFE_TIME_OFFER = getString(R.string.ACTIVE_DEFAULT_LIFE_TIME_OFFER);

        ACTIVE_DEFAULT_SIX_MONTH_OFFER = getString(R.string.ACTIVE_DEFAULT_SIX_MONTH_OFFER);

        ACTIVE_DEFAULT_TWELVE_MONTH_OFFER = getString(R.string.ACTIVE_DEFAULT_TWELVE_MONTH_OFFER);


        btnContinue = getString(R.string.btnContinue);
        btnManageSubscriptions = getString(R.string.btnManageSubscriptions);
        btnResubscribe = getString(R.string.btnResubscribe);
        btnConsume_ = getString(R.string.btnConsume);


        PRICE_CURRENCY = getString(R.string.PRICE_CURRENCY);

        app_subs_description = getString(R.string.app_subs_description);
        app_name_pro = getString(R.string.app_name_pro);

        app_subs_description_weekly_price = getString(R.string.app_subs_description_weekly_price);
        app_subs_description_monthly_price = getString(R.string.app_subs_description_monthly_price);
        app_subs_description_six_monthly_price = getString(R.string.app_subs_description_six_monthly_price);
        app_subs_description_yearly_price = getString(R.string.app_subs_description_yearly_price);

        terms_of_use_link = getString(R.string.terms_of_use_link);
        privacy_policy_link = getString(R.string.privacy_policy_link);

        msgQueryInventoryFailed = getString(R.string.msg_query_inventory_failed);

        purchase_text_restored_successfully = getString(R.string.purchase_text_restored_successfully);
        purchase_text_nothing_to_restore = getString(R.string.purchase_text_nothing_to_restore);
        purchase_restore_try_again = getString(R.string.purchase_restore_try_again);

        price_tag_per_month = getString(R.string.price_tag_per_month);
        price_tag_per_six_month = getString(R.string.price_tag_per_six_month);
        Percentage_Off = getString(R.string.percentage_off);

        // Selects the default plan and computes the baseline before any view exists, so that
        // current_available_smallest_plan_id is set when onViewCreated draws prices.
        applyPurchaseType(true);
        resolveSmallestPlanPrice("onCreate() \n");

        // Logs the screen-open event "p_s_o_f_" + come_from plus a common one, and records in
        // AnalyticsParams whether the screen came from intro.
        if(COME_FROM!=null && !COME_FROM.isEmpty()) {
            AnalyticsParams.isFromIntro = COME_FROM != null && !COME_FROM.isEmpty() && COME_FROM.equalsIgnoreCase("intro");
            Bundle bundle1 = new Bundle();
            bundle1.putString("source", PurchaseFragment.class.getName());

            if (text_feature != null && !text_feature.isEmpty())
                bundle1.putString("text_pro_features", text_feature);
            if (img_feature != null && !img_feature.isEmpty())
                bundle1.putString("img_pro_features", img_feature);
            if (bg_feature != null && !bg_feature.isEmpty())
                bundle1.putString("bg_pro_features", bg_feature);
            if (frame_feature != null && !frame_feature.isEmpty())
                bundle1.putString("frame_pro_features", frame_feature);
            if (other_feature != null && !other_feature.isEmpty())
                bundle1.putString("common_pro_features", other_feature);

            if (EXTRA_PARAMETER_1 != null && !EXTRA_PARAMETER_1.isEmpty())
                bundle1.putString("extra_parameter_1",EXTRA_PARAMETER_1);
            if (EXTRA_PARAMETER_2 != null && !EXTRA_PARAMETER_2.isEmpty())
                bundle1.putString("extra_parameter_2",EXTRA_PARAMETER_2);
            if (SCREEN_NAME != null && !SCREEN_NAME.isEmpty())
                bundle1.putString("screen_name",SCREEN_NAME);
            else if (EXTRA_PARAMETER_2 != null && !EXTRA_PARAMETER_2.isEmpty())
                bundle1.putString("screen_name",EXTRA_PARAMETER_2);

            bundle1.putString("click_from", COME_FROM);


            String click_plan_key = "p_s_o_f_" + COME_FROM;

            AnalyticsManager.getInstance().logEventChecked(bundle1, click_plan_key);
            AnalyticsManager.getInstance().logEventChecked(bundle1, "p_s_o_f_common");
        }
    }

    ArrayList<String> premiumCardList = new ArrayList<>();

    private Handler handler;
    private Runnable runnable;

    private TextView txtSixMonthLabel, tvInAppPurchase, tvSubsPurchase, tvConsume;
    private TextView txtViewTermsOfUseLink, txtViewPrivacyPolicyLink;
    private RelativeLayout containerOneTimePurchase;
    private ScrollView parentScrollView;
    private LinearLayout containerLinkClick;

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the views only. Listeners are attached in onViewCreated, and every later use
        // checks for null because onDestroyView clears these fields.
        final View rootView = inflater.inflate(R.layout.fragment_purchase_app, container, false);
        parentScrollView = rootView.findViewById(R.id.parentScrollView);
        txtHeaderText = rootView.findViewById(R.id.txtHeaderText);
        keywordSixMonths = rootView.findViewById(R.id.keywordSixMonths);
        keywordOneMonths = rootView.findViewById(R.id.keywordOneMonths);
        keywordTwelveMonths = rootView.findViewById(R.id.keywordTwelveMonths);
        layParentOneMonth = rootView.findViewById(R.id.layParentOneMonth);
        txtOneMonthPrice = rootView.findViewById(R.id.txtOneMonthPrice);
        txtMonthlyOfferLabel = rootView.findViewById(R.id.txtMonthlyOfferLabel);

        layParentSixMonths = rootView.findViewById(R.id.layParentSixMonths);
        txtSixMonthFullPrice = rootView.findViewById(R.id.txtSixMonthFullPrice);
        txtSixMonthPrice = rootView.findViewById(R.id.txtSixMonthPrice);
        txtSixMonthOfferLabel = rootView.findViewById(R.id.txtSixMonthOfferLabel);

        layParentTwelveMonths = rootView.findViewById(R.id.layParentTwelveMonths);
        txtTwelveMonthFullPriceDetails = rootView.findViewById(R.id.txtTwelveMonthFullPrice);
        txtTwelveMonthPrice = rootView.findViewById(R.id.txtTwelveMonthPrice);
        txtYearlyOfferLabel = rootView.findViewById(R.id.txtYearlyOfferLabel);

        layParentWeek = rootView.findViewById(R.id.layParentWeek);
        txtOneWeekFullPrice = rootView.findViewById(R.id.txtViewWeekPrice_Live);
        txtOneWeekActivePlan = rootView.findViewById(R.id.txtWeekActivePlan);
        txtWeeklyPriceDetails = rootView.findViewById(R.id.txtWeeklyPriceDetails);
        txtPerWeekPriceForOneMonth = rootView.findViewById(R.id.txtPerWeekPriceForOneMonth);


        lnrOneMonth = rootView.findViewById(R.id.lnrOneMonth);
        lnrTwelveMonth = rootView.findViewById(R.id.lnrTwelveMonth);
        lnrSixMonth = rootView.findViewById(R.id.lnrSixMonth);

        btnConsume = rootView.findViewById(R.id.btnConsume);
        btnSubsPurchase = rootView.findViewById(R.id.btnSubsPurchase);
        layBtnConsume = rootView.findViewById(R.id.layBtnConsume);

        layBtnInAppPurchase = rootView.findViewById(R.id.layBtnInAppPurchase);
        layBtnSubsPurchase = rootView.findViewById(R.id.layBtnSubsPurchase);

        imgPurchaseIcon1 = rootView.findViewById(R.id.imgPurchaseIcon1);
        imgPurchaseIcon2 = rootView.findViewById(R.id.imgPurchaseIcon2);
        imgPurchaseIcon3 = rootView.findViewById(R.id.imgPurchaseIcon3);
        imgPurchaseIcon4 = rootView.findViewById(R.id.imgPurchaseIcon4);

        containerSubPurchase = rootView.findViewById(R.id.containerSubPurchase);
        containerOneTimePurchase = rootView.findViewById(R.id.containerOneTimePurchase);

        txtOneTimePurchaseHeaderText = rootView.findViewById(R.id.txtOneTimePurchaseHeaderText);
        layParentOneTime = rootView.findViewById(R.id.layParentOneTime);
        cardOneTime = rootView.findViewById(R.id.cardOneTime);
        imageLifetimeOfferLabel = rootView.findViewById(R.id.imageLifetimeOfferLabel);
        txtLifeTimeOfferLabel = rootView.findViewById(R.id.txtLifeTimeOfferLabel);

        btnClose = rootView.findViewById(R.id.btnClose);
        shimmerEffect = rootView.findViewById(R.id.shimmer_view_container);
        txtYearlyPrice = rootView.findViewById(R.id.txtYearlyPrice);
        txtSixMonthlyPrice = rootView.findViewById(R.id.txtSixMonthlyPrice);
        txtMonthlyPrice = rootView.findViewById(R.id.txtMonthlyPrice);
        txtAppNamePro = rootView.findViewById(R.id.txtAppNamePro);
        txtSubsDescription = rootView.findViewById(R.id.txtSubsDescription);
        containerSubsDetails = rootView.findViewById(R.id.containerSubsDetails);
        laySuccessOneTimePurchased = rootView.findViewById(R.id.laySuccessOneTimePurchased);
        relativeWhiteSimmerBg = rootView.findViewById(R.id.relativeWhiteSimmerBg);

        txtViewTermsOfUseLink = rootView.findViewById(R.id.txtViewTermsOfUseLink);
        txtViewPrivacyPolicyLink = rootView.findViewById(R.id.txtViewPrivacyPolicyLink);
        containerLinkClick = rootView.findViewById(R.id.containerLinkClick);

        viewAllPurchase = rootView.findViewById(R.id.viewAllPurchase);
        txtViewRestorePurchase = rootView.findViewById(R.id.txtViewRestorePurchase);
        btnRestoreSubs = rootView.findViewById(R.id.btn_restore_subs);

        txtViewNoCommitTagLine = rootView.findViewById(R.id.txtViewNoCommitTagLine);
        txtOneMonthActivePlan = rootView.findViewById(R.id.txtOneMonthActivePlan);
        txtSixMonthActivePlan = rootView.findViewById(R.id.txtSixMonthActivePlan);
        txtTwaleMonthActivePlan = rootView.findViewById(R.id.txtTwaleMonthActivePlan);
        txtOneTimePurchaseHeaderText2 = rootView.findViewById(R.id.txtOneTimePurchaseHeaderText2);
        layLifeTimeOfferLabel = rootView.findViewById(R.id.layLifeTimeOfferLabel);
        layYearlyOfferLabel = rootView.findViewById(R.id.layYearlyOfferLabel);
        laySixMonthOfferLabel = rootView.findViewById(R.id.laySixMonthOfferLabel);
        layMonthlyOfferLabel = rootView.findViewById(R.id.layMonthlyOfferLabel);

        LayTwelveMonthActivePlan = rootView.findViewById(R.id.LayTwelveMonthActivePlan);
        LaySixMonthActivePlan = rootView.findViewById(R.id.LaySixMonthActivePlan);
        LayMonthActivePlan = rootView.findViewById(R.id.LayMonthActivePlan);
        LayWeekActivePlan = rootView.findViewById(R.id.LayWeekActivePlan);

        handler = new Handler();
        if(runnable != null) {
            handler.postDelayed(runnable, 1000);
        }


        // The handler and the kind-0 task reopen the tap guard after each purchase-related click.
        handlerLaunchPurchaseFlow = new Handler();
        runnableLaunchPurchaseFlow = new ProductDetailsTask(this,0);

        // A hard paywall cannot be dismissed
        if (btnClose != null) {
            // A hard paywall makes close invisible rather than gone, so the header layout keeps
            // its space.
            if (isHardPayWall) {
                btnClose.setVisibility(View.INVISIBLE);
            }
        }
        return rootView;
    }

    /**
     * Releases BillingManager and the local resources. onDetach calls releaseResources again, and
     * its null checks make the second pass do nothing.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        BillingManager.getInstance().release();

        releaseResources();
    }

    /**
     * Detaches listeners and drops view references, so late billing callbacks find null views and
     * skip them. Removing the pending guard-reset post keeps it from running on a screen that no
     * longer has views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (containerOneTimePurchase != null) {
            containerOneTimePurchase.removeAllViews();
            containerOneTimePurchase =null;
        }

        if (btnClose != null) {
            btnClose.setOnClickListener(null);
            btnClose =null;
        }

        if (premiumCardList != null) {
            premiumCardList.clear();
        }

        if (layParentTwelveMonths != null) {
            layParentTwelveMonths.setOnClickListener(null);
            layParentTwelveMonths =null;
        }

        if (layParentSixMonths != null) {
            layParentSixMonths.setOnClickListener(null);
            layParentSixMonths =null;
        }

        if (layParentOneMonth != null) {
            layParentOneMonth.setOnClickListener(null);
            layParentOneMonth =null;
        }


        if (viewAllPurchase != null) {
            viewAllPurchase =null;
        }

        if (parentScrollView != null) {
            parentScrollView =null;
        }

        if (txtTwelveMonthPrice != null) {
            txtTwelveMonthPrice =null;
        }
        if (txtTwelveMonthFullPriceDetails != null) {
            txtTwelveMonthFullPriceDetails =null;
        }
        if (txtSixMonthLabel != null) {
            txtSixMonthLabel =null;
        }
        if (txtSixMonthPrice != null) {
            txtSixMonthPrice =null;
        }
        if (txtSixMonthFullPrice != null) {
            txtSixMonthFullPrice =null;
        }
        if (txtOneMonthPrice != null) {
            txtOneMonthPrice =null;
        }
        if (keywordTwelveMonths != null) {
            keywordTwelveMonths =null;
        }


        if (txtOneTimePurchaseHeaderText != null) {
            txtOneTimePurchaseHeaderText =null;
        }
        if (tvSubsPurchase != null) {
            tvSubsPurchase =null;
        }
        if (tvConsume != null) {
            tvConsume =null;
        }
        if (tvInAppPurchase != null) {
            tvInAppPurchase =null;
        }
        if (keywordSixMonths != null) {
            keywordSixMonths =null;
        }
        if (keywordOneMonths != null) {
            keywordOneMonths =null;
        }
        if (btnSubsPurchase != null) {
            btnSubsPurchase =null;
        }

        if (layBtnSubsPurchase != null) {
            layBtnSubsPurchase.setOnClickListener(null);
            layBtnSubsPurchase =null;
        }

        if (layBtnInAppPurchase != null) {
            layBtnInAppPurchase.setOnClickListener(null);
            layBtnInAppPurchase =null;
        }

        if (containerSubsDetails != null) {
            containerSubsDetails =null;
        }

        if (laySuccessOneTimePurchased != null) {
            laySuccessOneTimePurchased.removeAllViews();
            laySuccessOneTimePurchased =null;
        }

        if (relativeWhiteSimmerBg != null) {
            relativeWhiteSimmerBg.removeAllViews();
            relativeWhiteSimmerBg =null;
        }



        if (btnConsume != null) {
            btnConsume =null;
        }

        if (layBtnConsume != null) {
            layBtnConsume.setOnClickListener(null);
            layBtnConsume =null;
        }

        if (containerSubPurchase != null) {
            containerSubPurchase.removeAllViews();
            containerSubPurchase =null;
        }


        if (txtAppNamePro != null) {
            txtAppNamePro =null;
        }

        if (txtSubsDescription != null) {
            txtSubsDescription =null;
        }
        if (txtMonthlyPrice != null) {
            txtMonthlyPrice =null;
        }
        if (txtSixMonthlyPrice != null) {
            txtSixMonthlyPrice =null;
        }
        if (txtYearlyPrice != null) {
            txtYearlyPrice =null;
        }
        if (txtOneMonthActivePlan != null) {
            txtOneMonthActivePlan =null;
        }
        if (LayMonthActivePlan != null) {
            LayMonthActivePlan =null;
        }
        if (layParentOneTime != null) {
            layParentOneTime =null;
        }

        if (txtTwaleMonthActivePlan != null) {
            txtTwaleMonthActivePlan =null;
        }
        if (LayTwelveMonthActivePlan != null) {
            LayTwelveMonthActivePlan =null;
        }
        if (txtSixMonthActivePlan != null) {
            txtSixMonthActivePlan =null;
        }
        if (LaySixMonthActivePlan != null) {
            LaySixMonthActivePlan =null;
        }

        if (txtViewTermsOfUseLink != null) {
            txtViewTermsOfUseLink.setOnClickListener(null);
            txtViewTermsOfUseLink =null;
        }

        if (txtViewRestorePurchase != null) {
            txtViewRestorePurchase.setOnClickListener(null);
            txtViewRestorePurchase =null;
        }

        if (txtViewNoCommitTagLine != null) {
            txtViewNoCommitTagLine =null;
        }

        if (btnRestoreSubs != null) {
            btnRestoreSubs.setOnClickListener(null);
            btnRestoreSubs =null;
        }

        if (txtViewPrivacyPolicyLink != null) {
            txtViewPrivacyPolicyLink.setOnClickListener(null);
            txtViewPrivacyPolicyLink =null;
        }

        if (containerLinkClick != null) {
            containerLinkClick =null;
        }

        if (handlerLaunchPurchaseFlow != null && runnableLaunchPurchaseFlow != null) {
            handlerLaunchPurchaseFlow.removeCallbacks(runnableLaunchPurchaseFlow);
            handlerLaunchPurchaseFlow =null;
            runnableLaunchPurchaseFlow =null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        releaseResources();
    }

    /**
     * Product details arrived. The retry snackbar is dismissed and the baseline price recomputed
     * now that store prices exist. BillingManager is told the query finished, and kind-1 work is
     * queued on the UI thread while the fragment is attached.
     */
    @Override
    public void onProductDetailsResponse(final List<ProductDetails> productDetails, PurchaseSource fromSource, final boolean isSubscription) {

        productDetails.size();

        productDetails.toString();

        if (snackbar != null && snackbar.isShown()) {
            snackbar.dismiss();
        }

        resolveSmallestPlanPrice(" onProductDetailsResponse() \n");

        BillingManager.getInstance().onQueryInventoryFinished(isSubscription, fromSource);

        if (AppUtils.isContextAlive(baseActivity) && isAdded()) {
            baseActivity.runOnUiThread(new ProductDetailsTask(this, 1));
        }
    }



    /**
     * A flow could not start. The celebration is disarmed, the message shown and the flow-finished
     * event logged for the click.
     */
    @Override
    public void onPurchaseFlowLaunchingFailed(String errorMessage, PurchaseSource fromSource) {
        isCelebrationDialogShow = false;
        showSnackbarMessage(errorMessage);
        logPurchaseFlowFinished();
    }



    /**
     * Reports the failure trace. While the activity is alive, it shows a retry snackbar whose
     * action repeats the inventory query.
     */
    @Override
    public void onProductDetailsFailed(BillingResult billingResult, String errorMessage, PurchaseSource fromSource) {
        if (errorMessage != null && !errorMessage.isEmpty()) {
            String message = errorMessage.concat("> onProductDetailsFailed() \n");
            AppUtils.reportBillingStatus(baseActivity, "PURCHASE_SCREEN_V1", message);
        }

        if (!AppUtils.isContextAlive(baseActivity)) {
            return;
        }

        showRetrySnackbar(msgQueryInventoryFailed, BillingError.QUERY_INVENTORY, fromSource);
    }

    @Override
    public void onHideProgressBar() {

        // Delegates hiding the progress indicator to BillingManager.
        BillingManager.getInstance().hideProgressBar();
    }

    /**
     * Opens the store's subscription page for the selected plan and this package through
     * BillingManager.openUri. The local baseActivity copies the field so it keeps one reference
     * for the whole call.
     */
    public void onPriceChangeConfirmationResult(PurchaseSource fromSource) {
        if (!AppUtils.isContextAlive(baseActivity)) {
            return;
        }
        BillingManager billingManager = BillingManager.getInstance();
        BaseFragmentActivity baseActivity = this.baseActivity;
        // Opens the Play Store subscription management page for the current plan
        Uri data = Uri.parse("https://play.google.com/store/account/subscriptions?sku=" + getCurrentSubsId() + "&package=" + baseActivity.getPackageName());
        billingManager.getClass();
        BillingManager.openUri(baseActivity, data);
    }

    public void onPriceChangeConfirmationFailed(String message, PurchaseSource fromSource) {

    }
    /**
     * Key written by onSaveInstanceState and read back in onCreate.
     */
    private static final String KEY_NEED_TO_CALL_QUERY_INVENTORY = "need_to_call_query_inventory";
    private Purchase purchaseToConsume = null;



    /**
     * Always records true, so every recreation lets onCreate flag a repeat inventory query when
     * the inventory is empty.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(KEY_NEED_TO_CALL_QUERY_INVENTORY, true);
    }

    /**
     * Wires all clicks to onClick, then paints the screen in a fixed order. The unpaid header
     * comes first, then prices from cache or presets, then the stored purchase through
     * onPlanSelected. Only after that is billing started. The screen is therefore complete before
     * any billing callback changes it.
     */
    @Override
    public void onViewCreated(@NonNull View root, Bundle savedInstanceState) {
        super.onViewCreated(root, savedInstanceState);

        // Asks the scroll view to bring the shimmer background into view when both views exist.
        if (parentScrollView != null && relativeWhiteSimmerBg != null) {
            parentScrollView.requestChildFocus(relativeWhiteSimmerBg, relativeWhiteSimmerBg);
        }
        if (btnClose != null)
            btnClose.setOnClickListener(this);

        if (layParentOneTime != null)
            layParentOneTime.setOnClickListener(this);
        if (layParentWeek != null)
            layParentWeek.setOnClickListener(this);
        if (layParentOneMonth != null)
            layParentOneMonth.setOnClickListener(this);
        if (layParentSixMonths != null)
            layParentSixMonths.setOnClickListener(this);
        if (layParentTwelveMonths != null)
            layParentTwelveMonths.setOnClickListener(this);

        if (layBtnInAppPurchase != null)
            layBtnInAppPurchase.setOnClickListener(this);
        if (layBtnConsume != null)
            layBtnConsume.setOnClickListener(this);
        if (layBtnSubsPurchase != null)
            layBtnSubsPurchase.setOnClickListener(this);

        if (txtViewTermsOfUseLink != null)
            txtViewTermsOfUseLink.setOnClickListener(this);
        if (txtViewPrivacyPolicyLink != null)
            txtViewPrivacyPolicyLink.setOnClickListener(this);
        if (txtViewRestorePurchase != null)
            txtViewRestorePurchase.setOnClickListener(this);

        if (btnRestoreSubs != null)
            btnRestoreSubs.setOnClickListener(this);

        updatePremiumHeader(false);

        /* :::::::::::::::::::::::::::: BILLING CATAGORY ::::::::::::::::::::::::::: */
        displayPurchaseSelectionUI2("onViewCreated() \n> ");
        onPlanSelected();


        // Billing starts only after the stored state is drawn, so its callbacks update a complete
        // screen.
        BillingManager.getInstance().init(this,baseActivity);

        //Auto Sync after init billing
        if (AppUtils.isContextAlive(baseActivity) && isAdded()) {
            // The first argument of syncPurchases is true only when BillingManager has no product
            // list yet.
            if (BillingManager.getInstance().productList == null || BillingManager.getInstance().productList.isEmpty()) {
                BillingManager.getInstance().syncPurchases(true,PurchaseSource.AUTO_SYNC);
            } else {
                BillingManager.getInstance().syncPurchases(false,PurchaseSource.AUTO_SYNC);
            }
        }

    }


    /**
     * Drops objects held outside the view hierarchy. getGson recreates Gson on demand. The
     * shimmer's pre-draw listener is removed before the animation stops, and any posted runnable
     * is removed before its handler is dropped.
     */
    public final void releaseResources() {
        if (gson != null) {
            gson = null;
        }

        if (decimalFormat != null) {
            decimalFormat = null;
        }

        if (purchaseToConsume != null) {
            purchaseToConsume = null;
        }

        if (appNAME != null) {
            appNAME = null;
        }

        if (premiumCardList !=  null) {
            premiumCardList.clear();
            premiumCardList = null;
        }

        if (shimmerEffect != null) {
            if (shimmerEffect.preDrawListener != null) {
                shimmerEffect.getViewTreeObserver().removeOnPreDrawListener(shimmerEffect.preDrawListener);
            }
            shimmerEffect.stopShimmerAnimation();
            shimmerEffect = null;
        }

        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
            handler = null;
            runnable = null;
        }
    }


    /**
     * Hides the one-time buy and consume buttons; several restyling paths call it before showing
     * their own buttons.
     */
    public final void hideBillingButtons(){
        if (layBtnInAppPurchase != null){
            layBtnInAppPurchase.setVisibility(View.GONE);
        }
        if (layBtnConsume != null){
            layBtnConsume.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the one-time success panel and the lifetime offer container.
     */
    public final void hideOneTimePurchaseViews(){
        if (laySuccessOneTimePurchased != null){
            laySuccessOneTimePurchased.setVisibility(View.GONE);
        }
        if (containerOneTimePurchase != null){
            containerOneTimePurchase.setVisibility(View.GONE);
        }
    }
    /**
     * Hides the subscription details and subscription purchase containers.
     */
    public final void hideSubscriptionViews(){
        if (containerSubsDetails != null){
            containerSubsDetails.setVisibility(View.GONE);
        }
        if (containerSubPurchase != null){
            containerSubPurchase.setVisibility(View.GONE);
        }
    }

    /**
     * Inverse of showSuccessLayout: hides the success panel and shows the restore links and the
     * no-commitment tagline.
     */
    public final void showRestoreViews(){
        if (laySuccessOneTimePurchased != null){
            laySuccessOneTimePurchased.setVisibility(View.GONE);
        }
        if (txtViewRestorePurchase != null){
            txtViewRestorePurchase.setVisibility(View.VISIBLE);
        }
        if (btnRestoreSubs != null){
            btnRestoreSubs.setVisibility(View.VISIBLE);
        }
        if (txtViewNoCommitTagLine != null){
            txtViewNoCommitTagLine.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Sets each plan card's visibility. A card with a non-empty offered id is shown, except that
     * the weekly card is hidden when hasAlreadyPurchasedSku is true. When the offered id is empty,
     * the card is hidden unless the stored product is an inactive id of that period, in which case
     * its visibility is left as it was. Example: no offered monthly id and a stored monthly
     * inactive id keep the monthly card unchanged.
     */
    public final void updatePlanVisibility() {
        String acknowledgedSkuId = getActiveSubsSkuId();

        if (ACTIVE_WEEKLY_PURCHASE_ID!= null && !ACTIVE_WEEKLY_PURCHASE_ID.isEmpty()) {

            if (hasAlreadyPurchasedSku()) {
                if (txtWeeklyPriceDetails != null) txtWeeklyPriceDetails.setVisibility(View.GONE);
                if (layParentWeek != null) layParentWeek.setVisibility(View.GONE);
            } else {
                if (txtWeeklyPriceDetails != null) txtWeeklyPriceDetails.setVisibility(View.VISIBLE);
                if (layParentWeek != null) layParentWeek.setVisibility(View.VISIBLE);
            }
        } else  {
            if (acknowledgedSkuId.isEmpty()) {
                if (txtWeeklyPriceDetails != null) {
                    txtWeeklyPriceDetails.setVisibility(View.GONE);
                }
                if (layParentWeek != null) {
                    layParentWeek.setVisibility(View.GONE);
                }
            } else {
                if (!isWeeklyInactive(acknowledgedSkuId)) {
                    if (txtWeeklyPriceDetails != null) {
                        txtWeeklyPriceDetails.setVisibility(View.GONE);
                    }
                    if (layParentWeek != null) {
                        layParentWeek.setVisibility(View.GONE);
                    }
                }
            }
        }


        if (ACTIVE_MONTHLY_PURCHASE_ID != null && !ACTIVE_MONTHLY_PURCHASE_ID.isEmpty()) {
            if (txtMonthlyPrice != null) {
                txtMonthlyPrice.setVisibility(View.VISIBLE);
            }
            if (layParentOneMonth != null) {
                layParentOneMonth.setVisibility(View.VISIBLE);
            }
        } else  {
            if (acknowledgedSkuId.isEmpty()) {
                if (layParentOneMonth != null) layParentOneMonth.setVisibility(View.GONE);
                if (txtMonthlyPrice != null) txtMonthlyPrice.setVisibility(View.GONE);
            } else if (!isMonthlyInactive(acknowledgedSkuId)) {
                if (layParentOneMonth != null) layParentOneMonth.setVisibility(View.GONE);
                if (txtMonthlyPrice != null) txtMonthlyPrice.setVisibility(View.GONE);
            }
        }


        if (ACTIVE_SIX_MONTHLY_PURCHASE_ID != null && !ACTIVE_SIX_MONTHLY_PURCHASE_ID.isEmpty()) {
            if (layParentSixMonths != null) {
                layParentSixMonths.setVisibility(View.VISIBLE);
            }
            if (txtSixMonthlyPrice != null) {
                txtSixMonthlyPrice.setVisibility(View.VISIBLE);
            }
        } else  {
            if (acknowledgedSkuId.isEmpty()) {
                if (layParentSixMonths != null) {
                    layParentSixMonths.setVisibility(View.GONE);
                }
                if (txtSixMonthlyPrice != null) {
                    txtSixMonthlyPrice.setVisibility(View.GONE);
                }
            } else if (!isSixMonthsInactive(acknowledgedSkuId)){
                if (layParentSixMonths != null) {
                    layParentSixMonths.setVisibility(View.GONE);
                }
                if (txtSixMonthlyPrice != null) {
                    txtSixMonthlyPrice.setVisibility(View.GONE);
                }
            }
        }


        if (ACTIVE_TWELVE_MONTHLY_PURCHASE_ID != null && !ACTIVE_TWELVE_MONTHLY_PURCHASE_ID.isEmpty()) {
            if (layParentTwelveMonths != null) {
                layParentTwelveMonths.setVisibility(View.VISIBLE);
            }
            if (txtTwelveMonthPrice != null) {
                txtTwelveMonthPrice.setVisibility(View.VISIBLE);
            }
        } else  {
            if (acknowledgedSkuId.isEmpty()) {
                if (layParentTwelveMonths != null) {
                    layParentTwelveMonths.setVisibility(View.GONE);
                }
                if (txtTwelveMonthPrice != null) {
                    txtTwelveMonthPrice.setVisibility(View.GONE);
                }
            } else if (!isTwelveMonthsInactive(acknowledgedSkuId)) {
                if (layParentTwelveMonths != null) {
                    layParentTwelveMonths.setVisibility(View.GONE);
                }
                if (txtTwelveMonthPrice != null) {
                    txtTwelveMonthPrice.setVisibility(View.GONE);
                }
            }
        }

    }

    /**
     * A purchase query or flow failed. For a restore, only the try-again message is shown.
     * Otherwise the method builds a log message from the failing stage, logs flow-finished for any
     * pending click and reacts to the response code.
     */
    @Override
    public void onQueryPurchasesFailed(int responseCode, String debugMessage, int flowStage, PurchaseSource source) {
        isCelebrationDialogShow = false;
        if (source == PurchaseSource.RESTORE) {
            showSnackbarMessage(purchase_restore_try_again);
            return;
        }

        String method = "";
        String billingFunction = "";
        String errorMessage = "";



        // flowStage 0 labels a connection or flow-launch failure and 1 a purchase query failure;
        // other stages leave the labels empty.
        switch (flowStage) {
            case 0:  // Establish Connection
                method = "establishConnection ";
                billingFunction = "onPurchasesUpdated()";
                errorMessage = "Error occurred while BillingClient establish OR Purchase flow lunch failed.";
                break;

            case 1:  // Query Purchase Subscription
                method = "queryPurchasesAsync ";
                billingFunction = "onQueryPurchasesResponse()";
                errorMessage = "Error occurred while QueryPurchase failed.";
                break;
            default:
                break;

        }

        String logging = AppUtils.buildCallbackErrorMessage(
                "InAppBilling",
                method,
                billingFunction,
                errorMessage,
                responseCode,
                appNAME,
                debugMessage
        );


        logPurchaseFlowFinished();
        switch (responseCode) {
            case BillingResponseCode.USER_CANCELED:
                break;

            case BillingResponseCode.ITEM_ALREADY_OWNED:
                // The store reports the product already owned. It is handled as a success with no
                // purchase object, so the premium flags are set and no celebration dialog appears.
                if (isInAppPurchase()) {
                    onPurchaseSuccess(null,true, source);
                } else {
                    onPurchaseSuccess(null,false,source);
                }
                break;

            case BillingResponseCode.BILLING_UNAVAILABLE:
                // Billing is unavailable, so the locally stored purchase is judged instead. The
                // first stored product and its purchase time are checked with
                // isSubscriptionActive. A plan past its period, or missing data, resets the
                // screen. An id matching no branch, such as the one-time id, keeps the purchased
                // state. Example: a monthly plan bought 40 days ago has elapsed and resets the
                // screen.
                if (FirebaseCrashlytics.getInstance() != null) ResultHelper.recordError(logging, FirebaseCrashlytics.getInstance());
                // Fall back to the locally stored purchase while billing is unavailable
                if (AppSettings.getListInstance().isPurchasedAdFree()) {

                    Purchase purchase = null;
                    String productId = "";
                    long purchaseTime = 0L;

                    if (AppSettings.getListInstance().getPurchasedDetail() != null && !AppSettings.getListInstance().getPurchasedDetail().isEmpty()) {
                        try {
                            purchase = GsonProvider.getGson().fromJson(AppSettings.getListInstance().getPurchasedDetail(), Purchase.class);
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }


                        if (purchase != null && ResultHelper.getPurchaseItemCount(purchase) > 0) {
                            for (String product : purchase.getProducts()) {
                                if (product != null && product.length() > 0) {
                                    productId = product;
                                    break;
                                }
                            }
                        }

                        // purchaseTime stays 0 when nothing usable is stored, which sends control
                        // to the reset in the else branch.
                        if (purchase != null && purchase.getPurchaseTime() != 0) {
                            purchaseTime = purchase.getPurchaseTime();
                        }

                        if (!productId.isEmpty() && purchaseTime != 0L) {


                            if (ACTIVE_MONTHLY_PURCHASE_ID.equals(productId)) {
                                Long purchasetime = purchase.getPurchaseTime();
                                if (!isSubscriptionActive(ACTIVE_MONTHLY_PURCHASE_ID ,purchasetime)) {
                                    handleUserNotPurchased(false, source,
                                            "onQueryPurchasesFailed() \n" +
                                                    " > BillingResponseCode.BILLING_UNAVAILABLE \n" +
                                                    " > setPurchaseStateAfterBillingError() \n" +
                                                    " > Purchase ID : " + productId + "\n");
                                }

                            } else if (ACTIVE_SIX_MONTHLY_PURCHASE_ID.equals(productId)) {
                                Long purchasetime = purchase.getPurchaseTime();
                                if (!isSubscriptionActive(ACTIVE_SIX_MONTHLY_PURCHASE_ID ,purchasetime)) {
                                    handleUserNotPurchased(false, source,
                                            "onQueryPurchasesFailed() \n" +
                                                    " > BillingResponseCode.BILLING_UNAVAILABLE \n" +
                                                    " > setPurchaseStateAfterBillingError() \n" +
                                                    " > Purchase ID : " + productId + "\n");
                                }

                            } else if (ACTIVE_TWELVE_MONTHLY_PURCHASE_ID.equals(productId)) {
                                Long purchasetime = purchase.getPurchaseTime();
                                if (!isSubscriptionActive(ACTIVE_TWELVE_MONTHLY_PURCHASE_ID ,purchasetime)) {
                                    handleUserNotPurchased(false, source,
                                            "onQueryPurchasesFailed() \n" +
                                                    " > BillingResponseCode.BILLING_UNAVAILABLE \n" +
                                                    " > setPurchaseStateAfterBillingError() \n" +
                                                    " > Purchase ID : " + productId + "\n");
                                }

                            } else if (FREE_TRIAL_ACTIVE_TWELVE_MONTHLY_PURCHASE_ID.equals(productId)) {
                                Long purchasetime = purchase.getPurchaseTime();
                                if (!isSubscriptionActive(FREE_TRIAL_ACTIVE_TWELVE_MONTHLY_PURCHASE_ID ,purchasetime)) {
                                    handleUserNotPurchased(false, source,
                                            "onQueryPurchasesFailed() \n" +
                                                    " > BillingResponseCode.BILLING_UNAVAILABLE \n" +
                                                    " > setPurchaseStateAfterBillingError() \n" +
                                                    " > Purchase ID : " + productId + "\n");
                                }

                            } else if( ACTIVE_WEEKLY_PURCHASE_ID.equals(productId)) {
                                Long purchasetime = purchase.getPurchaseTime();
                                if (!isSubscriptionActive(ACTIVE_WEEKLY_PURCHASE_ID ,purchasetime)) {
                                    handleUserNotPurchased(false, source,
                                            "onQueryPurchasesFailed() \n" +
                                                    " > BillingResponseCode.BILLING_UNAVAILABLE \n" +
                                                    " > setPurchaseStateAfterBillingError() \n" +
                                                    " > Purchase ID : " + productId + "\n");
                                }

                            } else if (isWeeklyInactive(productId)) {
                                Long purchasetime = purchase.getPurchaseTime();
                                if (!isSubscriptionActive(productId ,purchasetime)) {
                                    handleUserNotPurchased(false, source,
                                            "onQueryPurchasesFailed() \n" +
                                                    " > BillingResponseCode.BILLING_UNAVAILABLE \n" +
                                                    " > setPurchaseStateAfterBillingError() \n" +
                                                    " > Purchase ID : " + productId + "\n");
                                }

                            } else if (isMonthlyInactive(productId)) {
                                Long purchasetime = purchase.getPurchaseTime();
                                if (!isSubscriptionActive(productId ,purchasetime)) {
                                    handleUserNotPurchased(false, source,
                                            "onQueryPurchasesFailed() \n" +
                                                    " > BillingResponseCode.BILLING_UNAVAILABLE \n" +
                                                    " > setPurchaseStateAfterBillingError() \n" +
                                                    " > Purchase ID : " + productId + "\n");
                                }

                            } else if (isSixMonthsInactive(productId)) {
                                Long purchasetime = purchase.getPurchaseTime();
                                if (!isSubscriptionActive(productId ,purchasetime)) {
                                    handleUserNotPurchased(false, source,
                                            "onQueryPurchasesFailed() \n" +
                                                    " > BillingResponseCode.BILLING_UNAVAILABLE \n" +
                                                    " > setPurchaseStateAfterBillingError() \n" +
                                                    " > Purchase ID : " + productId + "\n");
                                }

                            } else if (isTwelveMonthsInactive(productId)) {
                                Long purchasetime = purchase.getPurchaseTime();
                                if (!isSubscriptionActive(productId ,purchasetime)) {
                                    handleUserNotPurchased(false, source,
                                            "onQueryPurchasesFailed() \n" +
                                                    " > BillingResponseCode.BILLING_UNAVAILABLE \n" +
                                                    " > setPurchaseStateAfterBillingError() \n" +
                                                    " > Purchase ID : " + productId + "\n");
                                }

                            }
                        } else {
                            handleUserNotPurchased(false, source,
                                    "onQueryPurchasesFailed() \n" +
                                            " > BillingResponseCode.BILLING_UNAVAILABLE \n" +
                                            " > ELSE 1 : setPurchaseStateAfterBillingError() \n");
                        }
                    } else {
                        handleUserNotPurchased(false, source,
                                "onQueryPurchasesFailed() \n" +
                                        " > BillingResponseCode.BILLING_UNAVAILABLE \n" +
                                        " > ELSE 2 : setPurchaseStateAfterBillingError() \n");
                    }
                }
                break;

            // Transient or item errors show the store's debug message and change no state.
            case BillingResponseCode.FEATURE_NOT_SUPPORTED:
            case BillingResponseCode.SERVICE_DISCONNECTED:
            case BillingResponseCode.SERVICE_UNAVAILABLE:
            case BillingResponseCode.ITEM_UNAVAILABLE:
            case BillingResponseCode.ITEM_NOT_OWNED:
            case BillingResponseCode.NETWORK_ERROR:
                showSnackbarMessage(debugMessage);
                break;

            default:
                // Unlisted codes are recorded to Crashlytics with the built message and change no
                // state.
                if (FirebaseCrashlytics.getInstance() != null) ResultHelper.recordError(logging, FirebaseCrashlytics.getInstance());
                break;

        }
    }


    @Override
    public void onQueryPurchasesResponse(List<Purchase> purchases, PurchaseSource source) {
        // A successful query makes any retry snackbar obsolete.
        if (snackbar != null) {
            if (snackbar.isShown()) {
                snackbar.dismiss();
            }
        }

        if(AppUtils.isContextAlive(baseActivity)) {
            // Callbacks may arrive off the main thread, so the purchases are applied on the UI
            // thread; kind 4 leads into applyQueriedPurchases.
            baseActivity.runOnUiThread(new MainThreadRunnable(this, purchases, source,4,false));
        }
    }




    @Override
    public void onResume() {
        // Each resume re-points BillingManager's singleton activity and listener at this fragment,
        // so its callbacks reach this screen.
        super.onResume();
        hideToolbar();

        if (AppUtils.isContextAlive(baseActivity) && isAdded()) {
            BillingManager.getInstance().activity = baseActivity;
            BillingManager.getInstance().listener = this;
        }

        // Skipped while BillingManager reports busy. With a product list, purchases are only
        // refreshed. Without one, the retry snackbar is dismissed, billing state is reset and a
        // full sync that also loads products is requested.
        if (!BillingManager.getInstance().isBusy) {
            if(BillingManager.getInstance().productList != null &&  !BillingManager.getInstance().productList.isEmpty()) {
                BillingManager.getInstance().refreshPurchases(false,PurchaseSource.AUTO_SYNC);
            } else {
                if (snackbar != null && snackbar.isShown()) {
                    snackbar.dismiss();
                }

                BillingManager.getInstance().resetBillingState( );
                BillingManager.getInstance().syncPurchases(true,PurchaseSource.AUTO_SYNC);
            }
        }



    }
}
