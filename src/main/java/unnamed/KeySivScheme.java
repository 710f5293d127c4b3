package unnamed;

/** How EncryptedPrefs hides preference keys: deterministically, so a key always maps to the same stored name. */
public enum KeySivScheme {
    /** HMAC-SHA256 of the key under the master key, Base64. */
    AES256_SIV
}
