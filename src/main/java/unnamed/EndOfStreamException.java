package unnamed;

import java.io.IOException;

/**
 * Thrown when a header reader runs out of bytes before the value it was reading.
 */
public final class EndOfStreamException extends IOException {
    public EndOfStreamException() {
        super("Unexpectedly reached end of a file");
    }
}
