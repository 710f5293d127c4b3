package unnamed;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.android.billingclient.api.Purchase;
import com.google.gson.JsonSyntaxException;
import com.rollerbannermaker.R;
import com.ui.activity.NEWBusinessCardMainActivity;
import com.ui.view.ShimmerWithoutAlpha;

/**
 * <h>PurchaseFragment</h>
 * <p>
 * Description : Purchase.
 */
public class PurchaseFragment extends BaseFragment implements View.OnClickListener, PurchaseCallback {

    private CardView layBtnSubsPurchase;
    private TextView btnSubsPurchase;
    private ShimmerWithoutAlpha shimmerEffect;
    private TextView txtMonthlyOfferLabel;
    private TextView txtSixMonthOfferLabel;
    private TextView txtYearlyOfferLabel;
    private RelativeLayout layParentOneMonth;
    private RelativeLayout layParentSixMonths;
    private RelativeLayout layParentTwelveMonths;
    private LinearLayout layMonthlyOfferLabel;
    private LinearLayout laySixMonthOfferLabel;
    private LinearLayout layYearlyOfferLabel;
    private RelativeLayout layParentWeek;

    private String msgQueryInventoryFailed;
    private String purchase_text_nothing_to_restore = "";
    private String purchase_restore_try_again = "";
    public static int defaultSubscriptionType = 4;

    /**
     * Plan codes used here: 1 one month, 2 six months, 3 twelve months, 5 week. The one-time offer
     * uses 0 when tapped on its card and 4 when its container is tapped. refreshSelectedOffer
     * highlights no plan card for 0 or 4.
     */
    private int SUBSCRIPTION_TYPE = 0;
    private String ACTIVE_MONTHLY_PURCHASE_ID = "";
    private String ACTIVE_WEEKLY_PURCHASE_ID = "";
    private String ACTIVE_SIX_MONTHLY_PURCHASE_ID = "";
    private String ACTIVE_TWELVE_MONTHLY_PURCHASE_ID = "";

    private String LIVE_WEEKLY_PURCHASE_ID = "";
    private String LIVE_MONTHLY_PURCHASE_ID = "";
    private String LIVE_SIX_MONTHLY_PURCHASE_ID = "";
    private String LIVE_TWELVE_MONTHLY_PURCHASE_ID = "";

    private String PURCHASE_TYPE_INAPP = "";
    private String PURCHASE_TYPE_SUB = "";
    private String CURRANT_PURCHASE_TYPE = "";

    private Handler handlerLaunchPurchaseFlow;
    private Runnable runnableLaunchPurchaseFlow;
    private String COME_FROM = "";
    private boolean isCelebrationDialogShow = false;

    private String EXTRA_PARAMETER_1 = "", EXTRA_PARAMETER_2 = "";
    private String SCREEN_NAME = "";

    private String text_feature = "", img_feature = "", bg_feature = "", frame_feature = "", other_feature = "";
    private String btnManageSubscriptions = "";
    private String btnResubscribe = "";
    private String terms_of_use_link = "";
    private String privacy_policy_link = "";

    /**
     * Starts true so the first tap can launch a flow. onClick clears it before launching, and
     * nothing in onClick sets it back. Re-enabling depends on runnableLaunchPurchaseFlow being
     * posted.
     */
    private boolean isPurchaseFlowLaunch = true;
    /**
     * Keeps its last value between taps. Tapping the plan that is already selected reposts the
     * runnable with whatever delay the previous tap set.
     */
    private int delayInMillis = 0;

