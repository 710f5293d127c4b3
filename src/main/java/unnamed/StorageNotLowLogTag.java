/*
 * Holds one log tag, built when the class loads by LogConfig.createTag from StorageNotLowTracker
 * and checked non-null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public abstract class StorageNotLowLogTag {
    public static final String TAG;

    static {
        String tagWithPrefix = LogConfig.createTag("StorageNotLowTracker");
        Intrinsics.checkNotNullExpressionValue(tagWithPrefix, "tagWithPrefix(\"StorageNotLowTracker\")");
        TAG = tagWithPrefix;
    }
}
