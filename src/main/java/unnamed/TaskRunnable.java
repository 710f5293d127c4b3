/*
 * One Runnable class that runs a different job per kind: 0 loads EmojiCompat inside a trace
 * section, 1 does nothing, 2 and 3 sync purchases through BillingManager with AUTO_SYNC, and any
 * other kind walks the executors registered in ExecutorRegistry.
 */
package unnamed;

import android.os.Trace;

import androidx.emoji2.text.EmojiCompat;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ScheduledThreadPoolExecutor;

// The kind passed in selects which task this runnable performs.
public final class TaskRunnable implements Runnable {
    public final int kind;

    private final void noOp() {
    }

    public TaskRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public String toString() {
        switch(this.kind) {
            case 1:
                return "EmptyRunnable";
            default:
                return super.toString();
        }
    }

    @Override
    public void run() {
        switch(this.kind) {
            case 0:
                try {
                    Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
                    boolean hasInstance;
                    // EmojiCompat.get() throws when nothing is configured, so load() is called
                    // only after isConfigured confirms an instance.
                    if (!EmojiCompat.isConfigured()) {
                        hasInstance = false;
                    } else {
                        hasInstance = true;
                    }

                    if (hasInstance) {
                        EmojiCompat.get().load();
                    }
                } finally {
                    // endSection sits in finally so the trace section closes even if load()
                    // throws.
                    Trace.endSection();
                }
                return;
            case 1:
                return;
            case 2:
                BillingManager.getInstance().syncPurchases(true, PurchaseSource.AUTO_SYNC);
                break;
            case 3:
                BillingManager.getInstance().syncPurchases(true, PurchaseSource.AUTO_SYNC);
                return;
            default:
                // Iterates a copy of the key set so entries can be removed from the map during the
                // loop without a ConcurrentModificationException.
                Iterator iterator = (new ArrayList(ExecutorRegistry.executors.keySet())).iterator();

                while(iterator.hasNext()) {
                    ScheduledThreadPoolExecutor executor = (ScheduledThreadPoolExecutor)iterator.next();
                    // Shut-down executors are dropped from the registry; live ones get purge(),
                    // which removes their cancelled tasks from the queue.
                    if (executor.isShutdown()) {
                        ExecutorRegistry.executors.remove(executor);
                    } else {
                        executor.purge();
                    }
                }
        }
    }
}
