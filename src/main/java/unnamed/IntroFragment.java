/*
 * Runs the intro screen of onboarding: it pages through user reviews, and its start button sends
 * the user to the main screen, a sign-up screen or a paywall, depending on the stored ad-free flag
 * and remote config. On resume it starts a billing chain once: product details are queried, the
 * product-details response triggers a purchase query, and the purchases are matched against the
 * ad-free id, the active subscription ids and the inactive-id lists loaded from resources. A
 * matching purchase is serialized into AppSettings and the ad-free flag is set. clearPurchaseState
 * resets that shared state when nothing matches, or when a failed query shows the saved
 * subscription's period has elapsed. The host activity is copied in onAttach and dropped in
 * onDetach and onDestroy, so callbacks check liveness before using it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.android.billingclient.api.Purchase;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.JsonSyntaxException;
import com.rollerbannermaker.R;
import com.ui.activity.BaseFragmentActivity;
import com.ui.activity.NEWBusinessCardMainActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Serves as the button's click listener, the PurchaseCallback handed to
 * BillingManager.initBillingClient, and a MainLauncher.
 */
public class IntroFragment extends BaseFragment implements View.OnClickListener, PurchaseCallback, MainLauncher {
    public static final String TAG = "ZE";
    private Activity activity;
    private ViewPager viewPager;
    private RelativeLayout btnGetStart;
    /**
     * Once true, swipePager returns without posting, so no further page moves are scheduled;
     * enableViewPagerAutoSwipe is the only setter shown.
     */
    private boolean isViewPagerAutoSwipe = false;
    private UserReviewPagerAdapter introTrustRatingPagerAdapter;
    private Handler handler;
    private ImageLoader imageLoader;
    /**
     * Raw code from AppSettings; objCountry holds its normalized form, one of "us", "in", "ph",
     * "za" or empty.
     */
    private String countryCode = "";
    private String objCountry = "";
    /**
     * Replaced in onCreate by every review parsed from the "all" array; onViewCreated shows the
     * pager only when this list is non-empty.
     */
    private List<UserReview> reviewsByCountry = new ArrayList<>();
    /**
     * Cleared in onPause and set in onResume; onClick ignores the start button while it is false.
     */
    private boolean isForeground = true;
    /**
     * Timestamp of the last accepted start click, on the SystemClock.elapsedRealtime scale, used
     * for the 500 ms debounce.
     */
    public long lastClickTime = 0;
    /**
     * Filled in onCreate from string-array resources. Ids in these lists still count as paid
     * subscriptions and get the same period as the matching active plan.
     */
    private ArrayList<String> SUBS_WEEKLY_INACTIVE_IDS_LIST = new ArrayList<>();
    private ArrayList<String> SUBS_MONTHLY_INACTIVE_IDS_LIST = new ArrayList<>();
    private ArrayList<String> SUBS_SIX_MONTHS_INACTIVE_IDS_LIST = new ArrayList<>();
    private ArrayList<String> SUBS_TWELVE_MONTHS_INACTIVE_IDS_LIST = new ArrayList<>();
    private String appNAME = "";
    /**
     * Product ids read from string resources in onCreate. They stay empty until then, so purchase
     * matching must not run before onCreate.
     */
    private String ACTIVE_PURCHASE_ID_AD_FREE = "";
    private String ACTIVE_MONTHLY_PURCHASE_ID = "";
    private String ACTIVE_WEEKLY_PURCHASE_ID = "";
    private String ACTIVE_SIX_MONTHLY_PURCHASE_ID = "";
    private String ACTIVE_TWELVE_MONTHLY_PURCHASE_ID = "";
    private String FREE_TRIAL_ACTIVE_TWELVE_MONTHLY_PURCHASE_ID = "";
    /**
     * Guards showInAppMessaging so it runs at most once per fragment instance, after the first
     * purchase list is processed.
     */
    private boolean callInAppMessagingDialog = false;
    private androidx.activity.result.ActivityResultLauncher<Intent> preTrialLauncher;
    /**
     * Makes onResume set up the billing client and query product details only once per instance,
     * even across repeated resumes.
     */
    private boolean isInitPayment = false;
    /**
     * Reset to false at the start of handlePurchaseQuery and set by savePurchase. It stops the
     * purchase loop early and decides whether state is cleared.
     */
    private boolean ifUserHasAtLeastOnePurchase = false;


    /**
     * Shared reset used whenever no owned purchase is confirmed. It empties the saved purchase
     * JSON, drops the ad-free flag and turns the static debug-mode flag off, undoing what
     * savePurchase sets.
     */
    public static void clearPurchaseState() {
        AppSettings.getInstance().setPurchasedDetail("");
        AppSettings.getInstance().setAdFreePurchased(false);
        AppSettings.setDebugMode(false);
    }

    public static IntroFragment newInstance() {
        IntroFragment introFragment = new IntroFragment();
        return introFragment;
    }

    public IntroFragment() {
    }

