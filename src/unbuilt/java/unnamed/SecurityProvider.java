/*
 * Contract offering two boolean checks, a readiness flag, and getters for a cipher, a key store
 * and a trust-manager task.
 */
package unnamed;

import java.security.NoSuchAlgorithmException;

public interface SecurityProvider {
   boolean isSupported(SecurityParams params);

   boolean isAllowed(SecurityRule rule);

   SecureCipher getCipher();

   boolean isReady();

   ArrayDeque2 getKeyStore();

   RetryableTask getTrustManager() throws NoSuchAlgorithmException;
}
