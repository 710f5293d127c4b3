package unnamed;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.CachedHashCodeArrayMap;

import java.security.MessageDigest;

/**
 * Option values keyed by OptionKey. Two Options with equal values are equal and hash alike.
 */
public final class Options implements Key {
  public final CachedHashCodeArrayMap<OptionKey, Object> values = new CachedHashCodeArrayMap<>();

  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    // Entries go into the digest in index order, so the digest depends on that order.
    for (int i = 0; i < this.values.size(); i++) {
      OptionKey option = this.values.keyAt(i);
      Object value = this.values.valueAt(i);
      DigestKey digestKey = option.updater;
      // Key bytes are encoded once with Key.CHARSET, cached on the option and reused on later
      // digests.
      if (option.keyBytes == null) {
        option.keyBytes = option.key.getBytes(Key.CHARSET);
      }

      digestKey.updateDigest(option.keyBytes, value, messageDigest);
    }

  }

  /**
   * Returns option.defaultValue when no value is stored for this option.
   */
  public Object getValue(OptionKey option) {
    return values.containsKey(option)
        ? values.get(option)
        : option.defaultValue;
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof Options) {
      Options other = (Options) o;
      return this.values.equals(other.values);
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    return this.values.hashCode();
  }

  @Override
  public String toString() {
    return "Options{values=" + this.values + '}';
  }
}
