package unnamed;

/**
 * A font family was tapped in a font grid.
 */
public interface FontClickHolder {
    void onItemClick(int position, FontCatalog fontFamily);
}
