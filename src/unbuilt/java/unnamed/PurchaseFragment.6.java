package unnamed;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import com.rollerbannermaker.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Paywall screen that also receives billing callbacks. onCreate loads product IDs, prices, labels
 * and messages from resources and logs how the screen was opened.
 */
public class PurchaseFragment extends BaseFragment implements
        View.OnClickListener, PurchaseCallback {
    // Default plan selection; replaced from resources in onCreate()
    public static int defaultSubscriptionType = 4;

    AnalyticsManager analyticsManager;

    private TextView btnConsume;

    private String purchase_text_nothing_to_restore = "", purchase_text_restored_successfully = "";
    private String purchase_restore_try_again = "";
    private int SUBSCRIPTION_TYPE = 0;
    private String appNAME = "CardMaker";
    private String ACTIVE_PURCHASE_ID_AD_FREE = "";

    private String ACTIVE_MONTHLY_PURCHASE_ID = "";
    private String ACTIVE_WEEKLY_PURCHASE_ID = "";
    private String ACTIVE_SIX_MONTHLY_PURCHASE_ID = "";
    private String ACTIVE_TWELVE_MONTHLY_PURCHASE_ID = "";
    private String FREE_TRIAL_ACTIVE_TWELVE_MONTHLY_PURCHASE_ID = "";
    private String DEFAULT_LIFE_TIME_OFFER = "";
    private String DEFAULT_ONE_MONTH_OFFER = "";

    private boolean isHardPayWall;
    private DecimalFormat decimalFormat;
    private ArrayList<String> SUBS_WEEKLY_INACTIVE_IDS_LIST = new ArrayList<>();
    private ArrayList<String> SUBS_MONTHLY_INACTIVE_IDS_LIST = new ArrayList<>();
    private ArrayList<String> SUBS_SIX_MONTHS_INACTIVE_IDS_LIST = new ArrayList<>();
    private ArrayList<String> SUBS_TWELVE_MONTHS_INACTIVE_IDS_LIST = new ArrayList<>();


    private String LIVE_WEEKLY_PURCHASE_ID = "";
    private String LIVE_MONTHLY_PURCHASE_ID = "";
    private String LIVE_SIX_MONTHLY_PURCHASE_ID = "";
    private String LIVE_TWELVE_MONTHLY_PURCHASE_ID = "";
    private String PURCHASE_TYPE_INAPP = "", PURCHASE_TYPE_SUB = "", PURCHASE_TYPE_BOTH = "";
    private String QUERY_INVENTORY_APPLICATION_PURCHASE_TYPE = "";
    private String APPLICATION_PURCHASE_TYPE = "";

    private String COME_FROM = "";

    private String EXTRA_PARAMETER_1 = "";
    private String EXTRA_PARAMETER_2 = "";
    private String SCREEN_NAME="";


    private String text_feature = "";
    private String img_feature = "";
    private String bg_feature = "";
    private String frame_feature = "";
    private String other_feature = "";

    private String btnContinue = "";
    private String btnManageSubscriptions = "";

    private String btnResubscribe = "";
    private String btnConsume_ = "";
    private String app_subs_description = "";
    private String app_name_pro = "";

    private String ACTIVE_PER_SIX_MONTH_OF_TWELVE_MONTHLY = "";
    private String ACTIVE_PER_WEEK_OF_MONTH = "";

    private String ACTIVE_WEEKLY_PURCHASE_AMOUNT_LIVE = "";

    private String ACTIVE_MONTHLY_PURCHASE_AMOUNT = "";
    private String ACTIVE_SIX_MONTHLY_PURCHASE_AMOUNT = "";
    private String ACTIVE_TWELVE_MONTHLY_PURCHASE_AMOUNT = "";

    private String ACTIVE_LIFE_TIME_PURCHASE_ORIGINAL_AMOUNT = "";
    private String ACTIVE_LIFE_TIME_PURCHASE_AMOUNT_WITH_CURRENCY = "";
    private String ACTIVE_PER_MONTH_OF_SIX_MONTHLY = "";
    private String ACTIVE_PER_MONTH_OF_TWELVE_MONTHLY = "";
    private String ACTIVE_PER_WEEK_OF_TWELVE_MONTHLY = "";
    private String ACTIVE_PER_WEEK_OF_SIX_MONTHLY = "";


    private String PRICE_CURRENCY = "";

    private String ACTIVE_DEFAULT_SIX_MONTH_OFFER = "";
    private String ACTIVE_DEFAULT_TWELVE_MONTH_OFFER = "";

    private String app_subs_description_weekly_price = "";
    private String ACTIVE_PER_MONTHLY_OF_SIX_MONTHLY = "";
    private String app_subs_description_monthly_price = "";
    private String app_subs_description_six_monthly_price = "";
    private String app_subs_description_yearly_price = "";
    private String price_tag_per_month = "";
    private String Percentage_Off = "";
    private String price_tag_per_six_month = "";
    private String terms_of_use_link = "";

    private String privacy_policy_link = "";

    private boolean isNeedToCallQueryInvatoryAgain;

    private String ACTIVE_MONTH_OFFER_LABEL = "",
            ACTIVE_SIX_MONTH_OFFER_LABEL = "",
            ACTIVE_TWELVE_MONTH_OFFER_LABEL = "",
            ACTIVE_LIFE_TIME_OFFER_LABEL = "";

    private String msgQueryInventoryFailed;

    /**
     * Shows the success message first. The follow-up runnable is posted to the UI thread only
     * while the hosting activity is still alive.
     */
    public void onConsumeFinished(String token, int result, PurchaseSource purchaseSource) {

        showMessage(getString(R.string.purchase_success));
        if (AppUtils.isContextAlive(baseActivity)) {
            baseActivity.runOnUiThread(new PickedImageRunnable(4, this,purchaseSource));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // This runs before super.onCreate, so billingError is already set when the base class's
        // onCreate runs on a restore.
        if (savedInstanceState != null) {
            isNeedToCallQueryInvatoryAgain = savedInstanceState.getBoolean("need_to_call_query_inventory");
            if (isNeedToCallQueryInvatoryAgain) {
                // Marks an inventory query error only when the saved state asked for a re-query
                // and the billing inventory is null or empty. A non-empty inventory is kept as is.
                if (BillingManager.getInstance().inventory == null || BillingManager.getInstance().inventory.isEmpty()) {
                    BillingManager.getInstance().billingError = BillingError.QUERY_INVENTORY;
                }
            }
            savedInstanceState.getBoolean("NEED_TO_CALL_QUERY_INVENTORY");
        }

        super.onCreate(savedInstanceState);



        analyticsManager = AnalyticsManager.getInstance();

        // Bundle.getString returns null for a missing key, so any of these fields can become null
        // instead of the empty default. Later checks test for null as well as empty.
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


        // Paywall hardness is read only while the activity is alive and the fragment is added.
        // Otherwise isHardPayWall keeps its default false.
        if (AppUtils.isActivityAlive(baseActivity)) {

            if (isAdded()) {
                RemoteConfig rc = RemoteConfigManager.getInstance().getRemoteConfig();
                if (rc != null) {

                    /*Below call For PayWall Configuration*/
                    if (configurationFrom != null && !configurationFrom.isEmpty() && configurationFrom.equalsIgnoreCase("onboarding_flow")
                            && rc.getOnboardingPaywall() != null && rc.getOnboardingPaywall().getConfig() != null) {
                        String payWallType = rc.getOnboardingPaywall().getConfig().getPaywallType();
                        // Only the value "0" makes the paywall hard. Null, empty or any other
                        // value leaves isHardPayWall unchanged. Nothing here ever sets it back to
                        // false.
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


        // At most two fraction digits, with default grouping and locale. For example, 3.456
        // formats as "3.46" and 4.999 as "5".
        decimalFormat = new DecimalFormat();
        decimalFormat.setMaximumFractionDigits(2);

        setToolbarTitle(R.string.drawer_premium);
        appNAME = getString(com.karumi.dexter.R.string.app_name);

        ACTIVE_PURCHASE_ID_AD_FREE = getString(R.string.ACTIVE_PURCHASE_ID_AD_FREE);

        ACTIVE_WEEKLY_PURCHASE_ID = getString(R.string.ACTIVE_WEEKLY_PURCHASE_ID);
        ACTIVE_MONTHLY_PURCHASE_ID = getString(R.string.ACTIVE_MONTHLY_PURCHASE_ID);
        ACTIVE_SIX_MONTHLY_PURCHASE_ID = getString(R.string.ACTIVE_SIX_MONTHLY_PURCHASE_ID);
        ACTIVE_TWELVE_MONTHLY_PURCHASE_ID = getString(R.string.ACTIVE_TWELVE_MONTHLY_PURCHASE_ID);
        FREE_TRIAL_ACTIVE_TWELVE_MONTHLY_PURCHASE_ID = getString(R.string.FREE_TRIAL_ACTIVE_TWELVE_MONTHLY_PURCHASE_ID);
        QUERY_INVENTORY_APPLICATION_PURCHASE_TYPE = getString(R.string.QUERY_INVENTORY_APPLICATION_PURCHASE_TYPE);

        // Each list is cleared before filling, so running onCreate again does not duplicate IDs.
        SUBS_WEEKLY_INACTIVE_IDS_LIST.clear();
        // A missing or unreadable array resource is caught, which leaves the list empty and lets
        // the rest of onCreate continue.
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


        // The live IDs start out equal to the active resource IDs.
        LIVE_WEEKLY_PURCHASE_ID = ACTIVE_WEEKLY_PURCHASE_ID;
        LIVE_MONTHLY_PURCHASE_ID = ACTIVE_MONTHLY_PURCHASE_ID;
        LIVE_SIX_MONTHLY_PURCHASE_ID = ACTIVE_SIX_MONTHLY_PURCHASE_ID;
        LIVE_TWELVE_MONTHLY_PURCHASE_ID = ACTIVE_TWELVE_MONTHLY_PURCHASE_ID;

        PURCHASE_TYPE_INAPP = getString(R.string.INAPP);
        PURCHASE_TYPE_SUB = getString(R.string.SUBS);
        PURCHASE_TYPE_BOTH = getString(R.string.BOTH);
        APPLICATION_PURCHASE_TYPE = getString(R.string.APPLICATION_PURCHASE_TYPE);

        // Integer.parseInt throws NumberFormatException if the resource is not a plain integer,
        // and that would abort onCreate. The value is also written to the static default, so it is
        // shared by every instance and outlives this fragment.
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

        // Both calls come after every resource-backed field above has been filled.
        applyPurchaseType(true);
        resolveSmallestPlanPrice("onCreate() \n");

        // Analytics are logged only when the caller passed a non-empty come_from.
        if(COME_FROM!=null && !COME_FROM.isEmpty()) {
            // The static flag is overwritten on every such open. It becomes true only for "intro",
            // compared case-insensitively.
            AnalyticsParams.isFromIntro = COME_FROM != null && !COME_FROM.isEmpty() && COME_FROM.equalsIgnoreCase("intro");
            Bundle bundle1 = new Bundle();
            bundle1.putString("source", PurchaseFragment.class.getName());

            // Null or empty feature values are left out of the event bundle rather than logged as
            // empty strings.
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
            // screen_name falls back to extra_parameter_2 when no screen name was passed.
            if (SCREEN_NAME != null && !SCREEN_NAME.isEmpty())
                bundle1.putString("screen_name",SCREEN_NAME);
            else if (EXTRA_PARAMETER_2 != null && !EXTRA_PARAMETER_2.isEmpty())
                bundle1.putString("screen_name",EXTRA_PARAMETER_2);

            bundle1.putString("click_from", COME_FROM);


            // The event name carries the source. For example, come_from "intro" gives
            // "p_s_o_f_intro".
            String click_plan_key = "p_s_o_f_" + COME_FROM;

            // Both events are sent with the same bundle: one per source and one common to all
            // sources.
            AnalyticsManager.getInstance().logEventChecked(bundle1, click_plan_key);
            AnalyticsManager.getInstance().logEventChecked(bundle1, "p_s_o_f_common");
        }
    }

}
