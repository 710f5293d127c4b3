/*
 * Applies a successful popular-tag page to whichever fragment made the request, with the one
 * non-null fragment field choosing the branch. The listener is raw, so the response is cast to
 * PopularTagResponse, and a null response or null data counts as an empty page. Each branch first
 * clears its loading views, then appends only unseen tags and notifies the adapter of the inserted
 * range. The adapter's next page and load-more flag change only when the page had tags. The
 * finishing call then always runs with !hasNext. The home branch removes duplicates with newTags,
 * and the tag branch uses the fragment's filterNewTags.
 */
package unnamed;

import com.android.volley.Response;

import java.util.ArrayList;

/**
 * A page of popular tags (home search or tag search): appends the tags not listed yet, remembers
 * the next page and whether the server has one, and ends the tag loading state.
 */
public final class PopularTagSuccessListener implements Response.Listener {

    /**
     * Exactly one of homeSearch and searchTag is non-null.
     */
    public final HomeSearchFragment homeSearch;
    public final SearchTagFragment searchTag;
    /**
     * Page number of this response; the adapter is moved on to page + 1.
     */
    public final int page;

    public PopularTagSuccessListener(HomeSearchFragment fragment, int page) {
        this.homeSearch = fragment;
        this.searchTag = null;
        this.page = page;
    }

    public PopularTagSuccessListener(SearchTagFragment fragment, int page) {
        this.homeSearch = null;
        this.searchTag = fragment;
        this.page = page;
    }

    /** The tags of newItems whose id is not in existing yet. */
    @SuppressWarnings("unchecked")
    public static ArrayList newTags(ArrayList existing, ArrayList<PopularTagItem> newItems) {
        // Always a new list, never null, even when newItems is null.
        ArrayList result = new ArrayList();
        if (newItems == null) {
            return result;
        }
        for (PopularTagItem item : newItems) {
            if (item == null) {
                continue;
            }
            boolean listed = false;
            if (existing != null) {
                // Checks only against existing, so duplicates inside newItems all pass: existing
                // ids {1, 2} and new ids [2, 3, 3] give [3, 3]. An item with a null id never
                // matches and is always added.
                for (Object old : existing) {
                    if (old instanceof PopularTagItem && ((PopularTagItem) old).getId() != null
                            && ((PopularTagItem) old).getId().equals(item.getId())) {
                        listed = true;
                        break;
                    }
                }
            }
            if (!listed) {
                result.add(item);
            }
        }
        return result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onResponse(Object response) {
        PopularTagResponse answer = (PopularTagResponse) response;
        PopularTagResponse.Data data = answer == null ? null : answer.getData();
        // False when data is missing or is_next_page is absent or false.
        boolean hasNext = data != null && Boolean.TRUE.equals(data.getIsNextPage());
        if (homeSearch != null) {
            // A null list also ends the call, so the loading views stay up.
            if (!AppUtils.isContextAlive(homeSearch.activity) || homeSearch.popularTagItems == null) {
                return;
            }
            // Runs before the list size is read below, so any row these calls remove is not
            // counted in the insert position.
            homeSearch.hideTagLoadingView();
            homeSearch.removeTagLoadingFooter();
            if (data != null && data.getResult() != null && !data.getResult().isEmpty()) {
                homeSearch.hideTagErrorView();
                ArrayList fresh = newTags(homeSearch.popularTagItems, data.getResult());
                // Size before the append: with 10 tags listed and 4 fresh ones, items 10 to 13 are
                // reported as inserted.
                int start = homeSearch.popularTagItems.size();
                homeSearch.popularTagItems.addAll(fresh);
                if (homeSearch.popularTagAdapter != null) {
                    homeSearch.popularTagAdapter.notifyItemRangeInserted(start, fresh.size());
                    // Set only when the page had tags; an empty page leaves currentPage and
                    // loadMoreEnabled as they were.
                    homeSearch.popularTagAdapter.currentPage = page + 1;
                    homeSearch.popularTagAdapter.loadMoreEnabled = hasNext;
                }
            }
            // Runs for empty pages too, with true when there is no next page.
            HomeSearchFragment.finishPopularTagLoad(homeSearch, page, !hasNext);
        } else if (searchTag != null) {
            if (!AppUtils.isContextAlive(SearchTagFragment.getHostActivity(searchTag))) {
                return;
            }
            ArrayList list = SearchTagFragment.getTagList(searchTag);
            PopularTagAdapter adapter = SearchTagFragment.getTagAdapter(searchTag);
            searchTag.removeLoadingFromTags();
            searchTag.removeLoadingFromTagList();
            // A null list skips the append, but the loading rows are already removed and
            // finishTagRequest still runs.
            if (data != null && data.getResult() != null && !data.getResult().isEmpty() && list != null) {
                searchTag.hidePopularTagError();
                ArrayList fresh = SearchTagFragment.filterNewTags(searchTag, data.getResult());
                int start = list.size();
                list.addAll(fresh);
                if (adapter != null) {
                    adapter.notifyItemRangeInserted(start, fresh.size());
                    adapter.currentPage = page + 1;
                    adapter.loadMoreEnabled = hasNext;
                }
            }
            SearchTagFragment.finishTagRequest(searchTag, page, !hasNext);
        }
    }
}
