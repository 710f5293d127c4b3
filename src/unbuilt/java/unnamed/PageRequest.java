package unnamed;

import java.io.IOException;

/**
 * <p>
 *     Holds an offset and a length and reads that
 *     range through a {@link FileHandle}.
 * </p>
 *
 **/
public class PageRequest implements PageSupplier, PageFetcher {
    /**
     * All three fields are fixed at construction and never checked. A negative offset or length
     * reaches loader.read unchanged.
     */
    public final int offset;
    public final int length;
    public final FileHandle loader;

    /**
     * @param offset the offset of the range in the {@link #loader file}
     * @param length the length of the range
     * @param loader the handle the range is read from
     *
     **/
    public PageRequest(int offset, int length, FileHandle loader) {
        // A null loader is accepted here and fails only when fetch() runs, with a
        // NullPointerException.
        this.offset = offset;
        this.length = length;
        this.loader = loader;
    }


    /**
     * <p>
     *      Calls {@link #fetch()} and rethrows any
     *      {@link IOException} as a {@link PageException}
     *      carrying its message.
     * <p/>
     **/
    @Override
    public final BytesHolder loadUnchecked() {
        try {
            // Only IOException is converted. Runtime exceptions from fetch() pass through
            // unchanged.
            return fetch();
        } catch(IOException ex) {
            // Only the message is carried over, so the cause and its stack trace are lost.
            throw new PageException(ex.getMessage());
        }
    }


    /**
     * <p>
     *     Calls the {@link FileHandle}'s {@link FileHandle#read(int, int)}
     *     method with {@link #offset} and {@link #length}
     *     as parameters and returns its result
     * <p/>
     *
     * @return An instance of {@link BytesHolder}
     *
     **/
    @Override
    public BytesHolder fetch() throws IOException {
        return loader.read(offset, length);
    }
}
