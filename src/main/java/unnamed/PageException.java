package unnamed;

/**
 * Thrown when encoded content cannot be read or parsed (an IOException turned unchecked).
 */
public class PageException extends IllegalStateException {
    public PageException(String message) {
        super(message);
    }

    public PageException(String message, Throwable cause) {
        super(message, cause);
    }
}
