/*
 * Contract for producing a DataFetcher from an AssetManager and a string.
 */
package unnamed;

import android.content.res.AssetManager;

public interface TypefaceLoader {

	DataFetcher loadTypeface(AssetManager assetManager, String str);

}
