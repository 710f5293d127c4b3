/*
 * Holds a static ThreadLocal plus instance state: a callback, an item list, a map, a dispatcher
 * given this object, and a false flag.
 */
package unnamed;

import java.util.ArrayList;

public final class ThreadScopedState {
   public static final ThreadLocal threadLocal = new ThreadLocal();
   public AnimationTarget2 callback;
   public final ArrayList items = new ArrayList();
   public final BaseArrayMap monitor = new BaseArrayMap(0);
   public final TypedDelegate dispatcher = new TypedDelegate(this, 2);
   public boolean enabled = false;
}
