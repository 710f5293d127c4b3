/*
 * Drives endless scrolling for several RecyclerView lists from one scroll callback, with the mode
 * fixed at construction choosing which layout manager and adapter casts apply. On each scroll,
 * most modes first add the first visible position to the visible child count, compare the sum with
 * a fixed threshold, and report true or false through the adapter's toggle listener. Each paging
 * branch then copies the total item count and the last visible position into adapter fields. When
 * the adapter's busy flag is clear and the last visible position is within a fixed margin of the
 * end, it calls the branch's load-more callback if there is one and it is non-null, and then sets
 * the flag.
 */
package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Holds one adapter, one layout manager and a mode, all final, so an instance serves one list for
 * its whole life and a different list needs a new listener.
 */
public final class LoadMoreScrollListener extends BaseTouchListener {

    /**
     * The index argument becomes mode and picks the switch branch; the adapter and layout manager
     * must be the concrete types that branch casts to, or the first scroll callback throws
     * ClassCastException.
     */
    public LoadMoreScrollListener(RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager, int index) {
        this.mode = index;
        this.host = adapter;
        this.layoutManager = layoutManager;
    }

    /**
     * Values 0 through 14 each have their own branch; any other value, negative ones included,
     * falls to the default branch, which casts to GridLayoutManager and TextAdapter.
     */
    public final int mode;

    /**
     * Declared as the base adapter type and cast per mode; the branches write item counts, last
     * visible positions and busy flags into its fields and call the listeners it holds.
     */
    public final RecyclerView.Adapter host;

    /**
     * Its class must match the branch: StaggeredGridLayoutManager for 0 and 12, GridLayoutManager
     * for 1, 4, 5, 8, 10, 11, 13, 14 and the default, LinearLayoutManager for 2, 3, 6, 7 and 9,
     * which a GridLayoutManager also passes since it extends that class.
     */
    public final RecyclerView.LayoutManager layoutManager;

