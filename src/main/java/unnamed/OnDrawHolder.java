package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;

/**
 * Waits for the first frame of a view: on the first draw it posts TaskRunner2 kind 11, which marks
 * the first draw done, tells the tracker and removes this listener.
 */
public class OnDrawHolder implements ViewTreeObserver.OnDrawListener {
    /** Who waits for the first frame. */
    public static class Tracker {
        public boolean finished;
        public final ArrayList<Runnable> listeners = new ArrayList<>();
    }

    public final View view;
    public final Tracker tracker;
    private boolean posted;

    public OnDrawHolder(View view, Tracker tracker) {
        this.view = view;
        this.tracker = tracker;
    }

    @Override
    public void onDraw() {
        if (posted) {
            return;
        }
        posted = true;
        for (Runnable listener : tracker.listeners) {
            view.post(listener);
        }
        view.post(new TaskRunner2(11, this, this));
    }
}
