/*
 * Volley success listener that saves a new session from a config response, then calls the fragment
 * back with the request code given at construction.
 */
package unnamed;

import com.android.volley.Response;

public final class SessionResponseListener implements Response.Listener {

    public final int requestCode;
    public final TextFragment fragment;

    public SessionResponseListener(TextFragment fragment, int requestCode) {
        this.fragment = fragment;
        this.requestCode = requestCode;
    }

    @Override
    public final void onResponse(Object obj) {
        ConfigResponse configResponse = (ConfigResponse) obj;
        TextFragment fragment = this.fragment;
        // Nothing happens if the fragment's activity is gone or the fragment is detached. Nothing
        // happens either if the response, its body or its token is null, and an empty token is
        // ignored too.
        if (AppUtils.isContextAlive(fragment.activity) && fragment.isAdded() && configResponse != null && configResponse.getResponse() != null && configResponse.getResponse().getSessionToken() != null) {
            String sessionToken = configResponse.getResponse().getSessionToken();
            if (sessionToken != null && sessionToken.length() > 0) {
                DateUtils.storeSessionData(configResponse, AppSettings.getListInstance());
                fragment.onSessionRefreshed(this.requestCode);
            }
        }
    }
}
