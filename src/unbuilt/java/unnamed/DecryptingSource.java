/*
 * Fetches the page at the inherited offset and length. When direct, it wraps the loader's mapped
 * buffer. Otherwise it reads all bytes of the loader's ResponseStream into a StreamPageBuffer,
 * which is wrapped in a WrappedPageBuffer when the offset is 64.
 */
package unnamed;

import java.io.IOException;

public final class DecryptingSource extends PageRequest {
    public final boolean direct;

    @Override
    public final PageData fetch() throws IOException {
        PageBuffer source;
        if (!this.direct) {
            byte[] rawBytes = ((ResponseStream) this.loader.source).readBytes();
            source = new StreamPageBuffer(4, this.offset, this.length, new StreamBytes(rawBytes), 2);
            if (this.offset == 64) {
                source = new WrappedPageBuffer(source);
            }
        } else {
            source = PageBuffer.wrap(this.offset, this.length, this.loader.mapBuffer());
        }
        return source;
    }

    public DecryptingSource(int a1, int a2, boolean a3, FileHandle a4) {
        super(a1, a2, a4);
        this.direct = a3;
    }
}
