package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * What is picked in the editor right now: the selected item of the design (currentSelection),
 * the url of the font applied last from the font list (selectedFontUrl) and of the font used last
 * (lastFontUrl). An instance holds the font panel's lists: the downloaded fonts' urls, the font
 * families, and the families by catalogue id.
 */
public final class TemplateSettings {
    public static String currentSelection = "";
    public static String selectedFontUrl = "";
    public static String lastFontUrl = "";

    public ArrayList downloadedFontUrls = new ArrayList();
    public ArrayList fontCatalogs = new ArrayList();
    public HashMap fontCatalogMap = new HashMap();
}
