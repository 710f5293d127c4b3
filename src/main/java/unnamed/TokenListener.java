package unnamed;

import com.android.volley.Response;

/**
 * Answer of the guest login the design blog sent for lack of a session token: stores the token
 * and asks for the page again.
 */
public final class TokenListener implements Response.Listener<ConfigResponse> {

    public final LearnDesignFragment fragment;
    public final int page;

    public TokenListener(LearnDesignFragment fragment, int page) {
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public void onResponse(ConfigResponse response) {
        if (AppUtils.isContextAlive(fragment.activity) && fragment.isAdded() && SessionSupport.storeToken(response)) {
            fragment.loadPage(page);
        }
    }
}
