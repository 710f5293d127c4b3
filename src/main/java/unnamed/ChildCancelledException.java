package unnamed;

import java.util.concurrent.CancellationException;

/**
 * Indicates that the child of the scoped flow was cancelled
 */
public final class ChildCancelledException extends CancellationException {
    public ChildCancelledException() {
        super("Child of the scoped flow was cancelled");
    }

    /**
     * No stack trace is captured, which keeps each throw cheap.
     */
    @Override
    public Throwable fillInStackTrace() { setStackTrace(new StackTraceElement[0]); return this; }
}
