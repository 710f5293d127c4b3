package unnamed;

import java.security.MessageDigest;

/**
 * Option values keyed by KX. Two Options with equal values are equal and hash alike.
 */
public final class Options implements BG {
  public final Lc values = new Lc(0);

  @Override
  public void updateDigest(MessageDigest messageDigest) {
    // Entries go into the digest in index order, so the digest depends on that order.
    for (int i = 0; i < this.values.c; i++) {
      KX option = (KX) this.values.g(i);
      Object value = this.values.k(i);
      DigestKey digestKey = option.b;
      // Key bytes are encoded once with BG.CHARSET, cached on the option and reused on later
      // digests.
      if (option.d == null) {
        option.d = option.c.getBytes(BG.CHARSET);
      }

      digestKey.update(option.d, value, messageDigest);
    }

  }

  /**
   * Returns option.a when no value is stored for this option.
   */
  public Object getValue(KX option) {
    return values.containsKey(option)
        ? values.get(option)
        : option.a;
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
