package unnamed;

import android.os.Bundle;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * "Multi-resize" in the "my designs" menu, a Pro feature: opens the design in the multi-size
 * screen (CanvasAutoPostActivity); without the ad-free purchase the paywall opens instead.
 */
public final class CanvasAutoResizeClickListener implements View.OnClickListener {
    public final MyDesignFragment fragment;
    public final BottomSheetDialog dialog;

    public CanvasAutoResizeClickListener(MyDesignFragment fragment, BottomSheetDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        if (!AppUtils.isContextAlive(fragment.activity) || !fragment.isAdded()) return;
        if (!AppSettings.getListInstance().isPurchasedAdFree()) {
            Bundle bundle = new Bundle();
            bundle.putString("come_from", "canvas_auto_resize");
            bundle.putString("screen_name", "my_design_screen");
            PurchaseUtility.getInstance().openPurchaseScreen(fragment.getActivity(), bundle, new DialogAction(3));
            return;
        }
        fragment.gotoCanvasAutoResize();
    }
}
