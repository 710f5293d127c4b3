/*
 * Volley hands the parsed deleted-font answer to onResponse, which first rewrites the font
 * catalogue JSON kept by SyncManager and then stores the server's sync time through SyncManager's
 * preferences editor. The sync time is saved even when no ids were removed, and an answer without
 * a payload changes nothing.
 */
package unnamed;

import com.android.volley.Response;
import com.google.gson.Gson;

import java.util.Iterator;
import java.util.List;

/**
 * Applies the deleted-font answer: font catalogues the server removed are dropped from the
 * stored catalogue JSON, and the new sync time is saved for the next request.
 */
public final class DeletedFontSuccessListener implements Response.Listener {
    public final FontConfigManager manager;

    public DeletedFontSuccessListener(FontConfigManager manager) {
        this.manager = manager;
    }

    @Override
    public void onResponse(Object response) {
        // The listener is raw, so the answer arrives as Object and is cast here.
        DeletedFontResponse answer = (DeletedFontResponse) response;
        if (answer == null || answer.getData() == null) {
            return;
        }
        SyncManager syncManager = SyncManager.getInstance();
        List<Integer> removed = answer.getData().getCatalogIdList();
        if (removed != null && !removed.isEmpty()) {
            Gson gson = manager.getGson();
            // The stored JSON is parsed with the manager's Gson, filtered in place and written
            // back whole; if parsing yields null, nothing is saved.
            DataResponse stored = gson.fromJson(syncManager.loadFontData(), DataResponse.class);
            if (stored != null && stored.getData() != null && stored.getData().getFontFamily() != null) {
                Iterator iterator = stored.getData().getFontFamily().iterator();
                while (iterator.hasNext()) {
                    FontCatalog catalog = (FontCatalog) iterator.next();
                    // Example: removed ids [4, 9] drop the catalogues with id 4 and id 9 and keep
                    // id 5.
                    if (catalog != null && removed.contains(catalog.getCatalogId())) {
                        // Removing through the iterator avoids the ConcurrentModificationException
                        // a list removal during iteration would raise.
                        iterator.remove();
                    }
                }
                syncManager.saveFontData(gson.toJson(stored));
            }
        }
        String syncTime = answer.getData().getLastSyncTime();
        // An empty or missing time keeps the previous one, so the next request asks again from the
        // old point.
        if (syncTime != null && !syncTime.isEmpty() && syncManager.editor != null) {
            syncManager.editor.putString("ob_deleted_font_sync_time", syncTime);
            syncManager.editor.apply();
        }
    }
}
