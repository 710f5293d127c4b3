package unnamed;

import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.android.billingclient.api.Purchase;
import com.google.gson.JsonSyntaxException;
import com.rollerbannermaker.R;

/**
 * Purchase screen showing a one-time product and weekly, monthly, six-month and twelve-month
 * subscription tiers. Plan codes used throughout: 5 weekly, 1 monthly, 2 six months, 3 twelve
 * months, 4 one-time.
 */
public class PurchaseFragment extends BaseFragment implements View.OnClickListener, PurchaseCallback {

    /**
     * Static, so one value is shared by every instance. Code 4 makes applyPurchaseType pick the
     * in-app type when both types are offered.
     */
    public static int defaultSubscriptionType = 4;


    //layout -- onetime products
    private CardView cardOneTime, layBtnConsume;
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

    /**
     * Selected tier code, using the class-level mapping. 0 and 4 match no case in
     * refreshActivePlanViews, so no subscription card is highlighted.
     */
    private int SUBSCRIPTION_TYPE = 0;


    private String ACTIVE_PURCHASE_ID_AD_FREE = "";
    private String ACTIVE_MONTHLY_PURCHASE_ID = "";
    private String ACTIVE_WEEKLY_PURCHASE_ID = "";
    private String ACTIVE_SIX_MONTHLY_PURCHASE_ID = "";
    private String ACTIVE_TWELVE_MONTHLY_PURCHASE_ID = "";
    private String FREE_TRIAL_ACTIVE_TWELVE_MONTHLY_PURCHASE_ID = "";


    /**
     * Product ids each tier card currently stands for. onPlanSelected may point a tier at an owned
     * id that is not one of the ACTIVE ids.
     */
    private String LIVE_WEEKLY_PURCHASE_ID = "";
    private String LIVE_MONTHLY_PURCHASE_ID = "";
    private String LIVE_SIX_MONTHLY_PURCHASE_ID = "";
    private String LIVE_TWELVE_MONTHLY_PURCHASE_ID = "";


    private String PURCHASE_TYPE_INAPP = "";
    private String PURCHASE_TYPE_SUB = "";
    private String PURCHASE_TYPE_BOTH = "";

    private String APPLICATION_PURCHASE_TYPE = "";
    private String CURRANT_PURCHASE_TYPE = "";
    private String DEFAULT_ONE_MONTH_OFFER = "";


    private String ACTIVE_PER_WEEK_OF_MONTH = "";
    private String ACTIVE_MONTHLY_PURCHASE_AMOUNT = "";

    private String PRICE_CURRENCY = "";

    private String app_subs_description_monthly_price = "";
    private String price_tag_per_week = "";
    private long smallest_plan_price_amount_in_micros;
    private String current_available_smallest_plan_id;

    /**
     * Set only by onPlanSelected: true when no owned subscription id was found.
     */
    private boolean isResetSelection;


