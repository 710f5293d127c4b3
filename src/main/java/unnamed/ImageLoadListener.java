package unnamed;

/**
 * Hears how an image load ends. Returning true from a method means the listener dealt with the
 * result itself, so the loader does not put the image (or error image) into the view.
 */
public interface ImageLoadListener<R> {

    boolean onLoadFailed(LoadError error, Object model, DataTarget target, boolean isFirstResource);

    boolean onResourceReady(R resource, Object model, DataTarget target, DataSource dataSource, boolean isFirstResource);
}
