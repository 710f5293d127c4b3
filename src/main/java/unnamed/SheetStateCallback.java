package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Closes the editor settings sheet once it has been dragged down out of sight.
 */
public final class SheetStateCallback extends BottomSheetBehavior.BottomSheetCallback {

    public final EditorSettingSheet sheet;

    public SheetStateCallback(EditorSettingSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onStateChanged(@NonNull View bottomSheet, int newState) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN && sheet != null) {
            sheet.dismissSafely();
        }
    }

    @Override
    public void onSlide(@NonNull View bottomSheet, float slideOffset) {
    }
}
