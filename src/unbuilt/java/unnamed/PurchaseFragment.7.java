package unnamed;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import com.google.android.material.snackbar.Snackbar;
import com.rollerbannermaker.R;
import com.ui.activity.BaseFragmentActivity;
import com.ui.view.ShimmerWithoutAlpha;
import java.util.ArrayList;
import java.util.List;

/**
 * Purchase screen. It receives billing results through PurchaseCallback and binds its views in
 * onCreateView. It drops those views in onDestroyView, which can run several times while the
 * fragment itself lives on. Billing is released only in onDestroy.
 */
public class PurchaseFragment extends BaseFragment implements View.OnClickListener, PurchaseCallback {

    ArrayList<String> premiumCardList = new ArrayList<>();
    private boolean isHardPayWall;
    private boolean isCelebrationDialogShow = false;

    private Handler handler;
    private Runnable runnable;

    private Handler handlerLaunchPurchaseFlow;
    private Runnable runnableLaunchPurchaseFlow;

    private TextView txtHeaderText, keywordSixMonths, keywordOneMonths, keywordTwelveMonths, txtOneMonthPrice,
            txtSixMonthFullPrice, txtSixMonthPrice, txtSixMonthLabel, txtTwelveMonthPrice, txtTwelveMonthFullPriceDetails, tvInAppPurchase, tvSubsPurchase, tvConsume;

    private TextView txtOneWeekFullPrice, txtWeeklyPriceDetails, txtOneWeekActivePlan, txtPerWeekPriceForOneMonth;

    private TextView txtOneTimePurchaseHeaderText;
    private TextView btnSubsPurchase, btnConsume, txtSubsDescription, txtAppNamePro;
    private RelativeLayout layParentOneMonth, layParentSixMonths, layParentTwelveMonths, layParentWeek, layParentOneTime;
    private TextView txtViewTermsOfUseLink, txtViewPrivacyPolicyLink, txtViewRestorePurchase, txtViewNoCommitTagLine, btnRestoreSubs;
    private ImageView btnClose;
    private LinearLayout lnrOneMonth, lnrSixMonth, lnrTwelveMonth;
    private RelativeLayout viewAllPurchase, containerOneTimePurchase;
    private ScrollView parentScrollView;
    private CardView layBtnSubsPurchase, layBtnInAppPurchase, layBtnConsume;
    private ImageView imgPurchaseIcon1, imgPurchaseIcon2, imgPurchaseIcon3, imgPurchaseIcon4, imageLifetimeOfferLabel;
    private LinearLayout containerSubPurchase, containerSubsDetails, laySuccessOneTimePurchased, containerLinkClick;
    private RelativeLayout relativeWhiteSimmerBg;
    private ShimmerWithoutAlpha shimmerEffect;
    private TextView txtYearlyPrice, txtSixMonthlyPrice, txtMonthlyPrice;
    private CardView cardOneTime;

    private LinearLayout LayTwelveMonthActivePlan, LaySixMonthActivePlan, LayMonthActivePlan, LayWeekActivePlan;
    private TextView txtTwaleMonthActivePlan, txtSixMonthActivePlan, txtOneMonthActivePlan;
    private TextView txtOneTimePurchaseHeaderText2, txtLifeTimeOfferLabel, txtYearlyOfferLabel, txtSixMonthOfferLabel, txtMonthlyOfferLabel;
    private LinearLayout layMonthlyOfferLabel, layYearlyOfferLabel, laySixMonthOfferLabel, layLifeTimeOfferLabel;

    private Snackbar snackbar;
    private String msgQueryInventoryFailed;

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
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

        // A new handler is created with each view. The runnable is posted, one second later, only
        // if it was already set before the view was created.
        handler = new Handler();
        if(runnable != null) {
            handler.postDelayed(runnable, 1000);
        }


        // This task is kept in a field so onDestroyView can remove it from the handler's queue.
        handlerLaunchPurchaseFlow = new Handler();
        runnableLaunchPurchaseFlow = new ProductDetailsTask(this,0);

