/*
 * Supplies a value produced from the stored MediaSource.Factory by one of four static
 * ExoPlayer.Builder methods, picked by kind.
 */
package unnamed;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.common.base.Supplier;

public final class PlayerBuilderSupplier implements Supplier {
    public final int kind;
    public final MediaSource.Factory factory;

    public PlayerBuilderSupplier(MediaSource.Factory factory, int kind) {
        this.kind = kind;
        this.factory = factory;
    }

    @Override
    public Object get() {
        // Kinds 0, 1 and 2 each select their own method, and any other value falls through to the
        // default branch.
        switch(this.kind) {
            case 0:
                return ExoPlayer.Builder.r(this.factory);
            case 1:
                return ExoPlayer.Builder.c(this.factory);
            case 2:
                return ExoPlayer.Builder.e(this.factory);
            default:
                return ExoPlayer.Builder.l(this.factory);
        }
    }
}
