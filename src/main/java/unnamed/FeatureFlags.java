package unnamed;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Feature switches. Premium access (Drive sync, PRO templates and tools without the paywall)
 * follows the purchase recorded in the settings and nothing else. Plain feature toggles (AI
 * background remover tab, map location picker) come from Remote Config, whose defaults are
 * R.xml.remote_config_defaults.
 */
public final class FeatureFlags {

    private static FeatureFlags instance;

    /** Set up by the Application (defaults, fetch interval, fetch). */
    public FirebaseRemoteConfig remoteConfig;
    /** The same Remote Config instance, under the name other screens read. */
    public FirebaseRemoteConfig firebaseRemoteConfig;

    private FeatureFlags() {
        // The same process-wide Remote Config the Application sets up; null when Firebase is not initialised.
        try {
            firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        } catch (Throwable e) {
            firebaseRemoteConfig = null;
        }
    }

    public static synchronized FeatureFlags getInstance() {
        if (instance == null) {
            instance = new FeatureFlags();
        }
        return instance;
    }

    private FirebaseRemoteConfig config() {
        if (remoteConfig == null && firebaseRemoteConfig != null) {
            remoteConfig = firebaseRemoteConfig;
        }
        if (remoteConfig != null) {
            firebaseRemoteConfig = remoteConfig;
        }
        return remoteConfig;
    }

    /** "1" or "true" of a Remote Config key, else the fallback. */
    private boolean flag(String key, boolean fallback) {
        FirebaseRemoteConfig config = config();
        if (config == null) {
            return fallback;
        }
        try {
            String value = config.getString(key);
            if (value == null || value.isEmpty()) {
                return fallback;
            }
            return value.equals("1") || value.equalsIgnoreCase("true");
        } catch (Throwable e) {
            return fallback;
        }
    }

    /** Premium access: only a recorded purchase gives it. */
    private boolean hasPurchase() {
        AppSettings settings = AppSettings.getListInstance();
        return settings.isPurchasedAdFree() || settings.isProUser();
    }

    public boolean isEnabled() {
        return hasPurchase();
    }

    public boolean isFeatureEnabled() {
        return hasPurchase();
    }

    public boolean isPremiumEnabled() {
        return hasPurchase();
    }

    public boolean isPremiumUnlocked() {
        return hasPurchase();
    }

    /** A PRO item opens without the paywall only for a paying user (a running trial is a purchase). */
    public boolean isTrialEnabled() {
        return hasPurchase();
    }

    public boolean isAiRemoverEnabled() {
        return flag("is_ai_remover_enable", true);
    }

    public boolean isLocationPickerEnabled() {
        return flag("is_location_picker_enable", true);
    }
}
