package unnamed;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import java.security.KeyStore;

import javax.crypto.KeyGenerator;

/**
 * The master key of the encrypted preferences: an AES-256 key kept in the Android Keystore,
 * created on first use. Where the Keystore is not available, getOrCreate throws and the caller
 * keeps plain preferences.
 */
public final class MasterKeyHelper {

    public static final String ANDROID_KEYSTORE = "AndroidKeyStore";
    public static final String MASTER_KEY_ALIAS = "_androidx_security_master_key_";

    /** AES-256-GCM key for encrypting and decrypting, without user authentication. */
    public static final KeyGenParameterSpec AES256_GCM_SPEC = new KeyGenParameterSpec.Builder(MASTER_KEY_ALIAS,
            KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            .setKeySize(256)
            .build();

    private MasterKeyHelper() {
    }

    /** The alias of the spec's key, generating the key in the Keystore when it is missing. */
    public static synchronized String getOrCreate(KeyGenParameterSpec spec) throws Exception {
        KeyStore keyStore = KeyStore.getInstance(ANDROID_KEYSTORE);
        keyStore.load(null);
        String alias = spec.getKeystoreAlias();
        if (!keyStore.containsAlias(alias)) {
            KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEYSTORE);
            generator.init(spec);
            generator.generateKey();
        }
        return alias;
    }
}
