/*
 * Handles the response to one page request of the tag search's templates. It stops at once when
 * the host activity is gone or the fragment is detached; otherwise it drops the loading rows,
 * appends the page to the fragment's sample list, tells the adapter which rows were inserted and
 * what page comes next, and then ends the request.
 */
package unnamed;

import com.android.volley.Response;

import java.util.ArrayList;

/**
 * A page of templates found by the tag search: appends the templates not listed yet, remembers
 * the next page and whether the server has one, and ends the loading state.
 */
public final class SearchSuccessListener implements Response.Listener {

    public final SearchTagFragment fragment;
    public final BackgroundRequest request;
    /**
     * The page this listener's request asked for; it drives the next page number and the
     * first-page event.
     */
    public final int page;

    public SearchSuccessListener(SearchTagFragment fragment, BackgroundRequest request, int page) {
        this.fragment = fragment;
        this.request = request;
        this.page = page;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onResponse(Object response) {
        TemplateResponse answer = (TemplateResponse) response;
        // Nothing is touched on a dead host, not even the loading rows, since the views may be
        // gone.
        if (!AppUtils.isContextAlive(SearchTagFragment.getHostActivity(fragment)) || !fragment.isAdded()) {
            return;
        }
        fragment.removeLoadingFromBgList();
        fragment.removeLoadingItemFromSamples();
        TemplateResponse.Data data = answer == null ? null : answer.getData();
        // A null response or data counts as no next page, so the request ends as the last one.
        boolean hasNext = data != null && Boolean.TRUE.equals(data.getIsNextPage());
        TemplateAdapter2 adapter = SearchTagFragment.getBgImageAdapter(fragment);
        ArrayList list = SearchTagFragment.getSampleJsonList(fragment);
        // An empty or missing page appends nothing and keeps the error view and the adapter's page
        // as they were.
        if (data != null && data.getResult() != null && !data.getResult().isEmpty() && list != null) {
            fragment.hideErrorView();
            ArrayList fresh = SearchTagFragment.filterNewTemplates(fragment, data.getResult());
            // Taken after the loading rows are removed, so the inserted range starts at the true
            // end; with 20 rows and 10 fresh templates it covers rows 20 to 29.
            int start = list.size();
            list.addAll(fresh);
            if (adapter != null) {
                adapter.notifyItemRangeInserted(start, fresh.size());
                // Page 2 answered sets the next request to page 3.
                adapter.currentPage = page + 1;
                adapter.loadMoreEnabled = hasNext;
            }
            // Only the first page of a search sends the event, not later pages.
            if (page == 1) {
                SearchTagFragment.sendTemplateSearchEvent(fragment);
            }
        }
        // Reached whenever the host is alive, even for an empty page, passing the page and whether
        // it was the last.
        SearchTagFragment.finishTemplateRequest(fragment, page, !hasNext);
    }
}
