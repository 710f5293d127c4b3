package unnamed;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.rollerbannermaker.R;

/**
 * Failed background catalogue request: a 401 carrying a new session token stores it and asks
 * again; a 400 (no or bad token) starts a guest login; anything else shows the message. Without
 * catalogues the fixed pages are still built and the error view shows.
 */
public final class CatalogErrorListener implements Response.ErrorListener {
    public final BackgroundFragment fragment;
    public final Boolean showProgress;

    public CatalogErrorListener(BackgroundFragment fragment, Boolean showProgress) {
        this.fragment = fragment;
        this.showProgress = showProgress;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        BackgroundFragment f = this.fragment;
        if (f.progressIndicator != null) {
            f.progressIndicator.setVisibility(View.GONE);
        }
        if (!AppUtils.isContextAlive(f.activity) || !f.isAdded()) return;
        if (SessionSupport.storeRenewedToken(error)) {
            f.fetchBackgrounds(showProgress);
            return;
        }
        if (SessionSupport.statusCode(error) == 400) {
            f.fetchCategories();
            return;
        }
        String message = error instanceof ApiError && error.getMessage() != null
                ? error.getMessage() : f.activity.getString(R.string.err_no_unable_to_connect);
        f.showSnackBar(message);
        if (f.searchButton != null) {
            f.searchButton.setVisibility(View.GONE);
        }
        if (f.categories.isEmpty()) {
            BackgroundFragment.setupViewPager(f);
        }
        BackgroundFragment.updateErrorState(f);
    }
}
