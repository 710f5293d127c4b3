package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Pager adapter of the design's pages in the editor (one page fragment per page), together with
 * the editor's shared selection state: the pictogram option selected in its panel, and the link
 * being edited in the link panel with the defaults it falls back to.
 */
public class EditorState extends FragmentHolder2 {

    /** Name of the option selected in the pictogram panel; "" when none. */
    public static String currentSelection = "";
    /** The link of the sticker the link panel edits; null when it has none yet. */
    public static StickerLinkJson currentStickerLink;
    /** The link type preselected when the sticker has no link (the last of link_types.json). */
    public static StickerLinkJson defaultStickerLink;
    /** Prefix put before a link value that has neither its own prefix nor a scheme. */
    public static String defaultLinkPrefix = "https://";

    public EditorState(@NonNull FragmentManager fragmentManager, int expectedPages) {
        super(fragmentManager, expectedPages);
    }

    public EditorState(@NonNull FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    /** The page fragment at index, or null when there is none. */
    @Nullable
    public Fragment getFragment(int index) {
        return getPage(index);
    }
}
