package unnamed;

import android.view.View;

/**
 * Taps on list screens, by kind. BackgroundListFragment: 0 the back-to-top button, 1 the error
 * view (load the first page again). CategoryImageAdapter: 7 its "load again" row (ask its
 * fragment for the next page once more).
 */
public final class ClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                BackgroundListFragment f = (BackgroundListFragment) target;
                if (f.recyclerView != null) {
                    f.recyclerView.smoothScrollToPosition(0);
                }
                break;
            }
            case 1: {
                BackgroundListFragment f = (BackgroundListFragment) target;
                if (f.errorProgressBar != null) {
                    f.errorProgressBar.setVisibility(View.VISIBLE);
                }
                f.loadPage(1);
                break;
            }
            case 7: {
                CategoryImageAdapter adapter = (CategoryImageAdapter) target;
                if (adapter.fragment instanceof AdapterCallbacks) {
                    ((AdapterCallbacks) adapter.fragment).onLoadMore(adapter.pageSize != null ? adapter.pageSize : 1, Boolean.TRUE);
                }
                break;
            }
            default:
                break;
        }
    }
}
