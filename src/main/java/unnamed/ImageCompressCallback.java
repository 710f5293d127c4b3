/*
 * Handles the result of one image compression attempt made by ImageCompressor, with mode chosen at
 * construction. In mode 0 the argument is the compressed File; in any other mode it is the
 * Throwable of a failed attempt. An acceptable file has its path handed to the
 * ObBgRemoverMainActivity held by the compressor's listener, and anything else counts as a
 * failure. Failures share compressor.retryCount with any other callback for that compressor. Until
 * that count reaches 3, each failure calls compressImage again with the file and flags stored
 * here; at 3 the compressor is disposed and the listener's onFailure runs.
 */
package unnamed;

import android.util.Log;

import com.talrono.obbackgroundremover.ui.activity.ObBgRemoverMainActivity;

import java.io.File;

public final class ImageCompressCallback implements ObjectConsumer {

    public final int mode;
    public final boolean forceUpload;
    public final ImageCompressor compressor;
    public final boolean keepOriginal;
    /**
     * Passed unchanged to compressImage on every retry.
     */
    public final File imageFile;

    public ImageCompressCallback(ImageCompressor compressor, File imageFile, boolean forceUpload, boolean keepOriginal, int mode) {
        this.mode = mode;
        this.compressor = compressor;
        this.imageFile = imageFile;
        this.forceUpload = forceUpload;
        this.keepOriginal = keepOriginal;
    }

    @Override
    public final void accept(Object o) {
        switch (mode) {
            case 0: {
                File file = (File) o;
                if (file != null) {
                    Log.println(Log.INFO, "D9", "accept compressImage: file : " + file);
                    Log.println(Log.INFO, "D9", "accept compressImage: file : " + file.length());
                    // Accepted only when the output is non-empty and below 1,000,000 bytes. A
                    // zero-length or larger file falls through to the retry check after this
                    // block.
                    if (file.length() != 0 && file.length() < 1000000) {
                        Log.println(Log.INFO, "D9", " >>> accept <<< : Goto upload -> ");
                        // Resetting to 1 gives the compressor's next run a fresh retry allowance.
                        compressor.retryCount = 1;
                        CompressionListener.prepare();
                        CompressionListener listener = compressor.listener;
                        boolean needToOpenProcessApi = listener.needToOpenProcessApi;
                        String absolutePath = file.getAbsolutePath();
                        ObBgRemoverMainActivity currentActivity = (ObBgRemoverMainActivity) listener.activity;
                        if (absolutePath != null && file.length() > 0) {
                            // The compressed path is stored in h0 before either branch, and both
                            // branches read it back from there.
                            currentActivity.h0 = file.getAbsolutePath();
                            Log.println(Log.INFO, "com.talrono.obbackgroundremover.ui.activity.ObBgRemoverMainActivity", "compressingImageProcessSuccess: compressImgPath " + currentActivity.h0);
                            if (!needToOpenProcessApi) {
                                currentActivity.C(BgRemoverStrings.obBgRemoverPleaseWaitProgressDialogText);
                                currentActivity.v(currentActivity.h0);
                            } else {
                                Log.println(Log.INFO, "com.talrono.obbackgroundremover.ui.activity.ObBgRemoverMainActivity", "compressingImageProcessSuccess: stop and process api - > ");
                                currentActivity.F();
                                currentActivity.m0 = false;
                                currentActivity.l0 = false;
                                currentActivity.k0 = false;
                                currentActivity.n(1);
                                currentActivity.E(false);
                                currentActivity.m();
                            }
                        } else {
                            if (!needToOpenProcessApi) {
                                currentActivity.finish();
                            } else {
                                String err = currentActivity.getResources().getString(BgRemoverStrings.obBgRemoverErrorSomethingWrongText);
                                currentActivity.D(err);
                                currentActivity.B();
                            }
                        }
                        Log.println(Log.INFO, "com.talrono.obbackgroundremover.ui.activity.ObBgRemoverMainActivity", "compresingImageProcessCompleted: ");
                        return;
                    }
                    // Worked count: if retryCount is 1 at the first failure, it becomes 2 and then
                    // 3 over two retries, and the third failure sees 3 and gives up.
                    if (compressor.retryCount >= 3) {
                        compressor.dispose();
                        if (compressor.listener != null) {
                            CompressionListener.prepare();
                            compressor.listener.onFailure();
                        }
                        return;
                    }

                    Log.println(Log.INFO, "D9", "accept : retry count -> " + compressor.retryCount);
                    compressor.retryCount++;
                    compressor.compressImage(imageFile, forceUpload, keepOriginal);
                    return;
                }
                // Same limit as above, for a null result.
                if (compressor.retryCount >= 3) {
                    compressor.dispose();
                    if (compressor.listener != null) {
                        CompressionListener.prepare();
                        compressor.listener.onFailure();
                    }
                    return;
                }
                Log.println(Log.INFO, "D9", "accept : retry count -> " + compressor.retryCount);
                compressor.retryCount++;
                compressor.compressImage(imageFile, forceUpload, keepOriginal);
                return;
            }
            default: {
                // Any mode other than 0 treats the argument as a Throwable, whose message is
                // logged before the shared retry check.
                Throwable throwable = (Throwable) o;
                throwable.printStackTrace();
                LogUtils.logError("D9", throwable.getMessage());
                if (compressor.retryCount >= 3) {
                    Log.println(Log.INFO, "D9", "accept throwable : All Retry Completed -> ");
                    compressor.dispose();
                    if (compressor.listener != null) {
                        CompressionListener.prepare();
                        compressor.listener.onFailure();
                    }
                } else {
                    Log.println(Log.INFO, "D9", "accept throwable : retry count -> " + compressor.retryCount);
                    compressor.retryCount++;
                    // Retries reuse the constructor's file and flags, so every attempt gets the
                    // same input.
                    compressor.compressImage(imageFile, forceUpload, keepOriginal);
                }
                return;
            }
        }
    }
}
