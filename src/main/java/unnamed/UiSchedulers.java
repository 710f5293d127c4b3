/*
 * Runs commands on the main thread through one shared Executor: directly when the caller is
 * already on it, otherwise posted to a Handler on the main looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** Where background results are delivered: the main (UI) thread. */
public final class UiSchedulers {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Executor MAIN_THREAD = command -> {
        // On the main thread the command runs before execute returns, not after the current
        // message finishes.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            command.run();
        } else {
            MAIN.post(command);
        }
    };

    private UiSchedulers() {
    }

    public static Executor mainThread() {
        return MAIN_THREAD;
    }
}
