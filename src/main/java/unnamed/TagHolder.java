package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The tag list of the font search screen: the screen and its list.
 */
public class TagHolder {
    public final ObFontTutorialFragment fragment;
    public RecyclerView recyclerView;

    public TagHolder(ObFontTutorialFragment fragment) {
        this.fragment = fragment;
        this.recyclerView = fragment != null ? fragment.tagRecyclerView : null;
    }
}
