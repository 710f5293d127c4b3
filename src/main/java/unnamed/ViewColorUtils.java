package unnamed;

import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

/**
 * Colours a view from a colour resource of the app, once the fragment is attached.
 */
public final class ViewColorUtils {

    private ViewColorUtils() {
    }

    /** Sets the text colour of view to the colour resource colorRes (nothing when detached). */
    public static void setTextColor(Fragment fragment, int colorRes, TextView view) {
        if (fragment == null || view == null || fragment.getContext() == null) {
            return;
        }
        view.setTextColor(ContextCompat.getColor(fragment.getContext(), colorRes));
    }
}
