package unnamed;

/** The outcome of one background task: its value, or the error that stopped it. */
public class TaskResult {
    public final Object value;
    public final Throwable error;

    public TaskResult(Object value, Throwable error) {
        this.value = value;
        this.error = error;
    }
}
