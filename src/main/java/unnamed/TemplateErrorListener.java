package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.rollerbannermaker.R;

/**
 * Failed template page of the home search. 401 with a new token: stores it and asks again.
 * 400: asks for a guest session (which repeats the page), and like any other server error shows
 * its message. No answer at all: the no-connection message. Failures end the loading state.
 */
public final class TemplateErrorListener implements Response.ErrorListener {

    public final HomeSearchFragment fragment;
    public final int page;
    public final Boolean showLoader;

    public TemplateErrorListener(HomeSearchFragment fragment, int page, Boolean showLoader) {
        this.fragment = fragment;
        this.page = page;
        this.showLoader = showLoader;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (!AppUtils.isContextAlive(fragment.activity) || !fragment.isAdded()) {
            return;
        }
        if (error instanceof ApiError) {
            int code = SessionSupport.statusCode(error);
            if (code == 401 && SessionSupport.storeRenewedToken(error)) {
                fragment.loadTemplates(page, showLoader);
                return;
            }
            if (code == 400) {
                fragment.fetchSearchConfig(page, showLoader);
            }
            fragment.showMessage(error.getMessage());
        } else {
            AssetReader.logError(error);
            fragment.showMessage(fragment.getString(R.string.err_no_internet_templates));
        }
        HomeSearchFragment.finishTemplateLoad(fragment, page, true);
    }
}
