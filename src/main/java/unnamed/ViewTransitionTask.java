package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * Ends the exit transition of a view that was kept on screen while it animated out of its parent,
 * then tells the callback the animation is over (TaskRunner kind 11).
 */
public class ViewTransitionTask {
    /** Told once the view has left its parent. */
    public interface Callback {
        void onEnd();
    }

    public final ViewGroup parent;
    public final View child;
    public final Callback callback;

    public ViewTransitionTask(ViewGroup parent, View child, Callback callback) {
        this.parent = parent;
        this.child = child;
        this.callback = callback;
    }
}
