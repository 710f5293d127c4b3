package unnamed;

import org.json.JSONObject;

/** Properties of the current user profile in the product analytics: set values and add to counters. */
public interface MixpanelPeople {
    void setProperty(Object value, String name);

    void setPeopleProperties(JSONObject properties);

    void increment(String name, double by);
}
