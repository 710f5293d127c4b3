package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.android.volley.Request;

/**
 * A listener whose kind says which screen (target) it serves; most kinds hand the event to the
 * RequestQueueHolder branch that does that screen's work. Kind 6 is the background gradient list
 * (a gradient tap applies it, the plus tile opens the gradient maker), 8 the gradient picker list,
 * 9 the gradient maker of the pattern panel, 25 and 26 the pull-to-refresh of the search screens.
 * getInstance gives the app's shared network queue for adding requests.
 */
public class TypedHolder2 implements ItemClickListener, GradientListener, RefreshListener, TrimCallback {
    private static TypedHolder2 instance;
    public final Object target;
    public final int kind;

    public TypedHolder2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /** The shared holder of the app's network request queue. */
    public static synchronized TypedHolder2 getInstance(Context context) {
        if (instance == null) {
            instance = new TypedHolder2(context.getApplicationContext(), 0);
        }
        return instance;
    }

    /** Adds the request to the app's one network queue. */
    public void addRequest(Request request) {
        BundleUtils.getRequestQueue((Context) target).add(request);
    }

    private RequestQueueHolder router() {
        return new RequestQueueHolder(target, kind);
    }

    @Override
    public void onItemClick(int position, Object item) {
        if (kind == 6 || kind == 8) {
            router().onItemClick(position, item);
        }
    }

    @Override
    public void onItemChecked(int position, Boolean checked) {
        if (kind == 6) {
            router().onItemChecked(position, checked);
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

    @Override
    public void applyGradient(GradientInfo gradientInfo, int isFree) {
        if (kind == 9) {
            new RequestQueueHolder(target, 0).onApplyGradient(gradientInfo, isFree);
        }
    }

    @Override
    public void onRefresh() {
        if (kind == 25 || kind == 26) {
            router().onRefresh();
        }
    }
}
