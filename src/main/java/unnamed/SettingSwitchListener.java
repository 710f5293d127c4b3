package unnamed;

import android.widget.CompoundButton;

/**
 * Saves one toggle of the editor settings sheet when it is switched: 0 snapping to guides, 1 grid
 * lines, 2 haptic feedback, 3 safe-area guides.
 */
public final class SettingSwitchListener implements CompoundButton.OnCheckedChangeListener {

    public final EditorSettingSheet sheet;
    public final int setting;

    public SettingSwitchListener(EditorSettingSheet sheet, int setting) {
        this.sheet = sheet;
        this.setting = setting;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        AppSettings settings = AppSettings.getListInstance();
        switch (setting) {
            case 0:
                settings.setCanvasSnappingActive(checked);
                break;
            case 1:
                settings.setCanvasGridlinesActive(checked);
                break;
            case 2:
                settings.setHapticEnabled(checked);
                break;
            case 3:
                settings.setSafeAreaEnabled(checked);
                break;
            default:
                break;
        }
    }
}
