package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.rollerbannermaker.R;
import com.talrono.obshapecrop.ui.activity.ObCShapeListActivity;

import java.util.ArrayList;

/**
 * Listener of a paged list screen (target) and its adapter: onSelected(page) is the adapter's
 * "load more" tap or scroll, which drops the list's trailing loading row and asks the screen for
 * that page (a DispatchRunnable4 posted to the main thread); onToggled shows or hides the screen's
 * scroll-to-top button. Kind 17 receives the images picked for PickImageFragment, kind 18 is the
 * delayed pause check of the app's foreground tracker.
 */
public final class ItemActionListener implements SelectionCallback, ListResultCallback, Runnable {
    public final int kind;
    public final Object target;
    /** The extra values of the five-part constructor (a configuration's parts). */
    public final Object[] parts;

    public ItemActionListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
        this.parts = null;
    }

    /** A configuration built from five parts; target is the first. */
    public ItemActionListener(Object first, Object second, Object third, Object fourth, Object fifth) {
        this.kind = -1;
        this.target = first;
        this.parts = new Object[] { first, second, third, fourth, fifth };
    }

    /** The DispatchRunnable4 kind that loads the next page of target, or -1 for none. */
    private int loadMoreKind() {
        if (target instanceof HomeSearchFragment) {
            return 6;
        }
        if (target instanceof SearchTagFragment) {
            return 8;
        }
        if (target instanceof LearnDesignFragment) {
            return 10;
        }
        if (target instanceof ObCShapeListActivity) {
            return 13;
        }
        if (target instanceof PagedListHost) {
            return 18;
        }
        if (target instanceof StickerSearchFragment) {
            return 22;
        }
        return -1;
    }

    @Override
    public void onSelected(int page) {
        int loadKind = loadMoreKind();
        if (loadKind != -1) {
            new Handler(Looper.getMainLooper()).post(new DispatchRunnable4(page, loadKind, this));
        }
    }

    @Override
    public void onToggled(boolean visible) {
        if (target instanceof ScrollToTopHost) {
            ((ScrollToTopHost) target).showScrollToTop(visible);
        }
    }

    @Override
    public void onListLoaded(ArrayList list) {
        if (kind == 17 && list != null && !list.isEmpty()) {
            PickImageFragment fragment = (PickImageFragment) target;
            Object first = list.get(0);
            String path = first instanceof PickedImage ? ((PickedImage) first).path : String.valueOf(first);
            if (first instanceof PickedImage && (path == null || path.isEmpty())) {
                path = ((PickedImage) first).localPath;
            }
            fragment.handlePickedFile(path);
        }
    }

    @Override
    public void onError() {
        if (kind == 17) {
            PickImageFragment fragment = (PickImageFragment) target;
            if (AppUtils.isContextAlive(fragment.getActivity()) && fragment.isAdded()) {
                Toast.makeText(fragment.getActivity(), R.string.err_failed_to_pick_img, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /** Kind 18: after the last activity paused, marks the app as paused (in the background). */
    @Override
    public void run() {
        if (kind == 18) {
            ForegroundLifecycle lifecycle = (ForegroundLifecycle) target;
            if (lifecycle.resumedActivities == 0) {
                lifecycle.pausePending = true;
            }
        }
    }
}
