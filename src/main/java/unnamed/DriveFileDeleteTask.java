/*
 * Deletes one Google Drive file in the background and reports the outcome to a DriveManager
 * callback. The caller sets drive, filePath, callback and the listener fields before execute.
 * doInBackground passes filePath to the Drive files().delete call as the file ID and packs the
 * outcome into a Pair of success flag and exception. onPostExecute or onCancelled then turns that
 * Pair into a success or error callback. The two listener objects and showErrors are only handed
 * on to the callback.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.util.Log;
import android.util.Pair;

import com.google.android.gms.auth.UserRecoverableAuthException;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAuthIOException;
import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException;
import com.google.api.client.googleapis.json.GoogleJsonResponseException;
import com.google.api.services.drive.Drive;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

public final class DriveFileDeleteTask extends AsyncTask<Void, String, Pair<Boolean, Exception>> {

    public Drive drive;
    /**
     * Set on the background thread when deletion fails. onCancelled reads it to decide whether an
     * exception is reported.
     */
    public Exception exception;
    public String filePath;
    public DriveManager callback;
    public CopyRequestInfo requestListener;
    public CopyFileParams errorListener;
    public boolean showErrors;

    public DriveFileDeleteTask(){

    }


    @SuppressLint("LogNotTimber")
    @Override
    public final Pair<Boolean, Exception> doInBackground(Void...arg0) {

        // Stays false unless deleteFile returns normally.
        Boolean return_status = false;

        try {
            if (false) {
                throw (UserRecoverableAuthException) null;
            }
            deleteFile(filePath);
            return_status = true;
        }
        catch (UserRecoverableAuthException e) {
            // Every catch records the exception and logs it. The IOException subclasses all end in
            // the IOException result below.
            exception = e;
            e.printStackTrace();
        }
        catch (UserRecoverableAuthIOException e) {
            exception = e;
            e.printStackTrace();
        }
        catch (GoogleAuthIOException e) {
            exception = e;
            e.printStackTrace();
        }
        catch (UnknownHostException e) {
            exception = e;
            e.printStackTrace();
        }
        catch (SSLException e) {
            exception = e;
            e.printStackTrace();
        }
        catch (GoogleJsonResponseException e){
            exception = e;
            e.printStackTrace();
        }
        catch (SocketTimeoutException e){
            exception = e;
            e.printStackTrace();
        }
        catch (ConnectException e){
            exception = e;
            e.printStackTrace();
        }
        catch (IOException e) {
            exception = e;
            return_status = false;
            e.printStackTrace();
        }
        catch (Exception e) {
            exception = e;
            e.printStackTrace();
        }
        // IOException and its subclasses give (false, e), any other exception gives (null, e), and
        // success gives (true, null). onPostExecute uses the success callback whenever first is
        // non-null, so an IO failure reaches onGDA_SingleFileDeleteSuccess with false, while other
        // failures reach onErrorWithException.
        if(exception!=null){
            if(exception instanceof IOException){
                return new Pair<>(return_status ,exception);
            }else{
                return new Pair<>(null ,exception);
            }
        }else{
            return new Pair<>(return_status,null);
        }
    }

    @Override
    public final void onPostExecute(Pair<Boolean, Exception> output) {
        Log.i("DeleteFileIntoGDrive", "onPostExecute: Task Completed.output : ");
        if(callback != null){
            if(output == null){
                callback.onErrorWithException(null, requestListener, errorListener,"GoogleDrive DeleteQuery failed & not found any Exception OR return status.", showErrors);
                return;
            }
            if(output.first != null){
                callback.onGDA_SingleFileDeleteSuccess(output.first, requestListener);
            }
            else if(output.second != null){
                callback.onErrorWithException(output.second, requestListener, errorListener,"GoogleDrive DeleteQuery failed not found return status.", showErrors);
            }
            else {
                callback.onErrorWithException(null, requestListener, errorListener,"GoogleDrive DeleteQuery failed & not found any Exception OR return status.", showErrors);
            }
        }
    }

    @Override
    public final void onCancelled() {
        Log.i("DeleteFileIntoGDrive", "onCancelled: ");
        if(exception!=null){
            if(callback != null){
                callback.onErrorWithException(exception, requestListener, errorListener, "GoogleDrive DeleteQuery failed Due to onCancelled().", showErrors);
            }
        }
        else{
            Log.i("DeleteFileIntoGDrive", "onCancelled: Request cancelled. " );
            if(callback != null){
                callback.onErrorWithException(null, requestListener, errorListener, "GoogleDrive DeleteQuery failed Due to onCancelled().", showErrors);
            }

        }
    }

    /**
     * Exceptions are logged and rethrown unchanged. A null drive makes the call throw
     * NullPointerException, which doInBackground catches as a general Exception.
     */
    public final void deleteFile(String filePath) throws IOException {
        Log.i("DeleteFileIntoGDrive", "deleteFile: filePath : "+ filePath);
        try {
            drive.files().delete(filePath).execute();
        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        } catch(Exception e){
            e.printStackTrace();
            throw e;
        }
    }

}
