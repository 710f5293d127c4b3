package unnamed;

/**
 * Told when a person chose images or fonts (the list comes through onListLoaded), and asked to
 * refresh what shows them: the home screen's card (refreshCard) or the saved font catalogue
 * (updateFontCatalog).
 */
public interface ImagesChosenListener extends ListResultCallback {
    default void refreshCard() {
    }

    default void updateFontCatalog() {
    }
}
