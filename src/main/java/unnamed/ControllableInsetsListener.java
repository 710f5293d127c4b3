/*
 * Keeps a shared flag current from the window's controllable-insets callbacks, so any code holding
 * the same AtomicBoolean reads the latest state.
 */
package unnamed;

import android.view.WindowInsets;
import android.view.WindowInsetsController;

import java.util.concurrent.atomic.AtomicBoolean;

/** Records whether the keyboard (IME) insets can be controlled now. */
public final class ControllableInsetsListener implements WindowInsetsController.OnControllableInsetsChangedListener {
    public final AtomicBoolean imeControllable;

    public ControllableInsetsListener(AtomicBoolean imeControllable) {
        this.imeControllable = imeControllable;
    }

    @Override
    public void onControllableInsetsChanged(WindowInsetsController controller, int typeMask) {
        // The mask can carry several inset types; only the IME bit counts, and the flag falls back
        // to false when that bit is absent.
        imeControllable.set((typeMask & WindowInsets.Type.ime()) != 0);
    }
}
