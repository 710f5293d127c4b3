package unnamed;

/**
 * Loads the data of an image model (a url, uri, file or resource id).
 */
public interface Loader2 {
    /** True when this loader can load the given model. */
    default boolean handles(Object model) {
        return isHandled(model);
    }

    /** Same question as handles(model), under the name some loaders override. */
    default boolean isHandled(Object model) {
        return true;
    }

    /**
     * Builds what fetches the model's data at the given size, or null when this loader has
     * nothing for it. The result type is the caller's (a load request of the loader's kind).
     */
    default <T> T buildLoadData(Object model, int width, int height,
            com.bumptech.glide.load.Options options) {
        return null;
    }
}
