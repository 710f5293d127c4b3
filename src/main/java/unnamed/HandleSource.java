package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Where a file handle reads from: a file on disk.
 */
public final class HandleSource {
    public final File file;

    public HandleSource(File file) {
        this.file = file;
    }

    public InputStream open() throws IOException {
        return new FileInputStream(file);
    }

    public long length() {
        return file.length();
    }
}
