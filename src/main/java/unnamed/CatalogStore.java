package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;

import com.core.database.providers.BusinessCardContentProvider;
import com.google.gson.Gson;

/**
 * Keeps the featured categories in the design store's catalog table (catalogUri), one row per
 * catalog id (sync_catalog_id) with its name and the category as JSON.
 */
public final class CatalogStore {

    public final ContentResolver resolver;
    private final Gson gson = new Gson();

    public CatalogStore(Context context) {
        this.resolver = context.getContentResolver();
    }

    private ContentValues values(ApiResponse.Category category) {
        ContentValues values = new ContentValues();
        values.put("sync_catalog_id", category.getCatalogId());
        values.put("name", category.getName());
        values.put("json_data", gson.toJson(category, ApiResponse.Category.class));
        values.put("updated_time", TimestampFormatter.getTimestamp());
        return values;
    }

    public void insert(ApiResponse.Category category) {
        ContentValues values = values(category);
        values.put("created_time", TimestampFormatter.getTimestamp());
        resolver.insert(BusinessCardContentProvider.catalogUri, values);
    }

    /** Rewrites the row of the category's catalog id. */
    public void update(ApiResponse.Category category) {
        resolver.update(BusinessCardContentProvider.catalogUri, values(category), "sync_catalog_id = ?",
                new String[]{String.valueOf(category.getCatalogId())});
    }
}
