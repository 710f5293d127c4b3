package unnamed;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * Keeps the images of the sticker sub-category (categoryId) ready on the device: image URLs
 * queued in pendingItems are fetched into the image cache one after another, and moved to
 * completedItems. startSync(state) starts a pass; syncState is 1 while it runs, 0 when done.
 */
public class SyncController {
    public int syncState;
    public ArrayList pendingItems = new ArrayList();
    public ArrayList completedItems = new ArrayList();
    public int currentIndex;
    public int categoryId;
    public Context context;
    public DownloadResolver downloadResolver;
    public MediaResolver mediaResolver;
    public ContentResolverHelper contentHelper;
    public ImageLoader imageLoader;
    public Gson gson;

    /** Starts a pass over the queue in the given state. */
    public synchronized void startSync(int state) {
        syncState = state;
        Log.i("SyncController", "startSync: " + pendingItems.size() + " item(s), category " + categoryId);
        next();
    }

    private synchronized void next() {
        if (currentIndex >= pendingItems.size() || imageLoader == null) {
            pendingItems.removeAll(completedItems);
            currentIndex = 0;
            syncState = 0;
            return;
        }
        final Object item = pendingItems.get(currentIndex++);
        imageLoader.loadImage(item, new ImageLoadListener() {
            @Override
            public boolean onLoadFailed(LoadError error, Object model, DataTarget target, boolean isFirstResource) {
                next();
                return false;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, DataTarget target, DataSource dataSource, boolean isFirstResource) {
                synchronized (SyncController.this) {
                    completedItems.add(item);
                }
                next();
                return false;
            }
        }, null, LoadPriority.LOW);
    }
}
