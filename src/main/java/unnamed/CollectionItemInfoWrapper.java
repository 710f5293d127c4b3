/*
 * Holds one platform CollectionItemInfo. obtain builds it from a row and column position, the
 * spans, and the heading and selected flags, using the platform's obtain factory.
 */
package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

public final class CollectionItemInfoWrapper {
    public final AccessibilityNodeInfo.CollectionItemInfo info;

    public CollectionItemInfoWrapper(AccessibilityNodeInfo.CollectionItemInfo info) {
        this.info = info;
    }

    public static CollectionItemInfoWrapper obtain(int rowIndex, int rowSpan, int columnIndex, int columnSpan, boolean heading, boolean selected) {
        return new CollectionItemInfoWrapper(AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan, columnIndex, columnSpan, heading, selected));
    }
}
