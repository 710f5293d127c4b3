package unnamed;

/**
 * Where an image sits in its view when sizes differ: first the vertical position (top, centre,
 * bottom) within the left, centre and right columns.
 */
public enum a10 {
    TOP_LEFT,
    CENTER_LEFT,
    BOTTOM_LEFT,
    TOP_CENTER,
    CENTER,
    BOTTOM_CENTER,
    TOP_RIGHT,
    CENTER_RIGHT,
    BOTTOM_RIGHT
}
