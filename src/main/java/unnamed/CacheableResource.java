package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;
import kotlin.jvm.internal.Intrinsics;

/**
 * A loaded image resource as the memory cache sees it: it hands on to the wrapped resource and
 * says whether it may be kept in the memory cache once no one holds it (see ResourceWeakReference).
 */
public final class CacheableResource<Z> implements Resource<Z> {
    public final Resource<Z> resource;
    public final boolean memoryCacheable;

    public CacheableResource(@NonNull Resource<Z> resource, boolean memoryCacheable) {
        Intrinsics.checkNotNull(resource, "Argument must not be null");
        this.resource = resource;
        this.memoryCacheable = memoryCacheable;
    }

    @NonNull
    @Override
    public Class<Z> getResourceClass() {
        return resource.getResourceClass();
    }

    @NonNull
    @Override
    public Z get() {
        return resource.get();
    }

    @Override
    public int getSize() {
        return resource.getSize();
    }

    @Override
    public void recycle() {
        resource.recycle();
    }
}
