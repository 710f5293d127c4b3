package unnamed;

import android.content.res.AssetManager;
import android.net.Uri;

/**
 * Loads images bundled with the app (file:///android_asset/... uris) through the fetcher the
 * factory makes for an asset path.
 */
public final class AssetSourceLoader implements Loader2 {
    private static final String ASSET_PREFIX = "file:///android_asset/";
    public final int kind;
    public final AssetManager assetManager;
    public final AssetFetcherSource factory;

    public AssetSourceLoader(int kind, AssetManager assetManager, AssetFetcherSource factory) {
        this.kind = kind;
        this.assetManager = assetManager;
        this.factory = factory;
    }

    @Override
    public boolean handles(Object model) {
        return model instanceof Uri && model.toString().startsWith(ASSET_PREFIX)
                || model instanceof String && ((String) model).startsWith(ASSET_PREFIX);
    }

    /** The fetcher of the asset the model names (the part after file:///android_asset/). */
    public DataFetcher fetcherFor(Object model) {
        String path = model.toString().substring(ASSET_PREFIX.length());
        return factory.loadTypeface(assetManager, path);
    }
}
