package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.rollerbannermaker.R;

/**
 * Failed guest login of the home templates tab: ends the loading state, shows the error view and
 * the server's message or the no-connection message.
 */
public final class ApiErrorListener implements Response.ErrorListener {

    public final HomeTemplatesFragment fragment;

    public ApiErrorListener(HomeTemplatesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (!AppUtils.isContextAlive(fragment.activity) || !fragment.isAdded()) {
            return;
        }
        fragment.hideLoadingFooter();
        fragment.removeLoadMoreFooter();
        fragment.showEmptyState();
        if (error instanceof ApiError && error.getMessage() != null) {
            HomeTemplatesFragment.showSnackbar(fragment, error.getMessage());
        } else {
            AssetReader.logError(error);
            HomeTemplatesFragment.showSnackbar(fragment, fragment.getString(R.string.err_no_internet_templates));
        }
    }
}
