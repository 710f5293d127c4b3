/*
 * Filters a SuggestionAdapter's allItems by case-insensitive prefix for an autocomplete view.
 * performFiltering first narrows the typed text to the part of the word before the cursor in the
 * adapter's autoCompleteView, stores that query in filterText, then collects the matching items
 * into FilterResults; publishResults swaps the adapter's items for that list and notifies the
 * adapter. Case 0 and every other id run the same steps. Under Android's Filter, performFiltering
 * runs on a worker thread and publishResults on the UI thread, so filterText is written off the UI
 * thread.
 */
package unnamed;

import android.widget.ArrayAdapter;
import android.widget.Filter;

import java.util.ArrayList;

public final class ArrayPrefixFilter extends Filter {
    /**
     * Chooses the switch branch in both methods; the adapter must be a SuggestionAdapter whatever
     * the id, since every branch casts it.
     */
    public final int id;
    public final ArrayAdapter adapter;

    public ArrayPrefixFilter(ArrayAdapter adapter, int id) {
        this.id = id;
        this.adapter = adapter;
    }

    @Override
    public final Filter.FilterResults performFiltering(CharSequence charSequence) {
        switch (this.id) {
            case 0:
                FilterResults results = new FilterResults();
                // Narrowing happens only for non-empty text with an attached autoCompleteView;
                // otherwise filterText is left unchanged and the full text, or null, is the query.
                if (!(charSequence == null || charSequence.length() <= 0 || ((SuggestionAdapter) this.adapter).autoCompleteView == null)) {
                    ((SuggestionAdapter) this.adapter).filterText = charSequence.toString();
                    int selectionStart = ((SuggestionAdapter) this.adapter).autoCompleteView.getSelectionStart();
                    // split drops trailing empty strings, so "red " yields only "red"; a double
                    // space yields an empty word that still adds one to wordEnd for its space.
                    String[] words = charSequence.toString().split(" ");
                    int wordCount = words.length;
                    // wordEnd is the end offset of each word plus its trailing space. For
                    // "red blu" with the cursor at 6, wordEnd reaches 8 on "blu", that word starts
                    // at 8 - 3 - 1 = 4, and the query becomes "bl".
                    int wordEnd = 0;
                    String wordBeforeCursor = "";
                    int wordIndex = 0;
                    // Narrow the query to the part of the word before the cursor
                    while (true) {
                        if (wordIndex >= wordCount) {
                            break;
                        }
                        String word = words[wordIndex];
                        wordEnd += word.length() + 1;
                        if (wordEnd > selectionStart) {
                            // The substring length is the cursor offset minus the word's start.
                            // With the cursor on a word's first letter it is zero: for "red blu"
                            // with the cursor at 4, "blu" ends at 8 and starts at 4, so the result
                            // is empty.
                            wordBeforeCursor = word.substring(0, selectionStart - ((wordEnd - word.length()) - 1));
                            break;
                        } else {
                            wordIndex++;
                        }
                    }
                    // If the cursor lies after the last word, such as after a trailing space,
                    // wordBeforeCursor stays empty and the full text remains the query.
                    if (!(((SuggestionAdapter) this.adapter).filterText == null || ((SuggestionAdapter) this.adapter).filterText.isEmpty() || wordBeforeCursor.isEmpty())) {
                        ((SuggestionAdapter) this.adapter).filterText = wordBeforeCursor;
                        charSequence = wordBeforeCursor;
                    }
                }
                SuggestionAdapter suggestionAdapter = ((SuggestionAdapter) this.adapter);
                ArrayList allItems = suggestionAdapter.allItems;
                // A null or empty query leaves results with no values and a count of 0, which
                // publishResults turns into an empty list and an invalidation.
                if (charSequence != null && charSequence.length() != 0) {
                    String query = charSequence.toString().toLowerCase();
                    int size = allItems.size();
                    ArrayList matches = new ArrayList(size);
                    for (int index = 0; index < size; index++) {
                        String item = (String) allItems.get(index);
                        // Both sides are lowercased with the default locale and the order of
                        // allItems is kept; every item must be a String or the cast throws.
                        if (item.toLowerCase().startsWith(query)) {
                            matches.add(item);
                        }
                    }
                    results.values = matches;
                    results.count = matches.size();
                }
                return results;
            default:
                // Runs the same steps as case 0 for any other id.
                FilterResults results2 = new FilterResults();
                if (charSequence != null && charSequence.length() > 0 && ((SuggestionAdapter) this.adapter).autoCompleteView != null) {
                    ((SuggestionAdapter) this.adapter).filterText = charSequence.toString();
                    int selectionStart = ((SuggestionAdapter) this.adapter).autoCompleteView.getSelectionStart();
                    String[] words = charSequence.toString().split(" ");
                    int wordCount = words.length;
                    int wordEnd = 0;
                    String wordBeforeCursor = "";
                    int wordIndex = 0;
                    // Narrow the query to the part of the word before the cursor
                    while (true) {
                        if (wordIndex >= wordCount) {
                            break;
                        }
                        String word = words[wordIndex];
                        wordEnd += word.length() + 1;
                        if (wordEnd > selectionStart) {
                            wordBeforeCursor = word.substring(0, selectionStart - ((wordEnd - word.length()) - 1));
                            break;
                        } else {
                            wordIndex++;
                        }
                    }
                    if (!(((SuggestionAdapter) this.adapter).filterText == null || ((SuggestionAdapter) this.adapter).filterText.isEmpty() || wordBeforeCursor.isEmpty())) {
                        ((SuggestionAdapter) this.adapter).filterText = wordBeforeCursor;
                        charSequence = wordBeforeCursor;
                    }
                }
                SuggestionAdapter suggestionAdapter2 = ((SuggestionAdapter) this.adapter);
                ArrayList allItems2 = suggestionAdapter2.allItems;
                if (charSequence != null && charSequence.length() != 0) {
                    String query = charSequence.toString().toLowerCase();
                    int size = allItems2.size();
                    ArrayList matches = new ArrayList(size);
                    for (int index = 0; index < size; index++) {
                        String item = (String) allItems2.get(index);
                        if (item.toLowerCase().startsWith(query)) {
                            matches.add(item);
                        }
                    }
                    results2.values = matches;
                    results2.count = matches.size();
                }
                return results2;
        }
    }

    /**
     * Replaces the adapter's items with the filtered list, or with a new empty list when values is
     * null; a positive count notifies observers that data changed, a zero count marks the data
     * invalidated.
     */
    @Override
    public final void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
        switch (this.id) {
            case 0:
                SuggestionAdapter suggestionAdapter = (SuggestionAdapter) this.adapter;
                if (filterResults.values != null) {
                    suggestionAdapter.items = (ArrayList) filterResults.values;
                } else {
                    suggestionAdapter.items = new ArrayList();
                }
                if (filterResults.count > 0) {
                    suggestionAdapter.notifyDataSetChanged();
                    return;
                } else {
                    suggestionAdapter.notifyDataSetInvalidated();
                    return;
                }
            default:
                SuggestionAdapter suggestionAdapter2 = (SuggestionAdapter) this.adapter;
                if (filterResults.values != null) {
                    suggestionAdapter2.items = (ArrayList) filterResults.values;
                } else {
                    suggestionAdapter2.items = new ArrayList();
                }
                if (filterResults.count > 0) {
                    suggestionAdapter2.notifyDataSetChanged();
                    return;
                } else {
                    suggestionAdapter2.notifyDataSetInvalidated();
                    return;
                }
        }
    }
}
