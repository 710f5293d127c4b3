package unnamed;

/** How a confetti burst emits: for how long, and how many pieces per millisecond. */
public interface SpinCallback {
    long getDurationMillis();

    float getEmitRate();
}
