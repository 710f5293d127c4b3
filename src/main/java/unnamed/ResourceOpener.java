package unnamed;

import android.content.res.Resources;

/**
 * Opens the data behind an Android resource id for the image loader (for example a Drawable),
 * names the class of that data, and releases it when the load is done.
 */
public interface ResourceOpener {
    /** The class of the data this opener returns. */
    Class getResourceClass();

    /** The data of resource {@code resId}, read with the given theme. */
    Object openResource(Resources resources, int resId, Resources.Theme theme);

    /** Releases data returned by openResource. */
    void closeResource(Object resource);
}
