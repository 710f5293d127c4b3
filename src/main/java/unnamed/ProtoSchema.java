package unnamed;

import java.io.IOException;

/**
 * Writes the fields of a message of one type to a field writer, in field order.
 */
public interface ProtoSchema {
    void writeTo(Object message, Object writer) throws IOException;
}
