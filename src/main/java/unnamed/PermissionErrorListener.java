package unnamed;

import android.util.Log;

import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

/**
 * Hears a Dexter permission request error (kind 16: background gallery, 17: font picker, none:
 * location link). The error is logged; the screen that asked carries on without the permission.
 */
public final class PermissionErrorListener implements PermissionRequestErrorListener {
    public final int kind;

    public PermissionErrorListener() {
        this(0);
    }

    public PermissionErrorListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onError(DexterError error) {
        Log.e("PermissionErrorListener", "permission request error (kind " + kind + "): " + error);
    }
}