        // A hard paywall cannot be dismissed
        if (btnClose != null) {
            // The flag is read only here. Changing isHardPayWall after the view exists does not
            // hide the button. INVISIBLE keeps the button's space, so the header layout does not
            // shift.
            if (isHardPayWall) {
                btnClose.setVisibility(View.INVISIBLE);
            }
        }
        return rootView;
    }

    /**
     * Billing is released here and not in onDestroyView. The fragment can outlive its view, for
     * example on the back stack, and must still receive billing callbacks then.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        BillingManager.getInstance().release();

        releaseResources();
    }

    /**
     * Listeners and view references are cleared so the discarded view tree is not kept reachable
     * from the fragment. Between this call and the next onCreateView, every field nulled here
     * reads as null.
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

        // The list is cleared but kept, so it can be reused after the view is rebuilt.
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

        // The queued ProductDetailsTask is removed before the handler reference is dropped, so it
        // cannot run against nulled views. Both must be non-null for either to be cleared.
        // onCreateView always creates a fresh pair.
        if (handlerLaunchPurchaseFlow != null && runnableLaunchPurchaseFlow != null) {
            handlerLaunchPurchaseFlow.removeCallbacks(runnableLaunchPurchaseFlow);
            handlerLaunchPurchaseFlow =null;
            runnableLaunchPurchaseFlow =null;
        }
    }

    /**
     * onDetach follows onDestroy, so releaseResources runs twice in a normal teardown. It has to
     * tolerate being called again.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        releaseResources();
    }

    /**
     * The order matters here. First any snackbar still showing is dismissed, so it does not sit
     * over the new prices. Next the lowest plan price is resolved, then BillingManager is told the
     * query finished. Only after that are the views updated.
     */
    @Override
    public void onProductDetailsResponse(final List<ProductDetail> productDetails, PurchaseSource fromSource, final boolean isSubscription) {

        productDetails.size();

        productDetails.toString();

        if (snackbar != null && snackbar.isShown()) {
            snackbar.dismiss();
        }

        resolveSmallestPlanPrice(" onProductDetailsResponse() \n");

        BillingManager.getInstance().onQueryInventoryFinished(isSubscription, fromSource);

        // View updates go through runOnUiThread, so this callback does not depend on the thread it
        // arrives on. If the activity is gone or the fragment is not added, the details are not
        // shown and nothing here retries.
        if (AppUtils.isContextAlive(baseActivity) && isAdded()) {
            baseActivity.runOnUiThread(new ProductDetailsTask(this, 1));
        }
    }



    @Override
    public void onPurchaseFlowLaunchingFailed(String errorMessage, PurchaseSource fromSource) {
        // The celebration flag is reset so a failed launch does not leave it set for the next
        // purchase attempt.
        isCelebrationDialogShow = false;
        showMessage(errorMessage);
        logPurchaseFlowFinished();
    }



    @Override
    public void onProductDetailsFailed(BillingResult billingResult, String errorMessage, PurchaseSource fromSource) {
        // Only non-empty messages are reported, with the callback name appended. The report is
        // sent before the alive check, so it goes out even when the screen is already gone.
        if (errorMessage != null && !errorMessage.isEmpty()) {
            String message = errorMessage.concat("> onProductDetailsFailed() \n");
            AppUtils.reportBillingStatus(baseActivity, "PURCHASE_SCREEN_V1", message);
        }

        if (!AppUtils.isContextAlive(baseActivity)) {
            return;
        }

        // fromSource is passed through so the retry carries the same source as the failed query.
        showRetrySnackbar(msgQueryInventoryFailed, BillingError.QUERY_INVENTORY, fromSource);
    }

    @Override
    public void onHideProgressBar() {

        BillingManager.getInstance().hideProgressBar();
    }

    /**
     * Opens the store's subscription page for the current plan. The subscription id and package
     * name go in as query parameters. Nothing happens if the activity is no longer alive.
     */
    public void onPriceChangeConfirmationResult(PurchaseSource fromSource) {
        if (!AppUtils.isContextAlive(baseActivity)) {
            return;
        }
        BillingManager billingManager = BillingManager.getInstance();
        // This local copy shadows the field, so the URI and the openUri call both use the activity
        // already checked above.
        BaseFragmentActivity baseActivity = this.baseActivity;
        // Opens the Play Store subscription management page for the current plan
        Uri data = Uri.parse("https://play.google.com/store/account/subscriptions?sku=" + getCurrentSubsId() + "&package=" + baseActivity.getPackageName());
        billingManager.getClass();
        BillingManager.openUri(baseActivity, data);
    }

    public void onPriceChangeConfirmationFailed(String message, PurchaseSource fromSource) {

    }
}
