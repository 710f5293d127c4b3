package unnamed;

import android.widget.Filter;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Filters the search suggestions of a SuggestionAdapter as the user types: the last word typed
 * becomes the adapter's filterText, and the suggestions that contain it (ignoring accents and
 * case) are listed, in their original order. mode 0 is the app's search field, 1 the icon
 * picker's; both filter the same way.
 */
public final class SuggestionFilter extends Filter {
    public final SuggestionAdapter adapter;
    public final int mode;

    public SuggestionFilter(SuggestionAdapter adapter, int mode) {
        this.adapter = adapter;
        this.mode = mode;
    }

    /** The text without accents, lower-cased with a fixed locale. */
    public static String fold(String text) {
        return Normalizer.normalize(text, Normalizer.Form.NFD)
                .replaceAll("\\p{InCombiningDiacriticalMarks}+", "")
                .toLowerCase(Locale.ENGLISH);
    }

    /** The last whitespace-separated word of the typed text ("" for none). */
    public static String lastWord(CharSequence typed) {
        if (typed == null) {
            return "";
        }
        String text = typed.toString().trim();
        int space = Math.max(text.lastIndexOf(' '), text.lastIndexOf('\n'));
        return space < 0 ? text : text.substring(space + 1);
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        FilterResults results = new FilterResults();
        String word = lastWord(constraint);
        ArrayList<Object> matches = new ArrayList<>();
        ArrayList all = adapter.allItems;
        if (!word.isEmpty() && all != null) {
            String query = fold(word);
            for (Object item : new ArrayList<Object>(all)) {
                if (item != null && fold(item.toString()).contains(query)) {
                    matches.add(item);
                }
            }
        }
        results.values = new Object[]{word, matches};
        results.count = matches.size();
        return results;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void publishResults(CharSequence constraint, FilterResults results) {
        if (results == null || !(results.values instanceof Object[])) {
            return;
        }
        Object[] values = (Object[]) results.values;
        adapter.filterText = (String) values[0];
        ArrayList<Object> matches = (ArrayList<Object>) values[1];
        if (adapter.items == null) {
            adapter.items = new ArrayList();
        }
        adapter.items.clear();
        adapter.items.addAll(matches);
        if (results.count > 0) {
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyDataSetInvalidated();
        }
    }

    @Override
    public CharSequence convertResultToString(Object resultValue) {
        return resultValue == null ? "" : resultValue.toString();
    }
}
