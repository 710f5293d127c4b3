package unnamed;

import com.android.volley.Response;

/**
 * Answer of the guest login a background catalogue page sends without a session token: the token
 * is stored and the page asked for again.
 */
public final class PageSuccessListener implements Response.Listener<ConfigResponse> {
    public final BackgroundListFragment fragment;
    public final int page;

    public PageSuccessListener(BackgroundListFragment fragment, int page) {
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public void onResponse(ConfigResponse response) {
        BackgroundListFragment f = this.fragment;
        if (!AppUtils.isContextAlive(f.activity) || !f.isAdded()) return;
        if (SessionSupport.storeToken(response)) {
            f.loadPage(page);
        } else {
            f.hideLoadingIndicator();
            f.updateEmptyState();
        }
    }
}
