package unnamed;

/**
 * An [Enum] setting what scaling of the stroke should be applied during scaling/zooming of the image.
 */
public enum StrokeScaling {

    /**
     * Declaration order fixes ordinal(), so reordering changes ordinal values and compareTo
     * results.
     */
    None,

    NonScalingStroke

}
