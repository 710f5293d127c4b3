package unnamed;

import android.content.res.AssetManager;

/**
 * Makes the fetcher that reads one bundled asset (such as a font or a picture) by its path.
 */
public interface AssetFetcherSource {
    default DataFetcher loadTypeface(AssetManager assets, String path) {
        return null;
    }
}
