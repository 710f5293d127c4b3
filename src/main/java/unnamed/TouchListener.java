package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;

/**
 * Touch listener, chosen by kind:
 * 1 - the map tool's web view: while a finger is on the map its parents may not take the
 *     gesture, so dragging moves the map and not the sheet around it;
 * 6, 7 - the pre-trial pages' root view: swallows touches, so taps on empty space do not reach
 *     the page underneath;
 * 8 - the settings screen's notification switch: when the system has notifications for the
 *     app turned off, lifting the finger opens the app's notification settings instead of
 *     flipping a switch that could not take effect.
 */
public final class TouchListener implements View.OnTouchListener {

    public final Object target;
    public final int kind;

    public TouchListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (kind) {
            case 1: {
                int action = event.getActionMasked();
                boolean holding = action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE;
                if (view.getParent() != null) view.getParent().requestDisallowInterceptTouchEvent(holding);
                return false;
            }
            case 6:
            case 7:
                return true;
            case 8: {
                Context context = ((Fragment) target).getContext();
                if (context == null || NotificationManagerCompat.from(context).areNotificationsEnabled()) return false;
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                        intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                android.net.Uri.fromParts("package", context.getPackageName(), null));
                    }
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        context.startActivity(intent);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
                return true;
            }
            default:
                return false;
        }
    }
}
