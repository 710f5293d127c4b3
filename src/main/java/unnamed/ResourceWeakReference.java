/*
 * Weak reference to a cacheable resource, registered with a reference queue so that it is enqueued
 * once the referent is collected. The key and the referent's memoryCacheable flag are copied at
 * construction, so both stay readable after the referent is cleared, and a null key is rejected.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import kotlin.jvm.internal.Intrinsics;

public final class ResourceWeakReference extends WeakReference<CacheableResource> {
  @NonNull public final Key key;
  @Nullable public Resource<?> resource;
  public final boolean cacheable;

  public ResourceWeakReference(
      @NonNull Key key,
      @NonNull CacheableResource referent,
      @NonNull ReferenceQueue<? super CacheableResource> queue) {
    super(referent, queue);
    Intrinsics.checkNotNull(key, "Argument must not be null");
    this.key = key;
    this.cacheable = referent.memoryCacheable;
  }
}
