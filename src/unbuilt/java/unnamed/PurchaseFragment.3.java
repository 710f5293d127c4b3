package unnamed;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.android.billingclient.api.Purchase;
import com.google.android.material.snackbar.Snackbar;
import com.rollerbannermaker.R;
import com.ui.activity.BaseFragmentActivity;
import com.ui.activity.NEWBusinessCardMainActivity;
import java.util.HashMap;

public class PurchaseFragment extends BaseFragment
        implements View.OnClickListener, PriceUpdateListener {

    public static int defaultSubscriptionType = 4;
    private String purchase_text_restored_successfully = "";
    private String ACTIVE_PURCHASE_ID_AD_FREE = "";
    private String DEFAULT_LIFE_TIME_OFFER = "";
    private String LIVE_WEEKLY_PURCHASE_ID = "";
    private String LIVE_MONTHLY_PURCHASE_ID = "";
    private String LIVE_SIX_MONTHLY_PURCHASE_ID = "";
    private String LIVE_TWELVE_MONTHLY_PURCHASE_ID = "";
    private String PURCHASE_TYPE_INAPP = "";
    private String PURCHASE_TYPE_SUB = "";
    private String ACTIVE_LIFE_TIME_PURCHASE_AMOUNT_WITH_CURRENCY = "";
    private String CURRANT_PURCHASE_TYPE = "";
    private String COME_FROM = "";
    private boolean isPurchaseButtonClick = false;
    private boolean isCelebrationDialogShow = false;
    private String EXTRA_PARAMETER_1 = "";
    private String EXTRA_PARAMETER_2 = "";
    private String SCREEN_NAME = "";
    private String text_feature = "";
    private String img_feature = "";
    private String bg_feature = "";
    private String frame_feature = "";
    private String other_feature = "";
    private LinearLayout lnrOneMonth;
    private LinearLayout layMonthlyOfferLabel;
    private LinearLayout layYearlyOfferLabel;
    private TextView txtMonthlyOfferLabel;
    private TextView txtYearlyOfferLabel;
    private LinearLayout LayMonthActivePlan;
    private LinearLayout LayTwelveMonthActivePlan;
    private TextView btnConsume;
    private LinearLayout lnrSixMonth;
    private LinearLayout laySixMonthOfferLabel;
    private TextView txtSixMonthOfferLabel;
    private LinearLayout LaySixMonthActivePlan;
    private LinearLayout lnrTwelveMonth;
    private TextView txtOneMonthActivePlan;
    private TextView txtSixMonthActivePlan;
    private ImageView imgPurchaseIcon1;
    private ImageView imgPurchaseIcon2;
    private ImageView imgPurchaseIcon3;
    private ImageView imgPurchaseIcon4;
    private TextView txtHeaderText;
    private LinearLayout layLifeTimeOfferLabel;
    private TextView txtLifeTimeOfferLabel;
    private ImageView imageLifetimeOfferLabel;
    private LinearLayout containerSubPurchase;
    private LinearLayout containerSubsDetails;
    private CardView layBtnConsume;
    private RelativeLayout layParentTwelveMonths;
    private RelativeLayout layParentSixMonths;
    private RelativeLayout layParentOneMonth;
    private RelativeLayout layParentOneTime;
    private RelativeLayout layParentWeek;
    private CardView layBtnSubsPurchase;
    private LinearLayout LayWeekActivePlan;
    private TextView txtOneWeekActivePlan;
    private TextView txtTwaleMonthActivePlan;
    private long smallest_plan_price_amount_in_micros;
    private String current_available_smallest_plan_id;
    private CardView cardOneTime;
    private TextView txtOneTimePurchaseHeaderText2;
    private RelativeLayout viewAllPurchase;
    private RelativeLayout relativeWhiteSimmerBg;
    private TextView txtOneTimePurchaseHeaderText;
    private ImageView btnClose;
    private Snackbar snackbar;
    private boolean isResetSelection;
    private boolean isHardPayWall;

    /**
     * Calls with true show the premium header and check icons, and calls with false show the crown
     * icons. Nothing happens once the activity or the fragment is gone. Each view is null-checked
     * on its own, so a partial layout still updates.
     */
    public final void updatePremiumHeader(boolean b) {
        if (!ActivityUtils.isActivityAlive(baseActivity) || !isAdded()) {
            return;
        }

        if (b) {
            // Premium is active
            if (txtHeaderText != null) {
                String purchaseRestoredMsg = getString(R.string.after_purchase_header_text);
                // Html.fromHtml collapses raw newlines, so they are turned into <br /> to keep the
                // line breaks.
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
     * The flag is cleared before the liveness checks, so a detached fragment also loses the
     * pending celebration.
     */
    public final void showCelebrationDialog() {
        isCelebrationDialogShow = false;
        if (!ActivityUtils.isContextAlive(baseActivity) || !isAdded()) return;

        FragmentManager fm = baseActivity.getSupportFragmentManager();
        if (fm == null) return;

        CelebrationDialogFragment oCelebrationDialogFragment = new CelebrationDialogFragment();
        oCelebrationDialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialog);
        oCelebrationDialogFragment.listener = new ItemClickListener(this, 16);
        oCelebrationDialogFragment.show(fm, CelebrationDialogFragment.class.getName());
    }

    /**
     * The billing progress indicator is hidden even when there is no message or no view to show it
     * on. Empty or null messages show nothing, and any failure is only printed.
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
     * An indefinite snackbar stays until the user taps Retry or it is dismissed. It is kept in a
     * field, and Retry passes the billing error and purchase source on to the listener.
     */
    public final void showRetrySnackbar(String error, BillingError billingError, PurchaseSource purchaseSource) {
        try {
            if (btnClose != null) {
                if (ActivityUtils.isActivityAlive(baseActivity) && isAdded()) {
                    snackbar = Snackbar.make(btnClose, error, Snackbar.LENGTH_INDEFINITE);
                    if (snackbar != null) {
                        snackbar.setAction("Retry", new IconClickListener(this, 11, billingError,
                                purchaseSource));
                        snackbar.show();
                    }
                }
            }

        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    public final void onPurchaseSuccess(Purchase
                                 purchase, boolean isSubscription, PurchaseSource pType) {

        // The purchase and premium flags are saved before any view work. They persist even when
        // the fragment is detached and the view updates below return early.
        PrefsManager.getListInstance().setPurchasedDetail(getGson().toJson(purchase, Purchase.class));
        PrefsManager.getListInstance().setAdFreePurchased(true);
        PrefsManager.setPremiumUser(true);

        // The celebration needs the flag to be armed and a non-null purchase.
        // showCelebrationDialog clears the flag, so the dialog appears at most once per arming.
        if (isCelebrationDialogShow && purchase != null) {
            if (purchase.e()) {
                showCelebrationDialog();
            } else if (isSubscription) {
                showCelebrationDialog();
            }
        }
        if (isResetSelection) {
            onPlanSelected();
        }
        if (pType == PurchaseSource.RESTORE) {
            showSnackbarMessage(purchase_text_restored_successfully);
        }
        // A subscription hides every purchase option and shows the success layout. A one-time
        // purchase keeps the subscription offers visible and reprices them.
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

        // Analytics are sent only for a purchase started by a button click with a known source.
        // The flag is cleared first, so a repeated callback logs nothing.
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
            // If the current purchase type matches neither type, the event carries no product id.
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

            AnalyticsLogger.getInstance().logEventChecked(params, loggingEventName);

            // putAll changes the same bundle. The per-source event above is logged without the
            // common params, and only the "p_s_f_common" event includes them. Swapping the order
            // would add them to both.
            params.putAll(AdManager.getCommonEventParams());
            AnalyticsLogger.getInstance().logEventChecked(params, "p_s_f_common");
        }
    }

    /**
     * The billing buttons are hidden before the guards, so they are hidden even when the restyling
     * below is skipped. The restyling needs all five views to be present.
     */
    public final void resetLifetimeOfferSelection() {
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
     * Only a source of "intro", in any letter case, counts. A null or empty source is false.
     */
    public boolean isFromIntro() {
        return (COME_FROM != null && !COME_FROM.isEmpty()) &&
                COME_FROM.equalsIgnoreCase("intro");
    }

    /**
     * This returns true only for a user without an ad-free purchase while the hard paywall flag is
     * set. The false path has side effects: it may open the home screen for intro users, and it
     * always logs the close event.
     */
    public boolean isHardPayWall() {
        if (!PrefsManager.getListInstance().isPurchasedAdFree() && isHardPayWall) {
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
     * All three option rows are hidden first. Each row becomes visible again only if its whole
     * group of views is present and the fragment is still alive.
     */
    public final void resetSubscriptionPlanSelection() {
        if (layBtnSubsPurchase != null) {
            layBtnSubsPurchase.setVisibility(View.GONE);
        }

        if (lnrTwelveMonth != null && lnrSixMonth != null && lnrOneMonth != null) {
            lnrOneMonth.setVisibility(View.GONE);
            lnrSixMonth.setVisibility(View.GONE);
            lnrTwelveMonth.setVisibility(View.GONE);
        }

        // Below this check, the views keep their hidden state when the context is gone.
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

    public final void updateInAppPriceByCurrency(String logKey) {
        // The one-time offer id is read once, so every lookup and report in this method uses the
        // same id.
        String currentPurchaseId = ACTIVE_PURCHASE_ID_AD_FREE;
        logKey += "> updateInAppPriceByCurrency() \n";
        BaseFragmentActivity context = baseActivity;
        HashMap productDetailsMap = BillingManager.getInstance().productDetailsMap;
        PriceDetails prod = null;
        // Look up the one-time offer's price details and report when they are missing
        if (productDetailsMap != null && !BillingManager.getInstance().productDetailsMap.isEmpty()
                && BillingManager.getInstance().productDetailsMap.get(currentPurchaseId) != null) {
            ProductOffer productOffer = null;
            try {
                // A stored value that is not a ProductOffer throws here. The catch reports it, and
                // prod stays null.
                productOffer = (ProductOffer) BillingManager.getInstance().productDetailsMap.get(currentPurchaseId);
                if (productOffer != null && productOffer.getPriceDetails() != null) {
                    prod = productOffer.getPriceDetails();
                } else {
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
            // A missing product is reported only once billing setup has finished and reporting is
            // enabled, so an empty map during startup does not produce reports.
            ActivityUtils.reportMissingProduct(context, "PURCHASE_SCREEN_V1",
                    logKey + " getOneTimeOfferProductDetails()\n Product ID:" + currentPurchaseId + "\n");
        }

        // The percentage badge is filled only when price details were found. Otherwise the else
        // branch falls back to the default lifetime texts.
        if (prod != null) {
            boolean isWeekOffer = current_available_smallest_plan_id
                    .equals(LIVE_WEEKLY_PURCHASE_ID);
            long offerPriceMicros = prod.priceAmountMicros;

            // This stays 0 when the smallest plan id matches none of the four plans, so the header
            // then reads "0%".
            int value = 0;
            if (isWeekOffer) {
                // The smallest available plan's price is scaled by a fixed factor for that plan,
                // then compared with the one-time price. For example, a monthly plan at 2,000,000
                // micros times 24 gives a reference of 48,000,000 micros. The cast to long drops
                // any fractional micros.
                long res = (long) (smallest_plan_price_amount_in_micros * 156.42864000000003);
                value = PriceFormatter.getDiscountPercentage(res, offerPriceMicros);
            } else if (current_available_smallest_plan_id.equals(LIVE_MONTHLY_PURCHASE_ID)) {
                long res = (long) (smallest_plan_price_amount_in_micros * 24.0);
                value = PriceFormatter.getDiscountPercentage(res, offerPriceMicros);
            } else if (current_available_smallest_plan_id.equals(LIVE_SIX_MONTHLY_PURCHASE_ID)) {
                long res = (long) (smallest_plan_price_amount_in_micros * 4.0);
                value = PriceFormatter.getDiscountPercentage(res, offerPriceMicros);
            } else if (current_available_smallest_plan_id.equals(LIVE_TWELVE_MONTHLY_PURCHASE_ID)) {
                long res = (long) (smallest_plan_price_amount_in_micros * 2.0);
                value = PriceFormatter.getDiscountPercentage(res, offerPriceMicros);
            }

            if (txtOneTimePurchaseHeaderText != null) {
                txtOneTimePurchaseHeaderText.setText(
                        PriceFormatter.formatWithCurrency(
                                ACTIVE_LIFE_TIME_PURCHASE_AMOUNT_WITH_CURRENCY,
                                prod.currencyCode));
            }
            if (txtOneTimePurchaseHeaderText2 != null) {
                txtOneTimePurchaseHeaderText2.setText((int) Math.ceil(value) + "%");
            }
        } else {

            try {
                if (txtOneTimePurchaseHeaderText != null) {
                    if (txtOneTimePurchaseHeaderText2 != null) {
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

}
