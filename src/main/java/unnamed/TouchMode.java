package unnamed;

/**
 * Touch mode
 *
 */
public enum TouchMode {

	/**
	 * Gesture state. NONE means no gesture is in progress.
	 */
	NONE, DRAG, ZOOM, FLING, ANIMATE_ZOOM;
}
