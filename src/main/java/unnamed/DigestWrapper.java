package unnamed;

import java.security.MessageDigest;

/**
 * Holds a message digest (SHA-256 where the app makes one) and feeds it bytes.
 */
public final class DigestWrapper {
    public final MessageDigest digest;

    public DigestWrapper(MessageDigest digest) {
        this.digest = digest;
    }

    public void update(byte[] bytes) {
        digest.update(bytes);
    }

    /** The digest of everything fed so far; the digest starts over afterwards. */
    public byte[] finish() {
        return digest.digest();
    }
}
