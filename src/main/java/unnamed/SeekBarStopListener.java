package unnamed;

/**
 * Told when a range slider (text size, pattern intensity) was moved.
 */
public interface SeekBarStopListener extends com.jaygoo.widget.OnRangeChangedListener {
}
