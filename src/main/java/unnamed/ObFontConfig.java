package unnamed;

import com.rollerbannermaker.R;

/**
 * How the host app set up the font picker screens: toolbar title text and colour, back icon,
 * the texts of its help pages, how many fonts a page may list, and the listener that receives the
 * picked font. The picker screens close at once while no listener is set. One instance per process.
 */
public final class ObFontConfig {
    public static ObFontConfig instance;

    public int toolbarTitleColor = 0xFFFFFFFF;
    public int toolbarTitleResId = R.string.obfontpicker_toolbar_title;
    public int backIconResId = R.drawable.ob_font_ic_back_white;
    public String primaryText = "";
    public String secondaryText = "";
    public String thirdText = "";
    public boolean showTitle = true;
    public int maxFontCount = 0;
    /** The host's receiver of the picked font; null until the host opens the picker. */
    public Object fontPickerListener;

    public static ObFontConfig getInstance() {
        if (instance == null) {
            instance = new ObFontConfig();
        }
        return instance;
    }
}
