package unnamed;

import java.util.HashMap;

/**
 * Parameters of one picture filter of the editor's effect panel: the values the filter's shader
 * reads, kept per uniform location (setValue / setValues), so the renderer can read them back
 * with get. A change listener, when set, runs after each change. kind tells filters of one class
 * apart (the editor makes several with different kinds).
 */
public class FilterParameters {
    public final int kind;
    public final HashMap<Integer, float[]> uniforms = new HashMap<>();
    public Runnable changeListener;

    public FilterParameters() {
        this(0);
    }

    public FilterParameters(int kind) {
        this.kind = kind;
    }

    /** Stores one float at the uniform location. */
    public void setValue(float value, int location) {
        setValues(location, new float[]{value});
    }

    /** Stores a float array at the uniform location. */
    public void setValues(int location, float[] values) {
        uniforms.put(location, values == null ? new float[0] : values.clone());
        if (changeListener != null) {
            changeListener.run();
        }
    }

    /** The values stored at the uniform location, or null. */
    public float[] get(int location) {
        return uniforms.get(location);
    }

    public void setChangeListener(Runnable listener) {
        this.changeListener = listener;
    }
}
