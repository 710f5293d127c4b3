package unnamed;

/** A running task or subscription that can be cancelled (disposed) once. */
public interface Zo {

    /** Cancels the task; later calls do nothing. */
    void dispose();

    boolean isDisposed();
}
