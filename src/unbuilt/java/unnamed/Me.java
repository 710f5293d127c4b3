/*
 * Abstract class around a channel whose subclasses supply e, which takes a collector. a chooses
 * how e runs: when b is -3 it merges the continuation's context with a. If the merged context
 * equals the collector's context, e runs directly; if only their y6.e elements match, e runs
 * through runUndispatched in the merged context. Any other case goes to super.a. c wraps a scope
 * in me0 and calls e, and every path returns COROUTINE_SUSPENDED as is and Unit otherwise.
 */
package unnamed;

public abstract class Me extends Je {
   public final lv channel;

   public Me(lv channel, CoroutineContext context, int capacity, La overflow) {
      super(context, capacity, overflow);
      this.channel = channel;
   }

   @Override
   public final Object a(nv collector, qj continuation) {
      Object done = Unit.INSTANCE;
      Object result;
      // Without a requested buffer, collect directly where the merged context allows it
      if (this.b == -3) {
         CoroutineContext collectContext = continuation.getContext();
         CoroutineContext flowContext = this.a;
         CoroutineContext newContext;
         // The fold result decides between a plain plus and GsonProvider.combineContexts for the
         // merge.
         if (!(Boolean) flowContext.fold(Boolean.FALSE, new rg(2))) {
            newContext = collectContext.plus(flowContext);
         } else {
            newContext = GsonProvider.combineContexts(collectContext, flowContext, false);
         }

         if (QE.c(newContext, collectContext)) {
            result = this.e(collector, continuation);
            if (result == Rj.COROUTINE_SUSPENDED) {
               return result;
            }

            return done;
         }

         y6 key = y6.e;
         if (QE.c(newContext.get(key), collectContext.get(key))) {
            CoroutineContext currentContext = continuation.getContext();
            // The collector is wrapped in Is0 with the current context unless it is already an me0
            // or RP.
            nv target = !(collector instanceof me0) && !(collector instanceof RP)
                  ? new Is0(collector, currentContext)
                  : collector;
            Le block = new Le(this, null);
            result = ScrollOffsetUtils.runUndispatched(newContext, target, nm.P(newContext), block, continuation);
            if (result == Rj.COROUTINE_SUSPENDED) {
               return result;
            }

            return done;
         }
      }

      result = super.a(collector, continuation);
      return result == Rj.COROUTINE_SUSPENDED ? result : done;
   }

   @Override
   public final Object c(c30 scope, qj continuation) {
      Object result = this.e(new me0(scope), continuation);
      return result != Rj.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
   }

   public abstract Object e(nv collector, qj continuation);

   @Override
   public final String toString() {
      return this.channel + " -> " + super.toString();
   }
}
