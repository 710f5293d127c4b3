package unnamed;

/**
 * A request started for a list row. When its result arrives (TaskRunner2 kind 10) the listener
 * gets it once, the references are dropped and taskId leaves the active-task map.
 */
public class ViewHolderState {
    public final int taskId;
    public ResultListener listener;
    public Object pendingRequest;
    public Object pendingCallback;
    public Object pendingData;

    public ViewHolderState(int taskId, ResultListener listener) {
        this.taskId = taskId;
        this.listener = listener;
    }
}
