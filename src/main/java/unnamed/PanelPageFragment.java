package unnamed;

import androidx.fragment.app.Fragment;

/**
 * Base of one page of an editor option panel (a tab of the text, image, frame, pictogram or
 * background panel). It holds the editor the page applies its changes to, under the names the
 * panels set (editorFragment, listener, callback, editor), and the refresh entry points the
 * panels call when the selected sticker changes: all of them redraw the page from EditorConfig
 * through refreshUi without applying anything.
 */
public abstract class PanelPageFragment extends BaseFragment2 {

    public EditorFragment editorFragment;
    public EditorFragment listener;
    public EditorFragment callback;
    public EditorFragment editor;

    /** The editor this page works on, whichever name the panel set it under; may be null. */
    public final EditorFragment editor() {
        if (editorFragment != null) return editorFragment;
        if (listener != null) return listener;
        if (callback != null) return callback;
        return editor;
    }

    /**
     * The editor's current page (the page fragment holding the sticker view), or null when the
     * editor or its page is missing.
     */
    public final StickerEditorFragment pageEditor() {
        EditorFragment e = editor();
        if (e == null || !e.hasEditorFragment()) return null;
        Fragment page = e.getEditorFragment();
        return page instanceof StickerEditorFragment ? (StickerEditorFragment) page : null;
    }

    /** The selected sticker of the editor's current page, or null. */
    public final Sticker currentSticker() {
        StickerEditorFragment page = pageEditor();
        if (page == null || page.stickerView2 == null) return null;
        return page.stickerView2.getCurrentSticker();
    }

    /** The selected sticker when it is a text sticker, else null. */
    public final TextSticker currentTextSticker() {
        Sticker sticker = currentSticker();
        return sticker instanceof TextSticker ? (TextSticker) sticker : null;
    }

    /** Typeface style (Typeface.BOLD, ITALIC, ...) of EditorConfig's bold and italic flags. */
    public static int currentTypefaceStyle() {
        int style = android.graphics.Typeface.NORMAL;
        if (EditorConfig.isTextBold) style |= android.graphics.Typeface.BOLD;
        if (EditorConfig.isTextItalic) style |= android.graphics.Typeface.ITALIC;
        return style;
    }

    /** Redraws the editor's sticker view after a change to its selected sticker. */
    public final void redrawStickers() {
        StickerEditorFragment page = pageEditor();
        if (page != null && page.stickerView2 != null) page.stickerView2.invalidate();
    }

    /** True when this page sits in the text panel. */
    public final boolean inTextPanel() {
        return getParentFragment() instanceof SettingsHolder;
    }

    /** True when this page sits in the frame panel. */
    public final boolean inFramePanel() {
        return getParentFragment() instanceof FrameStickerFragment;
    }

    /** True when this page sits in the editor's background panel. */
    public final boolean inBackgroundPanel() {
        return getParentFragment() instanceof BackgroundOptionsFragment;
    }

    /** Redraws the page from the current values; does nothing while the view is gone. */
    public abstract void refreshUi();

    public void refresh() {
        refreshUi();
    }

    public void refreshValues() {
        refreshUi();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && getView() != null) refreshUi();
    }
}
