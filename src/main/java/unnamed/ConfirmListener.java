package unnamed;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

/**
 * Closes out an editor action. As the colour picker's outside-touch listener, a touch outside the
 * picker removes it from the canvas. As the listener of a sample-image save (AsyncJob), success
 * marks the editor's sample ready and a failure is logged.
 */
public class ConfirmListener {
    public final Object host;

    public ConfirmListener(Object host) {
        this.host = host;
    }

    /** A touch landed outside the colour picker: the picker leaves the canvas. */
    public void onOutsideTouch(View picker) {
        if (picker != null && picker.getParent() instanceof ViewGroup) {
            ((ViewGroup) picker.getParent()).removeView(picker);
        }
    }

    public void onSuccess(Object result) {
        if (host instanceof StickerEditorFragment) {
            ((StickerEditorFragment) host).isSampleReady = true;
        }
    }

    public void onError(Throwable error) {
        Log.e("ConfirmListener", "saving the sample image failed", error);
    }
}
