package unnamed;

import android.content.Context;
import android.content.res.AssetManager;

/**
 * The image loader's source of bundled images: kind 0 reads assets through an AssetManager, kind 1
 * the resources of a context. owner is the object that asked for it.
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
