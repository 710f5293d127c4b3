package unnamed;

import java.util.ArrayList;

/**
 * One update of the saved font catalogue after a family was downloaded: the family, its fonts,
 * and the addresses of fonts moved out of the "misc" catalogue, which are removed there
 * (ActivityHolder.updateFontFamilyJson).
 */
public class FontCatalogUpdater {
    public static final String TAG = "FontCatalogUpdater";

    public final FontCatalog catalog;
    public final ArrayList<FontInfo> fonts;
    public final ArrayList<String> movedFontUrls = new ArrayList<>();

    public FontCatalogUpdater(FontCatalog catalog, ArrayList<FontInfo> fonts) {
        this.catalog = catalog;
        this.fonts = fonts;
    }
}
