package unnamed;

/** The queue a scheduled task belongs to, as its log lines name it. */
public class TaskWrapper {
    public final TaskQueue inner;

    public TaskWrapper(TaskQueue inner) {
        this.inner = inner;
    }
}
