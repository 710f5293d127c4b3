/*
 * Runs one of two deferred calls chosen by kind. Kind 0 casts target to
 * AudioRendererEventListener.EventDispatcher and passes it with flag to EventDispatcher.g. Any
 * other kind casts target to a View and passes it with flag to ViewUtils.a. The target's type must
 * match the kind, or the cast throws ClassCastException.
 */
package unnamed;

import android.view.View;

import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.material.internal.ViewUtils;

public final class DispatchRunnable3 implements Runnable {
    public final boolean flag;
    public final int kind;
    public final Object target;

    public DispatchRunnable3(int i, Object obj, boolean z) {
        this.kind = i;
        this.target = obj;
        this.flag = z;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                final Object obj = this.target;
                AudioRendererEventListener.EventDispatcher.g((AudioRendererEventListener.EventDispatcher) obj, this.flag);
                break;
            }
            default: {
                View mViewRef = (View) this.target;
                boolean val2 = this.flag;
                ViewUtils.a(mViewRef, val2);
            }
        }
    }
}
