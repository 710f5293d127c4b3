/*
 * Maps the Remote Config JSON onto a tree of plain objects that Gson fills. RemoteConfigManager
 * hands the whole string to Gson, which sets each private field from the key in its SerializedName
 * and builds the nested static classes the same way. Nothing here reads or checks a value. The
 * classes only hold what Gson wrote and return it through getters, with no setters, so the tree is
 * filled at parse time alone. Callers walk it top-down and must test each level for null, since
 * any key may be absent. Several nested types are reused at more than one key, so changing one
 * class changes the shape expected at each of them.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The app's Remote Config document (JSON under the key "app_config_json"): the onboarding
 * pre-trial switch, paywall flows per entry point (app start, default, onboarding, template
 * save) with their plan and backup plan, paywall versions and trial offers, and trial banner
 * images. Every leaf value is a string ("1"/"0" flags included); a missing part is null.
 */
public class RemoteConfig {

    /**
     * Read as a string: Gson turns a JSON number into its text and a JSON boolean into "true" or
     * "false", so a flag sent as true arrives as "true", not "1".
     */
    @SerializedName("pre_trial_enable")
    @Expose
    private String preTrialEnable;
    /**
     * Carries both a single-plan and a switch PlanScreen together with a version and plan name;
     * choosing between them is left to callers.
     */
    @SerializedName("pre_trial_config")
    @Expose
    private PreTrialConfig preTrialConfig;
    /**
     * Expose only matters to a Gson built with excludeFieldsWithoutExposeAnnotation; the plain
     * Gson in RemoteConfigManager fills every field by its SerializedName key anyway.
     */
    @SerializedName("onboarding_trial_flag")
    @Expose
    private String onboardingTrialFlag;
    /**
     * onboarding_config and purchase_config share PurchaseConfig, so they take the same keys, and
     * each has its own trial_offer, separate from the top-level one below.
     */
    @SerializedName("onboarding_config")
    @Expose
    private PurchaseConfig onboardingConfig;
    /**
     * A JSON object where a string is expected, or the reverse, makes Gson throw;
     * RemoteConfigManager then keeps its previous config, so one bad value loses the whole
     * document.
     */
    @SerializedName("purchase_config")
    @Expose
    private PurchaseConfig purchaseConfig;
    @SerializedName("trial_offer")
    @Expose
    private TrialOffer trialOffer;
    /**
     * The three trial images share TrialImage, nested as {"image":{"url":...}};
     * getOnBoardingTrial().getImage().getUrl() needs both levels present or the chain throws.
     */
    @SerializedName("on_boarding_trial")
    @Expose
    private TrialImage onBoardingTrial;
    @SerializedName("startup_trial")
    @Expose
    private TrialImage startupTrial;
    @SerializedName("template_save_trial")
    @Expose
    private TrialImage templateSaveTrial;
    /**
     * The start entry point is spelled two ways: app_start_flow here, but app_startup_flow_config
     * and app_startup_paywall below. Gson skips unknown keys without error, so a misspelt key just
     * leaves its field null.
     */
    @SerializedName("app_start_flow")
    @Expose
    private Flow appStartFlow;
    @SerializedName("default_flow")
    @Expose
    private Flow defaultFlow;
    @SerializedName("onboarding_flow")
    @Expose
    private Flow onboardingFlow;
    @SerializedName("template_save_flow")
    @Expose
    private Flow templateSaveFlow;
    /**
     * fallback_flow is a bare Plan, not a Flow: its cta_text and flags sit directly under the key,
     * with no paywall_name, paywall_version or backup_plan.
     */
    @SerializedName("fallback_flow")
    @Expose
    private Plan fallbackFlow;
    /**
     * Each flow config pairs a main and a switch PaywallSettings with a version name for each.
     */
    @SerializedName("app_startup_flow_config")
    @Expose
    private FlowConfig appStartupFlowConfig;
    @SerializedName("default_flow_config")
    @Expose
    private FlowConfig defaultFlowConfig;
    @SerializedName("onboarding_flow_config")
    @Expose
    private FlowConfig onboardingFlowConfig;
    @SerializedName("template_save_flow_config")
    @Expose
    private FlowConfig templateSaveFlowConfig;
    /**
     * Each entry-point paywall wraps a PaywallType under "config":
     * {"default_paywall":{"config":{"paywall_type":"a"}}} gives
     * getDefaultPaywall().getConfig().getPaywallType() equal to "a".
     */
    @SerializedName("app_startup_paywall")
    @Expose
    private PaywallHolder appStartupPaywall;
    @SerializedName("default_paywall")
    @Expose
    private PaywallHolder defaultPaywall;
    @SerializedName("onboarding_paywall")
    @Expose
    private PaywallHolder onboardingPaywall;
    @SerializedName("template_save_paywall")
    @Expose
    private PaywallHolder templateSavePaywall;
    /**
     * Unlike the entry-point paywalls, this key holds a PaywallType with no config wrapper, read
     * as getPaywall().getPaywallType().
     */
    @SerializedName("paywall")
    @Expose
    private PaywallType paywall;
    /**
     * Top-level paywall_config is a PaywallConfig, which nests a default paywall and two
     * PlanScreen variants besides the flat settings.
     */
    @SerializedName("paywall_config")
    @Expose
    private PaywallConfig paywallConfig;
    @SerializedName("free_trial")
    @Expose
    private FreeTrial freeTrial;
    @SerializedName("trial_settings")
    @Expose
    private TrialSettings trialSettings;

