package unnamed;

/**
 * Run 100 ms after the canvas listener told the editor which tool panel a selected sticker needs:
 * it clears the page editor's colorFlag so that the next selection notifies the panel again. kind
 * names the selection that posted it (0-2 tap, 3-5 select: text, image, pictogram).
 */
public final class StickerDelayedAction implements Runnable {

    public final StickerListenerAdapter listener;
    public final int kind;

    public StickerDelayedAction(StickerListenerAdapter listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (listener != null && listener.fragment != null) {
            listener.fragment.colorFlag = false;
        }
    }
}
