package unnamed;

/**
 * Work posted to the main thread with its data. Kind 4: the picture a person picked for a new
 * background (a PickedImage) goes to the background screen of the handler that received it.
 */
public final class FontTask implements Runnable {
    public final int kind;
    public final PrimaryProvider handler;
    public final Object payload;

    public FontTask(int kind, PrimaryProvider handler, Object payload) {
        this.kind = kind;
        this.handler = handler;
        this.payload = payload;
    }

    @Override
    public void run() {
        if (kind == 4 && handler.target instanceof BackgroundFragment && payload instanceof PickedImage) {
            PickedImage image = (PickedImage) payload;
            String path = image.path != null && !image.path.isEmpty() ? image.path : image.localPath;
            BackgroundFragment fragment = (BackgroundFragment) handler.target;
            if (fragment.isAdded() && path != null) {
                fragment.handlePickedImage(path);
            }
        }
    }
}
