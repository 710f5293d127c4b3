/*
 * Supplies a fresh, empty Guava collection builder or mutable collection, chosen by the integer
 * fixed at construction. Each get call creates a new object, so callers never share one.
 */
package unnamed;

import com.google.common.collect.ImmutableBiMap;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableListMultimap;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableRangeMap;
import com.google.common.collect.ImmutableRangeSet;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.ImmutableSetMultimap;
import com.google.common.collect.ImmutableTable;
import com.google.common.collect.LinkedHashMultiset;

import java.util.LinkedHashMap;
import java.util.function.Supplier;

public final class BuilderSupplier implements Supplier {
    public final int type;
    public BuilderSupplier(int i) {
        this.type=i;
    }

    @Override
    public final Object get() {
        // Codes 0 to 9 each map to one object. Any other value, including a negative one, falls to
        // the default and yields an ImmutableTable builder. Codes 4 and 8 return a mutable
        // LinkedHashMultiset and LinkedHashMap rather than builders, and both keep insertion
        // order.
        switch(type) {
            case 0:
                return ImmutableList.builder();
            case 1:
                return ImmutableRangeMap.builder();
            case 2:
                return ImmutableSet.builder();
            case 3:
                return ImmutableRangeSet.builder();
            case 4:
                return LinkedHashMultiset.create();
            case 5:
                return new ImmutableMap.Builder();
            case 6:
                return ImmutableListMultimap.builder();
            case 7:
                return ImmutableSetMultimap.builder();
            case 8:
                return new LinkedHashMap();
            case 9:
                return new ImmutableBiMap.Builder();
            default:
                return new ImmutableTable.Builder();
        }
    }
}