    /* Opens the onboarding trial screen after the pre-trial flow */
    public static void openPreTrialPaywall(IntroFragment introFragment) {
        // Checks both host references and the added state first, because this static helper can be
        // called after the fragment has detached, when activity is null.
        if (AppUtils.isContextAlive(introFragment.baseActivity) && introFragment.isAdded() && AppUtils.isContextAlive(introFragment.activity)) {
            FragmentActivity paywallActivity = introFragment.getActivity();
            if (AppUtils.isContextAlive(paywallActivity) && introFragment.isAdded()) {
                Bundle bundle = BundleUtils.bundleOf("come_from", "intro", "click_from", "intro");
                // is_from_pre_trial separates this entry from the plain onboarding paywall opened
                // in onClick, which builds the same bundle without it.
                bundle.putBoolean("is_from_pre_trial", true);
                bundle.putBoolean("is_from_onboarding", true);
                bundle.putString("purchase_config_from", "onboarding_flow");
                if (AppUtils.isContextAlive(paywallActivity) && introFragment.isAdded()) {
                    // A user who already owns ad-free skips the paywall and goes straight to the
                    // main screen.
                    if (!AppSettings.getInstance().isPurchasedAdFree()) {
                        PurchaseUtility.getInstance().openOnBoardingTrialScreen(paywallActivity, bundle, new PreTrialPaywallCallback(introFragment, 29));
                    } else {
                        introFragment.openMainActivity(false);
                    }
                }
            }
        }
    }


    /**
     * Static accessors let outside helper classes reach private pager state, such as the runnable
     * posted by swipePager.
     */
    public static ViewPager getViewPager(IntroFragment introFragment) {
        return introFragment.viewPager;
    }

