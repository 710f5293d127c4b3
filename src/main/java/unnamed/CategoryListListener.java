/*
 * Handles the category-list response from a Volley request. For each featured popular category it
 * inserts or updates a row in the activity's catalogue store, matched on the catalogue id, and
 * then asks the activity to refresh its categories. The refresh runs whether or not the response
 * held any data.
 */
package unnamed;

import android.net.Uri;
import android.util.Log;

import com.android.volley.Response;
import com.core.database.providers.BusinessCardContentProvider;
import com.ui.activity.BusinessCardMainActivity;

import java.util.ArrayList;

public final class CategoryListListener implements Response.Listener {
    public final BusinessCardMainActivity activity;

    public CategoryListListener(BusinessCardMainActivity businessCardMainActivity) {
        this.activity = businessCardMainActivity;
    }

    @Override
    public final void onResponse(Object obj) {
        // The raw listener type hands over an Object, so a response of any other type throws
        // ClassCastException here.
        ApiResponse categoryResponse = (ApiResponse) obj;
        new ArrayList<>();
        if (categoryResponse != null && categoryResponse.getData() != null) {
            if (categoryResponse.getData().getPopularCategory() != null) {
                if (categoryResponse.getData().getPopularCategory().size() > 0) {
                    Log.i(BusinessCardMainActivity.TAG, "Category List :" + categoryResponse.getData().getPopularCategory().size());
                    for (ApiResponse.Category categoryItem : categoryResponse.getData().getPopularCategory()) {
                        // Only categories flagged featured with value 1 are stored; the others are
                        // skipped without logging.
                        if (categoryItem.getIsFeatured().intValue() == 1) {
                            BusinessCardMainActivity businessCardMainActivity = this.activity;
                            TimestampFormatter contentResolver = businessCardMainActivity.timestampFormatter;
                            // Both the activity's timestamp formatter, used here as the resolver
                            // for the lookup, and its catalogue store must already be set,
                            // otherwise the category is silently skipped.
                            if (!(contentResolver == null || businessCardMainActivity.catalogStore == null)) {
                                Uri uri = BusinessCardContentProvider.catalogUri;
                                if (!(uri == null)) {
                                    // When rowExists reports a match for this catalogue id under
                                    // the sync_catalog_id column at the catalogue URI, the
                                    // existing record is updated, otherwise a new one is inserted,
                                    // so a repeated response does not add a second row.
                                    if (ResultHelper.rowExists(categoryItem.getCatalogId().intValue(), contentResolver, uri, "sync_catalog_id")) {
                                        businessCardMainActivity.catalogStore.update(categoryItem);
                                    } else {
                                        businessCardMainActivity.catalogStore.insert(categoryItem);
                                    }
                                }
                            }
                        }
                    }
                } else {
                    Log.e(BusinessCardMainActivity.TAG, "Sample List size getting 0");
                }
            } else {
                Log.e(BusinessCardMainActivity.TAG, "List Getting Null. ");
            }
        } else {
            Log.e(BusinessCardMainActivity.TAG, "Response Getting Null. ");
        }
        Log.i(BusinessCardMainActivity.TAG, "onResponse: updateCategoryList");
        // Runs on every path, including null or empty responses, so the activity always refreshes
        // from whatever is stored.
        this.activity.updateCategories();
    }
}
