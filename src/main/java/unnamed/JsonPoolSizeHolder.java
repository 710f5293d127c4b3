/*
 * Reads the kotlinx.serialization.json.pool.size system property once, at class load, into
 * poolSize.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class JsonPoolSizeHolder {
   public static final int poolSize;

   static {
      Object result;
      try {
         String property = System.getProperty("kotlinx.serialization.json.pool.size");
         // A missing property fails this check, and the catch turns it into the default, as a
         // non-numeric value also does; "4096" gives 4096.
         Intrinsics.checkNotNullExpressionValue(property, "getProperty(...)");
         result = StringsKt.toIntOrNull(property);
      } catch (Throwable e) {
         result = ResultKt.createFailure(e);
      }

      // Falls back to 2097152 when the property can't be read as a number.
      Integer size = (Integer) (result instanceof Integer ? result : null);
      poolSize = size != null ? size.intValue() : 2097152;
   }
}
