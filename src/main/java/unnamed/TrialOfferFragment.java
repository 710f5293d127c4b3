/*
 * Shows a single-plan free-trial subscription offer in a bottom sheet and runs its purchase,
 * restore and close flows. onCreate reads bundle arguments and remote config to choose the CTA
 * text, the close-button, sign-in and review flags and the banner URL, then loads SKUs, labels and
 * messages from string resources. onCreateView and onViewCreated inflate the phone or tablet
 * layout, apply those choices, fill in prices and wire the clicks, and onResume registers the
 * sheet as BillingManager's listener. A tap on the trial card goes through onClick,
 * handleSubscriptionCheck and startPurchase into BillingManager, whose results come back through
 * the PurchaseCallback methods here. Success and restore are saved in AppSettings and can open a
 * celebration dialog, while failures appear as delayed messages or a retry snackbar; the
 * analyticsPending flag links each purchase click to at most one success or failure event.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.browser.customtabs.CustomTabColorSchemeParams;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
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

/**
 * Bottom-sheet fragment that is also the click listener for its own views and the purchase
 * callback BillingManager reports to once onResume registers it. Several helpers
 * (ProductDetailsTask2, IndexedClickListener, PurchaseResultRunnable, LayoutReadyListener,
 * TrialOfferListener and others) are built with a reference to this instance, so its public state
 * can be reached from them.
 */
public class TrialOfferFragment extends BaseBottomSheetFragment implements View.OnClickListener, PurchaseCallback {

    /**
     * Static, so the value parsed in onCreate is shared by every instance; updateSelectedPlan
     * copies it into selectedPlanType when auto-selecting.
     */
    public static int defaultPlanSelection = 0;
    /**
     * Set in onAttach and used for every resource lookup, billing call and validity check;
     * anything that runs before attach would see null here.
     */
    public Activity activity;
    public ImageLoader imageLoader;
    public ImageView closeButton;
    public DecimalFormat priceFormat;
    public ImageView bannerImage, defaultImage, appTrialImage;
    public RelativeLayout ctaCard;
    public RelativeLayout shimmerBg;
    public TextView subsPurchaseButton, perYearPrice, dueTodayText, restoreButton;
    public View trialPlanButton;
    public TextView twelveMonthHeader, privacyLink, termsLink;
    /**
     * anchorView is the view that snackbars from showRetrySnackbar and showMessageDelayed are
     * anchored above; without it showRetrySnackbar shows nothing.
     */
    public View ctaAnimateLayout, anchorView, trialSeparator;
    public CardView cardContainer;
    public NestedScrollView scrollContainer;
    /**
     * Kept in a field so onResume and startPurchase can dismiss a retry snackbar that is still
     * showing.
     */
    public Snackbar snackbar;
    /**
     * Default label, replaced in onCreate by the app_name string, passed into billing error logs
     * and set to null in onDestroy.
     */
    public String appName = "Thumbnail Maker";
    /**
     * The PRICE_CURRENCY string, passed to PriceStore when formatting the due-today amount.
     */
    public String currencySymbol;

    /**
     * Starts at the free-trial value; the end of onCreate overwrites it through updateSelectedPlan
     * with defaultPlanSelection, and a tap on the trial card sets it back to 6.
     */
    public int selectedPlanType = 6; // 3 = yearly, 6 = free trial
    /**
     * Product IDs and the yearly amount, read from string resources in onCreate; getCurrentSku
     * maps the selected plan onto the first two.
     */
    public String freeTrialSku = "", yearlySku = "", yearlyAmount = "";
    /**
     * Purchase type labels from string resources. selectedPurchaseType and offerPurchaseType are
     * compared with these by exact string equality, so they must match the resources character for
     * character.
     */
    public String inAppType = "", subsType = "", bothType = "", queryFailedMessage = "";
    public String restoreRetryMessage = "", restoredMessage = "", nothingToRestoreMessage = "";
    /**
     * selectedPurchaseType starts empty and is set by updateSelectedPlan or by the trial click.
     * While it matches neither subsType nor inAppType, handleSubscriptionCheck starts no purchase
     * and analytics bundles carry no purchase_product_id.
     */
    public String selectedPurchaseType = "", offerPurchaseType = "";
    /**
     * Filled from string resources in onCreate and opened by the privacy and terms links through
     * openBrowserUsingCustomTab.
     */
    public String privacyPolicyUrl = "", termsUrl = "";
    /**
     * Default button label. The remote-config sections in onCreate replace it whenever they find a
     * non-empty CTA text, and it is shown whenever plan 6 is selected.
     */
    public String ctaText = "Start Trial";

    /**
     * The remote-config reading in onCreate only ever sets these to true and nothing resets them,
     * so a config that leaves them unset keeps false. hideCloseButton also makes handleBackPressed
     * stop early for users without the ad-free flag.
     */
    public boolean showGoogleSignIn = false, moveCloseButtonLeft = false, hideCloseButton = false;
    public boolean showUserReview = false;
    /**
     * The ad-free flag as seen in onCreate. handleBackPressed compares it with the current flag to
     * decide whether underlying screens need a refresh, and then updates it so the refresh runs
     * once per change.
     */
    public boolean lastAdFreeState = false;
    /**
     * Banner image URL from the config's extra parameter; when non-empty, onViewCreated loads it
     * into bannerImage and hides the default image.
     */
    public String adImageUrl = "";
    /**
     * hostActivity and upsellHelper are assigned by the code that shows the sheet, since nothing
     * in this class sets them; handleBackPressed uses them to report the close and refresh the
     * host screen.
     */
    public FragmentActivity hostActivity;
    public PickerCallback upsellHelper;
    /**
     * purchaseConfigFrom names the flow the sheet was opened from and selects the remote-config
     * section; paywallVersion starts as the single-plan paywall name, can be replaced by a
     * configured bundle name, and is sent as the name parameter on every analytics event.
     */
    public String purchaseConfigFrom = "", paywallVersion = "free_trial_paywall_single_plan_version";
    public String extraParameter1 = "", extraParameter2 = "";
    /**
     * Made visible in onViewCreated while the configured banner image loads.
     */
    public View loadingView;
    public String screenName = "";
    /**
     * userReviewLayout is hidden in onViewCreated unless the config turned showUserReview on;
     * rootView holds the inflated layout returned from onCreateView.
     */
    public View userReviewLayout, rootView;
    public String comeFrom = "";
    /**
     * Optional argument strings, each copied into every analytics bundle only when non-empty.
     */
    public String textProFeatures = "", imgProFeatures = "", bgProFeatures = "", frameProFeatures = "", commonProFeatures = "";
    /**
     * Set by startPurchase and cleared by whichever of handlePurchaseResult or
     * logPurchaseFailedEvent logs first, so one purchase click produces at most one success or
     * failure event.
     */
    public boolean analyticsPending = false;
    /**
     * Gate for scheduling the trial reminder in handlePurchaseResult; it starts false and nothing
     * in this class changes it.
     */
    public boolean shouldScheduleNotification = false;

    /**
     * purchaseInProgress is true from startPurchase until a failure callback or an auto-renewing
     * purchase result; purchaseCompleted records that a result came in during a flow, so later
     * results that arrive outside any flow leave the sheet open.
     */
    public boolean purchaseInProgress = false, purchaseCompleted = false;
    /**
     * Lets addLayoutListener register its global-layout listener at most once per instance; it is
     * never cleared.
     */
    public boolean layoutListenerAdded = false;

    /**
     * Opens a link in a Custom Tab with a visible title, a URL bar that hides on scroll and a
     * toolbar in the app's start colour, and does nothing if the activity check fails. launchUrl
     * can throw when no app can handle the intent, which is why both callers in onClick wrap this
     * call and show a toast.
     */
    public static void openBrowserUsingCustomTab(Activity activity, String termsAndPrivacyLink) {
        if (AppUtils.isValidActivity(activity)) {
            CustomTabsIntent.Builder customTabsBuilder = new CustomTabsIntent.Builder();
            customTabsBuilder.setShowTitle(true);
            customTabsBuilder.setUrlBarHidingEnabled(true);
            // OR-ing with 0xff000000 sets the alpha byte to fully opaque whatever alpha the
            // resource had, so the toolbar always gets an opaque colour; for example 0x80336699
            // becomes 0xff336699.
            int color = ResourceUtils.getColor(activity, R.color.colorStart) | 0xff000000;
            customTabsBuilder.setDefaultColorSchemeParams(new CustomTabColorSchemeParams.Builder().setToolbarColor(color).build());
            CustomTabsIntent customTabsIntent = customTabsBuilder.build();
            // This is the same intent object launchUrl sends, so setting its package below decides
            // which app opens the link.
            Intent intent = (Intent) customTabsIntent.intent;
            // Play Store links, with either an http or an https prefix, open in the store app when
            // it is installed.
            if ((termsAndPrivacyLink.startsWith("http://play.google.com/") || termsAndPrivacyLink.startsWith("https://play.google.com/")) && AppUtils.isPackageInstalled(activity.getPackageManager(), "com.android.vending")) {
                intent.setPackage("com.android.vending");
                customTabsIntent.launchUrl(activity, Uri.parse(termsAndPrivacyLink));
            } else {
                // Other links prefer Chrome when it is present; otherwise the intent keeps no
                // package and the system picks a handler.
                if (AppUtils.isPackageInstalled(activity.getPackageManager(), "com.android.chrome")) {
                    intent.setPackage("com.android.chrome");
                    customTabsIntent.launchUrl(activity, Uri.parse(termsAndPrivacyLink));
                } else {
                    customTabsIntent.launchUrl(activity, Uri.parse(termsAndPrivacyLink));
                }
            }
        }
    }

    /** The attached activity as a Context (DialogController sizes the close button with it). */
    public Context hostContext;

