package unnamed;

/**
 * A part of the editor screen that the editor keeps in a field of this type; the editor declares
 * the field only and calls nothing on it, so the type has no members.
 */
public class AutoSaveTask {
}
