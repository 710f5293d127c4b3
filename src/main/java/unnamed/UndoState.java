package unnamed;

/**
 * History of the page dialog's changes; the dialog makes one when it opens and keeps nothing in it
 * (its changes are applied to the design as they are made).
 */
public final class UndoState {
}
