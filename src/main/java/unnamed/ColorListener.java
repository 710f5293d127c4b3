package unnamed;

/**
 * A screen that the colour pickers of the editor hand their picks to (background, text fill,
 * sticker colours); the pickers call the screen's own pick methods.
 */
public interface ColorListener {
}
