package unnamed;

import android.graphics.PorterDuff;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

/**
 * Tints an image button with a colour resource of the app (the bullet buttons of the text bar show
 * the selected bullet in another colour), once the fragment is attached.
 */
public final class TintHelper {

    private TintHelper() {
    }

    public static void tintImage(Fragment fragment, int colorRes, ImageView view, PorterDuff.Mode mode) {
        if (fragment == null || view == null || fragment.getContext() == null) {
            return;
        }
        view.setColorFilter(ContextCompat.getColor(fragment.getContext(), colorRes), mode);
    }
}
