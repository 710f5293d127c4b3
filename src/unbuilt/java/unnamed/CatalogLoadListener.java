/*
 * Handles the response in a fixed order. The background view is hidden first, and the rest is
 * skipped once the activity is gone or the fragment is detached. Featured entries are then
 * filtered out of the response and merged by catalog id into fragment.cardView, and finally the
 * fragment's refresh, data and empty-state helpers run.
 */
package unnamed;

import android.view.View;

import com.android.volley.Response;

import java.util.ArrayList;

/** Success callback for the catalog request; adds featured items that are not yet listed. */
public final class CatalogLoadListener implements Response.Listener {

    public final CatalogListFragment fragment;

    public CatalogLoadListener(CatalogListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(Object object) {
        CatalogResponse catalog = (CatalogResponse) object;
        CatalogListFragment fragment = this.fragment;
        View view = fragment.backgroundView;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        if (!AppUtils.isContextAlive(fragment.activity) || !fragment.isAdded()) {
            return;
        }
        ArrayList featuredItems = new ArrayList();
        // A null response, a null list or an empty list all leave featuredItems empty; only items
        // whose flag is 1 count.
        if (catalog.getResponse() == null || catalog.getResponse().getCatalogList() == null || catalog.getResponse().getCatalogList().size() == 0) {
            // leave featuredItems empty
        } else {
            catalog.getResponse().getCatalogList().size();
            for (CatalogItem item : catalog.getResponse().getCatalogList()) {
                if (item.getIsFeatured().intValue() == 1) {
                    featuredItems.add(item);
                }
            }
        }
        featuredItems.size();
        int featuredCount = featuredItems.size();
        ArrayList cardView = fragment.cardView;
        if (featuredCount > 0) {
            ArrayList addedItems = new ArrayList();
            // Snapshot taken before merging, so each id is compared only with entries already
            // listed, not with ones added in this loop; null entries are skipped.
            ArrayList existing = new ArrayList(cardView);
            cardView.size();
            for (int fi = 0; fi < featuredItems.size(); fi++) {
                CatalogItem newItem = (CatalogItem) featuredItems.get(fi);
                int newItemId = newItem.getCatalogId().intValue();
                boolean alreadyExists = false;
                for (int ei = 0; ei < existing.size(); ei++) {
                    CatalogItem e = (CatalogItem) existing.get(ei);
                    if (e != null && e.getCatalogId().intValue() == newItemId) {
                        alreadyExists = true;
                    }
                }
                newItem.getCatalogId();
                if (alreadyExists) continue;
                cardView.add(newItem);
                addedItems.add(newItem);
            }
            // Example: 3 featured items with 2 ids already present adds one item and refreshes the
            // adapter; if all 3 were present, only updateCatalogData and updateEmptyState run.
            if (addedItems.size() > 0) {
                CatalogListFragment.refreshAdapter(fragment);
            }
            CatalogListFragment.updateCatalogData(fragment);
            CatalogListFragment.updateEmptyState(fragment);
        } else if (cardView.size() == 0) {
            CatalogListFragment.updateEmptyState(fragment);
        } else {
            CatalogListFragment.refreshAdapter(fragment);
        }
    }
}
