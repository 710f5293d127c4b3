package unnamed;

import android.util.Base64;

/**
 * The byte-to-text encoders; DEFAULT writes Base64 without line breaks.
 */
public final class Encoders {
    public static final Encoder DEFAULT = data -> Base64.encodeToString(data, Base64.NO_WRAP);

    private Encoders() {
    }
}