    /**
     * dx and dy are never read, so the checks run on every scroll callback whatever its direction
     * or distance.
     */
    @Override public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        RecyclerView.Adapter adapter = this.host;
        RecyclerView.LayoutManager currentManager = this.layoutManager;
        int firstIndex = 0;
        // lastIndex is the while-loop counter in mode 0 and must start at 0 so that every span's
        // last position is read.
        int lastIndex = 0;
        // Each mode pairs a layout manager with an adapter; the next page is requested when the end is near.
        switch (this.mode) {
            // Mode 0: staggered grid with BackgroundAdapter. Spans at first positions 3 and 5 with
            // 38 children give 3 + 38 = 41, which reaches 40, so the toggle listener gets true.
            case 0:
                // Passing null makes the layout manager allocate a fresh array with one entry per
                // span.
                int[] staggeredLastPositions = ((StaggeredGridLayoutManager) currentManager).findLastVisibleItemPositions(null);
                int[] staggeredFirstPositions = ((StaggeredGridLayoutManager) currentManager).findFirstVisibleItemPositions(null);
                int staggeredChildCount = ((StaggeredGridLayoutManager) currentManager).getChildCount();
                // An empty array gives 0. Otherwise staggeredFirstVisible starts at element 0 and
                // the loop keeps the minimum. firstIndex serves as both the default value and the
                // loop counter, so it must still be 0 here.
                int staggeredFirstVisible = staggeredFirstPositions.length > 0 ? staggeredFirstPositions[firstIndex] : firstIndex;
                for (; firstIndex < staggeredFirstPositions.length; firstIndex += 1) { if (staggeredFirstPositions[firstIndex] < staggeredFirstVisible) staggeredFirstVisible = staggeredFirstPositions[firstIndex]; }
                if ((staggeredFirstVisible + staggeredChildCount) >= 40) {
                    // The listener field is cast to MultiCallbackAdapter here, to
                    // ItemActionListener in mode 8 and to ActionHandler in mode 14, so the object
                    // stored must match whichever mode uses this adapter.
                    if (((BackgroundAdapter) adapter).listener != null) {
                        ((MultiCallbackAdapter) ((BackgroundAdapter) adapter).listener).onToggled(true);
                    }
                } else {
                    if (((BackgroundAdapter) adapter).listener != null) {
                        ((MultiCallbackAdapter) ((BackgroundAdapter) adapter).listener).onToggled(false);
                    }
                }
                // spanCount receives the total item count, which is then compared with pageIndex +
                // 10.
                StaggeredGridLayoutManager staggeredManager = ((StaggeredGridLayoutManager) currentManager);
                ((BackgroundAdapter) adapter).spanCount = staggeredManager.getItemCount();
                int staggeredLastVisible = 0;
                // staggeredLastVisible starts at 0, so negative entries never lower it, and an
                // empty array leaves pageIndex at 0.
                int length = staggeredLastPositions.length;
                while (lastIndex < length) {
                    int lastPosition = staggeredLastPositions[lastIndex];
                    if (lastPosition > staggeredLastVisible) staggeredLastVisible = lastPosition;
                    lastIndex += 1;
                }
                ((BackgroundAdapter) adapter).pageIndex = staggeredLastVisible;
                // showAds acts as the busy flag; nothing in this class sets it back to false, so
                // later scrolls skip the request while it stays true.
                if (!((BackgroundAdapter) adapter).showAds) {
                    // With 50 items and a highest last position of 40, 50 <= 40 + 10 holds and the
                    // next page is requested; at 39 it does not.
                    if (((BackgroundAdapter) adapter).spanCount <= (((BackgroundAdapter) adapter).pageIndex + 10)) {
                        // The flag is set after this check whether or not secondaryLoader is null,
                        // so a null loader still blocks later requests.
                        if (((BackgroundAdapter) adapter).secondaryLoader != null) {
                            ((BackgroundListFragment) ((BackgroundAdapter) adapter).secondaryLoader).
                                    onLoadMore(((BackgroundAdapter) adapter).selectedId, ((BackgroundAdapter) adapter).showLoader);
                        }
                        ((BackgroundAdapter) adapter).showAds = true;
                    }
                }
                break;
            // Mode 1: grid with CategoryImageAdapter, toggle threshold 30 and margin 10;
            // loadedPages holds the item count and selectedIndex holds the last visible position.
            case 1:
                GridLayoutManager categoryGridManager = ((GridLayoutManager) currentManager);
                int categoryChildCount = categoryGridManager.getChildCount();
                int categoryFirstVisible = categoryGridManager.findFirstVisibleItemPosition();
                // A first visible position of 12 with 18 children gives 30 and reports true; with
                // 17 children it reports false.
                if ((categoryFirstVisible + categoryChildCount) >= 30) {
                    if (((CategoryImageAdapter) adapter).imageCache != null) {
                        ((TypedHolder) ((CategoryImageAdapter) adapter).imageCache).onToggled(true);
                    }
                } else {
                    if (((CategoryImageAdapter) adapter).imageCache != null) {
                        ((TypedHolder) ((CategoryImageAdapter) adapter).imageCache).onToggled(false);
                    }
                }
                GridLayoutManager gridManager = ((GridLayoutManager) currentManager);
                ((CategoryImageAdapter) adapter).loadedPages = gridManager.getItemCount();
                ((CategoryImageAdapter) adapter).selectedIndex = gridManager.findLastVisibleItemPosition();
                // hasMore is the busy flag here: it must be false for a request and is set to true
                // after one.
                if (!((CategoryImageAdapter) adapter).hasMore) {
                    if (((CategoryImageAdapter) adapter).loadedPages <=
                            (((CategoryImageAdapter) adapter).selectedIndex + 10)) {
                        // fragment is cast to CategoryFragment; mode 10 uses the same adapter type
                        // but casts this field to HomeTemplatesFragment.
                        if (((CategoryImageAdapter) adapter).fragment != null) {
                            ((CategoryFragment) ((CategoryImageAdapter) adapter).fragment).
                                    onLoadMore(((CategoryImageAdapter) adapter).pageSize, ((CategoryImageAdapter) adapter).loading);
                        }
                        ((CategoryImageAdapter) adapter).hasMore = true;
                    }
                }
                break;
            // Mode 2: linear list with LearnToolsAdapter and no toggle. Paging runs only while
            // searchQuery is non-null and empty, so a null query or any typed text skips it and
            // leaves itemCount and lastVisible unchanged.
            case 2:
                String searchQuery = ((LearnToolsAdapter) adapter).searchQuery;
                if (searchQuery != null && searchQuery.isEmpty()) {
                    LinearLayoutManager learnManager = (LinearLayoutManager) currentManager;
                    int learnChildCount = learnManager.getChildCount();
                    int learnFirstVisible = learnManager.findFirstVisibleItemPosition();
                    ((LearnToolsAdapter) adapter).itemCount = learnManager.getItemCount();
                    ((LearnToolsAdapter) adapter).lastVisible = learnManager.findLastVisibleItemPosition();
                    // isLoading must be false; with itemCount 30 and lastVisible 20 the request
                    // fires because 30 <= 20 + 10.
                    if (!((LearnToolsAdapter) adapter).isLoading) {
                        if (((LearnToolsAdapter) adapter).itemCount <=
                                (((LearnToolsAdapter) adapter).lastVisible + 10)) {
                            if (((LearnToolsAdapter) adapter).loadMoreListener != null) {
                                ((LearnToolsAdapter) adapter).loadMoreListener.
                                        onLoadMore(((LearnToolsAdapter) adapter).pageNumber, ((LearnToolsAdapter) adapter).loadMoreEnabled);
                            }
                            ((LearnToolsAdapter) adapter).isLoading = true;
                        }
                    }
                }
                break;
            // Mode 3 follows mode 2 with QueryAdapter: gated on an empty non-null text, margin 10,
            // and loading as the busy flag.
            case 3:
                String suggestionText = ((QueryAdapter) adapter).text;
                if (suggestionText != null && suggestionText.isEmpty()) {
                    LinearLayoutManager queryManager = (LinearLayoutManager) currentManager;
                    int queryChildCount = queryManager.getChildCount();
                    int queryFirstVisible = queryManager.findFirstVisibleItemPosition();
                    ((QueryAdapter) adapter).itemCount = queryManager.getItemCount();
                    ((QueryAdapter) adapter).lastVisible = queryManager.findLastVisibleItemPosition();
                    if (!((QueryAdapter) adapter).loading) {
                        if (((QueryAdapter) adapter).itemCount <= (((QueryAdapter) adapter).lastVisible + 10)) {
                            // pageKey and pageSize are read at call time, so they must be current
                            // before the scroll that triggers the request.
                            if (((QueryAdapter) adapter).listener != null) {
                                ((QueryAdapter) adapter).listener.
                                        onLoadMore(((QueryAdapter) adapter).pageKey, ((QueryAdapter) adapter).pageSize);
                            }
                            ((QueryAdapter) adapter).loading = true;
                        }
                    }
                }
                break;
            // Mode 4: grid with ShapeListAdapter, toggle at 20 and a smaller margin of 5;
            // imageWidth takes the item count and imageHeight takes the last visible position.
            case 4:
                int shapeChildCount = ((GridLayoutManager) currentManager).getChildCount();
                if (((GridLayoutManager) currentManager).findFirstVisibleItemPosition() + shapeChildCount >= 20) {
                    if (((ShapeListAdapter) adapter).progressListener != null) {
                        ((ShapeListAdapter) adapter).progressListener.onToggled(true);
                    }
                } else {
                    if (((ShapeListAdapter) adapter).progressListener != null) {
                        ((ShapeListAdapter) adapter).progressListener.onToggled(false);
                    }
                }

                GridLayoutManager shapeGridManager = ((GridLayoutManager) currentManager);
                ((ShapeListAdapter) adapter).imageWidth = shapeGridManager.getItemCount();
                ((ShapeListAdapter) adapter).imageHeight = shapeGridManager.findLastVisibleItemPosition();

                if (!((ShapeListAdapter) adapter).isFirstLoad) {
                    // With 25 items the request fires once the last visible position reaches 20,
                    // since 25 <= 20 + 5.
                    if (((ShapeListAdapter) adapter).imageWidth <= (((ShapeListAdapter) adapter).imageHeight + 5)) {
                        // activity.loadShapes runs only when activity is set, but isFirstLoad is set either
                        // way.
                        if (((ShapeListAdapter) adapter).activity != null) {
                            ((ShapeListAdapter) adapter).activity.loadShapes(
                                    ((ShapeListAdapter) adapter).pageIndex, ((ShapeListAdapter) adapter).isEmpty
                            );
                        }
                        ((ShapeListAdapter) adapter).isFirstLoad = true;
                    }
                }
                break;
            // Mode 5: grid with FontFamilyAdapter and no toggle step. freeLabelCount gets the item
            // count and loadingCount the last visible position, the margin is 5, and isLoadingMore
            // is the busy flag.
            case 5:
                int fontChildCount = ((GridLayoutManager) currentManager).getChildCount();
                int fontFirstVisible = ((GridLayoutManager) currentManager).findFirstVisibleItemPosition();
                ((FontFamilyAdapter) adapter).freeLabelCount = ((GridLayoutManager) currentManager).getItemCount();
                ((FontFamilyAdapter) adapter).loadingCount = ((GridLayoutManager) currentManager).findLastVisibleItemPosition();
                if (!((FontFamilyAdapter) adapter).isLoadingMore) {
                    if (((FontFamilyAdapter) adapter).freeLabelCount <= (((FontFamilyAdapter) adapter).loadingCount + 5)) {
                        // headerHolder receives selectedCatalogId and isRefreshing; the flag is
                        // set whether or not headerHolder is null.
                        if (((FontFamilyAdapter) adapter).headerHolder != null) {
                            ((FontFamilyAdapter) adapter).headerHolder.onLoadMore(((FontFamilyAdapter) adapter).selectedCatalogId,
                                    ((FontFamilyAdapter) adapter).isRefreshing);
                        }
                        ((FontFamilyAdapter) adapter).isLoadingMore = true;
                    }
                }
                break;
            // Mode 6: linear list with FooterAdapter, no toggle, margin 5, and loading as the busy
            // flag.
            case 6:
                LinearLayoutManager footerManager = (LinearLayoutManager) currentManager;
                int footerChildCount = footerManager.getChildCount();
                int footerFirstVisible = footerManager.findFirstVisibleItemPosition();
                ((FooterAdapter) adapter).itemCount = footerManager.getItemCount();
                ((FooterAdapter) adapter).lastVisible = footerManager.findLastVisibleItemPosition();
                if (!((FooterAdapter) adapter).loading) {
                    if (((FooterAdapter) adapter).itemCount <= (((FooterAdapter) adapter).lastVisible + 5)) {
                        if (((FooterAdapter) adapter).listener != null) {
                            ((FooterAdapter) adapter).listener.
                                    onLoadMore(((FooterAdapter) adapter).pageKey, ((FooterAdapter) adapter).pageSize);
                        }
                        ((FooterAdapter) adapter).loading = true;
                    }
                }
                break;
            // Mode 7: linear list with ListStateHolder. It updates itemCount and lastVisible and
            // sets loading once within 5 of the end, but calls no listener; beyond the count
            // fields, its only effect is the flag.
            case 7:
                int listChildCount = ((LinearLayoutManager) currentManager).getChildCount();
                int listFirstVisible = ((LinearLayoutManager) currentManager).findFirstVisibleItemPosition();

                LinearLayoutManager listManager = ((LinearLayoutManager) currentManager);
                ((ListStateHolder) adapter).itemCount = listManager.getItemCount();
                ((ListStateHolder) adapter).lastVisible = listManager.findLastVisibleItemPosition();

                if (!((ListStateHolder) adapter).loading) {
                    if (((ListStateHolder) adapter).itemCount <= (((ListStateHolder) adapter).lastVisible + 5)) {
                        ((ListStateHolder) adapter).loading = true;
                    }
                }
                break;
            // Mode 8 matches mode 0 for BackgroundAdapter, but on a GridLayoutManager whose single
            // last visible position replaces the span scan; secondaryLoader is cast to
            // BackgroundLoader.
            case 8:
                int backgroundChildCount = ((GridLayoutManager) currentManager).getChildCount();
                if (((GridLayoutManager) currentManager).findFirstVisibleItemPosition() + backgroundChildCount >= 40) {
                    if (((BackgroundAdapter) adapter).listener != null) {
                        ((ItemActionListener) ((BackgroundAdapter) adapter).listener).onToggled(true);
                    }
                } else {
                    if (((BackgroundAdapter) adapter).listener != null) {
                        ((ItemActionListener) ((BackgroundAdapter) adapter).listener).onToggled(false);
                    }
                }
                GridLayoutManager backgroundGridManager = ((GridLayoutManager) currentManager);
                ((BackgroundAdapter) adapter).spanCount = backgroundGridManager.getItemCount();
                ((BackgroundAdapter) adapter).pageIndex = backgroundGridManager.findLastVisibleItemPosition();

                if (!((BackgroundAdapter) adapter).showAds) {
                    if (((BackgroundAdapter) adapter).spanCount <= (((BackgroundAdapter) adapter).pageIndex + 10)) {
                        if (((BackgroundAdapter) adapter).secondaryLoader != null) {
                            ((BackgroundLoader) ((BackgroundAdapter) adapter).secondaryLoader).
                                    onLoadMore(((BackgroundAdapter) adapter).selectedId, ((BackgroundAdapter) adapter).showLoader);
                        }
                        ((BackgroundAdapter) adapter).showAds = true;
                    }
                }
                break;
            // Mode 9: linear list with PopularTagAdapter. The toggle fires at a low threshold of
            // 10, the margin is 5, and the callback is onPopularTagLoadMore with currentPage and
            // loadMoreEnabled.
            case 9:
                int tagChildCount = ((LinearLayoutManager) currentManager).getChildCount();
                int tagFirstVisible = ((LinearLayoutManager) currentManager).findFirstVisibleItemPosition();
                // A first visible position of 4 with 6 children gives 10 and reports true.
                if ((tagFirstVisible + tagChildCount) >= 10) {
                    if (((PopularTagAdapter) adapter).itemActionListener != null) {
                        ((PopularTagAdapter) adapter).itemActionListener.onToggled(true);
                    }
                } else {
                    if (((PopularTagAdapter) adapter).itemActionListener != null) {
                        ((PopularTagAdapter) adapter).itemActionListener.onToggled(false);
                    }
                }
                LinearLayoutManager tagManager = ((LinearLayoutManager) currentManager);
                ((PopularTagAdapter) adapter).itemCount = tagManager.getItemCount();
                ((PopularTagAdapter) adapter).lastVisible = tagManager.findLastVisibleItemPosition();
                if (!((PopularTagAdapter) adapter).loading) {
                    if (((PopularTagAdapter) adapter).itemCount <= (((PopularTagAdapter) adapter).lastVisible + 5)) {
                        if (((PopularTagAdapter) adapter).loadMoreListener != null) {
                            ((PopularTagAdapter) adapter).loadMoreListener.
                                    onPopularTagLoadMore(((PopularTagAdapter) adapter).currentPage, ((PopularTagAdapter) adapter).loadMoreEnabled);
                        }
                        ((PopularTagAdapter) adapter).loading = true;
                    }
                }
                break;
            // Mode 10 repeats mode 1 for CategoryImageAdapter, with the same threshold of 30 and
            // margin of 10, except that fragment is cast to HomeTemplatesFragment.
            case 10:
                int homeChildCount = ((GridLayoutManager) currentManager).getChildCount();
                int homeFirstVisible = ((GridLayoutManager) currentManager).findFirstVisibleItemPosition();
                if ((homeChildCount + homeFirstVisible) >= 30) {
                    if (((CategoryImageAdapter) adapter).imageCache != null) {
                        ((TypedHolder) ((CategoryImageAdapter) adapter).imageCache).onToggled(true);
                    }
                } else {
                    if (((CategoryImageAdapter) adapter).imageCache != null) {
                        ((TypedHolder) ((CategoryImageAdapter) adapter).imageCache).onToggled(false);
                    }
                }

                GridLayoutManager homeGridManager = ((GridLayoutManager) currentManager);
                ((CategoryImageAdapter) adapter).loadedPages = homeGridManager.getItemCount();
                ((CategoryImageAdapter) adapter).selectedIndex = homeGridManager.findLastVisibleItemPosition();

                if (!((CategoryImageAdapter) adapter).hasMore) {
                    if (((CategoryImageAdapter) adapter).loadedPages <=
                            (((CategoryImageAdapter) adapter).selectedIndex + 10)) {
                        if (((CategoryImageAdapter) adapter).fragment != null) {
                            ((HomeTemplatesFragment) ((CategoryImageAdapter) adapter).fragment).
                                    onLoadMore(((CategoryImageAdapter) adapter).pageSize, ((CategoryImageAdapter) adapter).loading);
                        }
                        ((CategoryImageAdapter) adapter).hasMore = true;
                    }
                }
                break;
            // Mode 11: grid with TemplateAdapter2, toggle at 20, margin 10, loading as the busy
            // flag, and onLoadMore called with currentPage and loadMoreEnabled.
            case 11:
                int templateChildCount = ((GridLayoutManager) currentManager).getChildCount();
                if (((GridLayoutManager) currentManager).findFirstVisibleItemPosition() + templateChildCount >= 20) {
                    if (((TemplateAdapter2) adapter).listener != null) {
                        ((TemplateAdapter2) adapter).listener.onToggled(true);
                    }
                } else {
                    if (((TemplateAdapter2) adapter).listener != null) {
                        ((TemplateAdapter2) adapter).listener.onToggled(false);
                    }
                }
                GridLayoutManager templateGridManager = ((GridLayoutManager) currentManager);
                ((TemplateAdapter2) adapter).itemCount = templateGridManager.getItemCount();
                ((TemplateAdapter2) adapter).lastVisible = templateGridManager.findLastVisibleItemPosition();

                if (!((TemplateAdapter2) adapter).loading) {
                    if (((TemplateAdapter2) adapter).itemCount <= (((TemplateAdapter2) adapter).lastVisible + 10)) {
                        if (((TemplateAdapter2) adapter).loadMoreListener != null) {
                            ((TemplateAdapter2) adapter).loadMoreListener.
                                    onLoadMore(((TemplateAdapter2) adapter).currentPage, ((TemplateAdapter2) adapter).loadMoreEnabled);
                        }
                        ((TemplateAdapter2) adapter).loading = true;
                    }
                }
                break;
            // Mode 12: staggered grid with ImageAdapter2, reduced as in mode 0 to the smallest
            // first and the largest last span position; toggle at 40 but a wider margin of 20.
            case 12:
                int[] lastPositions = ((StaggeredGridLayoutManager) currentManager).findLastVisibleItemPositions(null);
                int[] firstPositions = ((StaggeredGridLayoutManager) currentManager).findFirstVisibleItemPositions(null);
                int visibleCount = ((StaggeredGridLayoutManager) currentManager).getChildCount();

                // An empty array starts firstVisible at 0; otherwise the first span's value is the
                // starting minimum.
                int firstVisible = firstPositions.length > 0 ? firstPositions[0] : 0;
                for (int r = 0; r < firstPositions.length; r++) {
                    if (firstPositions[r] < firstVisible) {
                        firstVisible = firstPositions[r];
                    }
                }
                if ((firstVisible + visibleCount) >= 40) {
                    if (((ImageAdapter2) adapter).listener != null) {
                        ((CallbackHandler) ((ImageAdapter2) adapter).listener).onToggled(true);
                    }
                } else {
                    if (((ImageAdapter2) adapter).listener != null) {
                        ((CallbackHandler) ((ImageAdapter2) adapter).listener).onToggled(false);
                    }
                }

                StaggeredGridLayoutManager staggeredGridLayoutManager = ((StaggeredGridLayoutManager) currentManager);
                ((ImageAdapter2) adapter).itemCount = staggeredGridLayoutManager.getItemCount();

                // Starting at 0 means -1 entries for empty spans are ignored; positions [7, 12]
                // give 12.
                int maxPos = 0;
                for (int posValue : lastPositions) {
                    if (posValue > maxPos) {
                        maxPos = posValue;
                    }
                }
                ((ImageAdapter2) adapter).lastVisible = maxPos;

                if (!((ImageAdapter2) adapter).loading) {
                    // With 60 items, lastVisible 40 triggers because 60 <= 40 + 20, while 39 does
                    // not.
                    if (((ImageAdapter2) adapter).itemCount <= (((ImageAdapter2) adapter).lastVisible + 20)) {
                        // fragment is cast to ImageListFragment here and to StickerSearchFragment
                        // in mode 13, so the object stored must match the mode used with this
                        // adapter.
                        if (((ImageAdapter2) adapter).fragment != null) {
                            ((ImageListFragment) ((ImageAdapter2) adapter).fragment).
                                    onLoadMore(((ImageAdapter2) adapter).pageKey, ((ImageAdapter2) adapter).pageSize);
                        }
                        ((ImageAdapter2) adapter).loading = true;
                    }
                }
                break;
            // Mode 13: grid with ImageAdapter2, toggle at 40 with listener cast to
            // ItemActionListener, margin 20, and loading as the busy flag.
            case 13:
                int stickerChildCount = ((GridLayoutManager) currentManager).getChildCount();
                if (((GridLayoutManager) currentManager).findFirstVisibleItemPosition() + stickerChildCount >= 40) {
                    if (((ImageAdapter2) adapter).listener != null) {
                        ((ItemActionListener) ((ImageAdapter2) adapter).listener).onToggled(true);
                    }
                } else {
                    if (((ImageAdapter2) adapter).listener != null) {
                        ((ItemActionListener) ((ImageAdapter2) adapter).listener).onToggled(false);
                    }
                }
                GridLayoutManager stickerGridManager = ((GridLayoutManager) currentManager);
                ((ImageAdapter2) adapter).itemCount = stickerGridManager.getItemCount();
                ((ImageAdapter2) adapter).lastVisible = stickerGridManager.findLastVisibleItemPosition();
                if (!((ImageAdapter2) adapter).loading) {
                    if (((ImageAdapter2) adapter).itemCount <= (((ImageAdapter2) adapter).lastVisible + 20)) {
                        if (((ImageAdapter2) adapter).fragment != null) {
                            ((StickerSearchFragment) ((ImageAdapter2) adapter).fragment).
                                    onLoadMore(((ImageAdapter2) adapter).pageKey, ((ImageAdapter2) adapter).pageSize);
                        }
                        ((ImageAdapter2) adapter).loading = true;
                    }
                }
                break;
            // Mode 14 repeats mode 8 for BackgroundAdapter, with listener cast to ActionHandler
            // and secondaryLoader cast to PagingLoader.
            case 14:
                int pagingChildCount = ((GridLayoutManager) currentManager).getChildCount();
                if (((GridLayoutManager) currentManager).findFirstVisibleItemPosition() + pagingChildCount >= 40) {
                    if (((BackgroundAdapter) adapter).listener != null) {
                        ((ActionHandler) ((BackgroundAdapter) adapter).listener).onToggled(true);
                    }
                } else {
                    if (((BackgroundAdapter) adapter).listener != null) {
                        ((ActionHandler) ((BackgroundAdapter) adapter).listener).onToggled(false);
                    }
                }
                GridLayoutManager pagingGridManager = ((GridLayoutManager) currentManager);
                ((BackgroundAdapter) adapter).spanCount = pagingGridManager.getItemCount();
                ((BackgroundAdapter) adapter).pageIndex = pagingGridManager.findLastVisibleItemPosition();

                if (!((BackgroundAdapter) adapter).showAds) {
                    if (((BackgroundAdapter) adapter).spanCount <= (((BackgroundAdapter) adapter).pageIndex + 10)) {
                        if (((BackgroundAdapter) adapter).secondaryLoader != null) {
                            ((PagingLoader) ((BackgroundAdapter) adapter).secondaryLoader).
                                    onLoadMore(((BackgroundAdapter) adapter).selectedId, ((BackgroundAdapter) adapter).showLoader);
                        }
                        ((BackgroundAdapter) adapter).showAds = true;
                    }
                }
                break;
            // Any mode outside 0 to 14 lands here: grid with TextAdapter, toggle at 20, margin 10,
            // and fragment.onLoadMore called with pageKey and pageSize.
            default:
                int textChildCount = ((GridLayoutManager) currentManager).getChildCount();
                if (((GridLayoutManager) currentManager).findFirstVisibleItemPosition() + textChildCount >= 20) {
                    if (((TextAdapter) adapter).actionHandler != null) {
                        ((TextAdapter) adapter).actionHandler.onToggled(true);
                    }
                } else {
                    if (((TextAdapter) adapter).actionHandler != null) {
                        ((TextAdapter) adapter).actionHandler.onToggled(false);
                    }
                }
                GridLayoutManager textGridManager = ((GridLayoutManager) currentManager);
                ((TextAdapter) adapter).itemCount = textGridManager.getItemCount();
                ((TextAdapter) adapter).lastVisible = textGridManager.findLastVisibleItemPosition();

                // loading is set after the check even when fragment is null, which blocks further
                // requests.
                if (!((TextAdapter) adapter).loading) {
                    if (((TextAdapter) adapter).itemCount <= (((TextAdapter) adapter).lastVisible + 10)) {
                        if (((TextAdapter) adapter).fragment != null) {
                            ((TextAdapter) adapter).fragment.
                                    onLoadMore(((TextAdapter) adapter).pageKey, ((TextAdapter) adapter).pageSize);
                        }
                        ((TextAdapter) adapter).loading = true;
                    }
                }
                break;
        }
    }
}
