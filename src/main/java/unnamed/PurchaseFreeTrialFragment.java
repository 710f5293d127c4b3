/*
 * Runs a bottom-sheet paywall offering a weekly subscription and a yearly one, where a switch
 * chooses between a free-trial yearly product and a plain yearly product. onCreate reads arguments
 * and remote config for the button label, close button and trial flags, and onViewCreated binds
 * clicks and fills prices from PriceStore. onResume registers the fragment with the shared
 * BillingManager, so product details, purchase queries and failures come back through the
 * PurchaseCallback methods. Plan taps and the purchase button go through
 * checkSubscriptionAndProceed, which opens the store's subscription page for an owned product or
 * launches a flow. Several methods re-parse the purchase JSON stored in AppSettings to learn what
 * is owned, and analytics events sharing one bundle layout mark open, click, success, failure and
 * close.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.browser.customtabs.CustomTabColorSchemeParams;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.JsonSyntaxException;
import com.rollerbannermaker.R;
import com.ui.activity.BaseFragmentActivity;
import com.ui.activity.BgRemoveShareImgActivity;
import com.ui.activity.BusinessCardMainActivity;
import com.ui.activity.EditActivity;
import com.ui.activity.FullScreenActivity;
import com.ui.activity.FullScreenBgRemovalActivity;
import com.ui.activity.NEWBusinessCardMainActivity;
import com.ui.activity.ShareImgActivity;
import com.ui.canvas_resize.activity.CanvasAutoPostActivity;
import com.ui.eraser.EraserActivity;
import com.ui.fragment.intro.activity.IntroActivity;
import com.ui.obgallarylib.activity.PhotoPickerActivity;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Implements View.OnClickListener so that one onClick dispatches by view id for every bound
 * control. It implements PurchaseCallback so that BillingManager can report into it after
 * onViewCreated and onResume register this fragment.
 */
public class PurchaseFreeTrialFragment extends BaseBottomSheetFragment implements View.OnClickListener, PurchaseCallback {

    /**
     * Static, so every instance shares it. onCreate overwrites it with Integer.parseInt of a
     * string resource, which throws NumberFormatException if that resource is not a whole number.
     * selectDefaultPlan copies it into selectedPlan.
     */
    public static int defaultPlanSelection;
    public TextView yearlyPriceText;
    /**
     * Cost of keeping the weekly plan for 52 weeks, in whole currency units. For example, a weekly
     * priceAmountMicros of 1,990,000 gives 1.99 × 52 = 103.48, which rounds to 103. It stays 0
     * until a weekly price has loaded.
     */
    public long yearlyPriceEstimate;
    public TextView weeklyPriceText;
    public DecimalFormat decimalFormat;
    public RecyclerView purchaseRecycler;
    public TextView continueButton;
    public PickerCallback dismissListener;
    public LinearLayout subPurchaseContainer;
    public ScrollView scrollView;
    public MaterialSwitch trialSwitch;
    public TextView freeAccessText, dueTodayText;
    public CardListAdapter cardListAdapter;
    public String currencySymbol;
    /**
     * Milliseconds to wait before delayedRunnable runs after a plan-card tap. It is 1000 when the
     * tap started a purchase check and 0 otherwise.
     */
    public int clickDelay = 0;
    public int pendingCount = 0;
    /**
     * Selected plan: 3 yearly, 5 weekly, 6 yearly with free trial
     */
    public int selectedPlan = 0;
    public RelativeLayout twelveMonthsLayout, oneWeekLayout, purchaseButton, whiteShimmerBg;
    public String appName = "CardMaker";
    /**
     * The pro flag as last seen. onCreate sets it, and notifyProStatusChanged compares against it
     * so that other screens are refreshed only after the flag has really changed.
     */
    public boolean lastProState = false;
    public CardView cardContainer;
    public ImageView twelveMonthBg;
    public ImageView weekBg;
    public View yearlyOfferLabel;
    public TextView twelveMonthHeader;
    public LinearLayout freeAccessLayout;
    public TextView privacyLink, termsLink;

    public View rootView;
    /**
     * Product ids loaded from string resources in onCreate. They are empty strings until then, so
     * getSelectedProductId and isWithinTrialPeriod see no real id before onCreate runs.
     */
    public String weeklyProductId = "";
    public String freeTrialYearlyId = "";
    public String yearlyProductId = "";
    /**
     * Compared with inAppType and subsType, which are resource strings loaded in onCreate. The
     * plan cards and the purchase button all set it to subsType before acting.
     */
    public String selectedProductType = "";
    public String offerPurchaseType = "";
    public TextView cancelAnytimeText;
    public String inAppType = "";
    public String subsType = "";
    public String bothType = "";
    public TextView restoreButton;
    public String restoredMsg = "";
    public String restoreRetryMsg = "";
    public String queryFailedMsg = "";
    /**
     * Debounce gate for the plan cards and the purchase button. Each of those branches clears it
     * before doing its work.
     */
    public boolean canClick = true;
    public String nothingToRestoreMsg = "";
    public Snackbar snackbar;
    public String termsOfUseUrl = "", privacyPolicyUrl = "";
    /**
     * Created in onViewCreated. onClick posts delayedRunnable after taps, and onDestroy removes
     * the pending post.
     */
    public Handler delayHandler;
    public HideRunnable delayedRunnable;

    public String categoryName = "";

    public String comeFrom = "";
    public String textProFeatures = "";
    public String imgProFeatures = "";
    public String bgProFeatures = "";
    public String frameProFeatures = "";
    public String commonProFeatures = "";
    /**
     * Set just before a purchase flow launches and cleared on success, failure or when the owned
     * plan is managed instead. handlePurchaseResult shows the celebration dialog only while it is
     * true.
     */
    public boolean purchaseInProgress = false;
    /**
     * True from the click event logged by startPurchaseFlow until the matching success or failure
     * event. This way each launch logs at most one outcome.
     */
    public boolean purchaseHandled = false;
    /**
     * Marks that a result arrived while a flow was running. Once it is set, a later result outside
     * a flow no longer dismisses the sheet.
     */
    public boolean purchaseResultReceived = false;
    public Handler uiHandler;
    public HideRunnable hideRunnable;
    public boolean fromOnboarding = false;
    public boolean showNotificationOffer = false;
    public Activity activity;
    public View anchorView;
    public String purchaseConfigFrom = "";
    public FragmentActivity hostActivity;
    public String extraParameter1 = "";
    public String extraParameter2 = "";
    /**
     * The product that was owned when the last flow launched. A non-empty value makes the
     * analytics bundles report is_upgrade_plan 1 and old_product_id.
     */
    public String oldProductId = "";
    public View ctaAnimateView;
    /**
     * Text of the purchase button for the free-trial plan (6). Remote config in onCreate may
     * replace it with its button text.
     */
    public String continueLabel = "Continue for Free";
    /**
     * Set when the chosen remote config has close status "0". It hides the close button in
     * onViewCreated and makes handleBackPressed return false for a non-pro user.
     */
    public boolean hideCloseButton = false;
    /**
     * Set when the chosen remote config has trial offer status "1". handlePurchaseResult reads it
     * to choose the notification and dialog flags.
     */
    public boolean isTrialOffer = false;
    public ImageView closeButton;
    /**
     * Sent as the "name" value in every analytics bundle. A switch-version remote config can
     * replace it with that config's event name.
     */
    public String paywallSwitchVersion = "free_trial_paywall_switch_version";

    /**
     * Opens str in a Custom Tab with the page title shown and a toolbar that hides on scroll. It
     * returns quietly if the activity is not usable. Exceptions from launchUrl, such as no app
     * able to handle the link, reach the caller; onClick catches them and shows a toast.
     */
    public static void openBrowserUsingCustomTab(Activity activity, String str) {
        boolean isValid = AppUtils.isActivityValid(activity);
        if (!isValid) {
            return;
        }
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();

        builder.setShowTitle(true);
        builder.setUrlBarHidingEnabled(true);
        // ORing with -16777216 (0xFF000000) forces the alpha byte to full. The toolbar colour is
        // therefore opaque whatever alpha the colour resource has.
        int n = ResourceUtils.getColor(activity, R.color.colorStart) | -16777216;
        builder.setDefaultColorSchemeParams(new CustomTabColorSchemeParams.Builder().setToolbarColor(n).build());

        CustomTabsIntent customTabIntent = builder.build();
        // This is the same Intent object that launchUrl starts, so setPackage below decides which
        // app opens the link.
        Intent intent = (Intent) customTabIntent.intent;
        // Play Store links open in the Play Store app, everything else prefers Chrome
        if ((str.startsWith("http://play.google.com/") || str.startsWith("https://play.google.com/")) && AppUtils.isPackageInstalled(activity.getPackageManager(), "com.android.vending")) {
            intent.setPackage("com.android.vending");
            customTabIntent.launchUrl(activity, Uri.parse(str));
        } else if (AppUtils.isPackageInstalled(activity.getPackageManager(), "com.android.chrome")) {
            intent.setPackage("com.android.chrome");
            customTabIntent.launchUrl(activity, Uri.parse(str));
        } else {
            // When neither app is installed, no package is set and the system chooses the handler.
            customTabIntent.launchUrl(activity, Uri.parse(str));
        }
    }

