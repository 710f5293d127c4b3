package unnamed;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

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

/**
 * Purchase screen that offers a one-time in-app product or a subscription plan. It works out what
 * the user already owns from the purchase JSON stored in AppSettings and starts billing flows
 * through BillingManager.
 */
public class PurchaseFragment extends BaseFragment implements View.OnClickListener, PurchaseCallback {
    /**
     * Static, so every instance shares it. The value 4 has no case in getCurrentSubsId.
     */
    public static int defaultSubscriptionType = 4;
    private TextView btnRestoreSubs;
    private TextView txtViewRestorePurchase, btnSubsPurchase;
    private TextView txtViewNoCommitTagLine;
    private CardView layBtnConsume, layBtnInAppPurchase, layBtnSubsPurchase;
    /**
     * Selects the plan in getCurrentSubsId: 1 monthly, 2 six-monthly, 3 twelve-monthly, 5 weekly.
     * Any other value, including this initial 0, maps to an empty ID.
     */
    private int SUBSCRIPTION_TYPE = 0;
    private String ACTIVE_PURCHASE_ID_AD_FREE = "";
    private String ACTIVE_MONTHLY_PURCHASE_ID = "";
    private String ACTIVE_WEEKLY_PURCHASE_ID = "";
    private String ACTIVE_SIX_MONTHLY_PURCHASE_ID = "";
    private String ACTIVE_TWELVE_MONTHLY_PURCHASE_ID = "";
    private String FREE_TRIAL_ACTIVE_TWELVE_MONTHLY_PURCHASE_ID = "";
    /**
     * Product IDs no longer sold. isSubscriptionActive still measures their period by list
     * membership, so each list entry must be non-null because the lookups call id.equals.
     */
    private ArrayList<String> SUBS_WEEKLY_INACTIVE_IDS_LIST = new ArrayList<>();
    private ArrayList<String> SUBS_MONTHLY_INACTIVE_IDS_LIST = new ArrayList<>();
    private ArrayList<String> SUBS_SIX_MONTHS_INACTIVE_IDS_LIST = new ArrayList<>();
    private ArrayList<String> SUBS_TWELVE_MONTHS_INACTIVE_IDS_LIST = new ArrayList<>();
    private String LIVE_WEEKLY_PURCHASE_ID = "";
    private String LIVE_MONTHLY_PURCHASE_ID = "";
    private String LIVE_SIX_MONTHLY_PURCHASE_ID = "";
    private String LIVE_TWELVE_MONTHLY_PURCHASE_ID = "";
    private LinearLayout laySuccessOneTimePurchased;
    private String PURCHASE_TYPE_INAPP = "";
    private String PURCHASE_TYPE_SUB = "";
    private String CURRANT_PURCHASE_TYPE = "";
    private ShimmerWithoutAlpha shimmerEffect;
    private String COME_FROM = "";
    private Gson gson;
    private boolean isPurchaseButtonClick = false;
    private Snackbar snackbar;
    private boolean isCelebrationDialogShow = false;
    private String EXTRA_PARAMETER_1 = "";
    private String EXTRA_PARAMETER_2 = "";
    private String SCREEN_NAME = "";
    private String text_feature = "";
    private String img_feature = "";
    private String bg_feature = "";
    private String frame_feature = "";
    private String other_feature = "";
    private String btnContinue = "";

    public final void showInAppPurchaseLayout() {
        if (layBtnInAppPurchase != null) {
            layBtnInAppPurchase.setVisibility(View.VISIBLE);
        }
        if (layBtnConsume != null) {
            layBtnConsume.setVisibility(View.GONE);
        }
    }

