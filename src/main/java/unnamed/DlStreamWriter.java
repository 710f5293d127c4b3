package unnamed;

import java.io.ByteArrayOutputStream;

/** Writes encoded elements with definite lengths but without sorting set members. */
public class DlStreamWriter extends TypedHolder {
    public DlStreamWriter(ByteArrayOutputStream out, int kind) {
        super(out, kind);
    }
}
