package unnamed;

import org.json.JSONObject;

/** Options of a new MixpanelTracker: super properties sent with every event, and the feature flag context. */
public class TrackerOptions {
    public JSONObject superProperties;
    public JSONObject featureFlagsContext;
}
