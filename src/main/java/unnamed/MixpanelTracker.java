package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Message;
import android.util.Log;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import org.json.JSONException;
import org.json.JSONObject;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

/**
 * The app's analytics tracker for one token and context. The served mixpanel-android library
 * (MixpanelAPI) does the work: events, flushes, identity and people updates. The fields the
 * app's people code reads (token, device info, identity store, metadata, people holder) live
 * here; people messages it builds are handed on to the library's People API.
 */
public class MixpanelTracker {

    private static final String TAG = "MixpanelAPI.API";

    /** Trackers by token, then by context. */
    public static final HashMap instances = new HashMap();
    /** Referral preferences, loaded once and shared by every tracker. */
    public static FutureTask referrerPreferences;
    public static final PreferencesLoader preferencesLoader = new PreferencesLoader();

    public final Context context;
    public final String token;
    public final ConfigBundle config;
    public final TrackerOptions options;
    public final MixpanelAPI api;
    /** Device properties set on the user's people profile. */
    public final Map<String, String> deviceInfo = new HashMap<>();
    public final IdentityStore identity = new IdentityStore();
    public final SessionMetadata metadata = new SessionMetadata();
    public final Messages messages = new Messages(this);
    /** The people side (profile properties and increments). */
    public final ActivityHolder holder;

    public MixpanelTracker(Context context, FutureTask referrerPreferences, String token, ConfigBundle config, TrackerOptions options) {
        this.context = context;
        this.token = token;
        this.config = config;
        this.options = options;
        JSONObject superProperties = options != null ? options.superProperties : null;
        this.api = superProperties != null
                ? MixpanelAPI.getInstance(context, token, superProperties, false)
                : MixpanelAPI.getInstance(context, token, false);
        deviceInfo.put("$android_lib_version", "7.3.1");
        deviceInfo.put("$android_os", "Android");
        deviceInfo.put("$android_os_version", Build.VERSION.RELEASE == null ? "UNKNOWN" : Build.VERSION.RELEASE);
        deviceInfo.put("$android_manufacturer", Build.MANUFACTURER == null ? "UNKNOWN" : Build.MANUFACTURER);
        deviceInfo.put("$android_brand", Build.BRAND == null ? "UNKNOWN" : Build.BRAND);
        deviceInfo.put("$android_model", Build.MODEL == null ? "UNKNOWN" : Build.MODEL);
        this.holder = new ActivityHolder(this, 0);
    }

    public void identify(String distinctId) {
        if (distinctId != null && !distinctId.isEmpty()) {
            api.identify(distinctId);
        }
    }

    public void track(String eventName, JSONObject properties, boolean isAutomaticEvent) {
        api.track(eventName, properties);
    }

    public void flush() {
        api.flush();
    }

    public boolean hasOptedOutTracking() {
        return api.hasOptedOutTracking();
    }

    public boolean isOptedOut() {
        return hasOptedOutTracking();
    }

    /** The anonymous id of this install. */
    public String getDeviceId() {
        return api.getAnonymousId();
    }

    /**
     * Hands a people message built by the app ({"$set": {...}} or {"$add": {...}} with token,
     * time and ids) on to the library's People API.
     */
    public static void recordPeopleMessage(MixpanelTracker tracker, JSONObject message) {
        if (tracker == null || message == null || tracker.hasOptedOutTracking()) {
            return;
        }
        MixpanelAPI.People people = tracker.api.getPeople();
        try {
            String distinctId = message.optString("$distinct_id", null);
            if (distinctId != null && !distinctId.isEmpty()) {
                people.identify(distinctId);
            }
            JSONObject set = message.optJSONObject("$set");
            if (set != null) {
                people.set(set);
            }
            JSONObject add = message.optJSONObject("$add");
            if (add != null) {
                Iterator<String> keys = add.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    people.increment(key, add.getDouble(key));
                }
            }
        } catch (JSONException e) {
            Preconditions.logError(TAG, "people message not sent", e);
        }
    }

    /**
     * Registers the handlers of app links opened from tracked campaigns. They come from the Bolts
     * library when the app includes it; without it there is nothing to register.
     */
    public static void registerLinkListeners(Context context, MixpanelTracker tracker) {
        if (!hasBolts()) {
            Preconditions.verbose(TAG, "Bolts library not found: app link events are not tracked.");
        }
    }

    /** Checks whether the activity was opened from a tracked app link (needs the Bolts library). */
    public static void checkInboundLink(Context context) {
        if (!(context instanceof Activity) || !hasBolts()) {
            return;
        }
        Log.i(TAG, "inbound link: " + ((Activity) context).getIntent());
    }

    private static boolean hasBolts() {
        try {
            Class.forName("bolts.AppLinks");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /** Loads a named preferences file in the background. */
    public static final class PreferencesLoader {
        private final ExecutorService executor = Executors.newSingleThreadExecutor();

        /** The preferences as a task that completes once they are read. */
        public FutureTask<SharedPreferences> loadPreferences(Context context, String name, Object listener) {
            final Context appContext = context.getApplicationContext();
            FutureTask<SharedPreferences> task = new FutureTask<>(() -> appContext.getSharedPreferences(name, Context.MODE_PRIVATE));
            executor.execute(task);
            return task;
        }
    }

    /** Per-session metadata attached to each people message. */
    public static final class SessionMetadata {
        private final SecureRandom random = new SecureRandom();
        private final String sessionId = Long.toHexString(new SecureRandom().nextLong());
        private final long sessionStartSec = System.currentTimeMillis() / 1000;
        private long eventCount;
        private long peopleCount;

        public synchronized JSONObject getMetadata(boolean isEvent) {
            JSONObject metadata = new JSONObject();
            try {
                metadata.put("$mp_event_id", Long.toHexString(random.nextLong()));
                metadata.put("$mp_session_id", sessionId);
                metadata.put("$mp_session_seq_id", isEvent ? eventCount++ : peopleCount++);
                metadata.put("$mp_session_start_sec", sessionStartSec);
            } catch (JSONException e) {
                Preconditions.logError(TAG, "Cannot create session metadata JSON object", e);
            }
            return metadata;
        }
    }

    /** The tracker's message queue as the people code reaches it (messages.worker.runMessage). */
    public static final class Messages {
        public final Messages worker = this;
        private final MixpanelTracker tracker;

        Messages(MixpanelTracker tracker) {
            this.tracker = tracker;
        }

        /** Message 4 tells the library the people profile's new distinct id. */
        public void runMessage(Message message) {
            if (message.what == 4) {
                String distinctId = tracker.identity.peopleDistinctId;
                if (distinctId != null) {
                    tracker.api.getPeople().identify(distinctId);
                }
            }
        }
    }
}
