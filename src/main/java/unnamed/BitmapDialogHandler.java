/*
 * Gathers several small handlers into one class, selected by kind, that share the payload and
 * value fields. payload holds a compress format, a char array, a Context, a fragment, a router or
 * a list, and value holds a quality, a used length, a print scale mode, a request code, a list
 * position or a setting selector. transcode compresses a bitmap to bytes using payload as the
 * format and value as the quality. append, ensureCapacity and toString treat payload as a growable
 * char buffer with value as its used length, and recycleBuffer offers that array to a shared pool.
 * onClick dispatches on kind to handle Drive sign-in, image deletion or location-settings buttons,
 * while applySetting routes a picked colour to an editor property chosen by value.
 */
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

public final class BitmapDialogHandler implements DialogClickListener, OnDialogButtonListener, Transcoder {
    public final int kind;
    public Object payload;
    public int value;

    /**
     * For kind 3, payload and value keep their defaults of null and 0. Every other kind is set up
     * with a format and quality, which transcode uses.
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
     * Sets all three fields directly, so the caller decides what payload and value mean for the
     * given kind.
     */
    public BitmapDialogHandler(int value, int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
        this.value = value;
    }

    public BitmapDialogHandler(Context context) {
        this.kind = 6;
        // Kind 6 holds the Context used by printBitmap, and this value of 2 is passed on to
        // PrintHelper as its scale mode (fill the page).
        value = 2;
        this.payload = context;
    }

    /**
     * Kind 7 keeps a list in payload and leaves value at 0.
     */
    public BitmapDialogHandler(ArrayList arrayList) {
        this.kind = 7;
        this.payload = arrayList;
    }

    /**
     * Only type 1 converts; any other type returns the same source bitmap. The copy is drawn
     * through a colour matrix with saturation 0 into a new ARGB_8888 bitmap of the same size. This
     * turns every pixel grey and keeps its alpha.
     */
    public static Bitmap toGrayscale(Bitmap source, int type) {
        if (type != 1) {
            return source;
        }
        int width = source.getWidth();
        int height = source.getHeight();
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(0.0f);
        paint.setColorFilter(new ColorMatrixColorFilter(cm));
        canvas.drawBitmap(source, 0f, 0f, paint);
        // Releases the canvas's hold on the result bitmap before it is returned.
        canvas.setBitmap(null);
        return result;
    }

    public void onProgress(int percentage, int downloadedMB) {
    }

    @Override
    public PooledResource transcode(PooledResource resource, Options options) {
        Bitmap bitmap = (Bitmap) resource.get();
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress((Bitmap.CompressFormat) this.payload, this.value, byteArrayOutputStream);
        // Only the byte array is kept, so the source resource is recycled before the result is
        // built.
        resource.recycle();
        return new ByteArrayResource(byteArrayOutputStream.toByteArray());
    }

    /**
     * usedLength is the used length and addCount is the number of chars to add. The buffer grows
     * when its length is at most usedLength + addCount, to the larger of usedLength + addCount and
     * 2 * usedLength. Example: a 10-char buffer with 8 used, adding 5, needs 13; doubling gives 16,
     * so the new array holds 16.
     */
    public void ensureCapacity(int usedLength, int addCount) {
        int newLength = addCount + usedLength;
        char[] buffer = (char[]) this.payload;
        // Growth happens even on an exact fit, because the test is length <= need.
        if (buffer.length <= newLength) {
            int doubledLength = usedLength * 2;
            // A tie keeps the doubled size. When usedLength is 0, doubling gives 0 and the exact
            // need is used instead. Example: usedLength 0 and addCount 3 need 3; doubling gives 0,
            // so the new array holds 3.
            if (newLength <= doubledLength) {
                newLength = doubledLength;
            }
            char[] grown = Arrays.copyOf(buffer, newLength);
            Intrinsics.checkNotNullExpressionValue(grown, "copyOf(...)");
            this.payload = grown;
        }
    }

    /**
     * Offers the char array in payload to the shared pool while holding the pool's lock. payload
     * still refers to the same array afterward.
     */
    public void recycleBuffer() {
        CharPool charPool = CharPoolHolder.pool;
        char[] array = (char[]) this.payload;
        charPool.getClass();
        Intrinsics.checkNotNullParameter(array, "array");
        // Return the buffer to the shared pool only while the pool stays under its size limit
        synchronized (charPool) {
            int totalSize = charPool.totalSize;
            int newTotalSize = array.length + totalSize;
            // The test is strict, so an array that would bring the total to exactly poolSize is
            // not pooled. Example: total 900, array 200 and poolSize 1000 give 1100, so the array
            // is not added and totalSize stays 900.
            if (newTotalSize < JsonPoolSizeHolder.poolSize) {
                charPool.totalSize = totalSize + array.length;
                charPool.buffers.addLast(array);
            }
        }
    }

