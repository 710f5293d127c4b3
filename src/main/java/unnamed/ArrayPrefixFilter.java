package unnamed;

import android.widget.ArrayAdapter;
import android.widget.Filter;

import java.util.ArrayList;

/**
 * Filters SuggestionAdapter items by case-insensitive prefix, after narrowing the query to the
 * word under the cursor. Any id other than 0 takes the default branch, which runs the same steps.
 */
public final class ArrayPrefixFilter extends Filter {
    public final int id;
    public final ArrayAdapter adapter;

    public ArrayPrefixFilter(ArrayAdapter stringArrayAdapter, int i) {
        this.id = i;
        this.adapter = stringArrayAdapter;
    }

    @Override
    public final Filter.FilterResults performFiltering(CharSequence charSequence) {
        switch (this.id) {
            case 0:
                FilterResults filterResults2 = new FilterResults();
                // Narrowing needs non-empty text and an attached view. Otherwise the whole text
                // stays the query.
                if (!(charSequence == null || charSequence.length() <= 0 || ((SuggestionAdapter) this.adapter).autoCompleteView == null)) {
                    ((SuggestionAdapter) this.adapter).filterText = charSequence.toString();
                    int selectionStart = ((SuggestionAdapter) this.adapter).autoCompleteView.getSelectionStart();
                    String str = "";
                    String[] split = charSequence.toString().split(" ");
                    int length = split.length;
                    // i2 is the end offset of each word plus its trailing space. For "red blu"
                    // with the cursor at 6, i2 reaches 8 on "blu", that word starts at 8 - 3 - 1 =
                    // 4, and the query becomes "bl".
                    int i2 = 0;
                    String str2 = str;
                    int i3 = 0;
                    // Narrow the query to the part of the word before the cursor
                    while (true) {
                        if (i3 >= length) {
                            break;
                        }
                        String str3 = split[i3];
                        i2 += str3.length() + 1;
                        if (i2 > selectionStart) {
                            str2 = str3.substring(0, selectionStart - ((i2 - str3.length()) - 1));
                            break;
                        } else {
                            i3++;
                        }
                    }
                    // If the cursor lies after the last word, such as after a trailing space, str2
                    // stays empty and the full text remains the query.
                    if (!(((SuggestionAdapter) this.adapter).filterText == null || ((SuggestionAdapter) this.adapter).filterText.isEmpty() || str2.isEmpty())) {
                        ((SuggestionAdapter) this.adapter).filterText = str2;
                        charSequence = str2;
                    }
                }
                SuggestionAdapter suggestionAdapter = ((SuggestionAdapter) this.adapter);
                ArrayList arrayList = suggestionAdapter.allItems;
                // A null or empty query leaves values null and count 0, so publishResults shows no
                // suggestions rather than all items.
                if (charSequence != null && charSequence.length() != 0) {
                    String lowerCase = charSequence.toString().toLowerCase();
                    int size = arrayList.size();
                    // Sized to the source list so adding matches never has to grow it.
                    ArrayList arrayList2 = new ArrayList(size);
                    for (int i4 = 0; i4 < size; i4++) {
                        String str4 = (String) arrayList.get(i4);
                        // Both sides are lowercased in the default locale, so matching ignores
                        // case.
                        if (str4.toLowerCase().startsWith(lowerCase)) {
                            arrayList2.add(str4);
                        }
                    }
                    filterResults2.values = arrayList2;
                    filterResults2.count = arrayList2.size();
                }
                return filterResults2;
            default:
                FilterResults filterResults3 = new FilterResults();
                if (charSequence != null && charSequence.length() > 0 && ((SuggestionAdapter) this.adapter).autoCompleteView != null) {
                    ((SuggestionAdapter) this.adapter).filterText = charSequence.toString();
                    int selectionStart = ((SuggestionAdapter) this.adapter).autoCompleteView.getSelectionStart();
                    String str = "";
                    String[] split = charSequence.toString().split(" ");
                    int length = split.length;
                    int i2 = 0;
                    String str2 = str;
                    int i3 = 0;
                    // Narrow the query to the part of the word before the cursor
                    while (true) {
                        if (i3 >= length) {
                            break;
                        }
                        String str3 = split[i3];
                        i2 += str3.length() + 1;
                        if (i2 > selectionStart) {
                            str2 = str3.substring(0, selectionStart - ((i2 - str3.length()) - 1));
                            break;
                        } else {
                            i3++;
                        }
                    }
                    if (!(((SuggestionAdapter) this.adapter).filterText == null || ((SuggestionAdapter) this.adapter).filterText.isEmpty() || str2.isEmpty())) {
                        ((SuggestionAdapter) this.adapter).filterText = str2;
                        charSequence = str2;
                    }
                }
                SuggestionAdapter suggestionAdapter2 = ((SuggestionAdapter) this.adapter);
                ArrayList arrayList3 = suggestionAdapter2.allItems;
                if (charSequence != null && charSequence.length() != 0) {
                    String lowerCase2 = charSequence.toString().toLowerCase();
                    int size2 = arrayList3.size();
                    ArrayList arrayList4 = new ArrayList(size2);
                    for (int i5 = 0; i5 < size2; i5++) {
                        String str5 = (String) arrayList3.get(i5);
                        if (str5.toLowerCase().startsWith(lowerCase2)) {
                            arrayList4.add(str5);
                        }
                    }
                    filterResults3.values = arrayList4;
                    filterResults3.count = arrayList4.size();
                }
                return filterResults3;
        }
    }

    /**
     * Runs on the UI thread with the result of performFiltering. A null values becomes an empty
     * list, so items is never null. With no matches the adapter is invalidated instead of changed.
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
