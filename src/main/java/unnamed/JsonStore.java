package unnamed;

/**
 * Holds a parsed JSON document for the app's lifetime (instance): kind 10 is the user reviews of
 * the intro, a JSONObject whose "all" array lists reviews with country, gender, name, title and
 * desc.
 */
public final class JsonStore {

    public static JsonStore instance;

    public final int kind;
    /** The parsed document (an org.json JSONObject). */
    public Object data;

    public JsonStore(int kind) {
        this.kind = kind;
    }
}
