package unnamed;

import android.util.Log;

/**
 * Close callback of a paywall opened from a content picker (kind 9: editor, 11: colour
 * backgrounds, 12: catalogue backgrounds, 13/14: gradients, 15: image adapters): the picker
 * stays as it was, and a purchase made meanwhile shows when its list is bound again.
 */
public final class Callback2 implements PickerCallback {
    public final int kind;

    public Callback2(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClosed() {
        invoke();
    }

    /** Runs the callback. */
    public void invoke() {
        Log.i("Callback2", "purchase screen closed, kind " + kind);
    }
}
