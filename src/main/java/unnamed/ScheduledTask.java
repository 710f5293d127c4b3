/*
 * Abstract Runnable that carries a time in milliseconds and a repeating flag for its subclasses.
 */
package unnamed;

public abstract class ScheduledTask implements Runnable {
    public boolean repeating;
    public long timeMillis;

    public ScheduledTask(long timeMillis, boolean repeating) {
        this.timeMillis = timeMillis;
        this.repeating = repeating;
    }
}
