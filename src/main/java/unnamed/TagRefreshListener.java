package unnamed;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Popular tags of the sticker search: pulling the tag list down reloads it from page 1; the tag
 * list's retry row asks for the current page again.
 */
public final class TagRefreshListener implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    public final StickerSearchFragment fragment;

    public TagRefreshListener(StickerSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.reloadPopularTags();
    }

    @Override
    public void onClick(View view) {
        StickerSearchFragment f = this.fragment;
        int page = f.tagAdapter != null && f.tagAdapter.currentPage != null ? f.tagAdapter.currentPage : 1;
        f.requestPopularTags(page, Boolean.FALSE);
    }
}
