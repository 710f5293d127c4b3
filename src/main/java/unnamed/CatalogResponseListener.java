package unnamed;

import android.view.View;

import com.android.volley.Response;

/**
 * Answer of the background catalogue request: the catalogues become the background screen's
 * category tabs (after its fixed pages); the empty or error view follows the result.
 */
public final class CatalogResponseListener implements Response.Listener<CatalogListResponse> {
    public final BackgroundFragment fragment;

    public CatalogResponseListener(BackgroundFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(CatalogListResponse response) {
        BackgroundFragment f = this.fragment;
        if (f.progressIndicator != null) {
            f.progressIndicator.setVisibility(View.GONE);
        }
        if (!AppUtils.isContextAlive(f.activity) || !f.isAdded()) return;
        f.categories.clear();
        if (response != null && response.getResponse() != null && response.getResponse().getCatalogList() != null) {
            for (CatalogItem item : response.getResponse().getCatalogList()) {
                if (item != null) {
                    f.categories.add(item);
                }
            }
        }
        BackgroundFragment.setupViewPager(f);
        BackgroundFragment.updateEmptyState(f);
        if (f.searchButton != null) {
            f.searchButton.setVisibility(f.categories.isEmpty() ? View.GONE : View.VISIBLE);
        }
    }
}
