/*
 * Static wrappers that call AccessibilityNodeInfo methods directly, for building collection item
 * info, reading and setting a node's unique id and text-selectable flag, fetching extra rendering
 * info and reaching child or parent nodes. Several of these platform methods exist only on newer
 * Android releases, so callers must check the SDK level before calling.
 */
package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

public abstract class AccessibilityNodeHelper {
   public static CollectionItemInfoWrapper createCollectionItemInfo(boolean heading, int columnIndex, int rowIndex, int columnSpan, int rowSpan, boolean selected, String rowTitle, String columnTitle) {
      // Every field is set through the platform builder and the built info is wrapped in
      // CollectionItemInfoWrapper.
      return new CollectionItemInfoWrapper((new AccessibilityNodeInfo.CollectionItemInfo.Builder()).setHeading(heading).setColumnIndex(columnIndex).setRowIndex(rowIndex).setColumnSpan(columnSpan).setRowSpan(rowSpan).setSelected(selected).setRowTitle(rowTitle).setColumnTitle(columnTitle).build());
   }

   public static AccessibilityNodeCompat getChildNode(AccessibilityNodeInfo node, int index, int prefetchingStrategy) {
      // The prefetching strategy is passed through unchanged; a null child gives null rather than
      // a wrapper, and a found node is wrapped with 0.
      node = node.getChild(index, prefetchingStrategy);
      return node == null ? null : new AccessibilityNodeCompat(node, 0);
   }

   public static String getColumnTitle(Object itemInfo) {
      // itemInfo must be a CollectionItemInfo, or the cast throws ClassCastException.
      return ((AccessibilityNodeInfo.CollectionItemInfo)itemInfo).getColumnTitle();
   }

   public static AccessibilityNodeInfo.ExtraRenderingInfo getExtraRenderingInfo(AccessibilityNodeInfo node) {
      return node.getExtraRenderingInfo();
   }

   public static AccessibilityNodeCompat getParentNode(AccessibilityNodeInfo node, int prefetchingStrategy) {
      // Returns null when the node has no parent, as getChildNode does for a missing child.
      node = node.getParent(prefetchingStrategy);
      return node == null ? null : new AccessibilityNodeCompat(node, 0);
   }

   public static String getRowTitle(Object itemInfo) {
      return ((AccessibilityNodeInfo.CollectionItemInfo)itemInfo).getRowTitle();
   }

   public static String getUniqueId(AccessibilityNodeInfo node) {
      return node.getUniqueId();
   }

   public static boolean isTextSelectable(AccessibilityNodeInfo node) {
      return node.isTextSelectable();
   }

   public static void setTextSelectable(AccessibilityNodeInfo node, boolean selectable) {
      node.setTextSelectable(selectable);
   }

   public static void setUniqueId(AccessibilityNodeInfo node, String uniqueId) {
      node.setUniqueId(uniqueId);
   }
}
