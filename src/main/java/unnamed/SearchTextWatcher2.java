package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Watches the home search box. Kind 0 shows the clear button while there is text. Kind 1 goes
 * back to the popular tags when the text is emptied.
 */
public final class SearchTextWatcher2 implements TextWatcher {

    public final HomeSearchFragment fragment;
    public final int kind;

    public SearchTextWatcher2(HomeSearchFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        boolean empty = s == null || s.toString().trim().isEmpty();
        if (kind == 0) {
            if (fragment.clearButton != null) {
                fragment.clearButton.setVisibility(empty ? View.GONE : View.VISIBLE);
            }
        } else if (empty && fragment.searchResultLayout != null && fragment.searchTagLayout != null) {
            fragment.searchQuery = "";
            fragment.searchResultLayout.setVisibility(View.GONE);
            fragment.searchTagLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
