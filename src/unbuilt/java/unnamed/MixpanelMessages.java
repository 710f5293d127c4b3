/*
 * Keeps the context and settings, creates a MessageWorker bound to this instance, and starts a
 * background thread running a DispatchRunnable over an HttpPoster. The static helpers append the
 * caller's thread id before logging under "MixpanelAPI.Messages".
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;

public final class MixpanelMessages {
    public static final HashMap sInstances = new HashMap();
    public final Context mContext;
    public final MixpanelSettings mConfig;
    public final MessageWorker messages;

    public MixpanelMessages(Context context, MixpanelSettings config) {
        mContext = context;
        mConfig = config;
        // Throws NullPointerException for a null config before the worker or the thread is
        // created.
        mConfig.getClass();
        messages = new MessageWorker(this);
        HttpPoster pw = new HttpPoster(config.posterOption);
        Thread ret = new Thread(new DispatchRunnable(pw, 3));
        ret.start();
    }

    public static void logMessage(MixpanelMessages mpm, String message) {
        mpm.getClass();
        Preconditions.verbose("MixpanelAPI.Messages", message + " (Thread " + Thread.currentThread().getId() + ")");
    }

    public static void logVerbose(MixpanelMessages mpm, String message, Exception e) {
        mpm.getClass();
        message = message + " (Thread " + Thread.currentThread().getId() + ")";
        // The message and exception are logged only when Preconditions reports VERBOSE as enabled.
        if (Preconditions.isLogLevelEnabled(Log.VERBOSE))
            Log.v("MixpanelAPI.Messages", message, e);
    }
}