    /**
     * Returns the parsed value itself; the same object reaches every caller until
     * RemoteConfigManager parses a new document and replaces its config.
     */
    public String getPreTrialEnable() {
        return preTrialEnable;
    }

    public PreTrialConfig getPreTrialConfig() {
        return preTrialConfig;
    }

    public String getOnboardingTrialFlag() {
        return onboardingTrialFlag;
    }

    public PurchaseConfig getOnboardingConfig() {
        return onboardingConfig;
    }

    public PurchaseConfig getPurchaseConfig() {
        return purchaseConfig;
    }

    public TrialOffer getTrialOffer() {
        return trialOffer;
    }

    public TrialImage getOnBoardingTrial() {
        return onBoardingTrial;
    }

    public TrialImage getStartupTrial() {
        return startupTrial;
    }

    public TrialImage getTemplateSaveTrial() {
        return templateSaveTrial;
    }

    /**
     * Null when app_start_flow is absent, so getAppStartFlow().getPlanConfig() throws unless this
     * result is checked first.
     */
    public Flow getAppStartFlow() {
        return appStartFlow;
    }

    public Flow getDefaultFlow() {
        return defaultFlow;
    }

    public Flow getOnboardingFlow() {
        return onboardingFlow;
    }

    public Flow getTemplateSaveFlow() {
        return templateSaveFlow;
    }

    public Plan getFallbackFlow() {
        return fallbackFlow;
    }

    public FlowConfig getAppStartupFlowConfig() {
        return appStartupFlowConfig;
    }

    public FlowConfig getDefaultFlowConfig() {
        return defaultFlowConfig;
    }

    public FlowConfig getOnboardingFlowConfig() {
        return onboardingFlowConfig;
    }

    public FlowConfig getTemplateSaveFlowConfig() {
        return templateSaveFlowConfig;
    }

    public PaywallHolder getAppStartupPaywall() {
        return appStartupPaywall;
    }

    public PaywallHolder getDefaultPaywall() {
        return defaultPaywall;
    }

    public PaywallHolder getOnboardingPaywall() {
        return onboardingPaywall;
    }

    public PaywallHolder getTemplateSavePaywall() {
        return templateSavePaywall;
    }

    public PaywallType getPaywall() {
        return paywall;
    }

    public PaywallConfig getPaywallConfig() {
        return paywallConfig;
    }

