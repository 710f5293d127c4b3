package unnamed;

import android.view.View;
import android.widget.TextView;

/**
 * A tap on one suggestion row of the icon picker's search: target 0 is the word, 1 the search icon, 2 the arrow.
 * The word and the icon put the suggestion in place of the last typed word and search for it;
 * the arrow only puts it into the field, so the user can type on.
 */
public final class IconSuggestionClickListener implements View.OnClickListener {
    public final SuggestionAdapter adapter;
    public final TextView wordView;
    public final int target;

    public IconSuggestionClickListener(SuggestionAdapter adapter, TextView wordView, int target) {
        this.adapter = adapter;
        this.wordView = wordView;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        if (wordView == null || wordView.getText() == null) {
            return;
        }
        String suggestion = wordView.getText().toString();
        String typedWord = adapter.filterText;
        if (typedWord == null || typedWord.isEmpty()) {
            typedWord = SuggestionFilter.lastWord(adapter.autoCompleteView != null ? adapter.autoCompleteView.getText() : null);
        }
        // Position 0 makes the adapter hand the text on to the search; any other only fills it.
        int position = target == 2 ? 1 : 0;
        SuggestionAdapter.selectIconSuggestion(adapter, typedWord, suggestion, position);
    }
}
