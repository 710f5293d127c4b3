/*
 * Volley calls onResponse with one blog page that LearnDesignFragment requested. The listener
 * merges the page into the fragment's items and its adapter's originalList, then calls
 * finishLoading with whether this was the last page. Both loading indicators are removed before
 * the data is checked, so a null or empty answer still clears them.
 */
package unnamed;

import com.android.volley.Response;

/**
 * A page of the design blog: appends the posts not listed yet, keeps them for the search box, remembers the next
 * page and whether the server has one, and ends the loading state.
 */
public final class DesignListListener implements Response.Listener<BlogListResponse> {

    public final LearnDesignFragment fragment;
    public final int page;

    public DesignListListener(LearnDesignFragment fragment, int page) {
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public void onResponse(BlogListResponse response) {
        // A reply that arrives after the fragment is detached or its activity is gone is dropped
        // without touching any views.
        if (!AppUtils.isContextAlive(fragment.activity) || !fragment.isAdded()) {
            return;
        }
        fragment.removeLoadingIndicator();
        fragment.removeTrailingIndicator();
        BlogListResponse.Data data = response == null ? null : response.getData();
        // A missing isNextPage counts as no next page, which ends paging.
        boolean hasNext = data != null && Boolean.TRUE.equals(data.getIsNextPage());
        if (data != null && data.getResult() != null && !data.getResult().isEmpty()) {
            fragment.hideLoading();
            java.util.ArrayList<BlogItem> fresh = new java.util.ArrayList<>();
            for (BlogItem item : data.getResult()) {
                boolean listed = false;
                // Duplicates are found by blog id against every listed item; an item with a null
                // id is never counted as listed.
                for (BlogItem old : fragment.items) {
                    if (old != null && item != null && old.getBlogId() != null && old.getBlogId().equals(item.getBlogId())) {
                        listed = true;
                        break;
                    }
                }
                if (item != null && !listed) {
                    fresh.add(item);
                }
            }
            // The start is taken before addAll so the insert notice names the first new position:
            // 20 items plus 5 fresh posts notify positions 20 to 24.
            int start = fragment.items.size();
            fragment.items.addAll(fresh);
            if (fragment.adapter != null) {
                fragment.adapter.originalList.addAll(fresh);
                fragment.adapter.notifyItemRangeInserted(start, fresh.size());
                // The page number and load-more flag change only for a non-empty page; an empty
                // page still passes hasNext to finishLoading.
                fragment.adapter.pageNumber = page + 1;
                fragment.adapter.loadMoreEnabled = hasNext;
            }
        }
        LearnDesignFragment.finishLoading(fragment, page, !hasNext);
    }
}
