package unnamed;

import android.view.View;

/**
 * Clicks of the tag search screen: 0 the tag error view (load the tags again), 1 the search box
 * (shows the suggestions), 2 back to top, 3 the result error view (search again).
 */
public final class ViewClickListener implements View.OnClickListener {

    public final SearchTagFragment fragment;
    public final int kind;

    public ViewClickListener(SearchTagFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                fragment.reloadPopularTags();
                break;
            case 1:
                if (SearchTagFragment.getSearchTagText(fragment) != null
                        && SearchTagFragment.getSearchTagText(fragment).getAdapter() != null
                        && SearchTagFragment.getSearchTagText(fragment).getText().length() > 0) {
                    SearchTagFragment.getSearchTagText(fragment).showDropDown();
                }
                break;
            case 2:
                if (SearchTagFragment.getListBgImg(fragment) != null) {
                    SearchTagFragment.getListBgImg(fragment).scrollToPosition(0);
                }
                break;
            default:
                fragment.applySearchTag();
                break;
        }
    }
}
