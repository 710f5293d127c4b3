package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * The charsets the app's encoders use: UTF-8 for text read from buffers, US-ASCII for the header
 * fields of multipart form bodies, as MIME headers require.
 */
public final class CharsetRegistry {
    public static final Charset DEFAULT_CHARSET = StandardCharsets.UTF_8;
    public static final Charset ALT_CHARSET = StandardCharsets.US_ASCII;

    private CharsetRegistry() {
    }
}
