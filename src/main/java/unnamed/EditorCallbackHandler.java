/*
 * Routes dialog-button and observer callbacks back into one StickerEditorFragment. A positive
 * dialog button relaunches the hosting editor activity. onComplete ends a background job: it hides
 * the progress dialog, applies a pending mask file to the selected MaskSticker, re-enables shadow
 * or stroke when their one-shot flags are set, and records an edit action. onError only logs,
 * hides progress and resets sticker touch, so no mask is applied on failure.
 */
package unnamed;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.fragment.app.FragmentActivity;

import com.ui.activity.EditorActivity;
import com.ui.activity.LandScapEditorActivity;
import com.ui.view.sticker.StickerView;

public final class EditorCallbackHandler implements DialogButtonListener, RxObserver {
    public final StickerEditorFragment editorFragment;

    public EditorCallbackHandler(StickerEditorFragment fragment) {
        this.editorFragment = fragment;
    }

    @Override
    public void onCancelled() {
        this.editorFragment.removeLoadingOverlay();
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // -1 is DialogInterface.BUTTON_POSITIVE, so any other button does nothing.
        if (i == -1) {
            FragmentActivity activity = this.editorFragment.getActivity();
            if (AppUtils.isContextAlive(activity)) {
                // The host is one of two activity types, so the cast that does not match throws
                // ClassCastException, which is caught so that the other attempt still runs.
                // Calling finish and then startActivity with the same intent relaunches the editor
                // with its original extras.
                try {
                    EditorActivity editorActivity = (EditorActivity) activity;
                    editorActivity.finish();
                    editorActivity.startActivity(editorActivity.getIntent());
                } catch (Throwable th) {
                    th.printStackTrace();
                }
                try {
                    LandScapEditorActivity landScapEditorActivity = (LandScapEditorActivity) activity;
                    landScapEditorActivity.finish();
                    landScapEditorActivity.startActivity(landScapEditorActivity.getIntent());
                } catch (Throwable th2) {
                    th2.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onComplete() {
        StickerEditorFragment stickerEditorFragment = this.editorFragment;
        stickerEditorFragment.hideProgressDialog();
        // The mask work runs only when the current sticker is a MaskSticker and a non-empty path
        // is pending.
        if (stickerEditorFragment.stickerView2 != null && stickerEditorFragment.stickerView2.getCurrentSticker() != null && (stickerEditorFragment.stickerView2.getCurrentSticker() instanceof MaskSticker) && stickerEditorFragment.pendingFilterName != null && !stickerEditorFragment.pendingFilterName.isEmpty()) {
            stickerEditorFragment.stickerView2.getCurrentSticker().setMaskImage(stickerEditorFragment.pendingFilterName);
            StickerView maskStickerView = stickerEditorFragment.stickerView2;
            String str = stickerEditorFragment.pendingFilterName;
            if (maskStickerView.currentMaskSticker != null) {
                Bitmap bitmap = BitmapFactory.decodeFile(str.replace("file://", ""));
                maskStickerView.fitBitmapToSticker(bitmap, maskStickerView.currentMaskSticker);
                Bitmap maskBitmap = maskStickerView.createMaskBitmap(bitmap);
                maskStickerView.currentMaskSticker.setMaskBitmap(maskBitmap);
            }
            // hasChanges2 and isLayoutChanged are one-shot flags. Each is cleared after its shadow
            // or stroke step, so the next completion does not repeat it.
            if (stickerEditorFragment.hasChanges2) {
                StickerView stickerView = stickerEditorFragment.stickerView2;
                Sticker currentSticker = stickerView.getCurrentSticker();
                if (currentSticker != null) {
                    currentSticker.setShadowEnable(true);
                    stickerView.updateStickerShadow(currentSticker);
                    stickerView.invalidate();
                }
                stickerEditorFragment.hasChanges2 = false;
            }
            if (stickerEditorFragment.isLayoutChanged) {
                stickerEditorFragment.stickerView2.setStickerStrokeEnable(true);
                stickerEditorFragment.isLayoutChanged = false;
            }
            stickerEditorFragment.applyEditAction(7, stickerEditorFragment.stickerView2.getCurrentSticker());
        }
        // Touch reset and the icon refresh run on every completion, whether or not a mask was
        // applied.
        stickerEditorFragment.resetStickerTouch();
        EditorListener editorCallback = stickerEditorFragment.editorListener;
        if (editorCallback != null) {
            ((EditorFragment) editorCallback).updateIconVisibility();
        }
        // Touch is turned back on only when a TextSticker is selected.
        if (stickerEditorFragment.stickerView2 != null && stickerEditorFragment.stickerView2.getCurrentSticker() != null && (stickerEditorFragment.stickerView2.getCurrentSticker() instanceof TextSticker)) {
            stickerEditorFragment.stickerView2.setTouchEnable(true);
        }
    }

    @Override
    public void onError(Throwable th) {
        th.printStackTrace();
        this.editorFragment.hideProgressDialog();
        this.editorFragment.resetStickerTouch();
    }

    @Override
    public void onNext(Object obj) {
        Boolean result = (Boolean) obj;
    }

    @Override
    public void onSubscribe(SubscriptionHandle handle) {
    }
}
