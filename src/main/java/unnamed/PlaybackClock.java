/*
 * Adds a count and a timestamp to a TimedSource.
 */
package unnamed;

public interface PlaybackClock extends TimedSource {
    int getCount();

    long getTimestamp();
}
