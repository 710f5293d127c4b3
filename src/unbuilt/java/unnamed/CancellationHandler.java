/*
 * Wraps one cancellation target, and kind decides how toString describes it: 0 as a scheduled
 * future, 1 as a user-supplied function shown by class name and hash, any other value as a
 * disposable.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;

public final class CancellationHandler implements CancelHandlerBase {

    public final Object target;
    public final int kind;

    /**
     * kind must match the type of the target object, or toString throws ClassCastException.
     */
    public CancellationHandler(Object object, int i) {
        this.kind = i;
        this.target = object;
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                return "CancelFutureOnCancel[" + ((ScheduledFuture) this.target) + "]";
            case 1:
                return "CancelHandler.UserSupplied[" + ((SingleArgFunction) this.target).getClass().getSimpleName() + "@" + DebugUtils.hashOf(this) + "]";
            default:
                return "DisposeOnCancel[" + ((Disposable) this.target) + "]";
        }
    }
}
