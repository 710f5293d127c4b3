/*
 * Starts WorkManager's SystemForegroundService in the foreground with an explicit service type,
 * either letting failures propagate to the caller or catching them and logging a warning instead.
 */
package unnamed;

import android.app.ForegroundServiceStartNotAllowedException;
import android.app.Notification;
import android.util.Log;

import androidx.work.impl.foreground.SystemForegroundService;

public abstract class ForegroundServiceHelper {
    /**
     * Exceptions from startForeground reach the caller unchanged.
     */
    public static void startForegroundCompat(SystemForegroundService systemForegroundService, int id, Notification notification, int serviceType) {
        systemForegroundService.startForeground(id, notification, serviceType);
    }

    public static void startForegroundSafely(SystemForegroundService systemForegroundService, int id, Notification notification, int serviceType) {
        try {
            systemForegroundService.startForeground(id, notification, serviceType);
        } catch (ForegroundServiceStartNotAllowedException e) {
            LogConfig logConfig = LogConfig.getInstance();
            String tag = SystemForegroundService.e;
            // The warning is written only when the configured level is at or below
            // android.util.Log.WARN, which is 5; either way the exception is swallowed and the
            // service did not enter the foreground.
            if (logConfig.logLevel <= 5) {
                Log.w(tag, "Unable to start foreground service", e);
            }
        } catch (SecurityException e2) {
            LogConfig logConfig2 = LogConfig.getInstance();
            String tag2 = SystemForegroundService.e;
            if (logConfig2.logLevel <= 5) {
                Log.w(tag2, "Unable to start foreground service", e2);
            }
        }
    }
}
