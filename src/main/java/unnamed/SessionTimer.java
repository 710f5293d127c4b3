package unnamed;

import android.content.Context;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import org.json.JSONObject;

/**
 * Times an app session for analytics: started when the app comes to the front; when it goes to
 * the back (DispatchRunnable kind 12) a session of a counting length is recorded (its length and
 * the totals of sessions and session time) and pending events are sent.
 */
public class SessionTimer {
    /** When the current session started, in wall-clock milliseconds. */
    public static long sessionStartMillis;

    public final SessionConfig config;
    public final Tracker tracker;
    public boolean started;
    public boolean trackingEnabled = true;

    public SessionTimer(SessionConfig config, Tracker tracker) {
        this.config = config;
        this.tracker = tracker;
    }

    /** The app came to the front: a session starts. */
    public void start() {
        sessionStartMillis = System.currentTimeMillis();
        started = true;
    }

    /** Sends session events through the analytics library (nothing when it is not set up). */
    public static class Tracker {
        public final MixpanelAPI mixpanel;
        public final People people;
        public final Flusher flusher = new Flusher();
        public boolean enabled;

        public Tracker(Context context, String token) {
            MixpanelAPI api = null;
            if (token != null && !token.isEmpty()) {
                try {
                    api = MixpanelAPI.getInstance(context, token, false);
                } catch (Throwable e) {
                    api = null;
                }
            }
            this.mixpanel = api;
            this.people = new People(api);
            this.enabled = api != null;
        }

        public void track(String event, JSONObject properties, boolean automatic) {
            if (mixpanel != null) {
                mixpanel.track(event, properties);
                flusher.hasPending = true;
            }
        }

        public void flush() {
            if (mixpanel != null) {
                mixpanel.flush();
            }
            flusher.hasPending = false;
        }
    }

    /** Adds to a person's counters. */
    public static class People {
        private final MixpanelAPI mixpanel;

        public People(MixpanelAPI mixpanel) {
            this.mixpanel = mixpanel;
        }

        public void increment(String property, double value) {
            if (mixpanel != null) {
                mixpanel.getPeople().increment(property, value);
            }
        }
    }

    /** Whether tracked events wait to be sent. */
    public static class Flusher {
        public boolean hasPending;
    }
}
