package unnamed;

import com.rollerbannermaker.R;

/**
 * The view ids of the icon picker's item layouts, as the picker's adapters name them.
 */
public final class IconPickerId {
    public static final int tagItem = R.id.tagItem;
    public static final int image_Icon = R.id.image_Icon;
    public static final int relative_Protag = R.id.relative_Protag;
    public static final int text_SuggestionWord = R.id.text_SuggestionWord;
    public static final int image_LeftArrow = R.id.image_LeftArrow;
    public static final int image_SearchIcon = R.id.image_SearchIcon;
    public static final int linear_SuggestionWord = R.id.linear_SuggestionWord;

    private IconPickerId() {
    }
}