    public FreeTrial getFreeTrial() {
        return freeTrial;
    }

    public TrialSettings getTrialSettings() {
        return trialSettings;
    }

    /** Part of the config: Plan. */
    public static class Plan {

        /**
         * Plan serves as each Flow's backup_plan and as the top-level fallback_flow, so its keys
         * apply in both places.
         */
        @SerializedName("cta_text")
        @Expose
        private String ctaText;
        @SerializedName("google_sign_in_flag")
        @Expose
        private String googleSignInFlag;
        @SerializedName("hide_close_flag")
        @Expose
        private String hideCloseFlag;
        @SerializedName("enabled")
        @Expose
        private String enabled;

        public String getCtaText() {
            return ctaText;
        }

        public String getGoogleSignInFlag() {
            return googleSignInFlag;
        }

        public String getHideCloseFlag() {
            return hideCloseFlag;
        }

        /**
         * Despite its name this returns the raw string from "enabled", null when the key is
         * missing; callers compare it themselves.
         */
        public String isEnabled() {
            return enabled;
        }
    }

    /** Part of the config: PlanConfig. */
    public static class PlanConfig {

        /**
         * PlanConfig repeats Plan's cta_text, google_sign_in_flag and hide_close_flag under the
         * same keys and adds banner, bundle, extra parameter and review values.
         */
        @SerializedName("banner_flag")
        @Expose
        private String bannerFlag;
        @SerializedName("bundle_name")
        @Expose
        private String bundleName;
        @SerializedName("cta_text")
        @Expose
        private String ctaText;
        @SerializedName("extra_parameter")
        @Expose
        private String extraParameter;
        @SerializedName("google_sign_in_flag")
        @Expose
        private String googleSignInFlag;
        @SerializedName("hide_close_flag")
        @Expose
        private String hideCloseFlag;
        @SerializedName("review_flag")
        @Expose
        private String reviewFlag;

        public String getBannerFlag() {
            return bannerFlag;
        }

        public String getBundleName() {
            return bundleName;
        }

        public String getCtaText() {
            return ctaText;
        }

        public String getExtraParameter() {
            return extraParameter;
        }

        public String getGoogleSignInFlag() {
            return googleSignInFlag;
        }

        public String getHideCloseFlag() {
            return hideCloseFlag;
        }

        public String getReviewFlag() {
            return reviewFlag;
        }
    }

    /** Part of the config: Flow. */
    public static class Flow {

        /**
         * Same Plan shape as fallback_flow, but nested inside one flow.
         */
        @SerializedName("backup_plan")
        @Expose
        private Plan backupPlan;
        @SerializedName("paywall_name")
        @Expose
        private String paywallName;
        /**
         * Kept as a string like every leaf, so a version sent as the number 2 arrives as "2".
         */
        @SerializedName("paywall_version")
        @Expose
        private String paywallVersion;
        @SerializedName("plan_config")
        @Expose
        private PlanConfig planConfig;

        public Plan getBackupPlan() {
            return backupPlan;
        }

        public String getPaywallName() {
            return paywallName;
        }

        public String getPaywallVersion() {
            return paywallVersion;
        }

        public PlanConfig getPlanConfig() {
            return planConfig;
        }
    }

    /** Part of the config: PaywallSettings. */
    public static class PaywallSettings {

        /**
         * PaywallSettings matches PaywallConfig's flat keys (button_text, close_button_status,
         * is_enabled, trial_offer_status) and adds event_name, without the nested paywalls.
         */
        @SerializedName("button_text")
        @Expose
        private String buttonText;
        @SerializedName("close_button_status")
        @Expose
        private String closeButtonStatus;
        /**
         * Filled from is_enabled; the field keeps the is prefix, so its getter is getIsEnabled
         * rather than a boolean-style accessor.
         */
        @SerializedName("is_enabled")
        @Expose
        private String isEnabled;
        @SerializedName("trial_offer_status")
        @Expose
        private String trialOfferStatus;
        @SerializedName("event_name")
        @Expose
        private String eventName;

