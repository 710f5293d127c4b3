/*
 * Holds one StickerEditorFragment reference, fixed at construction.
 */
package unnamed;

public final class StickerHolder2 {

    public final StickerEditorFragment editor;

    public StickerHolder2(StickerEditorFragment a1) {
        this.editor = a1;
    }
}
