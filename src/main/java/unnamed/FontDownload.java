package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Download of one font file into a folder, on a background thread; the outcome is reported on
 * the main thread to the subscribed listener and, for a failure, to the error listener.
 * Built with CommonUtils.createRequest(url, folder, fileName).build().
 */
public final class FontDownload {

    /** Hears the end of a download. */
    public interface Listener {
        void onDownloadComplete();

        void onDownloadError(String message);
    }

    /** Hears a failed download. */
    public interface ErrorListener {
        void onDownloadError(String message);
    }

    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3);

    public final String url;
    public final String folder;
    public final String fileName;
    public final int timeoutMillis;
    public ErrorListener errorListener;

    private FontDownload(Builder builder) {
        this.url = builder.url;
        this.folder = builder.folder;
        this.fileName = builder.fileName;
        this.timeoutMillis = builder.timeoutMillis;
    }

    /** Builds a download of url into folder/fileName. */
    public static final class Builder {
        final String url;
        final String folder;
        final String fileName;
        int timeoutMillis = FontUtils.defaultTimeout;

        public Builder(String url, String folder, String fileName) {
            this.url = url;
            this.folder = folder;
            this.fileName = fileName;
        }

        public Builder setTimeout(int timeoutMillis) {
            this.timeoutMillis = timeoutMillis;
            return this;
        }

        public FontDownload build() {
            return new FontDownload(this);
        }
    }

    /** Starts the download; the listener hears its end on the main thread. */
    public void subscribe(final Listener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            String error = null;
            try {
                download();
            } catch (IOException e) {
                error = e.getMessage() == null ? e.toString() : e.getMessage();
            }
            final String message = error;
            main.post(() -> {
                if (message == null) {
                    if (listener != null) {
                        listener.onDownloadComplete();
                    }
                } else {
                    if (errorListener != null) {
                        errorListener.onDownloadError(message);
                    }
                    if (listener != null) {
                        listener.onDownloadError(message);
                    }
                }
            });
        });
    }

    /** Writes the body to a temporary file and renames it, so no half file is left behind. */
    private void download() throws IOException {
        File dir = new File(folder);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + folder);
        }
        File target = new File(dir, fileName);
        File partial = new File(dir, fileName + ".part");
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(timeoutMillis);
        connection.setReadTimeout(timeoutMillis);
        try {
            int code = connection.getResponseCode();
            if (code / 100 != 2) {
                throw new IOException("HTTP " + code + " for " + url);
            }
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(partial)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            if (target.exists()) {
                target.delete();
            }
            if (!partial.renameTo(target)) {
                throw new IOException("cannot save " + target);
            }
        } finally {
            connection.disconnect();
            if (partial.exists()) {
                partial.delete();
            }
        }
    }
}
