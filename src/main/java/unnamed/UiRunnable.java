package unnamed;

/**
 * Work posted to the main thread with its data. Kind 10: a picked image (PickedImage) goes to the
 * sticker catalogue screen of the CallbackHandler that received it, which adds it as a sticker.
 */
public final class UiRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;

    public UiRunnable(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void run() {
        if (kind == 10) {
            StickerMainFragment fragment = (StickerMainFragment) ((CallbackHandler) target).target;
            PickedImage image = (PickedImage) payload;
            String path = image.path != null && !image.path.isEmpty() ? image.path : image.localPath;
            if (fragment.isAdded()) {
                fragment.onImagePicked(path);
            }
        }
    }
}
