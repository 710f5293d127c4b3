package unnamed;

/**
 * Counts taps inside a short window; when the window closes (TaskRunner2 kind 9) one tap fires
 * onSingleClick and two or more fire onMultiClick.
 */
public class DebounceState {
    public final ClickCallbacks callbacks;
    public int count;

    public DebounceState(ClickCallbacks callbacks) {
        this.callbacks = callbacks;
    }
}
