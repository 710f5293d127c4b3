/*
 * Uploads one local file to the Drive app data folder on a background thread and reports the
 * result to a DriveManager. The caller fills filePath, driveService, listener, requestInfo,
 * fileParams and retryable before executing it. doInBackground builds metadata from the file's
 * name and extension, uploads the content and returns the created file together with any caught
 * exception. On completion the local file is deleted and the listener gets either the success
 * callback or onErrorWithException; a cancelled task reports an error with whatever exception was
 * stored.
 */
package unnamed;

import android.os.AsyncTask;
import android.util.Log;
import android.util.Pair;

import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAuthIOException;
import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException;
import com.google.api.client.googleapis.json.GoogleJsonResponseException;
import com.google.api.client.http.FileContent;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.File;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Collections;

import javax.net.ssl.SSLException;

public final class DriveUploadTask extends AsyncTask<Void, Void, Pair<File, Exception>> {
    public String filePath;
    public CopyFileParams fileParams;
    public CopyRequestInfo requestInfo;
    public Drive driveService;
    /**
     * Set by the catch blocks in doInBackground; onCancelled reads it to report the failure.
     */
    public Exception exception;
    public boolean retryable;
    public DriveManager listener;

    /**
     * Maps an extension case-insensitively: "ZIP" gives application/zip, "json" gives
     * application/json, and any other extension gives an empty string.
     */
    public static String getMimeType(String str) {
        if (str.equalsIgnoreCase("zip")) {
            return "application/zip";
        }
        return str.equalsIgnoreCase("json") ? "application/json" : "";
    }

    @Override
    public final Pair<File, Exception> doInBackground(Void... voidArr) {

        // Stays null unless create() returns, so every failure yields a pair with a null file and
        // the caught exception.
        File fileInfo = null;
        String filePath = this.filePath;

        try {
            Log.i("jt0", "uploadFile: filePath : " + filePath);
            Log.i("jt0", "uploadFile: getFileNameFromURL : " + FileUtils.getFileNameFromURL(filePath));
            File file = new File();
            String fileName = FileUtils.getFileNameFromURL(filePath);
            String fileExtension = FileUtils.getFileExtension(filePath);
            String mimeType = getMimeType(fileExtension);
            file.setName(fileName);
            // appDataFolder is the Drive alias for the app's private data folder.
            file.setParents(Collections.singletonList("appDataFolder"));
            file.setMimeType(mimeType);
            FileContent mediaContent = new FileContent(mimeType, new java.io.File(filePath));
            // setFields("id") limits the response to the id, so name, MIME type and extension are
            // filled in locally below.
            fileInfo = driveService.files().create(file, mediaContent).setFields("id").execute();
            fileInfo.getId();
            fileInfo.setName(fileName);
            fileInfo.setMimeType(mimeType);
            fileInfo.setFileExtension(fileExtension);
            fileInfo.set("id", fileInfo.getId());
            fileInfo.getName();
        } catch (UserRecoverableAuthIOException e) {
            this.exception = e;
            e.printStackTrace();
        } catch (GoogleAuthIOException e2) {
            this.exception = e2;
            e2.printStackTrace();
        } catch (UnknownHostException e3) {
            this.exception = e3;
            e3.printStackTrace();
        } catch (SSLException e9) {
            this.exception = e9;
            e9.printStackTrace();
        } catch (GoogleJsonResponseException e4) {
            this.exception = e4;
            e4.printStackTrace();
        } catch (SocketTimeoutException e5) {
            this.exception = e5;
            e5.printStackTrace();
        } catch (ConnectException e6) {
            this.exception = e6;
            e6.printStackTrace();
        }  catch (IOException e7) {
            this.exception = e7;
            e7.printStackTrace();
        }  catch (Exception e) {
            this.exception = e;
            e.printStackTrace();
        }

        return new Pair<>(fileInfo, exception);

    }

    @Override
    public final void onCancelled() {
        Log.i("jt0", "onCancelled: ");
        Exception exception = this.exception;
        if (exception != null) {
            DriveManager driveManager = this.listener;
            if (driveManager != null) {
                String error = "GoogleDrive UploadQuery failed Due to onCancelled().";
                driveManager.onErrorWithException(exception, this.requestInfo, this.fileParams, error, this.retryable);
            }
            return;
        }
        Log.i("jt0", "onCancelled: Request cancelled. ");
        String error = "GoogleDrive UploadQuery failed Due to onCancelled().";
        if (this.listener != null) {
            this.listener.onErrorWithException(null, this.requestInfo, this.fileParams, error, this.retryable);
        }
    }

    @Override
    public final void onPostExecute(Pair<File, Exception> infoPair) {
        Log.i("jt0", "onPostExecute: Task Completed.output");

        DriveManager dm = this.listener;
        // Without a listener nothing happens, and the local file is not deleted either.
        if (dm != null) {
            String localFilePath = this.filePath;
            // The local file is removed before the outcome is reported, whether the upload
            // succeeded or failed.
            if (FileUtils.fileExists(localFilePath)) {
                FileUtils.deleteFile(localFilePath);
            }
            if (infoPair == null) {
                String errorMessage = "GoogleDrive UploadQuery failed & not found any Exception OR return File.";
                dm.onErrorWithException(null, this.requestInfo, this.fileParams, errorMessage, this.retryable);
                return;
            }
            Object fileInfo = infoPair.first;
            // A returned file wins over any exception in the pair.
            if (fileInfo != null) {
                //in case of success
                dm.onGDA_SingleFileUploadSuccess((File) fileInfo, this.requestInfo);
                return;
            }
            Object obj2 = infoPair.second;
            if (obj2 != null) {
                String errorMessage = "GoogleDrive UploadQuery failed not found return File.";
                dm.onErrorWithException((Exception) obj2, this.requestInfo, this.fileParams, errorMessage, this.retryable);
                return;
            }

            String errorMessage = "GoogleDrive UploadQuery failed & not found any Exception OR return File.";
            dm.onErrorWithException(null, this.requestInfo, this.fileParams, errorMessage, this.retryable);
        }
    }
}
