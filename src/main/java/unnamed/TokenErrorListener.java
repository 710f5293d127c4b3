/*
 * Handles a failed token request for a given page. When the fragment is still usable it shows
 * either the server's ApiError message or a generic no-internet message, then ends the page's
 * loading state and refreshes the empty view.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.rollerbannermaker.R;

/**
 * Failed guest login of the design blog: shows the message and ends the loading state.
 */
public final class TokenErrorListener implements Response.ErrorListener {

    public final LearnDesignFragment fragment;
    public final int page;

    public TokenErrorListener(LearnDesignFragment fragment, int page) {
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // A reply that arrives after the screen is gone is dropped; getString below needs an
        // attached fragment.
        if (!AppUtils.isContextAlive(fragment.activity) || !fragment.isAdded()) {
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
