package unnamed;

import android.graphics.drawable.Drawable;

/**
 * Target of a view-less image load whose listener does the work (the picture goes where the
 * listener puts it): it only lets the load run and forgets the picture when it is released.
 * kind names the load that made it.
 */
public final class ImageTransform implements ResourceReadyCallback<Drawable> {

    public final int kind;
    public Drawable resource;

    public ImageTransform(int kind) {
        this.kind = kind;
    }

    @Override
    public void onResourceReady(Drawable resource, RequestTarget target) {
        this.resource = resource;
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        this.resource = null;
    }
}