    /**
     * Stores the activity in both fields. onCreate, onCreateView and every billing callback rely
     * on them, and the fragment lifecycle calls onAttach before any of those.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
        hostContext = activity;
    }

    /**
     * Returns the first non-empty product ID of the purchase stored as JSON in AppSettings. It
     * returns an empty string, never null, when the ad-free flag is off, no detail is stored, the
     * JSON does not parse or no product ID can be used. Callers treat a non-empty result as an
     * existing subscription and close the sheet. Example: stored products ["", "x"] give "x"; an
     * unparsable detail gives "".
     */
    public static String getFirstPurchasedSku() {
        Purchase purchaseBox;
        String purchasedSku = "";
        // Check if the user has purchased an ad-free version of the app
        if (AppSettings.getListInstance().isPurchasedAdFree() && AppSettings.getListInstance().getPurchasedDetail() != null && !AppSettings.getListInstance().getPurchasedDetail().isEmpty()) {
            purchaseBox = null;
            try {
                // Gson rebuilds the billing Purchase from the stored JSON. Any failure is printed
                // and leaves purchaseBox null, which leads to the empty result.
                purchaseBox = GsonProvider.getGson().fromJson(AppSettings.getListInstance().getPurchasedDetail(), Purchase.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            } catch (Throwable e) {
                e.printStackTrace();
            }
            // Check if the purchaseBox object is not null
            if (purchaseBox != null) {
                try {
                    // Get the list of product IDs from the purchase
                    purchaseBox.getProducts();

                    // Check if there are any product IDs in the list
                    if (purchaseBox.getProducts().size() > 0) {
                        // Loop through each product ID and check if it's not empty
                        for (int index = 0; index < purchaseBox.getProducts().size(); index++) {
                            // Null and empty entries are skipped, so the first usable ID wins and
                            // is returned at once.
                            if (!purchaseBox.getProducts().isEmpty() && purchaseBox.getProducts().get(index) != null && !purchaseBox.getProducts().get(index).isEmpty()) {
                                purchasedSku = purchaseBox.getProducts().get(index);
                                return purchasedSku;
                            }
                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
        return purchasedSku;
    }

    /**
     * Reads arguments and remote config, then loads SKUs, labels and messages from resources and
     * auto-selects the plan. It runs before onViewCreated, which applies the ctaText, close-button
     * flags, showUserReview and adImageUrl chosen here. Remote config is read only while the
     * activity is active and the fragment is added; otherwise every flag keeps its default.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Snapshot that handleBackPressed uses to notice a purchase or reset that happened while
        // the sheet was open.
        lastAdFreeState = AppSettings.getListInstance().isPurchasedAdFree();

        imageLoader = new ImageLoader(activity);
        // A sheet recreated from saved state is dismissed; the rest of onCreate still runs, so the
        // fields are filled even though the sheet is closing.
        if (savedInstanceState != null) {
            dismissSheet();
        }
        // Read arguments from bundle.
        Bundle args = getArguments();
        if (args != null) {
            // A missing key gives null, which is why every later use of these strings checks for
            // null before checking for empty.
            purchaseConfigFrom = args.getString("purchase_config_from");
            comeFrom = args.getString("come_from");
            textProFeatures = args.getString("text_pro_features");
            bgProFeatures = args.getString("bg_pro_features");
            imgProFeatures = args.getString("img_pro_features");
            frameProFeatures = args.getString("frame_pro_features");
            commonProFeatures = args.getString("common_pro_features");

            args.getBoolean("is_from_pre_trial");
            args.getBoolean("is_from_onboarding");

            extraParameter1 = args.getString("extra_parameter_1");
            extraParameter2 = args.getString("extra_parameter_2");
            screenName = args.getString("screen_name");
        }
        if (AppUtils.isActivityActive(activity) && isAdded()) {
            // A null config skips the whole selection and keeps every default.
            final RemoteConfig googleConfigParameters = RemoteConfigManager.getInstance().getConfig();
            if (googleConfigParameters != null) {
                // The first matching configuration wins.
                readConfig:
                {
                    // Check if the purchaseBox value is from ONBOARDING FLOW
                    if (purchaseConfigFrom != null && !purchaseConfigFrom.isEmpty() && this.purchaseConfigFrom.equalsIgnoreCase("onboarding_flow")) {

                        // The onboarding plan config is used only when the configured paywall
                        // version is the single-plan version; breaking out of readConfig then
                        // skips every later section. If neither the plan nor an enabled backup
                        // applies, control falls through, and because purchaseConfigFrom names
                        // onboarding, only the default or fallback section can still match.
                        if (googleConfigParameters.getOnboardingFlow() != null && googleConfigParameters.getOnboardingFlow().getPlanConfig() != null && !googleConfigParameters.getOnboardingFlow().getPaywallVersion().isEmpty() && googleConfigParameters.getOnboardingFlow().getPaywallVersion().equalsIgnoreCase("free_trial_paywall_single_plan_version")) {
                            // CTA TEXT
                            String ctaText = googleConfigParameters.getOnboardingFlow().getPlanConfig().getCtaText();
                            if (ctaText != null && !ctaText.isEmpty()) {
                                this.ctaText = ctaText;
                            }

                            // BUNDLE NAME
                            String bundleName = googleConfigParameters.getOnboardingFlow().getPlanConfig().getBundleName();
                            if (bundleName != null && !bundleName.isEmpty()) {
                                paywallVersion = bundleName;
                            }


                            // CLOSE BUTTON VISIBILITY
                            String hideCloseButton = googleConfigParameters.getOnboardingFlow().getPlanConfig().getHideCloseFlag();
                            if (hideCloseButton != null && !hideCloseButton.isEmpty()) {
                                // A hide-close flag of "0" hides the button; any other value
                                // leaves it visible.
                                if (hideCloseButton.equalsIgnoreCase("0")) {
                                    this.hideCloseButton = true;
                                }
                            }
                            // CLOSE BUTTON SAME AS BANNER
                            String moveCloseToLeft = googleConfigParameters.getOnboardingFlow().getPlanConfig().getBannerFlag();
                            if (moveCloseToLeft != null && !moveCloseToLeft.isEmpty()) {
                                // A banner flag of "1" moves the close button to the start edge in
                                // onViewCreated.
                                if (moveCloseToLeft.equalsIgnoreCase("1")) {
                                    this.moveCloseButtonLeft = true;
                                }
                            }

                            // GOOGLE SIGN IN VISIBILITY
                            String showGoogleSignIn = googleConfigParameters.getOnboardingFlow().getPlanConfig().getGoogleSignInFlag();
                            if (showGoogleSignIn != null && !showGoogleSignIn.isEmpty()) {
                                // A sign-in flag of "1" switches the header image to the Google
                                // variant and is later published globally and passed to the
                                // celebration dialog after a purchase.
                                if (showGoogleSignIn.equalsIgnoreCase("1")) {
                                    this.showGoogleSignIn = true;
                                }
                            }
                            // A review flag of "1" keeps the user-review block visible; otherwise
                            // onViewCreated hides it.
                            String showUserReview = googleConfigParameters.getOnboardingFlow().getPlanConfig().getReviewFlag();
                            if (showUserReview != null && !showUserReview.isEmpty()) {
                                if (showUserReview.equalsIgnoreCase("1")) {
                                    this.showUserReview = true;
                                }
                            }

                            // AD IMAGE URL
                            String adImageUrl = googleConfigParameters.getOnboardingFlow().getPlanConfig().getExtraParameter();
                            // The extra parameter holds the banner image URL that onViewCreated
                            // loads.
                            if (adImageUrl != null && !adImageUrl.isEmpty()) {
                                this.adImageUrl = adImageUrl;
                            }
                            // Ends config reading so no later section can overwrite values chosen
                            // here.
                            break readConfig;
                        } else if (googleConfigParameters.getOnboardingFlow() != null && googleConfigParameters.getOnboardingFlow().getBackupPlan() != null && googleConfigParameters.getOnboardingFlow().getBackupPlan().isEnabled() != null && !googleConfigParameters.getOnboardingFlow().getBackupPlan().isEnabled().isEmpty() && googleConfigParameters.getOnboardingFlow().getBackupPlan().isEnabled().equalsIgnoreCase("1")) {

                            // CTA TEXT
                            String ctaText = googleConfigParameters.getOnboardingFlow().getBackupPlan().getCtaText();
                            // Backup plans set only the CTA text, close flag and sign-in flag;
                            // paywallVersion, the close-button position, the review block and the
                            // banner image keep their defaults.
                            if (ctaText != null && !ctaText.isEmpty()) {
                                this.ctaText = ctaText;
                            }
                            // CLOSE BUTTON VISIBILITY
                            String hideCloseButton = googleConfigParameters.getOnboardingFlow().getBackupPlan().getHideCloseFlag();
                            if (hideCloseButton != null && !hideCloseButton.isEmpty()) {
                                if (hideCloseButton.equalsIgnoreCase("0")) {
                                    this.hideCloseButton = true;
                                }
                            }
                            // GOOGLE SIGN IN VISIBILITY
                            String showGoogleSignIn = googleConfigParameters.getOnboardingFlow().getBackupPlan().getGoogleSignInFlag();
                            if (showGoogleSignIn != null && !showGoogleSignIn.isEmpty()) {
                                if (showGoogleSignIn.equalsIgnoreCase("1")) {
                                    this.showGoogleSignIn = true;
                                }
                            }
                            break readConfig;
                        }
                    }

                    // Check if the purchaseBox value is from APP START FLOW
                    if (purchaseConfigFrom != null && !purchaseConfigFrom.isEmpty() && this.purchaseConfigFrom.equalsIgnoreCase("app_startup_flow") && !googleConfigParameters.getAppStartFlow().getPaywallName().isEmpty() && googleConfigParameters.getAppStartFlow().getPaywallName().equalsIgnoreCase("free_trial_paywall_single_plan_version")) {
                        if (googleConfigParameters.getAppStartFlow() != null && googleConfigParameters.getAppStartFlow().getPlanConfig() != null) {
                            // CTA TEXT
                            String ctaText = googleConfigParameters.getAppStartFlow().getPlanConfig().getCtaText();
                            if (ctaText != null && !ctaText.isEmpty()) {
                                this.ctaText = ctaText;
                            }
                            // BUNDLE NAME
                            String bundleName = googleConfigParameters.getAppStartFlow().getPlanConfig().getBundleName();
                            if (bundleName != null && !bundleName.isEmpty()) {
                                this.paywallVersion = bundleName;
                            }
                            // CLOSE BUTTON VISIBILITY
                            String hideCloseButton = googleConfigParameters.getAppStartFlow().getPlanConfig().getHideCloseFlag();
                            if (hideCloseButton != null && !hideCloseButton.isEmpty()) {
                                if (hideCloseButton.equalsIgnoreCase("0")) {
                                    this.hideCloseButton = true;
                                }
                            }
                            // CLOSE BUTTON SAME AS BANNER
                            String moveCloseToLeft = googleConfigParameters.getAppStartFlow().getPlanConfig().getBannerFlag();
                            if (moveCloseToLeft != null && !moveCloseToLeft.isEmpty()) {
                                if (moveCloseToLeft.equalsIgnoreCase("1")) {
                                    this.moveCloseButtonLeft = true;
                                }
                            }
                            // GOOGLE SIGN IN VISIBILITY
                            String showGoogleSignIn = googleConfigParameters.getAppStartFlow().getPlanConfig().getGoogleSignInFlag();
                            if (showGoogleSignIn != null && !showGoogleSignIn.isEmpty()) {
                                if (showGoogleSignIn.equalsIgnoreCase("1")) {
                                    this.showGoogleSignIn = true;
                                }
                            }
                            String showUserReview = googleConfigParameters.getAppStartFlow().getPlanConfig().getReviewFlag();
                            if (showUserReview != null && !showUserReview.isEmpty()) {
                                if (showUserReview.equalsIgnoreCase("1")) {
                                    this.showUserReview = true;
                                }
                            }
                            // AD IMAGE URL
                            String adImageUrl = googleConfigParameters.getAppStartFlow().getPlanConfig().getExtraParameter();
                            if (adImageUrl != null && !adImageUrl.isEmpty()) {
                                this.adImageUrl = adImageUrl;
                            }
                            // Ends config reading once the app-start plan config has been applied.
                            break readConfig;
                        } else if (googleConfigParameters.getAppStartFlow() != null && googleConfigParameters.getAppStartFlow().getBackupPlan() != null && googleConfigParameters.getAppStartFlow().getBackupPlan().isEnabled() != null && !googleConfigParameters.getAppStartFlow().getBackupPlan().isEnabled().isEmpty() && googleConfigParameters.getAppStartFlow().getBackupPlan().isEnabled().equalsIgnoreCase("1")) {
                            // CTA TEXT
                            String ctaText = googleConfigParameters.getAppStartFlow().getBackupPlan().getCtaText();
                            if (ctaText != null && !ctaText.isEmpty()) {
                                this.ctaText = ctaText;
                            }
                            // CLOSE BUTTON VISIBILITY
                            String hideCloseButton = googleConfigParameters.getAppStartFlow().getBackupPlan().getHideCloseFlag();
                            if (hideCloseButton != null && !hideCloseButton.isEmpty()) {
                                if (hideCloseButton.equalsIgnoreCase("0")) {
                                    this.hideCloseButton = true;
                                }
                            }
                            // GOOGLE SIGN IN VISIBILITY
                            String showGoogleSignIn = googleConfigParameters.getAppStartFlow().getBackupPlan().getGoogleSignInFlag();
                            if (showGoogleSignIn != null && !showGoogleSignIn.isEmpty()) {
                                if (showGoogleSignIn.equalsIgnoreCase("1")) {
                                    this.showGoogleSignIn = true;
                                }
                            }
                            break readConfig;
                        }
                    }

                    // Check if the purchaseBox value is from TEMPLATE SAVE FLOW
                    if (purchaseConfigFrom != null && !purchaseConfigFrom.isEmpty() && this.purchaseConfigFrom.equalsIgnoreCase("template_save_flow") && !googleConfigParameters.getTemplateSaveFlow().getPaywallName().isEmpty() && googleConfigParameters.getTemplateSaveFlow().getPaywallName().equalsIgnoreCase("free_trial_paywall_single_plan_version")) {
                        if (googleConfigParameters.getTemplateSaveFlow() != null && googleConfigParameters.getTemplateSaveFlow().getPlanConfig() != null) {
                            // CTA TEXT
                            String ctaText = googleConfigParameters.getTemplateSaveFlow().getPlanConfig().getCtaText();
                            if (ctaText != null && !ctaText.isEmpty()) {
                                this.ctaText = ctaText;
                            }
                            // BUNDLE NAME
                            String bundleName = googleConfigParameters.getTemplateSaveFlow().getPlanConfig().getBundleName();
                            if (bundleName != null && !bundleName.isEmpty()) {
                                this.paywallVersion = bundleName;
                            }
                            // CLOSE BUTTON VISIBILITY
                            String hideCloseButton = googleConfigParameters.getTemplateSaveFlow().getPlanConfig().getHideCloseFlag();
                            if (hideCloseButton != null && !hideCloseButton.isEmpty()) {
                                if (hideCloseButton.equalsIgnoreCase("0")) {
                                    this.hideCloseButton = true;
                                }
                            }
                            // CLOSE BUTTON SAME AS BANNER
                            String moveCloseToLeft = googleConfigParameters.getTemplateSaveFlow().getPlanConfig().getBannerFlag();
                            if (moveCloseToLeft != null && !moveCloseToLeft.isEmpty()) {
                                if (moveCloseToLeft.equalsIgnoreCase("1")) {
                                    this.moveCloseButtonLeft = true;
                                }
                            }
                            // GOOGLE SIGN IN VISIBILITY
                            String showGoogleSignIn = googleConfigParameters.getTemplateSaveFlow().getPlanConfig().getGoogleSignInFlag();
                            if (showGoogleSignIn != null && !showGoogleSignIn.isEmpty()) {
                                if (showGoogleSignIn.equalsIgnoreCase("1")) {
                                    this.showGoogleSignIn = true;
                                }
                            }
                            String showUserReview = googleConfigParameters.getTemplateSaveFlow().getPlanConfig().getReviewFlag();
                            if (showUserReview != null && !showUserReview.isEmpty()) {
                                if (showUserReview.equalsIgnoreCase("1")) {
                                    this.showUserReview = true;
                                }
                            }
                            // AD IMAGE URL
                            String adImageUrl = googleConfigParameters.getTemplateSaveFlow().getPlanConfig().getExtraParameter();
                            if (adImageUrl != null && !adImageUrl.isEmpty()) {
                                this.adImageUrl = adImageUrl;
                            }
                            break readConfig;
                        } else if (googleConfigParameters.getTemplateSaveFlow() != null && googleConfigParameters.getTemplateSaveFlow().getBackupPlan() != null && googleConfigParameters.getTemplateSaveFlow().getBackupPlan().isEnabled() != null && !googleConfigParameters.getTemplateSaveFlow().getBackupPlan().isEnabled().isEmpty() && googleConfigParameters.getTemplateSaveFlow().getBackupPlan().isEnabled().equalsIgnoreCase("1")) {
                            // CTA TEXT
                            String ctaText = googleConfigParameters.getTemplateSaveFlow().getBackupPlan().getCtaText();
                            if (ctaText != null && !ctaText.isEmpty()) {
                                this.ctaText = ctaText;
                            }
                            // CLOSE BUTTON VISIBILITY
                            String hideCloseButton = googleConfigParameters.getTemplateSaveFlow().getBackupPlan().getHideCloseFlag();
                            if (hideCloseButton != null && !hideCloseButton.isEmpty()) {
                                if (hideCloseButton.equalsIgnoreCase("0")) {
                                    this.hideCloseButton = true;
                                }
                            }
                            // GOOGLE SIGN IN VISIBILITY
                            String showGoogleSignIn = googleConfigParameters.getTemplateSaveFlow().getBackupPlan().getGoogleSignInFlag();
                            if (showGoogleSignIn != null && !showGoogleSignIn.isEmpty()) {
                                if (showGoogleSignIn.equalsIgnoreCase("1")) {
                                    this.showGoogleSignIn = true;
                                }
                            }
                            break readConfig;
                        }
                    }

                    // Check if the purchaseBox value is from NON_FLOW
                    if (googleConfigParameters.getDefaultFlow() != null && googleConfigParameters.getDefaultFlow().getPlanConfig() != null && !googleConfigParameters.getDefaultFlow().getPaywallName().isEmpty() && googleConfigParameters.getDefaultFlow().getPaywallName().equalsIgnoreCase("free_trial_paywall_single_plan_version")) {
                        // CTA TEXT
                        String ctaText = googleConfigParameters.getDefaultFlow().getPlanConfig().getCtaText();
                        // Default section, reached when no flow-specific section broke out,
                        // including when purchaseConfigFrom is null or names an unknown flow. The
                        // default plan config wins when its paywall name matches, else its enabled
                        // backup, else an enabled global fallback; because these are else-if
                        // branches, at most one of them applies.
                        if (ctaText != null && !ctaText.isEmpty()) {
                            this.ctaText = ctaText;
                        }

                        // BUNDLE NAME
                        String bundleName = googleConfigParameters.getDefaultFlow().getPlanConfig().getBundleName();
                        if (bundleName != null && !bundleName.isEmpty()) {
                            paywallVersion = bundleName;
                        }

                        // CLOSE BUTTON VISIBILITY
                        String hideCloseButton = googleConfigParameters.getDefaultFlow().getPlanConfig().getHideCloseFlag();
                        if (hideCloseButton != null && !hideCloseButton.isEmpty()) {
                            if (hideCloseButton.equalsIgnoreCase("0")) {
                                this.hideCloseButton = true;
                            }
                        }
                        // CLOSE BUTTON SAME AS BANNER
                        String moveCloseToLeft = googleConfigParameters.getDefaultFlow().getPlanConfig().getBannerFlag();
                        if (moveCloseToLeft != null && !moveCloseToLeft.isEmpty()) {
                            if (moveCloseToLeft.equalsIgnoreCase("1")) {
                                this.moveCloseButtonLeft = true;
                            }
                        }

                        // GOOGLE SIGN IN VISIBILITY
                        String showGoogleSignIn = googleConfigParameters.getDefaultFlow().getPlanConfig().getGoogleSignInFlag();
                        if (showGoogleSignIn != null && !showGoogleSignIn.isEmpty()) {
                            if (showGoogleSignIn.equalsIgnoreCase("1")) {
                                this.showGoogleSignIn = true;
                            }
                        }
                        String showUserReview = googleConfigParameters.getDefaultFlow().getPlanConfig().getReviewFlag();
                        if (showUserReview != null && !showUserReview.isEmpty()) {
                            if (showUserReview.equalsIgnoreCase("1")) {
                                this.showUserReview = true;
                            }
                        }

                        // AD IMAGE URL
                        String adImageUrl = googleConfigParameters.getDefaultFlow().getPlanConfig().getExtraParameter();
                        if (adImageUrl != null && !adImageUrl.isEmpty()) {
                            this.adImageUrl = adImageUrl;
                        }
                    } else if (googleConfigParameters.getDefaultFlow() != null && googleConfigParameters.getDefaultFlow().getBackupPlan() != null && googleConfigParameters.getDefaultFlow().getBackupPlan().isEnabled() != null && !googleConfigParameters.getDefaultFlow().getBackupPlan().isEnabled().isEmpty() && googleConfigParameters.getDefaultFlow().getBackupPlan().isEnabled().equalsIgnoreCase("1")) {
                        // CTA TEXT
                        String ctaText = googleConfigParameters.getDefaultFlow().getBackupPlan().getCtaText();
                        if (ctaText != null && !ctaText.isEmpty()) {
                            this.ctaText = ctaText;
                        }
                        // CLOSE BUTTON VISIBILITY
                        String hideCloseButton = googleConfigParameters.getDefaultFlow().getBackupPlan().getHideCloseFlag();
                        if (hideCloseButton != null && !hideCloseButton.isEmpty()) {
                            if (hideCloseButton.equalsIgnoreCase("0")) {
                                this.hideCloseButton = true;
                            }
                        }
                        // GOOGLE SIGN IN VISIBILITY
                        String showGoogleSignIn = googleConfigParameters.getDefaultFlow().getBackupPlan().getGoogleSignInFlag();
                        if (showGoogleSignIn != null && !showGoogleSignIn.isEmpty()) {
                            if (showGoogleSignIn.equalsIgnoreCase("1")) {
                                this.showGoogleSignIn = true;
                            }
                        }
                    } else if (googleConfigParameters.getFallbackFlow() != null && googleConfigParameters.getFallbackFlow().isEnabled() != null && !googleConfigParameters.getFallbackFlow().isEnabled().isEmpty() && googleConfigParameters.getFallbackFlow().isEnabled().equalsIgnoreCase("1")) {
                        // CTA TEXT
                        String ctaText = googleConfigParameters.getFallbackFlow().getCtaText();
                        // The global fallback has no plan config, so it reads the flags straight
                        // from the fallback object and sets only the CTA text, close flag and
                        // sign-in flag.
                        if (ctaText != null && !ctaText.isEmpty()) {
                            this.ctaText = ctaText;
                        }
                        // CLOSE BUTTON VISIBILITY
                        String hideCloseButton = googleConfigParameters.getFallbackFlow().getHideCloseFlag();
                        if (hideCloseButton != null && !hideCloseButton.isEmpty()) {
                            if (hideCloseButton.equalsIgnoreCase("0")) {
                                this.hideCloseButton = true;
                            }
                        }
                        // GOOGLE SIGN IN VISIBILITY
                        String showGoogleSignIn = googleConfigParameters.getFallbackFlow().getGoogleSignInFlag();
                        if (showGoogleSignIn != null && !showGoogleSignIn.isEmpty()) {
                            if (showGoogleSignIn.equalsIgnoreCase("1")) {
                                this.showGoogleSignIn = true;
                            }
                        }
                    }
                }
            }
        }

        // Global flag set on every open: true only when come_from is "intro" in any letter case,
        // and false otherwise, including a null come_from.
        AnalyticsParams.isFromIntro = (comeFrom != null && !comeFrom.isEmpty() && comeFrom.equalsIgnoreCase("intro"));
        // The open event is logged only for sheets opened from intro, under p_s_o_f_ followed by
        // the raw come_from value (so "Intro" gives p_s_o_f_Intro) and under a shared common event
        // name.
        if (comeFrom != null && !comeFrom.isEmpty() && AnalyticsParams.isFromIntro) {
            Bundle syFreeTrialOfferBundle = new Bundle();
            syFreeTrialOfferBundle.putString("source", TrialOfferFragment.class.getName());
            if (textProFeatures != null && !textProFeatures.isEmpty()) {
                syFreeTrialOfferBundle.putString("text_pro_features", textProFeatures);
            }
            if (imgProFeatures != null && !imgProFeatures.isEmpty()) {
                syFreeTrialOfferBundle.putString("img_pro_features", imgProFeatures);
            }
            if (bgProFeatures != null && !bgProFeatures.isEmpty()) {
                syFreeTrialOfferBundle.putString("bg_pro_features", bgProFeatures);
            }
            if (frameProFeatures != null && !frameProFeatures.isEmpty()) {
                syFreeTrialOfferBundle.putString("frame_pro_features", frameProFeatures);
            }
            if (commonProFeatures != null && !commonProFeatures.isEmpty()) {
                syFreeTrialOfferBundle.putString("common_pro_features", commonProFeatures);
            }
            if (extraParameter1 != null && !extraParameter1.isEmpty()) {
                syFreeTrialOfferBundle.putString("extra_parameter_1", extraParameter1);
            }
            if (extraParameter2 != null && !extraParameter2.isEmpty()) {
                syFreeTrialOfferBundle.putString("extra_parameter_2", extraParameter2);
            }
            if (screenName != null && !screenName.isEmpty()) {
                syFreeTrialOfferBundle.putString("screen_name", screenName);
            }
            // By now paywallVersion already reflects any configured bundle name, because the
            // config block ran first.
            if (paywallVersion != null && !paywallVersion.isEmpty()) {
                syFreeTrialOfferBundle.putString("name", paywallVersion);
            }
            syFreeTrialOfferBundle.putString("click_from", comeFrom);
            AnalyticsManager.getInstance().logEventChecked(syFreeTrialOfferBundle, "p_s_o_f_" + comeFrom);
            AnalyticsManager.getInstance().logEventChecked(syFreeTrialOfferBundle, "y_t_o_f_common");
        }

        // Allows at most two fraction digits, so 9.999 formats as 10 and 4.5 stays 4.5.
        priceFormat = new DecimalFormat();
        priceFormat.setMaximumFractionDigits(2);
        appName = this.getString(com.karumi.dexter.R.string.app_name);
        currencySymbol = this.getString(R.string.PRICE_CURRENCY);
        freeTrialSku = this.getString(R.string.FREE_TRIAL_ACTIVE_TWELVE_MONTHLY_PURCHASE_ID);
        yearlySku = this.getString(R.string.ACTIVE_TWELVE_MONTHLY_PURCHASE_ID);
        yearlyAmount = this.getString(R.string.ACTIVE_TWELVE_MONTHLY_PURCHASE_AMOUNT);
        inAppType = this.getString(R.string.INAPP);
        subsType = this.getString(R.string.SUBS);
        bothType = this.getString(R.string.BOTH);
        offerPurchaseType = this.getString(R.string.OFFER_APPLICATION_PURCHASE_TYPE);
        // Integer.parseInt throws NumberFormatException if the resource is not a plain integer,
        // which would end onCreate here; the value uses the same plan codes as selectedPlanType.
        defaultPlanSelection = Integer.parseInt(this.getString(R.string.OFFER_DEFAULT_FREE_TRIAL_PURCHASE_SELECTION));
        queryFailedMessage = activity.getString(R.string.msg_query_inventory_failed);
        restoreRetryMessage = this.getString(R.string.purchase_restore_try_again);
        // Overwritten at the end of onCreate by updateSelectedPlan(true), which copies
        // defaultPlanSelection.
        selectedPlanType = 6; // 3 = yearly, 6 = free trial
        restoredMessage = this.getString(R.string.purchase_text_restored_successfully);
        nothingToRestoreMessage = this.getString(R.string.purchase_text_nothing_to_restore);

        // Both links are read through the activity and are opened later by the privacy and terms
        // views.
        termsUrl = activity.getString(R.string.terms_of_use_link);
        privacyPolicyUrl = activity.getString(R.string.privacy_policy_link);

        // AUTO SELECT PURCHASE TYPE
        updateSelectedPlan(true);
    }

    /**
     * Inflates the tablet or phone layout and caches every view the sheet uses. A lookup for an ID
     * the chosen layout lacks stays null, which is why later code null-checks most views;
     * cardContainer is looked up only in the tablet layout.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (AppUtils.isTablet(activity)) {
            rootView = inflater.inflate(R.layout.fragment_single_plan_trial_offer_tab, container, false);
            cardContainer = rootView.findViewById(R.id.layContainer);
        } else {
            rootView = inflater.inflate(R.layout.fragment_single_plan_trial_offer, container, false);

            // On API levels above R, meaning 31 and later, the phone layout gets a window-insets
            // listener on the close button, which is also given the shimmer background, so the
            // close button can respond to system insets.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
                View mCloseButton = rootView.findViewById(R.id.btnClose);
                View mSimmerBg = rootView.findViewById(R.id.relativeWhiteSimmerBg);

                if (mCloseButton != null) {
                    CloseButtonInsetsListener insetsListener = new CloseButtonInsetsListener(this, mCloseButton, mSimmerBg);
                    ViewCompat.setOnApplyWindowInsetsListener(mCloseButton, insetsListener);
                }
            }
        }

        userReviewLayout = rootView.findViewById(R.id.layUserReview);
        loadingView = rootView.findViewById(R.id.layLoadingView);
        perYearPrice = rootView.findViewById(R.id.txtPerYearPrice);
        subsPurchaseButton = rootView.findViewById(R.id.txtSubsPurchase);
        anchorView = rootView.findViewById(R.id.anchorView);
        ctaCard = rootView.findViewById(R.id.cardFreeTrialV1CTA);
        closeButton = rootView.findViewById(R.id.btnClose);
        bannerImage = rootView.findViewById(R.id.imgView);
        defaultImage = rootView.findViewById(R.id.imgViewDefault);
        shimmerBg = rootView.findViewById(R.id.relativeWhiteSimmerBg);
        ctaAnimateLayout = rootView.findViewById(R.id.layCTAAnimate);
        trialPlanButton = rootView.findViewById(R.id.viewTrialPlan);
        twelveMonthHeader = rootView.findViewById(R.id.txtTwelveMonthHeader);
        restoreButton = rootView.findViewById(R.id.txtRestore);
        trialSeparator = rootView.findViewById(R.id.trialAndFeatureSeparator);
        scrollContainer = rootView.findViewById(com.karumi.dexter.R.id.scrollView);
        appTrialImage = rootView.findViewById(R.id.imgAppTrial);
        dueTodayText = rootView.findViewById(R.id.txtDueToday);
        privacyLink = rootView.findViewById(R.id.txtViewPrivacyPolicyLink);
        termsLink = rootView.findViewById(R.id.txtViewTermsOfUseLink);

        // isTabletLayout, resizableView and baseActivity come from the base sheet class. The card
        // is sized as a percentage of its ConstraintLayout parent: 87% wide and 30% tall in
        // landscape, 80% wide and 55% tall in portrait. The cast requires that the card really
        // sits in a ConstraintLayout.
        if (isTabletLayout) {
            if (cardContainer != null) {
                resizableView = cardContainer;
                if (AppUtils.isLandscape(baseActivity)) {
                    if (resizableView != null) {
                        ConstraintLayout.LayoutParams param = ((ConstraintLayout.LayoutParams) resizableView.getLayoutParams());
                        param.matchConstraintPercentWidth = 0.87F;
                        param.matchConstraintPercentHeight = 0.3F;
                        resizableView.setLayoutParams(param);
                    }
                } else {
                    if (resizableView != null) {
                        ConstraintLayout.LayoutParams param = ((ConstraintLayout.LayoutParams) resizableView.getLayoutParams());
                        param.matchConstraintPercentWidth = 0.80F;
                        param.matchConstraintPercentHeight = 0.55F;
                        resizableView.setLayoutParams(param);
                    }
                }
            }
        }

        return rootView;
    }

    /**
     * With isAutoSelect false it does nothing, which is how resetPurchaseState(false, ...) leaves
     * the plan alone. With true it restores the default plan and derives the purchase type from
     * the offer type. Example: offer type BOTH with default plan 6 gives subs, plan 4 gives inapp,
     * and plan 5 leaves selectedPurchaseType as it was; an offer type that matches none of the
     * three labels also leaves it unchanged.
     */
    public void updateSelectedPlan(boolean isAutoSelect) {
        if (isAutoSelect) {
            selectedPlanType = defaultPlanSelection;
            // IF THE OFFER TYPE IS INAPP THEN "SELECTED PURCHASE TYPE" SHOULD BE INAPP.
            if (offerPurchaseType.equals(inAppType)) {
                selectedPurchaseType = inAppType;
            }
            // IF THE OFFER TYPE IS SUBS THEN "SELECTED PURCHASE TYPE" SHOULD BE SUBS.
            else if (offerPurchaseType.equals(subsType)) {
                selectedPurchaseType = subsType;
            }
            // IF THE OFFER TYPE IS BOTH THEN "SELECTED PURCHASE TYPE" SHOULD BE EITHER SUBS OR INAPP.
            else if (offerPurchaseType.equals(bothType)) {
                if (selectedPlanType == 1 || selectedPlanType == 2 || selectedPlanType == 3 || selectedPlanType == 6) {
                    selectedPurchaseType = this.subsType;
                } else if (selectedPlanType == 4) {
                    selectedPurchaseType = this.inAppType;
                }
            }
        }
    }

    /**
     * Brings the offer up to date after a restore (ProductDetailsTask2): a user who owns a plan
     * now has nothing to buy here, so the sheet closes; otherwise the prices are shown again.
     */
    public void refreshOffer() {
        // The restore path posts its refresh 500 ms later, by which time the sheet may already be
        // detached.
        if (!isAdded()) {
            return;
        }
        String owned = getFirstPurchasedSku();
        if (owned != null && !owned.isEmpty()) {
            dismissSheet();
        } else {
            updatePriceTexts("refreshOffer() \n");
        }
    }

    /**
     * Fills the trial header, the due-today text and the per-year text from the product details
     * PriceStore holds for the free-trial SKU; logTag is extended and passed on for PriceStore's
     * logging. It does nothing until those details are loaded, so it has to be run again once they
     * arrive. The yearly price comes from the yearlyAmount resource in the trial product's
     * currency, not from the yearly product's own details.
     */
    public void updatePriceTexts(String logTag) {
        if (AppUtils.isValidActivity(activity) && isAdded()) {
            if (freeTrialSku != null && !freeTrialSku.isEmpty()) {
                try {
                    if (PriceStore.hasProductDetails(freeTrialSku)) {
                        // The header gets the trial length; a 7-day trial fills
                        // str_single_plan_days_for_free with "7".
                        int freeTrialDays = PriceStore.getFreeTrialDays(activity, freeTrialSku, logTag.concat("> setTwelveMonthPriceByCurrency() \n"));
                        if (twelveMonthHeader != null) {
                            twelveMonthHeader.setText(String.format(getString(R.string.str_single_plan_days_for_free), String.valueOf(freeTrialDays)));
                        }
                        PriceInfo productPrice = PriceStore.getPriceInfo(activity, freeTrialSku, "X30", logTag);
                        String formattedPrice = PriceStore.getFormattedPrice(activity, freeTrialSku, logTag);
                        String dueTodayPrice = PriceStore.formatDueTodayPrice(productPrice, currencySymbol);
                        // Without a formatted price or a currency code only the trial header is
                        // updated; the due-today and per-year texts keep whatever they showed
                        // before.
                        if (formattedPrice != null && !formattedPrice.isEmpty()) {
                            String currencyCode = productPrice.currencyCode;
                            if (currencyCode != null) {
                                String yearlyPrice = PriceStore.formatAmountWithCurrency(yearlyAmount, currencyCode);
                                if (dueTodayText != null) {
                                    dueTodayText.setText(String.format(getString(R.string.str_single_plan_due_today), dueTodayPrice));
                                }
                                if (twelveMonthHeader != null) {
                                    twelveMonthHeader.setVisibility(View.VISIBLE);
                                }
                                if (yearlySku != null && !yearlySku.isEmpty()) {
                                    if (perYearPrice != null) {
                                        perYearPrice.setText(String.format(getString(R.string.str_single_plan_then_per_year), yearlyPrice));
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any exception is printed and stops the remaining updates, leaving the texts
                    // not yet reached unchanged.
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public int getBottomSheetStyle() {
        // Tablets get the transparent sheet style and phones the regular one, matching the layouts
        // chosen in onCreateView.
        if (isTabletLayout) {
            return R.style.BSDTransparentStyle;
        }
        return R.style.BSDStyle;
    }

    /**
     * Maps selectedPlanType to a product ID: 3 gives yearlySku, 6 gives freeTrialSku, and any
     * other code, including 1, 2 and 4, gives an empty string. handleSubscriptionCheck,
     * startPurchase and the analytics bundles all read the SKU through this method.
     */
    public String getCurrentSku() {
        String selectedSku = "";
        switch (selectedPlanType) {
            case 1:
            case 2:
                break;
            case 3: {
                selectedSku = yearlySku;
                break;
            }
            case 4:
                break;
            case 6: {
                selectedSku = freeTrialSku;
                break;
            }
        }
        return selectedSku;
    }

    /**
     * Treats a purchase as active for one calendar year from purchaseTime, given in epoch
     * milliseconds, and only for the free-trial SKU; any other SKU, a zero time or an empty SKU
     * gives false. Example: bought 11 months ago, the end lies a month ahead, so true; bought 13
     * months ago, the end has passed, so false. An end exactly at the current instant still
     * counts, because only an end strictly before now fails.
     */
    public Boolean isTrialActive(String sku, Long purchaseTime) {
        if (purchaseTime == 0 || sku == null || sku.equals("")) {
            return false;
        }
        Date date = new Date(purchaseTime);
        Date today = new Date();
        new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault());

        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        if (sku.equals(freeTrialSku)) {
            cal.add(Calendar.YEAR, 1);
            Date endDate = cal.getTime();
            return !endDate.before(today);
        }
        return false;
    }

    @Override
    public void onHideProgressBar() {
        // Billing callback that only hides BillingManager's progress indicator.
        BillingManager.getInstance().hideProgress();
    }

    @Override
    public void onProductDetailsFailed(BillingResult billingResult, String logcatMsg, PurchaseSource from) {
        if (logcatMsg != null && !logcatMsg.isEmpty()) {
            AppUtils.logBillingMessage(activity, "PURCHASE_FREE_TRIAL_SCREEN", logcatMsg);
        }
        // Response code 2: service unavailable
        if (billingResult != null && billingResult.getResponseCode() == 2 && AppUtils.isValidActivity(activity)) {
            // Show error message to user
            showRetrySnackbar(queryFailedMessage, BillingError.QUERY_INVENTORY, from);
        }
    }

    /**
     * Shows an indefinite snackbar on the sheet's dialog window, placed above anchorView, with a
     * Retry action built from the failed step and its source. It does nothing when there is no
     * dialog or window, the fragment is detached, anchorView is missing or the message is empty;
     * any exception is printed.
     */
    public void showRetrySnackbar(String message, BillingError purchaseType, PurchaseSource from) {
        try {
            Dialog dialog = getDialog();
            if (dialog != null) {
                Window window = dialog.getWindow();
                if (window != null) {
                    View rootView = window.getDecorView();
                    if (AppUtils.isValidActivity(activity) && isAdded() && rootView != null && anchorView != null && message != null && !message.isEmpty()) {
                        // Initialize the Snackbar
                        snackbar = Snackbar.make(rootView, message, Snackbar.LENGTH_INDEFINITE);
                        if (snackbar != null) {
                            // Set the anchor view
                            snackbar.setAnchorView(anchorView);
                            // Optional customizations
                            snackbar.setActionTextColor(ResourceUtils.getColor(activity, R.color.white));
                            // Set action text and click listener
                            snackbar.setAction("Retry", new IndexedClickListener(this, 12, purchaseType, from));
                            // Show the Snackbar
                            snackbar.show();
                        }
                    }
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Override
    public void onProductDetailsResponse(List productDetailsList, PurchaseSource from, boolean isCheckAlreadyPurchased) {
        BillingManager.getInstance().queryPurchases(isCheckAlreadyPurchased, from);
        if (AppUtils.isValidActivity(activity) && isAdded()) {
            activity.runOnUiThread(new ProductDetailsTask2(this, 0));
        }
    }

    /**
     * Logs p_s_c_f_ followed by come_from (for example p_s_c_f_intro) and p_s_c_f_common for any
     * non-empty come_from, unlike the open event, which needs intro. It is called from the close
     * button and from handleBackPressed, so each close path logs once.
     */
    public void logScreenCloseEvent() {
        if (comeFrom != null && !comeFrom.isEmpty()) {
            Bundle oFreeTrialOfferBundle = new Bundle();
            oFreeTrialOfferBundle.putString("source", TrialOfferFragment.class.getName());
            if (textProFeatures != null && !textProFeatures.isEmpty()) {
                oFreeTrialOfferBundle.putString("text_pro_features", textProFeatures);
            }
            if (imgProFeatures != null && !imgProFeatures.isEmpty()) {
                oFreeTrialOfferBundle.putString("img_pro_features", imgProFeatures);
            }
            if (bgProFeatures != null && !bgProFeatures.isEmpty()) {
                oFreeTrialOfferBundle.putString("bg_pro_features", bgProFeatures);
            }
            if (frameProFeatures != null && !frameProFeatures.isEmpty()) {
                oFreeTrialOfferBundle.putString("frame_pro_features", frameProFeatures);
            }
            if (commonProFeatures != null && !commonProFeatures.isEmpty()) {
                oFreeTrialOfferBundle.putString("common_pro_features", commonProFeatures);
            }
            if (extraParameter1 != null && !extraParameter1.isEmpty()) {
                oFreeTrialOfferBundle.putString("extra_parameter_1", extraParameter1);
            }
            if (extraParameter2 != null && !extraParameter2.isEmpty()) {
                oFreeTrialOfferBundle.putString("extra_parameter_2", extraParameter2);
            }
            if (screenName != null && !screenName.isEmpty()) {
                oFreeTrialOfferBundle.putString("screen_name", screenName);
            }
            if (paywallVersion != null && !paywallVersion.isEmpty()) {
                oFreeTrialOfferBundle.putString("name", paywallVersion);
            }
            oFreeTrialOfferBundle.putString("click_from", comeFrom);
            AnalyticsManager.getInstance().logEventChecked(oFreeTrialOfferBundle, "p_s_c_f_" + comeFrom);
            AnalyticsManager.getInstance().logEventChecked(oFreeTrialOfferBundle, "p_s_c_f_common");
        }
    }

    @Override
    public boolean handleBackPressed() {
        if (!AppSettings.getListInstance().isPurchasedAdFree()) {
            if (hideCloseButton) {
                return false;
            }
        }
        if (isAdded()) {
            PurchaseUtility.singlePlanShown = false;
            if (AppUtils.isValidActivity(hostActivity) && isAdded()) {
                if (upsellHelper != null) {
                    upsellHelper.notifyClosed();
                }
            }
            logScreenCloseEvent();
            // Runs once per change: lastAdFreeState is updated first, so a later back press with
            // no new change skips the refresh.
            if (lastAdFreeState != AppSettings.getListInstance().isPurchasedAdFree()) {
                lastAdFreeState = AppSettings.getListInstance().isPurchasedAdFree();
                ArrayList<Fragment> fragmentList = new ArrayList<Fragment>();
                if (AppUtils.isValidActivity(hostActivity) && isAdded()) {
                    FragmentManager fragmentManager = hostActivity.getSupportFragmentManager();
                    if (fragmentManager != null) {
                        List<Fragment> fragments = fragmentManager.getFragments();
                        // Visible fragments, nested children included, are all collected first and
                        // then resumed one by one, parents before their children.
                        collectVisibleFragments(fragments, fragmentList);
                    }
                }
                for (Fragment fragment : fragmentList) {
                    if (fragment != null) {
                        fragment.onResume();
                    }
                }

                // These instanceof checks are separate ifs, so an activity that is an instance of
                // several listed types, such as a subclass of another listed class, gets onResume
                // once for each matching type.
                if (AppUtils.isValidActivity(hostActivity) && isAdded()) {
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
        }
        return true;
    }

    @Override
    public void onPurchaseFlowLaunchingFailed(String logcatMsg, PurchaseSource from) {
        purchaseInProgress = false;
        showMessageDelayed(logcatMsg);
        logPurchaseFailedEvent();
    }

    @Override
    public void onQueryPurchasesFailed(int responseCode, String logcatMsg, int purchaseType, PurchaseSource from) {
        purchaseInProgress = false;
        if (from == PurchaseSource.RESTORE) {
            showMessageDelayed(restoreRetryMessage);
            return;
        }
        String exception;
        String exceptionMessage;
        String errorMsg;
        switch (purchaseType) {
            case 0: {
                exception = "establishConnection ";
                exceptionMessage = "onPurchasesUpdated()";
                errorMsg = "Error occurred while BillingClient establish OR Purchase flow lunch failed.";
                break;
            }
            case 1: {
                exception = "queryPurchasesAsync ";
                exceptionMessage = "onQueryPurchasesResponse()";
                errorMsg = "Error occurred while QueryPurchase failed.";
                break;
            }
            default: {
                exception = "";
                exceptionMessage = "";
                errorMsg = "";
            }
        }
        // messageDisplay is only sent to Crashlytics, in the code-3 branch and the default branch.
        String messageDisplay = AppUtils.buildBillingErrorLog("InAppBilling", exception, exceptionMessage, errorMsg, responseCode, appName, logcatMsg);
        logPurchaseFailedEvent();
        // Play Billing response codes
        switch (responseCode) {
            // In Play Billing's BillingResponseCode these are FEATURE_NOT_SUPPORTED,
            // SERVICE_DISCONNECTED, SERVICE_UNAVAILABLE, ITEM_UNAVAILABLE, ITEM_NOT_OWNED and
            // NETWORK_ERROR; each only shows logcatMsg to the user.
            case -2:
            case -1:
            case 2:
            case 4:
            case 8:
            case 12:
                showMessageDelayed(logcatMsg);
                break;
            // 1 is USER_CANCELED, so nothing is shown.
            case 1:
                break;
            // 7 is ITEM_ALREADY_OWNED, so premium is unlocked without purchase details.
            // handlePurchaseResult then stores Gson's JSON for null, which parses back to no
            // purchase, so getFirstPurchasedSku returns empty while the ad-free flag is set.
            case 7: {
                if (selectedPurchaseType.equals(inAppType)) {
                    handlePurchaseResult(null, from);
                } else {
                    handlePurchaseResult(null, from);
                }
                break;
            }
            // 3 is BILLING_UNAVAILABLE. The error is recorded and, for a user marked ad-free, the
            // stored purchase is checked: a missing product or time resets premium, a free-trial
            // purchase is reset once its year has passed, and a yearly purchase also goes through
            // isTrialActive, which only ever reports the free-trial SKU as active. A flagged user
            // with no stored detail is reset too; an unflagged user is left alone.
            case 3: {
                if (FirebaseCrashlytics.getInstance() != null) {
                    ResultHelper.recordError(messageDisplay, FirebaseCrashlytics.getInstance());
                }
                if (AppSettings.getListInstance().isPurchasedAdFree()) {
                    String purchasedPackage = "";
                    Purchase purchaseBox = null;
                    if (AppSettings.getListInstance().getPurchasedDetail() != null && !AppSettings.getListInstance().getPurchasedDetail().isEmpty()) {
                        try {
                            purchaseBox = GsonProvider.getGson().fromJson(AppSettings.getListInstance().getPurchasedDetail(), Purchase.class);
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                        if (purchaseBox != null) {
                            try {
                                purchaseBox.getProducts();
                                if (purchaseBox.getProducts().size() > 0) {
                                    for (int i = 0; i < purchaseBox.getProducts().size(); i++) {
                                        if (!purchaseBox.getProducts().isEmpty() && purchaseBox.getProducts().get(i) != null && !purchaseBox.getProducts().get(i).isEmpty()) {
                                            purchasedPackage = purchaseBox.getProducts().get(i);
                                            break;
                                        }
                                    }
                                }
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                        }
                        // A zero purchase time counts as missing, so such a record is reset like
                        // one without a product.
                        long purchaseTimeBox = 0;
                        if (purchaseBox != null && purchaseBox.getPurchaseTime() != 0) {
                            purchaseTimeBox = purchaseBox.getPurchaseTime();
                        }
                        if (purchasedPackage == null || purchasedPackage.isEmpty() || purchaseTimeBox == 0) {
                            resetPurchaseState(false, from);
                            return;
                        }
                        // The free-trial branch returns whether or not it resets, so the yearly
                        // check never runs for a trial purchase.
                        if (freeTrialSku.equals(purchasedPackage)) {
                            Long purchaseTime = purchaseBox.getPurchaseTime();
                            boolean freeTrialEnabled = isTrialActive(freeTrialSku, purchaseTime);
                            if (!freeTrialEnabled) {
                                resetPurchaseState(false, from);
                            }
                            return;
                        }
                        if (yearlySku.equals(purchasedPackage)) {
                            Long purchaseTime = purchaseBox.getPurchaseTime();
                            boolean yearlyEnabled = isTrialActive(yearlySku, purchaseTime);
                            if (!yearlyEnabled) {
                                resetPurchaseState(false, from);
                                return;
                            }
                        }
                        return;
                    }
                    resetPurchaseState(false, from);
                    return;
                } else {
                    return;
                }
            }
            // Codes not listed above, such as 5 (DEVELOPER_ERROR) or 6 (ERROR), are only recorded
            // to Crashlytics.
            default: {
                if (FirebaseCrashlytics.getInstance() != null) {
                    ResultHelper.recordError(messageDisplay, FirebaseCrashlytics.getInstance());
                }
                break;
            }
        }
    }

    @Override
    public void onQueryPurchasesResponse(List purchasesList, PurchaseSource from) {
        if (AppUtils.isValidActivity(activity) && isAdded()) {
            activity.runOnUiThread(new PurchaseResultRunnable(this, purchasesList, from, 5, false));
        }
    }

    /**
     * Saves the purchase as JSON and marks the user ad-free and premium before anything else, so
     * even a null purchase from the already-owned path unlocks premium. A restore then shows the
     * restored message and runs ProductDetailsTask2 with code 1 after 500 ms. For other sources
     * with a purchase, an auto-renewing result during a flow ends it, may schedule a reminder and
     * opens the celebration dialog, while a result outside any flow closes the sheet unless a flow
     * already completed.
     */
    public void handlePurchaseResult(Purchase purchaseBox, PurchaseSource from) {
        if (purchaseInProgress) {
            // Recorded even if the purchase turns out not to be auto-renewing, so later results
            // outside a flow no longer close the sheet.
            purchaseCompleted = true;
        }
        AppSettings.getListInstance().setPurchasedDetail(GsonProvider.getGson().toJson(purchaseBox, Purchase.class));
        AppSettings.getListInstance().setAdFreePurchased(true);
        AppSettings.setPremiumUser(true);
        if (AppUtils.isValidActivity(hostActivity)) {
            isAdded();
        }
        if (from == PurchaseSource.RESTORE) {
            showMessageDelayed(restoredMessage);
            Handler mHandler = new Handler();
            mHandler.postDelayed(new ProductDetailsTask2(this, 1), 500);
        } else {
            if (purchaseBox != null) {
                // isAutoRenewing is the success test here; a purchase that is not auto-renewing
                // leaves purchaseInProgress true and shows nothing.
                boolean isSuccessFullPurchase = purchaseBox.isAutoRenewing();
                if (purchaseInProgress) {
                    if (isSuccessFullPurchase) {
                        purchaseInProgress = false;
                        // Publishes the sign-in flag globally before the reminder check reads it
                        // back, so the reminder is scheduled only when Google sign-in is off.
                        ApiEndpoints.isEnabledByDefault = showGoogleSignIn;
                        if (shouldScheduleNotification && !ApiEndpoints.isEnabledByDefault) {
                            NotificationScheduler notificationHelper = new NotificationScheduler(activity, 2);
                            int days = PriceStore.getFreeTrialDays(activity, freeTrialSku, "> showPurchaseSuccessFullDialog() \n");
                            Calendar calendar = Calendar.getInstance();
                            // Reminder delay: a 7-day trial schedules it 120 hours (5 days) ahead
                            // and any other length 48 hours ahead; seconds and milliseconds are
                            // zeroed, so 14:37:52 becomes 14:37:00 on the target day.
                            int hours = days == 7 ? 120 : 48;
                            calendar.add(Calendar.HOUR_OF_DAY, hours);
                            calendar.set(Calendar.SECOND, 0);
                            calendar.set(Calendar.MILLISECOND, 0);
                            // Save time to preferences
                            AppSettings settings = AppSettings.getListInstance();
                            // The time is saved under free_trial_notification_time through the
                            // editor AppSettings exposes before the reminder is scheduled; apply
                            // writes it asynchronously.
                            long timeInMillis = calendar.getTimeInMillis();
                            ((SharedPreferences.Editor) settings.editor).putLong("free_trial_notification_time", timeInMillis);
                            ((SharedPreferences.Editor) settings.editor).apply();
                            notificationHelper.scheduleFreeTrialNotification();
                        }
                        purchaseInProgress = false;
                        if (AppUtils.isValidActivity(activity) && isAdded()) {
                            showPurchaseSuccessFullDialog();
                        }
                    }
                } else {
                    // Outside a flow, for example when an automatic sync finds an existing
                    // subscription, the owner has nothing to buy here and the sheet closes;
                    // purchaseCompleted keeps it open after a flow's own result.
                    if (!purchaseCompleted) {
                        dismissSheet();
                    }
                }
            }
        }

        // Success event, logged once per pending click because analyticsPending is cleared first.
        if (comeFrom != null && !comeFrom.isEmpty() && analyticsPending) {
            analyticsPending = false;
            Bundle sTrialPurchaseSuccessBundle = new Bundle();
            sTrialPurchaseSuccessBundle.putString("source", TrialOfferFragment.class.getName());
            if (textProFeatures != null && !textProFeatures.isEmpty()) {
                sTrialPurchaseSuccessBundle.putString("text_pro_features", textProFeatures);
            }
            if (imgProFeatures != null && !imgProFeatures.isEmpty()) {
                sTrialPurchaseSuccessBundle.putString("img_pro_features", imgProFeatures);
            }
            if (bgProFeatures != null && !bgProFeatures.isEmpty()) {
                sTrialPurchaseSuccessBundle.putString("bg_pro_features", bgProFeatures);
            }
            if (frameProFeatures != null && !frameProFeatures.isEmpty()) {
                sTrialPurchaseSuccessBundle.putString("frame_pro_features", frameProFeatures);
            }
            if (commonProFeatures != null && !commonProFeatures.isEmpty()) {
                sTrialPurchaseSuccessBundle.putString("common_pro_features", commonProFeatures);
            }
            // purchase_product_id is the selected plan's SKU for subscriptions, the free-trial SKU
            // for in-app purchases, and absent when selectedPurchaseType matches neither.
            if (selectedPurchaseType.equals(subsType)) {
                sTrialPurchaseSuccessBundle.putString("purchase_product_id", getCurrentSku());
            } else if (selectedPurchaseType.equals(inAppType)) {
                sTrialPurchaseSuccessBundle.putString("purchase_product_id", freeTrialSku);
            }
            if (extraParameter1 != null && !extraParameter1.isEmpty()) {
                sTrialPurchaseSuccessBundle.putString("extra_parameter_1", extraParameter1);
            }
            if (extraParameter2 != null && !extraParameter2.isEmpty()) {
                sTrialPurchaseSuccessBundle.putString("extra_parameter_2", extraParameter2);
            }
            if (screenName != null && !screenName.isEmpty()) {
                sTrialPurchaseSuccessBundle.putString("screen_name", screenName);
            }
            if (paywallVersion != null && !paywallVersion.isEmpty()) {
                sTrialPurchaseSuccessBundle.putString("name", paywallVersion);
            }
            sTrialPurchaseSuccessBundle.putString("click_from", comeFrom);
            AnalyticsManager.getInstance().logEventChecked(sTrialPurchaseSuccessBundle, "p_s_f_" + comeFrom);
            // The common parameters are added after the per-source event is logged, so only
            // p_s_f_common carries them.
            sTrialPurchaseSuccessBundle.putAll(AnalyticsBundleFactory.getCommonParams());
            AnalyticsManager.getInstance().logEventChecked(sTrialPurchaseSuccessBundle, "p_s_f_common");
        }
    }

    /**
     * Failure counterpart of the success event, logged as p_f_f_ followed by come_from and as
     * p_f_f_common. It shares analyticsPending with handlePurchaseResult, so whichever logs first
     * uses up the click and the other logs nothing.
     */
    public void logPurchaseFailedEvent() {
        if (comeFrom != null && !comeFrom.isEmpty() && analyticsPending) {
            analyticsPending = false;
            Bundle sTrialPurchaseFailedBundle = new Bundle();
            sTrialPurchaseFailedBundle.putString("source", TrialOfferFragment.class.getName());
            if (textProFeatures != null && !textProFeatures.isEmpty()) {
                sTrialPurchaseFailedBundle.putString("text_pro_features", textProFeatures);
            }
            if (imgProFeatures != null && !imgProFeatures.isEmpty()) {
                sTrialPurchaseFailedBundle.putString("img_pro_features", imgProFeatures);
            }
            if (bgProFeatures != null && !bgProFeatures.isEmpty()) {
                sTrialPurchaseFailedBundle.putString("bg_pro_features", bgProFeatures);
            }
            if (frameProFeatures != null && !frameProFeatures.isEmpty()) {
                sTrialPurchaseFailedBundle.putString("frame_pro_features", frameProFeatures);
            }
            if (commonProFeatures != null && !commonProFeatures.isEmpty()) {
                sTrialPurchaseFailedBundle.putString("common_pro_features", commonProFeatures);
            }
            if (selectedPurchaseType.equals(subsType)) {
                sTrialPurchaseFailedBundle.putString("purchase_product_id", getCurrentSku());
            } else if (selectedPurchaseType.equals(inAppType)) {
                sTrialPurchaseFailedBundle.putString("purchase_product_id", freeTrialSku);
            }
            if (extraParameter1 != null && !extraParameter1.isEmpty()) {
                sTrialPurchaseFailedBundle.putString("extra_parameter_1", extraParameter1);
            }
            if (extraParameter2 != null && !extraParameter2.isEmpty()) {
                sTrialPurchaseFailedBundle.putString("extra_parameter_2", extraParameter2);
            }
            if (screenName != null && !screenName.isEmpty()) {
                sTrialPurchaseFailedBundle.putString("screen_name", screenName);
            }
            if (paywallVersion != null && !paywallVersion.isEmpty()) {
                sTrialPurchaseFailedBundle.putString("name", paywallVersion);
            }
            sTrialPurchaseFailedBundle.putString("click_from", comeFrom);
            AnalyticsManager.getInstance().logEventChecked(sTrialPurchaseFailedBundle, "p_f_f_" + comeFrom);
            AnalyticsManager.getInstance().logEventChecked(sTrialPurchaseFailedBundle, "p_f_f_common");
        }
    }

    // THIS ADDED TO RETURN THE ALL FRAGMENTS (INCLUDING NESTED FRAGMENTS).
    public static void collectVisibleFragments(List<Fragment> fragments, ArrayList<Fragment> collectedFragments) {
        // Depth-first: each visible fragment is added before its children, and a fragment that is
        // not visible is skipped with its whole subtree. Example: a visible A with a visible child
        // B and a hidden child C gives [A, B]. Any exception is printed and leaves the list
        // holding whatever was collected so far.
        try {
            if (fragments != null && !fragments.isEmpty()) {
                for (int i = 0; i < fragments.size(); i++) {
                    Fragment fragment = fragments.get(i);
                    if (fragment != null && fragment.isVisible()) {
                        collectedFragments.add(fragment);
                        // Recursively collect visible child fragments.
                        FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                        if (childFragmentManager != null) {
                            collectVisibleFragments(childFragmentManager.getFragments(), collectedFragments);
                        }
                    }
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnClose:
                logScreenCloseEvent();
                dismissSheet();
                break;
            case R.id.viewTrialPlan:
            case R.id.cardFreeTrialV1CTA:
                // A tap made while BillingManager reports itself busy does nothing.
                if (!BillingManager.getInstance().isBusy) {
                    // A tap always selects the free-trial subscription, whatever
                    // updateSelectedPlan chose in onCreate, and refreshes the button label to
                    // match.
                    selectedPurchaseType = subsType;
                    selectedPlanType = 6;
                    updateCtaText();
                    String selectedSku = getCurrentSku();
                    // For a user marked ad-free, a missing or unparsable stored purchase ends the
                    // click with no purchase, and so does already owning the selected SKU; owning
                    // a different SKU continues to the purchase check.
                    if (AppSettings.getListInstance().isPurchasedAdFree()) {
                        if (AppSettings.getListInstance().getPurchasedDetail() == null || AppSettings.getListInstance().getPurchasedDetail().isEmpty()) {
                            break;
                        }
                        Purchase purchaseBox = null;
                        try {
                            purchaseBox = GsonProvider.getGson().fromJson(AppSettings.getListInstance().getPurchasedDetail(), Purchase.class);
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                        if (purchaseBox == null) {
                            break;
                        }
                        String purchasedPackage = "";
                        int purchasedItemsCount = ResultHelper.getPurchaseItemCount(purchaseBox);
                        if (purchasedItemsCount > 0) {
                            for (String skuId : purchaseBox.getProducts()) {
                                if (skuId != null && skuId.length() > 0) {
                                    purchasedPackage = skuId;
                                    break;
                                }
                            }
                        }
                        // The selected plan is already purchased.
                        if (!purchasedPackage.isEmpty() && selectedSku.equals(purchasedPackage)) {
                            break;
                        }
                    }
                    // selectedPlanType was just set to 6, so this branch passes true, which
                    // startPurchase turns into the offer plan.
                    if (selectedPlanType == 6) {
                        handleSubscriptionCheck(true);
                    } else {
                        handleSubscriptionCheck(false);
                    }
                }
                break;
            case R.id.txtRestore:
                // Restore queries purchases with the RESTORE source; failures come back through
                // onQueryPurchasesFailed or onBillingClientRetryFailed, which show the
                // restore-retry message for this source.
                BillingManager.getInstance().queryPurchases(true, PurchaseSource.RESTORE);
                break;
            case R.id.txtViewPrivacyPolicyLink:
                if (AppUtils.isValidActivity(activity) && isAdded()) {
                    try {
                        // A launch failure, such as no app to open the link, shows a toast instead
                        // of ending the click with an exception.
                        openBrowserUsingCustomTab(activity, privacyPolicyUrl);
                    } catch (Exception e) {
                        if (AppUtils.isValidActivity(activity) && isAdded()) {
                            Toast.makeText(activity, activity.getString(R.string.err_no_app_found), Toast.LENGTH_SHORT).show();
                        }
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.txtViewTermsOfUseLink:
                if (AppUtils.isValidActivity(activity) && isAdded()) {
                    try {
                        openBrowserUsingCustomTab(activity, termsUrl);
                    } catch (Exception e) {
                        if (AppUtils.isValidActivity(activity) && isAdded()) {
                            Toast.makeText(activity, activity.getString(R.string.err_no_app_found), Toast.LENGTH_SHORT).show();
                        }
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (AppUtils.isValidActivity(activity)) {
            BillingManager.getInstance().activity = activity;
            BillingManager.getInstance().listener = this;
        }
        if (!BillingManager.getInstance().isInitialized) {
            if (BillingManager.getInstance().productSkus == null || BillingManager.getInstance().productSkus.isEmpty()) {
                if (snackbar != null) {
                    if (snackbar.isShown()) {
                        // Dismiss the Snackbar if visible
                        snackbar.dismiss();
                    }
                }
                BillingManager.getInstance().loadProductDetails();
                BillingManager.getInstance().syncPurchases(true, PurchaseSource.AUTO_SYNC);
            } else {
                BillingManager.getInstance().queryPurchases(false, PurchaseSource.AUTO_SYNC);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (AppUtils.isActivityActive(activity) && isAdded()) {
            if (appTrialImage != null) {
                // The header image depends on whether Google sign-in is shown.
                appTrialImage.setImageDrawable(ResourceUtils.getDrawable(activity, showGoogleSignIn ? R.drawable.img_single_plan_trial_top_with_google : R.drawable.img_single_plan_trial_top_without_google));
            }
        }
        if (ctaAnimateLayout != null) {
            if (AppUtils.isValidActivity(activity) && isAdded()) {
                AppUtils.startPulseAnimation(ctaAnimateLayout);
            }
        }
        if (AppUtils.isValidActivity(activity) && isAdded()) {
            // While the configured banner loads, the loading view shows and the default image is
            // hidden; the callback built with this sheet handles the outcome.
            if (adImageUrl != null && !adImageUrl.isEmpty()) {
                if (loadingView != null) {
                    loadingView.setVisibility(View.VISIBLE);
                }
                if (defaultImage != null) {
                    defaultImage.setVisibility(View.GONE);
                }
                imageLoader.loadImage(bannerImage, adImageUrl, new ImageLoadCallback(this, 26));
            }
        }
        // Hide review layout if not required.
        if (AppUtils.isValidActivity(activity) && isAdded()) {
            // Without the review flag from config the user-review block is hidden.
            if (!showUserReview) {
                if (userReviewLayout != null) {
                    userReviewLayout.setVisibility(View.GONE);
                }
            }
            if (twelveMonthHeader != null) {
                twelveMonthHeader.setVisibility(View.VISIBLE);
            }
        }
        // Gives this sheet and its activity to BillingManager before any billing request below is
        // made.
        BillingManager.getInstance().attachView(this, activity);
        if (closeButton != null) {
            closeButton.setOnClickListener(this);
        }
        if (trialPlanButton != null) {
            trialPlanButton.setOnClickListener(this);
        }
        if (ctaCard != null) {
            ctaCard.setOnClickListener(this);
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
        if (subsPurchaseButton != null) {
            subsPurchaseButton.setText(ctaText);
        }
        if (closeButton != null) {
            // Visibility follows hideCloseButton; handleBackPressed applies the same flag to back
            // presses.
            closeButton.setVisibility(!hideCloseButton ? View.VISIBLE : View.GONE);
            // Since the layout is a RelativeLayout, replace the ALIGN_PARENT_END rule with ALIGN_PARENT_START
            if (moveCloseButtonLeft) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) closeButton.getLayoutParams();
                // END is removed so only ALIGN_PARENT_START positions the button; the cast
                // requires the button's parent to be a RelativeLayout.
                params.removeRule(RelativeLayout.ALIGN_PARENT_END);
                params.addRule(RelativeLayout.ALIGN_PARENT_START, RelativeLayout.TRUE);
                closeButton.setLayoutParams(params);
            }
        }
        String purchasedSku = getFirstPurchasedSku();
        // CHECK IF ALREADY PURCHASED
        if (purchasedSku != null && !purchasedSku.isEmpty()) {
            dismissSheet();
            return;
        }
        updatePriceTexts("onViewCreated \n");
        if (AppUtils.isValidActivity(activity) && isAdded()) {
            // With no product IDs loaded yet, a TaskRunnable with code 2 is posted to run after
            // this callback; otherwise purchases are synced with the AUTO_SYNC source.
            if (BillingManager.getInstance().productSkus == null || BillingManager.getInstance().productSkus.isEmpty()) {
                Handler mHandler = new Handler();
                mHandler.post(new TaskRunnable(2));
            } else {
                BillingManager.getInstance().syncPurchases(false, PurchaseSource.AUTO_SYNC);
            }
        }
        // Update Plan Type and CTA Text every time.
        updateCtaText();

        // Update the CTA text only if the current fragment is still attached.
        if (AppUtils.isActivityActive(activity) && isAdded()) {
            // Set button text
            if (selectedPlanType == 6) {
                // Plan 6 shows the configured CTA text and any other plan the generic plan label,
                // which also covers plan codes that updateCtaText leaves unchanged.
                subsPurchaseButton.setText(ctaText);
            } else if (AppUtils.isActivityActive(activity) && isAdded()) {
                subsPurchaseButton.setText(this.getString(R.string.str_single_plan_plan_cta));
            }
            // Show the 12-month header view.
            if (twelveMonthHeader != null) {
                if (twelveMonthHeader.getVisibility() != View.VISIBLE) {
                    twelveMonthHeader.setVisibility(View.VISIBLE);
                }
            }
        }
        addLayoutListener();
    }

    /**
     * Registers LayoutReadyListener on the separator's view-tree observer only once. The flag is
     * set only when a listener is actually added, so a call made while the separator or its
     * observer is missing can still succeed on a later call.
     */
    public void addLayoutListener() {
        // Add layout listener only if it hasn't been added already
        if (!layoutListenerAdded && AppUtils.isActivityActive(activity) && isAdded()) {
            if (trialSeparator != null && trialSeparator.getViewTreeObserver() != null) {
                layoutListenerAdded = true;
                trialSeparator.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutReadyListener(this, 9));
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        BillingManager.getInstance().releaseResources();

        if (closeButton != null) {
            closeButton.setOnClickListener(null);
            closeButton = null;
        }
        if (ctaCard != null) {
            ctaCard.setOnClickListener(null);
            ctaCard = null;
        }
        if (shimmerBg != null) {
            shimmerBg.setOnClickListener(null);
            shimmerBg = null;
        }
        if (privacyLink != null) {
            privacyLink.setOnClickListener(null);
            privacyLink = null;
        }
        if (priceFormat != null) {
            priceFormat = null;
        }
        if (appName != null) {
            appName = null;
        }
    }

    /**
     * Hides the billing progress in every case, even for a null or empty message, then posts the
     * message 100 ms later on the dialog's decor view. activity and anchorView are captured now,
     * so the runnable uses these values even if the fields change before it runs. Nothing is shown
     * without a dialog window or a valid, added fragment.
     */
    public void showMessageDelayed(String message) {
        BillingManager.getInstance().hideProgress();
        if (message != null) {
            try {
                if (!message.isEmpty() && AppUtils.isValidActivity(activity) && isAdded()) {
                    // Obtain root view
                    Dialog dialog = getDialog();
                    if (dialog != null) {
                        Window window = dialog.getWindow();
                        if (window != null) {
                            View rootView = window.getDecorView();
                            Activity currentActivity = activity;
                            View currentAnchorView = anchorView;
                            if (rootView != null && AppUtils.isValidActivity(currentActivity) && !message.isEmpty()) {
                                rootView.postDelayed(new ShowMessageRunnable(rootView, currentActivity, message, currentAnchorView), 100);
                            }
                        }
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onBillingClientRetryFailed(String message, BillingError purchaseType, PurchaseSource from) {
        if (message != null && !message.isEmpty()) {
            message += "> onBillingClientRetryFailed() \n";
            AppUtils.logBillingMessage(activity, "PURCHASE_FREE_TRIAL_SCREEN", message);
        }
        purchaseInProgress = false;
        // Show error message to user
        if (AppUtils.isValidActivity(activity)) {
            showRetrySnackbar(queryFailedMessage, purchaseType, from);
        }
        switch (purchaseType) {
            case QUERY_PURCHASE: {
                if (from == PurchaseSource.RESTORE) {
                    showMessageDelayed(restoreRetryMessage);
                }
                break;
            }
        }
    }

    /**
     * Clears the stored purchase and the ad-free and premium flags, so getFirstPurchasedSku
     * returns empty afterwards. The flag is passed on to updateSelectedPlan; every call in this
     * class passes false, which leaves the selected plan unchanged. Only a restore gets the
     * nothing-to-restore message.
     */
    public void resetPurchaseState(boolean updateEnabledPurchaseType, PurchaseSource from) {
        // Update attributes
        AppSettings.getListInstance().setPurchasedDetail("");
        AppSettings.getListInstance().setAdFreePurchased(false);
        AppSettings.setPremiumUser(false);
        updateSelectedPlan(updateEnabledPurchaseType);
        // Show message to user
        if (from == PurchaseSource.RESTORE) {
            showMessageDelayed(nothingToRestoreMessage);
        }
    }

    /**
     * Opens a full-screen CelebrationDialogFragment on the parent fragment manager, telling it
     * that the trial offer opened it and whether to show Google sign-in; a TrialOfferListener
     * built with this sheet receives its callback. This method does not close the sheet.
     */
    private void showPurchaseSuccessFullDialog() {
        if (AppUtils.isValidActivity(activity) && isAdded()) {
            FragmentManager manager = getParentFragmentManager();
            if (manager != null) {
                CelebrationDialogFragment fragment = new CelebrationDialogFragment();
                fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialog);
                boolean isEnabled = showGoogleSignIn;
                fragment.isFromTrialOffer = true;
                fragment.showGoogleSignIn = isEnabled;
                fragment.callback = new TrialOfferListener(this, 19);
                fragment.show(manager, CelebrationDialogFragment.class.getName());
            }
        }
    }

    /**
     * Logs the purchase-click event and sets analyticsPending so the matching success or failure
     * event follows. It then clears any retry snackbar, asks for product details if none are
     * loaded, and launches a subscription purchase for productSkuToPurchase, passing the currently
     * owned SKU and its purchase token when there are any. isEnabledSubs picks the offer plan when
     * true and the base plan when false. purchaseInProgress is set before the launch so later
     * results count as part of this flow.
     */
    public void startPurchase(String productSkuToPurchase, boolean isEnabledSubs) {
        if (comeFrom != null && !comeFrom.isEmpty()) {
            analyticsPending = true;
            Bundle bPurchaseBoxedClickedBundle = new Bundle();
            bPurchaseBoxedClickedBundle.putString("source", TrialOfferFragment.class.getName());
            if (textProFeatures != null && !textProFeatures.isEmpty()) {
                bPurchaseBoxedClickedBundle.putString("text_pro_features", textProFeatures);
            }
            if (imgProFeatures != null && !imgProFeatures.isEmpty()) {
                bPurchaseBoxedClickedBundle.putString("img_pro_features", imgProFeatures);
            }
            if (bgProFeatures != null && !bgProFeatures.isEmpty()) {
                bPurchaseBoxedClickedBundle.putString("bg_pro_features", bgProFeatures);
            }
            if (frameProFeatures != null && !frameProFeatures.isEmpty()) {
                bPurchaseBoxedClickedBundle.putString("frame_pro_features", frameProFeatures);
            }
            if (commonProFeatures != null && !commonProFeatures.isEmpty()) {
                bPurchaseBoxedClickedBundle.putString("common_pro_features", commonProFeatures);
            }
            // The product ID in the click event follows the same rule as in the success and
            // failure events, so the three can be matched.
            if (selectedPurchaseType.equals(subsType)) {
                bPurchaseBoxedClickedBundle.putString("purchase_product_id", getCurrentSku());
            } else if (selectedPurchaseType.equals(inAppType)) {
                bPurchaseBoxedClickedBundle.putString("purchase_product_id", freeTrialSku);
            }
            if (extraParameter1 != null && !extraParameter1.isEmpty()) {
                bPurchaseBoxedClickedBundle.putString("extra_parameter_1", extraParameter1);
            }
            if (extraParameter2 != null && !extraParameter2.isEmpty()) {
                bPurchaseBoxedClickedBundle.putString("extra_parameter_2", extraParameter2);
            }
            if (screenName != null && !screenName.isEmpty()) {
                bPurchaseBoxedClickedBundle.putString("screen_name", screenName);
            }
            if (paywallVersion != null && !paywallVersion.isEmpty()) {
                bPurchaseBoxedClickedBundle.putString("name", paywallVersion);
            }
            bPurchaseBoxedClickedBundle.putString("click_from", comeFrom);
            AnalyticsManager.getInstance().logEventChecked(bPurchaseBoxedClickedBundle, "p_b_c_f_" + comeFrom);
            AnalyticsManager.getInstance().logEventChecked(bPurchaseBoxedClickedBundle, "p_b_c_f_common");
        }
        // Dismiss the Snackbar if visible.
        if (snackbar != null) {
            if (snackbar.isShown()) {
                snackbar.dismiss();
            }
        }
        // Ensure we have the product details.
        if (BillingManager.getInstance().productSkus == null || BillingManager.getInstance().productSkus.isEmpty()) {
            // Loading is only requested here; the launch below follows right away in this method.
            BillingManager.getInstance().loadProductDetails();
        }
        // Currently purchased SKU, if any.
        String currentActivePlanSku = getFirstPurchasedSku();
        // Token of the stored purchase, or empty; it is passed to launchPurchaseFlow together with
        // the current SKU.
        String purchaseTokenBox = "";
        if (AppSettings.getListInstance().isPurchasedAdFree()) {
            Purchase purchaseBox = null;
            if (AppSettings.getListInstance().getPurchasedDetail() != null && !AppSettings.getListInstance().getPurchasedDetail().isEmpty()) {
                try {
                    purchaseBox = GsonProvider.getGson().fromJson(AppSettings.getListInstance().getPurchasedDetail(), Purchase.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
            if (purchaseBox != null) {
                if (purchaseBox.getPurchaseToken() != null && !purchaseBox.getPurchaseToken().isEmpty()) {
                    purchaseTokenBox = purchaseBox.getPurchaseToken();
                }
            }
        }
        getFirstPurchasedSku();

        if (!currentActivePlanSku.isEmpty()) {
            purchaseInProgress = true;
            BillingManager.getInstance().launchPurchaseFlow(activity, "subs", productSkuToPurchase, currentActivePlanSku, purchaseTokenBox, PurchaseSource.PURCHASE_SUBS, isEnabledSubs ? PlanType.OFFER_PLAN : PlanType.BASE_PLAN, "PURCHASE_FREE_TRIAL_SCREEN");
        } else {
            purchaseInProgress = true;
            BillingManager.getInstance().launchPurchaseFlow(activity, "subs", productSkuToPurchase, "", purchaseTokenBox, PurchaseSource.PURCHASE_SUBS, isEnabledSubs ? PlanType.OFFER_PLAN : PlanType.BASE_PLAN, "PURCHASE_FREE_TRIAL_SCREEN");
        }
    }

    /**
     * Sets the purchase button label for plan 3 (generic plan label) or plan 6 (configured
     * ctaText); other plan codes leave the label as it is.
     */
    public void updateCtaText() {
        switch (selectedPlanType) {
            case 1:
            case 2:
            case 4:
            case 5:
                break;
            case 3: {
                if (subsPurchaseButton != null) {
                    subsPurchaseButton.setText(this.getString(R.string.str_single_plan_plan_cta));
                }
                break;
            }
            case 6: {
                subsPurchaseButton.setText(ctaText);
                break;
            }
        }
    }

    // Opens the subscription management page if the selected plan is already owned, otherwise starts the purchase.
    public void handleSubscriptionCheck(boolean isFromSubscription) {
        // Reads the stored purchase even for users without the ad-free flag; Gson returns null for
        // a missing or empty detail, which leads straight to purchasing.
        if (AppUtils.isValidActivity(activity)) {
            if (isAdded()) {
                Purchase purchaseBox = null;
                try {
                    purchaseBox = GsonProvider.getGson().fromJson(AppSettings.getListInstance().getPurchasedDetail(), Purchase.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                if (purchaseBox != null) {
                    String purchaseCurrentPackage = "";
                    int purchaseItemCount = ResultHelper.getPurchaseItemCount(purchaseBox);
                    if (purchaseItemCount > 0) {
                        for (String skuId : purchaseBox.getProducts()) {
                            if (skuId != null && skuId.length() > 0) {
                                purchaseCurrentPackage = skuId;
                                break;
                            }
                        }
                    }
                    // A purchase is launched when no usable product is stored or it differs from
                    // the selected SKU, and only for subscriptions, so with selectedPurchaseType
                    // still inapp or empty nothing happens. Example: a stored yearly SKU while
                    // plan 6 is selected launches the trial purchase, with the yearly SKU sent as
                    // the current plan.
                    if (purchaseCurrentPackage.isEmpty() || !getCurrentSku().equals(purchaseCurrentPackage)) {
                        // DO THE PURCHASE
                        if (selectedPurchaseType.equals(subsType)) {
                            startPurchase(getCurrentSku(), isFromSubscription);
                        }
                    } else {
                        // Owning the selected SKU opens the store's subscription page for it
                        // instead of buying again; an auto-renewing purchase also ends the flow. A
                        // missing store handler shows a toast.
                        if (purchaseBox.isAutoRenewing() && AppUtils.isValidActivity(activity) && isAdded()) {
                            purchaseInProgress = false;
                            try {
                                // Get the URL with params
                                Uri uri = Uri.parse("https://play.google.com/store/account/subscriptions?sku=" + getCurrentSku() + "&package=" + activity.getPackageName());
                                BillingManager.openSubscriptionPage(activity, uri);
                            } catch (ActivityNotFoundException e) {
                                e.printStackTrace();
                                Toast.makeText(activity, getString(R.string.err_no_app_found), Toast.LENGTH_SHORT).show();
                            }
                        } else if (AppUtils.isValidActivity(activity) && isAdded()) {
                            try {
                                // Get the URL with params
                                Uri uri = Uri.parse("https://play.google.com/store/account/subscriptions?sku=" + getCurrentSku() + "&package=" + activity.getPackageName());
                                BillingManager.openSubscriptionPage(activity, uri);
                            } catch (ActivityNotFoundException e) {
                                e.printStackTrace();
                                Toast.makeText(activity, getString(R.string.err_no_app_found), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                } else {
                    // DO THE PURCHASE
                    if (selectedPurchaseType.equals(subsType)) {
                        startPurchase(getCurrentSku(), isFromSubscription);
                    }
                }
            }
        }
    }
}
