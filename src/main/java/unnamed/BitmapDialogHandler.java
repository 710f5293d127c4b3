package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import androidx.print.PrintHelper;

import com.rollerbannermaker.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

/**
 * One class serves several roles chosen by kind, and payload and value mean something different in
 * each. Kind 3 uses a char array as payload, with value as the count of used chars. The single-int
 * constructor for other kinds makes a JPEG transcoder, with value as the quality.
 */
public final class BitmapDialogHandler implements DialogClickListener, OnDialogButtonListener, Transcoder {
    public final int kind;
    public Object payload;
    public int value;

    /**
     * Kind 3 leaves payload null and value 0, so a char array must be assigned to payload before
     * append, ensureCapacity or toString is called.
     */
    public BitmapDialogHandler(int kind) {
        this.kind = kind;
        switch (kind) {
            case 3:
                return;
            default:
                // Bitmap-to-bytes transcoding: JPEG at full quality
                this.payload = Bitmap.CompressFormat.JPEG;
                this.value = 100;
                return;
        }
    }

    /**
     * The argument order differs from the fields: the first int becomes value and the second
     * becomes kind.
     */
    public BitmapDialogHandler(int i, int i2, Object payload) {
        this.kind = i2;
        this.payload = payload;
        this.value = i;
    }

    public BitmapDialogHandler(Context context) {
        this.kind = 6;
        // Kind 6 holds the Context used by printBitmap, and this value of 2 is passed on to
        // PrintHelper as its scale mode (fill the page).
        value = 2;
        this.payload = context;
    }

    public BitmapDialogHandler(ArrayList arrayList) {
        this.kind = 7;
        this.payload = arrayList;
    }

    /**
     * Only type 1 converts; any other type returns the same source instance. The source bitmap is
     * never recycled here.
     */
    public static Bitmap toGrayscale(Bitmap source, int type) {
        if (type != 1) {
            return source;
        }
        int width = source.getWidth();
        int height = source.getHeight();
        // ARGB_8888 keeps alpha, so transparent areas stay transparent after the colour is
        // removed.
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        ColorMatrix cm = new ColorMatrix();
        // A saturation of 0 removes all colour while keeping the brightness of each pixel.
        cm.setSaturation(0.0f);
        paint.setColorFilter(new ColorMatrixColorFilter(cm));
        canvas.drawBitmap(source, 0f, 0f, paint);
        // This detaches the result bitmap from the canvas once drawing is finished.
        canvas.setBitmap(null);
        return result;
    }

    public void onProgress(int percentage, int downloadedMB) {
    }

    @Override
    public PooledResource transcode(PooledResource resource, Options options) {
        // The resource is recycled only after compress has read the bitmap, so reversing these
        // steps would compress a released bitmap. The caller must not use the input resource after
        // this call.
        Bitmap bitmap = (Bitmap) resource.get();
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress((Bitmap.CompressFormat) this.payload, this.value, byteArrayOutputStream);
        resource.recycle();
        return new ByteArrayResource(byteArrayOutputStream.toByteArray());
    }

    /**
     * i is the used length and i2 is the number of chars to add. The buffer grows when its length
     * is at most i + i2, to the larger of i + i2 and 2 * i. Example: a 10-char buffer with 8 used,
     * adding 5, needs 13; doubling gives 16, so the new array holds 16.
     */
    public void ensureCapacity(int i, int i2) {
        int i3 = i2 + i;
        char[] cArr = (char[]) this.payload;
        if (cArr.length <= i3) {
            int length = i * 2;
            if (i3 <= length) {
                i3 = length;
            }
            char[] copyOf = Arrays.copyOf(cArr, i3);
            Intrinsics.checkNotNullExpressionValue(copyOf, "copyOf(...)");
            this.payload = copyOf;
        }
    }

    /**
     * After this call the array may be handed to another user, so this object must not write to
     * payload again.
     */
    public void recycleBuffer() {
        CharPool charPool = CharPoolHolder.pool;
        char[] array = (char[]) this.payload;
        charPool.getClass();
        Intrinsics.checkNotNullParameter(array, "array");
        // Return the buffer to the shared pool only while the pool stays under its size limit
        synchronized (charPool) {
            int i = charPool.totalSize;
            int length = array.length + i;
            // The comparison is strict, so a buffer that would bring the total exactly to the
            // limit is dropped rather than pooled.
            if (length < JsonPoolSizeHolder.poolSize) {
                charPool.totalSize = i + array.length;
                charPool.buffers.addLast(array);
            }
        }
    }

