/*
 * Works on a copy of the design's sample image paths and picks the outcome by their count: a
 * message when there are none, a single-image share for one, and a multi-image share otherwise.
 */
package unnamed;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

/** "Share" in the "my designs" menu: shares the design's page images with another app. */
public final class ShareClickListener implements View.OnClickListener {
    public final MyDesignFragment fragment;
    public final BottomSheetDialog dialog;

    public ShareClickListener(MyDesignFragment fragment, BottomSheetDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The sheet closes before the checks, so it goes away even when the fragment is gone.
        dialog.dismiss();
        if (!AppUtils.isContextAlive(fragment.activity) || !fragment.isAdded()) return;
        // The copy means later changes to the fragment's list do not affect this share.
        ArrayList<String> images = new ArrayList<>(fragment.sampleImagePaths);
        if (images.isEmpty()) {
            fragment.showMessage(fragment.getString(com.rollerbannermaker.R.string.err_no_img));
        } else if (images.size() == 1) {
            // Neither share call is given any text.
            AppUtils.shareSingleImage(fragment.activity, images.get(0), "");
        } else {
            AppUtils.shareMultipleImages(fragment.activity, images, "");
        }
    }
}
