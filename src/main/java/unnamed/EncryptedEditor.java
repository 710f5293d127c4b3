package unnamed;

import android.content.SharedPreferences;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Editor of EncryptedPrefs: encrypts each key and value into the backing editor. As with any
 * SharedPreferences editor, clear() takes effect before the puts of the same edit.
 */
public final class EncryptedEditor implements SharedPreferences.Editor {
    private final EncryptedPrefs prefs;
    private final SharedPreferences.Editor backing;
    private final List<String> changedKeys = new ArrayList<>();
    private boolean cleared;

    EncryptedEditor(EncryptedPrefs prefs, SharedPreferences.Editor backing) {
        this.prefs = prefs;
        this.backing = backing;
    }

    private SharedPreferences.Editor put(String key, int type, byte[] value) {
        backing.putString(prefs.encryptKey(key), prefs.encryptValue(key, type, value));
        changedKeys.add(key);
        return this;
    }

    @Override
    public SharedPreferences.Editor putString(String key, String value) {
        if (value == null) {
            return remove(key);
        }
        return put(key, EncryptedPrefs.TYPE_STRING, value.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public SharedPreferences.Editor putStringSet(String key, Set<String> values) {
        if (values == null) {
            return remove(key);
        }
        return put(key, EncryptedPrefs.TYPE_STRING_SET, EncryptedPrefs.encodeStringSet(values));
    }

    @Override
    public SharedPreferences.Editor putInt(String key, int value) {
        return put(key, EncryptedPrefs.TYPE_INT, ByteBuffer.allocate(4).putInt(value).array());
    }

    @Override
    public SharedPreferences.Editor putLong(String key, long value) {
        return put(key, EncryptedPrefs.TYPE_LONG, ByteBuffer.allocate(8).putLong(value).array());
    }

    @Override
    public SharedPreferences.Editor putFloat(String key, float value) {
        return put(key, EncryptedPrefs.TYPE_FLOAT, ByteBuffer.allocate(4).putFloat(value).array());
    }

    @Override
    public SharedPreferences.Editor putBoolean(String key, boolean value) {
        return put(key, EncryptedPrefs.TYPE_BOOLEAN, new byte[]{(byte) (value ? 1 : 0)});
    }

    @Override
    public SharedPreferences.Editor remove(String key) {
        backing.remove(prefs.encryptKey(key));
        changedKeys.add(key);
        return this;
    }

    @Override
    public SharedPreferences.Editor clear() {
        // Keep the stored key-name secret; drop every entry.
        for (String storedName : prefs.backing.getAll().keySet()) {
            if (!storedName.startsWith("__")) {
                backing.remove(storedName);
            }
        }
        cleared = true;
        return this;
    }

    private void notifyListeners() {
        for (SharedPreferences.OnSharedPreferenceChangeListener listener : prefs.listeners) {
            for (String key : changedKeys) {
                listener.onSharedPreferenceChanged(prefs, key);
            }
        }
        changedKeys.clear();
        cleared = false;
    }

    @Override
    public boolean commit() {
        boolean ok = backing.commit();
        notifyListeners();
        return ok;
    }

    @Override
    public void apply() {
        backing.apply();
        notifyListeners();
    }
}
