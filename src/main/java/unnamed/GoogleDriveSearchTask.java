/*
 * Looks up a database file in the Drive app-data space on a background thread and reports the
 * outcome to a DriveManager. The caller fills the public fields before execute: drive, callback,
 * requestType, searchListener, showErrorDialog and databaseVersion. doInBackground runs
 * fetchFileList and packs the FileList and any caught exception into a Pair, keeping the exception
 * in a field as well. onPostExecute turns that Pair into onGDA_FileSearchResult for a finished
 * search or onErrorWithException for a failed one. onCancelled reports an error. Nothing is
 * reported when callback is null.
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
import com.google.api.services.drive.model.FileList;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import javax.net.ssl.SSLException;

public final class GoogleDriveSearchTask extends AsyncTask<Void, Void, Pair<FileList, Exception>> {
    public Drive drive;
    public DriveManager callback;
    /**
     * Written on the background thread by doInBackground and read later by onCancelled, so a
     * cancelled task can still report the failure that was caught.
     */
    public Exception exception;
    public CopyRequestInfo requestType;
    public CopyFileParams searchListener;
    public boolean showErrorDialog;
    /**
     * Picks the file name searched for: 1 and 2 have their own names, and every other value,
     * including 0, searches the V3 file.
     */
    public int databaseVersion;

    public GoogleDriveSearchTask() {
    }

    @Override
    public void onPreExecute() {
        Log.i("SearchDBFileIntoGDrive", "onPreExecute: ");
    }

    @Override
    public Pair<FileList, Exception> doInBackground(Void... voids) {
        FileList retFile = null;
        // Every catch stores and prints the exception the same way. The specific IOException
        // subclasses must come before IOException and Exception, because Java rejects a catch for
        // a subclass placed after its superclass.
        try {
            retFile = fetchFileList();
        } catch (UserRecoverableAuthIOException recoverableAuthIOException) {
            exception = recoverableAuthIOException;
            recoverableAuthIOException.printStackTrace();
        } catch (GoogleAuthIOException ex) {
            exception = ex;
            ex.printStackTrace();
        } catch (UnknownHostException uh) {
            exception = uh;
            uh.printStackTrace();
        } catch (SSLException ssl) {
            exception = ssl;
            ssl.printStackTrace();
        } catch (GoogleJsonResponseException jsonResponseException) {
            exception = jsonResponseException;
            jsonResponseException.printStackTrace();
        } catch (SocketTimeoutException socketTimeoutException) {
            exception = socketTimeoutException;
            socketTimeoutException.printStackTrace();
        } catch (ConnectException connectException) {
            exception = connectException;
            connectException.printStackTrace();
        } catch (IOException ex) {
            exception = ex;
            ex.printStackTrace();
        } catch (Exception ex) {
            exception = ex;
            ex.printStackTrace();
        }
        // On success the pair is (list, null) unless the field was already set; on failure it is
        // (null, exception).
        return new Pair<FileList, Exception>(retFile, exception);
    }

    @Override
    public void onPostExecute(Pair<FileList, Exception> output) {
        Log.i("SearchDBFileIntoGDrive", "onPostExecute: Task Completed.output : ");
        if (callback != null) {
            if (null != output) {
                FileList fileList = output.first;
                Exception ex = output.second;
                // A non-null list means the query ran. A non-null first file is reported as found
                // with TRUE. An empty list, no list, or a null first entry is reported as not
                // found with FALSE, which is a normal result rather than an error.
                if (fileList != null) {
                    if (fileList.getFiles() != null && fileList.getFiles().size() > 0) {
                        List<File> files = fileList.getFiles();
                        if (null != files.get(0)) {
                            callback.onGDA_FileSearchResult(files.get(0), Boolean.TRUE, requestType);
                        } else {
                            callback.onGDA_FileSearchResult(null, Boolean.FALSE, requestType);
                        }
                    } else {
                        callback.onGDA_FileSearchResult(null, Boolean.FALSE, requestType);
                    }
                } else {
                    // A null list means fetchFileList threw or returned nothing. The exception is
                    // passed when one was caught, and only the message differs otherwise.
                    if (null != ex) {
                        callback.onErrorWithException(ex, requestType, searchListener, "GoogleDrive SearchQuery failed not found return File.", showErrorDialog);
                    } else {
                        callback.onErrorWithException(null, requestType, searchListener, "GoogleDrive SearchQuery failed & not found any Exception OR return File.", showErrorDialog);
                    }
                }
            } else {
                // A null pair is also treated as an error, with no exception attached.
                callback.onErrorWithException(null, requestType, searchListener, "GoogleDrive SearchQuery failed & not found any Exception OR return status.", showErrorDialog);
            }
        }
    }

    @Override
    public void onCancelled() {
        Log.i("SearchDBFileIntoGDrive", "onCancelled: ");
        // Both branches report the same message. They differ only in whether the stored exception
        // is passed along.
        if (exception != null) {
            if (null != callback) {
                callback.onErrorWithException(exception, requestType, searchListener, "GoogleDrive SearchQuery failed Due to onCancelled().", showErrorDialog);
            }
        } else {
            Log.i("SearchDBFileIntoGDrive", "onCancelled: Request cancelled. ");
            if (null != callback) {
                callback.onErrorWithException(null, requestType, searchListener, "GoogleDrive SearchQuery failed Due to onCancelled().", showErrorDialog);
            }
        }
    }

    public FileList fetchFileList() throws IOException {
        FileList retFile = null;
        String query = "";
        // Example: databaseVersion 2 searches name='BannerMakerDatabaseV2.txt', while 3 or 0 both
        // search the V3 name.
        if (databaseVersion == 1) {
            query = "name='BannerMakerDatabase.json'";
        } else if (databaseVersion == 2) {
            query = "name='BannerMakerDatabaseV2.txt'";
        } else {
            query = "name='BannerMakerDatabaseV3.txt'";
        }
        String pageToken = null;
        do {
            // The query is limited to the appDataFolder space, and the fields filter asks only for
            // nextPageToken and each file's id and name.
            retFile = drive.files().list()
                    .setSpaces("appDataFolder")
                    .setQ(query)
                    .setFields("nextPageToken, files(id, name)")
                    .execute();
            // The request repeats until a response carries no nextPageToken. The response from the
            // last pass is the one returned.
            pageToken = retFile.getNextPageToken();
        } while (pageToken != null);

        for (File file : retFile.getFiles()) {
            file.getName();
            file.getId();
        }
        return retFile;
    }

}
