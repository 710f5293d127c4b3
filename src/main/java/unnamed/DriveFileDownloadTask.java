/*
 * Downloads one Google Drive file, picked by its id, to a local path on an AsyncTask worker thread
 * and reports the outcome to a DriveManager on the main thread. The caller sets the public fields
 * before execute. doInBackground writes the bytes and returns a Pair of path and exception, and
 * onPostExecute routes that Pair to the success or the error callback. The exception field is
 * shared between the worker and onCancelled, which forwards it when it is set.
 */
package unnamed;

import android.os.AsyncTask;
import android.util.Log;
import android.util.Pair;

import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAuthIOException;
import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException;
import com.google.api.client.googleapis.json.GoogleJsonResponseException;
import com.google.api.services.drive.Drive;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

public final class DriveFileDownloadTask extends AsyncTask {
    /**
     * Set this, fileId and filePath before execute. A null here ends as a caught exception in the
     * result rather than an uncaught crash.
     */
    public Drive driveService;
    public String fileId;
    public String filePath;
    /**
     * Set by doInBackground on any failure and read by onCancelled. It stays null after a
     * successful download.
     */
    public Exception exception;
    /**
     * When null, results and cancellations are dropped without any callback.
     */
    public DriveManager listener;
    /**
     * errorContext and errorSource are passed to the listener unchanged, and notifyOnError is
     * forwarded as the last argument of each error call.
     */
    public CopyFileParams errorSource;
    public CopyRequestInfo errorContext;
    public boolean notifyOnError;

    @Override
    public final Object doInBackground(Object[] params) {
        String filepath = filePath;
        try {
            Log.i("DownloadSingleFileFromGDrive", "downloadFile: filePath : " + filePath);
            Log.i("DownloadSingleFileFromGDrive", "downloadFile: getFileNameFromURL : " + FileUtils.getFileNameFromURL(filePath));
            File file = new File(filepath);
            // Opening the stream creates or truncates the file at filePath before the request is
            // made. try-with-resources closes it after the download or on a failure.
            try (FileOutputStream fileOutStream = new FileOutputStream(file)) {
                Log.i("DownloadSingleFileFromGDrive", "downloadFile: File Found !!");

                Drive.Files.Get data = driveService.files().get(fileId);
                data.executeMediaAndDownloadTo(fileOutStream);
            }

        } catch (UserRecoverableAuthIOException e) {
            exception = e;
            e.printStackTrace();
        } catch (GoogleAuthIOException e) {
            exception = e;
            e.printStackTrace();
        } catch (UnknownHostException e) {
            exception = e;
            e.printStackTrace();
        } catch (SSLException e) {
            exception = e;
            e.printStackTrace();
        } catch (GoogleJsonResponseException e) {
            exception = e;
            e.printStackTrace();
        } catch (SocketTimeoutException e) {
            exception = e;
            e.printStackTrace();
        } catch (ConnectException e) {
            exception = e;
            e.printStackTrace();
        } catch (IOException e) {
            exception = e;
            e.printStackTrace();
        } catch (Exception e) {
            exception = e;
            e.printStackTrace();
        }

        // On failure the path is the empty string, which is what sends onPostExecute past its
        // success branch.
        if (exception == null) {
            return new Pair<>(filepath, null);
        } else {
            return new Pair<>("", exception);
        }
    }

    @Override
    public final void onCancelled() {
        Log.i("DownloadSingleFileFromGDrive", "onCancelled: ");
        // A failure already recorded in the background is passed on. Otherwise the error call
        // carries a null exception.
        if (exception != null) {
            if (listener != null) {
                listener.onErrorWithException(exception, this.errorContext, this.errorSource, "GoogleDrive DownloadQuery failed Due to onCancelled().", notifyOnError);
            }
        } else {
            Log.i("DownloadSingleFileFromGDrive", "onCancelled: Request cancelled. ");
            if (listener != null) {
                this.listener.onErrorWithException(null, this.errorContext, this.errorSource, "GoogleDrive DownloadQuery failed Due to onCancelled().", notifyOnError);
            }
        }
    }

    @Override
    public final void onPostExecute(Object result) {
        Pair<String, Exception> pairResult = (Pair<String, Exception>) result;
        Log.i("DownloadSingleFileFromGDrive", "onPostExecute: " + "Task Completed." + "output");
        if (listener != null) {
            if (pairResult == null) {
                listener.onErrorWithException(null, this.errorContext, this.errorSource, "GoogleDrive DownloadQuery failed & not found any Exception OR return File.", notifyOnError);
            } else if (null != pairResult.first && !pairResult.first.isEmpty()) {
                listener.onGDA_SingleFileDownloadSuccess(pairResult.first, this.errorContext);
            } else if (null != pairResult.second) {
                Exception ex = pairResult.second;
                this.listener.onErrorWithException(ex, this.errorContext, this.errorSource, "GoogleDrive DownloadQuery failed not found return File.", notifyOnError);
            } else {
                listener.onErrorWithException(null, this.errorContext, this.errorSource, "GoogleDrive DownloadQuery failed & not found any Exception OR return File.", notifyOnError);
            }
        }
    }


}
