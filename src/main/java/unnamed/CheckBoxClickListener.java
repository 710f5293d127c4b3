package unnamed;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;

/**
 * The "don't show again" box of an editor dialog: ticking it turns the dialog off. kind names the
 * dialog: 0 page delete confirmation, 1 My designs' and 2 the editor's Drive sync prompt, 3 link
 * feature note.
 */
public final class CheckBoxClickListener implements View.OnClickListener {

    public final CheckBox checkBox;
    public final int kind;

    public CheckBoxClickListener(CheckBox checkBox, int kind) {
        this.checkBox = checkBox;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        boolean show = checkBox == null || !checkBox.isChecked();
        String key;
        switch (kind) {
            case 0:
                key = "is_remove_page_dialog_show";
                break;
            case 1:
            case 2:
                AppSettings.getListInstance().setShowingSyncDialog(show);
                return;
            case 3:
                key = "is_link_dialog_show";
                break;
            default:
                return;
        }
        ((SharedPreferences) AppSettings.getListInstance().preferences).edit().putBoolean(key, show).apply();
    }
}
