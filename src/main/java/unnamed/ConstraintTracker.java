/*
 * Base for trackers of a single state value that notify a set of listeners. Subclasses implement
 * startTracking, stopTracking and readState, and push new values through setState, which hands
 * each change to the main thread. The lock guards state, so concurrent setState calls run one at a
 * time.
 */
package unnamed;

import android.content.Context;

import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import kotlin.collections.CollectionsKt;

import java.util.LinkedHashSet;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public abstract class ConstraintTracker {
    public final TaskExecutor taskExecutor;
    public final Context appContext;
    public final Object lock;
    public final LinkedHashSet listeners;
    public Object state;

    /**
     * Keeps the application context rather than the given one; a null taskExecutor makes the null
     * check throw.
     */
    public ConstraintTracker(final Context context, final TaskExecutor taskExecutor) {
        super();
        Intrinsics.checkNotNullParameter(taskExecutor, "taskExecutor");
        this.taskExecutor = taskExecutor;
        final Context applicationContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
        this.appContext = applicationContext;
        this.lock = new Object();
        this.listeners = new LinkedHashSet();
    }

    public abstract void startTracking();

    public abstract void stopTracking();

    public abstract Object readState();

    public final void setState(Object o) {
        synchronized (this.lock) {
            Object state = this.state;
            // A change is published only when the value differs by equals. While the stored state
            // is null, every call publishes, even setState(null). The listener snapshot is taken
            // under the lock, so later changes to the set don't alter the batch sent to the main
            // thread.
            if (state == null || !state.equals(o)) {
                this.state = o;
                final List mutableList = CollectionsKt.toMutableList((Iterable) this.listeners);
                this.taskExecutor.getMainThreadExecutor().execute(new DispatchRunnable2(3, mutableList, this));
            }
        }
    }
}
