package unnamed;

import android.content.res.AssetManager;
import android.util.Log;

import java.io.IOException;

/**
 * Fetches one bundled asset for the image loader: loadData() opens it (subclasses say how and as
 * what type), cleanup() closes it again.
 */
public abstract class BaseAssetFetcher implements DataFetcher {
    public final int kind;
    public final String assetPath;
    public final AssetManager assetManager;
    private Object data;

    public BaseAssetFetcher(int kind, String assetPath, AssetManager assetManager) {
        this.kind = kind;
        this.assetPath = assetPath;
        this.assetManager = assetManager;
    }

    public abstract Object openData(AssetManager assetManager, String path) throws IOException;

    public abstract void closeData(Object data) throws IOException;

    /** Opens the asset; the result stays open until cleanup(). */
    public Object loadData() throws IOException {
        data = openData(assetManager, assetPath);
        return data;
    }

    public void cleanup() {
        if (data == null) {
            return;
        }
        try {
            closeData(data);
        } catch (IOException e) {
            Log.d("AssetPathFetcher", "Failed to close data", e);
        }
        data = null;
    }
}
