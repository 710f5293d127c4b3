/*
 * Declares the lifecycle of a request: begin, pause and clear it, and query its state.
 */
package unnamed;

public interface RequestHandle {
    boolean hasResult();

    boolean isCancelled();

    boolean isComplete();

    boolean isEquivalentTo(RequestHandle handle);

    boolean isRunning();

    void begin();

    void clear();

    void pause();
}
