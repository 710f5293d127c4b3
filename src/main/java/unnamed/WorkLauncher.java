package unnamed;

/**
 * Runs background work whose start was delayed: when the delay is over (TaskRunner2 kind 8) the
 * item goes to processor, which starts it.
 */
public class WorkLauncher {
    public static final String TAG = LogConfig.tagWithPrefix("DelayedWorkTracker");

    /** Starts the work it is given. */
    public interface Processor {
        void schedule(WorkItem... items);
    }

    public final Processor processor;

    public WorkLauncher(Processor processor) {
        this.processor = processor;
    }
}