    /**
     * Returns the first non-null, non-empty product id of the purchase stored in AppSettings. It
     * returns "" when the user is not pro, nothing is stored, the JSON cannot be parsed or no
     * product qualifies. For example, products ["", "weekly_id"] give "weekly_id".
     */
    public static String getFirstOwnedSku() {
        String sku = "";
        if (AppSettings.getListInstance().isProUser() && AppSettings.getListInstance().getPurchaseJson() != null && !AppSettings.getListInstance().getPurchaseJson().isEmpty()) {
            Purchase purchase = null;
            try {
                purchase = GsonProvider.getGson().fromJson(AppSettings.getListInstance().getPurchaseJson(), Purchase.class);
            } catch (JsonSyntaxException e) {
                purchase = null;
                e.printStackTrace();
            } catch (Throwable e) {
                purchase = null;
                e.printStackTrace();
            }
            if (purchase != null) {
                try {
                    purchase.getProducts();
                    if (purchase.getProducts().size() > 0) {
                        for (int i = 0; i < purchase.getProducts().size(); i++) {
                            if (!purchase.getProducts().isEmpty()
                                    && purchase.getProducts().get(i) != null
                                    && !purchase.getProducts().get(i).isEmpty()) {
                                sku = purchase.getProducts().get(i);
                                break;
                            }
                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
        return sku;
    }

    /**
     * Adds each visible fragment to resultList and then recurses into that fragment's child
     * manager, giving a depth-first, parent-before-child order. Children of a hidden fragment are
     * skipped even if they are visible themselves. An exception ends the walk but keeps what was
     * already added.
     */
    public static void collectVisibleFragments(List fragments, ArrayList resultList) {
        try {
            if (fragments == null || fragments.isEmpty()) {
                return;
            }

            for (int i = 0; i < fragments.size(); i++) {
                Fragment fragment = (Fragment) fragments.get(i);
                if (fragment == null) {
                    continue;
                }
                if (fragment.isVisible()) {
                    resultList.add(fragment);
                    FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                    if (childFragmentManager != null) {
                        collectVisibleFragments(childFragmentManager.getFragments(), resultList);
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Tells whether one billing period counted from purchaseTime is still running: a week for
     * weeklyProductId, a year for either yearly id. It returns false for a zero time, an empty id
     * or any other id. For example, a weekly purchase made 3 days ago ends 4 days from now, giving
     * true; one made 10 days ago ended 3 days ago, giving false.
     */
    public final Boolean isWithinTrialPeriod(final String productId, final Long purchaseTime) {
        if (purchaseTime == 0 || productId == null || productId.equals("")) {
            return false;
        }
        int amountLength = 3;
        Date date = new Date(purchaseTime);
        Date currentDate = new Date();

        SimpleDateFormat dateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        // 4 = Calendar.WEEK_OF_MONTH, 1 = Calendar.YEAR
        if (productId.equals(weeklyProductId)) {
            amountLength = 4;
            // Adding 1 to WEEK_OF_MONTH moves the date forward seven days, and Calendar rolls into
            // the next month when needed.
            calendar.add(amountLength, 1);
        } else if (productId.equals(freeTrialYearlyId) || productId.equals(yearlyProductId)) {
            amountLength = 1;
            calendar.add(amountLength, 1);
        } else {
            return false;
        }
        Date addedDate = calendar.getTime();

        // The exact end instant still counts as active, because before() is false when both times
        // are equal.
        if (addedDate.before(currentDate)) {
            // billing cycle expired
            return false;
        } else {
            // billing cycle still active
            return true;
        }
    }

    /**
     * Routes a plan choice. If the stored purchase's first product is the selected one, the
     * store's subscription page for it is opened. Otherwise a subscription selection starts a new
     * purchase flow. b is passed on as offerExists; onClick passes true only for the free-trial
     * plan (6).
     */
    public final void checkSubscriptionAndProceed(boolean b) {
        if (!AppUtils.isActivityValid(activity) || !isAdded()) {
            return;
        }
        Purchase purchase = null;

        try {
            purchase = GsonProvider.getGson().fromJson(AppSettings.getListInstance().getPurchaseJson(), Purchase.class);
        } catch (JsonSyntaxException e) {
            purchase = null;
            e.printStackTrace();
        } catch (Throwable e) {
            purchase = null;
            e.printStackTrace();
        }

        if (purchase != null) {
            String firstSku = "";
            // Only the first non-empty product of the stored purchase is compared, so a purchase
            // listing several products matches on its first one alone.
            if (ResultHelper.getProductCount(purchase) > 0) {
                for (String sku : purchase.getProducts()) {
                    if (sku != null && sku.length() > 0) {
                        firstSku = sku;
                        break;
                    }
                }
            }

            if (!firstSku.isEmpty() && getSelectedProductId().equals(firstSku)) {
                if (purchase.isAutoRenewing()) {
                    if (!AppUtils.isActivityValid(activity) || !isAdded()) {
                        return;
                    }

                    // The owned plan is being managed rather than bought, so the in-progress flag
                    // is cleared before leaving for the store.
                    purchaseInProgress = false;
                    try {
                        BillingManager billingManager = BillingManager.getInstance();
                        Activity requestingActivity = activity;
                        // The query carries the selected product id and this app's package name,
                        // so the store opens on that subscription.
                        Uri uri = Uri.parse("https://play.google.com/store/account/subscriptions?sku=" + getSelectedProductId() + "&package=" + activity.getPackageName());
                        billingManager.getClass();
                        BillingManager.openUri(requestingActivity, uri);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                        // When no app can open the link, the user gets a short toast instead of a
                        // crash.
                        Toast.makeText(activity, getString(R.string.err_no_app_found), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (!AppUtils.isActivityValid(activity) || !isAdded()) {
                        return;
                    }
                    try {
                        BillingManager billingManager = BillingManager.getInstance();
                        Activity requestingActivity = activity;
                        Uri uri = Uri.parse("https://play.google.com/store/account/subscriptions?sku=" + getSelectedProductId() + "&package=" + activity.getPackageName());
                        billingManager.getClass();
                        BillingManager.openUri(requestingActivity, uri);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                        Toast.makeText(activity, getString(R.string.err_no_app_found), Toast.LENGTH_SHORT).show();
                    }
                }
            } else if (selectedProductType.equals(subsType)) { //Subscription
                startPurchaseFlow(getSelectedProductId(), b);
            }
        } else if (selectedProductType.equals(subsType)) { //Subscription
            startPurchaseFlow(getSelectedProductId(), b);
        }
    }

    /**
     * Logs p_f_f_common once per launched flow. It fires only while purchaseHandled is true and
     * then clears it, so a second failure report for the same launch is dropped. Nothing is logged
     * when comeFrom is empty.
     */
    public final void logPurchaseFailedEvent() {
        if (comeFrom != null && !comeFrom.isEmpty()) {
            if (purchaseHandled) {
                purchaseHandled = false;
                Bundle bundle = new Bundle();
                bundle.putString("source", PurchaseFreeTrialFragment.class.getName());
                if (textProFeatures != null && !textProFeatures.isEmpty()) {
                    bundle.putString("text_pro_features", textProFeatures);
                }

                if (imgProFeatures != null && !imgProFeatures.isEmpty()) {
                    bundle.putString("img_pro_features", imgProFeatures);
                }
                if (bgProFeatures != null && !bgProFeatures.isEmpty()) {
                    bundle.putString("bg_pro_features", bgProFeatures);
                }
                if (frameProFeatures != null && !frameProFeatures.isEmpty()) {
                    bundle.putString("frame_pro_features", frameProFeatures);
                }
                if (commonProFeatures != null && !commonProFeatures.isEmpty()) {
                    bundle.putString("common_pro_features", commonProFeatures);
                }

                // For an in-app selection the logged product is freeTrialYearlyId rather than
                // getSelectedProductId(). Any other type logs no product id.
                if (selectedProductType.equals(subsType)) {
                    bundle.putString("purchase_product_id", getSelectedProductId());
                } else if (selectedProductType.equals(inAppType)) {
                    bundle.putString("purchase_product_id", freeTrialYearlyId);
                }

                // A non-empty oldProductId marks the attempt as an upgrade from a plan that was
                // already owned.
                if (oldProductId != null && !oldProductId.isEmpty()) {
                    bundle.putString("old_product_id", oldProductId);
                    bundle.putInt("is_upgrade_plan", 1);
                } else {
                    bundle.putInt("is_upgrade_plan", 0);
                }

                if (extraParameter1 != null && !extraParameter1.isEmpty()) {
                    bundle.putString("extra_parameter_1", extraParameter1);
                }

                if (extraParameter2 != null && !extraParameter2.isEmpty()) {
                    bundle.putString("extra_parameter_2", extraParameter2);
                }

                if (paywallSwitchVersion != null && !paywallSwitchVersion.isEmpty()) {
                    bundle.putString("name", paywallSwitchVersion);
                }
                bundle.putString("click_from", comeFrom);

                AnalyticsManager.getInstance().logEvent(bundle, "p_f_f_common");
            }
        }
    }

    /**
     * Runs only when the pro flag differs from lastProState, and records the new value first.
     * Every visible fragment of the host, children included, then gets onResume, followed by the
     * host activity when it is one of the listed types. This lets open screens redraw with or
     * without pro content.
     */
    public final void notifyProStatusChanged() {
        if (lastProState != AppSettings.getListInstance().isProUser()) {
            lastProState = AppSettings.getListInstance().isProUser();

            ArrayList visibleFragments = new ArrayList();
            // The fragment tree is walked only while the host is usable and this fragment is
            // attached; otherwise the list stays empty and no fragment is resumed.
            if (AppUtils.isActivityValid(hostActivity) && isAdded()) {
                FragmentManager supportFragmentManager = hostActivity.getSupportFragmentManager();
                if (supportFragmentManager != null) {
                    collectVisibleFragments(supportFragmentManager.getFragments(), visibleFragments);
                }
            }

            for (Fragment fragment : (ArrayList<Fragment>) visibleFragments) {
                if (fragment != null) {
                    fragment.onResume();
                }
            }

            // The checks below are separate ifs, so a host matching more than one listed type gets
            // onResume once for each match.
            if (!AppUtils.isActivityValid(hostActivity) || !isAdded()) {
                return;
            }
            if (hostActivity instanceof NEWBusinessCardMainActivity) {
                ((NEWBusinessCardMainActivity) hostActivity).onResume();
            }

            if (hostActivity instanceof EditActivity) {
                ((EditActivity) hostActivity).onResume();
            }

            if (hostActivity instanceof IntroActivity) {
                ((IntroActivity) hostActivity).onResume();
            }
            if (hostActivity instanceof FullScreenActivity) {
                ((FullScreenActivity) hostActivity).onResume();
            }

            if (hostActivity instanceof FullScreenBgRemovalActivity) {
                ((FullScreenBgRemovalActivity) hostActivity).onResume();
            }

            if (hostActivity instanceof BusinessCardMainActivity) {
                ((BusinessCardMainActivity) hostActivity).onResume();
            }
            if (hostActivity instanceof BaseFragmentActivity) {
                ((BaseFragmentActivity) hostActivity).onResume();
            }
            if (hostActivity instanceof ShareImgActivity) {
                ((ShareImgActivity) hostActivity).onResume();
            }
            if (hostActivity instanceof BgRemoveShareImgActivity) {
                ((BgRemoveShareImgActivity) hostActivity).onResume();
            }
            if (hostActivity instanceof PhotoPickerActivity) {
                ((PhotoPickerActivity) hostActivity).onResume();
            }
            if (hostActivity instanceof EraserActivity) {
                ((EraserActivity) hostActivity).onResume();
            }
            if (hostActivity instanceof CanvasAutoPostActivity) {
                ((CanvasAutoPostActivity) hostActivity).onResume();
            }
        }
    }

    /**
     * Logs the click event p_b_c_f_common and sets purchaseHandled, then launches a subscription
     * flow for sku. When a product is already owned, its id and the stored purchase token are
     * passed along with the request. Otherwise the old product is "". offerExists chooses
     * OFFER_PLAN over BASE_PLAN.
     */
    public final void startPurchaseFlow(final String sku, boolean offerExists) {
        if (comeFrom != null && !comeFrom.isEmpty()) {
            purchaseHandled = true;
            Bundle bundle = new Bundle();
            bundle.putString("source", PurchaseFreeTrialFragment.class.getName());
            if (textProFeatures != null && !textProFeatures.isEmpty()) {
                bundle.putString("text_pro_features", textProFeatures);
            }
            if (imgProFeatures != null && !imgProFeatures.isEmpty()) {
                bundle.putString("img_pro_features", imgProFeatures);
            }
            if (bgProFeatures != null && !bgProFeatures.isEmpty()) {
                bundle.putString("bg_pro_features", bgProFeatures);
            }
            if (frameProFeatures != null && !frameProFeatures.isEmpty()) {
                bundle.putString("frame_pro_features", frameProFeatures);
            }
            if (commonProFeatures != null && !commonProFeatures.isEmpty()) {
                bundle.putString("common_pro_features", commonProFeatures);
            }

            if (selectedProductType.equals(subsType)) {
                bundle.putString("purchase_product_id", getSelectedProductId());
            } else if (selectedProductType.equals(inAppType)) {
                bundle.putString("purchase_product_id", freeTrialYearlyId);
            }

            if (oldProductId != null && !oldProductId.isEmpty()) {
                bundle.putString("old_product_id", oldProductId);
                bundle.putInt("is_upgrade_plan", 1);
            } else {
                bundle.putInt("is_upgrade_plan", 0);
            }

            if (extraParameter1 != null && !extraParameter1.isEmpty()) {
                bundle.putString("extra_parameter_1", extraParameter1);
            }

            if (extraParameter2 != null && !extraParameter2.isEmpty()) {
                bundle.putString("extra_parameter_2", extraParameter2);
            }

            if (paywallSwitchVersion != null && !paywallSwitchVersion.isEmpty()) {
                bundle.putString("name", paywallSwitchVersion);
            }
            bundle.putString("click_from", comeFrom);

            AnalyticsManager.getInstance().logEvent(bundle, "p_b_c_f_common");
        }

        // An indefinite retry snackbar left from an earlier failure is dismissed before the new
        // attempt.
        if (snackbar != null && snackbar.isShown()) {
            snackbar.dismiss();
        }

        // When no product details are cached, the billing client is initialised again before
        // launching.
        if (BillingManager.getInstance().productDetailsList == null || BillingManager.getInstance().productDetailsList.isEmpty()) {
            BillingManager.getInstance().initBillingClient();
        }


        // Read before oldProductId is reassigned below. Both calls read the same stored purchase,
        // so they agree unless the settings change in between.
        final String firstOwnedSku = getFirstOwnedSku();
        String token = "";

        // The token is taken only for a pro user whose stored purchase carries one; otherwise ""
        // is sent.
        if (AppSettings.getListInstance().isProUser() && AppSettings.getListInstance().getPurchaseJson() != null && !AppSettings.getListInstance().getPurchaseJson().isEmpty()) {
            Purchase purchase = null;

            try {
                purchase = GsonProvider.getGson().fromJson(AppSettings.getListInstance().getPurchaseJson(), Purchase.class);
            } catch (JsonSyntaxException e) {
                purchase = null;
                e.printStackTrace();
            } catch (Throwable e) {
                purchase = null;
                e.printStackTrace();
            }

            if (purchase != null) {

                if (purchase.getPurchaseToken() != null && !purchase.getPurchaseToken().isEmpty()) {
                    token = purchase.getPurchaseToken();
                }

            }
        }
        oldProductId = getFirstOwnedSku();

        // Both branches set purchaseInProgress before launching, so a result that arrives during
        // the flow is treated as the outcome of this click.
        if (!firstOwnedSku.isEmpty()) {
            purchaseInProgress = true;
            BillingManager.getInstance().launchPurchaseFlow(activity, "subs", sku, firstOwnedSku, token, PurchaseSource.PURCHASE_SUBS, offerExists ? PlanType.OFFER_PLAN : PlanType.BASE_PLAN, "PURCHASE_FREE_TRIAL_SCREEN");
        } else {
            purchaseInProgress = true;
            BillingManager.getInstance().launchPurchaseFlow(activity, "subs", sku, "", token, PurchaseSource.PURCHASE_SUBS, offerExists ? PlanType.OFFER_PLAN : PlanType.BASE_PLAN, "PURCHASE_FREE_TRIAL_SCREEN");
        }
    }

    /**
     * When asked, resets selectedPlan to defaultPlanSelection and derives selectedProductType from
     * the configured offer type. With bothType, plans 1, 2, 3 and 6 become subscriptions and plan
     * 4 becomes in-app. Any other plan, such as 5, keeps the previous type. Passing false changes
     * nothing.
     */
    public final void selectDefaultPlan(boolean isNeedToSelectPlan) {
        if (isNeedToSelectPlan) {
            selectedPlan = defaultPlanSelection;

            if (offerPurchaseType.equals(inAppType)) {
                selectedProductType = inAppType;
            } else if (offerPurchaseType.equals(subsType)) {
                selectedProductType = subsType;
            } else if (offerPurchaseType.equals(bothType)) {
                if ((selectedPlan == 1 || selectedPlan == 2 || selectedPlan == 3)) {
                    selectedProductType = subsType;
                } else if (selectedPlan == 4) {
                    selectedProductType = inAppType;
                } else if (selectedPlan == 6) {
                    selectedProductType = subsType;
                }
            }
        }
    }

    /**
     * Fills the price texts from PriceStore. The weekly price sets yearlyPriceEstimate and the
     * weekly label. The yearly part then follows the trial switch: checked shows the trial days,
     * the trial product's yearly price and a due-today line, while unchecked shows the plain
     * yearly price. The yearly part is skipped when trialSwitch is null.
     */
    public final void updatePriceDetails() {
        //Set Weekly Price
        if (weeklyProductId != null && !weeklyProductId.isEmpty()) {
            final PriceInfo weeklyPrice = PriceStore.getPriceInfo(activity, weeklyProductId, "PURCHASE_FREE_TRIAL_SCREEN", "setPurchaseDetails() \n setWeeklyPriceDetails() ");
            if (weeklyPrice != null) {
                // Dividing the micros by 1,000,000 gives currency units. Multiplying by 52 and
                // rounding gives the whole-unit figure stored in yearlyPriceEstimate.
                long var3 = (long) Math.round(((float) weeklyPrice.priceAmountMicros / (float) 1000000) * (float) 52);
                yearlyPriceEstimate = var3;
                if (AppUtils.isActivityValid(activity) && weeklyPriceText != null && isAdded()) {
                    weeklyPriceText.setText(String.format(getString(R.string.str_switch_plan_per_week), PriceStore.formatPrice(getString(R.string.ACTIVE_WEEKLY_PURCHASE_AMOUNT), weeklyPrice.formattedPrice)));
                }
            }
        }
        //set Per Year Price
        if (trialSwitch != null) {
            if (trialSwitch.isChecked()) {
                final String freeTrialId = freeTrialYearlyId;
                // Leaving here also skips rebinding the purchase button below.
                if (!AppUtils.isActivityValid(activity) || !isAdded()) {
                    return;
                }
                if (freeTrialId != null && !freeTrialId.isEmpty()) {
                    // An exception anywhere in the trial block is printed, and the texts keep
                    // whatever they showed before.
                    try {
                        if (PriceStore.hasFreeTrial(freeTrialId)) {
                            // The number of days comes from the trial product and is formatted
                            // into the header; for example, 7 fills the resource text with "7".
                            int freeTrialDay = PriceStore.getFreeTrialDays(activity, freeTrialId, "onViewCreated() \n> setTwelveMonthPriceByCurrency() \n");
                            if (twelveMonthHeader != null) {
                                twelveMonthHeader.setText(String.format(getString(R.string.str_switch_plan_days_for_free), String.valueOf(freeTrialDay)));
                            }

                            final PriceInfo freeTrial1 = PriceStore.getPriceInfo(activity, freeTrialYearlyId, "d40", "onViewCreated() \n setTwelveMonthPriceByCurrency() ");
                            String currencyCode = PriceStore.getCurrencyCode(activity, freeTrialId, "onViewCreated() \n> setTwelveMonthPriceByCurrency() \n");

                            if (freeTrial1 != null && yearlyPriceEstimate != 0) {
                                long monthPrice = Math.round(freeTrial1.priceAmountMicros / 1000000f);
                                Math.round(100 - (monthPrice * 100) / yearlyPriceEstimate);
                            }

                            long priceMicros = freeTrial1.priceAmountMicros;
                            String formattedPrice = PriceStore.formatPriceWithCurrency(freeTrial1, currencySymbol);

                            if (currencyCode != null && !currencyCode.isEmpty()) {
                                String price = freeTrial1.formattedPrice;

                                // Extract the currency symbol (the non-numeric part) from the formatted price
                                if (price != null) {
                                    // Matches the first run of characters that are not digits,
                                    // '.', '_' or ','. For "$49.99" that is "$", and for "49,99 €"
                                    // it is " €", including the space. A price made only of digits
                                    // and separators gives no match and no due-today text.
                                    String priceRegex = "[^\\d._,]+";
                                    Pattern pricePattern = Pattern.compile(priceRegex);
                                    Matcher priceMatcher = pricePattern.matcher(price);

                                    final String currencyFromString;
                                    final String priceFromString;
                                    if (priceMatcher.find()) {
                                        priceFromString = priceMatcher.group();
                                        currencyFromString = priceMatcher.group();
                                    } else {
                                        priceFromString = null;
                                        currencyFromString = null;
                                    }
                                    if (yearlyPriceText != null) {
                                        yearlyPriceText.setText(String.format(getString(R.string.str_switch_plan_then_per_year),

                                                PriceStore.formatPrice(getString(R.string.ACTIVE_TWELVE_MONTHLY_PURCHASE_ID), price)));
                                    }
                                    // The due-today line is the extracted symbol followed by the
                                    // resource text.
                                    if (dueTodayText != null && currencyFromString != null) {
                                        dueTodayText.setText(currencyFromString.concat(getString(R.string.str_switch_plan_due_today)));
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // The purchase button listener is set again each time the trial branch completes.
                if (purchaseButton != null) {
                    purchaseButton.setOnClickListener(this);
                }
            } else {
                // With the switch unchecked, the plain yearly product's price is shown. The trial
                // header and the due-today text are left as they were.
                final String yearlyId = yearlyProductId;
                if (yearlyId != null && !yearlyId.isEmpty()) {
                    final PriceInfo yearlyPrice = PriceStore.getPriceInfo(activity, yearlyProductId, "PURCHASE_FREE_TRIAL_SCREEN", "setPurchaseDetails() \n setYearlyPriceDetails() ");
                    if (yearlyPrice != null) {
                        if (!AppUtils.isActivityValid(activity) || yearlyPriceText == null || !isAdded()) {
                            return;
                        }
                        yearlyPriceText.setText(String.format(getString(R.string.str_switch_plan_per_year), PriceStore.formatPrice(getString(R.string.ACTIVE_TWELVE_MONTHLY_PURCHASE_ID), yearlyPrice.formattedPrice)));
                    }
                }
            }
        }
    }

    /**
     * Hides the billing progress bar first, even for a null or empty message. Then, for a
     * non-empty message with a usable activity and an open dialog window, it posts
     * ShowMessageRunnable on the window's decor view 100 ms later, with anchorView as the anchor.
     */
    public final void showMessage(String message) {
        BillingManager.getInstance().hideProgressBar();
        if (message != null) {
            try {
                if (!message.isEmpty() && AppUtils.isActivityValid(activity) && isAdded()) {
                    Dialog dialogWindow = getDialog();
                    if (dialogWindow != null) {
                        Window window = dialogWindow.getWindow();
                        if (window != null) {
                            View decorView = window.getDecorView();
                            Activity messageActivity = activity;
                            View messageAnchor = anchorView;
                            if (decorView != null && AppUtils.isActivityValid(messageActivity) && !message.isEmpty()) {
                                decorView.postDelayed(new ShowMessageRunnable(decorView, messageActivity, message, messageAnchor), 100L);
                            }
                        }
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows an indefinite snackbar over the sheet's window, anchored to anchorView. Its Retry
     * action is IndexedClickListener tag 13, carrying the error and the source. The snackbar is
     * kept in the field so startPurchaseFlow and onResume can dismiss it. Nothing is shown if
     * anchorView is null, the message is empty or the activity is not usable.
     */
    public final void showRetrySnackbar(String message, final BillingError billingError, final PurchaseSource purchaseSource) {
        try {
            Dialog dialogWindow = getDialog();
            if (dialogWindow != null) {
                Window window = dialogWindow.getWindow();
                if (window != null) {
                    View decorView = window.getDecorView();
                    if (AppUtils.isActivityValid(activity) && isAdded() && decorView != null && anchorView != null && message != null && !message.isEmpty()) {
                        snackbar = Snackbar.make(decorView, message, Snackbar.LENGTH_INDEFINITE);
                        if (snackbar != null) {
                            snackbar.setAnchorView(anchorView);
                            snackbar.setActionTextColor(ResourceUtils.getColor(activity, R.color.white));
                            snackbar.setAction("Retry", new IndexedClickListener(this, 13, billingError, purchaseSource));
                            snackbar.show();
                        }
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Records a completed purchase by storing it as JSON and marking the user purchased and pro,
     * then reacts by source. A restore shows restoredMsg and posts HideRunnable tag 0 after 500
     * ms. An auto-renewing purchase during a flow shows the celebration dialog. A purchase outside
     * a flow dismisses the sheet unless a flow result was seen before. Last, it logs p_s_f_common
     * once per launch.
     */
    public final void handlePurchaseResult(final Purchase purchaseResult, final PurchaseSource purchaseSource) {
        if (purchaseInProgress) {
            purchaseResultReceived = true;
        }
        // Runs for every source, including a null purchaseResult, which onQueryPurchasesFailed
        // passes for one response code. The user is marked pro either way.
        AppSettings.getListInstance().setPurchaseJson(GsonProvider.getGson().toJson(purchaseResult, Purchase.class));
        AppSettings.getListInstance().setPurchased(true);
        AppSettings.getListInstance().getClass();
        AppSettings.setProUnlocked(true);

        if (purchaseSource == PurchaseSource.RESTORE) {
            showMessage(restoredMsg);
            Handler handler = new Handler();
            handler.postDelayed(new HideRunnable(this, 0), 500L);
        } else if (purchaseResult != null) {
            boolean isAlreadyPurchased = purchaseResult.isAutoRenewing();
            if (purchaseInProgress) {
                if (isAlreadyPurchased) {
                    purchaseInProgress = false;
                    boolean isAppStartFlow = false;

                    // isAppStartFlow is true only when the config source is onboarding_flow,
                    // ignoring case.
                    if (purchaseConfigFrom != null && !purchaseConfigFrom.isEmpty() && purchaseConfigFrom.equalsIgnoreCase("onboarding_flow")) {
                        isAppStartFlow = true;
                    }

                    // Writes isTrialOffer into the static ApiEndpoints.isEnabledByDefault and uses
                    // that same value as the local flag.
                    boolean shoulShowFreeTrialNotification = ApiEndpoints.isEnabledByDefault = isTrialOffer;

                    // The reminder notification is scheduled only for the onboarding source, when
                    // the notification offer is on and the trial offer is off.
                    if (showNotificationOffer && !shoulShowFreeTrialNotification && isAppStartFlow) {
                        NotificationScheduler availableNotificationScheduler = new NotificationScheduler(activity, 2);
                        int freeTrialDay = PriceStore.getFreeTrialDays(activity, freeTrialYearlyId, "> showPurchaseSuccessFullDialog() \n");
                        Calendar calendar = Calendar.getInstance();
                        // A 7-day trial schedules the reminder 120 hours ahead, and any other
                        // length 48 hours. Seconds and milliseconds are zeroed so the stored time
                        // falls on a whole minute.
                        calendar.add(Calendar.HOUR_OF_DAY, freeTrialDay == 7 ? 5 * 24 : 2 * 24);
                        calendar.set(Calendar.SECOND, 0);
                        calendar.set(Calendar.MILLISECOND, 0);
                        AppSettings settings = AppSettings.getListInstance();
                        // The time is saved to preferences under free_trial_notification_time
                        // before the scheduler is asked to schedule.
                        long timeInMillis = calendar.getTimeInMillis();
                        ((SharedPreferences.Editor) settings.editor).putLong("free_trial_notification_time", timeInMillis);
                        ((SharedPreferences.Editor) settings.editor).apply();
                        availableNotificationScheduler.scheduleFreeTrialNotification();
                    }

                    purchaseInProgress = false;
                    if (AppUtils.isActivityValid(activity) && isAdded()) {
                        FragmentManager parentFragmentManager = getParentFragmentManager();
                        if (parentFragmentManager != null) {
                            // The dialog is full-screen, and on dismissal it calls ActionHandler
                            // tag 15 on this fragment.
                            final CelebrationDialogFragment dialog = new CelebrationDialogFragment();
                            dialog.setStyle(0, R.style.FullScreenDialog);
                            boolean showNotification = showNotificationOffer && isAppStartFlow;
                            // The temporary pro flag needs all three conditions: the notification
                            // offer, the trial offer and the onboarding source.
                            boolean shouldTempProFeatureSet = showNotificationOffer && isTrialOffer && isAppStartFlow;

                            dialog.isFreeTrialNotificationEnable = showNotification;
                            dialog.isTempProFeatureSet = shouldTempProFeatureSet;

                            dialog.onDismissCallback = new ActionHandler(this, 15);
                            dialog.show(parentFragmentManager, CelebrationDialogFragment.class.getName());
                        }
                    }
                }
            } else {
                // A result arriving with no flow running closes the sheet, unless a flow result
                // was already received earlier.
                if (!purchaseResultReceived) {
                    dismissSheet();
                }
            }
        }

        // Success is logged only if startPurchaseFlow set purchaseHandled. Clearing it stops a
        // later failure callback from logging for the same launch.
        if (comeFrom != null && !comeFrom.isEmpty() && purchaseHandled) {
            purchaseHandled = false;
            Bundle bundle = new Bundle();
            bundle.putString("source", PurchaseFreeTrialFragment.class.getName());
            if (textProFeatures != null && !textProFeatures.isEmpty()) {
                bundle.putString("text_pro_features", textProFeatures);
            }
            if (imgProFeatures != null && !imgProFeatures.isEmpty()) {
                bundle.putString("img_pro_features", imgProFeatures);
            }
            if (bgProFeatures != null && !bgProFeatures.isEmpty()) {
                bundle.putString("bg_pro_features", bgProFeatures);
            }
            if (frameProFeatures != null && !frameProFeatures.isEmpty()) {
                bundle.putString("frame_pro_features", frameProFeatures);
            }
            if (commonProFeatures != null && !commonProFeatures.isEmpty()) {
                bundle.putString("common_pro_features", commonProFeatures);
            }

            if (selectedProductType.equals(subsType)) {
                bundle.putString("purchase_product_id", getSelectedProductId());
            } else if (selectedProductType.equals(inAppType)) {
                bundle.putString("purchase_product_id", freeTrialYearlyId);
            }

            if (oldProductId != null && !oldProductId.isEmpty()) {
                bundle.putString("old_product_id", oldProductId);
                bundle.putInt("is_upgrade_plan", 1);
            } else {
                bundle.putInt("is_upgrade_plan", 0);
            }

            if (extraParameter1 != null && !extraParameter1.isEmpty()) {
                bundle.putString("extra_parameter_1", extraParameter1);
            }

            if (extraParameter2 != null && !extraParameter2.isEmpty()) {
                bundle.putString("extra_parameter_2", extraParameter2);
            }

            if (paywallSwitchVersion != null && !paywallSwitchVersion.isEmpty()) {
                bundle.putString("name", paywallSwitchVersion);
            }
            bundle.putString("click_from", comeFrom);

            AnalyticsManager.getInstance().logEvent(bundle, "p_s_f_common");
        }
    }

    /** Shows the store's current prices and the selected plan again. */
    public final void refreshView() {
        if (AppUtils.isActivityValid(activity) && isAdded()) {
            updatePriceDetails();
            updatePlanSelectionUi();
        }
    }

    /**
     * Resets both plan backgrounds to the disabled drawable, then highlights the card for
     * selectedPlan and sets the button text. Plans 3 and 5 show the standard continue text; plan 6
     * shows continueLabel and highlights the yearly card. Any other value leaves both cards
     * unselected.
     */
    public final void updatePlanSelectionUi() {
        // reset both plan backgrounds to the unselected state
        if (oneWeekLayout != null && AppUtils.isActivityValid(activity) && isAdded()) {
            twelveMonthBg.setImageDrawable(ResourceUtils.getDrawable(activity, R.drawable.bg_trial_plan_disable_selection));
        }

        if (twelveMonthsLayout != null && AppUtils.isActivityValid(activity) && isAdded()) {
            weekBg.setImageDrawable(ResourceUtils.getDrawable(activity, R.drawable.bg_trial_plan_disable_selection));
        }
        switch (selectedPlan) {
            case 5: //Weekly plan
                if (continueButton != null) {
                    continueButton.setText(getString(R.string.btnContinue));
                }
                if (oneWeekLayout != null && AppUtils.isActivityValid(activity) && isAdded()) {
                    weekBg.setImageDrawable(ResourceUtils.getDrawable(activity, R.drawable.bg_trial_plan_enable_selection));
                }
                break;
            case 3: //Yearly plan
                if (continueButton != null) {
                    continueButton.setText(getString(R.string.btnContinue));
                }
                if (twelveMonthsLayout != null && AppUtils.isActivityValid(activity) && isAdded()) {
                    twelveMonthBg.setImageDrawable(ResourceUtils.getDrawable(activity, R.drawable.bg_trial_plan_enable_selection));
                }
                break;
            case 6: //Yearly plan with free trial
                continueButton.setText(continueLabel);
                if (twelveMonthsLayout != null && AppUtils.isActivityValid(activity) && isAdded()) {
                    twelveMonthBg.setImageDrawable(ResourceUtils.getDrawable(activity, R.drawable.bg_trial_plan_enable_selection));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Called when no valid purchase remains. It clears the stored purchase JSON and the purchased
     * and pro flags, and reselects the default plan when asked. For the RESTORE source it also
     * tells the user there was nothing to restore.
     */
    public final void resetPurchaseState(final boolean isNeedToSelectPlan, final PurchaseSource purchaseSource) {
        //Purchase is not done then do following things
        AppSettings.getListInstance().setPurchaseJson("");
        AppSettings.getListInstance().setPurchased(false);
        AppSettings.getListInstance().getClass();
        AppSettings.setProUnlocked(false);

        selectDefaultPlan(isNeedToSelectPlan);
        if (purchaseSource == PurchaseSource.RESTORE) {
            showMessage(nothingToRestoreMsg);
        }
    }

    /**
     * Logs p_s_c_f_common when the sheet closes. Unlike the purchase events, it carries no product
     * or upgrade fields and does not depend on purchaseHandled.
     */
    public final void logScreenCloseEvent() {
        if (comeFrom != null && !comeFrom.isEmpty()) {
            Bundle bundle = new Bundle();
            bundle.putString("source", PurchaseFreeTrialFragment.class.getName());
            if (textProFeatures != null && !textProFeatures.isEmpty()) {
                bundle.putString("text_pro_features", textProFeatures);
            }
            if (imgProFeatures != null && !imgProFeatures.isEmpty()) {
                bundle.putString("img_pro_features", imgProFeatures);
            }
            if (bgProFeatures != null && !bgProFeatures.isEmpty()) {
                bundle.putString("bg_pro_features", bgProFeatures);
            }
            if (frameProFeatures != null && !frameProFeatures.isEmpty()) {
                bundle.putString("frame_pro_features", frameProFeatures);
            }
            if (commonProFeatures != null && !commonProFeatures.isEmpty()) {
                bundle.putString("common_pro_features", commonProFeatures);
            }

            if (extraParameter1 != null && !extraParameter1.isEmpty()) {
                bundle.putString("extra_parameter_1", extraParameter1);
            }

            if (extraParameter2 != null && !extraParameter2.isEmpty()) {
                bundle.putString("extra_parameter_2", extraParameter2);
            }

            if (paywallSwitchVersion != null && !paywallSwitchVersion.isEmpty()) {
                bundle.putString("name", paywallSwitchVersion);
            }
            bundle.putString("click_from", comeFrom);

            AnalyticsManager.getInstance().logEvent(bundle, "p_s_c_f_common");
        }
    }

    /**
     * Keeps the activity for all later calls. onCreate reads strings through this field, so it
     * relies on the lifecycle calling onAttach first.
     */
    @Override
    public final void onAttach(@androidx.annotation.NonNull Activity attachedActivity) {
        super.onAttach(attachedActivity);
        activity = attachedActivity;
    }

    @Override
    public final void onBillingClientRetryFailed(String result, BillingError responseCode, PurchaseSource purchaseSource) {
        if (result != null && !result.isEmpty()) {
            result += "> onBillingClientRetryFailed() \n";
            AppUtils.logBillingError(activity, "PURCHASE_FREE_TRIAL_SCREEN", result);
        }
        purchaseInProgress = false;
        if (AppUtils.isActivityValid(activity)) {
            showRetrySnackbar(queryFailedMsg, responseCode, purchaseSource);
        }

        switch (responseCode) {
            case QUERY_PURCHASE:
                if (purchaseSource == PurchaseSource.RESTORE) {
                    showMessage(restoreRetryMsg);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Dispatches by view id. Close logs and dismisses; the two plan cards select a plan and may
     * start a purchase; the purchase button starts one for the current plan. Restore queries
     * purchases with the RESTORE source, and the two links open in a Custom Tab.
     */
    @Override
    public final void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btnClose) {
            logScreenCloseEvent();
            dismissSheet();
        } else if (id == R.id.layTwelveMonths) {

            if (canClick) {
                canClick = false;
                selectedProductType = subsType;

                // The yearly card picks the trial product (6) when the switch is on and the plain
                // yearly product (3) when it is off.
                if (trialSwitch != null && trialSwitch.isChecked()) {
                    selectedPlan = 6;
                } else {
                    selectedPlan = 3;
                }

                updatePlanSelectionUi();
                // A purchase check starts only when isPurchaseNeeded reports that the selection
                // differs from what is owned. In that case delayedRunnable waits 1000 ms instead
                // of 0.
                boolean isPurchaseNeeded = isPurchaseNeeded();
                if (isPurchaseNeeded) {
                    clickDelay = 1000;
                    if (selectedPlan == 6) {
                        checkSubscriptionAndProceed(true);
                    } else {
                        checkSubscriptionAndProceed(false);
                    }
                } else {
                    clickDelay = 0;
                }

            }
            // Posted even when canClick was already false, so every tap schedules delayedRunnable,
            // using the delay left from the last accepted tap.
            if (delayHandler != null && delayedRunnable != null) {
                delayHandler.postDelayed(delayedRunnable, clickDelay);
            }
        } else if (id == R.id.layOneWeek) {
            if (canClick) {
                canClick = false;
                selectedProductType = subsType;
                // Tapping the weekly card while it is already selected does nothing except clear
                // canClick.
                if (selectedPlan != 5) {
                    selectedPlan = 5;
                    updatePlanSelectionUi();
                    boolean isPurchaseNeeded = isPurchaseNeeded();
                    if (isPurchaseNeeded) {
                        clickDelay = 1000;
                        checkSubscriptionAndProceed(false);
                    } else {
                        clickDelay = 0;
                    }
                }
            }
            if (delayHandler != null && delayedRunnable != null) {
                delayHandler.postDelayed(delayedRunnable, clickDelay);
            }
        } else if (id == R.id.btnSubsPurchase) {
            Purchase purchase = null;

            try {
                purchase = GsonProvider.getGson().fromJson(AppSettings.getListInstance().getPurchaseJson(), Purchase.class);
            } catch (JsonSyntaxException e) {
                purchase = null;
                e.printStackTrace();
            } catch (Throwable e) {
                purchase = null;
                e.printStackTrace();
            }
            if (purchase != null) {

                String subsSKU = "";
                try {
                    purchase.getProducts();
                    if (purchase.getProducts().size() > 0) {
                        for (int i = 0; i < purchase.getProducts().size(); i++) {
                            if (!purchase.getProducts().isEmpty()
                                    && purchase.getProducts().get(i) != null
                                    && !purchase.getProducts().get(i).isEmpty()) {
                                subsSKU = purchase.getProducts().get(i);
                                break;
                            }
                        }
                    }

                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
            // Unlike the cards, the button does not consult isPurchaseNeeded.
            // checkSubscriptionAndProceed itself opens the subscription page when the selected
            // plan is owned.
            if (canClick) {
                canClick = false;

                selectedProductType = subsType;

                if (selectedPlan == 6) {
                    checkSubscriptionAndProceed(true);
                } else {
                    checkSubscriptionAndProceed(false);
                }
            }
            if (delayHandler != null && delayedRunnable != null) {
                // Here the delay is a fixed 800 ms rather than clickDelay.
                delayHandler.postDelayed(delayedRunnable, 800);
            }
        } else if (id == R.id.txtViewRestorePurchase) {
            // The RESTORE source makes handlePurchaseResult, resetPurchaseState and
            // onQueryPurchasesFailed show restore messages for this query.
            BillingManager.getInstance().queryPurchases(true, PurchaseSource.RESTORE);
        } else if (id == R.id.txtViewPrivacyPolicyLink) {
            // Links open only while the fragment is attached. A failure to launch shows a no-app
            // toast.
            if (!AppUtils.isActivityValid(activity) || !isAdded()) {
                return;
            }
            try {
                openBrowserUsingCustomTab(activity, privacyPolicyUrl);
            } catch (Exception e) {
                if (AppUtils.isActivityValid(activity) && isAdded()) {
                    Toast.makeText(activity, activity.getString(R.string.err_no_app_found), Toast.LENGTH_SHORT).show();
                }
                e.printStackTrace();
            }

        } else if (id == R.id.txtViewTermsOfUseLink) {
            if (!AppUtils.isActivityValid(activity) || !isAdded()) {
                return;
            }
            try {
                openBrowserUsingCustomTab(activity, termsOfUseUrl);
            } catch (Exception e) {
                if (AppUtils.isActivityValid(activity) && isAdded()) {
                    Toast.makeText(activity, activity.getString(R.string.err_no_app_found), Toast.LENGTH_SHORT).show();
                }
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads the arguments, normalises the category name and picks paywall settings from remote
     * config. It logs the open event for the intro source and loads product ids, type strings,
     * messages and links from resources. It ends by selecting the default plan, which overrides
     * the selectedPlan of 6 set just before.
     */
    @Override
    public final void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lastProState = AppSettings.getListInstance().isProUser();
        // A sheet recreated from saved state is dismissed, yet the rest of onCreate still runs.
        if (savedInstanceState != null) {
            dismissSheet();
        }

        Bundle bundle = getArguments();
        // Argument keys that are missing leave these fields null, which later checks test for; the
        // booleans default to false.
        if (bundle != null) {
            purchaseConfigFrom = bundle.getString("purchase_config_from");
            categoryName = bundle.getString("category_name");
            comeFrom = bundle.getString("come_from");
            textProFeatures = bundle.getString("text_pro_features");
            bgProFeatures = bundle.getString("bg_pro_features");
            imgProFeatures = bundle.getString("img_pro_features");
            frameProFeatures = bundle.getString("frame_pro_features");
            commonProFeatures = bundle.getString("common_pro_features");
            bundle.getBoolean("is_from_pre_trial");
            fromOnboarding = bundle.getBoolean("is_from_onboarding");
            extraParameter1 = bundle.getString("extra_parameter_1");
            extraParameter2 = bundle.getString("extra_parameter_2");
        }

        // Trims the name, cuts it to 36 characters, drops one leading '#' or '?', then removes one
        // trailing invitation, invite, invites, cards or card word in any case. For example,
        // "#Birthday Invitation Cards" becomes "Birthday Invitation". A null name ends up as "".
        String trimmedCategory = "";
        if (categoryName != null) {
            trimmedCategory = categoryName.trim();
            if (trimmedCategory.length() > 36) {
                trimmedCategory = trimmedCategory.substring(0, 36);
            }

            if (trimmedCategory.startsWith("#") || trimmedCategory.startsWith("?")) {
                trimmedCategory = trimmedCategory.substring(1).trim();
            }
            trimmedCategory = trimmedCategory.replaceAll("(?i)\\s*(invitation|invite|invites|cards|card)\\s*$", "");
        }
        categoryName = trimmedCategory;
        // The first matching flow config wins; an unmatched flow falls through to the default configs
        remoteConfigSelection:
        if (AppUtils.isContextUsable(activity) && isAdded()) {
            RemoteConfig remoteConfig = RemoteConfigManager.getInstance().getConfig();
            if (remoteConfig != null) {
                // For each named source, the switch-version config is tried first, and only when
                // its version name is free_trial_paywall_switch_version. That source's paywall
                // config follows, used only when its enabled flag is "1".
                if (purchaseConfigFrom != null && !purchaseConfigFrom.isEmpty() && purchaseConfigFrom.equalsIgnoreCase("onboarding_flow")) {

                    if (remoteConfig.getOnboardingFlowConfig() != null && remoteConfig.getOnboardingFlowConfig().getSwitchVersionConfig() != null && !remoteConfig.getOnboardingFlowConfig().getSwitchVersionName().isEmpty() && remoteConfig.getOnboardingFlowConfig().getSwitchVersionName().equalsIgnoreCase("free_trial_paywall_switch_version")) {

                        // Each value is applied only when present and non-empty, so an empty
                        // remote field keeps the default from the field declaration.
                        if (remoteConfig.getOnboardingFlowConfig().getSwitchVersionConfig().getButtonText() != null && !remoteConfig.getOnboardingFlowConfig().getSwitchVersionConfig().getButtonText().isEmpty()) {
                            continueLabel = remoteConfig.getOnboardingFlowConfig().getSwitchVersionConfig().getButtonText();
                        }

                        if (remoteConfig.getOnboardingFlowConfig().getSwitchVersionConfig().getEventName() != null && !remoteConfig.getOnboardingFlowConfig().getSwitchVersionConfig().getEventName().isEmpty()) {
                            paywallSwitchVersion = remoteConfig.getOnboardingFlowConfig().getSwitchVersionConfig().getEventName();
                        }

                        // A close status of "0" hides the close button, and a trial offer status
                        // of "1" sets isTrialOffer. Other values leave both flags as they are.
                        if (remoteConfig.getOnboardingFlowConfig().getSwitchVersionConfig().getCloseButtonStatus() != null && !remoteConfig.getOnboardingFlowConfig().getSwitchVersionConfig().getCloseButtonStatus().isEmpty() && remoteConfig.getOnboardingFlowConfig().getSwitchVersionConfig().getCloseButtonStatus().equalsIgnoreCase("0")) {
                            hideCloseButton = true;
                        }

                        if (remoteConfig.getOnboardingFlowConfig().getSwitchVersionConfig().getTrialOfferStatus() != null && !remoteConfig.getOnboardingFlowConfig().getSwitchVersionConfig().getTrialOfferStatus().isEmpty() && remoteConfig.getOnboardingFlowConfig().getSwitchVersionConfig().getTrialOfferStatus().equalsIgnoreCase("1")) {
                            isTrialOffer = true;
                        }
                        break remoteConfigSelection;
                    }
                    // Paywall configs set the label and the flags but not paywallSwitchVersion, so
                    // events keep the default name.
                    if (remoteConfig.getOnboardingFlowConfig() != null && remoteConfig.getOnboardingFlowConfig().getPaywallConfig() != null && remoteConfig.getOnboardingFlowConfig().getPaywallConfig().getIsEnabled() != null && !remoteConfig.getOnboardingFlowConfig().getPaywallConfig().getIsEnabled().isEmpty() && remoteConfig.getOnboardingFlowConfig().getPaywallConfig().getIsEnabled().equalsIgnoreCase("1")) {
                        if (remoteConfig.getOnboardingFlowConfig().getPaywallConfig().getButtonText() != null && !remoteConfig.getOnboardingFlowConfig().getPaywallConfig().getButtonText().isEmpty()) {
                            continueLabel = remoteConfig.getOnboardingFlowConfig().getPaywallConfig().getButtonText();
                        }

                        if (remoteConfig.getOnboardingFlowConfig().getPaywallConfig().getCloseButtonStatus() != null && !remoteConfig.getOnboardingFlowConfig().getPaywallConfig().getCloseButtonStatus().isEmpty() && remoteConfig.getOnboardingFlowConfig().getPaywallConfig().getCloseButtonStatus().equalsIgnoreCase("0")) {
                            hideCloseButton = true;
                        }

                        if (remoteConfig.getOnboardingFlowConfig().getPaywallConfig().getTrialOfferStatus() != null && !remoteConfig.getOnboardingFlowConfig().getPaywallConfig().getTrialOfferStatus().isEmpty() && remoteConfig.getOnboardingFlowConfig().getPaywallConfig().getTrialOfferStatus().equalsIgnoreCase("1")) {
                            isTrialOffer = true;
                        }
                        break remoteConfigSelection;
                    }
                }
                // Matched on purchaseConfigFrom, ignoring case. An onboarding source whose configs
                // did not apply also reaches these checks but cannot match them.
                if (purchaseConfigFrom != null && !purchaseConfigFrom.isEmpty() && purchaseConfigFrom.equalsIgnoreCase("app_startup_flow")) {
                    if (remoteConfig.getAppStartupFlowConfig() != null && remoteConfig.getAppStartupFlowConfig().getSwitchVersionConfig() != null && !remoteConfig.getAppStartupFlowConfig().getVersionName().isEmpty() && remoteConfig.getAppStartupFlowConfig().getVersionName().equalsIgnoreCase("free_trial_paywall_switch_version")) {
                        if (remoteConfig.getAppStartupFlowConfig().getSwitchVersionConfig().getButtonText() != null && !remoteConfig.getAppStartupFlowConfig().getSwitchVersionConfig().getButtonText().isEmpty()) {
                            continueLabel = remoteConfig.getAppStartupFlowConfig().getSwitchVersionConfig().getButtonText();
                        }

                        if (remoteConfig.getAppStartupFlowConfig().getSwitchVersionConfig().getEventName() != null && !remoteConfig.getAppStartupFlowConfig().getSwitchVersionConfig().getEventName().isEmpty()) {
                            paywallSwitchVersion = remoteConfig.getAppStartupFlowConfig().getSwitchVersionConfig().getEventName();
                        }

                        if (remoteConfig.getAppStartupFlowConfig().getSwitchVersionConfig().getCloseButtonStatus() != null && !remoteConfig.getAppStartupFlowConfig().getSwitchVersionConfig().getCloseButtonStatus().isEmpty() && remoteConfig.getAppStartupFlowConfig().getSwitchVersionConfig().getCloseButtonStatus().equalsIgnoreCase("0")) {
                            hideCloseButton = true;
                        }

                        if (remoteConfig.getAppStartupFlowConfig().getSwitchVersionConfig().getTrialOfferStatus() != null && !remoteConfig.getAppStartupFlowConfig().getSwitchVersionConfig().getTrialOfferStatus().isEmpty() && remoteConfig.getAppStartupFlowConfig().getSwitchVersionConfig().getTrialOfferStatus().equalsIgnoreCase("1")) {
                            isTrialOffer = true;
                        }
                        break remoteConfigSelection;
                    }
                    if (remoteConfig.getAppStartupFlowConfig() != null && remoteConfig.getAppStartupFlowConfig().getPaywallConfig() != null && remoteConfig.getAppStartupFlowConfig().getPaywallConfig().getIsEnabled() != null && !remoteConfig.getAppStartupFlowConfig().getPaywallConfig().getIsEnabled().isEmpty() && remoteConfig.getAppStartupFlowConfig().getPaywallConfig().getIsEnabled().equalsIgnoreCase("1")) {
                        if (remoteConfig.getAppStartupFlowConfig().getPaywallConfig().getButtonText() != null && !remoteConfig.getAppStartupFlowConfig().getPaywallConfig().getButtonText().isEmpty()) {
                            continueLabel = remoteConfig.getAppStartupFlowConfig().getPaywallConfig().getButtonText();
                        }

                        if (remoteConfig.getAppStartupFlowConfig().getPaywallConfig().getCloseButtonStatus() != null && !remoteConfig.getAppStartupFlowConfig().getPaywallConfig().getCloseButtonStatus().isEmpty() && remoteConfig.getAppStartupFlowConfig().getPaywallConfig().getCloseButtonStatus().equalsIgnoreCase("0")) {
                            hideCloseButton = true;
                        }

                        if (remoteConfig.getAppStartupFlowConfig().getPaywallConfig().getTrialOfferStatus() != null && !remoteConfig.getAppStartupFlowConfig().getPaywallConfig().getTrialOfferStatus().isEmpty() && remoteConfig.getAppStartupFlowConfig().getPaywallConfig().getTrialOfferStatus().equalsIgnoreCase("1")) {
                            isTrialOffer = true;
                        }
                        break remoteConfigSelection;
                    }
                }
                if (purchaseConfigFrom != null && !purchaseConfigFrom.isEmpty() && purchaseConfigFrom.equalsIgnoreCase("template_save_flow")) {
                    if (remoteConfig.getTemplateSaveFlowConfig() != null && remoteConfig.getTemplateSaveFlowConfig().getSwitchVersionConfig() != null && !remoteConfig.getTemplateSaveFlowConfig().getVersionName().isEmpty() && remoteConfig.getTemplateSaveFlowConfig().getVersionName().equalsIgnoreCase("free_trial_paywall_switch_version")) {
                        if (remoteConfig.getTemplateSaveFlowConfig().getSwitchVersionConfig().getButtonText() != null && !remoteConfig.getTemplateSaveFlowConfig().getSwitchVersionConfig().getButtonText().isEmpty()) {
                            continueLabel = remoteConfig.getTemplateSaveFlowConfig().getSwitchVersionConfig().getButtonText();
                        }

                        if (remoteConfig.getTemplateSaveFlowConfig().getSwitchVersionConfig().getEventName() != null && !remoteConfig.getTemplateSaveFlowConfig().getSwitchVersionConfig().getEventName().isEmpty()) {
                            paywallSwitchVersion = remoteConfig.getTemplateSaveFlowConfig().getSwitchVersionConfig().getEventName();
                        }

                        if (remoteConfig.getTemplateSaveFlowConfig().getSwitchVersionConfig().getCloseButtonStatus() != null && !remoteConfig.getTemplateSaveFlowConfig().getSwitchVersionConfig().getCloseButtonStatus().isEmpty() && remoteConfig.getTemplateSaveFlowConfig().getSwitchVersionConfig().getCloseButtonStatus().equalsIgnoreCase("0")) {
                            hideCloseButton = true;
                        }

                        if (remoteConfig.getTemplateSaveFlowConfig().getSwitchVersionConfig().getTrialOfferStatus() != null && !remoteConfig.getTemplateSaveFlowConfig().getSwitchVersionConfig().getTrialOfferStatus().isEmpty() && remoteConfig.getTemplateSaveFlowConfig().getSwitchVersionConfig().getTrialOfferStatus().equalsIgnoreCase("1")) {
                            isTrialOffer = true;
                        }
                        break remoteConfigSelection;
                    }
                    if (remoteConfig.getTemplateSaveFlowConfig() != null && remoteConfig.getTemplateSaveFlowConfig().getPaywallConfig() != null && remoteConfig.getTemplateSaveFlowConfig().getPaywallConfig().getIsEnabled() != null && !remoteConfig.getTemplateSaveFlowConfig().getPaywallConfig().getIsEnabled().isEmpty() && remoteConfig.getTemplateSaveFlowConfig().getPaywallConfig().getIsEnabled().equalsIgnoreCase("1")) {
                        if (remoteConfig.getTemplateSaveFlowConfig().getPaywallConfig().getButtonText() != null && !remoteConfig.getTemplateSaveFlowConfig().getPaywallConfig().getButtonText().isEmpty()) {
                            continueLabel = remoteConfig.getTemplateSaveFlowConfig().getPaywallConfig().getButtonText();
                        }

                        if (remoteConfig.getTemplateSaveFlowConfig().getPaywallConfig().getCloseButtonStatus() != null && !remoteConfig.getTemplateSaveFlowConfig().getPaywallConfig().getCloseButtonStatus().isEmpty() && remoteConfig.getTemplateSaveFlowConfig().getPaywallConfig().getCloseButtonStatus().equalsIgnoreCase("0")) {
                            hideCloseButton = true;
                        }

                        if (remoteConfig.getTemplateSaveFlowConfig().getPaywallConfig().getTrialOfferStatus() != null && !remoteConfig.getTemplateSaveFlowConfig().getPaywallConfig().getTrialOfferStatus().isEmpty() && remoteConfig.getTemplateSaveFlowConfig().getPaywallConfig().getTrialOfferStatus().equalsIgnoreCase("1")) {
                            isTrialOffer = true;
                        }
                        break remoteConfigSelection;
                    }
                }
                // For the default flow, the switch-version config comes first, then the default
                // paywall config, then the top-level paywall config. Only one of the three is
                // applied.
                if (remoteConfig.getDefaultFlowConfig() != null && remoteConfig.getDefaultFlowConfig().getSwitchVersionConfig() != null && remoteConfig.getDefaultFlowConfig().getVersionName() != null && !remoteConfig.getDefaultFlowConfig().getVersionName().isEmpty() && remoteConfig.getDefaultFlowConfig().getVersionName().equalsIgnoreCase("free_trial_paywall_switch_version")) {
                    if (remoteConfig.getDefaultFlowConfig().getSwitchVersionConfig().getButtonText() != null && !remoteConfig.getDefaultFlowConfig().getSwitchVersionConfig().getButtonText().isEmpty()) {
                        continueLabel = remoteConfig.getDefaultFlowConfig().getSwitchVersionConfig().getButtonText();
                    }

                    if (remoteConfig.getDefaultFlowConfig().getSwitchVersionConfig().getEventName() != null && !remoteConfig.getDefaultFlowConfig().getSwitchVersionConfig().getEventName().isEmpty()) {
                        paywallSwitchVersion = remoteConfig.getDefaultFlowConfig().getSwitchVersionConfig().getEventName();
                    }

                    if (remoteConfig.getDefaultFlowConfig().getSwitchVersionConfig().getCloseButtonStatus() != null && !remoteConfig.getDefaultFlowConfig().getSwitchVersionConfig().getCloseButtonStatus().isEmpty() && remoteConfig.getDefaultFlowConfig().getSwitchVersionConfig().getCloseButtonStatus().equalsIgnoreCase("0")) {
                        hideCloseButton = true;
                    }

                    if (remoteConfig.getDefaultFlowConfig().getSwitchVersionConfig().getTrialOfferStatus() != null && !remoteConfig.getDefaultFlowConfig().getSwitchVersionConfig().getTrialOfferStatus().isEmpty() && remoteConfig.getDefaultFlowConfig().getSwitchVersionConfig().getTrialOfferStatus().equalsIgnoreCase("1")) {
                        isTrialOffer = true;
                    }
                } else if (remoteConfig.getDefaultFlowConfig() != null && remoteConfig.getDefaultFlowConfig().getPaywallConfig() != null && remoteConfig.getDefaultFlowConfig().getPaywallConfig().getIsEnabled() != null && !remoteConfig.getDefaultFlowConfig().getPaywallConfig().getIsEnabled().isEmpty() && remoteConfig.getDefaultFlowConfig().getPaywallConfig().getIsEnabled().equalsIgnoreCase("1")) {
                    if (remoteConfig.getDefaultFlowConfig().getPaywallConfig().getButtonText() != null && !remoteConfig.getDefaultFlowConfig().getPaywallConfig().getButtonText().isEmpty()) {
                        continueLabel = remoteConfig.getDefaultFlowConfig().getPaywallConfig().getButtonText();
                    }

                    if (remoteConfig.getDefaultFlowConfig().getPaywallConfig().getCloseButtonStatus() != null && !remoteConfig.getDefaultFlowConfig().getPaywallConfig().getCloseButtonStatus().isEmpty() && remoteConfig.getDefaultFlowConfig().getPaywallConfig().getCloseButtonStatus().equalsIgnoreCase("0")) {
                        hideCloseButton = true;
                    }

                    if (remoteConfig.getDefaultFlowConfig().getPaywallConfig().getTrialOfferStatus() != null && !remoteConfig.getDefaultFlowConfig().getPaywallConfig().getTrialOfferStatus().isEmpty() && remoteConfig.getDefaultFlowConfig().getPaywallConfig().getTrialOfferStatus().equalsIgnoreCase("1")) {
                        isTrialOffer = true;
                    }
                } else if (remoteConfig.getPaywallConfig() != null && remoteConfig.getPaywallConfig().getIsEnabled() != null && !remoteConfig.getPaywallConfig().getIsEnabled().isEmpty() && remoteConfig.getPaywallConfig().getIsEnabled().equalsIgnoreCase("1")) {
                    if (remoteConfig.getPaywallConfig().getButtonText() != null && !remoteConfig.getPaywallConfig().getButtonText().isEmpty()) {
                        continueLabel = remoteConfig.getPaywallConfig().getButtonText();
                    }

                    if (remoteConfig.getPaywallConfig().getCloseButtonStatus() != null && !remoteConfig.getPaywallConfig().getCloseButtonStatus().isEmpty() && remoteConfig.getPaywallConfig().getCloseButtonStatus().equalsIgnoreCase("0")) {
                        hideCloseButton = true;
                    }

                    if (remoteConfig.getPaywallConfig().getTrialOfferStatus() != null && !remoteConfig.getPaywallConfig().getTrialOfferStatus().isEmpty() && remoteConfig.getPaywallConfig().getTrialOfferStatus().equalsIgnoreCase("1")) {
                        isTrialOffer = true;
                    }
                }
            }
        }

        // The open event p_s_o_f_common is logged only when comeFrom is "intro", ignoring case.
        if (comeFrom != null && !comeFrom.isEmpty() && comeFrom.equalsIgnoreCase("intro")) {

            Bundle bundle1 = new Bundle();
            bundle1.putString("source", PurchaseFreeTrialFragment.class.getName());
            if (textProFeatures != null && !textProFeatures.isEmpty()) {
                bundle1.putString("text_pro_features", textProFeatures);
            }
            if (imgProFeatures != null && !imgProFeatures.isEmpty()) {
                bundle1.putString("img_pro_features", imgProFeatures);
            }
            if (bgProFeatures != null && !bgProFeatures.isEmpty()) {
                bundle1.putString("bg_pro_features", bgProFeatures);
            }
            if (frameProFeatures != null && !frameProFeatures.isEmpty()) {
                bundle1.putString("frame_pro_features", frameProFeatures);
            }
            if (commonProFeatures != null && !commonProFeatures.isEmpty()) {
                bundle1.putString("common_pro_features", commonProFeatures);
            }

            if (extraParameter1 != null && !extraParameter1.isEmpty()) {
                bundle1.putString("extra_parameter_1", extraParameter1);
            }

            if (extraParameter2 != null && !extraParameter2.isEmpty()) {
                bundle1.putString("extra_parameter_2", extraParameter2);
            }

            if (paywallSwitchVersion != null && !paywallSwitchVersion.isEmpty()) {
                bundle1.putString("name", paywallSwitchVersion);
            }

            bundle1.putString("click_from", comeFrom);
            AnalyticsManager.getInstance().logEvent(bundle1, "p_s_o_f_common");
        }

        decimalFormat = new DecimalFormat();
        decimalFormat.setMaximumFractionDigits(2);
        appName = getString(com.karumi.dexter.R.string.app_name);
        currencySymbol = getString(R.string.PRICE_CURRENCY);
        weeklyProductId = getString(R.string.ACTIVE_WEEKLY_PURCHASE_ID);
        freeTrialYearlyId = getString(R.string.FREE_TRIAL_ACTIVE_TWELVE_MONTHLY_PURCHASE_ID);
        yearlyProductId = getString(R.string.ACTIVE_TWELVE_MONTHLY_PURCHASE_ID);
        getString(R.string.ACTIVE_TWELVE_MONTHLY_PURCHASE_AMOUNT);
        inAppType = getString(R.string.INAPP);
        subsType = getString(R.string.SUBS);
        bothType = getString(R.string.BOTH);
        offerPurchaseType = getString(R.string.OFFER_APPLICATION_PURCHASE_TYPE);
        // The default plan number comes from a string resource and goes into the shared static.
        defaultPlanSelection = Integer.parseInt(getString(R.string.OFFER_DEFAULT_FREE_TRIAL_PURCHASE_SELECTION));
        queryFailedMsg = activity.getString(R.string.msg_query_inventory_failed);
        restoreRetryMsg = getString(R.string.purchase_restore_try_again);
        // Set to the free-trial plan here, then replaced by selectDefaultPlan(true) on the last
        // line.
        selectedPlan = 6;
        restoredMsg = getString(R.string.purchase_text_restored_successfully);
        nothingToRestoreMsg = getString(R.string.purchase_text_nothing_to_restore);
        termsOfUseUrl = activity.getString(R.string.terms_of_use_link);
        privacyPolicyUrl = activity.getString(R.string.privacy_policy_link);
        selectDefaultPlan(true);
    }

    /**
     * Inflates the tablet or phone layout, looks up the views the other methods use, starts one
     * background task and sizes the tablet card.
     */
    @androidx.annotation.Nullable
    @Override
    public final View onCreateView(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container, @androidx.annotation.Nullable Bundle savedInstanceState) {

        if (AppUtils.isTablet(activity)) {
            rootView = inflater.inflate(R.layout.fragment_switch_plan_trial_offer_tab, container, false);
            cardContainer = rootView.findViewById(R.id.layContainer);
        } else {
            rootView = inflater.inflate(R.layout.fragment_switch_plan_trial_offer, container, false);
            // On API levels above 30, the phone layout gets a window-insets listener on the close
            // button, built with the image and plan containers so they can adjust to the insets.
            if (Build.VERSION.SDK_INT > 30) {
                View layBottomParent = rootView.findViewById(R.id.btnClose);
                View layTopParent = rootView.findViewById(R.id.layImageContainer);
                View linearPlanContainer = rootView.findViewById(R.id.linearPlanContainer);

                if ((layBottomParent != null)) {

                    ImageLoader insetsListener = new ImageLoader(this, layBottomParent, layTopParent, linearPlanContainer);
                    WeakHashMap weakHashMap = StyledDrawableUtils.viewMap;
                    ViewCompat.setOnApplyWindowInsetsListener(layBottomParent, insetsListener);
                }
            }
        }
        twelveMonthBg = rootView.findViewById(R.id.txtTwelveMonthPlanBackground);
        freeAccessLayout = rootView.findViewById(R.id.linearFreeAccess);
        weekBg = rootView.findViewById(R.id.txtWeekPlanBackground);

        yearlyPriceText = rootView.findViewById(R.id.txtPerYearPrice);
        weeklyPriceText = rootView.findViewById(R.id.txtWeeklyPlanPrice);

        continueButton = rootView.findViewById(R.id.txtSubsPurchase);
        purchaseRecycler = rootView.findViewById(R.id.recyclerReViewForPurchase);
        anchorView = rootView.findViewById(R.id.anchorView);
        RelativeLayout mainParentLayout = rootView.findViewById(R.id.mainParentLayout);
        purchaseButton = rootView.findViewById(R.id.btnSubsPurchase);
        ctaAnimateView = rootView.findViewById(R.id.layCTAAnimate);
        closeButton = rootView.findViewById(R.id.btnClose);

        whiteShimmerBg = rootView.findViewById(R.id.relativeWhiteSimmerBg);
        twelveMonthHeader = rootView.findViewById(R.id.txtTwelveMonthHeader);
        twelveMonthsLayout = rootView.findViewById(R.id.layTwelveMonths);
        oneWeekLayout = rootView.findViewById(R.id.layOneWeek);

        restoreButton = rootView.findViewById(R.id.txtViewRestorePurchase);
        subPurchaseContainer = rootView.findViewById(R.id.containerSubPurchase);
        scrollView = rootView.findViewById(com.karumi.dexter.R.id.scrollView);

        trialSwitch = rootView.findViewById(R.id.switchTrial);
        freeAccessText = rootView.findViewById(R.id.txtFreeAccess);
        cancelAnytimeText = rootView.findViewById(R.id.txtCancelAnytime);
        dueTodayText = rootView.findViewById(R.id.txtDueToday);
        yearlyOfferLabel = rootView.findViewById(R.id.layYearlyOfferLabel);
        privacyLink = rootView.findViewById(R.id.txtViewPrivacyPolicyLink);
        termsLink = rootView.findViewById(R.id.txtViewTermsOfUseLink);

        // onViewCreated runs later and sets the close button's visibility from hideCloseButton,
        // replacing this choice.
        if (fromOnboarding && closeButton != null) {
            closeButton.setVisibility(View.GONE);
        }

        if (scrollView != null && subPurchaseContainer != null) {
            // ScrollViewRunnable tag 29 runs on a later turn of the UI thread's queue, after this
            // method has returned.
            scrollView.post(new ScrollViewRunnable(this, 29));
        }

        uiHandler = new Handler();
        try {
            if (AppUtils.isActivityValid(activity) && isAdded()) {
                Activity activityContext = activity;
                CallbackHandler callbackHandler = new CallbackHandler(this, 19);
                // A single-thread executor runs DispatchRunnable2 tag 14 off the main thread, with
                // CallbackHandler tag 19 for its result. shutdown lets that queued task finish and
                // then frees the thread.
                ExecutorService backgroundExecutor = Executors.newSingleThreadExecutor();
                backgroundExecutor.execute(new DispatchRunnable2(14, activityContext, callbackHandler));
                backgroundExecutor.shutdown();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        CardView card = cardContainer;
        // Tablet card sizing by orientation: in landscape, 87% of the parent's width and 30% of
        // its height; in portrait, 80% and 55%.
        if (isTabletLayout && card != null) {
            resizableView = card;
            if (AppUtils.isLandscape(baseActivity)) {
                if (resizableView != null) {
                    ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) resizableView.getLayoutParams();
                    params.matchConstraintPercentWidth = (0.87f);
                    params.matchConstraintPercentHeight = (0.3f);
                    resizableView.setLayoutParams(params);
                }
            } else {
                if (resizableView != null) {
                    ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) resizableView.getLayoutParams();
                    params.matchConstraintPercentWidth = (0.8f);
                    params.matchConstraintPercentHeight = (0.55f);
                    resizableView.setLayoutParams(params);
                }
            }
        }
        return rootView;
    }

    /**
     * Releases the billing manager and drops views, the formatter and handler callbacks, so
     * delayed runnables still pending do not run against a destroyed fragment.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        BillingManager.getInstance().release();

        if (purchaseRecycler != null) {
            purchaseRecycler.setAdapter(null);
            purchaseRecycler = null;
        }
        if (uiHandler != null) {
            uiHandler.removeCallbacks(hideRunnable);
            hideRunnable = null;
            uiHandler = null;
        }
        if (closeButton != null) {
            closeButton.setOnClickListener(null);
            closeButton = null;
        }
        if (purchaseButton != null) {
            purchaseButton = null;
        }
        if (whiteShimmerBg != null) {
            whiteShimmerBg.setOnClickListener(null);
            whiteShimmerBg = null;
        }
        if (privacyLink != null) {
            privacyLink.setOnClickListener(null);
            privacyLink = null;
        }
        if (decimalFormat != null) {
            decimalFormat = null;
        }

        if (appName != null) {
            appName = null;
        }
        if (delayHandler != null && delayedRunnable != null) {
            delayHandler.removeCallbacks(delayedRunnable);
            delayedRunnable = null;
            delayHandler = null;
        }
    }

    @Override
    public final void onHideProgressBar() {
        BillingManager.getInstance().hideProgressBar();
    }

    /**
     * Logs any error text. The retry snackbar is shown only for response code 2 with a usable
     * activity.
     */
    @Override
    public final void onProductDetailsFailed(BillingResult billingFailure, String result, PurchaseSource purchaseSource) {
        if (result != null && !result.isEmpty()) {
            AppUtils.logBillingError(activity, "PURCHASE_FREE_TRIAL_SCREEN", result);
        }
        if (billingFailure != null && billingFailure.getResponseCode() == 2 && AppUtils.isActivityValid(activity)) {
            showRetrySnackbar(queryFailedMsg, BillingError.QUERY_INVENTORY, purchaseSource);
        }
    }

    /**
     * Once product details arrive, purchases are queried with isFailed as the first argument.
     * HideRunnable tag 3 then runs on the UI thread if the fragment is still attached.
     */
    @Override
    public final void onProductDetailsResponse(List figureList, PurchaseSource purchaseSource, boolean isFailed) {
        BillingManager.getInstance().queryPurchases(isFailed, purchaseSource);
        if (AppUtils.isActivityValid(activity) && isAdded())
            activity.runOnUiThread(new HideRunnable(this, 3));
    }

    /**
     * The flow never reached the store, so this clears the in-progress flag, shows the message and
     * logs the failure event.
     */
    @Override
    public final void onPurchaseFlowLaunchingFailed(String message, PurchaseSource purchaseSource) {
        purchaseInProgress = false;
        showMessage(message);
        logPurchaseFailedEvent();
    }

    /**
     * A restore failure only shows restoreRetryMsg and returns before any logging. Other failures
     * build an error report from result (0 for connection or flow launch, 1 for the purchase
     * query, anything else blank), log the failure event and then branch on responseCode.
     */
    @Override
    public final void onQueryPurchasesFailed(int responseCode, String message, int result, PurchaseSource purchaseSource) {
        purchaseInProgress = false;

        if (purchaseSource == PurchaseSource.RESTORE) {
            showMessage(restoreRetryMsg);
            return;
        }
        String methodName;
        String callbackName;
        String errorDescription;
        if (result == 0) {
            methodName = "establishConnection ";
            callbackName = "onPurchasesUpdated()";
            errorDescription = "Error occurred while BillingClient establish OR Purchase flow lunch failed.";
        } else if (result == 1) {
            methodName = "queryPurchasesAsync ";
            callbackName = "onQueryPurchasesResponse()";
            errorDescription = "Error occurred while QueryPurchase failed.";
        } else {
            methodName = "";
            callbackName = "";
            errorDescription = "";
        }
        String errorReport = AppUtils.buildErrorReport("InAppBilling", methodName, callbackName, errorDescription, responseCode, appName, message);

        logPurchaseFailedEvent();

        // These codes only show the message; code 1 shows nothing.
        switch (responseCode) {
            case -2:
            case -1:
            case 2:
            case 4:
            case 8:
            case 12:
                showMessage(message);
                break;
            case 1:
                break;
            // Code 3 sends the report to Crashlytics, then re-checks the stored purchase offline.
            // With no product or no time, the state is reset; otherwise pro is kept only while
            // isWithinTrialPeriod holds for the matching product. For example, a weekly purchase
            // made 10 days ago ended 3 days ago, so it is reset. A non-pro user, or an unknown
            // product id, is left as is.
            case 3:
                if (FirebaseCrashlytics.getInstance() != null) {
                    ResultHelper.logCrashlyticsMessage(errorReport, FirebaseCrashlytics.getInstance());
                }
                if (AppSettings.getListInstance().isProUser()) {
                    Purchase purchase = null;

                    if (AppSettings.getListInstance().getPurchaseJson() != null && !AppSettings.getListInstance().getPurchaseJson().isEmpty()) {
                        try {
                            purchase = GsonProvider.getGson().fromJson(AppSettings.getListInstance().getPurchaseJson(), Purchase.class);
                        } catch (JsonSyntaxException e) {
                            purchase = null;
                            e.printStackTrace();
                        } catch (Throwable e) {
                            purchase = null;
                            e.printStackTrace();
                        }
                        if (purchase != null) {

                            String subsSKU = "";
                            try {
                                purchase.getProducts();
                                if (purchase.getProducts().size() > 0) {
                                    for (int i = 0; i < purchase.getProducts().size(); i++) {
                                        if (!purchase.getProducts().isEmpty()
                                                && purchase.getProducts().get(i) != null
                                                && !purchase.getProducts().get(i).isEmpty()) {
                                            subsSKU = purchase.getProducts().get(i);
                                            break;
                                        }
                                    }
                                }

                            } catch (Throwable e) {
                                e.printStackTrace();
                            }

                            long time = 0;
                            if (purchase != null && purchase.getPurchaseTime() != 0) {
                                time = purchase.getPurchaseTime();
                            }
                            // A missing product id or a zero purchase time cannot be checked, so
                            // the stored purchase is cleared.
                            if (subsSKU == null || subsSKU.isEmpty() || time == 0) {
                                resetPurchaseState(false, purchaseSource);
                            } else if (weeklyProductId.equals(subsSKU)) {

                                Long purchaseTime = purchase.getPurchaseTime();
                                Boolean isWithinOneWeek = isWithinTrialPeriod(weeklyProductId, purchaseTime);
                                if (!isWithinOneWeek) {
                                    resetPurchaseState(false, purchaseSource);
                                }
                            } else if (freeTrialYearlyId.equals(subsSKU)) {

                                Long purchaseTime = purchase.getPurchaseTime();
                                Boolean isWithInfreeTrialYearlyPeriod = isWithinTrialPeriod(freeTrialYearlyId, purchaseTime);
                                if (!isWithInfreeTrialYearlyPeriod) {
                                    resetPurchaseState(false, purchaseSource);
                                }
                            } else if (yearlyProductId.equals(subsSKU)) {

                                Long purchaseTime = purchase.getPurchaseTime();
                                Boolean isWithInfYearlyPeriod = isWithinTrialPeriod(yearlyProductId, purchaseTime);

                                if (!isWithInfYearlyPeriod) {
                                    resetPurchaseState(false, purchaseSource);
                                }
                            }
                        } else {
                            resetPurchaseState(false, purchaseSource);
                        }
                    } else {
                        resetPurchaseState(false, purchaseSource);
                    }
                }
                break;
            // Code 7 is handled as a finished purchase with no Purchase object. The user is marked
            // pro, and with a null result only the restore message or the success event can
            // follow.
            case 7:
                if (selectedProductType.equals(inAppType)) {
                    handlePurchaseResult(null, purchaseSource);
                } else {
                    handlePurchaseResult(null, purchaseSource);
                }
                break;
            // Any other code is sent to Crashlytics only.
            default:
                if (FirebaseCrashlytics.getInstance() != null) {
                    ResultHelper.logCrashlyticsMessage(errorReport, FirebaseCrashlytics.getInstance());
                }
                break;
        }
    }

    /**
     * The list is handed to MainThreadRunnable tag 6 through runOnUiThread. It is dropped if the
     * fragment is no longer attached.
     */
    @Override
    public final void onQueryPurchasesResponse(List queriedPurchases, final PurchaseSource purchaseSource) {
        if (AppUtils.isActivityValid(activity) && isAdded()) {
            activity.runOnUiThread(new MainThreadRunnable(this, queriedPurchases, purchaseSource, 6, false));
        }
    }

    /**
     * Rebinds the shared BillingManager to this activity and fragment, so its callbacks arrive
     * here until something else replaces the listener. When the manager is idle, cached product
     * details lead straight to an auto-sync purchase query. With none cached, any retry snackbar
     * is dismissed, the client is initialised and product details are fetched.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (AppUtils.isActivityValid(activity)) {
            BillingManager billingManager = BillingManager.getInstance();
            billingManager.activity = activity;
            billingManager.listener = PurchaseFreeTrialFragment.this;
        }
        if (!BillingManager.getInstance().isBusy) {
            // Use the cached product details if present, otherwise fetch them again
            if (BillingManager.getInstance().productDetailsList != null && !BillingManager.getInstance().productDetailsList.isEmpty()) {
                boolean isRestore = false;
                BillingManager.getInstance().queryPurchases(isRestore, PurchaseSource.AUTO_SYNC);
            } else {
                if (snackbar != null && snackbar.isShown()) {
                    snackbar.dismiss();
                }
                BillingManager.getInstance().initBillingClient();
                BillingManager.getInstance().queryProductDetails(true, PurchaseSource.AUTO_SYNC);
            }
        }
    }

    /**
     * Starts the CTA animation, registers with BillingManager, creates the delay handler with
     * HideRunnable tag 2, binds clicks and applies the remote label and close visibility. A user
     * who already owns a product is dismissed at once. Otherwise prices, a product detail query or
     * TaskRunnable tag 3, the switch and the plan highlight follow.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (ctaAnimateView != null && (AppUtils.isActivityValid(activity) && isAdded())) {
            AppUtils.startCtaAnimation(ctaAnimateView);
        }
        BillingManager.getInstance().setListener(this, activity);
        delayHandler = new Handler();
        delayedRunnable = new HideRunnable(this, 2);

        if (closeButton != null) {
            closeButton.setOnClickListener(this);
        }
        if (purchaseButton != null) {
            purchaseButton.setOnClickListener(this);
        }
        if (twelveMonthsLayout != null) {
            twelveMonthsLayout.setOnClickListener(this);
        }
        if (oneWeekLayout != null) {
            oneWeekLayout.setOnClickListener(this);
        }
        if (restoreButton != null) {
            restoreButton.setOnClickListener(this);
        }
        if (privacyLink != null) {
            privacyLink.setOnClickListener(this);
        }
        if (termsLink != null) {
            termsLink.setOnClickListener(this);
        }
        if (continueButton != null) {
            continueButton.setText(continueLabel);
        }
        if (closeButton != null) {
            closeButton.setVisibility(hideCloseButton ? View.GONE : View.VISIBLE);
        }
        // Returning here skips price loading, the switch listener and the plan highlight for a
        // user who already owns a product.
        String firstOwnedSku = getFirstOwnedSku();
        if (firstOwnedSku != null && !firstOwnedSku.isEmpty()) {
            dismissSheet();
            return;
        }
        // Runs before the switch is set checked below, so it uses whatever checked state the
        // layout gives the switch.
        updatePriceDetails();
        if (AppUtils.isActivityValid(activity) && isAdded()) {
            // With cached details, another product detail query is made. With none, TaskRunnable
            // tag 3 is posted to this thread's looper instead.
            if (BillingManager.getInstance().productDetailsList != null && !BillingManager.getInstance().productDetailsList.isEmpty()) {
                boolean isRestore = false;
                BillingManager.getInstance().queryProductDetails(isRestore, PurchaseSource.AUTO_SYNC);
            } else {
                new Handler().post(new TaskRunnable(3));
            }
        }
        if (purchaseRecycler != null) {
            purchaseRecycler.scrollToPosition(0);
        }
        if (trialSwitch != null) {
            // Checked before the listener is attached, so this initial change does not reach
            // ToggleCheckListener tag 1.
            trialSwitch.setChecked(true);
            trialSwitch.setOnCheckedChangeListener(new ToggleCheckListener(this, 1));
        }
        // Current plan selection
        updatePlanSelectionUi();
    }

    /**
     * Tablet layouts get the transparent sheet style and phones the standard one.
     */
    @Override
    public final int getBottomSheetStyle() {
        return isTabletLayout ? R.style.BSDTransparentStyle : R.style.BSDStyle;
    }

    /**
     * Returns false at once for a non-pro user when the close button is hidden. Otherwise, while
     * attached, it clears PurchaseUtility.switchPlanShown, tells dismissListener the sheet closed,
     * logs the close event and refreshes screens if the pro flag changed. It then returns true;
     * exceptions are printed and true is still returned.
     */
    @Override
    public final boolean handleBackPressed() {

        try {
            if (!AppSettings.getListInstance().isProUser() && hideCloseButton) {
                return false;
            }
            if (isAdded()) {
                PurchaseUtility.switchPlanShown = false;
                if (AppUtils.isActivityValid(hostActivity) && isAdded()) {
                    PickerCallback dismissListener1 = dismissListener;
                    if (dismissListener1 != null) {
                        dismissListener1.onClosed();
                    }
                }
                logScreenCloseEvent();
                notifyProStatusChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Maps selectedPlan to its product id: 3 is the plain yearly product, 5 weekly and 6
     * free-trial yearly. Any other plan gives "".
     */
    public final String getSelectedProductId() {
        String selectedProduct = "";
        if (selectedPlan == 3) {
            selectedProduct = yearlyProductId;
        } else if (selectedPlan == 5) {
            selectedProduct = weeklyProductId;
        } else if (selectedPlan == 6) {
            selectedProduct = freeTrialYearlyId;
        }
        return selectedProduct;
    }

    /**
     * Says whether a card tap should start a purchase check, and is always true for a non-pro
     * user. A pro user needs one only when the stored purchase's first product is empty or differs
     * from the selection. Missing or unreadable JSON returns false. For example, owning the weekly
     * product and selecting plan 3 returns true, while selecting plan 5 returns false.
     */
    public final boolean isPurchaseNeeded() {
        String currentProductId = getSelectedProductId();

        if (AppSettings.getListInstance().isProUser()) {
            Purchase purchase = null;

            if (AppSettings.getListInstance().getPurchaseJson() != null && !AppSettings.getListInstance().getPurchaseJson().isEmpty()) {
                try {
                    purchase = GsonProvider.getGson().fromJson(AppSettings.getListInstance().getPurchaseJson(), Purchase.class);
                } catch (JsonSyntaxException e) {
                    purchase = null;
                    e.printStackTrace();
                } catch (Throwable e) {
                    purchase = null;
                    e.printStackTrace();
                }
                if (purchase != null) {
                    String firstPuchaseSku = "";
                    if (ResultHelper.getProductCount(purchase) > 0) {
                        for (String sku : purchase.getProducts()) {
                            if (sku != null && sku.length() > 0) {
                                firstPuchaseSku = sku;
                                break;
                            }
                        }
                    }
                    if (firstPuchaseSku.isEmpty() || (!currentProductId.equals(firstPuchaseSku))) {
                        return true;
                    } else {
                        return false;
                    }
                }
            }
            return false;
        }
        return true;
    }
}
