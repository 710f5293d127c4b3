/*
 * Handles a Volley response carrying a ConfigResponse for a SessionTokenFragment: when it holds a
 * session token, the session is stored and the fragment is notified.
 */
package unnamed;

import com.android.volley.Response;

public final class SessionResponseListener2 implements Response.Listener {
    public final SessionTokenFragment fragment;

    public SessionResponseListener2(SessionTokenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(Object o) {
        ConfigResponse configResponse = (ConfigResponse) o;
        SessionTokenFragment sessionFragment = fragment;
        // A dead activity, a detached fragment or a null response drops the result without
        // notifying the fragment.
        if (AppUtils.isContextAlive(sessionFragment.activity) && sessionFragment.isAdded()
                && configResponse != null && configResponse.getResponse() != null) {
            String sessionToken = configResponse.getResponse().getSessionToken();
            // An empty or null token is treated like no response.
            if (sessionToken != null && sessionToken.length() > 0) {
                BundleUtils.saveSession(configResponse, AppSettings.getListInstance());
                sessionFragment.onSessionTokenSaved(Boolean.FALSE);
            }
        }
    }
}
