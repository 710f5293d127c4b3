package unnamed;

/**
 * A loaded resource held by the image pipeline (a bitmap, drawable or bytes) that knows its
 * class and size and can be recycled once nobody uses it.
 */
public interface PooledResource {
    Class getResourceClass();

    Object get();

    int getSize();

    void recycle();
}