    public static void enableViewPagerAutoSwipe(IntroFragment introFragment) {
        introFragment.isViewPagerAutoSwipe = true;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Drops the host and loader references so a destroyed fragment holds no activity.
            // Later callbacks then fail their isContextAlive(activity) checks and do nothing.
            if (this.activity != null) {
                this.activity = null;
            }
            if (this.imageLoader != null) {
                imageLoader = null;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view;
        // Relies on onAttach having already copied baseActivity into activity; the fragment
        // lifecycle runs onAttach before onCreateView.
        if (AppUtils.isTablet(activity)) {

            view = inflater.inflate(R.layout.fragment_intro_four_tab, container, false);
        } else {
            view = inflater.inflate(R.layout.fragment_intro_four, container, false);
        }

        // Either layout must contain viewPager and btnGetStart. Both are null-checked in
        // onViewCreated before use.
        viewPager = (ViewPager) view.findViewById(R.id.viewPager);
        btnGetStart = (RelativeLayout) view.findViewById(R.id.btnGetStart);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // activity was set in onAttach, which the fragment lifecycle runs before onCreate.
        imageLoader = new DefaultImageLoader(activity);
        if (this.handler == null) {
            this.handler = new Handler();
        }

        this.countryCode = AppSettings.getStringInstance().getCountryCode();
        // Maps the country code case-insensitively to a short key. For example, "USA" or "us" give
        // "us", "IN" gives "in", and any other code such as "de" gives an empty key.
        if (this.countryCode.equalsIgnoreCase("us") || this.countryCode.equalsIgnoreCase("USA")) {
            this.objCountry = "us";

        } else if (this.countryCode.equalsIgnoreCase("in") || this.countryCode.equalsIgnoreCase("IN")) {
            this.objCountry = "in";

        } else if (this.countryCode.equalsIgnoreCase("ph") || this.countryCode.equalsIgnoreCase("PH")) {
            this.objCountry = "ph";

        } else if (this.countryCode.equalsIgnoreCase("za") || this.countryCode.equalsIgnoreCase("ZA")) {
            this.objCountry = "za";

        }else{
            this.objCountry = "";
        }



        Log.i(TAG, "onCreate:countryCode " + countryCode);
        Log.i(TAG, "onCreate:objCountry " + objCountry);

        ArrayList<UserReview> reviews = new ArrayList<>();
        try {
            // Creates the shared CallbackRouter with an empty ratings object if none exists yet.
            // On that first run the "all" key is absent, so the review list stays empty.
            if (CallbackRouter.instance == null) {
                CallbackRouter store = new CallbackRouter(10);
                store.userRatings = new JSONObject();
                CallbackRouter.instance = store;
            }
            CallbackRouter jsonStore = CallbackRouter.instance;
            JSONArray jsonArray;
            if (((JSONObject) jsonStore.userRatings).has("all")) {
                try {
                    jsonArray = ((JSONObject) jsonStore.userRatings).getJSONArray("all");
                } catch (Throwable e) {
                    throw new RuntimeException(e);
                }
            } else {
                jsonArray = new JSONArray();
            }
            // A bad entry, such as one missing "title", throws out of the loop into the outer
            // catch. The reviews parsed before it are kept because the list is assigned after the
            // catch. For example, if the third entry fails, two reviews remain.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                UserReview review = new UserReview(0);
                review.setCountry(jsonObject.getString("country"));
                review.setGender(jsonObject.getString("gender"));
                review.setName(jsonObject.getString("name"));
                review.setTitle(jsonObject.getString("title"));
                review.setDesc(jsonObject.getString("desc"));
                reviews.add(review);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        this.reviewsByCountry = reviews;

        // Must be registered in onCreate: the Activity Result API rejects registration after the
        // fragment is created. openSignUpFragment launches through this, and the result goes to
        // the LastLocationListener.
        preTrialLauncher = registerForActivityResult(new SpeechContract(1), new LastLocationListener(this,14));

        // Kept for the error messages built in onQueryPurchasesFailed.
        appNAME = getString(com.karumi.dexter.R.string.app_name);

        // These ids decide which owned products count in handlePurchaseQuery and which renewal
        // period isPurchaseActive applies.
        ACTIVE_PURCHASE_ID_AD_FREE = getString(R.string.ACTIVE_PURCHASE_ID_AD_FREE);
        ACTIVE_WEEKLY_PURCHASE_ID = getString(R.string.ACTIVE_WEEKLY_PURCHASE_ID);
        ACTIVE_MONTHLY_PURCHASE_ID = getString(R.string.ACTIVE_MONTHLY_PURCHASE_ID);
        ACTIVE_SIX_MONTHLY_PURCHASE_ID = getString(R.string.ACTIVE_SIX_MONTHLY_PURCHASE_ID);
        ACTIVE_TWELVE_MONTHLY_PURCHASE_ID = getString(R.string.ACTIVE_TWELVE_MONTHLY_PURCHASE_ID);
        FREE_TRIAL_ACTIVE_TWELVE_MONTHLY_PURCHASE_ID = getString(R.string.FREE_TRIAL_ACTIVE_TWELVE_MONTHLY_PURCHASE_ID);

        // Each list is cleared, then loaded in its own try. A missing or unreadable array leaves
        // only that list empty, and none of its ids will match later.
        SUBS_WEEKLY_INACTIVE_IDS_LIST.clear();
        try {
            SUBS_WEEKLY_INACTIVE_IDS_LIST.addAll(Arrays.asList(getResources().getStringArray(R.array.SUBS_INACTIVE_WEEKLY_PURCHASE_IDS)));
        } catch (Throwable e) {
            e.printStackTrace();
        }

        SUBS_MONTHLY_INACTIVE_IDS_LIST.clear();
        try {
            SUBS_MONTHLY_INACTIVE_IDS_LIST.addAll(Arrays.asList(getResources().getStringArray(R.array.SUBS_INACTIVE_MONTHLY_PURCHASE_IDS)));
        } catch (Throwable e) {
            e.printStackTrace();
        }

        SUBS_SIX_MONTHS_INACTIVE_IDS_LIST.clear();
        try {
            SUBS_SIX_MONTHS_INACTIVE_IDS_LIST.addAll(Arrays.asList(getResources().getStringArray(R.array.SUBS_SIX_MONTHS_INACTIVE_IDS_LIST)));
        } catch (Throwable e) {
            e.printStackTrace();
        }

        SUBS_TWELVE_MONTHS_INACTIVE_IDS_LIST.clear();
        try {
            SUBS_TWELVE_MONTHS_INACTIVE_IDS_LIST.addAll(Arrays.asList(getResources().getStringArray(R.array.SUBS_TWELVE_MONTHS_INACTIVE_IDS_LIST)));
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle params = new Bundle();
        // Logs the screen-open event each time the view is created, before any liveness check.
        AnalyticsManager.getInstance().logEvent(params,"trust_screen_open");

        // The adapter receives the host activity and the parsed reviews. It is attached only when
        // at least one review exists, and auto-swiping starts right after.
        if (AppUtils.isContextAlive(baseActivity) && this.isAdded()) {
            /*Set User Reviews*/
            if (reviewsByCountry != null && !reviewsByCountry.isEmpty()) {

                Log.i(TAG, "onViewCreated:userReviews " + reviewsByCountry.size());
                UserReviewPagerAdapter adapter = new UserReviewPagerAdapter();
                adapter.reviews = reviewsByCountry;
                adapter.activity = activity;
                introTrustRatingPagerAdapter = adapter;

                if (viewPager != null) {

                    viewPager.setAdapter(introTrustRatingPagerAdapter);
                    swipePager();

                }
            }
        }

        if (btnGetStart != null) {
            // The button is the only view wired to onClick; onClick switches on its id.
            btnGetStart.setOnClickListener(this);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // The flag is set before the calls, so an exception during setup still stops retries
            // on later resumes. The product-details query leads to onProductDetailsResponse, which
            // then queries purchases.
            if (!isInitPayment) {
                isInitPayment = true;
                BillingManager.getInstance().initBillingClient(this, activity);
                BillingManager.getInstance().queryProductDetails(false, PurchaseSource.AUTO_SYNC);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        hideToolbar();

        isForeground = true;

    }


    @Override
    public void onPause() {
        super.onPause();
        this.isForeground = false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Copies the host from BaseFragment's baseActivity. onDetach and onDestroy clear it again.
        activity = baseActivity;

    }

    @Override
    public void onDetach() {
        super.onDetach();
        try {
            // Nulling here as well as in onDestroy means the references are gone as soon as the
            // fragment leaves its host.
            if (activity != null) {
                activity = null;
            }

            if (imageLoader != null) {
                imageLoader = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public void onClick(View view) {

        // Clicks from any view other than btnGetStart fall through the switch with no effect.
        switch (view.getId()) {
            case R.id.btnGetStart:
                /*Prevent multiple click in 500ms*/
                if (SystemClock.elapsedRealtime() - lastClickTime <= 500) {
                    return;
                }

                if (AppSettings.getInstance() != null) {
                    // The timestamp is recorded before the foreground check, so a click accepted
                    // while paused still starts a new 500 ms window.
                    lastClickTime = SystemClock.elapsedRealtime();
                }

                Bundle params = new Bundle();
                AnalyticsManager.getInstance().logEvent(params,"trust_cta_start");
                if (isForeground && AppUtils.isContextAlive(baseActivity)) {

                    // Owners of ad-free skip every paywall and sign-up path.
                    if (AppSettings.getInstance().isPurchasedAdFree()) {

                        openMainActivity(false);

                    } else {

                        final FragmentActivity paywallActivity = getActivity();
                        //PreTrial Check
                        RemoteConfigManager configManager = RemoteConfigManager.getInstance();
                        // Loads remote config on demand when it has not been loaded yet. If it is
                        // still null afterwards, both flags below are false.
                        if (configManager.config == null) {
                            configManager.loadConfig();
                        }
                        RemoteConfig config = configManager.config;
                        // Pre-trial is on only when preTrialEnable equals "1", ignoring case.
                        boolean isConfigEnable = config != null && config.getPreTrialEnable() != null
                                && !configManager.config.getPreTrialEnable().isEmpty()
                                && configManager.config.getPreTrialEnable().equalsIgnoreCase("1");
                        // Pay logic also needs a pre-trial config with payLogicEnable "1" and a
                        // paywall version. The version must be the single-plan one with a
                        // single-plan config, or the switch one with a switch config. Since &&
                        // binds tighter than ||, each version is paired with its own config check.
                        final boolean isPayLogicEnable = isConfigEnable
                                && configManager.config.getPreTrialConfig() != null
                                && configManager.config.getPreTrialConfig().getPaywallVersion() != null
                                && !configManager.config.getPreTrialConfig().getPaywallVersion().isEmpty()
                                && configManager.config.getPreTrialConfig().getPayLogicEnable() != null
                                && !configManager.config.getPreTrialConfig().getPayLogicEnable().isEmpty()
                                && configManager.config.getPreTrialConfig().getPayLogicEnable().equalsIgnoreCase("1")
                                && (configManager.config.getPreTrialConfig().getPaywallVersion().equalsIgnoreCase("free_trial_paywall_single_plan_version")
                                && configManager.config.getPreTrialConfig().getSinglePlanPaywall() != null
                                || configManager.config.getPreTrialConfig().getPaywallVersion().equalsIgnoreCase("free_trial_paywall_switch_version")
                                && configManager.config.getPreTrialConfig().getSwitchPaywall() != null);

                        // The sign-up screen is used only when both flags hold and the billing
                        // client is ready. Otherwise the onboarding paywall path below runs.
                        if (isConfigEnable && isPayLogicEnable && BillingManager.getInstance().isBillingClientReady()) {
                            RemoteConfig mRemoteConfig = RemoteConfigManager.getInstance().getConfig();

                            String planName = null;
                            if (mRemoteConfig != null && mRemoteConfig.getPreTrialConfig() != null && mRemoteConfig.getPreTrialConfig().getPlanName() != null && !mRemoteConfig.getPreTrialConfig().getPlanName().isEmpty()) {
                                planName = mRemoteConfig.getPreTrialConfig().getPlanName();
                            }

                            // Both plan-name outcomes open the sign-up screen through
                            // preTrialLauncher.
                            if (planName != null && planName.equalsIgnoreCase("pre_trial_v1")) {
                                openSignUpFragment();
                            } else {
                                openSignUpFragment();
                            }

                        } else {

                            if (AppUtils.isContextAlive(paywallActivity) && IntroFragment.this.isAdded()) {

                                final Bundle bundle = BundleUtils.bundleOf("come_from", "intro", "purchase_config_from", "onboarding_flow");
                                bundle.putString("click_from", "intro");
                                bundle.putBoolean("is_from_onboarding", true);

                                if (AppUtils.isContextAlive(paywallActivity) && IntroFragment.this.isAdded()) {
                                    if (!AppSettings.getInstance().isPurchasedAdFree()) {

                                        // A true return means the trial screen is showing and its
                                        // callback takes over. On false, control falls through to
                                        // the paywall flag below.
                                        if (PurchaseUtility.getInstance().openOnBoardingTrialScreen(paywallActivity, bundle, new OnboardingTrialCallback(this, 27))) {
                                            return;
                                        }
                                    } else {
                                        openMainActivity(false);
                                    }
                                }
                            }
                            FirebaseRemoteConfig mFirebaseRemoteConfig = FeatureFlags.getInstance().firebaseRemoteConfig;
                            // The second fallback depends on the Firebase remote-config string
                            // "is_onboarding_paywall_enable". Any value other than "1" sends the
                            // user to the main screen.
                            if (mFirebaseRemoteConfig != null && mFirebaseRemoteConfig.getString("is_onboarding_paywall_enable").equals("1")) {
                                final FragmentActivity activity = getActivity();

                                // The liveness check uses the activity field, while the purchase
                                // screen is given the local getActivity() result that shadows it.
                                if (AppUtils.isActivityAlive(IntroFragment.this.activity) && isAdded()) {

                                    AnalyticsBundleFactory.init();

                                    Bundle bundle = new Bundle();
                                    bundle.putString("come_from", "intro");
                                    bundle.putString("screen_name", "intro_screen");

                                    if (!AppSettings.getInstance().isPurchasedAdFree()) {
                                        Boolean checkFlag = PurchaseUtility.getInstance().openPurchaseScreen(activity, bundle, new PurchaseScreenCallback(this, 28));

                                        // If the purchase screen could not be opened, the host
                                        // activity is finished rather than moving on to the main
                                        // screen.
                                        if (!checkFlag) {
                                            baseActivity.finish();
                                        }

                                    } else {
                                        openMainActivity(false);
                                    }
                                }
                            } else {
                                openMainActivity(false);
                            }
                        }
                    }
                }
                break;
        }


    }


    public final void openMainActivity(boolean isBackPressed) {

        // Does nothing when the host is gone or the fragment is detached, so late callbacks cannot
        // start a second main screen.
        if (!AppUtils.isContextAlive(baseActivity) || !this.isAdded()) {
            return;
        }
        Intent intent = new Intent(baseActivity, NEWBusinessCardMainActivity.class);
        // NEW_TASK with CLEAR_TASK starts the main screen in a fresh task, so back cannot return
        // to onboarding.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("come_from_onboarding_flow", true);
        intent.putExtra("come_from_splash_screen", true);
        // The caller's flag is passed on as is_come_from_pre_trial for the main screen to read.
        intent.putExtra("is_come_from_pre_trial", isBackPressed);
        startActivity(intent);
        // RESULT_OK is set before finishing so that a host launched for a result reports success.
        baseActivity.setResult(Activity.RESULT_OK);
        baseActivity.finish();
    }

    public final void openSignUpFragment() {
        // Uses the activity field, which is null after onDetach, so calls after detaching do
        // nothing.
        if (!AppUtils.isContextAlive(activity)) {
            return;
        }

        Intent intent = null;
        Bundle bundle = new Bundle();

        intent = new Intent(activity, BaseFragmentActivity.class);
        // The extra value 24 is read by BaseFragmentActivity. The empty bundle added next
        // contributes no extras.
        intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 24);

        intent.putExtras(bundle);
        // Launching through the registered launcher sends the sign-up result back to the listener
        // set up in onCreate. Nothing opens if registration did not happen.
        if (preTrialLauncher != null) {
            preTrialLauncher.launch(intent);
        }
    }

    @Override
    public void onBillingClientRetryFailed(String s, BillingError billingError, PurchaseSource purchaseSource) {
        // Reports only non-empty messages and only while attached. The callback name is appended
        // so reports from this method can be told apart.
        if (s != null && !(s.isEmpty()) && AppUtils.isContextAlive(activity) && isAdded()) {
            s = s + "> onBillingClientRetryFailed() \n";
            AppUtils.reportBillingStatus(activity, "HOME_SCREEN", s);
        }
    }

    @Override
    public void onPurchaseFlowLaunchingFailed(String s, PurchaseSource purchaseSource) {

    }

    @Override
    public void onProductDetailsResponse(List<com.android.billingclient.api.ProductDetails> list, PurchaseSource purchaseSource, boolean b) {
        list.size();
        // Part of the billing chain: once product details arrive, owned purchases are queried with
        // the same source.
        BillingManager.getInstance().queryPurchases(false, purchaseSource);
    }

    @Override
    public void onProductDetailsFailed(com.android.billingclient.api.BillingResult productDetailsFailure, String s, PurchaseSource purchaseSource) {
        // Same reporting rule as onBillingClientRetryFailed, tagged with this callback's name.
        if (s != null && !(s.isEmpty()) && AppUtils.isContextAlive(activity) && isAdded()) {
            s = s + "> onProductDetailsFailed() \n";
            AppUtils.reportBillingStatus(activity, "HOME_SCREEN", s);
        }
    }

    @Override
    public void onQueryPurchasesResponse(List<Purchase> purchaseList, PurchaseSource purchaseSource) {
        if (AppUtils.isContextAlive(activity) && isAdded()) {
            // Billing callbacks may arrive off the main thread, so the list is posted to the UI
            // thread through MainThreadRunnable. Nothing is posted while detached.
            activity.runOnUiThread(new MainThreadRunnable(this, purchaseList, purchaseSource, 1, false));
        }
    }

    /**
     * Takes a raw List of Purchase objects. A null or empty list clears the stored purchase state.
     * Each time, the first call per instance also triggers in-app messaging.
     */
    public static void handlePurchaseQuery(IntroFragment processPaymentFragment, List list, PurchaseSource purchaseSource) {
        if (list != null && list.size() > 0) {
            list.size();

            processPaymentFragment.ifUserHasAtLeastOnePurchase = false;
            boolean hasPendingPurchase = false;
            Purchase pendingPurchase = null;

            // Walks purchases in order. A PURCHASED entry is saved when any of its non-empty
            // product ids matches the ad-free id, an active subscription id or an inactive-list
            // id. The loop stops after the first purchase that saves, so later entries, pending
            // ones included, are not examined.
            for (int listInit = 0; listInit < list.size(); listInit++) {
                Purchase purchase = (Purchase) list.get(listInit);
                if (purchase != null) {
                    // Purchases with no products are skipped even when PURCHASED, because of the
                    // item-count check.
                    if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                        if (ResultHelper.getPurchaseItemCount(purchase) > 0) {
                            String productId = null;
                            ArrayList products = new ArrayList(purchase.getProducts());
                            products.toString();
                            for (String productItem : (ArrayList<String>) products) {
                                if (productItem != null && !(productItem.isEmpty())) {
                                    productId = productItem;
                                    if (processPaymentFragment.ACTIVE_PURCHASE_ID_AD_FREE.equals(productId)) {
                                        processPaymentFragment.savePurchase(purchase);
                                    } else if (processPaymentFragment.ACTIVE_WEEKLY_PURCHASE_ID.equals(productId) ||
                                            processPaymentFragment.ACTIVE_MONTHLY_PURCHASE_ID.equals(productId) ||
                                            processPaymentFragment.ACTIVE_SIX_MONTHLY_PURCHASE_ID.equals(productId) ||
                                            processPaymentFragment.ACTIVE_TWELVE_MONTHLY_PURCHASE_ID.equals(productId) ||
                                            processPaymentFragment.FREE_TRIAL_ACTIVE_TWELVE_MONTHLY_PURCHASE_ID.equals(productId) ||
                                            processPaymentFragment.isWeeklyInactiveId(productId) ||
                                            processPaymentFragment.isMonthlyInactiveId(productId) ||
                                            processPaymentFragment.isSixMonthsInactiveId(productId) ||
                                            processPaymentFragment.isTwelveMonthsInactiveId(productId)) {
                                        processPaymentFragment.savePurchase(purchase);
                                    }
                                }
                            }
                        }
                    } else if (purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {
                        // If several pending purchases come before the break, only the last one
                        // seen is handed to handlePendingPurchase.
                        pendingPurchase = purchase;
                        hasPendingPurchase = true;
                    } else {
                        purchase.getPurchaseState();
                    }
                }
                if (processPaymentFragment.ifUserHasAtLeastOnePurchase) {
                    break;
                }
            }

            if (hasPendingPurchase && pendingPurchase != null) {
                BillingManager.getInstance().handlePendingPurchase(pendingPurchase);
            }

            // No matching owned product means the ad-free flag and saved detail are reset, even if
            // a pending purchase was found.
            if (!processPaymentFragment.ifUserHasAtLeastOnePurchase) {
                clearPurchaseState();
            }
        } else {
            clearPurchaseState();
        }

        if (!processPaymentFragment.callInAppMessagingDialog) {
            processPaymentFragment.callInAppMessagingDialog = true;
            BillingManager.getInstance().showInAppMessaging(purchaseSource);
        }
    }

    /**
     * Marks the instance as owning a purchase and stores the Purchase as Gson JSON.
     * onQueryPurchasesFailed parses that JSON back later. It also sets the ad-free and debug-mode
     * flags.
     */
    public final void savePurchase(Purchase purchase) {
        this.ifUserHasAtLeastOnePurchase = true;
        AppSettings.getInstance().setAdFreePurchased(true);
        AppSettings.getInstance().setPurchasedDetail(GsonHelper.getGson().toJson(purchase, Purchase.class));
        AppSettings.setDebugMode(true);
    }

    public void onPriceChangeConfirmationResult(PurchaseSource purchaseSource) {
        Objects.toString(purchaseSource);
    }

    public void onPriceChangeConfirmationFailed(String s, PurchaseSource purchaseSource) {

    }

    /**
     * After a consume completes, the stored ownership is cleared; shown purchase matching would
     * restore it only on a later query.
     */
    public void onConsumeFinished(String s, int i, PurchaseSource purchaseSource) {
        clearPurchaseState();
    }

    public void onConsumeFailed(String s, PurchaseSource purchaseSource) {

    }

    @Override
    public void onQueryPurchasesFailed(int responseCode, String errorMessage, int errorSource, PurchaseSource purchaseSource) {

        // errorSource picks the billing call named in the report. Source 0 covers connection or
        // purchase-flow launch, source 1 covers the purchase query, and any other value leaves the
        // names and details empty.
        String methodName = "";
        String details = "";
        String methodName2 = "";
        switch (errorSource) {
            case 0:
                methodName = "establishConnection ";
                methodName2 = "onPurchasesUpdated()";
                details = "Error occurred while BillingClient establish OR Purchase flow lunch failed.";
                break;
            case 1:
                methodName = "queryPurchasesAsync ";
                methodName2 = "onQueryPurchasesResponse()";
                details = "Error occurred while QueryPurchase failed.";
                break;

            default:
                break;
        }
        // appNAME is included in the message, so it depends on onCreate having run.
        errorMessage = AppUtils.buildCallbackErrorMessage("InAppBilling", methodName, methodName2, details, responseCode, appNAME, errorMessage);
        if (FirebaseCrashlytics.getInstance() != null) {
            ResultHelper.recordError(errorMessage, FirebaseCrashlytics.getInstance());
        }
        // Only response codes 3 and 7 change stored state. Other codes are just logged.
        switch (responseCode) {
            case 3:

                // With response code 3 and a stored ad-free flag, the saved purchase is checked
                // against its plan period.
                if (AppSettings.getInstance().isPurchasedAdFree()) {

                    /*Extract subscription id from the saved purchase detail*/
                    String purchaseId = null;
                    Long purchaseTime = 0L;
                    Purchase purchase = null;
                    // Parses the saved JSON and takes the first non-empty product id and the
                    // purchase time. Any parse failure leaves both unset, which leads to the clear
                    // below.
                    if (AppSettings.getInstance().getPurchasedDetail() != null && !AppSettings.getInstance().getPurchasedDetail().isEmpty()) {
                        try {
                            purchase = GsonHelper.getGson().fromJson(AppSettings.getInstance().getPurchasedDetail(), Purchase.class);
                        } catch (JsonSyntaxException e) {
                            purchase = null;
                            e.printStackTrace();
                        } catch (Throwable e) {
                            purchase = null;
                            e.printStackTrace();
                        }
                        if (purchase != null && ResultHelper.getPurchaseItemCount(purchase) > 0) {
                            for (String productItem : purchase.getProducts()) {
                                if (productItem != null && productItem.length() > 0) {
                                    purchaseId = productItem;
                                    break;
                                }
                            }
                        }

                        if (purchase != null && purchase.getPurchaseTime() != 0L) {
                            purchaseTime = purchase.getPurchaseTime();
                        } else {
                            purchaseTime = 0L;
                        }
                    }
                    // Each known id is checked with isPurchaseActive and cleared once its period
                    // has passed. An id that matches none of the lists keeps the stored state
                    // unchanged.
                    if (purchaseId != null && !purchaseId.isEmpty() && purchaseTime != 0) {
                        if (ACTIVE_WEEKLY_PURCHASE_ID.equals(purchaseId)) {
                            purchaseTime = purchase.getPurchaseTime();
                            if (!isPurchaseActive(ACTIVE_WEEKLY_PURCHASE_ID, purchaseTime)) {
                                clearPurchaseState();
                            }
                        } else if (ACTIVE_MONTHLY_PURCHASE_ID.equals(purchaseId)) {
                            purchaseTime = purchase.getPurchaseTime();
                            if (!isPurchaseActive(ACTIVE_MONTHLY_PURCHASE_ID, purchaseTime)) {
                                clearPurchaseState();
                            }
                        } else if (ACTIVE_SIX_MONTHLY_PURCHASE_ID.equals(purchaseId)) {
                            purchaseTime = purchase.getPurchaseTime();
                            if (!isPurchaseActive(ACTIVE_SIX_MONTHLY_PURCHASE_ID, purchaseTime)) {
                                clearPurchaseState();
                            }
                        } else if (ACTIVE_TWELVE_MONTHLY_PURCHASE_ID.equals(purchaseId)) {
                            purchaseTime = purchase.getPurchaseTime();
                            if (!isPurchaseActive(ACTIVE_TWELVE_MONTHLY_PURCHASE_ID, purchaseTime)) {
                                clearPurchaseState();
                            }
                        } else if (FREE_TRIAL_ACTIVE_TWELVE_MONTHLY_PURCHASE_ID.equals(purchaseId)) {
                            purchaseTime = purchase.getPurchaseTime();
                            if (!isPurchaseActive(FREE_TRIAL_ACTIVE_TWELVE_MONTHLY_PURCHASE_ID, purchaseTime)) {
                                clearPurchaseState();
                            }
                        } else if (isWeeklyInactiveId(purchaseId)) {
                            purchaseTime = purchase.getPurchaseTime();
                            if (!isPurchaseActive(purchaseId, purchaseTime)) {
                                clearPurchaseState();
                            }
                        } else if (isMonthlyInactiveId(purchaseId)) {
                            purchaseTime = purchase.getPurchaseTime();
                            if (!isPurchaseActive(purchaseId, purchaseTime)) {
                                clearPurchaseState();
                            }

                        } else if (isSixMonthsInactiveId(purchaseId)) {
                            purchaseTime = purchase.getPurchaseTime();
                            if (!isPurchaseActive(purchaseId, purchaseTime)) {
                                clearPurchaseState();
                            }
                        } else if (isTwelveMonthsInactiveId(purchaseId)) {
                            purchaseTime = purchase.getPurchaseTime();
                            if (!isPurchaseActive(purchaseId, purchaseTime)) {
                                clearPurchaseState();
                            }
                        }
                    } else {
                            /*Remove purchase status when subscription id & purchase time found 0, may be purchase is expired*/
                        clearPurchaseState();
                    }
                }

                break;
            case 7:
                // Response code 7 marks the user as ad-free without saving any purchase detail.
                AppSettings.getInstance().setAdFreePurchased(true);
                AppSettings.setDebugMode(true);
                break;
            default:
                break;
        }

    }


    /**
     * Exact, case-sensitive membership test. It returns false for a null id or an empty list, and
     * null entries in the list are skipped.
     */
    public final boolean isSixMonthsInactiveId(String isSubsIdPurchase) {
        boolean isSubsIdFound = false;

        if (SUBS_SIX_MONTHS_INACTIVE_IDS_LIST != null && SUBS_SIX_MONTHS_INACTIVE_IDS_LIST.size() != 0 && isSubsIdPurchase != null) {

            for (String item : SUBS_SIX_MONTHS_INACTIVE_IDS_LIST) {

                if (item != null && item.equals(isSubsIdPurchase)) {
                    isSubsIdFound = true;
                    break;
                }
            }
        }

        return isSubsIdFound;
    }

    public final boolean isTwelveMonthsInactiveId(String isSubsIdPurchase) {
        boolean isSubsIdFound = false;

        if (SUBS_TWELVE_MONTHS_INACTIVE_IDS_LIST != null && SUBS_TWELVE_MONTHS_INACTIVE_IDS_LIST.size() != 0 && isSubsIdPurchase != null) {

            for (String item : SUBS_TWELVE_MONTHS_INACTIVE_IDS_LIST) {

                if (item != null && item.equals(isSubsIdPurchase)) {
                    isSubsIdFound = true;
                    break;
                }
            }
        }

        return isSubsIdFound;
    }

    public final boolean isWeeklyInactiveId(String isSubsIdPurchase) {
        boolean isSubsIdFound = false;

        if (SUBS_WEEKLY_INACTIVE_IDS_LIST != null && SUBS_WEEKLY_INACTIVE_IDS_LIST.size() != 0 && isSubsIdPurchase != null) {

            for (String item : SUBS_WEEKLY_INACTIVE_IDS_LIST) {

                if (item != null && item.equals(isSubsIdPurchase)) {
                    isSubsIdFound = true;
                    break;
                }
            }
        }

        return isSubsIdFound;
    }

    public final boolean isMonthlyInactiveId(String isSubsIdPurchase) {
        boolean isSubsIdFound = false;

        if (SUBS_MONTHLY_INACTIVE_IDS_LIST != null && SUBS_MONTHLY_INACTIVE_IDS_LIST.size() != 0 && isSubsIdPurchase != null) {

            for (String item : SUBS_MONTHLY_INACTIVE_IDS_LIST) {

                if (item != null && item.equals(isSubsIdPurchase)) {
                    isSubsIdFound = true;
                    break;
                }
            }
        }

        return isSubsIdFound;
    }

    /**
     * Adds the plan's period to the purchase time and checks whether the result is still in the
     * future. It returns false for a zero time, a null or empty id, or an id in no list.
     * getPurchaseTime must not be null, because comparing it with 0 unboxes it.
     */
    public final Boolean isPurchaseActive(String purchaseId, Long getPurchaseTime) {
        Boolean isPurchaseActive = false;

        if (getPurchaseTime != 0 && purchaseId != null && !purchaseId.equals("")) {

            Date subscriptionDate = new Date(getPurchaseTime);
            Date currentDate = new Date();
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS",
                    Locale.getDefault());
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(subscriptionDate);

            // Active ids are checked before the inactive lists, so an id in both gets the active
            // plan's period. Weekly example: bought 5 days ago, expiry is 2 days ahead, so active;
            // bought 9 days ago, expiry was 2 days back, so inactive.
            if (purchaseId.equals(ACTIVE_WEEKLY_PURCHASE_ID)) {
                calendar.add(Calendar.WEEK_OF_MONTH, 1);
                Date newSubsDate = calendar.getTime();
                boolean isExpire = newSubsDate.before(currentDate);
                isPurchaseActive = !isExpire;

            } else if (purchaseId.equals(ACTIVE_MONTHLY_PURCHASE_ID)) {
                // The remaining plans pass the calendar, the period unit and count, the formatter
                // and the current time to DateUtils.isExpired and negate its answer.
                isPurchaseActive = !DateUtils.isExpired(calendar, Calendar.MONTH, 1,
                        format, currentDate);

            } else if (purchaseId.equals(ACTIVE_SIX_MONTHLY_PURCHASE_ID)) {
                isPurchaseActive = !DateUtils.isExpired(calendar, Calendar.MONTH, 6,
                        format, currentDate);

            } else if (purchaseId.equals(ACTIVE_TWELVE_MONTHLY_PURCHASE_ID) ||
                    purchaseId.equals(FREE_TRIAL_ACTIVE_TWELVE_MONTHLY_PURCHASE_ID)) {
                // The free-trial yearly id shares the one-year period with the paid yearly plan.
                isPurchaseActive = !DateUtils.isExpired(calendar, Calendar.YEAR, 1,
                        format, currentDate);

            } else if (isWeeklyInactiveId(purchaseId)) {
                isPurchaseActive = !DateUtils.isExpired(calendar, Calendar.WEEK_OF_MONTH, 1,
                        format, currentDate);

            } else if (isMonthlyInactiveId(purchaseId)) {
                isPurchaseActive = !DateUtils.isExpired(calendar, Calendar.MONTH, 1,
                        format, currentDate);

            } else if (isSixMonthsInactiveId(purchaseId)) {
                isPurchaseActive = !DateUtils.isExpired(calendar, Calendar.MONTH, 6,
                        format, currentDate);

            } else if (isTwelveMonthsInactiveId(purchaseId)) {
                isPurchaseActive = !DateUtils.isExpired(calendar, Calendar.YEAR, 1,
                        format, currentDate);
            }
        }
        return isPurchaseActive;
    }

    /**
     * Schedules one DispatchRunnable 1800 ms ahead unless auto-swipe has been flagged. Any error
     * is only printed, so a failure here never stops the screen.
     */
    public void swipePager() {

        try {
            if (isViewPagerAutoSwipe) {
                return;
            }
            // A handler is created lazily in case swipePager runs without onCreate having made
            // one.
            if (this.handler == null) {
                this.handler = new Handler();
            }
            this.handler.postDelayed(new DispatchRunnable(this, 7), 1800);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onHideProgressBar() {
        // Forwards the request straight to BillingManager.
        BillingManager.getInstance().hideProgressBar();
    }

}