    /**
     * An empty string changes nothing. Otherwise the chars are copied at the current end and value
     * grows by their count.
     */
    public void append(String string) {
        Intrinsics.checkNotNullParameter(string, "text");
        int length = string.length();
        if (length == 0) {
            return;
        }
        ensureCapacity(this.value, length);
        char[] cArr = (char[]) this.payload;
        int i = this.value;
        string.getChars(0, string.length(), cArr, i);
        this.value += length;
    }

    public void printBitmap(String str, Bitmap bitmap) {
        PrintHelper printHelper = new PrintHelper((Context) this.payload);
        printHelper.setScaleMode(this.value);
        printHelper.printBitmap(str, bitmap);
    }

    /**
     * Here value, not kind, selects which editor property the picked colour applies to. i is the
     * colour as an int and str is its string form. Values 9 and 10 behave the same, and any
     * unknown value is ignored.
     */
    public void applySetting(int i, String str) {
        int i3 = this.value;
        StickerEditorFragment obj = (StickerEditorFragment) this.payload;
        switch (i3) {
            case 0:
                obj.applyTextStyle(Color.parseColor(AppUtils.normalizeColor(str)), null, "", 1);
                return;
            case 1:
                EditorConfig.frameStyle = i;
                obj.applyFrameStyle(i, null, "", 1);
                return;
            case 2:
                EditorConfig.shadowColor2 = AppUtils.normalizeColor(str);
                obj.applyShadowColor2(i);
                return;
            case 3:
                EditorConfig.strokeColor2 = i;
                obj.applyStrokeColor2(i);
                return;
            case 4:
                EditorConfig.selectedColor = AppUtils.normalizeColor(str);
                obj.applySelectedColor(i, false);
                return;
            case 5:
                EditorConfig.shadowColor = AppUtils.normalizeColor(str);
                obj.applyShadowColor(i);
                return;
            case 6:
                obj.resetBackgroundState(i, ApiEndpoints.minSelectionCount);
                return;
            case 7:
                obj.applyStickerStyle(i, 50, true);
                return;
            case 8:
                obj.applyPhotoSettings(i, null, "", BackgroundBorderState.DEFAULT);
                return;
            case 9:
            case 10:
                obj.applyStickerColor(i, obj.defaultStickerType);
                return;
            case 11:
                // This must be stored before the call, because the effect is rebuilt entirely from
                // the EditorConfig fields, including effectColor.
                EditorConfig.effectColor = i;
                obj.applyTextEffect(EditorConfig.effectName, EditorConfig.effectBaseColor, EditorConfig.effectAlpha, EditorConfig.effectSize, EditorConfig.effectSpread, EditorConfig.effectColor, EditorConfig.effectOutline, EditorConfig.effectGlow);
                return;
            case 12:
                EditorConfig.customColor = i;
                obj.applyCustomColor(i);
                return;
            case 13:
                obj.applyStrokeColor(i);
                return;
            case 14:
                EditorConfig.stickerColor = AppUtils.normalizeColor(str);
                obj.applyStickerTint(i, true);
                return;
            default:
                return;
        }
    }

