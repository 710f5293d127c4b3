/*
 * Frame for a suspended SuspendTask.execute call, holding spilled locals and the resume label.
 * invokeSuspend stores the result and re-enters execute with this frame.
 */
package unnamed;

public final class ResumeContinuation extends SuspendFrame {
    Object spill0;
    Object spill1;
    int label;
    Object result;
    final SuspendTask owner;

    public ResumeContinuation(SuspendTask task, CompletionCallback completion) {
        super(completion);
        this.owner = task;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // high bit marks this frame as being resumed
        this.label |= Integer.MIN_VALUE;
        return SuspendTask.execute(this.owner, null, null, this);
    }
}
