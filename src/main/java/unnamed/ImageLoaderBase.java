package unnamed;

import android.widget.ImageView;

/** An image loader: loads images into views and can cancel a view's load. */
public interface ImageLoaderBase {

    /** Cancels any load into the view and releases its image. */
    void clear(ImageView imageView);
}
