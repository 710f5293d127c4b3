package unnamed;

/**
 * Loads images by url, remembering each resolved model in a shared model cache so repeated
 * requests for the same url reuse it.
 */
public class IconLoader implements Loader2 {
    public final IconRemoveEvent modelCache;
    public final int kind;

    public IconLoader(IconRemoveEvent modelCache, int kind) {
        this.modelCache = modelCache;
        this.kind = kind;
    }

    /** The cached model for the given one, caching it on first use. */
    public Object resolve(Object model) {
        if (modelCache == null) {
            return model;
        }
        Object cached = modelCache.get(model);
        if (cached == null) {
            modelCache.put(model, model);
            cached = model;
        }
        return cached;
    }

    @Override
    public boolean handles(Object model) {
        return model instanceof String || model instanceof android.net.Uri || model instanceof java.net.URL;
    }
}
