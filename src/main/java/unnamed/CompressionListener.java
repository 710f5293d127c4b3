package unnamed;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

/**
 * The background remover screen's side of an image compression: which screen waits for the
 * compressed picture (activity), whether the removal request should start right after it
 * (needToOpenProcessApi), and what happens when every try failed (onFailure: an error message;
 * a screen that was not about to process closes).
 */
public class CompressionListener {
    public static final String TAG = "CompressionListener";

    public Activity activity;
    public boolean needToOpenProcessApi;

    public CompressionListener(Activity activity, boolean needToOpenProcessApi) {
        this.activity = activity;
        this.needToOpenProcessApi = needToOpenProcessApi;
    }

    /** Marks in the log that a compression result is about to be handed to the screen. */
    public static void prepare() {
        Log.i(TAG, "compression result");
    }

    /** Every compression try failed. */
    public void onFailure() {
        Activity screen = activity;
        if (!AppUtils.isContextAlive(screen)) {
            return;
        }
        screen.runOnUiThread(() -> {
            Toast.makeText(screen, BgRemoverStrings.obBgRemoverErrorSomethingWrongText, Toast.LENGTH_SHORT).show();
            if (!needToOpenProcessApi) {
                screen.finish();
            }
        });
    }
}
