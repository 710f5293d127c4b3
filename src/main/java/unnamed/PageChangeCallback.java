package unnamed;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Follows the editor's page pager: when a page is shown, EditorFragment (kind 0) keeps it as the
 * current page and updates the zoom buttons; BottomPanelFragment (kind 1) updates its page arrows,
 * indicator and current page editor.
 */
public final class PageChangeCallback extends ViewPager2.OnPageChangeCallback {

    public final Object host;
    public final int kind;

    public PageChangeCallback(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void onPageSelected(int position) {
        if (host instanceof EditorFragment) {
            EditorFragment editor = (EditorFragment) host;
            editor.currentPage = position;
            editor.editorFragment = null;
            editor.updateZoomButtonAlpha();
        } else if (host instanceof BottomPanelFragment) {
            BottomPanelFragment.selectPage((BottomPanelFragment) host, position);
        }
    }
}
