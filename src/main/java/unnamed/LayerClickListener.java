package unnamed;

/**
 * The editor's layer list: a tap on a layer selects that item on the current page, a dragged
 * layer takes its new place in the page's drawing order, and a swiped away layer is removed from
 * the page.
 */
public final class LayerClickListener implements TemplateAdapter.Listener {
    public final EditorFragment editor;

    public LayerClickListener(EditorFragment editor) {
        this.editor = editor;
    }

    private StickerEditorFragment page() {
        return editor != null && editor.hasEditorFragment() ? (StickerEditorFragment) editor.getEditorFragment() : null;
    }

    @Override
    public void onLayerClick(int position, Object item) {
        StickerEditorFragment page = page();
        if (page != null && page.stickerView != null && item instanceof Sticker) {
            page.stickerView.selectSticker((Sticker) item);
        }
    }

    /** The page draws its stickers in the list's order: the top row is drawn last. */
    @Override
    public void onLayersMoved(java.util.ArrayList items) {
        StickerEditorFragment page = page();
        if (page != null && page.stickerView != null) {
            for (int i = 0; i < items.size(); i++) {
                page.stickerView.moveStickerLayer(page.stickerView.stickers.indexOf(items.get(i)), items.size() - 1 - i);
            }
        }
    }

    @Override
    public void onLayerRemoved(int position, Object item) {
        StickerEditorFragment page = page();
        if (page != null && page.stickerView != null && item instanceof Sticker) {
            page.stickerView.remove((Sticker) item);
            page.stickerView.invalidate();
        }
    }
}
