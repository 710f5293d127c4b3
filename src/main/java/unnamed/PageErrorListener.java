package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.rollerbannermaker.R;

/**
 * A failed page request. For a background catalogue page (BackgroundListFragment, after the
 * guest login failed) the loading ends with the connection message and the error view. For a
 * home templates page (HomeTemplatesFragment) a 401 with a new token retries the page, a 400 logs
 * in as guest first, and anything else ends the loading with the message.
 */
public final class PageErrorListener implements Response.ErrorListener {
    public final BackgroundListFragment listFragment;
    public final HomeTemplatesFragment templatesFragment;
    public final int page;

    public PageErrorListener(BackgroundListFragment fragment) {
        this.listFragment = fragment;
        this.templatesFragment = null;
        this.page = 1;
    }

    public PageErrorListener(HomeTemplatesFragment fragment, int page) {
        this.listFragment = null;
        this.templatesFragment = fragment;
        this.page = page;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (listFragment != null) {
            BackgroundListFragment f = listFragment;
            if (!AppUtils.isContextAlive(f.activity) || !f.isAdded()) return;
            f.hideLoadingIndicator();
            f.removeLoadingItem();
            f.showMessage(f.getString(R.string.err_no_unable_to_connect));
            f.updateEmptyState();
        } else if (templatesFragment != null) {
            HomeTemplatesFragment f = templatesFragment;
            if (!AppUtils.isContextAlive(f.activity) || !f.isAdded()) return;
            if (SessionSupport.storeRenewedToken(error)) {
                f.loadTemplatePage(page);
                return;
            }
            if (SessionSupport.statusCode(error) == 400) {
                f.fetchCategories(page);
                return;
            }
            String message = error instanceof ApiError && error.getMessage() != null
                    ? error.getMessage() : f.getString(R.string.err_no_unable_to_connect);
            HomeTemplatesFragment.showSnackbar(f, message);
            HomeTemplatesFragment.handlePageResult(f, page, false);
        }
    }
}
