package unnamed;

import java.io.ByteArrayOutputStream;

/** Writes encoded elements in the strict form, where every length is given up front. */
public class DerStreamWriter extends TypedHolder {
    public DerStreamWriter(ByteArrayOutputStream out, int kind) {
        super(out, kind);
    }
}
