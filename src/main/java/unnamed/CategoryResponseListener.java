/*
 * On each page response, hides the owner's loading footer and loading views and replaces the
 * popular category list. Then, if the owner is still alive and added and the response carries a
 * next-page flag, it appends sample templates whose ids are not already listed and notifies the
 * template adapter of the inserted range. Pages that add nothing are passed to handlePageResult.
 * Last, it stores the next page number on the adapter and turns its loading flag on or off. The
 * listener mutates the owner's fields directly, so it must run on the thread that owns those
 * views.
 */
package unnamed;

import android.view.View;

import com.android.volley.Response;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Volley listener that fills the popular categories and adds a page of
 * sample templates to HomeTemplatesFragment.
 */
public final class CategoryResponseListener implements Response.Listener {

    public final HomeTemplatesFragment owner;
    /**
     * The page this request asked for. It is unboxed at the page check, so it must not be null.
     */
    public final Integer page;

    public CategoryResponseListener(HomeTemplatesFragment owner, Integer page) {
        this.owner = owner;
        this.page = page;
    }

    @Override
    public final void onResponse(Object o) {
        // Throws ClassCastException if Volley delivers anything other than an ApiResponse.
        ApiResponse apiResponse = (ApiResponse) o;
        owner.hideLoadingFooter();
        owner.removeLoadMoreFooter();

        // Both views must exist before either one is hidden.
        if (owner.errorView != null && owner.loadingProgress != null) {
            owner.errorView.setVisibility(View.GONE);
            owner.loadingProgress.setVisibility(View.GONE);
        }
        if (apiResponse.getData() != null) {
            apiResponse.getData().isNextPage();
        }
        if (apiResponse.getData() != null && apiResponse.getData().getPopularCategory() != null) {
            if (owner.categoryItems == null) {
                owner.categoryItems = new ArrayList<>();
            }
            // Categories are replaced on every response, not accumulated across pages.
            owner.categoryItems.clear();

            owner.categoryItems.addAll(apiResponse.getData().getPopularCategory());
            if (owner.categoryAdapter != null) {
                owner.categoryAdapter.notifyDataSetChanged();
            }

        }

        // isNextPage returns a Boolean that can be null. A null flag skips all template handling,
        // so the unboxing below is guarded.
        if (AppUtils.isContextAlive(owner.activity) && owner.isAdded() && apiResponse.getData() != null && apiResponse.getData().isNextPage() != null) {
            ApiResponse.Data data = apiResponse.getData();
            Integer pageNumber = page;
            if (data != null && apiResponse.getData().getSampleCategory() != null && apiResponse.getData().getSampleCategory().size() > 0) {
                // Any non-empty sample page switches the adapter's hasMore flag off.
                owner.templateAdapter.hasMore = false;

                ArrayList<JsonListObj> sampleCategory = apiResponse.getData().getSampleCategory();
                ArrayList<JsonListObj> temporaryJsonList = new ArrayList<>();
                // On an empty list the whole page is taken without checking ids.
                if (owner.templateItems.size() == 0) {
                    temporaryJsonList.clear();
                    temporaryJsonList.addAll(sampleCategory);
                } else if (sampleCategory != null && sampleCategory.size() != 0) {
                    // Keep only templates that are not already listed.
                    for (JsonListObj jsonListObj : sampleCategory) {
                        boolean isJsonExist = false;
                        // This unboxes the incoming item's id, so incoming items need a non-null
                        // id. Existing items with a null id never match. For example, existing ids
                        // {4, 7} and incoming ids {7, 9} append only 9.
                        int jsonId = jsonListObj.getJsonId();
                        Iterator it = owner.templateItems.iterator();
                        while (it.hasNext()) {
                            JsonListObj existing = (JsonListObj) it.next();
                            if (existing != null && existing.getJsonId() != null && existing.getJsonId().intValue() == jsonId) {
                                isJsonExist = true;
                            }
                        }
                        if (!isJsonExist) {
                            temporaryJsonList.add(jsonListObj);
                        }
                    }
                }
                ArrayList newItems = new ArrayList(temporaryJsonList);
                // Page 1 with nothing new goes to handlePageResult. Later pages always insert,
                // even when the range is empty.
                if (pageNumber.intValue() == 1) {
                    if (newItems.size() > 0) {
                        newItems.size();
                        // The start index is read before addAll, so the notified range begins at
                        // the first new row. For example, 10 rows plus 3 new ones gives
                        // notifyItemRangeInserted(10, 3).
                        int insertStart = owner.templateAdapter.getItemCount();
                        owner.templateItems.addAll(newItems);
                        owner.templateAdapter.notifyItemRangeInserted(insertStart, newItems.size());
                    } else {
                        HomeTemplatesFragment.handlePageResult(owner, pageNumber, apiResponse.getData().isNextPage());
                    }
                } else {

                    int insertStart = owner.templateAdapter.getItemCount();
                    owner.templateItems.addAll(newItems);
                    owner.templateAdapter.notifyItemRangeInserted(insertStart, newItems.size());
                }
            } else {
                // A missing or empty sample list is handled the same way as an empty first page.
                HomeTemplatesFragment.handlePageResult(owner, pageNumber, apiResponse.getData().isNextPage());
            }

            apiResponse.getData().isNextPage();

            if (apiResponse.getData().isNextPage()) {
                if (owner.templateAdapter != null) {
                    // pageSize receives the next page to request. For example, a page 2 response
                    // with more pages stores 3 and enables loading.
                    owner.templateAdapter.pageSize = pageNumber + 1;
                    owner.templateAdapter.loading = true;
                }
            } else if (owner.templateAdapter != null) {
                owner.templateAdapter.loading = false;
            }
        }


    }
}
