package unnamed;

import com.jaygoo.widget.OnRangeChangedListener;

/**
 * Listener of a range seek bar in the editor panels (the background border pattern level, the
 * text background level). onRangeChanged reads the new value from the bar's state.
 */
public interface RangeChangeCallback extends OnRangeChangedListener {
}