    /**
     * Copies the text into the buffer at offset value and then advances value. An empty string
     * returns before any growth.
     */
    public void append(String string) {
        Intrinsics.checkNotNullParameter(string, "text");
        int length = string.length();
        if (length == 0) {
            return;
        }
        // The buffer must be grown before getChars, and payload is read again afterward because
        // ensureCapacity may replace the array. Example: with value 8 and a 5-char string, the
        // chars go to indices 8 to 12 and value becomes 13.
        ensureCapacity(this.value, length);
        char[] buffer = (char[]) this.payload;
        string.getChars(0, string.length(), buffer, this.value);
        this.value += length;
    }

    /**
     * Uses the Context in payload, and value as the PrintHelper scale mode.
     */
    public void printBitmap(String jobName, Bitmap bitmap) {
        PrintHelper printHelper = new PrintHelper((Context) this.payload);
        printHelper.setScaleMode(this.value);
        printHelper.printBitmap(jobName, bitmap);
    }

    /**
     * Here value, not kind, selects which editor property the picked colour applies to. color is
     * the colour as an int and colorText is its string form. Values 9 and 10 behave the same, and
     * any unknown value is ignored.
     */
    public void applySetting(int color, String colorText) {
        // For this call, payload must be the editor fragment.
        StickerEditorFragment editor = (StickerEditorFragment) this.payload;
        switch (this.value) {
            case 0:
                // Case 0 passes the parsed, normalised colour text rather than the int colour.
                editor.applyTextStyle(Color.parseColor(AppUtils.normalizeColor(colorText)), null, "", 1);
                return;
            case 1:
                EditorConfig.frameStyle = color;
                editor.applyFrameStyle(color, null, "", 1);
                return;
            case 2:
                // Cases 2, 4, 5 and 14 store the normalised text form of the colour. Cases 1, 3,
                // 11 and 12 store the int, and the other cases store nothing in EditorConfig.
                EditorConfig.shadowColor2 = AppUtils.normalizeColor(colorText);
                editor.applyShadowColor2(color);
                return;
            case 3:
                EditorConfig.strokeColor2 = color;
                editor.applyStrokeColor2(color);
                return;
            case 4:
                EditorConfig.selectedColor = AppUtils.normalizeColor(colorText);
                editor.applySelectedColor(color, false);
                return;
            case 5:
                EditorConfig.shadowColor = AppUtils.normalizeColor(colorText);
                editor.applyShadowColor(color);
                return;
            case 6:
                editor.resetBackgroundState(color, ApiEndpoints.minSelectionCount);
                return;
            case 7:
                editor.applyStickerStyle(color, 50, true);
                return;
            case 8:
                editor.applyPhotoSettings(color, null, "", BackgroundBorderState.DEFAULT);
                return;
            case 9:
            case 10:
                editor.applyStickerColor(color, editor.defaultStickerType);
                return;
            case 11:
                // effectColor is stored first because the next call reads it back, along with the
                // other stored effect settings.
                EditorConfig.effectColor = color;
                editor.applyTextEffect(EditorConfig.effectName, EditorConfig.effectBaseColor, EditorConfig.effectAlpha, EditorConfig.effectSize, EditorConfig.effectSpread, EditorConfig.effectColor, EditorConfig.effectOutline, EditorConfig.effectGlow);
                return;
            case 12:
                EditorConfig.customColor = color;
                editor.applyCustomColor(color);
                return;
            case 13:
                editor.applyStrokeColor(color);
                return;
            case 14:
                EditorConfig.stickerColor = AppUtils.normalizeColor(colorText);
                editor.applyStickerTint(color, true);
                return;
            default:
                return;
        }
    }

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
                    // Without ad-free status or the enabled feature flag, the user is sent to the
                    // cloud backup screen instead of signing in.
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
                        // value picks the direction: 1 shows the uploading dialog and starts an
                        // upload sign-in, and 2 does the same for a download. Any other value
                        // stops after the network check, with nothing started.
                        i2 = this.value;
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
                // payload is a router whose host is the ImageFragment. Any button other than
                // positive only refreshes the adapter.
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
                    // value is the position of the image to delete. Deletion runs only when the
                    // position is above zero and below the list size. A blank path or a failed
                    // delete shows the delete_image error.
                    i2 = this.value;
                    try {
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
                                    if (!FileStorage.deleteFile(obj3)) {
                                        host.showError(host.getString(R.string.delete_image));
                                        return;
                                    }
                                    // The entry leaves the list only after the file is gone, so a
                                    // failed delete leaves both the list and the storage
                                    // unchanged.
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
                // Reached when the adapter is null or the position is out of range. It refreshes
                // the adapter if one exists.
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
            case 4:
                // On the negative button, the dialog is cancelled and the fragment's back button
                // is clicked if present. On the positive button, the system location settings open
                // with value as the request code, so the result comes back to this fragment.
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
