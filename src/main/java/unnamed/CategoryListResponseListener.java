/*
 * A Volley success listener that casts the answer to ApiResponse and writes it into the fragment's
 * category list through the fragment's static accessors. The same list object stays in place and
 * only its contents change, so the adapter only needs a data-set-changed notice.
 */
package unnamed;

import com.android.volley.Response;

import java.util.List;

/**
 * Categories for the "all categories" grid: replaces the list with the answer's popular
 * categories and updates the error state.
 */
public final class CategoryListResponseListener implements Response.Listener {

    public final CategoryListFragment fragment;

    public CategoryListResponseListener(CategoryListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onResponse(Object response) {
        ApiResponse answer = (ApiResponse) response;
        // The progress bar is hidden before the liveness check, so it goes away even when the
        // fragment is already detached.
        fragment.hideProgressBar();
        if (!AppUtils.isContextAlive(CategoryListFragment.getFragmentActivity(fragment)) || !fragment.isAdded()) {
            return;
        }
        List list = CategoryListFragment.getCategoryList(fragment);
        // A null answer, data or popular-category list leaves the old rows in place, and the error
        // state below is still updated.
        if (list != null && answer != null && answer.getData() != null && answer.getData().getPopularCategory() != null) {
            list.clear();
            list.addAll(answer.getData().getPopularCategory());
            if (CategoryListFragment.getCategoryAdapter(fragment) != null) {
                CategoryListFragment.getCategoryAdapter(fragment).notifyDataSetChanged();
            }
        }
        // Runs on every path past the liveness check, including when nothing was replaced.
        CategoryListFragment.updateErrorState(fragment);
    }
}
