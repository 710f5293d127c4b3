/*
 * Wraps AccessibilityNodeInfo getters, setters and one action constant in static methods that pass
 * each call straight to the node. The class is abstract and keeps no state, so it is used only
 * through these static calls. The only conversion here is between a Duration and milliseconds for
 * the minimum interval between content changes.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import java.time.Duration;

public abstract class AccessibilityHelper {
    public static AccessibilityNodeInfo.AccessibilityAction getScrollInDirectionAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_IN_DIRECTION;
    }

    public static void fillBoundsInWindow(AccessibilityNodeInfo node, Rect rect) {
        // Writes the bounds into the caller's rect instead of returning a new one, so pass a Rect
        // you own.
        node.getBoundsInWindow(rect);
    }

    public static CharSequence getContainerTitle(AccessibilityNodeInfo node) {
        return node.getContainerTitle();
    }

    public static long getMinDurationBetweenContentChangesMillis(AccessibilityNodeInfo node) {
        // Duration.toMillis throws ArithmeticException if the interval is too large to fit in a
        // long of milliseconds.
        return node.getMinDurationBetweenContentChanges().toMillis();
    }

    public static boolean isRequestInitialAccessibilityFocus(AccessibilityNodeInfo node) {
        return node.hasRequestInitialAccessibilityFocus();
    }

    public static boolean isAccessibilityDataSensitive(AccessibilityNodeInfo node) {
        return node.isAccessibilityDataSensitive();
    }

    public static void setAccessibilityDataSensitive(AccessibilityNodeInfo node, boolean sensitive) {
        node.setAccessibilityDataSensitive(sensitive);
    }

    public static void setBoundsInWindow(AccessibilityNodeInfo node, Rect bounds) {
        node.setBoundsInWindow(bounds);
    }

    public static void setContainerTitle(AccessibilityNodeInfo node, CharSequence containerTitle) {
        node.setContainerTitle(containerTitle);
    }

    public static void setMinDurationBetweenContentChanges(AccessibilityNodeInfo node, long minDuration) {
        // Example: 250 becomes Duration.ofMillis(250), which the getter above turns back into 250.
        node.setMinDurationBetweenContentChanges(Duration.ofMillis(minDuration));
    }

    public static void setQueryFromAppProcessEnabled(AccessibilityNodeInfo node, View enablerView, boolean enabled) {
        node.setQueryFromAppProcessEnabled(enablerView, enabled);
    }

    public static void setRequestInitialAccessibilityFocus(AccessibilityNodeInfo node, boolean value) {
        node.setRequestInitialAccessibilityFocus(value);
    }
}
