package unnamed;

import android.graphics.Color;

/**
 * Settings of the icon picker for the current pick: whether Pro icons are unlocked (purchase),
 * the size unit and size and colour of the picked icon, the icon colour in the list, where the
 * picker was opened from, the dialog theme, and debug logging.
 */
public final class IconPickerSettings {
    /** Unit of sizeValue. */
    public enum SizeMode { PX, DP }

    private static IconPickerSettings instance;

    public boolean isUnlocked;
    public boolean isPurchased;
    public SizeMode sizeMode = SizeMode.DP;
    public int sizeValue = 100;
    public int colorValue = Color.BLACK;
    public int iconColor = Color.BLACK;
    public String clickFrom = "";
    public boolean isMaterialTheme = true;
    public boolean isDebug;

    private IconPickerSettings() {
    }

    public static synchronized IconPickerSettings getInstance() {
        if (instance == null) {
            instance = new IconPickerSettings();
        }
        return instance;
    }

    public static IconPickerSettings getSettings() {
        return getInstance();
    }
}
