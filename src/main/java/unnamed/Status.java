package unnamed;

/** Stage of a background load: not started, running, or finished (result delivered or cancelled). */
public enum Status {
    PENDING,
    RUNNING,
    FINISHED
}
