/*
 * Opens an asset through an AssetManager and closes it again, in one of two forms picked by kind.
 * getDataClass, openData and closeData each switch on the same final field, so for a given loader
 * the type reported, the object opened and the cast on close agree.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

public final class AssetLoader extends BaseAssetFetcher {

    /** 0 opens a file descriptor, any other value an input stream. */
    public final int kind;

    public AssetLoader(AssetManager assetManager, String path, int kind) {
        super(0, path, assetManager);
        this.kind = kind;
    }

    @Override
    public final Class getDataClass() {
        switch (this.kind) {
            case 0:
                return AssetFileDescriptor.class;
            default:
                return InputStream.class;
        }
    }

    @Override
    public final Object openData(AssetManager assetManager, String path) throws IOException {
        switch (this.kind) {
            case 0:
                return assetManager.openFd(path);
            default:
                return assetManager.open(path);
        }
    }

    @Override
    public final void closeData(Object data) throws IOException {
        // A data object opened by a loader of a different kind would fail this cast.
        switch (this.kind) {
            case 0:
                ((AssetFileDescriptor) data).close();
                return;
            default:
                ((InputStream) data).close();
                return;
        }
    }
}
