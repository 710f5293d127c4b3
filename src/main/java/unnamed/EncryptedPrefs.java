package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * SharedPreferences whose keys and values are encrypted in a backing preferences file: keys by
 * a deterministic HMAC (so they can be looked up), values with AES-256-GCM under the Keystore
 * master key, each value tagged with its type. Writes go through an EncryptedEditor.
 */
public final class EncryptedPrefs implements SharedPreferences {

    static final int TYPE_STRING = 0;
    static final int TYPE_STRING_SET = 1;
    static final int TYPE_INT = 2;
    static final int TYPE_LONG = 3;
    static final int TYPE_FLOAT = 4;
    static final int TYPE_BOOLEAN = 5;

    private static final String KEY_HMAC_INFO = "EncryptedPrefs.keyHmac";

    final SharedPreferences backing;
    private final SecretKey masterKey;
    private final byte[] keyHmacKey;
    private final SecureRandom random = new SecureRandom();
    /** Plain keys by their encrypted names, filled as keys are written or read. */
    final Map<String, String> knownKeys = new HashMap<>();
    final List<OnSharedPreferenceChangeListener> listeners = new CopyOnWriteArrayList<>();

    private EncryptedPrefs(SharedPreferences backing, SecretKey masterKey) throws Exception {
        this.backing = backing;
        this.masterKey = masterKey;
        // The key-name HMAC key is derived from the master key by encrypting a fixed label.
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, masterKey);
        byte[] derived = cipher.doFinal(KEY_HMAC_INFO.getBytes(StandardCharsets.UTF_8));
        String stored = backing.getString("__key_hmac__", null);
        if (stored == null) {
            byte[] fresh = new byte[32];
            random.nextBytes(fresh);
            backing.edit().putString("__key_hmac__", Base64.encodeToString(encrypt(fresh), Base64.NO_WRAP)).commit();
            this.keyHmacKey = fresh;
        } else {
            this.keyHmacKey = decrypt(Base64.decode(stored, Base64.NO_WRAP));
        }
        if (derived.length == 0) {
            throw new IllegalStateException("master key unusable");
        }
    }

    /**
     * Opens (or creates) the encrypted preferences file under the master key of that alias.
     * Throws when the Keystore or the key is not available.
     */
    public static EncryptedPrefs create(String fileName, String masterKeyAlias, Context context,
                                        KeySivScheme keyScheme, ValueGcmScheme valueScheme) throws Exception {
        KeyStore keyStore = KeyStore.getInstance(MasterKeyHelper.ANDROID_KEYSTORE);
        keyStore.load(null);
        SecretKey key = (SecretKey) keyStore.getKey(masterKeyAlias, null);
        if (key == null) {
            throw new IllegalStateException("no master key " + masterKeyAlias);
        }
        return new EncryptedPrefs(context.getSharedPreferences(fileName, Context.MODE_PRIVATE), key);
    }

    // ---- crypto

    byte[] encrypt(byte[] plain) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, masterKey);
        byte[] iv = cipher.getIV();
        byte[] sealed = cipher.doFinal(plain);
        return ByteBuffer.allocate(1 + iv.length + sealed.length).put((byte) iv.length).put(iv).put(sealed).array();
    }

    byte[] decrypt(byte[] data) throws Exception {
        int ivLength = data[0];
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, masterKey, new GCMParameterSpec(128, data, 1, ivLength));
        return cipher.doFinal(data, 1 + ivLength, data.length - 1 - ivLength);
    }

    /** The stored name of a key. */
    String encryptKey(String key) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(keyHmacKey, "HmacSHA256"));
            String name = Base64.encodeToString(mac.doFinal((key == null ? "__null__" : key).getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
            synchronized (knownKeys) {
                knownKeys.put(name, key);
            }
            return name;
        } catch (Exception e) {
            throw new SecurityException("Could not encrypt key", e);
        }
    }

    /** The stored text of a typed value: type byte, then the value's bytes, encrypted, with the key bound in. */
    String encryptValue(String key, int type, byte[] value) {
        try {
            byte[] keyBytes = (key == null ? "" : key).getBytes(StandardCharsets.UTF_8);
            ByteBuffer buffer = ByteBuffer.allocate(1 + 4 + keyBytes.length + value.length);
            buffer.put((byte) type).putInt(keyBytes.length).put(keyBytes).put(value);
            return Base64.encodeToString(encrypt(buffer.array()), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new SecurityException("Could not encrypt value", e);
        }
    }

    /** The decrypted type and value bytes of a stored entry, or null when absent or not for this key. */
    private Object[] readEntry(String key) {
        String stored = backing.getString(encryptKey(key), null);
        if (stored == null) {
            return null;
        }
        try {
            ByteBuffer buffer = ByteBuffer.wrap(decrypt(Base64.decode(stored, Base64.NO_WRAP)));
            int type = buffer.get();
            byte[] keyBytes = new byte[buffer.getInt()];
            buffer.get(keyBytes);
            if (!new String(keyBytes, StandardCharsets.UTF_8).equals(key == null ? "" : key)) {
                return null;
            }
            byte[] value = new byte[buffer.remaining()];
            buffer.get(value);
            return new Object[]{type, value};
        } catch (Exception e) {
            throw new SecurityException("Could not decrypt value", e);
        }
    }

    static byte[] encodeStringSet(Set<String> values) {
        StringBuilder builder = new StringBuilder();
        for (String value : values) {
            builder.append(Base64.encodeToString(value.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP)).append('\n');
        }
        return builder.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static Set<String> decodeStringSet(byte[] bytes) {
        Set<String> set = new HashSet<>();
        for (String line : new String(bytes, StandardCharsets.UTF_8).split("\n")) {
            if (!line.isEmpty()) {
                set.add(new String(Base64.decode(line, Base64.NO_WRAP), StandardCharsets.UTF_8));
            }
        }
        return set;
    }

    private static Object decode(int type, byte[] value) {
        ByteBuffer buffer = ByteBuffer.wrap(value);
        switch (type) {
            case TYPE_STRING: return new String(value, StandardCharsets.UTF_8);
            case TYPE_STRING_SET: return decodeStringSet(value);
            case TYPE_INT: return buffer.getInt();
            case TYPE_LONG: return buffer.getLong();
            case TYPE_FLOAT: return buffer.getFloat();
            case TYPE_BOOLEAN: return value.length > 0 && value[0] != 0;
            default: return null;
        }
    }

    private Object get(String key) {
        Object[] entry = readEntry(key);
        return entry == null ? null : decode((Integer) entry[0], (byte[]) entry[1]);
    }

    // ---- SharedPreferences

    @Override
    public Map<String, ?> getAll() {
        Map<String, Object> all = new HashMap<>();
        for (String storedName : backing.getAll().keySet()) {
            if (storedName.startsWith("__")) {
                continue;
            }
            String key;
            synchronized (knownKeys) {
                key = knownKeys.get(storedName);
            }
            if (key != null) {
                Object value = get(key);
                if (value != null) {
                    all.put(key, value);
                }
            }
        }
        return all;
    }

    @Override
    public String getString(String key, String defValue) {
        Object value = get(key);
        return value instanceof String ? (String) value : defValue;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Set<String> getStringSet(String key, Set<String> defValues) {
        Object value = get(key);
        return value instanceof Set ? (Set<String>) value : defValues;
    }

    @Override
    public int getInt(String key, int defValue) {
        Object value = get(key);
        return value instanceof Integer ? (Integer) value : defValue;
    }

    @Override
    public long getLong(String key, long defValue) {
        Object value = get(key);
        return value instanceof Long ? (Long) value : defValue;
    }

    @Override
    public float getFloat(String key, float defValue) {
        Object value = get(key);
        return value instanceof Float ? (Float) value : defValue;
    }

    @Override
    public boolean getBoolean(String key, boolean defValue) {
        Object value = get(key);
        return value instanceof Boolean ? (Boolean) value : defValue;
    }

    @Override
    public boolean contains(String key) {
        return backing.contains(encryptKey(key));
    }

    @Override
    public Editor edit() {
        return new EncryptedEditor(this, backing.edit());
    }

    @Override
    public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        listeners.add(listener);
    }

    @Override
    public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        listeners.remove(listener);
    }
}
