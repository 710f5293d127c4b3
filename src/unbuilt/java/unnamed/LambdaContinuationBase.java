/*
 * Base for suspend lambdas that records their arity. When there is no completion continuation, the
 * lambda prints in its rendered form instead of the base continuation's text.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public abstract class LambdaContinuationBase extends BaseContinuation implements ArityFunction {
   private final int arity;

   public LambdaContinuationBase(int arity) {
      this(arity, null);
   }

   public LambdaContinuationBase(int arity, SuspendContinuation completion) {
      super(completion);
      this.arity = arity;
   }

   @Override
   public int getArity() {
      return this.arity;
   }

   @Override
   public String toString() {
      String text;
      // Without a completion, the reflection factory renders the lambda, and the result is checked
      // for null.
      if (this.getCompletion() == null) {
         Reflection.factory.getClass();
         text = ReflectionFactory.renderLambdaToString(this);
         Intrinsics.checkNotNullExpressionValue(text, "renderLambdaToString(...)");
      } else {
         text = super.toString();
      }

      return text;
   }
}
