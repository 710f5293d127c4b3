package unnamed;

/** How EncryptedPrefs encrypts preference values. */
public enum ValueGcmScheme {
    /** AES-256 in GCM mode with a random 12-byte IV per value. */
    AES256_GCM
}
