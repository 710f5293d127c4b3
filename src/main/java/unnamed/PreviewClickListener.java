/*
 * Dismisses the menu sheet, then opens the full-screen viewer with the design's sample image
 * paths. The viewer is given the first design's width and height when any design is listed.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ui.activity.FullScreenActivity;

import java.util.ArrayList;

/** "Preview" in the "my designs" menu: shows the design's pages full screen. */
public final class PreviewClickListener implements View.OnClickListener {
    public final MyDesignFragment fragment;
    public final BottomSheetDialog dialog;

    public PreviewClickListener(MyDesignFragment fragment, BottomSheetDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Dismissed before the checks, so the sheet closes even when nothing opens.
        dialog.dismiss();
        if (!AppUtils.isContextAlive(fragment.activity) || !fragment.isAdded() || fragment.sampleImagePaths.isEmpty()) return;
        Intent intent = new Intent(fragment.activity, FullScreenActivity.class);
        // Copied, so later changes to the fragment's list do not reach the intent.
        intent.putStringArrayListExtra(FullScreenActivity.EXTRA_IMAGES, new ArrayList<>(fragment.sampleImagePaths));
        // Only the first design's size is sent; it is left out when designs is empty.
        JsonListObj first = fragment.designs.isEmpty() ? null : fragment.designs.get(0);
        if (first != null) {
            intent.putExtra(FullScreenActivity.EXTRA_WIDTH, first.getWidth());
            intent.putExtra(FullScreenActivity.EXTRA_HEIGHT, first.getHeight());
        }
        fragment.startActivity(intent);
    }
}
