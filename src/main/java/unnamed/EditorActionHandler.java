/*
 * Routes editor events (sticker gestures, tab choice, picked-image lists, image clicks and
 * resizes, zoom changes, async results) to one StickerEditorFragment, mostly by writing its public
 * fields and calling its methods; most sticker callbacks do nothing. Several callbacks share the
 * fragment's customImage, selectedStickerIndex and hasCustomFilter fields and the static
 * EditorConfig values. For example, onImageAdded sets hasCustomFilter, which makes onImageClicked
 * ignore clicks while it stays true, and onTabSelected drops customImage so the next click starts
 * a fresh selection. View work is run on the activity's UI thread or posted to a view or Handler.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;

import androidx.fragment.app.FragmentManager;

import com.rollerbannermaker.R;
import com.ui.view.sticker.CustomImageView;
import com.ui.view.sticker.StickerView;
import com.ui.view.zoomview.ZoomLayout;

import java.util.ArrayList;

/**
 * Holds no state of its own; every callback reads or writes the fragment passed at construction.
 */
public final class EditorActionHandler implements LayerChangeListener, ListResultCallback, ResultCallback, StreamObserver {
    public final StickerEditorFragment editor;

    public EditorActionHandler(StickerEditorFragment editor) {
        this.editor = editor;
    }

    @Override
    public void onDone() {
    }

    @Override
    public void onStickerTouched(Sticker sticker) {

    }

    @Override
    public void onStickerSelected(Sticker sticker) {

    }

    @Override
    public void onStickerDeleted(Sticker sticker) {

    }

    @Override
    public void onStickerFlipped(Sticker sticker) {

    }

    @Override
    public void onTabSelected(int index) {
        StickerEditorFragment fragment = this.editor;
        // Clearing customImage here means the next onImageClicked treats its image as a new
        // selection.
        fragment.selectedIndex = index;
        fragment.customImage = null;
        fragment.currentMode = 5;
        fragment.requestStorageAccess();
    }

    @Override
    public void onStickerMoved(Sticker sticker) {

    }

