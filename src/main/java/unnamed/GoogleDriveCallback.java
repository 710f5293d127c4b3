package unnamed;

import com.google.api.services.drive.model.File;

/**
 * Receives the results of Google Drive work started through DriveManager: sign-in and sign-out,
 * file search, upload, download and delete, and failures. The request kind and step that produced
 * a result come back with it, so the screen knows which of its requests answered.
 */
public interface GoogleDriveCallback {
    /** A request failed; exception may be null when the failure has no exception of its own. */
    void onErrorWithException(Exception exception, CopyRequestInfo request, CopyFileParams step, String message, boolean signedIn);

    void onGDA_FileSearchResult(File file, Boolean found, CopyRequestInfo request);

    void onGDA_SingleFileDeleteSuccess(Boolean deleted, CopyRequestInfo request);

    void onGDA_SingleFileDownloadSuccess(String path, CopyRequestInfo request);

    void onGDA_SingleFileUploadSuccess(File file, CopyRequestInfo request);

    void onGoogleAuthSignIn(GoogleAccountInfo account, CopyRequestInfo request);

    /** Google Play services are missing or too old; needResolve asks the screen to offer a fix. */
    void onGoogleServiceNotSupport(boolean needResolve);

    void onGoogleSignOut(boolean signedOut);
}
