package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Told when a person pulls a list down to refresh it.
 */
public interface RefreshListener extends SwipeRefreshLayout.OnRefreshListener {
    @Override
    default void onRefresh() {
    }
}
