package unnamed;

import com.android.volley.Response;

/**
 * Answer of the popular tags request of the sticker search: the tags of the page are listed
 * (page 1 replaces the list); the tag list pages on while the server has more.
 */
public final class TagsSuccessListener implements Response.Listener<PopularTagResponse> {
    public final StickerSearchFragment fragment;
    public final Integer page;

    public TagsSuccessListener(StickerSearchFragment fragment, Integer page) {
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public void onResponse(PopularTagResponse response) {
        StickerSearchFragment f = this.fragment;
        f.finishTagLoading();
        f.removeTagLoadingItem();
        if (!ContextUtils.isContextAlive(f.hostActivity) || !f.isAdded() || f.tagAdapter == null) return;
        if (page == null || page == 1) {
            f.popularTags.clear();
        }
        boolean hasNext = false;
        if (response != null && response.getData() != null) {
            if (response.getData().getResult() != null) {
                for (PopularTagItem tag : response.getData().getResult()) {
                    if (tag != null) {
                        f.popularTags.add(tag);
                    }
                }
            }
            hasNext = Boolean.TRUE.equals(response.getData().getIsNextPage());
        }
        f.tagAdapter.currentPage = page != null ? page : 1;
        f.tagAdapter.loadMoreEnabled = hasNext;
        f.tagAdapter.loading = Boolean.FALSE;
        f.tagAdapter.notifyDataSetChanged();
        f.updateTagStatus();
    }
}
