/*
 * Serves two screens, and the constructor used sets exactly one of mainFragment or searchFragment.
 * onResponse dispatches on whichever is non-null and casts the answer to that screen's response
 * type, so an answer of another type is handled like null, which means empty. The catalogue path
 * refills catalogList and then rebuilds the tabs. The search path fills stickers and
 * stickersBackup in step and then updates the adapter's paging state.
 */
package unnamed;

import android.view.View;

import com.android.volley.Response;

/**
 * Answer of a sticker list request. For the sticker screen (StickerMainFragment) it is the
 * catalogue list, which becomes its tabs. For the sticker search it is one page of results,
 * appended to the list (page 1 replaces it); load-more stays on while the server has more.
 */
public final class StickersSuccessListener implements Response.Listener<Object> {
    public final StickerMainFragment mainFragment;
    public final StickerSearchFragment searchFragment;
    public final int page;

    public StickersSuccessListener(StickerMainFragment fragment) {
        this.mainFragment = fragment;
        this.searchFragment = null;
        this.page = 1;
    }

    public StickersSuccessListener(StickerSearchFragment fragment, Integer page) {
        this.mainFragment = null;
        this.searchFragment = fragment;
        // A null page counts as 1, so that answer replaces the list rather than adding to it.
        this.page = page != null ? page : 1;
    }

    @Override
    public void onResponse(Object response) {
        if (mainFragment != null) {
            onCatalogs(mainFragment, response instanceof CatalogListResponse ? (CatalogListResponse) response : null);
        } else if (searchFragment != null) {
            onStickers(searchFragment, response instanceof SearchResponse2 ? (SearchResponse2) response : null);
        }
    }

    private static void onCatalogs(StickerMainFragment f, CatalogListResponse response) {
        // Hidden before the liveness check, so the indicator goes even when the rest is skipped.
        if (f.progressIndicator != null) {
            f.progressIndicator.setVisibility(View.GONE);
        }
        if (!ContextUtils.isContextAlive(f.activity) || !f.isAdded()) return;
        // Cleared even for an empty or malformed answer, which then leaves no tabs and shows
        // emptyView; null entries are dropped.
        f.catalogList.clear();
        if (response != null && response.getResponse() != null && response.getResponse().getCatalogList() != null) {
            for (CatalogItem item : response.getResponse().getCatalogList()) {
                if (item != null) {
                    f.catalogList.add(item);
                }
            }
        }
        f.setupTabs();
        if (f.catalogList.isEmpty()) {
            if (f.emptyView != null) f.emptyView.setVisibility(View.VISIBLE);
        } else {
            f.hideStatusViews();
        }
    }

    private void onStickers(StickerSearchFragment f, SearchResponse2 response) {
        // The loading indicator and loading row are removed before the liveness check, as in
        // onCatalogs.
        f.finishStickerLoading();
        f.removeStickerLoadingItem();
        if (!ContextUtils.isContextAlive(f.hostActivity) || !f.isAdded() || f.stickerAdapter == null) return;
        // Only page 1 clears both lists; for example, page 2 with 20 results on top of 20 listed
        // gives 40.
        if (page == 1) {
            f.stickers.clear();
            f.stickersBackup.clear();
        }
        boolean hasNext = false;
        if (response != null && response.getData() != null) {
            if (response.getData().getResult() != null) {
                for (Sticker2 sticker : response.getData().getResult()) {
                    if (sticker != null) {
                        f.stickers.add(sticker);
                        f.stickersBackup.add(sticker);
                    }
                }
            }
            // Anything but an explicit TRUE, including a missing flag or a null data block, turns
            // load-more off.
            hasNext = Boolean.TRUE.equals(response.getData().getIsNextPage());
        }
        StickerAdapter adapter = f.stickerAdapter;
        adapter.currentPage = page;
        adapter.loadMoreEnabled = hasNext;
        // Clearing the flag lets the adapter ask for the next page again.
        adapter.requestInFlight = Boolean.FALSE;
        adapter.notifyDataSetChanged();
        f.updateStickerStatus();
    }
}
