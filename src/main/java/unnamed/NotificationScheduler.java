/*
 * Serves two roles that share one Context. As a loader factory, drawable resource opener and disk
 * cache provider, it supplies image-loading pieces. It also schedules reminder broadcasts to
 * AlarmReceiver. scheduleNotifications turns the stored first-use date and reminder time into an
 * alarm time for today, then hands it to the daily, two-day or three-day method depending on the
 * days since first use. Each of those builds a PendingIntent, cancels the matching alarm, then
 * sets an exact one through setExactAlarm. The free-trial method follows the same steps with its
 * own request code and a stored absolute time.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;

import com.bumptech.glide.load.resource.drawable.DrawableDecoderCompat;
import com.core.reminder.broadcastreceiver.AlarmReceiver;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class NotificationScheduler implements ItemClickListener3, ResourceOpener, DiskCacheProvider {

    public final int type;
    public final Context context;

    public NotificationScheduler(Context context, int type) {
        this.type = type;
        this.context = context;
    }

    @Override
    public Loader2 build(ImageLoader imageLoader) {
        // Type 0 builds a decoder that opens resources through this object's openResource. Any
        // other type builds a ResourceIdLoader with argument 1.
        switch (this.type) {
            case 0:
                return new ResourceDecoder(this.context, this);
            default:
                return new ResourceIdLoader(this.context, 1);
        }
    }

    @Override
    public Class getResourceClass() {
        return Drawable.class;
    }

    @Override
    public Object openResource(Resources resources, int resId, Resources.Theme theme) {
        return DrawableDecoderCompat.getDrawable(this.context, resId, theme);
    }

    @Override
    public File getDiskCacheDirectory() {
        // With no cache directory this returns null. Otherwise it names a subdirectory, which is
        // not created here.
        File cacheDir = this.context.getCacheDir();
        if (cacheDir == null) {
            return null;
        }
        return new File(cacheDir, "image_manager_disk_cache");
    }

    @Override
    public void closeResource(Object obj) {
        // Nothing to release.
    }

    public void cancelAlarm(PendingIntent sender) {

        // AlarmManager matches alarms by the PendingIntent's request code and intent and ignores
        // extras, so this removes whichever alarm was set with an equal PendingIntent.
        AlarmManager alarmManager = (AlarmManager) this.context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            alarmManager.cancel(sender);
        }
    }

    
    public void scheduleTwoDayReminder(Calendar calendar) {

         // Request code 333 and the same AlarmReceiver intent are shared with
         // scheduleThreeDayReminder and with the daily reminder called with 333, so each call
         // replaces the alarm set by another.
         final PendingIntent pendingIntent = PendingIntent.getBroadcast(
                this.context,
                333, // Request Code
                new Intent(this.context, AlarmReceiver.class).putExtra("code", 333),
                PendingIntent.FLAG_IMMUTABLE // flag
        );


        // Get Current Date Time
        final long curMs = Calendar.getInstance().getTimeInMillis();

        // Prepare AlarmTime
        if (calendar.getTimeInMillis() < curMs) {
            calendar.add(Calendar.DATE, 2);
        }
        cancelAlarm(pendingIntent);

        setExactAlarm(calendar.getTimeInMillis(), pendingIntent);
    }

    public void scheduleThreeDayReminder(Calendar calendar) {
              final PendingIntent pendingIntent = PendingIntent.getBroadcast(
                this.context,
                333,// Request Code
                new Intent(this.context, AlarmReceiver.class).putExtra("code", 333),// Intent
                PendingIntent.FLAG_IMMUTABLE // flag
        );
        // Get Current Date Time
        final long curMs = Calendar.getInstance().getTimeInMillis();
        // Prepare AlarmTime
        if (calendar.getTimeInMillis() < curMs) {
            calendar.add(Calendar.DATE, 3);
        }

        SharedPreferences preferences = (SharedPreferences) AppSettings.getListInstance().preferences;

        // The 3_day preference defaults to true. When it is false, the pending alarm is removed
        // and none is set.
        if (preferences.getBoolean("3_day", true)) {
            cancelAlarm(pendingIntent);
            setExactAlarm(calendar.getTimeInMillis(), pendingIntent);
        } else {
            cancelAlarm(pendingIntent);
        }
    }

    public void scheduleNotifications() {
        SimpleDateFormat sdf = new SimpleDateFormat("h:mm a", Locale.getDefault());
        final Calendar calendar = Calendar.getInstance();

        // A stored first-use date is joined with the reminder time. Only the hour and minute of
        // the parsed result reach the alarm calendar, which keeps today's date.
        if (!((SharedPreferences) AppSettings.getListInstance().preferences).getString("app_use_date", "").equals("")) {
            final String string1 = UsageDateUtils.toDatePart(((SharedPreferences) AppSettings.getListInstance().preferences).getString("app_use_date", "")) + " " + AppSettings.getListInstance().getDaysReminderTime();

            try {
                final Date date = UsageDateUtils.parseDateTime(string1);
                final Calendar calendar2 = Calendar.getInstance();
                calendar2.setTime(date);
                calendar.set(Calendar.HOUR_OF_DAY, calendar2.get(Calendar.HOUR_OF_DAY));
                calendar.set(Calendar.MINUTE, calendar2.get(Calendar.MINUTE));
                calendar.set(Calendar.SECOND, 0);
                // These values are discarded. Calendar.get only makes the calendar recompute its
                // fields.
                calendar.get(Calendar.HOUR_OF_DAY);
                calendar.get(Calendar.MINUTE);
                calendar.get(Calendar.DAY_OF_MONTH);

                // The days since first use pick the schedule. Two or more gives the daily reminder
                // with code 333, one gives the two-day reminder, and less than one gives the
                // three-day reminder.
                if (UsageDateUtils.daysSinceFirstUse() >= 2L) {
                    scheduleDailyReminder(calendar, 333);
                } else {
                    if (UsageDateUtils.daysSinceFirstUse() >= 1L) {
                        scheduleTwoDayReminder(calendar);
                    } else {
                        scheduleThreeDayReminder(calendar);
                    }
                }
            } catch (Throwable th) {
                th.printStackTrace();
            }
        } else {
            try {
                // Without a first-use date, the reminder time is parsed alone with the h:mm a
                // pattern. Only ParseException is caught here, and the three-day reminder is
                // always the one chosen.
                final Date date = sdf.parse(AppSettings.getListInstance().getDaysReminderTime());
                final Calendar calendar2 = Calendar.getInstance();
                calendar2.setTime(date);
                calendar.set(Calendar.HOUR_OF_DAY, calendar2.get(Calendar.HOUR_OF_DAY));
                calendar.set(Calendar.MINUTE, calendar2.get(Calendar.MINUTE));
                calendar.set(Calendar.SECOND, 0);
                calendar.get(Calendar.HOUR_OF_DAY);
                calendar.get(Calendar.MINUTE);
                calendar.get(Calendar.DAY_OF_MONTH);

                scheduleThreeDayReminder(calendar);

            } catch (ParseException e) {
                e.printStackTrace();

            }
        }
    }

    public void scheduleDailyReminder(Calendar calendar, int code) {

        final PendingIntent pendingIntent = PendingIntent.getBroadcast(this.context,
                code, // Request Code
                new Intent(this.context, AlarmReceiver.class).putExtra("code", code),
                PendingIntent.FLAG_IMMUTABLE // flag
        );

        // Get Current Date Time
        final long curMs = Calendar.getInstance().getTimeInMillis();
        // Prepare AlarmTime
        if (calendar.getTimeInMillis() < curMs) {
            calendar.add(Calendar.DATE, 1);
        }
        cancelAlarm(pendingIntent);

        setExactAlarm(calendar.getTimeInMillis(), pendingIntent);
    }

    public void scheduleFreeTrialNotification() {
        Log.i("LocalNotificationMan_Alarm", "scheduleSingleNotificationForFreeTrial :-" + ((SharedPreferences) AppSettings.getListInstance().preferences).getLong("free_trial_notification_time", 0L));
        // A stored time of 0, the default, means no free-trial notification. A positive value is
        // used as the absolute alarm time with request code 444.
        if (((SharedPreferences) AppSettings.getListInstance().preferences).getLong("free_trial_notification_time", 0L) > 0) {
            Intent intent = new Intent(this.context, AlarmReceiver.class);
            final PendingIntent pendingIntent = PendingIntent.getBroadcast(
                    this.context, 444,
                    intent.putExtra("code", 444), PendingIntent.FLAG_IMMUTABLE);
            cancelAlarm(pendingIntent);
            setExactAlarm(((SharedPreferences) AppSettings.getListInstance().preferences).getLong("free_trial_notification_time", 0L), pendingIntent);
        }
    }

    public void setExactAlarm(long time, PendingIntent pendingIntent) {
        AlarmManager alarmManager = (AlarmManager) this.context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            // From Android 12 on, the alarm is set only if exact alarms are permitted; otherwise
            // nothing is scheduled and no error is raised. Earlier versions set it directly as an
            // RTC_WAKEUP wall-clock alarm.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (alarmManager.canScheduleExactAlarms()) {
                    alarmManager.setExact(AlarmManager.RTC_WAKEUP, time, pendingIntent);
                }
            } else {
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, time, pendingIntent);
            }
        }
    }
}
