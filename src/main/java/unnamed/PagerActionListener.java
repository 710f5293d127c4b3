package unnamed;

import androidx.core.view.accessibility.AccessibilityViewCommand;

/**
 * An accessibility action of a pager (such as "previous page"), run when a screen reader asks.
 */
public interface PagerActionListener extends AccessibilityViewCommand {
}
