package unnamed;

/**
 * The editor screen as a sticker editor page sees it: told to refresh once a page was saved or
 * changed.
 */
public interface EditorCallback2 {

    /** Redraws the editor's state (pages, save state) after a change made by a page. */
    default void refreshEditor() {
    }
}
