package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.rollerbannermaker.R;

/**
 * Failed page of the design blog. 401 with a new token: stores it and asks again; 400: asks for a
 * guest session, which repeats the page; otherwise shows the message (or the no-connection
 * message) and ends the loading state.
 */
public final class DesignListErrorListener implements Response.ErrorListener {

    public final LearnDesignFragment fragment;
    public final int page;

    public DesignListErrorListener(LearnDesignFragment fragment, int page) {
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (!AppUtils.isContextAlive(fragment.activity) || !fragment.isAdded()) {
            return;
        }
        int code = SessionSupport.statusCode(error);
        if (code == 401 && SessionSupport.storeRenewedToken(error)) {
            fragment.loadPage(page);
            return;
        }
        if (code == 400) {
            fragment.requestPublicPage(page);
            return;
        }
        if (error instanceof ApiError && error.getMessage() != null) {
            LearnDesignFragment.snackbar(fragment, error.getMessage());
        } else {
            AssetReader.logError(error);
            LearnDesignFragment.snackbar(fragment, fragment.getString(R.string.err_no_internet_templates));
        }
        LearnDesignFragment.finishLoading(fragment, page, true);
        fragment.updateEmptyState();
    }
}
