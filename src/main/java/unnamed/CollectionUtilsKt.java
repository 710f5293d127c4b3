package unnamed;

import java.util.Collection;

/**
 * Collection helpers.
 */
public final class CollectionUtilsKt {
    private CollectionUtilsKt() {
    }

    /** The size of the given iterable when it is a collection, else the given default. */
    public static int collectionSizeOrDefault(Iterable iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : defaultSize;
    }
}