    /**
     * kind selects which dialog this listener serves. i is the pressed button: -1 is
     * BUTTON_POSITIVE and -2 is BUTTON_NEGATIVE.
     */
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        int i2;
        int i3 = this.kind;
        Object obj = this.payload;
        switch (i3) {
            case 2:
                if (i == -2) {
                    if (dialogInterface != null) {
                        dialogInterface.cancel();
                        return;
                    }
                    return;
                }
                if (i == -1) {
                    dialogInterface.cancel();

                    AppSettings obj2 = AppSettings.getListInstance();
                    // Without ad-free status or the feature flag, the cloud backup screen is shown
                    // and no sign-in is attempted.
                    if (!obj2.isAdFree() && !FeatureFlags.getInstance().isEnabled()) {
                        ((MyDesignFragment) obj).showCloudBackupScreen();
                        return;
                    }
                    DriveManager instance = DriveManager.getInstance();
                    Activity activity = ((MyDesignFragment) obj).activity;
                    instance.getClass();
                    if (!DriveManager.isNetworkConnected(activity)) {
                        ((MyDesignFragment) obj).showMessage(((MyDesignFragment) obj).activity.getString(R.string.no_internet_connection));
                        return;
                    } else {
                        ((MyDesignFragment) obj).lastStep = "showGoogleSignInDialog() > performSignIn()";
                        i2 = this.value;
                        // A value of 1 signs in to upload and 2 signs in to download. Any other
                        // value does nothing after the network check.
                        if (i2 != 1) {
                            if (i2 == 2) {
                                AppUtils.showProcessDialog(((MyDesignFragment) obj).activity, ProcessType.DOWNLOADING);
                                DriveManager.getInstance().signIn(((MyDesignFragment) obj).activity, CopyRequestInfo.DOWNLOAD_MY_DESIGN_SYNC_TEMPLATE_ZIP);
                                return;
                            } else {
                                return;
                            }
                        }
                        AppUtils.showProcessDialog(((MyDesignFragment) obj).activity, ProcessType.UPLOADING);
                        DriveManager.getInstance().signIn(((MyDesignFragment) obj).activity, CopyRequestInfo.UPLOAD_FRESH_CARD_MY_DESIGN_SYNC_TEMPLATE_ZIP);
                        return;
                    }
                }
                return;
            case 3:
            default:
                // For this role, payload is an ItemEventRouter and value is the index of the image
                // to delete. Any button other than the positive one only refreshes the adapter.
                ItemEventRouter router = (ItemEventRouter) obj;
                ImageFragment fragment;
                androidx.recyclerview.widget.RecyclerView.Adapter adapter;
                try {
                    if (i != -1) {
                        adapter = ((ImageFragment) router.host).adapter;
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                        return;
                    }
                    fragment = (ImageFragment) router.host;
                    adapter = fragment.adapter;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                ImageFragment host = (ImageFragment) router.host;
                if (adapter != null) {
                    i2 = this.value;
                    try {
                        // Deletion happens only when value is from 1 to size - 1. Any other index
                        // falls through to a plain refresh.
                        if (i2 > 0) {
                            ArrayList mService = fragment.imageFiles;
                            if (mService != null && !mService.isEmpty() && host.imageFiles.size() > i2) {
                                host.imageFiles.size();
                                String obj3 = "";
                                if (host.imageFiles.get(i2) != null) {
                                    obj3 = ((File) host.imageFiles.get(i2)).getAbsolutePath();
                                }
                                if (!obj3.isEmpty()) {
                                    host.getFileStorage().getClass();
                                    // The entry is removed from the list only after the file is
                                    // deleted, so the list never drops a file that still exists on
                                    // disk.
                                    if (!FileStorage.deleteFile(obj3)) {
                                        host.showError(host.getString(R.string.delete_image));
                                        return;
                                    }
                                    host.imageFiles.remove(i2);
                                    host.adapter.notifyDataSetChanged();
                                    host.refreshList();
                                    return;
                                }
                                host.showError(host.getString(R.string.delete_image));
                                return;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                // This is reached when nothing was deleted, so the list is redrawn unchanged.
                try {
                    androidx.recyclerview.widget.RecyclerView.Adapter current = host.adapter;
                    if (current != null) {
                        current.notifyDataSetChanged();
                    }
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
            // The negative button also presses the fragment's back button. The positive button
            // opens the system location settings, using value as the request code.
            case 4:
                LocationPickerFragment mBound2 = (LocationPickerFragment) obj;
                if (i == -2) {
                    if (dialogInterface != null) {
                        dialogInterface.cancel();
                    }
                    if (LocationPickerFragment.getBtnBack(mBound2) != null) {
                        LocationPickerFragment.getBtnBack(mBound2).performClick();
                        return;
                    }
                    return;
                }
                if (i == -1) {
                    if (dialogInterface != null) {
                        dialogInterface.cancel();
                    }
                    mBound2.startActivityForResult(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"), this.value);
                    return;
                }
                return;
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 3:
                // Text collected by append() so far
                return new String((char[]) this.payload, 0, this.value);
            default:
                return super.toString();
        }
    }
}
