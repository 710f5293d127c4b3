package unnamed;

/**
 * A font was picked in the grouped font list.
 */
public interface FontGroupListener {
    void onFontSelected(FontInfo font);
}
