/*
 * Drives a MediaStore image query for a photo picker through the framework LoaderManager:
 * onCreateLoader builds a PhotoLoader for one album or for all albums, onLoadFinished swaps the
 * resulting cursor into the adapter and shows or hides the picker's empty view, and onLoaderReset
 * detaches the cursor. expandSelection turns the adapter's selected items into one flat list,
 * repeating each value by its count.
 */
package unnamed;

import android.app.Activity;
import android.app.LoaderManager;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;

import com.ui.obgallarylib.activity.PhotoPickerActivity;

import java.util.ArrayList;
import java.util.Iterator;

public final class PhotoLoaderCallbacks implements LoaderManager.LoaderCallbacks {
    public Activity activity;
    public ListAdapter2 adapter;
    public LoaderManager loaderManager;
    public CallbackHandler listener;

    public final ArrayList expandSelection() {
        ListAdapter2 cursorAdapter = adapter;
        cursorAdapter.getClass();
        ArrayList<Object> arrayList = new ArrayList();
        Iterator it = ((ArrayList) cursorAdapter.selectedItems).iterator();
        while (it.hasNext()) {
            SelectionItem b = (SelectionItem) it.next();
            int i = b.count;
            // An item with count 3 adds its value three times; a count of zero or below adds
            // nothing.
            while (i > 0) {
                arrayList.add(b.value);
                i--;
            }
        }
        arrayList.size();
        return arrayList;
    }

    @Override
    public final Loader onCreateLoader(int id, Bundle args) {
        ParcelableRecord model = (ParcelableRecord) args.getParcelable("ARGS_ALBUM");
        // Without an album stored under ARGS_ALBUM no loader is created.
        if (model == null) return null;

        String selection;
        String[] selectionArgs;
        Activity activity2 = activity;
        String[] projection = PhotoLoader.PROJECTION;
        String albumId = model.albumId;

        // Both filters keep rows whose size is positive or not recorded; only a specific album
        // adds the bucket_id match.
        if (ParcelableRecord.ALL_ALBUMS.equals(albumId)) {
            selection = "_size > ? or _size is null";
            selectionArgs = new String[]{"0"};
        } else {
            selection = "bucket_id = ? and (_size > ? or _size is null)";
            selectionArgs = new String[]{albumId, "0"};
        }
        // Rows come back newest first by date taken.
        return new PhotoLoader(activity2, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, selection, selectionArgs, "datetaken DESC");
    }

    @Override
    public final void onLoadFinished(Loader loader, Object data) {
        Cursor cursor = (Cursor) data;
        adapter.swapCursor(cursor);
        CallbackHandler callback = listener;
        if (callback != null) {
            // 8 is View.GONE and 0 is View.VISIBLE, so the empty view appears only when the
            // adapter has no items.
            if (adapter.getItemCount() > 0) {
                ((PhotoPickerActivity) callback.target).emptyView.setVisibility(8);
            } else {
                ((PhotoPickerActivity) callback.target).emptyView.setVisibility(0);
            }
        }
    }

    @Override
    public final void onLoaderReset(Loader loader) {
        // The adapter drops its cursor when the loader resets, so it keeps no reference to data
        // the loader is releasing.
        adapter.swapCursor(null);
    }
}
