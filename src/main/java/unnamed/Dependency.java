/*
 * Immutable link from an id to the prerequisiteId it needs; only prerequisiteId is checked for
 * null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class Dependency {
    
    public Dependency(String id, String prerequisiteId) {
        Intrinsics.checkNotNullParameter(prerequisiteId, "prerequisiteId");
        this.id = id;
        this.prerequisiteId = prerequisiteId;
    }

    public final String prerequisiteId;
    
    public final String id;
}
