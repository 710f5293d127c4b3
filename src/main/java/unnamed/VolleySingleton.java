package unnamed;

import android.content.Context;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Entry to the app's one Volley queue (held by {@link RequestQueueHolder}); an instance is the
 * pull-to-refresh listener of the design blog list, which reloads it from the first page.
 */
public final class VolleySingleton implements SwipeRefreshLayout.OnRefreshListener {

    public final LearnDesignFragment fragment;
    public final int kind;

    public VolleySingleton(LearnDesignFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    public static RequestQueueHolder getInstance(Context context) {
        return RequestQueueHolder.getInstance(context.getApplicationContext());
    }

    @Override
    public void onRefresh() {
        fragment.reload();
    }
}
