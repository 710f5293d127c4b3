package unnamed;

/**
 * Where the image handed to the background remover comes from: INTERNAL for an image of the
 * design being edited, EXTERNAL for one the user picked from the gallery.
 */
public enum VideoSourceType {
    INTERNAL,
    EXTERNAL
}
