package unnamed;

/** Supplies one encoded element; getHolder() gives it, read without checked exceptions. */
public interface PageSupplier {
    BytesHolder loadUnchecked();

    default BytesHolder getHolder() {
        return loadUnchecked();
    }
}