    /**
     * Logs nothing when COME_FROM is null or empty. Otherwise one bundle goes to two events: a
     * per-source key and a common key. For example, COME_FROM "intro" logs "p_s_c_f_intro" and
     * "p_s_c_f_common".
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
            // screen_name falls back to EXTRA_PARAMETER_2 only when SCREEN_NAME is empty. The same
            // value is then also sent as extra_parameter_2.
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
     * Clears all cards, then highlights the card for SUBSCRIPTION_TYPE. It then sets the subscribe
     * button from the stored purchase.
     */
    public final void refreshSelectedOffer() {
        resetPlanCards();
        if (layBtnSubsPurchase != null) {
            layBtnSubsPurchase.setVisibility(View.VISIBLE);
        }

        switch (SUBSCRIPTION_TYPE) {
            case 1: {
                // View and resource calls run only while the activity is alive and the fragment is
                // added. markLivePurchasedPlans still runs when this check fails.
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

        String activeSubsSkuId = getCurrentSubsId();

        boolean isUserPurchased = AppSettings.getListInstance().isPurchasedAdFree();

        // The stored purchase is read only when the ad-free flag is set and the stored JSON is
        // non-empty. Otherwise the button falls back to refreshSubsButton.
        if (isUserPurchased && AppSettings.getListInstance().getPurchasedDetail() != null && !AppSettings.getListInstance().getPurchasedDetail().isEmpty()) {
            Purchase purchase = null;
            try {
                purchase = getGson().fromJson(AppSettings.getListInstance().getPurchasedDetail(), Purchase.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            } catch (Throwable e) {
                e.printStackTrace();
            }

            // If the stored JSON fails to parse, purchase stays null and none of the branches
            // below run. The button keeps whatever state it already had.
            if (purchase != null) {

                // First non-empty sku of the purchase, or "" if there is none
                String sku = ResultHelper.getPurchaseItemCount(purchase) > 0 ? purchase.a().stream().filter(s -> s != null && s.length() > 0).findFirst().orElse("") : "";
                // A purchase with no non-empty sku gets the default button, the same as a purchase
                // for a different plan.
                if (!sku.isEmpty()) {
                    // Active plan sku matches the purchased plan sku
                    boolean isProductAdded = activeSubsSkuId.equals(sku);

                    if (isProductAdded) {
                        // The button styling depends on e(). When it is false, the button shows
                        // the resubscribe text with a white label, a purchase-color card and a
                        // running shimmer. When it is true, it shows the manage text with a gray
                        // arrow and the shimmer stopped.
                        if (!purchase.e()) {
                            if (AppUtils.isActivityAlive(baseActivity) && isAdded()) {
                                if (btnSubsPurchase != null) {
                                    if (btnResubscribe != null) {
                                        btnSubsPurchase.setText(btnResubscribe);
                                        btnSubsPurchase.setTextColor(ResourceUtils.getColor(baseActivity, R.color.white));
                                    }
                                }

                                if (layBtnSubsPurchase != null) {
                                    // getResources needs an attached fragment. The isAdded check
                                    // above covers it.
                                    Resources resources = getResources();
                                    layBtnSubsPurchase.setCardBackgroundColor(ResourceColors.getColor(resources, R.color.purchase_color_start, null));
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
                                    layBtnSubsPurchase.setCardBackgroundColor(ResourceColors.getColor(resources, R.color.purchase_resubscribe, null));
                                }

                                if (shimmerEffect != null) {
                                    // The pre-draw listener is removed before the shimmer is
                                    // stopped.
                                    if (shimmerEffect.preDrawListener != null) {
                                        shimmerEffect.getViewTreeObserver().removeOnPreDrawListener(shimmerEffect.preDrawListener);
                                    }
                                    shimmerEffect.stopShimmerAnimation();
                                }
                            }

                            refreshActivePlanViews();
                        }
                    } else {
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
     * Clears every stored purchase value, then rebuilds the plan selection UI. The steps run in
     * order: purchase state, stored settings, purchase type, live ids, then prices, visibility and
     * display.
     */
    public final void handleUserNotPurchased(boolean isIsWeeklySubsPurchased, PurchaseSource source, String purchaseSource) {
        updatePurchasedState(false);

        String activeSubsSkuId = getActiveSubsSkuId();

        // On restore, a matching plan of any period forces the flag on
        boolean isWeeklySubsPurchased = (isWeeklyInactive(activeSubsSkuId) || isMonthlyInactive(activeSubsSkuId)
                || isSixMonthsInactive(activeSubsSkuId) || isTwelveMonthsInactive(activeSubsSkuId))
                && source == PurchaseSource.RESTORE ? true : isIsWeeklySubsPurchased;

        // Purchased JSON
        AppSettings.getListInstance().setPurchasedDetail("");
        AppSettings.getListInstance().setAdFreePurchased(false);
        AppSettings.getListInstance().setWeeklySubsPurchased(false);

        // Because && binds before ?:, the flag is forced true only when the source is RESTORE and
        // the active sku matches an inactive check for any period. For every other source the
        // caller's value is passed through unchanged.
        applyPurchaseType(isWeeklySubsPurchased);

        // Reset live purchase id
        LIVE_WEEKLY_PURCHASE_ID = ACTIVE_WEEKLY_PURCHASE_ID;
        // From here on, each live id equals its active id. The price, visibility and display steps
        // below read these values after the reset.
        LIVE_MONTHLY_PURCHASE_ID = ACTIVE_MONTHLY_PURCHASE_ID;
        LIVE_SIX_MONTHLY_PURCHASE_ID = ACTIVE_SIX_MONTHLY_PURCHASE_ID;
        LIVE_TWELVE_MONTHLY_PURCHASE_ID = ACTIVE_TWELVE_MONTHLY_PURCHASE_ID;

        if (source == PurchaseSource.RESTORE) {
            showMessage(purchase_text_nothing_to_restore);
        }

        // The source string collects a trace of calls. For example, "restore" becomes "restore>
        // userHasNotPurchase() \n".
        resolveSmallestPlanPrice(purchaseSource + "> userHasNotPurchase() \n");
        updatePlanVisibility();
        displayPurchaseSelectionUI(purchaseSource + "> userHasNotPurchase() \n> ");
    }

    @Override
    public void onBillingClientRetryFailed(String purchaseSourceName, BillingError error, PurchaseSource source) {
        // The billing status is reported only when a source name is given. The name gets this
        // method's suffix appended first.
        if (purchaseSourceName != null && !purchaseSourceName.isEmpty()) {
            purchaseSourceName = purchaseSourceName + "> onBillingClientRetryFailed() \n";
            AppUtils.reportBillingStatus(baseActivity, "PURCHASE_SCREEN_V1", purchaseSourceName);
        }

        isCelebrationDialogShow = false;

        // The snackbar needs a live context, but the restore message below is requested
        // regardless.
        if (AppUtils.isContextAlive(baseActivity)) {
            showRetrySnackbar(msgQueryInventoryFailed, error, source);
        }

        // Only QUERY_PURCHASE has an extra message, and only for a restore. Other errors get just
        // the snackbar.
        switch (error) {
            case QUERY_PURCHASE: {
                if (source == PurchaseSource.RESTORE) {
                    showMessage(purchase_restore_try_again);
                }
                break;
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layParentOneMonth:
                if (isPurchaseFlowLaunch) {
                    isPurchaseFlowLaunch = false;
                    CURRANT_PURCHASE_TYPE = PURCHASE_TYPE_SUB;
                    // Tapping the card that is already selected changes nothing. The runnable is
                    // still posted, using the delay left from an earlier tap.
                    if (SUBSCRIPTION_TYPE != 1) {
                        SUBSCRIPTION_TYPE = 1;
                        resetOneTimeOfferStyle();
                        refreshSelectedOffer();

                        // When the subscription has to change, the purchase launches right away.
                        // The runnable then waits 1000 ms instead of 0.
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

            // The card tap selects the one-time offer (type 0) and launches the in-app purchase.
            // If an in-app purchase is already in place, nothing is selected but the runnable is
            // still posted after 800 ms.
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

            // The container only selects the one-time offer as type 4. It leaves
            // isPurchaseFlowLaunch alone, launches nothing and posts nothing.
            case R.id.containerOneTimePurchase:
                if (!isInAppPurchase()) {
                    CURRANT_PURCHASE_TYPE = PURCHASE_TYPE_INAPP;
                    SUBSCRIPTION_TYPE = 4;
                    resetPlanCards();
                    resetOneTimeOfferStyle();
                    highlightLifetimeOffer();
                }
                break;

            // Purchases whatever plan is currently selected. SUBSCRIPTION_TYPE is not changed
            // here.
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

            case R.id.btnClose:
                if (AppUtils.isContextAlive(baseActivity) && isAdded()) {
                    logScreenCloseEvent();

                    if (COME_FROM != null && !COME_FROM.isEmpty()) {
                        // Coming from "intro", the main screen opens in a fresh task with the
                        // onboarding extras. CLEAR_TASK removes this activity, so finish is not
                        // called on this path.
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

            case R.id.txtViewPrivacyPolicyLink:
                if (AppUtils.isContextAlive(baseActivity) && isAdded()) {
                    // A device with no app to open the link throws ActivityNotFoundException. That
                    // is turned into a toast instead of a crash.
                    try {
                        openBrowserUsingCustomTab(baseActivity, privacy_policy_link);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(baseActivity, R.string.err_no_app_found, Toast.LENGTH_LONG).show();
                    }
                }
                break;

            case R.id.txtViewTermsOfUseLink:
                if (AppUtils.isContextAlive(baseActivity) && isAdded()) {
                    try {
                        openBrowserUsingCustomTab(baseActivity, terms_of_use_link);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(baseActivity, R.string.err_no_app_found, Toast.LENGTH_LONG).show();
                    }
                }
                break;

            case R.id.txtViewRestorePurchase:
            case R.id.btn_restore_subs:
                // Restore subs
                BillingManager.getInstance().queryPurchases(true, PurchaseSource.RESTORE);
                break;
        }
    }

    public void onConsumeFailed(String txt, PurchaseSource source) {
        showMessage(txt);
    }

}
