package unnamed;

import android.graphics.Bitmap;

import java.util.ArrayList;

/**
 * Thumbnails of the open design's pages, one per page in page order (null where a page shows its
 * original preview). The editor, the page list and the page capture all work on this one list;
 * entries and previewList are the same list under the names those callers use.
 */
public final class PageThumbnailCache {
    public static final PageThumbnailCache instance = new PageThumbnailCache();

    public final ArrayList<Bitmap> bitmaps = new ArrayList<>();
    public final ArrayList<Bitmap> entries = bitmaps;
    public final ArrayList<Bitmap> previewList = bitmaps;

    private PageThumbnailCache() {
    }
}
