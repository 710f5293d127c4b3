package unnamed;

import com.jaygoo.widget.RangeSeekBar;

/** Listener of a level range seek bar: v receives the bar whose value changed. */
public interface uX extends RangeChangeCallback {

    void v(RangeSeekBar rangeSeekBar);

    @Override
    default void onRangeChanged(RangeSeekBar view) {
        v(view);
    }
}
