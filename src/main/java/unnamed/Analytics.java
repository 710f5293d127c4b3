package unnamed;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.ui.activity.BaseFragmentActivity;

/**
 * Analytics bundles for editor events and the way from a Pro feature of the editor to the
 * purchase screen. The purchase screen is told where the user came from (the two key/value pairs)
 * and decides itself; nothing here unlocks anything.
 */
public final class Analytics {

    private Analytics() {
    }

    /** A bundle with one key and value. */
    public static Bundle createBundle(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    /** Opens the purchase screen from the editor, with the two analytics pairs as extras. */
    public static void openProScreen(String key1, String value1, String key2, String value2, Fragment from) {
        open(BaseFragmentActivity.PURCHASE_FROM_EDITOR, key1, value1, key2, value2, from);
    }

    /** Opens the purchase screen, with the two analytics pairs as extras. */
    public static void openPurchaseScreen(String key1, String value1, String key2, String value2, Fragment from) {
        open(BaseFragmentActivity.PURCHASE, key1, value1, key2, value2, from);
    }

    private static void open(int screen, String key1, String value1, String key2, String value2, Fragment from) {
        if (from == null || !from.isAdded() || from.getActivity() == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString(key1, value1);
        bundle.putString(key2, value2);
        Intent intent = new Intent(from.getActivity(), BaseFragmentActivity.class);
        intent.putExtra(BaseFragmentActivity.EXTRA_FRAGMENT, screen);
        intent.putExtra("bundle", bundle);
        from.startActivity(intent);
    }
}
