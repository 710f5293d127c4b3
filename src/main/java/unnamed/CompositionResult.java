package unnamed;

/**
 * The outcome of reading an animation file: its data (the animation's JSON text), or the error.
 */
public final class CompositionResult {
    public final Object data;
    public final Throwable error;

    public CompositionResult(Object data) {
        this.data = data;
        this.error = null;
    }

    public CompositionResult(Throwable error) {
        this.data = null;
        this.error = error;
    }
}
