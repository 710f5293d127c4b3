/*
 * Coroutine dispatcher, also usable as an Executor, that forwards all work to a
 * limited-parallelism view of the shared Dispatchers scheduler, built once in the static block.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class IoDispatcher extends CoroutineDispatcher implements Executor {
   public static final IoDispatcher INSTANCE = new IoDispatcher();

   public static final LimitedDispatcher limitedDispatcher;

   static {
      Dispatchers scheduler = Dispatchers.INSTANCE;
      // Parallelism defaults to the larger of 64 and the processor count: 8 processors give 64 and
      // 96 give 96. That default goes with the kotlinx.coroutines.io.parallelism key to
      // GsonProvider.systemProp.
      int processors = SystemProps.availableProcessors;
      int parallelism = 64;
      if (64 < processors) {
         parallelism = processors;
      }

      limitedDispatcher = scheduler.limitedParallelism(GsonProvider.systemProp("kotlinx.coroutines.io.parallelism", parallelism, 0, 0, 12), (String)null);
   }

   @Override
   public void close() {
      throw new IllegalStateException("Cannot be invoked on Dispatchers.IO");
   }

   @Override
   public void dispatch(CoroutineContext context, Runnable block) {
      limitedDispatcher.dispatch(context, block);
   }

   @Override
   public void dispatchYield(CoroutineContext context, Runnable block) {
      limitedDispatcher.dispatchYield(context, block);
   }

   @Override
   public void execute(Runnable command) {
      // Plain Executor calls are dispatched with the empty coroutine context.
      this.dispatch((CoroutineContext)EmptyContext.INSTANCE, command);
   }

   @Override
   public String toString() {
      return "Dispatchers.IO";
   }
}
