package unnamed;

import android.content.Context;
import android.content.res.AssetManager;

/**
 * Loads images from the app's bundled assets or resources for the image loader: kind 0 reads
 * from an AssetManager; the owner is told when a load finished.
 */
public class ResourceDecoder implements Loader2 {
    public final int kind;
    public final AssetManager assets;
    public final Context context;
    public final Object owner;

    public ResourceDecoder(int kind, AssetManager assets, Object owner) {
        this.kind = kind;
        this.assets = assets;
        this.context = null;
        this.owner = owner;
    }

    public ResourceDecoder(Context context, Object owner) {
        this.kind = 1;
        this.assets = context.getAssets();
        this.context = context;
        this.owner = owner;
    }
}
