package unnamed;

/** How the rating prompt is shown: a bottom sheet, a centred dialog, or the "we hope you like it" variant. */
public enum RatingStyle {
    BOTTOM_RATEING,
    DIALOG,
    HOPE_RATING
}
