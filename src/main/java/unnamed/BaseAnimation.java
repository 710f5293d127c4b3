package unnamed;

import java.util.ArrayList;

/**
 * An animated value: it has a progress (0..1) and a current value; listeners added with
 * addUpdateListener are told each time the value changes.
 */
public abstract class BaseAnimation {
    /** Told that the animated value changed. */
    public interface Listener {
        void onValueChanged();
    }

    private final ArrayList<Object> listeners = new ArrayList<>();
    public float progress;

    public void addUpdateListener(Object listener) {
        listeners.add(listener);
    }

    public void setProgress(float progress) {
        if (progress == this.progress) {
            return;
        }
        this.progress = progress;
        for (Object listener : listeners) {
            if (listener instanceof Listener) {
                ((Listener) listener).onValueChanged();
            }
        }
    }

    public abstract Object getValue();
}
