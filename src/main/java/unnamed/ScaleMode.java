package unnamed;

/**
 * Where a background picture is anchored when it is cropped to fill the page: the centre, an edge
 * or a corner.
 */
public enum ScaleMode {
    CENTER_CROP,
    CENTER_TOP_CROP,
    CENTER_BOTTOM_CROP,
    LEFT_CENTER_CROP,
    RIGHT_CENTER_CROP,
    LEFT_TOP_CROP,
    RIGHT_TOP_CROP,
    LEFT_BOTTOM_CROP,
    RIGHT_BOTTOM_CROP
}