    /**
     * Billing buttons and one-time views are hidden before the switch, so they stay hidden even
     * when the code matches no tier. Each tier is redrawn only while the host is alive and the
     * fragment is attached.
     */
    public final void refreshActivePlanViews() {
        hideBillingButtons();
        hideOneTimePurchaseViews();
        switch (SUBSCRIPTION_TYPE) {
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
     * Copies the ACTIVE id into the LIVE id of every tier except the one named by the code. Code
     * 2, for example, copies weekly, monthly and twelve-month but leaves the six-month LIVE id as
     * it is. Code 4 or any unknown code copies nothing.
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
     * Only marks the owned tier as active and hides its offer row. Unlike refreshActivePlanViews,
     * it changes no backgrounds or label colours. The weekly id is compared first, so if two LIVE
     * ids are equal, the shorter tier wins.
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
     * The string is reassigned locally, so the appended trace reaches getPriceInfo but not the
     * caller.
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
        // If every LIVE id is null or empty, the id from the previous call, or null, is still used
        // here.
        String current_smallest_plan_id = current_available_smallest_plan_id;
        stringBuilder = ResultHelper.concatTwo(stringBuilder, "> setAvailableSmallestPlanPriceAmountInMicros() \n");
        if (current_smallest_plan_id != null && !current_smallest_plan_id.isEmpty()) {
            stringBuilder = ResultHelper.concatTwo(stringBuilder, "> getPriceAmountInMicros() \n");
            PriceInfo info = PriceStore.getPriceInfo(baseActivity, current_smallest_plan_id, "PURCHASE_SCREEN_V1", stringBuilder);
            // A null lookup keeps the previous micros value rather than resetting it.
            if (info != null) {
                smallest_plan_price_amount_in_micros = info.priceAmountInMicros;
            }
        }
    }

    /**
     * Does nothing when the flag is false. Otherwise the tier resets to the shared default.
     */
    public final void applyPurchaseType(boolean isTrure) {
        if (isTrure) {
            SUBSCRIPTION_TYPE = defaultSubscriptionType;
            // The first matching type constant wins: in-app, then subscription, then both. If two
            // constants hold the same value, the earlier check takes it.
            if (APPLICATION_PURCHASE_TYPE.equals(PURCHASE_TYPE_INAPP)) {
                CURRANT_PURCHASE_TYPE = PURCHASE_TYPE_INAPP;
            } else if (APPLICATION_PURCHASE_TYPE.equals(PURCHASE_TYPE_SUB)) {
                CURRANT_PURCHASE_TYPE = PURCHASE_TYPE_SUB;
            } else if (APPLICATION_PURCHASE_TYPE.equals(PURCHASE_TYPE_BOTH)) {
                // Code 4 maps to in-app and codes 1, 2, 3 and 5 map to subscription. Any other
                // code leaves the current type unchanged.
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
     * Requires resolveSmallestPlanPrice to have run. With no smallest-plan id, the equals call
     * throws after the price texts are set, and the catch leaves the per-week row as it was.
     */
    public final void updateOneMonthPrices() {
        try {

            if (txtOneMonthPrice != null && txtMonthlyPrice != null) {
                txtOneMonthPrice.setText(ACTIVE_MONTHLY_PURCHASE_AMOUNT);
                // The description string is used as the format pattern, with the monthly amount as
                // its only argument.
                txtMonthlyPrice.setText(String.format(app_subs_description_monthly_price, ACTIVE_MONTHLY_PURCHASE_AMOUNT));

                // The per-week breakdown of the monthly plan is shown only when weekly is the
                // smallest available tier and nothing has been bought yet.
                if (current_available_smallest_plan_id.equals(LIVE_WEEKLY_PURCHASE_ID) && !hasAlreadyPurchasedSku()) {
                    txtPerWeekPriceForOneMonth.setVisibility(View.VISIBLE);
                    lnrOneMonth.setVisibility(View.VISIBLE);
                    keywordOneMonths.setText(DEFAULT_ONE_MONTH_OFFER);
                    // Currency and amount are joined by one space, and the per-week tag is
                    // appended with no separator.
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
     * An empty id means no owned purchase, so the selection is flagged for reset and nothing else
     * changes.
     */
    public final void onPlanSelected() {
        String SkuId = getActiveSubsSkuId();
        if (!SkuId.isEmpty()) {
            isResetSelection = false;
            // Purchased state is set before branching, so it is applied even when the id matches
            // no known plan.
            updatePurchasedState(true);
            // The one-time id is checked before any subscription id, so a matching one-time
            // purchase shows the success layout and hides all subscription views.
            if (ACTIVE_PURCHASE_ID_AD_FREE.equals(SkuId)) {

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
                LIVE_TWELVE_MONTHLY_PURCHASE_ID = FREE_TRIAL_ACTIVE_TWELVE_MONTHLY_PURCHASE_ID;
                SUBSCRIPTION_TYPE = 3;
                refreshSelectedOffer();
            } else if (isWeeklyInactive(SkuId)) {
                CURRANT_PURCHASE_TYPE = PURCHASE_TYPE_SUB;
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
                // Only the six-month case swaps card visibility, hiding the weekly card and
                // showing the six-month card.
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
            isResetSelection = true;
        }
    }
}
