package unnamed;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

/**
 * A "don't show again" check box; kind 2 is the exact-alarm permission dialog of the settings
 * screen, whose choice is kept in "is_alarm_permission_dialog_show".
 */
public final class CheckBoxChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;

    public CheckBoxChangeListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (kind == 2) {
            SharedPreferences.Editor editor = (SharedPreferences.Editor) AppSettings.getInstance().editor;
            editor.putBoolean("is_alarm_permission_dialog_show", isChecked);
            editor.apply();
        }
    }
}
