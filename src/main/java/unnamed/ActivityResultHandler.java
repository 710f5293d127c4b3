package unnamed;

/**
 * A screen that handles the results of the pickers it starts (image, sticker, font, crop) in its
 * own onActivityResult.
 */
public interface ActivityResultHandler {
}
