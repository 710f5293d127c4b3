package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

/**
 * The "learn tools" tab of How to use: short guides to the editor's tools, listed and paged like
 * the design blog (its "learn_tools_tag" argument, sent as the search text, picks the guides);
 * contentView is the list the page loads are posted to, and the empty view shows message when
 * nothing was found.
 */
public class ViewHolderHost extends LearnDesignFragment {
    public View contentView;
    public TextView messageView;
    public String message = "";
    /** The tag filter of the search box, when shown. */
    public TagFilterAdapter tagAdapter;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Read before the first page is requested, which the super call does.
        if (getArguments() != null) {
            message = getArguments().getString("learn_tools_tag", "");
        }
        super.onViewCreated(view, savedInstanceState);
        contentView = recyclerView != null ? recyclerView : view;
    }

    /** The tag (e.g. "How does snapping work?") selects the guides the server lists. */
    @Override
    public String searchTag() {
        return message;
    }

    /** Loads the guides again (after the empty or error view was tapped). */
    public void updateState() {
        reload();
    }
}
