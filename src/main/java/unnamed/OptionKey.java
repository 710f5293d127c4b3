package unnamed;

import androidx.annotation.NonNull;

/**
 * One named option of a load (see Options): its key string, the value used when none is set, and
 * how its value enters the disk-cache digest (null: the option does not change the cache key).
 * Equal when the key strings are equal.
 */
public final class OptionKey {
    public final Object defaultValue;
    public final DigestKey updater;
    public final String key;
    /** key encoded with Key.CHARSET, filled on first use by Options. */
    public volatile byte[] keyBytes;

    public OptionKey(String key, Object defaultValue, DigestKey updater) {
        if (key == null || key.isEmpty()) {
            throw new IllegalArgumentException("Must not be null or empty");
        }
        this.key = key;
        this.defaultValue = defaultValue;
        this.updater = updater == null ? (keyBytes, value, digest) -> { } : updater;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof OptionKey && key.equals(((OptionKey) o).key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @NonNull
    @Override
    public String toString() {
        return "Option{key='" + key + "'}";
    }
}
