package unnamed;

import com.android.volley.Response;

/**
 * Answer of one page of a background catalogue: the images are appended to the list (page 1
 * replaces it); while the server has more pages the list keeps loading on scroll. Then the
 * loading rows go and the empty or error state follows the list.
 */
public final class SuccessListener implements Response.Listener<StickerResponse> {
    public final BackgroundListFragment fragment;
    public final Integer page;

    public SuccessListener(BackgroundListFragment fragment, Integer page) {
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public void onResponse(StickerResponse response) {
        BackgroundListFragment f = this.fragment;
        if (!AppUtils.isContextAlive(f.activity) || !f.isAdded()) return;
        f.hideLoadingIndicator();
        f.removeLoadingItem();
        int pageNumber = page != null ? page : 1;
        if (pageNumber == 1) {
            f.items.clear();
        }
        boolean hasNext = false;
        if (response != null && response.getData() != null) {
            if (response.getData().getStickerList() != null) {
                for (Sticker2 item : response.getData().getStickerList()) {
                    if (item != null) {
                        f.items.add(item);
                    }
                }
            }
            hasNext = Boolean.TRUE.equals(response.getData().getIsNextPage());
        }
        if (f.adapter != null) {
            f.adapter.notifyDataSetChanged();
        }
        BackgroundListFragment.applyPageResult(f, pageNumber, !hasNext);
        f.updateEmptyState();
    }
}
