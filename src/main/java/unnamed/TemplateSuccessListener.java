package unnamed;

import com.android.volley.Response;

import java.util.ArrayList;

/**
 * A page of templates found by the home search: appends the templates not listed yet, remembers
 * the next page and whether the server has one, and ends the loading state (the error view shows
 * when page 1 found nothing).
 */
public final class TemplateSuccessListener implements Response.Listener {

    public final HomeSearchFragment fragment;
    public final BackgroundRequest request;
    public final int page;

    public TemplateSuccessListener(HomeSearchFragment fragment, BackgroundRequest request, int page) {
        this.fragment = fragment;
        this.request = request;
        this.page = page;
    }

    /** The templates of newItems whose json id is not in existing yet. */
    public static ArrayList<JsonListObj> newTemplates(ArrayList<JsonListObj> existing, ArrayList<JsonListObj> newItems) {
        ArrayList<JsonListObj> result = new ArrayList<>();
        if (newItems == null) {
            return result;
        }
        for (JsonListObj item : newItems) {
            if (item == null) {
                continue;
            }
            boolean listed = false;
            if (existing != null) {
                for (JsonListObj old : existing) {
                    if (old != null && old.getJsonId() != null && old.getJsonId().equals(item.getJsonId())) {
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
    public void onResponse(Object response) {
        TemplateResponse answer = (TemplateResponse) response;
        if (!AppUtils.isContextAlive(fragment.activity) || !fragment.isAdded()) {
            return;
        }
        fragment.stopTemplateRefresh();
        fragment.removeTemplateLoadingFooter();
        TemplateResponse.Data data = answer == null ? null : answer.getData();
        boolean hasNext = data != null && Boolean.TRUE.equals(data.getIsNextPage());
        if (data != null && data.getResult() != null && !data.getResult().isEmpty()) {
            fragment.hideErrorView();
            ArrayList<JsonListObj> fresh = newTemplates(fragment.templateItems, data.getResult());
            int start = fragment.templateItems.size();
            fragment.templateItems.addAll(fresh);
            if (fragment.templateAdapter != null) {
                fragment.templateAdapter.notifyItemRangeInserted(start, fresh.size());
                fragment.templateAdapter.currentPage = page + 1;
                fragment.templateAdapter.loadMoreEnabled = hasNext;
            }
            if (page == 1) {
                HomeSearchFragment.sendSearchEvent(fragment);
            }
        }
        HomeSearchFragment.finishTemplateLoad(fragment, page, !hasNext);
    }
}
