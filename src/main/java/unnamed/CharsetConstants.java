/*
 * Exposes two charsets, copied from CharsetRegistry once when this class is first initialized.
 */
package unnamed;

import java.nio.charset.Charset;

public abstract class CharsetConstants {
   public static final Charset DEFAULT_CHARSET;
   public static final Charset ALT_CHARSET;

   static {
      DEFAULT_CHARSET = CharsetRegistry.DEFAULT_CHARSET;
      ALT_CHARSET = CharsetRegistry.ALT_CHARSET;
   }
}
