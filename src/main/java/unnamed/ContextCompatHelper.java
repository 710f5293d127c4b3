/*
 * Forwards receiver registration and foreground-service starts to Context. registerReceiverCompat
 * chooses between two registerReceiver overloads, based on bit 4 of flags and whether a permission
 * was given. startForegroundServiceCompat passes the intent straight through.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;

public abstract class ContextCompatHelper {
    public static Intent registerReceiverCompat(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter, String permission, Handler handler, int flags) {
        // Flag 4 without a permission: register with the checked receiver permission and no flags
        if ((flags & 4) != 0 && permission == null) {
            return context.registerReceiver(
                    broadcastReceiver,
                    intentFilter,
                    ResourceUtils.obtainAndCheckReceiverPermission(context),
                    handler
            );
        }
        // Every other case passes the given permission and keeps only bit 1 of flags, so flags 5
        // becomes 1, and flags 4 with a permission becomes 0.
        return context.registerReceiver(
                broadcastReceiver,
                intentFilter,
                permission,
                handler,
                flags & 1
        );
    }

    public static ComponentName startForegroundServiceCompat(Context context, Intent intent) {
        return context.startForegroundService(intent);
    }
}
