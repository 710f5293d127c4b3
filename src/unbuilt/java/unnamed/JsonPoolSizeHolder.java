package unnamed;

public abstract class JsonPoolSizeHolder {
   public static final int poolSize;

   static {
      Object result;
      try {
         String property = System.getProperty("kotlinx.serialization.json.pool.size");
         NullChecks.checkExpressionNotNull(property, "getProperty(...)");
         result = ResultBox.constructor_impl(StringNumberConverter.toIntOrNull(property));
      } catch (Throwable e) {
         result = ResultBox.constructor_impl(ResultFailures.createFailure(e));
      }

      // Falls back to 2097152 when the property can't be read as a number.
      Integer size = (Integer) (ResultBox.isFailure_impl(result) ? null : result);
      poolSize = size != null ? size.intValue() : 2097152;
   }
}
