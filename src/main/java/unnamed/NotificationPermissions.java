/*
 * Answers whether the app may post notifications; a null manager counts as disabled, and all three
 * methods return the same answer.
 */
package unnamed;

import androidx.core.app.NotificationManagerCompat;

/** Whether the user lets the app post notifications. */
public final class NotificationPermissions {

    private NotificationPermissions() {
    }

    public static boolean areNotificationsEnabled(NotificationManagerCompat manager) {
        // The null check comes first, so a missing manager gives false without a call into it.
        return manager != null && manager.areNotificationsEnabled();
    }

    public static boolean isNotificationEnabled(NotificationManagerCompat manager) {
        return areNotificationsEnabled(manager);
    }

    public static boolean areEnabled(NotificationManagerCompat manager) {
        return areNotificationsEnabled(manager);
    }
}
