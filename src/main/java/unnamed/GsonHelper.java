package unnamed;

import com.google.gson.Gson;

/**
 * One shared Gson for storing and reading objects (such as the stored purchase) as JSON.
 */
public final class GsonHelper {

    private static Gson gson;

    private GsonHelper() {
    }

    public static synchronized Gson getGson() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }
}
