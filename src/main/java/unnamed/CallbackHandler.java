/*
 * Routes callbacks from many listener interfaces through one object: each callback casts the
 * shared target to the type it expects and acts on it, and kind picks a branch where one method
 * serves several screens (dialog buttons, toggles, picked images, selections). Pairing kind with
 * target happens only at construction, so a mismatched pair fails with a ClassCastException only
 * when a callback casts target. Much of the work is handed to the UI thread as runnables that
 * carry this handler, and the int-only constructor with kind 25 creates the executor that
 * submitTask needs. Font callbacks rewrite the cached font JSON in CachePrefs, replacing it whole.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.obiconpicker.ui.activity.ObIconsPickerIconsActivity;
import com.talrono.obshapecrop.ui.activity.ObCShapeMainActivity;
import com.rollerbannermaker.R;
import com.ui.activity.NEWBusinessCardMainActivity;
import com.ui.view.sticker.StickerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

import org.json.JSONArray;

public class CallbackHandler implements SelectionCallback, OnDialogButtonListener, ListResultCallback,
        PickerCallback, RefreshListener, ImagesChosenListener, DiagnosticListener,
        ProgressListener, TaskCallback, ResultCallback, ReloadListener, ItemCheckListener,
        ItemClickListener3, ItemClickListener
{
    /**
     * Branch selector fixed at construction. The switches here test 0, 2, 4, 14 and 25, and the
     * default branches take every other value.
     */
    public final int kind;
    /**
     * Object the callbacks act on. Its runtime type must match the cast in whichever method is
     * invoked. It is public and mutable, so it can be replaced after construction.
     */
    public Object target;

    /**
     * Nothing is checked here, so a wrong kind and target pair only shows up when a callback casts
     * target.
     */
    public CallbackHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    private final void releaseResources() {
    }

    private final void cancelPending() {
    }

    private final void setEnabledState(boolean z) {
    }

    /**
     * Only kind 25 gets a target here. For any other kind target stays null until assigned, so
     * only methods that check for null, such as hideKeyboard and requestInputFocus, tolerate it.
     */
    public CallbackHandler(int kind) {
        this.kind = kind;
        switch (kind) {
            case 25:
                // A single-thread executor runs submitted tasks one at a time in submission order,
                // so thumbnail jobs from submitTask never run in parallel.
                target = Executors.newSingleThreadExecutor();
                break;
        }
    }



    @Override
    public void onClosed() {
        // Only kind 14 reacts, by hiding the icon picker's progress. Every other kind ignores the
        // close.
        switch (this.kind) {
            case 14:
                ObIconsPickerIconsActivity obIconsPickerIconsActivity = (ObIconsPickerIconsActivity) this.target;
                obIconsPickerIconsActivity.hideProgress();
                break;
        }
    }

    @Override
    public void onDialogButtonClick(DialogInterface dialogInterface, int which) {
        // Every kind except 2 takes the default branch, so target must be an ObCShapeMainActivity.
        // -1 and -2 are DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE. Any other button
        // leaves exitDialogShown and the dialog untouched.
        switch (this.kind) {
            default:
                ObCShapeMainActivity obCShapeMainActivity = (ObCShapeMainActivity) this.target;
                // The null checks on dialogInterface let this run without a dialog. In that case
                // the negative button only clears the flag, and the positive button still finishes
                // the activity.
                if (which != -2) {
                    if (which == -1) {
                        if (dialogInterface != null) {
                            dialogInterface.cancel();
                        }
                        // Positive cancels the dialog, then finishes the activity. Both buttons
                        // clear exitDialogShown.
                        obCShapeMainActivity.finish();
                        obCShapeMainActivity.exitDialogShown = false;
                        return;
                    }
                    return;
                } else if (dialogInterface != null) {
                    dialogInterface.cancel();
                    obCShapeMainActivity.exitDialogShown = false;
                    return;
                } else {
                    obCShapeMainActivity.exitDialogShown = false;
                    return;
                }
            // For kind 2, only the positive button resets the edit canvas to its source image, and
            // target must be a CanvasHolder.
            case 2:
                if (which == -1) {
                    EditCanvas editCanvas = ((CanvasHolder) this.target).editCanvas;
                    // Without a canvas or a source bitmap the reset is skipped, so the button does
                    // nothing before an image is loaded.
                    if (editCanvas != null && editCanvas.sourceBitmap != null) {
                        try {
                            // prepareLayers runs first, then the source is drawn at the origin (0,
                            // 0), so the visible canvas shows the unedited image.
                            editCanvas.prepareLayers();
                            editCanvas.canvas.drawBitmap(editCanvas.sourceBitmap, 0.0f, 0.0f, null);
                            Bitmap workingBitmap = editCanvas.workingBitmap;
                            if (workingBitmap != null) {
                                // The old working bitmap is recycled to free its pixel memory, and
                                // the field is nulled at once. If the copy below then throws, the
                                // field holds null instead of a recycled bitmap.
                                workingBitmap.recycle();
                                editCanvas.workingBitmap = null;
                            }
                            Bitmap sourceBitmap = editCanvas.sourceBitmap;
                            // Passing true to copy makes the new working bitmap mutable with the
                            // same config, so later edits never touch sourceBitmap.
                            editCanvas.workingBitmap = sourceBitmap.copy(sourceBitmap.getConfig(), true);
                            editCanvas.canvasView.invalidate();
                            // The canvas now matches the source, so it is marked unmodified.
                            editCanvas.modified = false;
                            return;
                        } catch (Throwable th) {
                            th.printStackTrace();
                            return;
                        }
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public void onInstallResult(int resultCode, Serializable serializable) {
        // Turns a profile-install result code into a log name, then hands the code to the
        // ProfileInstallReceiver target. Codes not listed, such as 9, get no name but are still
        // logged and forwarded.
        String resultName;
        switch (resultCode) {
            case 1:
                resultName = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                resultName = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                resultName = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                resultName = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                resultName = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                resultName = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                resultName = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                resultName = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                resultName = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                resultName = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            default:
                resultName = "";
                break;
        }
        // For 6, 7 and 8 the serializable is logged at error level as the Throwable, so callers
        // must pass a Throwable or null for these codes, or the cast throws. Every other code logs
        // at debug level.
        if (resultCode == 6 || resultCode == 7 || resultCode == 8) {
            Log.e("ProfileInstaller", resultName, (Throwable) serializable);
        } else {
            Log.d("ProfileInstaller", resultName);
        }
        ((ProfileInstallReceiver) this.target).setResultCode(resultCode);
    }

    public void hideKeyboard() {
        // target must be a View. "input_method" is Context.INPUT_METHOD_SERVICE, and hiding goes
        // through the view's window token with flags 0. A null target does nothing.
        View view = (View) this.target;
        if (view != null) {
            ((InputMethodManager) view.getContext().getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void onConfirm(int which) {
        // Only the positive button (-1) acts, calling trigger(true) on the CatalogHost's
        // actionTarget when one is set. Other buttons are ignored.
        if (which == -1) {
            ActionTarget actionTarget = ((CatalogHost) this.target).actionTarget;
            if (actionTarget != null) {
                actionTarget.trigger(true);
            }
        }
    }

    @Override
    public void onToggled(boolean visible) {
        // Kind 0 ignores the toggle. Any other kind shows (VISIBLE, 0) or hides (GONE, 8) the
        // ImageListFragment's frameLayout, and calls setVisibility only when the state would
        // change.
        switch (this.kind) {
            case 0:
                break;
            default:
                ImageListFragment imageListFragment = (ImageListFragment) this.target;
                if (visible) {
                    if (imageListFragment.frameLayout.getVisibility() != 0) {
                        imageListFragment.frameLayout.setVisibility(0);
                    }
                    break;
                }
                if (imageListFragment.frameLayout.getVisibility() != 8) {
                    imageListFragment.frameLayout.setVisibility(8);
                }
                break;
        }
    }

    @Override
    public void refreshCard() {
        NEWBusinessCardMainActivity activity = (NEWBusinessCardMainActivity) this.target;
        // getClass() throws NullPointerException when target is null, before D is reached.
        activity.getClass();
        activity.D();
    }

    @Override
    public void onListLoaded(ArrayList pickedImages) {
        // Kind chooses which screen receives the picked images: 4 is an image fragment, 14 is the
        // icon picker, and any other value is the sticker fragment.
        switch (this.kind) {
            case 4:
                ImageFragment imageFragment = (ImageFragment) this.target;
                try {
                    // The result of size() is unused, but the call throws on a null list, and the
                    // catch prints that, so a null result is dropped.
                    pickedImages.size();
                    // The list is posted to the UI thread only while the activity is alive and the
                    // fragment is added. Otherwise it is silently dropped.
                    if (AppUtils.isContextAlive(imageFragment.activity) && imageFragment.isAdded()) {
                        imageFragment.activity.runOnUiThread(new TaskRunner2(19, this, pickedImages));
                        return;
                    }
                    return;
                } catch (Throwable th) {
                    th.printStackTrace();
                    return;
                }
            case 14:
                ObIconsPickerIconsActivity obIconsPickerIconsActivity = (ObIconsPickerIconsActivity) this.target;
                try {
                    BackgroundBorderState.info("ObIconsPickerIconsActivity", "onImagesChosen() " + pickedImages.size());
                    // An empty result hides the picker progress and shows the pick-failed
                    // message. Only the first picked image is used.
                    if (pickedImages.size() == 0) {
                        obIconsPickerIconsActivity.hideProgress();
                        obIconsPickerIconsActivity.showMessage(obIconsPickerIconsActivity.getString(ObStrings.obIconsPicker_err_failed_to_pick_img));
                        return;
                    }
                    PickedImage pickedImage = (PickedImage) pickedImages.get(0);
                    // TaskRunner2 gets code 29, this handler and the first image. If the activity
                    // is gone, the progress is hidden and the failure message is shown instead.
                    if (GsonProvider.isActivityAlive(obIconsPickerIconsActivity)) {
                        obIconsPickerIconsActivity.runOnUiThread(new TaskRunner2(29, this, pickedImage));
                        return;
                    }
                    obIconsPickerIconsActivity.hideProgress();
                    obIconsPickerIconsActivity.showMessage(obIconsPickerIconsActivity.getString(ObStrings.obIconsPicker_err_failed_to_pick_img));
                    BackgroundBorderState.warning("ObIconsPickerIconsActivity", "activity Null");
                    return;
                } catch (Throwable th) {
                    // Any failure still hides the progress before printing the error.
                    obIconsPickerIconsActivity.hideProgress();
                    th.printStackTrace();
                    return;
                }
            default:
                int size;
                try {
                    // Reading size in its own try means a null list returns here before target is
                    // even cast.
                    pickedImages.size();
                    size = pickedImages.size();
                } catch (Throwable th) {
                    th.printStackTrace();
                    return;
                }
                StickerMainFragment stickerMainFragment = (StickerMainFragment) this.target;
                try {
                    // The snackbar appears only for an empty list with a live view and activity.
                    // If the list is empty but those checks fail, get(0) throws, the catch prints
                    // the exception, and nothing is posted.
                    if (size == 0 && stickerMainFragment.getView() != null && AppUtils.isContextAlive(stickerMainFragment.activity)) {
                        stickerMainFragment.showSnackBar(stickerMainFragment.activity.getString(R.string.err_failed_to_pick_img));
                        return;
                    }
                    PickedImage pickedImage = (PickedImage) pickedImages.get(0);
                    if (AppUtils.isContextAlive(stickerMainFragment.activity) && stickerMainFragment.isAdded()) {
                        // UiRunnable gets code 10, this handler and the first picked image.
                        // Nothing is posted when the activity is not alive or the fragment is
                        // detached.
                        stickerMainFragment.activity.runOnUiThread(new UiRunnable(10, this, pickedImage));
                    }
                    return;
                } catch (Throwable th) {
                    th.printStackTrace();
                    return;
                }
        }
    }

    @Override
    public void onDiagnosticCompressed() {
        // Logs only and changes no state.
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public void onSelected(int position) {
        // Posting to the view's queue runs the work on the UI thread after pending layout.
        // DispatchRunnable4 receives the position, a code (11 for kind 0, 20 otherwise) and this
        // handler.
        switch (this.kind) {
            case 0:
                ((ViewHolderHost) this.target).contentView.post(new DispatchRunnable4(position, 11, this));
                return;
            default:
                ((ImageListFragment) this.target).cardView.post(new DispatchRunnable4(position, 20, this));
                return;
        }
    }

    public FutureTask submitTask(Context context, String path, ItemActionListener itemActionListener) {
        // target must be the ExecutorService made by the kind 25 constructor. ThumbnailTask is
        // passed to the single-argument FutureTask constructor, which takes a Callable, so the
        // returned future's get() yields the task's result, or the caller can cancel it before it
        // runs.
        ThumbnailTask thumbnailTask = new ThumbnailTask(context, 1, path, itemActionListener);
        FutureTask futureTask = new FutureTask(thumbnailTask);
        ((ExecutorService) this.target).execute(futureTask);
        return futureTask;
    }

    /**
     * Wraps the Uri-to-AssetFileDescriptor loader in a ResourceLoader, which also gets target as
     * Resources.
     */
    @Override
    public com.bumptech.glide.load.model.ModelLoader buildLoader(com.bumptech.glide.load.model.MultiModelLoaderFactory imageLoader) {
        com.bumptech.glide.load.model.ModelLoader loader = imageLoader.build(Uri.class, AssetFileDescriptor.class);
        return new com.bumptech.glide.load.model.ResourceLoader((Resources) this.target, loader);
    }

    @Override
    public void onReload() {
        ((ObFontFreeFragment) this.target).loadFonts();
    }

    @Override
    public void onItemChecked(int i, Boolean bool) {
    }

    @Override
    public void onItemChecked(int i, Boolean bool, Object obj) {
    }

    @Override
    public void onItemClick(int i, Bundle bundle) {
    }

    @Override
    public void onItemClick(int i, Object obj) {
    }

    @Override
    public void onItemClick(int i, String blendName) {
        FragmentHolder fragmentHolder;
        if (!blendName.isEmpty() && (fragmentHolder = ((BlendModeMenu) this.target).fragmentHolder) != null && fragmentHolder.hasEditorFragment()) {
            StickerEditorFragment stickerEditorFragment = (StickerEditorFragment) fragmentHolder.getEditorFragment();
            stickerEditorFragment.getClass();
            blendName.getClass();
            switch (blendName) {
                case "Exclusion":
                    EditorConfig.blendMode = "Exclusion";
                    // Frame mode takes priority: when both customImage and frameStickerView exist,
                    // the blend goes on the image, which is handed to the frame view and redrawn,
                    // and stickerView2 is left alone. Otherwise the current sticker in
                    // stickerView2, if present, gets the mode. The same shape repeats for every
                    // name below.
                    if (stickerEditorFragment.customImage != null && stickerEditorFragment.frameStickerView != null) {
                        StickerView.applyBlendMode(stickerEditorFragment.customImage, "Exclusion");
                        stickerEditorFragment.frameStickerView.setFrameStickerBlend(stickerEditorFragment.customImage);
                        stickerEditorFragment.frameStickerView.invalidate();
                    } else if (stickerEditorFragment.stickerView2 != null) {
                        stickerEditorFragment.stickerView2.setBlendModeOnCurrentSticker("Exclusion");
                        stickerEditorFragment.stickerView2.updateCurrentSticker();
                        stickerEditorFragment.stickerView2.invalidate();
                    }
                    break;
                case "Hardlight":
                    EditorConfig.blendMode = "Hardlight";
                    if (stickerEditorFragment.customImage != null && stickerEditorFragment.frameStickerView != null) {
                        StickerView.applyBlendMode(stickerEditorFragment.customImage, "Hardlight");
                        stickerEditorFragment.frameStickerView.setFrameStickerBlend(stickerEditorFragment.customImage);
                        stickerEditorFragment.frameStickerView.invalidate();
                    } else if (stickerEditorFragment.stickerView2 != null) {
                        stickerEditorFragment.stickerView2.setBlendModeOnCurrentSticker("Hardlight");
                        stickerEditorFragment.stickerView2.updateCurrentSticker();
                        stickerEditorFragment.stickerView2.invalidate();
                    }
                    break;
                case "Lighten":
                    EditorConfig.blendMode = "Lighten";
                    if (stickerEditorFragment.customImage != null && stickerEditorFragment.frameStickerView != null) {
                        StickerView.applyBlendMode(stickerEditorFragment.customImage, "Lighten");
                        stickerEditorFragment.frameStickerView.setFrameStickerBlend(stickerEditorFragment.customImage);
                        stickerEditorFragment.frameStickerView.invalidate();
                    } else if (stickerEditorFragment.stickerView2 != null) {
                        stickerEditorFragment.stickerView2.setBlendModeOnCurrentSticker("Lighten");
                        stickerEditorFragment.stickerView2.updateCurrentSticker();
                        stickerEditorFragment.stickerView2.invalidate();
                    }
                    break;
                case "Multiply":
                    EditorConfig.blendMode = "Multiply";
                    if (stickerEditorFragment.customImage != null && stickerEditorFragment.frameStickerView != null) {
                        StickerView.applyBlendMode(stickerEditorFragment.customImage, "Multiply");
                        stickerEditorFragment.frameStickerView.setFrameStickerBlend(stickerEditorFragment.customImage);
                        stickerEditorFragment.frameStickerView.invalidate();
                    } else if (stickerEditorFragment.stickerView2 != null) {
                        stickerEditorFragment.stickerView2.setBlendModeOnCurrentSticker("Multiply");
                        stickerEditorFragment.stickerView2.updateCurrentSticker();
                        stickerEditorFragment.stickerView2.invalidate();
                    }
                    break;
                case "Screen":
                    EditorConfig.blendMode = "Screen";
                    if (stickerEditorFragment.customImage != null && stickerEditorFragment.frameStickerView != null) {
                        StickerView.applyBlendMode(stickerEditorFragment.customImage, "Screen");
                        stickerEditorFragment.frameStickerView.setFrameStickerBlend(stickerEditorFragment.customImage);
                        stickerEditorFragment.frameStickerView.invalidate();
                    } else if (stickerEditorFragment.stickerView2 != null) {
                        stickerEditorFragment.stickerView2.setBlendModeOnCurrentSticker("Screen");
                        stickerEditorFragment.stickerView2.updateCurrentSticker();
                        stickerEditorFragment.stickerView2.invalidate();
                    }
                    break;
                case "Difference":
                    EditorConfig.blendMode = "Difference";
                    if (stickerEditorFragment.customImage != null && stickerEditorFragment.frameStickerView != null) {
                        StickerView.applyBlendMode(stickerEditorFragment.customImage, "Difference");
                        stickerEditorFragment.frameStickerView.setFrameStickerBlend(stickerEditorFragment.customImage);
                        stickerEditorFragment.frameStickerView.invalidate();
                    } else if (stickerEditorFragment.stickerView2 != null) {
                        stickerEditorFragment.stickerView2.setBlendModeOnCurrentSticker("Difference");
                        stickerEditorFragment.stickerView2.updateCurrentSticker();
                        stickerEditorFragment.stickerView2.invalidate();
                    }
                    break;
                case "None":
                    EditorConfig.blendMode = "None";
                    if (stickerEditorFragment.customImage != null && stickerEditorFragment.frameStickerView != null) {
                        StickerView.applyBlendMode(stickerEditorFragment.customImage, "None");
                        stickerEditorFragment.frameStickerView.setFrameStickerBlend(stickerEditorFragment.customImage);
                        stickerEditorFragment.frameStickerView.invalidate();
                    } else if (stickerEditorFragment.stickerView2 != null) {
                        stickerEditorFragment.stickerView2.setBlendModeOnCurrentSticker("None");
                        stickerEditorFragment.stickerView2.updateCurrentSticker();
                        stickerEditorFragment.stickerView2.invalidate();
                    }
                    break;
                case "Softlight":
                    EditorConfig.blendMode = "Softlight";
                    if (stickerEditorFragment.customImage != null && stickerEditorFragment.frameStickerView != null) {
                        StickerView.applyBlendMode(stickerEditorFragment.customImage, "Softlight");
                        stickerEditorFragment.frameStickerView.setFrameStickerBlend(stickerEditorFragment.customImage);
                        stickerEditorFragment.frameStickerView.invalidate();
                    } else if (stickerEditorFragment.stickerView2 != null) {
                        stickerEditorFragment.stickerView2.setBlendModeOnCurrentSticker("Softlight");
                        stickerEditorFragment.stickerView2.updateCurrentSticker();
                        stickerEditorFragment.stickerView2.invalidate();
                    }
                    break;
                case "Color":
                    EditorConfig.blendMode = "Color";
                    if (stickerEditorFragment.customImage != null && stickerEditorFragment.frameStickerView != null) {
                        StickerView.applyBlendMode(stickerEditorFragment.customImage, "Color");
                        stickerEditorFragment.frameStickerView.setFrameStickerBlend(stickerEditorFragment.customImage);
                        stickerEditorFragment.frameStickerView.invalidate();
                    } else if (stickerEditorFragment.stickerView2 != null) {
                        stickerEditorFragment.stickerView2.setBlendModeOnCurrentSticker("Color");
                        stickerEditorFragment.stickerView2.updateCurrentSticker();
                        stickerEditorFragment.stickerView2.invalidate();
                    }
                    break;
                case "Overlay":
                    EditorConfig.blendMode = "Overlay";
                    if (stickerEditorFragment.customImage != null && stickerEditorFragment.frameStickerView != null) {
                        StickerView.applyBlendMode(stickerEditorFragment.customImage, "Overlay");
                        stickerEditorFragment.frameStickerView.setFrameStickerBlend(stickerEditorFragment.customImage);
                        stickerEditorFragment.frameStickerView.invalidate();
                    } else if (stickerEditorFragment.stickerView2 != null) {
                        stickerEditorFragment.stickerView2.setBlendModeOnCurrentSticker("Overlay");
                        stickerEditorFragment.stickerView2.updateCurrentSticker();
                        stickerEditorFragment.stickerView2.invalidate();
                    }
                    break;
                case "Darken":
                    EditorConfig.blendMode = "Darken";
                    if (stickerEditorFragment.customImage != null && stickerEditorFragment.frameStickerView != null) {
                        StickerView.applyBlendMode(stickerEditorFragment.customImage, "Darken");
                        stickerEditorFragment.frameStickerView.setFrameStickerBlend(stickerEditorFragment.customImage);
                        stickerEditorFragment.frameStickerView.invalidate();
                    } else if (stickerEditorFragment.stickerView2 != null) {
                        stickerEditorFragment.stickerView2.setBlendModeOnCurrentSticker("Darken");
                        stickerEditorFragment.stickerView2.updateCurrentSticker();
                        stickerEditorFragment.stickerView2.invalidate();
                    }
                    break;
            }
            // After applying, the UI is refreshed: the image menu for a custom image, or
            // applyEditAction with code 7 on the current sticker.
            if (stickerEditorFragment.customImage != null) {
                stickerEditorFragment.showImageMenu(stickerEditorFragment.customImage);
            } else if (stickerEditorFragment.stickerView2 != null) {
                stickerEditorFragment.applyEditAction(7, stickerEditorFragment.stickerView2.getCurrentSticker());
            }
        }
    }

    @Override
    public void onResult(Object obj) {
        // obj must be a Boolean or null (null logs "Result was: null"). Loading is cleared only
        // while the fragment's activity is still active.
        Boolean result = (Boolean) obj;
        AppLog.verbose(ObFontTutorialFragment.getLogTag(), "Result was: " + result);
        ObFontTutorialFragment obFontTutorialFragment = (ObFontTutorialFragment) this.target;
        if (ActivityStateCheckerC.isActive(obFontTutorialFragment.activity)) {
            obFontTutorialFragment.setLoading(false);
        }
    }

    @Override
    public void updateFontCatalog() {
        // Rebuilds the presenter's catalog with local font paths and merges it into the cached
        // font JSON. Moved files are first pruned from the catalog with id 17122018, and the
        // result is written back to CachePrefs.
        FontCatalogPresenter fontCatalogPresenter = (FontCatalogPresenter) this.target;
        // With no catalog or no fonts it returns before touching either the catalog or the cache.
        if (fontCatalogPresenter.catalog == null || fontCatalogPresenter.fontInfos == null || fontCatalogPresenter.fontInfos.size() <= 0) {
            return;
        }
        FontCatalog fontCatalog = fontCatalogPresenter.catalog;
        int catalogId = fontCatalog.getCatalogId().intValue();
        ArrayList<FontInfo> keptFonts = new ArrayList<>();
        Iterator<FontInfo> it = fontCatalogPresenter.fontInfos.iterator();
        while (it.hasNext()) {
            FontInfo fontInfo = it.next();
            // Fonts with a null or empty URL are dropped. The rest get a URL built from the local
            // file, so catalogId 5 with file "a.ttf" gives fontDirPath + "/5/a.ttf", passed
            // through resolveUrl.
            if (fontInfo.getFontUrl() != null && !fontInfo.getFontUrl().equals("")) {
                String fontFile = fontInfo.getFontFile();
                fontInfo.setFontUrl(ActivityStateCheckerC.resolveUrl(FontConfigManager.fontDirPath + "/" + catalogId + "/" + fontFile));
                keptFonts.add(fontInfo);
            }
        }
        // This replaces the presenter's catalog list in place, even if the cache step below
        // returns early.
        fontCatalog.setFontList(keptFonts);
        String cachedJson = CachePrefs.getInstance().getCachedJson();
        DataResponse dataResponse = (DataResponse) FontConfigManager.getInstance().getGson().fromJson(cachedJson, DataResponse.class);
        // Without a parsable cache holding at least one family, nothing is saved and only the
        // in-memory catalog has changed.
        if (dataResponse == null || dataResponse.getData() == null || dataResponse.getData().getFontFamily() == null || BundleUtils.countFontFamilies(dataResponse) <= 0) {
            return;
        }
        try {
            ArrayList<String> movedFileUrls = fontCatalogPresenter.movedFileUrls;
            if (movedFileUrls != null && movedFileUrls.size() > 0) {
                AppLog.verbose(FontCatalogPresenter.TAG, "updateFontFamilyJson: moveFiles size :" + fontCatalogPresenter.movedFileUrls.size());
                // 17122018 is the id of the "Misc" catalog
                for (FontCatalog family : dataResponse.getData().getFontFamily()) {
                    if (family.getCatalogId().intValue() != 17122018) {
                        continue;
                    }
                    AppLog.verbose(FontCatalogPresenter.TAG, "updateFontFamilyJson: Is Misc Found :true");
                    if (family.getFontList() != null && family.getFontList().size() > 0) {
                        // For each moved URL, only the first matching font entry is removed. The
                        // break right after remove(i) keeps the shifted indices from being read.
                        for (String movedUrl : fontCatalogPresenter.movedFileUrls) {
                            AppLog.verbose(FontCatalogPresenter.TAG, "updateFontFamilyJson: moved url :" + movedUrl);
                            for (int i = 0; i < family.getFontList().size(); i++) {
                                AppLog.verbose(FontCatalogPresenter.TAG, "updateFontFamilyJson: Misc url :" + family.getFontList().get(i).getFontUrl());
                                if (family.getFontList().get(i).getFontUrl().equals(movedUrl)) {
                                    family.getFontList().remove(i);
                                    AppLog.verbose(FontCatalogPresenter.TAG, "updateFontFamilyJson: REMOVED MOVED FILES FROM JSON");
                                    break;
                                }
                            }
                        }
                    }
                    // Stops after the first family with that id, whether or not it had fonts.
                    break;
                }
                // A second pass drops that catalog when its list is now empty or null, checking
                // only the first family with the id.
                for (int i = 0; i < dataResponse.getData().getFontFamily().size(); i++) {
                    if (dataResponse.getData().getFontFamily().get(i).getCatalogId().intValue() == 17122018) {
                        if (dataResponse.getData().getFontFamily().get(i).getFontList() == null || dataResponse.getData().getFontFamily().get(i).getFontList().size() == 0) {
                            dataResponse.getData().getFontFamily().remove(i);
                            AppLog.verbose(FontCatalogPresenter.TAG, "updateFontFamilyJson: MISC CATALOG REMOVED FROM JSON");
                        }
                        break;
                    }
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        // Replaces the family whose id equals the catalog's (Integer equals), after marking the
        // catalog not corrupted. If none matches, the catalog is inserted at index 0.
        Iterator<FontCatalog> familyIterator = dataResponse.getData().getFontFamily().iterator();
        while (true) {
            if (familyIterator.hasNext()) {
                FontCatalog family = familyIterator.next();
                if (family != null && family.getCatalogId().equals(fontCatalogPresenter.catalog.getCatalogId())) {
                    fontCatalogPresenter.catalog.setCorruptedCatalog(Boolean.FALSE);
                    family.setAllValues(fontCatalogPresenter.catalog);
                    break;
                }
            } else {
                dataResponse.getData().getFontFamily().add(0, fontCatalogPresenter.catalog);
                break;
            }
        }
        // The whole response is serialized and replaces the previous cached JSON.
        String json = FontConfigManager.getInstance().getGson().toJson(dataResponse);
        CachePrefs.getInstance().saveJson(json);
    }

    public void setupFontList(JSONArray jSONArray) {
        PurchaseFreeTrialFragment purchaseFreeTrialFragment = (PurchaseFreeTrialFragment) this.target;
        // The adapter (kind 1) gets the activity and the JSON array. The recycler becomes a
        // horizontal list (orientation 0, not reversed), and PagerSnapHelper makes it stop on one
        // card at a time.
        CardListAdapter cardListAdapter = new CardListAdapter(1);
        cardListAdapter.data = purchaseFreeTrialFragment.activity;
        cardListAdapter.payload = jSONArray;
        purchaseFreeTrialFragment.cardListAdapter = cardListAdapter;
        if (purchaseFreeTrialFragment.purchaseRecycler != null) {
            purchaseFreeTrialFragment.purchaseRecycler.setLayoutManager(new LinearLayoutManager(purchaseFreeTrialFragment.activity, 0, false));
            new androidx.recyclerview.widget.PagerSnapHelper().attachToRecyclerView(purchaseFreeTrialFragment.purchaseRecycler);
            purchaseFreeTrialFragment.purchaseRecycler.setAdapter(purchaseFreeTrialFragment.cardListAdapter);
        }
        try {
            // pendingCount restarts at 0 and a new HideRunnable is made. The scroll listener and
            // the 5000 ms delayed post happen only when uiHandler exists.
            purchaseFreeTrialFragment.pendingCount = 0;
            purchaseFreeTrialFragment.hideRunnable = new HideRunnable(purchaseFreeTrialFragment, 1);
            if (purchaseFreeTrialFragment.uiHandler != null) {
                if (purchaseFreeTrialFragment.purchaseRecycler != null) {
                    purchaseFreeTrialFragment.purchaseRecycler.addOnScrollListener(new ScrollListener(purchaseFreeTrialFragment, 1));
                }
                purchaseFreeTrialFragment.uiHandler.postDelayed(purchaseFreeTrialFragment.hideRunnable, 5000L);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    public void requestInputFocus() {
        // target must be a View. The view to focus is the target itself when it is in edit mode or
        // a text editor, or else whatever has focus in its hierarchy, or else the window content
        // view (android.R.id.content).
        View view = (View) this.target;
        View focusView = null;
        if (view != null) {
            if (view.isInEditMode() || view.onCheckIsTextEditor()) {
                view.requestFocus();
                focusView = view;
            } else {
                focusView = view.getRootView().findFocus();
            }
            if (focusView == null) {
                focusView = view.getRootView().findViewById(android.R.id.content);
            }
            // Nothing is posted when no view is found or its window lacks focus, so the request
            // only takes effect in the focused window.
            if (focusView == null || !focusView.hasWindowFocus()) {
                return;
            }
            focusView.post(new FocusRunnable(focusView, 1));
        }
    }
}
