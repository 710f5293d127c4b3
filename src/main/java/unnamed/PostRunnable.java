package unnamed;

import com.ui.view.sticker.CustomImageView;

/**
 * Runs once a frame picture is laid out: kind 0 after a picture was added to a slot (the slot is
 * selected and its menu shown), kind 1 after the slot was resized (it is drawn again and its
 * border follows).
 */
public final class PostRunnable implements Runnable {

    public final EditorActionHandler handler;
    public final CustomImageView imageView;
    public final int kind;

    public PostRunnable(EditorActionHandler handler, CustomImageView imageView, int kind) {
        this.handler = handler;
        this.imageView = imageView;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (handler == null || handler.editor == null || imageView == null) {
            return;
        }
        StickerEditorFragment editor = handler.editor;
        if (kind == 0) {
            editor.showImageMenu(imageView);
            editor.updateImageBorder();
        } else {
            imageView.redraw();
            editor.updateImageBorder();
        }
    }
}
