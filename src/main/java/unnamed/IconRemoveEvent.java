package unnamed;

import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A small callback object whose kind says where it is used. As the callback of the purchase
 * screen (kinds 2 to 5, 27) it needs nothing when the screen closes; as a dialog listener it
 * dismisses the dialog; as a model cache (kind 10) it keeps up to 500 recent model keys; as a
 * cache strategy (kind 21) it lets loaded resources be cached and fade in; as a signature source
 * it reads an installed package's signatures.
 */
public class IconRemoveEvent implements PickerCallback, OnDialogButtonListener, CacheStrategy {
    public final int kind;
    private final Map<Object, Object> cache;

    public IconRemoveEvent(int kind) {
        this.kind = kind;
        final int maxEntries = 500;
        this.cache = new LinkedHashMap<Object, Object>(16, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<Object, Object> eldest) {
                return size() > maxEntries;
            }
        };
    }

    /** The cached value for key, or null. */
    public synchronized Object get(Object key) {
        return cache.get(key);
    }

    public synchronized void put(Object key, Object value) {
        cache.put(key, value);
    }

    public synchronized void clear() {
        cache.clear();
    }

    /** The purchase screen closed: nothing to do. */
    @Override
    public void onClosed() {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public int fadeDurationMillis() {
        return kind == 21 ? 300 : 0;
    }

    /** The signing certificates of an installed package. */
    public Signature[] getSignatures(PackageManager pm, String packageName) throws PackageManager.NameNotFoundException {
        return pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
    }
}
