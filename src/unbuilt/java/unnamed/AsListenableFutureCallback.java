/*
 * Forwards the outcome of a PendingValue to a FutureCompleter when it completes: no throwable sets
 * the completed value, a CancellationException cancels the completer's delegate future, and any
 * other throwable is set as the failure.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class AsListenableFutureCallback extends LambdaBase implements SingleArgFunction {
    final FutureCompleter completer;
    final PendingValue future;

    public AsListenableFutureCallback(FutureCompleter completer, PendingValue future) {
        super(1);
        this.completer = completer;
        this.future = future;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((Throwable) obj);
        return UnitResult.INSTANCE;
    }

    public final void invoke(Throwable th) {
        if (th == null) {
            this.completer.set(this.future.getCompletedValue());
        } else if (th instanceof CancellationException) {
            FutureCompleter callback = this.completer;
            // attemptedSetting is marked before the delegate is cancelled; the completer's fields
            // are cleared only when cancel(true) succeeds, so they are kept if the delegate had
            // already finished.
            callback.attemptedSetting = true;
            CompleterFuture completerVar = callback.future;
            if (completerVar != null && completerVar.delegate.cancel(true)) {
                callback.tag = null;
                callback.future = null;
                callback.cancellationFuture = null;
            }
        } else {
            this.completer.setException(th);
        }
    }
}
