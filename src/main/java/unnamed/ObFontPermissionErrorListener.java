package unnamed;

import android.util.Log;

import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

/**
 * A small listener chosen by kind: 1 hears a Dexter permission request error, 15 a failed font
 * file download, 29 the closing of the paywall opened from the pictogram picker. Each logs what
 * happened; the screens that started them carry on by themselves.
 */
public final class ObFontPermissionErrorListener implements PermissionRequestErrorListener, FontDownload.ErrorListener, PickerCallback {
    public final int kind;

    public ObFontPermissionErrorListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onError(DexterError error) {
        Log.e("ObFontPermission", "permission request error: " + error);
    }

    @Override
    public void onDownloadError(String message) {
        Log.e("ObFontConfigManager", "font download failed: " + message);
    }

    @Override
    public void onClosed() {
        Log.i("ObIconsPickerIconsActivity", "purchase screen closed (kind " + kind + ")");
    }
}
