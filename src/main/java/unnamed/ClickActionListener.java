package unnamed;

import com.google.api.services.drive.model.File;

/**
 * A screen that DriveManager reports Drive and sign-in results to. A screen that starts no
 * Drive work of its own (the editor's bottom panel) ignores them; the screens that sync override
 * the results they wait for.
 */
public interface ClickActionListener extends GoogleDriveCallback {

    @Override
    default void onErrorWithException(Exception exception, CopyRequestInfo request, CopyFileParams step, String message, boolean signedIn) {
    }

    @Override
    default void onGDA_FileSearchResult(File file, Boolean found, CopyRequestInfo request) {
    }

    @Override
    default void onGDA_SingleFileDeleteSuccess(Boolean deleted, CopyRequestInfo request) {
    }

    @Override
    default void onGDA_SingleFileDownloadSuccess(String path, CopyRequestInfo request) {
    }

    @Override
    default void onGDA_SingleFileUploadSuccess(File file, CopyRequestInfo request) {
    }

    @Override
    default void onGoogleAuthSignIn(GoogleAccountInfo account, CopyRequestInfo request) {
    }

    @Override
    default void onGoogleServiceNotSupport(boolean needResolve) {
    }

    @Override
    default void onGoogleSignOut(boolean signedOut) {
    }
}
