/*
 * Adds a name and a separate payload object to a JsonEntry built from classifier and json.
 */
package unnamed;

import org.json.JSONObject;

public final class ParsedJsonEntry extends JsonEntry {
    public final String name;
    public final JSONObject payload;

    public ParsedJsonEntry(String name, JSONObject json, String classifier, JSONObject payload) {
        super(classifier, json);
        this.name = name;
        this.payload = payload;
    }
}
