package unnamed;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/** Gives access to the app's notification manager for permission checks. */
public class NotificationChecker {
    public final NotificationManagerCompat notificationManager;

    public NotificationChecker(Context context) {
        this.notificationManager = NotificationManagerCompat.from(context);
    }
}
