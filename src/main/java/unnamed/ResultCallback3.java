package unnamed;

/**
 * Receives a result object.
 */
public interface ResultCallback3 {
    /**
     * Single-method interface, usable as a lambda target.
     */
    void onResult(Object result);
}
