package unnamed;

import android.os.Bundle;

/**
 * Sticker search: pulling the result list down searches the current text again from page 1; a
 * tap on a popular tag puts the tag into the search box and searches it.
 */
public final class SearchRefreshListener implements RefreshListener, ItemClickListener {
    public final StickerSearchFragment fragment;

    public SearchRefreshListener(StickerSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        StickerSearchFragment f = this.fragment;
        if (f.searchTag != null && !f.searchTag.isEmpty()) {
            f.requestStickers(1, Boolean.TRUE, f.searchTag);
        } else {
            f.finishStickerLoading();
        }
    }

    @Override
    public void onItemClick(int position, String tag) {
        StickerSearchFragment f = this.fragment;
        if (tag == null || tag.trim().isEmpty()) return;
        f.searchTag = tag.trim();
        if (f.searchedTag != null) {
            f.searchedTag.setText(f.searchTag);
            f.searchedTag.setSelection(f.searchTag.length());
        }
        f.startSearch(f.searchTag);
    }

    @Override
    public void onItemClick(int position, Object item) {
        onItemClick(position, item instanceof PopularTagItem ? ((PopularTagItem) item).getTagName() : PopularTagAdapter.tagText(item));
    }

    @Override
    public void onItemClick(int position, Bundle args) {
    }

    @Override
    public void onItemChecked(int position, Boolean checked, Object item) {
    }
}
