/*
 * Continuation frame for a suspending SuspendingWorker call, storing the worker, a resume label,
 * two saved values and the latest result.
 */
package unnamed;

public final class SuspendContinuation extends ContinuationFrame {
    Object savedValue0;
    Object savedValue1;
    int label;
    final SuspendingWorker outer;
    Object result;

    public SuspendContinuation(SuspendingWorker outer, CoroutineContinuation completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // ORs the sign bit into label, leaving its lower bits intact, before re-entering
        // runSuspending with this frame.
        this.label |= Integer.MIN_VALUE;
        return SuspendingWorker.runSuspending(this.outer, this);
    }
}
