package unnamed;

import android.widget.CompoundButton;

import com.ui.activity.BaseFragmentActivity;

/**
 * The settings screen's switches; kind picks which: 0 notifications, 1 Google Drive backup,
 * 2 snapping, 3 gridlines, 4 haptic feedback, 5 safe area.
 */
public final class SwitchChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingFragment fragment;
    public final int kind;

    public SwitchChangeListener(SettingFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        SettingFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                // On: the reminders are (re)scheduled, and the exact-alarm permission is asked
                // for where the system needs it. Off by the user's hand: the system's settings
                // page for the app's notifications opens, as notifications are switched there.
                if (isChecked) {
                    if (AppUtils.isContextAlive(fragment.getActivity())) {
                        new NotificationScheduler(fragment.getActivity(), 2).scheduleNotifications();
                    }
                    SettingFragment.showAlarmPermissionDialog(fragment);
                } else if (button.isPressed()) {
                    SettingFragment.openNotificationSettings(fragment);
                }
                return;
            case 1:
                onCloudBackupChanged(fragment, button, isChecked);
                return;
            case 2:
                SettingFragment.onSnappingSwitchChanged(fragment);
                return;
            case 3:
                SettingFragment.onGridlinesSwitchChanged(fragment);
                return;
            case 4:
                SettingFragment.onHapticSwitchChanged(fragment);
                return;
            case 5:
                SettingFragment.onSafeAreaSwitchChanged(fragment);
                return;
            default:
        }
    }

    /**
     * Turning backup on signs in to Google Drive (a Pro feature: without a purchase the paywall
     * opens and the switch goes back off); turning it off asks first, and the switch stays on
     * until the user confirms. A change that only mirrors the signed-in state does nothing.
     */
    private static void onCloudBackupChanged(SettingFragment fragment, CompoundButton button, boolean isChecked) {
        BaseFragmentActivity activity = fragment.baseActivity;
        if (!AppUtils.isContextAlive(activity) || !fragment.isAdded()) {
            return;
        }
        boolean signedIn = DriveManager.getInstance().loadLastSignedInAccount(activity);
        if (isChecked && !signedIn) {
            if (AppSettings.getInstance().isPurchasedAdFree() || FeatureFlags.getInstance().isPremiumUnlocked()) {
                SettingFragment.setCurrentGDAFunctionCall(fragment, "switchGoogleDriveCloud > signIn()");
                DriveManager.getInstance().callback = fragment;
                DriveManager.getInstance().signIn(activity, null);
            } else {
                button.setChecked(false);
                SettingFragment.openCloudBackupPurchaseScreen(fragment);
            }
        } else if (!isChecked && signedIn) {
            button.setChecked(true);
            SettingFragment.setCurrentGDAFunctionCall(fragment, "switchGoogleDriveCloud > showTurnOffBackupDialog()");
            SettingFragment.showTurnOffBackupDialog(fragment);
        }
    }
}
