package unnamed;

import java.util.ArrayList;

/**
 * The icons the icon picker shows (all icons, or those found by a search).
 */
public class IconPack {
    private final ArrayList<IconItem> iconArrayList;

    public IconPack(ArrayList<IconItem> icons) {
        this.iconArrayList = icons == null ? new ArrayList<>() : icons;
    }

    public ArrayList<IconItem> getIconArrayList() {
        return iconArrayList;
    }
}
