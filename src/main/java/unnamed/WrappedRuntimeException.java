/*
 * Final unchecked exception carrying a message and its cause.
 */
package unnamed;

public final class WrappedRuntimeException extends RuntimeException {

    public WrappedRuntimeException(String message, Throwable t) {
        super(message, t);
    }
}
