package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Failed guest login for the popular tags of the home search: ends the tag loading and shows the
 * tag error state.
 */
public final class ConfigRetryErrorListener implements Response.ErrorListener {

    public final HomeSearchFragment fragment;
    public final int page;

    public ConfigRetryErrorListener(HomeSearchFragment fragment, int page) {
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        AssetReader.logError(error);
        if (AppUtils.isContextAlive(fragment.activity)) {
            HomeSearchFragment.finishPopularTagLoad(fragment, page, true);
            fragment.showTagError();
        }
    }
}
