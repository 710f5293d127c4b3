/*
 * Handles taps for a search fragment, with kind choosing the action. Kind 0 shows the tag progress
 * bar, empties the popular tag list and reloads tag page 1. Kind 1 puts the caret at the end of
 * the search input, and kind 2 scrolls the templates to the top. Any other kind reloads the search
 * results.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

public final class ClickHandler implements View.OnClickListener {
    public final HomeSearchFragment owner;
    public final int kind;

    public ClickHandler(HomeSearchFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // Visibility 0 is VISIBLE. The list is cleared and the adapter notified before the
                // reload starts.
                owner.tagErrorProgressBar.setVisibility(0);
                owner.popularTagItems.clear();
                if (owner.popularTagAdapter != null) {
                    owner.popularTagAdapter.notifyDataSetChanged();
                }
                owner.loadPopularTags(1, Boolean.TRUE);
                return;
            case 1:
                EditText searchInput = owner.searchInput;
                // A selection at the text length puts the caret after the last character. For
                // "abc" that is index 3.
                searchInput.setSelection(searchInput.getText().length());
                return;
            case 2:
                owner.templateRecyclerView.scrollToPosition(0);
                return;
            default:
                owner.errorProgressBar.setVisibility(0);
                Preconditions.hideKeyboard(owner.activity);
                owner.reloadSearchResults();
                return;
        }
    }
}