    /**
     * Skips all work once the activity is gone or the fragment is detached; getResources() throws
     * IllegalStateException on a fragment that is not added.
     */
    public final void refreshSubsButton() {
        if (!AppUtils.isActivityAlive(baseActivity))
            return;

        if (!isAdded())
            return;

        if (btnSubsPurchase != null && btnContinue != null) {
            btnSubsPurchase.setText(btnContinue);
            btnSubsPurchase.setTextColor(ResourceUtils.getColor(baseActivity, R.color.white));

        }
        if (layBtnSubsPurchase != null) {
            Resources resources = getResources();
            layBtnSubsPurchase.setCardBackgroundColor(ResourceColors.getColor(resources, R.color.purchase_color_start, null));
        }
        if (btnSubsPurchase != null) {

            btnSubsPurchase.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourceUtils.getDrawable(baseActivity, R.drawable.ic_arrow_purhcase_screen), null);

        }
        if (shimmerEffect != null) {
            shimmerEffect.startShimmer();
        }
    }

    /**
     * Shown once something is owned, so the restore links and the no-commitment line are hidden.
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
        String subsPId = "";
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
                if (ResultHelper.getPurchaseItemCount(purchase) > 0) {
                    purchase.a().toString();
                    for (String sku : purchase.a()) {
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
                if (purchase.d() != null && !purchase.d().isEmpty()) {
                    purchaseToken = purchase.d();
                }
            }
        }
        return purchaseToken;
    }


    /**
     * Created lazily and reused for every parse in this fragment.
     */
    public final Gson getGson() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }

    // live subscription id for the selected subscription type
    public final String getCurrentSubsId() {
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

        return CURRANT_PURCHASE_TYPE.equals(PURCHASE_TYPE_INAPP);
    }

    /* checks whether the already purchased product id is in the inactive six months list
    * */
    public final boolean hasAlreadyPurchasedSku() {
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

                        purchase.a().toString();
                        for (String sku : purchase.a()) {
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
     * True when not ad-free, or when the stored purchase parses but its product ID is empty or
     * differs from the selected plan. False when ad-free but the stored detail is missing, empty
     * or unparsable. An empty selected plan against a stored ID also gives true.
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
                        for (String sku : purchase.a()) {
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
        return false;
    }

    public final boolean isMonthlyInactive(String skuId) {

		// A null or empty list means nothing is inactive. skuId may be null because equals(null)
		// is false.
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
     * purchaseTime must be non-null, because comparing it with 0 unboxes it. Active IDs are
     * checked before the inactive lists and the first match wins, so an ID present in both uses
     * its active-plan period. Unknown IDs count as inactive.
     */
    public final Boolean isSubscriptionActive(String purchaseId, Long purchaseTime) {

        if (purchaseTime == 0 || purchaseId == null || purchaseId.equals("")) {
            return false;
        }
        Date purchasedDate = new Date(purchaseTime);

        Date dateConstant = new Date();
        boolean status;
        final SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(purchasedDate);
        // A plan is active until its period after purchase has passed. For example, a monthly
        // purchase on 10 March 14:00 stays active until about 10 April 14:00.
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
            // Adding one WEEK_OF_MONTH moves the date 7 days. A purchase on 1 June 09:00 is active
            // until 8 June 09:00, and inactive once that instant is before now.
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
     * Does nothing unless the screen is in in-app mode. A one-time product has no base plan, so an
     * empty basePlanId is sent along with any stored subscription token.
     */
    public final void purchaseInApp() {

        if (isInAppPurchase()) {
            logPurchaseButtonClick();
            if (snackbar != null && snackbar.isShown()) {
                snackbar.dismiss();
            }
            // A product-details load is requested when the cached list is null or empty; the
            // launch below still follows straight after.
            if (BillingManager.getInstance().productDetailsList == null || BillingManager.getInstance().productDetailsList.isEmpty()) {
                BillingManager.getInstance().loadProductDetails();
            }

            String basePlanId = "";
            String purchaseToken = getPurchaseToken();
            // Set before the flow starts.
            isCelebrationDialogShow = true;
            BillingManager.getInstance().launchPurchaseFlow(baseActivity, "inapp", ACTIVE_PURCHASE_ID_AD_FREE, basePlanId,
                    purchaseToken, PurchaseSource.PURCHASE_IN_APP, PlanType.ONE_TIME, "PURCHASE_SCREEN_V1");
        }

    }

    // opens the store's subscription page for the current plan, or starts a subscription purchase
    public final void openSubscriptionManagement() {
        if (!AppUtils.isContextAlive(baseActivity))
            return;

        if (!isAdded())
            return;

        Purchase purchase = null;
        try {
            purchase = getGson().fromJson(AppSettings.getListInstance().getPurchasedDetail(), Purchase.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        if (purchase != null) {
            String skuId = "";
            if (ResultHelper.getPurchaseItemCount(purchase) > 0) {
                for (String sku : purchase.a()) {
                    if (sku != null && sku.length() > 0) {
                        skuId = sku;
                        break;
                    }
                }
            }

            // The stored plan already matches the selected one, so the store's subscription page
            // is opened instead of buying it again. Both branches open the same URL; only the e()
            // branch clears isCelebrationDialogShow.
            if (!skuId.isEmpty() && getCurrentSubsId().equals(skuId)) {

                String url = "https://play.google.com/store/account/subscriptions?sku=" + getCurrentSubsId() + "&package=" + baseActivity.getPackageName();
                if (purchase.e() && AppUtils.isContextAlive(baseActivity) && isAdded()) {

                    isCelebrationDialogShow = false;
                    AppUtils.openInCustomTab(baseActivity, url);


                } else {

                    AppUtils.openInCustomTab(baseActivity, url);
                }

            } else if (CURRANT_PURCHASE_TYPE.equals(PURCHASE_TYPE_SUB)) {

                startSubsPurchase(getCurrentSubsId());
            }

        } else if (CURRANT_PURCHASE_TYPE.equals(PURCHASE_TYPE_SUB)) {

            startSubsPurchase(getCurrentSubsId());
        }
    }

    /**
     * Logs only when COME_FROM is set. It also sets isPurchaseButtonClick, which
     * logPurchaseFlowFinished needs. Each event goes out twice, once per source and once common.
     * For example, COME_FROM "editor" gives "p_b_c_f_editor" and "p_b_c_f_common".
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

            // screen_name falls back to EXTRA_PARAMETER_2 when SCREEN_NAME is empty.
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
     * Logs at most once per button click: the flag is cleared before logging, so repeat calls do
     * nothing until logPurchaseButtonClick sets it again. Bundle keys match logPurchaseButtonClick
     * and must be kept in step with it.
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
     * There is no activity, fragment or purchase-type check here. Callers must ensure the screen
     * is still attached.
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
            // The stored product ID, if any, is sent as basePlanId together with its token. With
            // nothing stored, both are "".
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
}
