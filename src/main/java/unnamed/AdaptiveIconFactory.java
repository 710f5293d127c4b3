package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;

/**
 * Both methods use platform classes from API 26, so callers must check the SDK level first.
 */
public abstract class AdaptiveIconFactory {
    /**
     * Combines the supplied background and foreground drawables into an adaptive icon drawable.
     *
     * @param background drawable used as the background layer
     * @param foreground drawable used as the foreground layer
     * @return the adaptive icon drawable
     */
    public static Drawable createAdaptiveDrawable(Drawable background, Drawable foreground) {
        return new AdaptiveIconDrawable(background, foreground);
    }

    /**
     * Creates an adaptive icon from a bitmap.
     *
     * @param bitmap the icon bitmap
     * @return the adaptive icon
     */
    public static Icon createAdaptiveIcon(final Bitmap bitmap) {
        return Icon.createWithAdaptiveBitmap(bitmap);
    }

}
