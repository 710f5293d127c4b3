package unnamed;

/**
 * The content server's endpoint URLs and request constants under the name most callers use; all
 * values are ApiConstants' (computed once from DisplayUtils.serverUrl), plus the base URL and
 * the default orientation extra.
 */
public final class ApiEndpoints extends ApiConstants {

    /** Base of every endpoint URL. */
    public static final String baseUrl = DisplayUtils.serverUrl;

    /** Orientation extra for picker screens: 1, portrait, as apiVersion gives elsewhere. */
    public static final int orientation = apiVersion;

    private ApiEndpoints() {
    }
}
