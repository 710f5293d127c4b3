package unnamed;

import android.util.Log;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

/**
 * Holds the app's RemoteConfig document, parsed from the Remote Config value "app_config_json"
 * (its default comes from R.xml.remote_config_defaults, a fetch may replace it). Reloaded after
 * each fetch.
 */
public final class RemoteConfigManager {

    public static final String CONFIG_KEY = "app_config_json";
    private static RemoteConfigManager instance;

    /** The parsed document, or null until loaded (or when the value is not valid JSON). */
    public RemoteConfig config;

    private RemoteConfigManager() {
    }

    public static synchronized RemoteConfigManager getInstance() {
        if (instance == null) {
            instance = new RemoteConfigManager();
        }
        return instance;
    }

    /** Parses the current Remote Config value into config. */
    public void loadConfig() {
        try {
            FirebaseRemoteConfig remoteConfig = FeatureFlags.getInstance().remoteConfig;
            if (remoteConfig == null) {
                remoteConfig = FirebaseRemoteConfig.getInstance();
            }
            String json = remoteConfig.getString(CONFIG_KEY);
            if (json != null && !json.isEmpty()) {
                config = new Gson().fromJson(json, RemoteConfig.class);
            }
        } catch (Throwable e) {
            Log.w("RemoteConfigManager", "config not loaded: " + e);
        }
    }

    /** The document, loading it first when needed; null when none could be read. */
    public RemoteConfig getConfig() {
        if (config == null) {
            loadConfig();
        }
        return config;
    }

    public RemoteConfig getRemoteConfig() {
        return getConfig();
    }
}
