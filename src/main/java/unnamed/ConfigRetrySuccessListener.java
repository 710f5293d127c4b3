package unnamed;

import com.android.volley.Response;

/**
 * Answer of the guest login sent for the popular tags of the home search: stores the token and
 * asks for the tag page again.
 */
public final class ConfigRetrySuccessListener implements Response.Listener {

    public final HomeSearchFragment fragment;
    public final int page;
    public final Boolean showLoader;

    public ConfigRetrySuccessListener(HomeSearchFragment fragment, int page, Boolean showLoader) {
        this.fragment = fragment;
        this.page = page;
        this.showLoader = showLoader;
    }

    @Override
    public void onResponse(Object response) {
        if (AppUtils.isContextAlive(fragment.activity) && SessionSupport.storeToken(response)) {
            fragment.loadPopularTags(page, showLoader);
        }
    }
}
