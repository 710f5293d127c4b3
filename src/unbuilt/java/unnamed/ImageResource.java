/*
 * Pooled image resource with two forms picked by kind. Form 0 holds a Bitmap and returns it to a
 * BitmapCache when recycled. Form 1 wraps another pooled Bitmap resource and hands out a new
 * BitmapDrawable over it on each get. value and source hold the Bitmap and the cache in the first
 * form, and the Resources and the wrapped resource in the second.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

public final class ImageResource implements PooledResource, InitializableResource {

    /**
     * 0 for the Bitmap form and 1 for the drawable form, as set by the two constructors.
     */
    public final int kind;
    public final Object value;
    public final Object source;

    public ImageResource(BitmapCache pool, Bitmap bitmap) {
        this.kind = 0;
        ScrollOffsetUtils.checkNotNull(bitmap, "Bitmap must not be null");
        this.value = bitmap;
        ScrollOffsetUtils.checkNotNull(pool, "BitmapPool must not be null");
        this.source = pool;
    }

    public static ImageResource wrapBitmap(BitmapCache pool, Bitmap bitmap) {
        // Returns null for a null bitmap instead of failing the constructor's null check.
        return bitmap == null ? null : new ImageResource(pool, bitmap);
    }

    public ImageResource(Resources resources, PooledResource resource) {
        this.kind = 1;
        ScrollOffsetUtils.checkNotNull(resources, "Argument must not be null");
        this.value = resources;
        ScrollOffsetUtils.checkNotNull(resource, "Argument must not be null");
        this.source = resource;
    }

    @Override
    public final int getSize() {
        int size;
        switch (this.kind) {
            case 0: {
                size = CollectionUtils.getBitmapSize((Bitmap) this.value);
                break;
            }
            default:
                // The drawable form reports the wrapped resource's size, because the drawable
                // draws that same bitmap.
                size = ((PooledResource) this.source).getSize();
                break;
        }
        return size;
    }

    @Override
    public final Class getResourceClass() {
        switch (this.kind) {
            case 0: {
                return Bitmap.class;
            }
            default: {
                return BitmapDrawable.class;
            }
        }
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0: {
                return (Bitmap) this.value;
            }
            default: {
                // Each call builds a fresh BitmapDrawable around the wrapped bitmap.
                Bitmap bitmap = (Bitmap) ((PooledResource) this.source).get();
                Resources resources = (Resources) this.value;
                return new BitmapDrawable(resources, bitmap);
            }
        }
    }

    @Override
    public final void initialize() {
        PooledResource resource;
        switch (this.kind) {
            // prepareToDraw lets the platform prepare the bitmap ahead of its first draw.
            case 0: {
                ((Bitmap) this.value).prepareToDraw();
                break;
            }
            default:
                resource = (PooledResource) this.source;
                // Initialization is only passed on when the wrapped resource supports it.
                if (resource instanceof InitializableResource) {
                    resource = (PooledResource) this.source;
                    ((InitializableResource) resource).initialize();
                    break;
                }
                break;
        }
    }

    @Override
    public final void recycle() {
        switch (this.kind) {
            case 0: {
                // The bitmap goes back to the cache for reuse, so it must not be used after
                // recycle.
                Object object = this.value;
                Object object2 = this.source;
                ((BitmapCache) object2).put((Bitmap) object);
                break;
            }
            default:
                ((PooledResource) this.source).recycle();
                break;
        }
    }
}
