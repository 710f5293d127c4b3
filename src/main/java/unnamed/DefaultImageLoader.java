package unnamed;

import android.content.Context;

/**
 * The image loader with the app's default options, for screens that only show images.
 */
public class DefaultImageLoader extends ImageLoader {

    public DefaultImageLoader(Context context) {
        super(context);
    }

    /**
     * Loads a drawable resource without a view: the listener hears the outcome and, when it also
     * is a ResourceReadyCallback, receives the drawable.
     */
    @SuppressWarnings("unchecked")
    public void loadResource(int drawableResId, ImageLoadListener listener, LoadPriority priority) {
        loadImage(Integer.valueOf(drawableResId), listener,
                listener instanceof ResourceReadyCallback ? (ResourceReadyCallback) listener : null, priority);
    }
}
