package unnamed;

/**
 * Fixed values of the home templates tab: the "All" label, the guest login and template-with-
 * catalogs endpoints it calls, and the request timeout.
 */
public final class Constant {

    private Constant() {
    }

    public static final String ALL = "All";
    /** The home tab asks for a guest session here before its first template page. */
    public static final String CATEGORY_URL = ApiEndpoints.doLoginForGuestUrl;
    public static final String TEMPLATE_WITH_CATALOGS_URL = ApiEndpoints.getTemplateWithCatalogsUrl;
    public static final Integer REQUEST_TIMEOUT = ApiEndpoints.requestTimeoutMillis;
}
