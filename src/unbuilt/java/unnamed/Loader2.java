package unnamed;

/**
 * Loads the data of an image model (a url, uri, file or resource id).
 */
public interface Loader2 {
    /** True when this loader can load the given model. */
    default boolean handles(Object model) {
        return true;
    }
}
