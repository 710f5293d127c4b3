package unnamed;

/**
 * The editor screen a page editor (StickerEditorFragment) or page belongs to; the page keeps it to
 * reach the screen. Text panels pass text options through it ("Bold", "Italic", "Strike",
 * "AutoParagraph"), and a page reports that a design could not be opened.
 */
public interface EditorCallback {

    /** Turns a text option of the current text on or off; a screen without texts ignores it. */
    default void setEditorOption(String option, boolean enabled) {
    }

    /** Tells the user that the design could not be opened; a screen without dialogs ignores it. */
    default void showErrorDialog() {
    }
}
