package unnamed;

import com.ui.view.sticker.CustomImageView;

/**
 * Work posted back to the main thread, by kind: 4 (PurchaseFragment) after a consumed purchase
 * asks the store for the purchases again so the screen shows the new state; 11
 * (EditorActionHandler) puts an image picked from the gallery into the editor (into the frame
 * slot being filled, else as a new image); 13 (StickerLoadListener) redraws a frame-slot image
 * once it is laid out.
 */
public final class PickedImageRunnable implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object payload;

    public PickedImageRunnable(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public void run() {
        switch (kind) {
            case 4: {
                PurchaseFragment fragment = (PurchaseFragment) owner;
                if (fragment.isAdded()) {
                    BillingManager.getInstance().queryPurchases(true, (PurchaseSource) payload);
                }
                break;
            }
            case 11: {
                StickerEditorFragment editor = ((EditorActionHandler) owner).editor;
                PickedImage image = (PickedImage) payload;
                if (editor == null || image == null || !editor.isAdded()) return;
                String path = image.originalPath != null && !image.originalPath.isEmpty() ? image.originalPath : image.alternatePath;
                if (path != null && !path.isEmpty()) {
                    editor.loadCustomImage(editor.currentMode == 5 ? 2 : 1, path);
                }
                break;
            }
            default: {
                CustomImageView view = (CustomImageView) payload;
                if (view != null) {
                    view.requestLayout();
                    view.invalidate();
                }
                break;
            }
        }
    }
}
