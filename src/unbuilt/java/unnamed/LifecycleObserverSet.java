/*
 * Forwards start, stop and destroy events to each registered DataTarget. Observers sit in a set
 * backed by a WeakHashMap, so one no longer strongly referenced elsewhere can drop out without
 * being removed.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;

public final class LifecycleObserverSet implements LifecycleListener {
   public final Set observers = Collections.newSetFromMap(new WeakHashMap());

   @Override
   public final void onDestroy() {
      // Iterates what CollectionUtils.snapshot returns for the set rather than the live set.
      Iterator iterator = CollectionUtils.snapshot(this.observers).iterator();

      while(iterator.hasNext()) {
         DataTarget observer = (DataTarget)iterator.next();
         observer.onDestroy();
      }

   }

   @Override
   public final void onStart() {
      Iterator iterator = CollectionUtils.snapshot(this.observers).iterator();

      while(iterator.hasNext()) {
         DataTarget observer = (DataTarget)iterator.next();
         observer.onStart();
      }

   }

   @Override
   public final void onStop() {
      Iterator iterator = CollectionUtils.snapshot(this.observers).iterator();

      while(iterator.hasNext()) {
         DataTarget observer = (DataTarget)iterator.next();
         observer.onStop();
      }

   }
}
