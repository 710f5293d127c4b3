package unnamed;

/**
 * The font panel: find the selected font in the catalogue (loadFontCatalog) and apply a font or
 * pattern chosen by its path (onFontSelected).
 */
public interface FontCatalogListener {
    default void loadFontCatalog() {
    }

    default void onFontSelected(String path) {
    }
}
