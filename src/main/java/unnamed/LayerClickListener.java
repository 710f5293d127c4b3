package unnamed;

/**
 * The editor's layer list: a tap on a layer selects that item on the current page, and a swiped
 * away layer is removed from the page.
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

    @Override
    public void onLayerRemoved(int position, Object item) {
        StickerEditorFragment page = page();
        if (page != null && page.stickerView != null && item instanceof Sticker) {
            page.stickerView.remove((Sticker) item);
            page.stickerView.invalidate();
        }
    }
}
