package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Reads a JSON file from the app's assets on a background thread and hands it to a callback on the main thread. */
public final class AssetJsonLoader {

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private AssetJsonLoader() {
    }

    public static void load(Context context, String assetName, AssetJsonCallback callback) {
        final Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        final Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            try (InputStream in = appContext.getAssets().open(assetName)) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                String json = new String(out.toByteArray(), StandardCharsets.UTF_8);
                main.post(() -> callback.onJsonLoaded(json));
            } catch (Throwable e) {
                main.post(() -> callback.onJsonFailed(e));
            }
        });
    }
}
