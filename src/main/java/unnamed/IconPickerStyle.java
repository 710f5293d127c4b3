package unnamed;

import com.rollerbannermaker.R;

/** Themes of the icon picker's dialogs. */
public final class IconPickerStyle {
    public static final int ObIconspicker_ThemeOverlay_App_MaterialAlertDialog = R.style.ObIconspicker_ThemeOverlay_App_MaterialAlertDialog;

    private IconPickerStyle() {
    }
}
