package unnamed;

/**
 * Gradient page of a sticker's colour options: the preset gradients, applied to the selected
 * sticker (the text variant is ThemeHolder, looked up under this class's name by the text colour
 * page).
 */
public class StickerHolder3 extends ThemeHolder {
}
