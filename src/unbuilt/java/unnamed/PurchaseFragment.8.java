package unnamed;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.Purchase;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ui.view.ShimmerWithoutAlpha;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class PurchaseFragment extends BaseFragment implements View.OnClickListener, PurchaseCallback {
    private static final String KEY_NEED_TO_CALL_QUERY_INVENTORY = "need_to_call_query_inventory";

    private ImageView btnClose;
    private CardView layBtnInAppPurchase, layBtnConsume, layBtnSubsPurchase;

    ArrayList<String> premiumCardList = new ArrayList<>();

    private String purchase_restore_try_again = "";

    private  RelativeLayout layParentOneTime, layParentWeek, layParentOneMonth, layParentSixMonths, layParentTwelveMonths;
    private Gson gson;
    private DecimalFormat decimalFormat;
    private LinearLayout laySuccessOneTimePurchased;
    private RelativeLayout containerOneTimePurchase;
    private LinearLayout containerSubsDetails,containerSubPurchase;
    private TextView txtViewTermsOfUseLink, txtViewPrivacyPolicyLink, txtViewRestorePurchase, txtMonthlyPrice, txtTwelveMonthPrice, txtSixMonthlyPrice,txtWeeklyPriceDetails,
    txtViewNoCommitTagLine;
    private String appNAME = "CardMaker";
    private boolean isCelebrationDialogShow = false;

    /*For Subscription base purchase Sku ID*/
    private String  ACTIVE_MONTHLY_PURCHASE_ID =  "",
                    ACTIVE_WEEKLY_PURCHASE_ID =  "",
                    ACTIVE_SIX_MONTHLY_PURCHASE_ID = "",
                    ACTIVE_TWELVE_MONTHLY_PURCHASE_ID = "",
                    FREE_TRIAL_ACTIVE_TWELVE_MONTHLY_PURCHASE_ID = "";
    private Purchase purchaseToConsume = null;
    private TextView btnRestoreSubs;
    private ScrollView parentScrollView;
    private RelativeLayout relativeWhiteSimmerBg;
    private ShimmerWithoutAlpha shimmerEffect;
    private Handler handler;
    private Runnable runnable;
    private Snackbar snackbar;



    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(KEY_NEED_TO_CALL_QUERY_INVENTORY, true);
    }

    @Override
    public void onViewCreated(@NonNull View root, Bundle savedInstanceState) {
        super.onViewCreated(root, savedInstanceState);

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

        updatePurchasedState(false);

        /* :::::::::::::::::::::::::::: BILLING CATAGORY ::::::::::::::::::::::::::: */
        displayPurchaseSelectionUI2("onViewCreated() \n> ");
        onPlanSelected();


        BillingManager.getInstance().init(this,baseActivity);

        //Auto Sync after init billing
        if (AppUtils.isContextAlive(baseActivity) && isAdded()) {
            if (BillingManager.getInstance().productList == null || BillingManager.getInstance().productList.isEmpty()) {
                BillingManager.getInstance().syncPurchases(true,PurchaseSource.AUTO_SYNC);
            } else {
                BillingManager.getInstance().syncPurchases(false,PurchaseSource.AUTO_SYNC);
            }
        }

    }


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


    public final void hideBillingButtons(){
        if (layBtnInAppPurchase != null){
            layBtnInAppPurchase.setVisibility(View.GONE);
        }
        if (layBtnConsume != null){
            layBtnConsume.setVisibility(View.GONE);
        }
    }

    public final void hideOneTimePurchaseViews(){
        if (laySuccessOneTimePurchased != null){
            laySuccessOneTimePurchased.setVisibility(View.GONE);
        }
        if (containerOneTimePurchase != null){
            containerOneTimePurchase.setVisibility(View.GONE);
        }
    }
    public final void hideSubscriptionViews(){
        if (containerSubsDetails != null){
            containerSubsDetails.setVisibility(View.GONE);
        }
        if (containerSubPurchase != null){
            containerSubPurchase.setVisibility(View.GONE);
        }
    }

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

    @Override
    public void onQueryPurchasesFailed(int responseCode, String debugMessage, int flowStage, PurchaseSource source) {
        isCelebrationDialogShow = false;
        if (source == PurchaseSource.RESTORE) {
            showMessage(purchase_restore_try_again);
            return;
        }

        String method = "";
        String billingFunction = "";
        String errorMessage = "";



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
                if (isInAppPurchase()) {
                    handlePurchaseResult(null,true, source);
                } else {
                    handlePurchaseResult(null,false,source);
                }
                break;

            case BillingResponseCode.BILLING_UNAVAILABLE:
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

            case BillingResponseCode.FEATURE_NOT_SUPPORTED:
            case BillingResponseCode.SERVICE_DISCONNECTED:
            case BillingResponseCode.SERVICE_UNAVAILABLE:
            case BillingResponseCode.ITEM_UNAVAILABLE:
            case BillingResponseCode.ITEM_NOT_OWNED:
            case BillingResponseCode.NETWORK_ERROR:
                showMessage(debugMessage);
                break;

            default:
                if (FirebaseCrashlytics.getInstance() != null) ResultHelper.recordError(logging, FirebaseCrashlytics.getInstance());
                break;

        }
    }


    @Override
    public void onQueryPurchasesResponse(List<Purchase> purchases, PurchaseSource source) {
        if (snackbar != null) {
            if (snackbar.isShown()) {
                snackbar.dismiss();
            }
        }

        if(AppUtils.isContextAlive(baseActivity)) {
            baseActivity.runOnUiThread(new MainThreadRunnable(this, purchases, source,4,false));
        }
    }




    @Override
    public void onResume() {
        super.onResume();
        hideToolbar();

        if (AppUtils.isContextAlive(baseActivity) && isAdded()) {
            BillingManager.getInstance().activity = baseActivity;
            BillingManager.getInstance().purchaseCallback = this;
        }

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
