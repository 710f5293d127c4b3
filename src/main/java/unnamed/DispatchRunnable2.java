/*
 * Runnable that picks one small action by the integer kind and applies it to the two stored
 * objects, which each case casts to the types that action needs. Most cases forward the second
 * object to a dispatcher, listener or logger held in the first. A few run a wrapped Runnable and
 * then release a lock, or run it under a temporary thread name. Cases that call library methods
 * not reachable from here go through callHidden and readHidden, which search the target's class
 * and its superclasses by reflection. The kind must match the types of its two objects, or run
 * fails with ClassCastException.
 */
package unnamed;

import android.app.job.JobParameters;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.util.Log;

import androidx.fragment.app.strictmode.Violation;
import androidx.work.impl.constraints.ConstraintListener;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.source.ads.ServerSideAdInsertionMediaSource;
import com.google.android.exoplayer2.util.NetworkTypeObserver;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.common.base.Supplier;
import com.google.common.cache.RemovalListener;
import com.google.common.cache.RemovalNotification;
import com.google.common.collect.ImmutableMap;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.crashlytics.internal.metadata.UserMetadata;
import com.google.firebase.remoteconfig.ConfigUpdate;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlinx.coroutines.channels.ChannelsKt;
import kotlinx.coroutines.channels.SendChannel;

import org.json.JSONObject;
import androidx.work.impl.model.WorkSpec;
import kotlin.jvm.internal.Intrinsics;

