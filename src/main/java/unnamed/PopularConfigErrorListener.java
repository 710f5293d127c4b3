package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Failed guest login for the popular tags of the tag search: ends the tag loading, shows the tag
 * error state and the no-connection message.
 */
public final class PopularConfigErrorListener implements Response.ErrorListener {

    public final SearchTagFragment fragment;
    public final int page;

    public PopularConfigErrorListener(SearchTagFragment fragment, int page) {
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        AssetReader.logError(error);
        if (AppUtils.isContextAlive(SearchTagFragment.getHostActivity(fragment))) {
            SearchTagFragment.finishTagRequest(fragment, page, true);
            SearchTagFragment.showNoInternetTagSnackbar(fragment);
        }
    }
}
