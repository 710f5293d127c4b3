package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.rollerbannermaker.R;

/**
 * Handles Volley error responses for a {@link SearchTagFragment} page request.
 *
 *   ① ApiError with code 400 → fetch config, then show the error and update retry state
 *   ② ApiError with code 401 → store the new session token and reload the page
 *   ③ Any other ApiError     → show the error message and update retry state
 *   ④ Non-ApiError           → show "No internet" message and update retry state
 */
public final class TemplateLoadErrorListener implements Response.ErrorListener {

    // ─────────────────────────────────────────────────────────────────────────
    // Fields
    // ─────────────────────────────────────────────────────────────────────────

    /** The fragment this listener was created for. */
    public final SearchTagFragment fragment;
    /** The page number involved in the failed request. */
    public final Integer  pageNumber;
    /** Whether the failed request was a forced refresh. */
    public final Boolean  forceRefresh;

    // ─────────────────────────────────────────────────────────────────────────
    // Constructor
    // ─────────────────────────────────────────────────────────────────────────

    public TemplateLoadErrorListener(SearchTagFragment fragment,
                                     Integer pageNumber,
                                     Boolean forceRefresh) {
        this.fragment     = fragment;
        this.pageNumber   = pageNumber;
        this.forceRefresh = forceRefresh;
    }

    // ─────────────────────────────────────────────────────────────────────────
    // ErrorListener implementation
    // ─────────────────────────────────────────────────────────────────────────

    @Override
    public final void onErrorResponse(VolleyError error) {
        // Guard: never touch a dead fragment.
        if (!AppUtils.isContextAlive(SearchTagFragment.getHostActivity(fragment))
                || !fragment.isAdded()) {
            return;
        }

        // Only an ApiError carries a status code. Anything else is treated as a connectivity
        // failure.
        if (error instanceof ApiError) {
            ApiError apiError  = (ApiError) error;
            int      statusCode = DateUtils.getStatusCode(apiError);

            switch (statusCode) {
                // Case 400 starts a config fetch and then continues into default. The default
                // label comes before 401, but it still catches only codes that match no case.
                case 400:
                    fragment.fetchConfigThenSearch(pageNumber, forceRefresh);
                    // Fall through: still show the error and update retry state.
                default:
                    apiError.getMessage();
                    SearchTagFragment.showErrorSnackbar(fragment, error.getMessage());
                    SearchTagFragment.handleRetry(fragment, pageNumber, true);
                    break;

                // If the cause is null or empty, nothing happens: no message and no retry state
                // update.
                case 401:
                    String newToken = apiError.getErrCause();
                    if (newToken != null && !newToken.isEmpty()) {
                        AppSettings.getListInstance().setSessionToken(newToken);
                        fragment.loadSearchPage(pageNumber, forceRefresh);
                    }
                    break;
            }

        } else {
            // ④ Not an ApiError.
            SearchTagFragment.getHostActivity(fragment);
            AssetReader.logError(error);
            SearchTagFragment.showErrorSnackbar(fragment,
                    fragment.getString(R.string.err_no_internet_templates));
            SearchTagFragment.handleRetry(fragment, pageNumber, true);
        }
    }
}
