package unnamed;

import com.android.volley.Response;

/**
 * Answer of the guest login sent for the popular tags of the tag search: stores the token and
 * asks for the tag page again.
 */
public final class PopularConfigSuccessListener implements Response.Listener {

    public final SearchTagFragment fragment;
    public final int page;
    public final Boolean showLoader;

    public PopularConfigSuccessListener(SearchTagFragment fragment, int page, Boolean showLoader) {
        this.fragment = fragment;
        this.page = page;
        this.showLoader = showLoader;
    }

    @Override
    public void onResponse(Object response) {
        if (AppUtils.isContextAlive(SearchTagFragment.getHostActivity(fragment)) && SessionSupport.storeToken(response)) {
            fragment.loadPopularTagPage(page, showLoader);
        }
    }
}
