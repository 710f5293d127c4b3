package unnamed;

import android.content.Context;
import android.content.CursorLoader;
import android.net.Uri;
import android.provider.MediaStore;

/** Loads the device's photos (their MediaStore ids) for the photo picker's grid. */
public class PhotoLoader extends CursorLoader {
    public static final String[] PROJECTION = {MediaStore.Images.Media._ID};

    public PhotoLoader(Context context, Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        super(context, uri, projection, selection, selectionArgs, sortOrder);
    }
}
