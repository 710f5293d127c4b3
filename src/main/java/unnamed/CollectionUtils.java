package unnamed;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Set;

/** Static helpers for collections, equality and bitmap sizes. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** A new list holding the array's elements in order. */
    @SafeVarargs
    public static <T> List<T> toList(T... elements) {
        return new ArrayList<>(Arrays.asList(elements));
    }

    /** A new list holding the collection's elements in iteration order. */
    public static <T> List<T> toList(Collection<T> elements) {
        return new ArrayList<>(elements);
    }

    /** Null-safe equality. */
    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }

    /** A copy of the set to iterate while the set itself may change. */
    public static <T> List<T> snapshot(Set<T> set) {
        return set.isEmpty() ? Collections.emptyList() : new ArrayList<>(set);
    }

    /** Bytes the bitmap's pixels take in memory. */
    public static int getBitmapSize(Bitmap bitmap) {
        if (bitmap.isRecycled()) {
            throw new IllegalStateException("Cannot obtain size for recycled Bitmap: " + bitmap);
        }
        return bitmap.getAllocationByteCount();
    }
}
