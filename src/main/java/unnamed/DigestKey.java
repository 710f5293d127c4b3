package unnamed;

import java.security.MessageDigest;

/**
 * Writes an option's key bytes and its value into a disk-cache digest (see Options).
 */
public interface DigestKey {
    void updateDigest(byte[] keyBytes, Object value, MessageDigest digest);
}
