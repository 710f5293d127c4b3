package unnamed;

import java.io.Serializable;

/**
 * An icon of the icon picker: its id (its index in the full icon list), its name as given and the
 * icon's outline (SVG path data on a 24 by 24 grid).
 */
public class IconItem implements Serializable {
    private int iconId;
    private String originalIconName;
    private String iconValue;

    public IconItem() {
    }

    public IconItem(int iconId, String originalIconName, String iconValue) {
        this.iconId = iconId;
        this.originalIconName = originalIconName;
        this.iconValue = iconValue;
    }

    public int getIconId() {
        return iconId;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public String getOriginalIconName() {
        return originalIconName;
    }

    public void setOriginalIconName(String originalIconName) {
        this.originalIconName = originalIconName;
    }

    public String getIconValue() {
        return iconValue;
    }

    public void setIconValue(String iconValue) {
        this.iconValue = iconValue;
    }
}
