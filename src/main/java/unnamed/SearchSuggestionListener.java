package unnamed;

/**
 * Told when the user picks a word from the search box's suggestion list.
 */
public interface SearchSuggestionListener {
    void onSuggestionClick(String query);
}