    @Override
    public void onListLoaded(ArrayList list) {
        try {
            list.size();
            // An empty list means no image came back, so the error snackbar is shown against the
            // fragment's cardView and nothing else happens.
            if (list.size() == 0) {
                StickerEditorFragment fragment = this.editor;
                fragment.showSnackbar(R.string.err_failed_to_pick_img, fragment.cardView);
                return;
            }
            // Only the first picked image is used; the cast throws for any other element type, and
            // that failure, like any other here, is caught and printed below.
            PickedImage pickedImage = (PickedImage) list.get(0);
            StickerEditorFragment fragment = this.editor;
            // The image is handed to the UI thread only while the activity is usable and the
            // fragment attached; otherwise it is dropped without a message.
            if (AppUtils.isValidActivity(fragment.activity) && fragment.isAdded()) {
                fragment.activity.runOnUiThread(new PickedImageRunnable(11, this, pickedImage));
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    @Override
    public void onZoomEnabledChanged(boolean enabled) {
        ZoomLayout zoomLayout = this.editor.zoomLayout;
        // With no zoom layout yet, the change is ignored and not remembered for later.
        if (zoomLayout != null) {
            zoomLayout.zoomEnabled = enabled;
        }
    }

    @Override
    public void onStickerScaled(Sticker sticker) {

    }

    @Override
    public void onImageClicked(int position, CustomImageView customImageView) {
        StickerEditorFragment fragment = this.editor;
        EditorCallback2 listener = fragment.editorListener;
        // Copy is turned off and selectedPosition reset on every click, even when hasCustomFilter
        // makes the rest of the method do nothing.
        if (listener != null) {
            ((EditorFragment) listener).setCopyEnabled(false, true);
        }
        EditorConfig.selectedPosition = -1;
        // Once onImageAdded has set hasCustomFilter, clicks stop changing the selection.
        if (!fragment.hasCustomFilter) {
            EditorCallback2 pagerListener = fragment.editorListener;
            if (pagerListener != null) {
                ((EditorFragment) pagerListener).setPagerSwipeEnabled(false);
            }
            StickerView firstView = fragment.stickerView;
            // Each sticker view is locked and deselected only if it holds stickers, so after a
            // click on a frame image no sticker stays selected.
            if (firstView != null && firstView.getStickerCount() > 0) {
                firstView.setSelectionLocked(true);
                firstView.clearCurrentSticker();
            }
            StickerView secondView = fragment.stickerView2;
            if (secondView != null && secondView.getStickerCount() > 0) {
                secondView.setSelectionLocked(true);
                secondView.clearCurrentSticker();
            }
            // No held image means no selection yet, so the index is reset and the comparison below
            // counts this click as new.
            if (fragment.customImage == null) {
                fragment.selectedStickerIndex = -1;
            }
            fragment.customImage = customImageView;
            int imgId = customImageView.getImgId();
            // Clicking a new image selects it and clicking the selected one again deselects it:
            // with id 3 and index -1 the frame is selected and the index becomes 3; a second click
            // on id 3 resets borders and editor and sets the index back to -1.
            if (fragment.selectedStickerIndex != imgId) {
                // Quarter sizes are kept as floats, e.g. a 300 by 200 image gives 75.0 and 50.0.
                EditorConfig.frameQuarterWidth = ((float) customImageView.getWidth()) / 4.0f;
                EditorConfig.frameQuarterHeight = ((float) customImageView.getHeight()) / 4.0f;
                fragment.selectFrameItem(imgId);
                fragment.selectedStickerIndex = imgId;
                return;
            }
            fragment.resetStickerBorders();
            fragment.resetEditor();
            fragment.selectedStickerIndex = -1;
        }
    }

    @Override
    public void onImageSelected(CustomImageView customImageView) {
        this.editor.showImageMenu(customImageView);
    }

    @Override
    public void onStickerRotated(Sticker sticker) {

    }

    @Override
    public void onStickerLocked(Sticker sticker) {

    }

    @Override
    public void onImageAdded(CustomImageView customImageView) {
        StickerEditorFragment fragment = this.editor;
        fragment.customImage = customImageView;
        customImageView.prepare();
        fragment.resetBorderView();
        fragment.selectFrameItem(customImageView.getImgId());
        // post queues the runnable on the view's UI message queue, so it runs after this callback
        // has returned.
        customImageView.post(new PostRunnable(this, customImageView, 0));
        // From here on onImageClicked ignores clicks while this flag stays true.
        fragment.hasCustomFilter = true;
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one; the action follows 500 ms later.
        new Handler().postDelayed(new ActionRunnable(this, 11), 500);
    }

    @Override
    public void onComplete() {
        StickerEditorFragment fragment = this.editor;
        String filePath = fragment.colorPath;
        // A null or empty color path skips both the load and the editor reset.
        if (filePath != null && !filePath.isEmpty()) {
            String realPuzzleImagePath = FileUtils.resolvePath(filePath);
            StickerView stickerView = fragment.stickerView2;
            // The loader is created once and kept on the fragment for later calls.
            if (fragment.imageLoader == null) {
                fragment.imageLoader = new ImageLoader(fragment.activity);
            }
            ImageLoader loader = fragment.imageLoader;
            // If the path does not resolve, no load is started, but the editor is still reset
            // below.
            if (!(loader == null || realPuzzleImagePath == null)) {
                loader.loadImage(realPuzzleImagePath, new StickerLoadListener(fragment, realPuzzleImagePath, stickerView, 2), new ImageTransform(26), LoadPriority.IMMEDIATE);
            }
            fragment.resetEditor();
        }
    }

    @Override
    public void onError(Throwable th) {
    }

    @Override
    public void onNext(Object value) {
        Boolean bool = (Boolean) value;

    }

    @Override
    public void onResult(Object result) {
        // The fragment callback runs whatever the Boolean's value is; a non-Boolean result throws
        // ClassCastException from the cast.
        Boolean bool = (Boolean) result;
        this.editor.runOnUiIfAttached();
    }

    @Override
    public void onSubscribe(SubscriptionHandle subscription) {

    }

    @Override
    public void onStickerVisibilityChanged(boolean visible) {
        StickerEditorFragment fragment = this.editor;
        // At the minimum zoom, pager swiping follows visible; when zoomed in it is turned off
        // whatever visible is.
        if (fragment.getZoomLevel() == fragment.getMinZoom()) {
            EditorCallback2 listener = fragment.editorListener;
            if (listener != null) {
                ((EditorFragment) listener).setPagerSwipeEnabled(visible);
                return;
            }
            return;
        }
        EditorCallback2 pagerListener = fragment.editorListener;
        if (pagerListener != null) {
            ((EditorFragment) pagerListener).setPagerSwipeEnabled(false);
        }
    }

    @Override
    public void onFrameSaved(CustomImageView customImageView) {
        // The float division keeps fractions, e.g. a width of 301 gives 75.25 as in
        // onImageClicked.
        EditorConfig.frameQuarterWidth = ((float) customImageView.getWidth()) / 4.0f;
        EditorConfig.frameQuarterHeight = ((float) customImageView.getHeight()) / 4.0f;
        StickerEditorFragment fragment = this.editor;
        fragment.showImageMenu(customImageView);
        Bundle bundle = new Bundle();
        // Without a usable activity the frame data is not added and the bundle stays empty.
        if (AppUtils.isValidActivity(fragment.activity)) {
            bundle.putSerializable("frame_sticker", fragment.frameStickerView.getFrameStickerData(customImageView));
        }
        if (!AppUtils.isValidActivity(fragment.getActivity()) || !fragment.isAdded()) {
            return;
        }
        FragmentManager fragmentManager = fragment.getActivity().getSupportFragmentManager();
        if (fragmentManager != null) {
            // The frame sticker screen is found by its class-name tag; if it is not in the
            // manager, the bundle is simply dropped.
            FrameStickerFragment frameStickerFragment = (FrameStickerFragment) fragmentManager.findFragmentByTag(FrameStickerFragment.class.getName());
            if (frameStickerFragment != null) {
                frameStickerFragment.refreshSubFragments(bundle);
            }
        }
    }

    @Override
    public void onStickerCopied(Sticker sticker) {

    }

    @Override
    public void onImageResized(CustomImageView customImageView) {
        StickerEditorFragment fragment = this.editor;
        float width = fragment.canvasWidth;
        float height = fragment.canvasHeight;
        JsonListObj photoObject = fragment.backgroundData;
        // A zero canvas width or height, or missing background data, leaves the stored size
        // unchanged; e.g. a 1080 by 0 canvas writes nothing.
        if (!(photoObject == null || width == 0.0f || height == 0.0f)) {
            photoObject.setWidth(width);
            fragment.backgroundData.setHeight(fragment.canvasHeight);
        }
        // The follow-up is posted with mode 1, whereas onImageAdded posts mode 0.
        customImageView.post(new PostRunnable(this, customImageView, 1));
    }
}
