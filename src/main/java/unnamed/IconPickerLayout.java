package unnamed;

import com.rollerbannermaker.R;

/**
 * The item layouts of the icon picker, as its adapters name them.
 */
public final class IconPickerLayout {
    public static final int ob_iconspicker_iconadpater = R.layout.ob_iconspicker_iconadpater;
    public static final int ob_iconspicker_card_search_suggestion = R.layout.ob_iconspicker_card_search_suggestion;

    private IconPickerLayout() {
    }
}
