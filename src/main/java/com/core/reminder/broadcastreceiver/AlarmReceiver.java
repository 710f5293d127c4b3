package com.core.reminder.broadcastreceiver;

import android.Manifest;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.rollerbannermaker.R;

import unnamed.AppSettings;
import unnamed.NotificationScheduler;

/**
 * Receives the alarms NotificationScheduler sets and shows the local notification for them:
 * request code 333 is the design reminder (after it is shown the next reminder is scheduled),
 * 444 the notice that the free trial is about to end (shown once; its stored time is cleared).
 * After a reboot, when all alarms are gone, it schedules both again. A tap on a notification opens
 * the app from its launcher screen.
 */
public class AlarmReceiver extends BroadcastReceiver {
    public static final String TAG = "AlarmReceiver";
    public static final String CHANNEL_ID = "reminder_notifications";
    public static final int CODE_REMINDER = 333;
    public static final int CODE_FREE_TRIAL = 444;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (context == null || intent == null) {
            return;
        }
        String action = intent.getAction();
        if (Intent.ACTION_BOOT_COMPLETED.equals(action) || Intent.ACTION_MY_PACKAGE_REPLACED.equals(action)) {
            rescheduleAll(context);
            return;
        }
        int code = intent.getIntExtra("code", 0);
        Log.i(TAG, "onReceive: code " + code);
        try {
            if (code == CODE_FREE_TRIAL) {
                showNotification(context, CODE_FREE_TRIAL, context.getString(R.string.notification_free_trial_title),
                        context.getString(R.string.notification_free_trial_message));
                SharedPreferences.Editor editor = (SharedPreferences.Editor) AppSettings.getListInstance().editor;
                editor.putLong("free_trial_notification_time", 0L);
                editor.apply();
            } else if (code != 0) {
                showNotification(context, code, context.getString(R.string.notification_reminder_title),
                        context.getString(R.string.notification_reminder_message));
                // The reminder alarm fires once; the next one is worked out from the usage days again.
                new NotificationScheduler(context, 2).scheduleNotifications();
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /** Sets the reminder and, when one is stored for a future time, the free-trial notice again. */
    public static void rescheduleAll(Context context) {
        try {
            NotificationScheduler scheduler = new NotificationScheduler(context, 2);
            scheduler.scheduleNotifications();
            long trialTime = ((SharedPreferences) AppSettings.getListInstance().preferences)
                    .getLong("free_trial_notification_time", 0L);
            if (trialTime > System.currentTimeMillis()) {
                scheduler.scheduleFreeTrialNotification();
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /** Posts one notification with the given id, unless the user has turned notifications off. */
    public static void showNotification(Context context, int id, String title, String message) {
        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        if (!manager.areNotificationsEnabled()) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(context,
                Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager system = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (system != null && system.getNotificationChannel(CHANNEL_ID) == null) {
                NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                        context.getString(R.string.notification_channel_reminders), NotificationManager.IMPORTANCE_DEFAULT);
                system.createNotificationChannel(channel);
            }
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_stat_notification)
                .setContentTitle(title)
                .setContentText(message)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setAutoCancel(true);
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch != null) {
            launch.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            launch.putExtra("notification_code", id);
            builder.setContentIntent(PendingIntent.getActivity(context, id, launch,
                    PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
        }
        try {
            manager.notify(id, builder.build());
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }
}