        public String getButtonText() {
            return buttonText;
        }

        public String getCloseButtonStatus() {
            return closeButtonStatus;
        }

        public String getIsEnabled() {
            return isEnabled;
        }

        public String getTrialOfferStatus() {
            return trialOfferStatus;
        }

        public String getEventName() {
            return eventName;
        }
    }

    /** Part of the config: FlowConfig. */
    public static class FlowConfig {

        /**
         * This paywall_config key holds a PaywallSettings, while the top-level paywall_config
         * holds a PaywallConfig; the keys match but the shapes differ.
         */
        @SerializedName("paywall_config")
        @Expose
        private PaywallSettings paywallConfig;
        @SerializedName("switch_version_config")
        @Expose
        private PaywallSettings switchVersionConfig;
        @SerializedName("version_name")
        @Expose
        private String versionName;
        @SerializedName("switch_version_name")
        @Expose
        private String switchVersionName;

        public PaywallSettings getPaywallConfig() {
            return paywallConfig;
        }

        public PaywallSettings getSwitchVersionConfig() {
            return switchVersionConfig;
        }

        public String getVersionName() {
            return versionName;
        }

        public String getSwitchVersionName() {
            return switchVersionName;
        }
    }

    /** Part of the config: PaywallType. */
    public static class PaywallType {

        @SerializedName("paywall_type")
        @Expose
        private String paywallType;

        public String getPaywallType() {
            return paywallType;
        }
    }

    /** Part of the config: PaywallHolder. */
    public static class PaywallHolder {

        /**
         * PaywallHolder adds only the "config" level over PaywallType.
         */
        @SerializedName("config")
        @Expose
        private PaywallType config;

        public PaywallType getConfig() {
            return config;
        }
    }

    /** Part of the config: DefaultPaywall. */
    public static class DefaultPaywall {

        /**
         * is_active stays a string like the other flags, so "0" and "1" both come through as
         * non-null text.
         */
        @SerializedName("is_active")
        @Expose
        private String isActive;

        public String getIsActive() {
            return isActive;
        }
    }

    /** Part of the config: PlanScreen. */
    public static class PlanScreen {

        /**
         * PlanScreen is shared by PaywallConfig, PreTrialConfig and PurchaseConfig, so a key added
         * here is read at all three.
         */
        @SerializedName("cta_text")
        @Expose
        private String ctaText;
        @SerializedName("button_text")
        @Expose
        private String buttonText;
        @SerializedName("plan_name")
        @Expose
        private String planName;

        public String getCtaText() {
            return ctaText;
        }

        public String getButtonText() {
            return buttonText;
        }

        public String getPlanName() {
            return planName;
        }
    }

    /** Part of the config: PaywallConfig. */
    public static class PaywallConfig {

        @SerializedName("button_text")
        @Expose
        private String buttonText;
        @SerializedName("close_button_status")
        @Expose
        private String closeButtonStatus;
        /**
         * Nested object; an absent default_paywall leaves this null while the flat fields beside
         * it may still be set.
         */
        @SerializedName("default_paywall")
        @Expose
        private DefaultPaywall defaultPaywall;
        @SerializedName("is_enabled")
        @Expose
        private String isEnabled;
        @SerializedName("paywall_version")
        @Expose
        private String paywallVersion;
        @SerializedName("single_plan_paywall")
        @Expose
        private PlanScreen singlePlanPaywall;
        @SerializedName("switch_paywall")
        @Expose
        private PlanScreen switchPaywall;
        @SerializedName("trial_offer_status")
        @Expose
        private String trialOfferStatus;

        public String getButtonText() {
            return buttonText;
        }

        public String getCloseButtonStatus() {
            return closeButtonStatus;
        }

        public DefaultPaywall getDefaultPaywall() {
            return defaultPaywall;
        }

