/*
 * Callbacks for item taps by position with a label, object or Bundle, and for check changes.
 */
package unnamed;

import android.os.Bundle;

public interface ItemClickListener {
    void onItemClick(int position, String preloadLabel);

    void onItemClick(int position, Object item);

    void onItemClick(int position, Bundle args);

    void onItemChecked(int position, Boolean checked, Object item);

    default void onItemChecked(int position, Boolean checked) {
    }
}
