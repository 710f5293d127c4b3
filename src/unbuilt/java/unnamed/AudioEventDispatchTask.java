/*
 * Runnable that passes the stored dispatcher and decoder counters to one of two static methods of
 * ExoPlayer's AudioRendererEventListener.EventDispatcher. A kind of 0 calls e and any other value
 * calls i, so one class serves both calls, chosen when the task is built.
 */
package unnamed;

import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.decoder.DecoderCounters;

public final class AudioEventDispatchTask implements Runnable {
    public final DecoderCounters counters;
    public final AudioRendererEventListener.EventDispatcher dispatcher;
    public final int kind;

    public AudioEventDispatchTask(AudioRendererEventListener.EventDispatcher eventDispatcher, DecoderCounters decoderCounters, int kind) {
        this.kind = kind;
        this.dispatcher = eventDispatcher;
        this.counters = decoderCounters;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                AudioRendererEventListener.EventDispatcher.e(this.dispatcher, this.counters);
                return;
            default:
                AudioRendererEventListener.EventDispatcher.i(this.dispatcher, this.counters);
                return;
        }
    }
}
