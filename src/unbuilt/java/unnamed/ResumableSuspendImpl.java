/*
 * Holds resume state for a suspend call on SuspendingTask: a label, three spill slots and the last
 * result.
 */
package unnamed;

public final class ResumableSuspendImpl extends ContinuationImpl {
    Object spill0;
    Object spill1;
    Object spill2;
    int label;
    Object result;
    final SuspendingTask owner;

    public ResumableSuspendImpl(SuspendingTask owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit while the lower bits keep the label, then re-enters execute with this
        // object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
