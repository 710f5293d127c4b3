package unnamed;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.IOException;
import java.io.InputStream;

/**
 * A buffered input stream, its buffer taken from a byte-array pool, that can be marked and
 * rewound to the mark (so an image's header can be read and then the whole image decoded), and
 * that gives its buffer back to the pool on release.
 */
public class MarkableBufferedStream extends RecyclableBufferedInputStream {
    public MarkableBufferedStream(InputStream stream, ByteArrayPool pool) {
        super(stream, pool);
    }

    /** Rewinds to the mark; a stream read past its mark limit fails with IllegalStateException. */
    @Override
    public synchronized void reset() {
        try {
            super.reset();
        } catch (IOException e) {
            throw new IllegalStateException("Cannot reset to the mark", e);
        }
    }
}
