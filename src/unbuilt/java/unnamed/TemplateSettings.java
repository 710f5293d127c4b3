package unnamed;

/**
 * What is picked in the editor right now: the selected item of the design (currentSelection),
 * the url of the font applied last from the font list (selectedFontUrl) and of the font used last
 * (lastFontUrl).
 */
public final class TemplateSettings {
    public static String currentSelection = "";
    public static String selectedFontUrl = "";
    public static String lastFontUrl = "";

    private TemplateSettings() {
    }
}
