/*
 * Executor whose kind decides where each runnable goes. Kinds 0 and 1 pass the target and the
 * runnable to the static a method of the matching Guava service class.
 */
package unnamed;

import android.os.Handler;

import com.google.common.util.concurrent.AbstractExecutionThreadService;
import com.google.common.util.concurrent.AbstractIdleService;

import java.util.concurrent.Executor;

public final class ExecutorDispatcher implements Executor {
    public final int kind;
    public final Object target;

    public ExecutorDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch(this.kind) {
            case 0:
                AbstractExecutionThreadService.a((AbstractExecutionThreadService)this.target, runnable);
                return;
            case 1:
                AbstractIdleService.a((AbstractIdleService)this.target, runnable);
                return;
            // Any other kind posts the runnable to the target Handler's thread, so the target must
            // be a Handler.
            default:
                ((Handler)this.target).post(runnable);
        }
    }
}
