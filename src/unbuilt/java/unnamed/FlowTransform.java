/*
 * Turns a source into a flow according to kind. Kind 0 collects a TransformingFlow through a
 * ForwardingCollector; any other kind combines an array of flows into the collector. Both return
 * the coroutine suspended marker when the work suspended, and the unit value once it finished.
 */
package unnamed;

public final class FlowTransform implements DataFlow {
   public final int kind;
   public final Object source;

   public FlowTransform(Object source, int kind){
      this.kind=kind;
      this.source=source;
   }

   @Override
   public final Object collect(ValueCollector collector, SuspendContinuation continuation) {
      int kind=this.kind;
      switch(kind){
         case 0:
            ForwardingCollector forwarding = new ForwardingCollector(collector);
            Object collected = ((TransformingFlow)this.source).collect(forwarding, continuation);
            CoroutineSignal suspended = CoroutineSignal.COROUTINE_SUSPENDED;
            if (collected == suspended) {
               return collected;
            }

            return UnitValue.INSTANCE;
         default:
            DataFlow[] flows = (DataFlow[])this.source;
            ArraySupplier arrayFactory = new ArraySupplier(flows);
            CombineTransform transform = new CombineTransform(null);
            CombineBlock block = new CombineBlock(flows, arrayFactory, transform, collector, null);
            FlowScope scope = new FlowScope(continuation, continuation.getContext());
            // The combine block is started through AppLog.startUndispatched in a new FlowScope
            // built on the caller's continuation and its context.
            Object result = AppLog.startUndispatched(scope, scope, block);
            CoroutineSignal signal = CoroutineSignal.COROUTINE_SUSPENDED;
            Object unit = UnitValue.INSTANCE;
            if (result != signal) {
               result = unit;
            }

            return result == signal ? result : unit;
      }

   }
}
