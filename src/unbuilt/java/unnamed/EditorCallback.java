package unnamed;

/**
 * The editor screen a page editor (StickerEditorFragment) or page belongs to; the page keeps it to
 * reach the screen's tool bar and panels.
 */
public interface EditorCallback {
}
