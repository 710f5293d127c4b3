/*
 * Turns a stream into a CompositionResult that holds either the decoded text or the IOException
 * that stopped reading. parseJson reads the whole stream. parseZip walks the entries to the first
 * non-directory whose name ends in ".json" and reads only that entry. Both read through readAll
 * and close the stream they were given on every path, whether reading succeeded or failed.
 */
package unnamed;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Reads an animation file: a JSON stream, or a zip holding the JSON (the first .json entry).
 * The result carries the JSON text, or the error that stopped reading.
 */
public final class CompositionParser {
    private CompositionParser() {
    }

    public static CompositionResult parseJson(InputStream in, String cacheKey) {
        try {
            return new CompositionResult(readAll(in));
        } catch (IOException e) {
            return new CompositionResult(e);
        } finally {
            try {
                in.close();
            } catch (IOException ignored) {
            }
        }
    }

    public static CompositionResult parseZip(Context context, ZipInputStream zip, String cacheKey) {
        try {
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                if (!entry.isDirectory() && entry.getName().endsWith(".json")) {
                    // On a ZipInputStream, read returns -1 at the end of the current entry, so
                    // readAll takes just this entry's bytes and not the rest of the archive.
                    return new CompositionResult(readAll(zip));
                }
            }
            // A zip with no matching entry, including an empty zip, gives an error result rather
            // than null.
            return new CompositionResult(new IllegalArgumentException("Unable to parse composition: no json in the zip"));
        } catch (IOException e) {
            return new CompositionResult(e);
        } finally {
            try {
                zip.close();
            } catch (IOException ignored) {
            }
        }
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        // Decoding the whole byte array once keeps a multi-byte UTF-8 character that spans two
        // 8192-byte reads intact.
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
