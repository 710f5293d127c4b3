package unnamed;

/**
 * Wraps an error that reached a consumer with no handler of its own (see ErrorReporter).
 */
public final class UnhandledErrorException extends RuntimeException {
    public UnhandledErrorException(Throwable cause) {
        super("The exception was not handled due to missing onError handler in the subscribe() method call.", cause);
    }
}
