/*
 * Only the Object tap overload does anything. It checks that the item is a BlogItem and that the
 * fragment is attached, then either shows the not-available snackbar or logs an open event and
 * starts a view intent for the post's address.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.rollerbannermaker.R;

/**
 * Taps in the design blog list: opens the tapped post's address in the browser, or tells that it
 * has none.
 */
public final class ItemClickHandler implements ItemClickListener {

    public final LearnDesignFragment fragment;
    public final int kind;

    public ItemClickHandler(LearnDesignFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onItemClick(int position, Object item) {
        // Taps on other item types, or taps while the fragment is detached, are dropped silently.
        if (!(item instanceof BlogItem) || !AppUtils.isContextAlive(fragment.activity) || !fragment.isAdded()) {
            return;
        }
        BlogItem blog = (BlogItem) item;
        String url = blog.getBlogUrl();
        // A missing or empty address shows the snackbar and logs no event.
        if (url == null || url.isEmpty()) {
            LearnDesignFragment.snackbar(fragment, fragment.getString(R.string.blog_not_available));
            return;
        }
        Bundle bundle = new Bundle();
        if (blog.getBlogId() != null) {
            // blog_id is added only when the post has an id, so the event may carry an empty
            // bundle.
            bundle.putString("blog_id", String.valueOf(blog.getBlogId()));
        }
        AnalyticsManager.getInstance().logEvent(bundle, "learn_design_blog_open");
        // The event is already logged, so it counts even when no app can open the address. The
        // catch then shows the same snackbar instead of crashing.
        try {
            fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Throwable e) {
            LearnDesignFragment.snackbar(fragment, fragment.getString(R.string.blog_not_available));
        }
    }

    @Override
    public void onItemClick(int position, String value) {
    }

    @Override
    public void onItemClick(int position, Bundle args) {
    }

    @Override
    public void onItemChecked(int position, Boolean checked, Object item) {
    }
}