        public String getIsEnabled() {
            return isEnabled;
        }

        public String getPaywallVersion() {
            return paywallVersion;
        }

        public PlanScreen getSinglePlanPaywall() {
            return singlePlanPaywall;
        }

        public PlanScreen getSwitchPaywall() {
            return switchPaywall;
        }

        public String getTrialOfferStatus() {
            return trialOfferStatus;
        }
    }

    /** Part of the config: PreTrialConfig. */
    public static class PreTrialConfig {

        /**
         * pay_logic_enable is kept as text like the top-level pre_trial_enable.
         */
        @SerializedName("pay_logic_enable")
        @Expose
        private String payLogicEnable;
        @SerializedName("paywall_version")
        @Expose
        private String paywallVersion;
        @SerializedName("plan_name")
        @Expose
        private String planName;
        @SerializedName("single_plan_paywall")
        @Expose
        private PlanScreen singlePlanPaywall;
        @SerializedName("switch_paywall")
        @Expose
        private PlanScreen switchPaywall;

        public String getPayLogicEnable() {
            return payLogicEnable;
        }

        public String getPaywallVersion() {
            return paywallVersion;
        }

        public String getPlanName() {
            return planName;
        }

        public PlanScreen getSinglePlanPaywall() {
            return singlePlanPaywall;
        }

        public PlanScreen getSwitchPaywall() {
            return switchPaywall;
        }
    }

    /** Part of the config: TrialOffer. */
    public static class TrialOffer {

        /**
         * Shared by the top-level trial_offer and PurchaseConfig's own trial_offer, which are
         * separate instances.
         */
        @SerializedName("enabled")
        @Expose
        private String enabled;

        public String getEnabled() {
            return enabled;
        }
    }

    /** Part of the config: PurchaseConfig. */
    public static class PurchaseConfig {

        /**
         * Both trial types are plain strings; what they select is decided by callers.
         */
        @SerializedName("free_trial_type")
        @Expose
        private String freeTrialType;
        @SerializedName("onboarding_free_trial_type")
        @Expose
        private String onboardingFreeTrialType;
        @SerializedName("single_plan_config")
        @Expose
        private PlanScreen singlePlanConfig;
        @SerializedName("switch_plan_config")
        @Expose
        private PlanScreen switchPlanConfig;
        @SerializedName("trial_offer")
        @Expose
        private TrialOffer trialOffer;

        public String getFreeTrialType() {
            return freeTrialType;
        }

        public String getOnboardingFreeTrialType() {
            return onboardingFreeTrialType;
        }

        public PlanScreen getSinglePlanConfig() {
            return singlePlanConfig;
        }

        public PlanScreen getSwitchPlanConfig() {
            return switchPlanConfig;
        }

        public TrialOffer getTrialOffer() {
            return trialOffer;
        }
    }

    /** Part of the config: Image. */
    public static class Image {

        /**
         * The link as sent; nothing here checks its form or that it is present.
         */
        @SerializedName("url")
        @Expose
        private String url;

        public String getUrl() {
            return url;
        }
    }

    /** Part of the config: TrialImage. */
    public static class TrialImage {

        @SerializedName("image")
        @Expose
        private Image image;

        public Image getImage() {
            return image;
        }
    }

    /** Part of the config: FreeTrial. */
    public static class FreeTrial {

        /**
         * cta_enabled, like the flags in TrialSettings, stays a string.
         */
        @SerializedName("cta_enabled")
        @Expose
        private String ctaEnabled;

        public String getCtaEnabled() {
            return ctaEnabled;
        }
    }

    /** Part of the config: TrialSettings. */
    public static class TrialSettings {

        @SerializedName("show_cta")
        @Expose
        private String showCta;
        @SerializedName("show_google_title")
        @Expose
        private String showGoogleTitle;

        public String getShowCta() {
            return showCta;
        }

        public String getShowGoogleTitle() {
            return showGoogleTitle;
        }
    }
}
