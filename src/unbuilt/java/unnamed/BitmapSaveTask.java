/*
 * Runs one of two jobs as a Callable, chosen by the constructor used. In mode 0 it writes an
 * editor bitmap to the shared Pictures collection as PNG or JPEG: through MediaStore on API 29 and
 * later, or as a scanned file before that. It then copies the result into the current card's
 * sample-image folder, optionally stores a watermark copy, and writes the gallery location or an
 * empty string into slot 0 of the caller's String array. In mode 1 it reads a bound service from a
 * ServiceClient under its lock and returns the Bundle from zzg, or an error Bundle when the
 * service is missing or the call throws. The six Object fields hold different types per mode, so
 * each cast in call() depends on which constructor built the task.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import com.google.android.gms.internal.play_billing.zzan;
import com.google.android.gms.internal.play_billing.zze;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ui.BusinessCardApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.Callable;

public final class BitmapSaveTask implements Callable {
    /**
     * Selects the branch of call(): 0 for the image save set by the first constructor, 1 for the
     * service request set by the second. call() sends every value other than 0 to the service
     * branch.
     */
    public final int mode;
    /**
     * Mode 0: a String array whose slot 0 receives the outcome, so it needs a length of at least
     * one. Mode 1: the ServiceClient holding the bound service and its lock.
     */
    public final Object payload;
    /**
     * Mode 0: the page number used in the sample file name and passed to onSampleImageUpdated.
     * Mode 1: the int passed as the first argument of zzg.
     */
    public final int page;
    /**
     * Mode 0: the Bitmap to save. Mode 1: the String passed to zzg as its third argument.
     */
    public final Object bitmap;
    /**
     * Mode 0: an optional watermark Bitmap, skipped when null. Mode 1: the String passed to zzg as
     * its fourth argument.
     */
    public final Object watermark;
    /**
     * Mode 0: the StickerEditorFragment whose activity, format, card id and current card drive the
     * save. Mode 1: the Bundle passed to zzg as its last argument.
     */
    public final Object extra;

    /**
     * Builds a mode 0 task. call() reads the fragment's activity, saveFormat, cardId and
     * currentCard only when it runs, so those values at that moment decide the outcome.
     */
    public BitmapSaveTask(StickerEditorFragment j, String[] environmentVariables, Bitmap localeData, Bitmap encoding, int format) {
        this.mode = 0;
        this.extra = j;
        this.payload = environmentVariables;
        this.bitmap = localeData;
        this.watermark = encoding;
        this.page = format;
    }

    /**
     * Builds a mode 1 task from the client, the int, the two strings and the extra Bundle. Nothing
     * is sent until call() runs.
     */
    public BitmapSaveTask(ServiceClient i9, int deviceInfo, String dirArray, String outputFolder, ServiceResultListener buildPdfListener, Bundle encodingStatsTask) {
        this.mode = 1;
        this.payload = i9;
        this.page = deviceInfo;
        this.bitmap = dirArray;
        this.watermark = outputFolder;
        this.extra = encodingStatsTask;
    }

    @Override
    public final Object call() {
        return switch (mode) {
            case 0 -> {
                // The name has one-second resolution, so two saves in the same second get the same
                // fileName. On the pre-29 PNG path a numbered suffix is then added; on the pre-29
                // JPEG path the earlier file is deleted and replaced.
                String timeStamp = new SimpleDateFormat("ddMMyyyy_HHmmss", Locale.getDefault())
                        .format(new Date());
                // The name is made from BusinessCardApplication.PREFIX_SAVED_IMG and the
                // timestamp, with no extension. Each branch below adds .png or .jpg.
                String fileName = BundleUtils.appendPair(new StringBuilder(), BusinessCardApplication.PREFIX_SAVED_IMG,
                        timeStamp);
                StickerEditorFragment g = (StickerEditorFragment) extra;
                // Value 2 takes the PNG branch and 1 the JPEG branch. Any other value skips both,
                // so saveResultPath stays empty and slot 0 of payload gets an empty string.
                int saveFormat = g.saveFormat;
                Bitmap image = (Bitmap) bitmap;
                String sampleImagePath = "";
                String saveResultPath = "";

                // Saves the image to the gallery; every failure leaves saveResultPath empty
                saveImage:
                {
                    if (saveFormat == 2) {
                        Context context = g.activity;
                        String rootFolder = BusinessCardApplication.ROOT_FOLDER;
                        Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
                        String tag = StickerEditorFragment.class.getSimpleName();
                        // With a dead activity nothing is written, and the labelled block ends
                        // with saveResultPath empty.
                        if (AppUtils.isContextAlive(context)) {
                            if (Build.VERSION.SDK_INT >= 29) {
                                if (AppUtils.isContextAlive(context)) {
                                    ContentValues values = new ContentValues();
                                    // These keys are MediaStore column names. relative_path places
                                    // the image under Pictures/ROOT_FOLDER, and is_pending 1 keeps
                                    // the new row hidden from other apps until it is reset after
                                    // the write.
                                    values.put("_display_name", fileName + ".png");
                                    values.put("relative_path",
                                            Environment.DIRECTORY_PICTURES + File.separator + rootFolder);
                                    values.put("mime_type", "image/png");
                                    // _size is set from the uncompressed pixel buffer, not the PNG
                                    // length. For example, a 1000 x 1000 ARGB_8888 bitmap reports
                                    // 4,000,000 bytes here.
                                    values.put("_size", image.getByteCount());
                                    values.put("width", image.getWidth());
                                    values.put("height", image.getHeight());
                                    values.put("is_pending", 1);
                                    ContentResolver contentResolver = context.getContentResolver();
                                    // A null or empty volume set leaves the block without
                                    // inserting anything.
                                    Set<String> volumeNames = MediaStore.getExternalVolumeNames(context);
                                    if (volumeNames != null && !volumeNames.isEmpty()) {
                                        ArrayList<String> volumes = new ArrayList<>(volumeNames);
                                        if (volumes.size() > 0) {
                                            String volumeName;
                                            // Prefers external_primary, then external, and
                                            // otherwise the first name the set yields. For a set
                                            // holding only one other volume name, that name is
                                            // used; with several, the choice depends on the set's
                                            // iteration order.
                                            if (volumes.contains("external_primary")) {
                                                volumeName = "external_primary";
                                            } else if (volumes.contains("external")) {
                                                volumeName = "external";
                                            } else {
                                                volumeName = volumes.get(0);
                                            }
                                            Uri contentUri;
                                            if (volumeName != null && !volumeName.isEmpty()) {
                                                contentUri = MediaStore.Images.Media.getContentUri(volumeName);
                                            } else {
                                                contentUri = null;
                                            }
                                            Uri uri;
                                            if (contentResolver != null && contentUri != null) {
                                                String authority = contentUri.getAuthority();
                                                // A content Uri without an authority, or with a
                                                // non-content scheme, is not used. Each such case
                                                // logs a message built from the tag, Uri and values
                                                // to Crashlytics and leaves the block.
                                                if (authority == null || authority.isEmpty()) {
                                                    String message = AppUtils.buildInsertErrorMessage(tag, contentUri,
                                                            values, "Uri hasn't Authenticate.");
                                                    if (FirebaseCrashlytics.getInstance() != null) {
                                                        CrashReporter.log(message, FirebaseCrashlytics.getInstance());
                                                    }
                                                    break saveImage;
                                                }
                                                String scheme = contentUri.getScheme();
                                                if (!"content".equals(scheme)) {
                                                    String message = AppUtils.buildInsertErrorMessage(tag, contentUri,
                                                            values, "Scheme is not valid : " + scheme);
                                                    if (FirebaseCrashlytics.getInstance() != null) {
                                                        CrashReporter.log(message, FirebaseCrashlytics.getInstance());
                                                    }
                                                    break saveImage;
                                                }
                                                try {
                                                    // insert creates the pending row and returns its
                                                    // Uri. A null result skips the write and leaves the
                                                    // result empty.
                                                    uri = contentResolver.insert(contentUri, values);
                                                } catch (Throwable t) {
                                                    t.printStackTrace();
                                                    String message = AppUtils.buildInsertErrorMessage(tag, contentUri,
                                                            values, "contentResolver has insert operation getting crash.");
                                                    if (FirebaseCrashlytics.getInstance() != null) {
                                                        CrashReporter.log(message, FirebaseCrashlytics.getInstance());
                                                    }
                                                    break saveImage;
                                                }
                                                if (uri != null) {
                                                    try {
                                                        OutputStream outputStream = contentResolver.openOutputStream(uri);
                                                        if (outputStream != null) {
                                                            try {
                                                                // PNG is lossless, so the quality value 100 has no
                                                                // effect on the output bytes.
                                                                image.compress(compressFormat, 100, outputStream);
                                                                outputStream.flush();
                                                            } finally {
                                                                outputStream.close();
                                                            }
                                                        }
                                                    } catch (IOException e) {
                                                        e.printStackTrace();
                                                        e.getMessage();
                                                        // On a write failure the pending row is removed so
                                                        // no empty entry is left in the gallery, and uri is
                                                        // cleared so no result is reported.
                                                        contentResolver.delete(uri, null, null);
                                                        uri = null;
                                                    }
                                                }
                                            } else {
                                                uri = null;
                                            }
                                            // is_pending is reset whenever a row remains after
                                            // the write. That row's uri string then becomes the
                                            // result.
                                            values.clear();
                                            values.put("is_pending", 0);
                                            if (contentResolver != null && uri != null) {
                                                contentResolver.update(uri, values, null, null);
                                                uri.toString();
                                            }
                                            if (uri != null) {
                                                saveResultPath = uri.toString();
                                            }
                                        }
                                    }
                                }
                            } else {
                                // The pre-29 target is fileName.png under
                                // FileUtils.getExternalFolderPath(rootFolder). While a same-named
                                // file exists, a numbered suffix is added.
                                File file = new File(BundleUtils.appendTriple(
                                        new StringBuilder().append(FileUtils.getExternalFolderPath(rootFolder)),
                                        File.separator, fileName, ".png"));
                                // Example: if fileName.png and fileName_1.png both exist, the loop
                                // stops at fileName_2.png. getParent keeps every candidate in the
                                // same folder.
                                for (int i = 1; file.exists(); i++) {
                                    file = new File(file.getParent(), fileName + "_" + i + ".png");
                                }
                                try {
                                    FileOutputStream outputStream = new FileOutputStream(file);
                                    try {
                                        image.compress(compressFormat, 100, outputStream);
                                        outputStream.flush();
                                    } finally {
                                        outputStream.close();
                                    }
                                    file.getAbsolutePath();
                                    // Scanning adds the new file to the media index so gallery
                                    // apps list it. The path is reported only when the write and
                                    // this call finish without an exception.
                                    MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()},
                                            null, new ScanCompletedListener(0));
                                    saveResultPath = file.getAbsolutePath();
                                } catch (Throwable t) {
                                    t.printStackTrace();
                                    t.getMessage();
                                }
                            }
                        }
                    } else if (saveFormat == 1) {
                        Context context = g.activity;
                        String rootFolder = BusinessCardApplication.ROOT_FOLDER;
                        Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
                        String tag = StickerEditorFragment.class.getSimpleName();
                        // Read before the context check. The flattening below runs only when this
                        // is true and the bitmap is not null.
                        boolean fillBackground = g.shouldFillBackground();
                        if (AppUtils.isContextAlive(context)) {
                            if (fillBackground && image != null) {
                                // JPEG has no alpha channel, so transparent areas are painted white
                                Bitmap flattened = Bitmap.createBitmap(image.getWidth(), image.getHeight(),
                                        image.getConfig());
                                // The copy has the original's size and config. It is painted white
                                // and the original is drawn over it at 0,0, so fully transparent
                                // pixels become white and partly transparent ones are blended with
                                // white.
                                Canvas canvas = new Canvas(flattened);
                                canvas.drawColor(Color.WHITE);
                                canvas.drawBitmap(image, 0.0F, 0.0F, null);
                                // From here on the size values and the compressed bytes come from
                                // the flattened copy. The caller's bitmap is not drawn on.
                                image = flattened;
                            }
                            if (Build.VERSION.SDK_INT >= 29) {
                                ContentValues values = new ContentValues();
                                values.put("_display_name", fileName + ".jpg");
                                values.put("relative_path",
                                        Environment.DIRECTORY_PICTURES + File.separator + rootFolder);
                                values.put("mime_type", "image/jpeg");
                                values.put("_size", image.getByteCount());
                                values.put("width", image.getWidth());
                                values.put("height", image.getHeight());
                                values.put("is_pending", 1);
                                ContentResolver contentResolver = context.getContentResolver();
                                Set<String> volumeNames = MediaStore.getExternalVolumeNames(context);
                                if (volumeNames != null && !volumeNames.isEmpty()) {
                                    ArrayList<String> volumes = new ArrayList<>(volumeNames);
                                    if (volumes.size() > 0) {
                                        String volumeName;
                                        // Same preference as the PNG branch: external_primary,
                                        // then external, otherwise the first name in the set.
                                        if (volumes.contains("external_primary")) {
                                            volumeName = "external_primary";
                                        } else {
                                            volumeName = "external";
                                            if (!volumes.contains("external")) {
                                                volumeName = volumes.get(0);
                                            }
                                        }
                                        Uri contentUri;
                                        if (volumeName != null && !volumeName.isEmpty()) {
                                            contentUri = MediaStore.Images.Media.getContentUri(volumeName);
                                        } else {
                                            contentUri = null;
                                        }
                                        Uri uri;
                                        if (contentResolver != null && contentUri != null) {
                                            String authority = contentUri.getAuthority();
                                            if (authority == null || authority.isEmpty()) {
                                                String message = AppUtils.buildInsertErrorMessage(tag, contentUri,
                                                        values, "Uri hasn't Authenticate.");
                                                if (FirebaseCrashlytics.getInstance() != null) {
                                                    CrashReporter.log(message, FirebaseCrashlytics.getInstance());
                                                }
                                                break saveImage;
                                            }
                                            // As in the PNG branch, an exception thrown by insert
                                            // leaves the labelled block.
                                            try {
                                                uri = contentResolver.insert(contentUri, values);
                                            } catch (Throwable t) {
                                                t.printStackTrace();
                                                break saveImage;
                                            }
                                            if (uri != null) {
                                                try {
                                                    OutputStream outputStream = contentResolver.openOutputStream(uri);
                                                    if (outputStream != null) {
                                                        // Quality 100 is the highest JPEG quality setting,
                                                        // trading file size for fewer compression artifacts.
                                                        image.compress(compressFormat, 100, outputStream);
                                                        outputStream.flush();
                                                        outputStream.close();
                                                    }
                                                } catch (IOException e) {
                                                    e.printStackTrace();
                                                    e.getMessage();
                                                    contentResolver.delete(uri, null, null);
                                                    uri = null;
                                                }
                                            }
                                        } else {
                                            uri = null;
                                        }
                                        values.clear();
                                        values.put("is_pending", 0);
                                        if (contentResolver != null && uri != null) {
                                            contentResolver.update(uri, values, null, null);
                                            uri.toString();
                                        }
                                        if (uri != null) {
                                            saveResultPath = uri.toString();
                                        }
                                    }
                                }
                            } else {
                                File file = new File(BundleUtils.appendTriple(
                                        new StringBuilder().append(FileUtils.getExternalFolderPath(rootFolder)),
                                        File.separator, fileName, ".jpg"));
                                if (file.exists()) {
                                    file.exists();
                                    file.delete();
                                }
                                try {
                                    FileOutputStream outputStream = new FileOutputStream(file);
                                    // The bytes are compressed into memory first so the whole
                                    // array can go through FileUtils.prepareJpegBytes before the
                                    // single write; the file receives that array after the call.
                                    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                                    image.compress(compressFormat, 100, buffer);
                                    byte[] bytes = buffer.toByteArray();
                                    FileUtils.prepareJpegBytes(bytes);
                                    outputStream.write(bytes);
                                    outputStream.close();
                                    file.getAbsolutePath();
                                    // As in the PNG branch, the scan makes the file visible to
                                    // gallery apps before its path is returned.
                                    MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()},
                                            null, new ScanCompletedListener(1));
                                    saveResultPath = file.getAbsolutePath();
                                } catch (Throwable t) {
                                    t.printStackTrace();
                                    t.getMessage();
                                    saveResultPath = "";
                                }
                            }
                        }
                    }
                }

                // The sample copy runs only when a gallery save produced a location and the
                // fragment is still added, with a live activity and a current card. Otherwise slot
                // 0 receives an empty string.
                if (saveResultPath != null && !saveResultPath.isEmpty() &&
                        (AppUtils.isContextAlive(g.activity) && g.isAdded() && g.currentCard != null)) {
                    // Stored on the fragment, so finalPath below and later code resolve to the
                    // same folder.
                    g.saveFolderPath = FileUtils.getFolderPath(g.activity, BusinessCardApplication.ROOT_FOLDER);

                    int cardId = g.cardId;
                    int page = this.page;
                    // Example: cardId 12 and page 2 give a name built from sample_image_12_p_2 and
                    // the current time in milliseconds, so repeated saves of the same page get
                    // distinct sample files.
                    String baseFileName = BundleUtils.builderOf("sample_image_" + cardId + "_p_" + page, "_")
                            .append(System.currentTimeMillis()).toString();

                    String finalPath;
                    // The extension follows saveFormat. The empty finalPath case never meets a
                    // non-empty saveResultPath, since only formats 1 and 2 set one.
                    if (g.saveFormat == 2) {
                        finalPath = BundleUtils.appendTriple(new StringBuilder().append(g.saveFolderPath),
                                File.separator, baseFileName, ".png");
                    } else if (g.saveFormat == 1) {
                        finalPath = BundleUtils.appendTriple(new StringBuilder().append(g.saveFolderPath),
                                File.separator, baseFileName, ".jpg");
                    } else {
                        finalPath = "";
                    }

                    Context context = g.activity;
                    String effectiveSource = saveResultPath.startsWith("content://") ?
                            saveResultPath : FileUtils.toUriString(saveResultPath);
                    String effectiveDest = FileUtils.toUriString(finalPath);

                    copySample:
                    {
                        // If either stream is null, nothing is copied and the block is left. Any
                        // exception also leaves the block; either way sampleImagePath stays empty.
                        try {
                            InputStream inputStream = context.getContentResolver().openInputStream(Uri.parse(effectiveSource));
                            OutputStream outputStream = context.getContentResolver().openOutputStream(Uri.parse(effectiveDest));

                            if (inputStream != null && outputStream != null) {
                                // Copies the gallery image's stream into the sample file at
                                // finalPath. sampleImagePath and the fragment are updated only
                                // after this returns without an exception.
                                AnalyticsBundleFactory.copyStream(inputStream, outputStream);
                            } else {
                                break copySample;
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            break copySample;
                        } catch (Throwable t) {
                            t.printStackTrace();
                            break copySample;
                        }
                        sampleImagePath = FileUtils.toUriString(finalPath);
                        // Tells the fragment which page's sample changed, passing the current
                        // card.
                        g.onSampleImageUpdated(page, g.currentCard);
                    }

                    Bitmap watermarkBitmap = (Bitmap) watermark;
                    // For PNG the watermark is written by FileUtils.saveBitmap into
                    // FOLDER_SUCCESS_SCREEN_WATERMARK. For JPEG the same folder is written inline
                    // below, through compression, prepareJpegBytes and a media scan.
                    if (g.saveFormat == 2) {
                        if (watermarkBitmap != null) {
                            // The watermark file takes the sample file's name without extension,
                            // so the two can be matched by name.
                            String watermarkFilename = FileUtils.getNameWithoutExtension(
                                    FileUtils.getFileName(sampleImagePath));
                            if (AppUtils.isContextAlive(g.activity)) {
                                FileUtils.toUriString(FileUtils.saveBitmap(g.activity, watermarkBitmap,
                                        BusinessCardApplication.FOLDER_SUCCESS_SCREEN_WATERMARK, watermarkFilename,
                                        Bitmap.CompressFormat.PNG));
                            }
                        }
                    } else if (g.saveFormat == 1 && watermarkBitmap != null) {
                        String watermarkFilename = FileUtils.getNameWithoutExtension(
                                FileUtils.getFileName(sampleImagePath));
                        if (AppUtils.isContextAlive(g.activity)) {
                            Activity hostActivity = g.activity;
                            String watermarkFolder = BusinessCardApplication.FOLDER_SUCCESS_SCREEN_WATERMARK;
                            Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
                            String logTag = FileUtils.TAG;
                            String watermarkPath;
                            // With no activity no folder path can be resolved, so no watermark
                            // file is written.
                            if (hostActivity == null) {
                                watermarkPath = null;
                            } else {
                                File file = new File(BundleUtils.appendTriple(
                                        new StringBuilder().append(FileUtils.getFolderPath(hostActivity, watermarkFolder)),
                                        File.separator, watermarkFilename, ".jpg"));
                                if (file.exists()) {
                                    // file.delete() runs while this message is built, so an
                                    // existing watermark file is removed here and the log records
                                    // whether that worked. The next line logs whether it still
                                    // exists.
                                    Log.i("fileUtils", "Exists?? " + file.exists() + " && " + file.delete());
                                    Log.i("fileUtils", "Exists?? " + file.exists());
                                }
                                try {
                                    FileOutputStream outputStream = new FileOutputStream(file);
                                    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                                    watermarkBitmap.compress(compressFormat, 100, buffer);
                                    byte[] bytes = buffer.toByteArray();
                                    // As with the main JPEG, the compressed array goes through
                                    // prepareJpegBytes before it is written.
                                    FileUtils.prepareJpegBytes(bytes);
                                    outputStream.write(bytes);
                                    outputStream.close();
                                    Log.i(logTag, "Saved: " + file.getAbsolutePath());
                                    MediaScannerConnection.scanFile(hostActivity, new String[]{file.getAbsolutePath()},
                                            null, new ScanCompletedListener(3));
                                    watermarkPath = file.getAbsolutePath();
                                } catch (Throwable t) {
                                    t.printStackTrace();
                                    Log.e(logTag, "Error: " + t.getMessage());
                                    watermarkPath = null;
                                }
                            }
                            FileUtils.toUriString(watermarkPath);
                        }
                    }

                    // The card's sample image changes only when the copy succeeded. A failed copy
                    // keeps the card's previous value.
                    if (g.currentCard != null && sampleImagePath != null && !sampleImagePath.isEmpty()) {
                        g.currentCard.setSampleImg(sampleImagePath);
                    }
                    // Whenever this block runs, payload[0] therefore receives the gallery location
                    // rather than the sample path.
                    sampleImagePath = saveResultPath;
                }

                ((String[]) payload)[0] = sampleImagePath;
                // Callers learn the outcome from payload[0]. It holds an empty string when nothing
                // was saved or the sample step was skipped.
                yield Boolean.TRUE;
            }
            // Runs for mode 1 and for any mode other than 0.
            default -> {
                ServiceClient serviceClient = (ServiceClient) payload;
                Bundle bundle;
                int n = page;
                String requestType = (String) bitmap;
                String requestKey = (String) watermark;
                Bundle extraParams = (Bundle) extra;

                try {
                    zzan service;
                    // The service reference is read under serviceClient.lock, so a value set or
                    // cleared by another thread under that lock is seen. The call itself then runs
                    // outside the lock.
                    synchronized (serviceClient.lock) {
                        service = serviceClient.service;
                    }
                    if (service == null) {
                        // With no service the request is not made, and a SERVICE_DISCONNECTED
                        // bundle built by zze.zzn is returned instead.
                        bundle = zze.zzn(BillingResults.SERVICE_DISCONNECTED, 119);
                    } else {
                        String packageName = serviceClient.context.getPackageName();
                        // Passes this app's package name with the stored int, the two strings and
                        // the extra Bundle; the fifth argument is always null.
                        bundle = service.zzg(n, packageName, requestType, requestKey, null, extraParams);
                    }
                } catch (DeadObjectException e) {
                    bundle = zze.zzo(BillingResults.SERVICE_DISCONNECTED, 5, ErrorReasons.fromException(e));
                } catch (Exception ex) {
                    bundle = zze.zzo(BillingResults.SERVICE_ERROR, 5, ErrorReasons.fromException(ex));
                }
                yield bundle;
            }
        };
    }
}
