/*
 * Sends a failed popular-tag request back to the fragment that made it. Only one of the two
 * fragment fields is non-null, and the constructor used decides which one. The page and loader
 * flag are kept so that a retry repeats the same request. Errors that arrive after the host
 * activity is gone are dropped without any visible effect.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.rollerbannermaker.R;

/**
 * Failed popular-tag page (home search or tag search). 401 with a new token: stores it and asks
 * again. 400: asks for a guest session, which repeats the page. Otherwise shows the message (or
 * the no-connection message) and ends the tag loading state.
 */
public final class PopularTagErrorListener implements Response.ErrorListener {

    /**
     * Exactly one of homeSearch and searchTag is non-null, and that field picks the branch in
     * onErrorResponse.
     */
    public final HomeSearchFragment homeSearch;
    public final SearchTagFragment searchTag;
    public final int page;
    /**
     * Boxed flag passed unchanged to every retry, so a retried page shows the loader only if the
     * first request did.
     */
    public final Boolean showLoader;

    public PopularTagErrorListener(HomeSearchFragment fragment, int page, Boolean showLoader) {
        this.homeSearch = fragment;
        this.searchTag = null;
        this.page = page;
        this.showLoader = showLoader;
    }

    public PopularTagErrorListener(SearchTagFragment fragment, int page, Boolean showLoader) {
        this.homeSearch = null;
        this.searchTag = fragment;
        this.page = page;
        this.showLoader = showLoader;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Read once and used by both branches; only 401 and 400 change the flow.
        int code = SessionSupport.statusCode(error);
        if (homeSearch != null) {
            if (!AppUtils.isContextAlive(homeSearch.activity)) {
                return;
            }
            // The page is asked for again only when storeRenewedToken returns true; a 401 without
            // a renewed token falls through to the error path below.
            if (code == 401 && SessionSupport.storeRenewedToken(error)) {
                homeSearch.loadPopularTags(page, showLoader);
                return;
            }
            if (code == 400) {
                homeSearch.fetchSearchConfigRetry(page, showLoader);
                return;
            }
            if (!(error instanceof ApiError)) {
                AssetReader.logError(error);
            }
            // Passes true, the same value the success path passes when the server reports no next
            // page.
            HomeSearchFragment.finishPopularTagLoad(homeSearch, page, true);
            homeSearch.showTagError();
            if (homeSearch.isAdded()) {
                // Uses the ApiError's own message when it has one, else the no-internet string;
                // the isAdded guard comes first because getString reads the fragment's resources.
                homeSearch.showMessage(error instanceof ApiError && error.getMessage() != null
                        ? error.getMessage() : homeSearch.getString(R.string.err_no_internet_templates));
            }
        } else if (searchTag != null) {
            if (!AppUtils.isContextAlive(SearchTagFragment.getHostActivity(searchTag))) {
                return;
            }
            if (code == 401 && SessionSupport.storeRenewedToken(error)) {
                searchTag.loadPopularTagPage(page, showLoader);
                return;
            }
            if (code == 400) {
                searchTag.fetchConfigForPopularTags(page, showLoader);
                return;
            }
            // Unlike the home branch, this one logs only when it falls back to the no-internet
            // snackbar, not for every non-ApiError.
            SearchTagFragment.finishTagRequest(searchTag, page, true);
            if (error instanceof ApiError && error.getMessage() != null) {
                SearchTagFragment.showTagSnackbar(searchTag, error.getMessage());
            } else {
                AssetReader.logError(error);
                SearchTagFragment.showNoInternetTagSnackbar(searchTag);
            }
        }
    }
}
