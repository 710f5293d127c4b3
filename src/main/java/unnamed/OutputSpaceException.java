package unnamed;

import java.io.IOException;

/**
 * An encoder ran out of room in its output.
 */
public class OutputSpaceException extends IOException {
    public OutputSpaceException(Throwable cause) {
        super("CodedOutputStream was writing to a flat byte array and ran out of space.", cause);
    }
}
