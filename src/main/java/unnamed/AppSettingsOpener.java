package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Opens the system page of this app's settings, where a person can grant refused permissions.
 */
public final class AppSettingsOpener {
    /** Request code under which the settings page returns to the activity. */
    public static final int REQUEST_CODE = 2302;

    private AppSettingsOpener() {
    }

    public static void open(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        try {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
            activity.startActivityForResult(intent, REQUEST_CODE);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
