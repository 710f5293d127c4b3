package unnamed;

import java.io.IOException;

/** Thrown when a reader needs more bytes than its source has left. */
public class EndOfDataException extends IOException {
    public EndOfDataException() {
        super("Unexpectedly reached end of data");
    }
}