public final class DispatchRunnable2 implements Runnable {
    /**
     * Chooses the case in run: values 0 to 24 each have their own case, and any other value falls
     * to the default, which reports a video codec error.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Stores the pair without checks, so a wrong type only surfaces as a ClassCastException when
     * run executes, not at construction.
     */
    public DispatchRunnable2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Runnable runnable = (Runnable) second;
                AppLocaleLock appLocaleLock = (AppLocaleLock) first;
                // Dereferencing the lock here throws NullPointerException before the task runs if
                // the lock is null, so the task never starts without a lock to release.
                appLocaleLock.getClass();
                try {
                    runnable.run();
                    return;
                } finally {
                    // Runs whether the task returns or throws, so a failing task still releases
                    // the lock.
                    appLocaleLock.release();
                }
            case 1:
                ((AudioRendererEventListener.EventDispatcher) this.first).decoderReleased((String) this.second);
                return;
            case 2:
                // Runs the task with the thread renamed to the supplied name, then restores it.
                Thread currentThread = Thread.currentThread();
                String oldName = currentThread.getName();
                // trySetName reports whether the rename was allowed; the old name is restored only
                // in that case, so a thread that refused the rename is not touched again.
                boolean renamed = trySetName(((Supplier<String>) this.first).get(), currentThread);
                try {
                    ((Runnable) this.second).run();
                } finally {
                    if (renamed) {
                        trySetName(oldName, currentThread);
                    }
                }
                return;
            case 3:
                // The tracker's state field is read anew for each listener, so a change made while
                // the loop runs can reach the later listeners.
                for (ConstraintListener onStateChanged : (List<ConstraintListener>) this.first) {
                    onStateChanged.onConstraintChanged(((ConstraintTracker) this.second).state);
                }
                return;
            case 4:
                ((CrashlyticsCore) this.first).setCustomKeys((Map) this.second);
                return;
            case 5:
                ((CrashlyticsCore) this.first).logException((Throwable) this.second);
                return;
            case 6:
                ((CrashlyticsCore) this.first).log((String) this.second);
                return;
            case 7:
                // Invokes the target's one-argument method of this name with the second object;
                // any RuntimeException it throws propagates out of run.
                callHidden(this.first, "lambda$onMediaPreparationFailed$5", this.second);
                return;
            case 8:
                ((DownloadHelper.Callback) this.second).onPrepared((DownloadHelper) this.first);
                return;
            case 9: {
                Violation violation = (Violation) this.second;
                Intrinsics.checkNotNullParameter(violation, "$violation");
                // Logs the violation with the fragment name and then throws it, so this case
                // always ends by propagating the violation to the thread that runs it.
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + (String) this.first, violation);
                throw violation;
            }
            case 10:
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.second;
                try {
                    // Completes the task source with the return value of the no-argument method;
                    // any exception, including UnsupportedOperationException when the method is
                    // absent, completes it exceptionally instead of escaping run.
                    taskCompletionSource.setResult(callHidden(this.first, "blockingDownload"));
                } catch (Exception e) {
                    taskCompletionSource.setException(e);
                }
                return;
            case 11:
                ((JobInfoSchedulerService) this.first).jobFinished((JobParameters) this.second, false);
                return;
            case 12:
                ((NetworkTypeObserver.Listener) this.second).onNetworkTypeChanged(((NetworkTypeObserver) this.first).getNetworkType());
                return;
            case 13:
                ListenerRegistry listenerRegistry = (ListenerRegistry) this.first;
                Object trackerResult = this.second;
                // The registry lock is held for the whole loop, so code that takes the same lock
                // cannot change the list mid-iteration; each listener receives the result with
                // false as its second argument.
                synchronized (listenerRegistry.lock) {
                    Iterator it = listenerRegistry.listeners.iterator();
                    while (it.hasNext()) {
                        ((ResultListener) it.next()).onResult(trackerResult, false);
                    }
                }
                return;
            case 14:
                Context context = (Context) this.first;
                CallbackHandler callbackHandler = (CallbackHandler) this.second;
                try {
                    // Reads the asset line by line and joins the lines with no separator, then
                    // hands the trial_review array of the parsed object to the handler.
                    InputStream open = context.getAssets().open("trial_user_review.json");
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(open));
                    StringBuilder sb = new StringBuilder();
                    while (true) {
                        String readLine = bufferedReader.readLine();
                        if (readLine != null) {
                            sb.append(readLine);
                        } else {
                            bufferedReader.close();
                            callbackHandler.setupFontList(new JSONObject(sb.toString()).getJSONArray("trial_review"));
                            return;
                        }
                    }
                } catch (Exception e) {
                    // A missing asset, a read error or malformed JSON is printed here, and the
                    // handler is then not called.
                    e.printStackTrace();
                    return;
                }
            case 15:
                // trySendBlocking waits for channel capacity, so this case can block the running
                // thread until the update is accepted or the channel is closed.
                ChannelsKt.trySendBlocking((SendChannel) this.first, (ConfigUpdate) this.second);
                return;
            case 16:
                RemovalListener removalListener = (RemovalListener) this.first;
                RemovalNotification removalNotification = (RemovalNotification) this.second;
                removalListener.onRemoval(removalNotification);
                return;
            case 17:
                ((FontCallback) this.first).onFontRetrieved((Typeface) this.second);
                return;
            case 18:
                // Passes the second object and the target's contentTimeline field as the two
                // arguments; readHidden gives null when no class in the chain declares that field,
                // and the call still goes ahead with null.
                callHidden(this.first, "lambda$setAdPlaybackStates$0", this.second, readHidden(this.first, "contentTimeline"));
                return;
            case 19:
                callHidden(this.first, "lambda$onSurfaceTextureAvailable$1", this.second);
                return;
            case 20:
                ((SettingsProvider) this.first).settings.enqueueWorkSpec((WorkSpec) this.second, 3);
                return;
            case 21:
                // Same as case 0, but with Kotlin null checks on both objects; the second
                // constructor sets this kind.
                Runnable runnable2 = (Runnable) this.second;
                Intrinsics.checkNotNullParameter(runnable2, "$command");
                AppLocaleLock appLocaleLock2 = (AppLocaleLock) this.first;
                Intrinsics.checkNotNullParameter(appLocaleLock2, "");
                try {
                    runnable2.run();
                    return;
                } finally {
                    appLocaleLock2.release();
                }
            case 22:
                callHidden(this.first, "updateRolloutsState", this.second);
                return;
            case 23:
                ((VideoRendererEventListener.EventDispatcher) this.first).videoSizeChanged((VideoSize) this.second);
                return;
            case 24:
                ((VideoRendererEventListener.EventDispatcher) this.first).decoderReleased((String) this.second);
                return;
            // Any kind not matched above, including negative values and values over 24, lands here
            // and casts the second object to Exception.
            default:
                ((VideoRendererEventListener.EventDispatcher) this.first).videoCodecError((Exception) this.second);
                return;
        }
    }

    /**
     * Returns false instead of throwing when the runtime refuses the rename with
     * SecurityException, so callers can tell whether the name actually changed.
     */
    private static boolean trySetName(String threadName, Thread currentThread) {
        try {
            currentThread.setName(threadName);
            return true;
        } catch (SecurityException e) {
            return false;
        }
    }

    /**
     * Calls a library's own non-public method by name on target (the library posted this task to
     * run that method's body). Throws when the library in use has no such method.
     */
    private static Object callHidden(Object target, String name, Object... args) {
        // Walks from the runtime class up to Object, so a method declared in a superclass is found
        // too. The first declared method with the same name and parameter count wins; argument
        // types are not compared, so an overload with the same count may be the one picked.
        for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
            for (Method method : type.getDeclaredMethods()) {
                if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                    try {
                        method.setAccessible(true);
                        return method.invoke(target, args);
                    } catch (InvocationTargetException e) {
                        // Unwraps the reflection wrapper so callers see the method's own
                        // RuntimeException; checked exceptions and errors come back wrapped in a
                        // new RuntimeException.
                        Throwable cause = e.getCause();
                        throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        // Reached only when no class in the chain declares a method with this name and arity.
        throw new UnsupportedOperationException(name + " is not in " + target.getClass().getName());
    }

    /** Reads a library's own non-public field by name (null when it has none). */
    private static Object readHidden(Object target, String name) {
        // getDeclaredField only sees fields declared in that exact class, so each class from the
        // runtime class upward is tried in turn.
        for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(target);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        // This null cannot be told apart from a field that exists and holds null.
        return null;
    }

    /**
     * Fixes kind to 21, which adds null checks before running the task and releasing the lock; the
     * arguments come as task then lock, the reverse of the field order.
     */
    public DispatchRunnable2(Runnable runnable, AppLocaleLock appLocaleLock) {
        this.kind = 21;
        this.second = runnable;
        this.first = appLocaleLock;
    }
}
