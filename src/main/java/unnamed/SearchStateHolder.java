package unnamed;

/**
 * State of a search box: whether a search text is being typed, and the text.
 */
public final class SearchStateHolder {
    public boolean active;
    public String text = "";
}
