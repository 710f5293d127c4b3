package unnamed;

import android.graphics.drawable.Drawable;
import android.util.Log;

/**
 * The resource callback of an image load whose result the load listener already handles: it
 * only logs a failed load (kind says which screen asked).
 */
public class ErrorCallback implements ResourceReadyCallback<Object> {
    public final int kind;

    public ErrorCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onResourceReady(Object resource, RequestTarget target) {
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        Log.w("ErrorCallback", "image load failed (kind " + kind + ")");
    }
}
