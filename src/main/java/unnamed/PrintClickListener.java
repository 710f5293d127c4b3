/*
 * Closes the menu sheet, then decodes the design's first sample image and sends it to
 * BitmapDialogHandler as a print job; with no path or an undecodable file it shows the no-image
 * message instead.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.rollerbannermaker.R;

/** "Print" in the "my designs" menu (single-page designs): prints the page image. */
public final class PrintClickListener implements View.OnClickListener {
    public final MyDesignFragment fragment;
    public final BottomSheetDialog dialog;

    public PrintClickListener(MyDesignFragment fragment, BottomSheetDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The sheet is dismissed first, so it closes even when the fragment is gone and nothing
        // prints.
        dialog.dismiss();
        if (!AppUtils.isContextAlive(fragment.activity) || !fragment.isAdded()) return;
        String path = fragment.sampleImagePaths.isEmpty() ? null : fragment.sampleImagePaths.get(0);
        Bitmap bitmap = null;
        if (path != null) {
            bitmap = BitmapFactory.decodeFile(path.replace("file://", ""));
        }
        if (bitmap == null) {
            fragment.showMessage(fragment.getString(R.string.err_no_img));
            return;
        }
        String jobName = fragment.getString(R.string.app_name) + " - " + FileUtils.getFileName(path);
        new BitmapDialogHandler(fragment.activity).printBitmap(jobName, bitmap);
    }
}
