/*
 * Copies an existing Google Drive file, given by sourceFileId, into the app data folder on a
 * background thread and reports the result to a DriveManager listener. Callers set the public
 * fields before execution: drive, sourceFileId and filePath are used by the copy, and listener,
 * requestInfo, fileParams and silent are passed back in each callback. doInBackground returns the
 * copied File or null, with any caught exception in the pair and in the exception field.
 * onPostExecute or onCancelled then calls the listener exactly once when one is set.
 */
package unnamed;

import android.os.AsyncTask;
import android.util.Log;
import android.util.Pair;

import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAuthIOException;
import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException;
import com.google.api.client.googleapis.json.GoogleJsonResponseException;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.File;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Collections;

import javax.net.ssl.SSLException;

public final class GoogleDriveCopyTask extends AsyncTask<Void, Void, Pair<File, Exception>> {

    /**
     * Only "zip" and "json", in any case, have a MIME type; any other extension gives an empty
     * string. A null extension throws.
     */
    public static String getMimeType(String fileExtension) {
        String mimeType = "";
        if (fileExtension.equalsIgnoreCase("zip")) {
            mimeType = "application/zip";
        } else if (fileExtension.equalsIgnoreCase("json")) {
            mimeType = "application/json";
        }
        return mimeType;
    }

    public String sourceFileId;
    public String filePath;
    public DriveManager listener;
    public Drive drive;
    public CopyFileParams fileParams;
    public CopyRequestInfo requestInfo;
    public boolean silent;
    /**
     * Set by doInBackground so that onCancelled, which gets no result, can still report the
     * failure.
     */
    public Exception exception;

    @Override
    public Pair<File, Exception> doInBackground(Void... voids) {

        File file = null;
        try {
            Log.i("CopyFileIntoGDrive", "CopyFileInto: filePath : " + filePath);
            Log.i("CopyFileIntoGDrive", "CopyFileInto: getFileNameFromURL : " + sourceFileId);

            File fileMetadata = new File();

            String fileNameExt = FileUtils.getFileExtension(filePath);

            String contentType = getMimeType(fileNameExt);

            // The new file's name is the whole filePath, not only its last segment.
            fileMetadata.setName(filePath);
            fileMetadata.setParents(Collections.singletonList("appDataFolder"));
            fileMetadata.setMimeType(contentType);

            // The server is asked only for the id, so the returned File carries no name or type
            // until the lines below fill them in.
            file = drive.files().copy(
                    sourceFileId,
                    fileMetadata
            ).setFields("id").execute();
            file.getId();

            // These values are set locally on the returned object and are not sent to Drive.
            file.setName(filePath);
            file.setMimeType(contentType);
            file.setFileExtension(fileNameExt);
            file.set("id", file.getId());

            file.getName();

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

        return new Pair<>(file, exception);
    }

    @Override
    public void onCancelled() {
        Log.i("CopyFileIntoGDrive", "onCancelled: ");
        if (exception != null) {
            if (listener != null)
                listener.onErrorWithException(exception, requestInfo, fileParams, "GoogleDrive CopyQuery failed Due to onCancelled().", silent);
        } else {
            Log.i("CopyFileIntoGDrive", "onCancelled: Request cancelled. ");
            if (listener != null)
                listener.onErrorWithException(null, requestInfo, fileParams, "GoogleDrive CopyQuery failed Due to onCancelled().", silent);
        }
    }

    @Override
    public void onPostExecute(Pair<File, Exception> output) {
        Log.i("CopyFileIntoGDrive", "onPostExecute: Task Completed.output");
        // With no listener the result is dropped.
        if (listener == null) return;
        if (output == null) {
            listener.onErrorWithException(
                    null,
                    requestInfo,
                    fileParams,
                    "GoogleDrive CopyQuery failed & not found any Exception OR return File.",
                    silent
            );
            return;
        }
        // A returned file counts as success even if an exception was also recorded.
        if (output.first != null) {
            listener.onGDA_SingleFileUploadSuccess(output.first, requestInfo);
        } else if (output.second != null) {
            listener.onErrorWithException(
                    output.second,
                    requestInfo,
                    fileParams,
                    "GoogleDrive CopyQuery failed not found return File.",
                    silent
            );
        } else {
            listener.onErrorWithException(
                    null,
                    requestInfo,
                    fileParams,
                    "GoogleDrive CopyQuery failed & not found any Exception OR return File.",
                    silent
            );
        }
    }

}
