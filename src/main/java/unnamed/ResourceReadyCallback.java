package unnamed;

import android.graphics.drawable.Drawable;

/** Receives an image loaded without a view (a custom target). */
public interface ResourceReadyCallback<R> {

    void onResourceReady(R resource, RequestTarget target);

    /** The resource was released; drop any reference to it. */
    default void onLoadCleared(Drawable placeholder) {
    }

    default void onLoadFailed(Drawable errorDrawable) {
    }
}
