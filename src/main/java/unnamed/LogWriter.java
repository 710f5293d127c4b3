/*
 * A Writer that turns written characters into logcat lines at debug level under the tag
 * "FragmentManager". Each newline emits the buffered text, and flush and close emit any partial
 * line.
 */
package unnamed;

import android.util.Log;

import java.io.Writer;

public final class LogWriter extends Writer {
    public final StringBuilder buffer;
    public final String tag;

    public LogWriter() {
        this.buffer = new StringBuilder(128);
        this.tag = "FragmentManager";
    }

    @Override
    public final void close() {
        flushBuffer();
    }

    public final void flushBuffer() {
        StringBuilder sb = this.buffer;
        if (sb.length() > 0) {
            Log.d(this.tag, sb.toString());
            sb.delete(0, sb.length());
        }
    }

    @Override
    public final void flush() {
        flushBuffer();
    }

    @Override
    public final void write(char[] c, int off, int len) {
        for (int i = 0; i < len; i++) {
            char c2 = c[off + i];
            // The newline itself is never logged. Writing "ab\ncd" logs "ab" and keeps "cd" until
            // the next newline, flush or close.
            if (c2 == '\n') {
                flushBuffer();
            } else {
                this.buffer.append(c2);
            }
        }
    }
}
