/*
 * One class implements nine library callback interfaces, so a single instance can be passed
 * wherever any of them is expected. accept, construct, fromBundle and getConstructor choose their
 * target by the type code fixed at construction. Each of the four has a default branch, so an
 * unlisted code is not rejected but falls to that default. The other five methods ignore type and
 * always forward to one fixed call.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.datatransport.Transformer;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.analytics.PlayerId;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.android.exoplayer2.source.chunk.BundledChunkExtractor;
import com.google.android.exoplayer2.source.chunk.ChunkExtractor;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.cache.CacheKeyFactory;
import com.google.android.exoplayer2.util.Consumer;
import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.video.ColorInfo;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.List;

public final class DispatchAdapter implements Bundleable.Creator, ChunkExtractor.Factory, CacheKeyFactory, ComponentRegistrarProcessor, ObjectConstructor, Transformer, ListenerSet.IterationFinishedEvent, Consumer, DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier {
    /**
     * Read only by the four switching methods, each with its own set of codes, such as 20 and 21
     * in accept or 7 to 14 in construct.
     */
    public final int type;

    public DispatchAdapter(int type) {
        this.type = type;
    }

    /**
     * obj must be a DrmSessionEventListener.EventDispatcher or the cast throws. Code 20 calls
     * drmKeysRestored, 21 calls drmKeysRemoved, and anything else calls drmKeysLoaded; e.g. new
     * DispatchAdapter(21).accept(d) calls d.drmKeysRemoved().
     */
    @Override
    public void accept(Object obj) {
        switch (this.type) {
            case 20:
                ((DrmSessionEventListener.EventDispatcher) obj).drmKeysRestored();
                return;
            case 21:
                ((DrmSessionEventListener.EventDispatcher) obj).drmKeysRemoved();
                return;
            default:
                ((DrmSessionEventListener.EventDispatcher) obj).drmKeysLoaded();
                return;
        }
    }

    /**
     * The cast to CrashlyticsReport throws for any other input.
     */
    @Override // com.google.android.datatransport.Transformer
    public Object apply(Object obj) {
        return DataTransportCrashlyticsReportSender.a((CrashlyticsReport) obj);
    }

    @Override // com.google.android.exoplayer2.upstream.cache.CacheKeyFactory
    public String buildCacheKey(DataSpec dataSpec) {
        return CacheKeyFactory.a(dataSpec);
    }

    /**
     * Codes 7 to 14 each select one ConstructorConstructor helper; every other code selects the
     * default.
     */
    @Override // com.google.gson.internal.ObjectConstructor
    public Object construct() {
        switch (this.type) {
            case 7:
                return ConstructorConstructor.p();
            case 8:
                return ConstructorConstructor.c();
            case 9:
                return ConstructorConstructor.j();
            case 10:
                return ConstructorConstructor.a();
            case 11:
                return ConstructorConstructor.h();
            case 12:
                return ConstructorConstructor.b();
            case 13:
                return ConstructorConstructor.l();
            case 14:
                return ConstructorConstructor.r();
            default:
                return ConstructorConstructor.t();
        }
    }

    @Override // com.google.android.exoplayer2.source.chunk.ChunkExtractor.Factory
    public ChunkExtractor createProgressiveMediaExtractor(int i, Format format, boolean z, List<Format> list, TrackOutput trackOutput, PlayerId playerId) {
        return BundledChunkExtractor.a(i, format, z, list, trackOutput, playerId);
    }

    /**
     * Codes 0, 1, 2, 5, 16, 17, 25 and 26 pick which class's static a(Bundle) is returned. Any
     * other code, such as 3, is routed to DeviceInfo.a instead of being rejected.
     */
    @Override // com.google.android.exoplayer2.Bundleable.Creator
    public Bundleable fromBundle(Bundle bundle) {
        switch (this.type) {
            case 0:
                return AdPlaybackState.a(bundle);
            case 1:
                return AdPlaybackState.AdGroup.a(bundle);
            case 2:
                return AudioAttributes.a(bundle);
            case 5:
                return ColorInfo.a(bundle);
            case 16:
                return Cue.a(bundle);
            case 17:
                return CueGroup.a(bundle);
            case 25:
                return DefaultTrackSelector.Parameters.a(bundle);
            case 26:
                return DefaultTrackSelector.SelectionOverride.a(bundle);
            default:
                return DeviceInfo.a(bundle);
        }
    }

    /**
     * Code 23 selects DefaultExtractorsFactory.b() and every other code c(); the declared
     * reflection exceptions propagate unchanged.
     */
    @Override // com.google.android.exoplayer2.extractor.DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier
    public Constructor getConstructor() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        switch (this.type) {
            case 23:
                return DefaultExtractorsFactory.b();
            default:
                return DefaultExtractorsFactory.c();
        }
    }

    /**
     * obj must be an AnalyticsListener; it is passed with the flag set to
     * DefaultAnalyticsCollector.g.
     */
    @Override // com.google.android.exoplayer2.util.ListenerSet.IterationFinishedEvent
    public void invoke(Object obj, FlagSet flagSet) {
        DefaultAnalyticsCollector.g((AnalyticsListener) obj, flagSet);
    }

    /**
     * Returns the registrar's component list without filtering it.
     */
    @Override // com.google.firebase.components.ComponentRegistrarProcessor
    public List processRegistrar(ComponentRegistrar componentRegistrar) {
        return componentRegistrar.getComponents();
    }
}
