package unnamed;

import android.app.job.JobParameters;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.util.Log;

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
import com.google.common.cache.RemovalListeners;
import com.google.common.cache.RemovalNotification;
import com.google.common.collect.ImmutableMap;
import com.google.common.util.concurrent.Callables;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.crashlytics.internal.metadata.UserMetadata;
import com.google.firebase.messaging.ImageDownload;
import com.google.firebase.remoteconfig.ConfigUpdate;
import com.google.firebase.remoteconfig.RemoteConfigKt$configUpdates$1$registration$1;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class DispatchRunnable2 implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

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
                appLocaleLock.getClass();
                try {
                    runnable.run();
                    return;
                } finally {
                    appLocaleLock.release();
                }
            case 1:
                AudioRendererEventListener.EventDispatcher.c((AudioRendererEventListener.EventDispatcher) this.first, (String) this.second);
                return;
            case 2:
                Callables.a((Supplier) this.first, (Runnable) this.second);
                return;
            case 3:
                for (ConstraintListener onStateChanged : (List<ConstraintListener>) this.first) {
                    onStateChanged.onStateChanged(((ConstraintTracker) this.second).state);
                }
                return;
            case 4:
                CrashlyticsCore.h((CrashlyticsCore) this.first, (Map) this.second);
                return;
            case 5:
                CrashlyticsCore.c((CrashlyticsCore) this.first, (Throwable) this.second);
                return;
            case 6:
                CrashlyticsCore.d((CrashlyticsCore) this.first, (String) this.second);
                return;
            case 7:
                DownloadHelper.c((DownloadHelper) this.first, (IOException) this.second);
                return;
            case 8:
                DownloadHelper.f((DownloadHelper) this.first, (DownloadHelper.Callback) this.second);
                return;
            case 9: {
                FragmentViolation violation = (FragmentViolation) this.second;
                Preconditions.checkNotNullParameter(violation, "$violation");
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + (String) this.first, violation);
                throw violation;
            }
            case 10:
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.second;
                ImageDownload.d((ImageDownload) this.first, taskCompletionSource);
                return;
            case 11:
                JobInfoSchedulerService.a((JobInfoSchedulerService) this.first, (JobParameters) this.second);
                return;
            case 12:
                NetworkTypeObserver.a((NetworkTypeObserver) this.first, (NetworkTypeObserver.Listener) this.second);
                return;
            case 13:
                ListenerRegistry listenerRegistry = (ListenerRegistry) this.first;
                TrackerResult trackerResult = (TrackerResult) this.second;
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
                    e.printStackTrace();
                    return;
                }
            case 15:
                RemoteConfigKt$configUpdates$1$registration$1.a((CombinedListener2) this.first, (ConfigUpdate) this.second);
                return;
            case 16:
                RemovalListener removalListener = (RemovalListener) this.first;
                RemovalNotification removalNotification = (RemovalNotification) this.second;
                RemovalListeners.a(removalListener, removalNotification);
                return;
            case 17:
                ((FontCallback) this.first).onFontRetrieved((Typeface) this.second);
                return;
            case 18:
                ServerSideAdInsertionMediaSource.a((ServerSideAdInsertionMediaSource) this.first, (ImmutableMap) this.second);
                return;
            case 19:
                SphericalGLSurfaceView.b((SphericalGLSurfaceView) this.first, (SurfaceTexture) this.second);
                return;
            case 20:
                ((AppSettings) ((SettingsProvider) this.first).settings).enqueueWorkSpec((WorkSpec) this.second, 3);
                return;
            case 21:
                Runnable runnable2 = (Runnable) this.second;
                Preconditions.checkNotNullParameter(runnable2, "$command");
                AppLocaleLock appLocaleLock2 = (AppLocaleLock) this.first;
                Preconditions.checkNotNullParameter(appLocaleLock2, "");
                try {
                    runnable2.run();
                    return;
                } finally {
                    appLocaleLock2.release();
                }
            case 22:
                UserMetadata.b((UserMetadata) this.first, (List) this.second);
                return;
            case 23:
                VideoRendererEventListener.EventDispatcher.f((VideoRendererEventListener.EventDispatcher) this.first, (VideoSize) this.second);
                return;
            case 24:
                VideoRendererEventListener.EventDispatcher.j((VideoRendererEventListener.EventDispatcher) this.first, (String) this.second);
                return;
            default:
                VideoRendererEventListener.EventDispatcher.b((VideoRendererEventListener.EventDispatcher) this.first, (Exception) this.second);
                return;
        }
    }

    public DispatchRunnable2(Runnable runnable, AppLocaleLock appLocaleLock) {
        this.kind = 21;
        this.second = runnable;
        this.first = appLocaleLock;
    }
}
