/*
 * Exception that also carries a retry delay parsed from a string; null input also gives 0, since
 * parseInt throws NumberFormatException for null.
 */
package unnamed;

public class RetryAfterException extends Exception {
   private final int mRetryAfter;

   public RetryAfterException(String message, String retryAfter) {
      super(message);
      int value = 0;

      try {
         value = Integer.parseInt(retryAfter);
      } catch (NumberFormatException e) {
         // an unparsable value leaves 0
      }

      this.mRetryAfter = value;
   }

   public int getRetryAfter() {
      return this.mRetryAfter;
   }
}
