package unnamed;

import android.graphics.Bitmap;

/** A pool of reusable bitmaps. */
public interface da {

    /** Gives the bitmap back to the pool for reuse. */
    void d(Bitmap bitmap);
}
