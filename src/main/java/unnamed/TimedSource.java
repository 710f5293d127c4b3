package unnamed;

/**
 * A compiled SQL program of the app's database layer (the statement role PlaybackClock extends):
 * it can be released when no longer needed.
 */
public interface TimedSource extends java.io.Closeable {
}
