package unnamed;

import com.android.volley.Response;

/**
 * Answer of the guest login the home templates tab sent for lack of a session token: stores the
 * token and asks for the template page again.
 */
public final class ApiSuccessListener implements Response.Listener {

    public final HomeTemplatesFragment fragment;
    public final int page;

    public ApiSuccessListener(HomeTemplatesFragment fragment, int page) {
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public void onResponse(Object response) {
        if (AppUtils.isContextAlive(fragment.activity) && fragment.isAdded() && SessionSupport.storeToken(response)) {
            fragment.loadTemplatePage(page);
        }
    }
}
