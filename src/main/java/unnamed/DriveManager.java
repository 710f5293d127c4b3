package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.tasks.Task;
import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.client.util.ExponentialBackOff;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.DriveRequestInitializer;
import com.google.api.services.drive.DriveScopes;
import com.google.api.services.drive.model.File;
import com.rollerbannermaker.R;

import java.net.ConnectException;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Process-wide holder for Google Sign-In and the Drive backup: it signs in with the app-data
 * scope, builds the Drive service for the signed-in account and runs the search, upload,
 * download and delete tasks. Each task reports back here and every result is relayed to callback,
 * a GoogleDriveCallback (the editor, my designs or settings, whichever registered last), together
 * with the request (listener) and operation that were running.
 */
public final class DriveManager {
    /** Request code of the sign-in screen; onActivityResult handles only this code. */
    public static final int REQUEST_CODE_SIGN_IN = 1102;
    /** Request code of the Play services resolution dialog. */
    public static final int REQUEST_CODE_PLAY_SERVICES = 1722;

    public static DriveManager instance;
    public GoogleSignInClient signInClient;
    public GoogleSignInAccount account;
    public GoogleAccountInfo accountInfo;
    /** The GoogleDriveCallback that receives every result. */
    public Object callback;
    public Activity activity;
    public final ArrayList<String> scopes = new ArrayList<>();
    /** The request being served. */
    public CopyRequestInfo listener;
    /** The operation being run. */
    public CopyFileParams operation;

    public static DriveManager getInstance() {
        if (instance == null) {
            instance = new DriveManager();
        }
        return instance;
    }

    /**
     * Turns a status message such as "7: " into readable text; other messages are returned as
     * they are, and a missing message gives "Error Found!".
     */
    public static String getErrorMessage(Exception exception) {
        if (exception == null || exception.getLocalizedMessage() == null || exception.getLocalizedMessage().isEmpty()) {
            return "Error Found!";
        }
        String message = exception.getLocalizedMessage();
        switch (message) {
            case "0: ":
                return "SUCCESS : The operation was successful.";
            case "2: ":
                return "SERVICE_VERSION_UPDATE_REQUIRED : The installed version of Google Play services is out of date.";
            case "3: ":
                return "SERVICE_DISABLED : The installed version of Google Play services has been disabled on this device.";
            case "4: ":
                return "SIGN_IN_REQUIRED : The client attempted to connect to the service but the user is not signed in.";
            case "5: ":
                return "INVALID_ACCOUNT : The client attempted to connect to the service with an invalid account name specified.";
            case "6: ":
                return "RESOLUTION_REQUIRED : Completing the operation requires some form of resolution.";
            case "7: ":
                return "NETWORK_ERROR : A network error occurred. Retrying should resolve the problem.";
            case "8: ":
                return "INTERNAL_ERROR : An internal error occurred. Retrying should resolve the problem.";
            case "10: ":
                return "DEVELOPER_ERROR : The application is misconfigured.";
            case "13: ":
                return "ERROR : The operation failed with no more detailed information.";
            case "14: ":
                return "INTERRUPTED : A blocking call was interrupted while waiting and did not run to completion.";
            case "15: ":
                return "TIMEOUT : Timed out while awaiting the result.";
            case "16: ":
                return "CANCELED : The result was canceled.";
            case "17: ":
                return "API_NOT_CONNECTED : The client attempted to call a method from an API that failed to connect.";
            case "12500: ":
                return "A non-recoverable sign in failure occurred.";
            case "12501: ":
                return "Sign in action cancelled.";
            case "12502: ":
                return "Sign-in in progress.";
            default:
                return message;
        }
    }

    /** False for a dead activity or when no network is connected. */
    public static boolean isNetworkConnected(Activity activity) {
        if (!AppUtils.isContextAlive(activity)) return false;
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Activity.CONNECTIVITY_SERVICE);
        if (manager == null) return false;
        NetworkInfo network = manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    /** Builds the sign-in client that asks for the Drive app-data scope, e-mail and profile. */
    public final void initClient(Activity activity) {
        if (!scopes.contains(DriveScopes.DRIVE_APPDATA)) {
            scopes.add(DriveScopes.DRIVE_APPDATA);
        }
        this.activity = activity;
        signInClient = GoogleSignIn.getClient(activity,
                new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestScopes(new Scope(DriveScopes.DRIVE_APPDATA))
                        .requestId()
                        .requestEmail()
                        .requestProfile()
                        .build());
    }

    /**
     * Loads the last signed-in account into account; true when there is one with an Android
     * account. Also remembers activity.
     */
    public final boolean loadLastSignedInAccount(Activity activity) {
        if (!AppUtils.isContextAlive(activity)) return false;
        this.activity = activity;
        GoogleSignInAccount last = GoogleSignIn.getLastSignedInAccount(activity);
        if (last != null && last.getAccount() != null) {
            this.account = last;
            return true;
        }
        return false;
    }

    /** True when a Google account is signed in on this device. */
    public final boolean isSignedIn(Activity activity) {
        return loadLastSignedInAccount(activity);
    }

    /** Copies the account's profile into a new GoogleAccountInfo, kept in accountInfo. */
    public final GoogleAccountInfo buildAccountInfo(GoogleSignInAccount account) {
        GoogleAccountInfo info = new GoogleAccountInfo();
        info.setAccountName(account.getDisplayName());
        info.setFamilyName(account.getFamilyName());
        info.setAccountToken(account.getIdToken());
        info.setAccountEmail(account.getEmail());
        info.setAccountProfileUrl(account.getPhotoUrl());
        this.accountInfo = info;
        return info;
    }

    /** Refreshes accountInfo from the account. */
    public final void updateAccountInfo(GoogleSignInAccount account) {
        if (account != null) {
            buildAccountInfo(account);
        }
    }

    /**
     * The Drive service for the signed-in account, or null without a live activity or an account.
     */
    public final Drive getDriveService() {
        if (!AppUtils.isContextAlive(activity) || account == null || account.getAccount() == null) {
            return null;
        }
        try {
            GoogleAccountCredential credential = GoogleAccountCredential
                    .usingOAuth2(activity, scopes.isEmpty() ? Collections.singletonList(DriveScopes.DRIVE_APPDATA) : scopes)
                    .setBackOff(new ExponentialBackOff())
                    .setSelectedAccount(account.getAccount());
            return new Drive.Builder(AndroidHttp.newCompatibleTransport(), GsonFactory.getDefaultInstance(), credential)
                    .setApplicationName(activity.getString(R.string.app_name))
                    .setDriveRequestInitializer(new DriveRequestInitializer())
                    .build();
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Signs in for the request: an account already signed in is reported at once through
     * onGoogleAuthSignIn; otherwise the sign-in screen starts and onActivityResult finishes it.
     * Missing Play services shows their dialog; being offline reports a ConnectException.
     */
    public final void signIn(Activity activity, CopyRequestInfo request) {
        this.listener = request;
        this.operation = CopyFileParams.SIGN_IN;
        this.activity = activity;
        if (!AppUtils.isContextAlive(activity)) return;
        if (signInClient == null) {
            initClient(activity);
        }
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity) != ConnectionResult.SUCCESS) {
            showGooglePlayError(activity);
            if (callback != null) {
                ((GoogleDriveCallback) callback).onGoogleServiceNotSupport(true);
            }
            return;
        }
        if (!isNetworkConnected(activity)) {
            if (callback != null) {
                ((GoogleDriveCallback) callback).onErrorWithException(new ConnectException(), listener, operation,
                        "User try to GoogleDrive SignIn with Offline.", false);
            }
            return;
        }
        if (loadLastSignedInAccount(activity)) {
            GoogleAccountInfo info = buildAccountInfo(account);
            if (callback != null) {
                ((GoogleDriveCallback) callback).onGoogleAuthSignIn(info, listener);
            }
            return;
        }
        activity.startActivityForResult(signInClient.getSignInIntent(), REQUEST_CODE_SIGN_IN);
    }

    /**
     * Finishes the sign-in screen's result: success and failure arrive through the task
     * listeners (TypedHolder.onSuccess, RequestQueueHolder.onFailure), which report to callback.
     */
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE_SIGN_IN) return;
        if (data == null) {
            if (callback != null) {
                ((GoogleDriveCallback) callback).onErrorWithException(null, listener, operation,
                        "From GoogleDrive SignIn > googleSignInResult() data getting null.", false);
            }
            return;
        }
        Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
        task.addOnSuccessListener(activity, new TypedHolder(this, 27));
        task.addOnFailureListener(activity, new RequestQueueHolder(this, 22));
    }

    /** Signs out and reports the outcome through onGoogleSignOut. */
    public final void signOut(Activity activity) {
        this.operation = CopyFileParams.SIGN_OUT;
        if (signInClient == null || !loadLastSignedInAccount(activity)) {
            if (callback != null) {
                ((GoogleDriveCallback) callback).onGoogleSignOut(false);
            }
            return;
        }
        signInClient.signOut().addOnCompleteListener(activity, task -> {
            if (task.isSuccessful()) {
                account = null;
                accountInfo = null;
            }
            if (callback != null) {
                ((GoogleDriveCallback) callback).onGoogleSignOut(task.isSuccessful());
            }
        });
    }

    /** Signs out quietly so that the next sign-in asks again (after an auth error). */
    public final void clearSignIn(Activity activity) {
        if (signInClient != null && loadLastSignedInAccount(activity)) {
            signInClient.signOut().addOnCompleteListener(task -> {
                if (task.isSuccessful()) {
                    account = null;
                    accountInfo = null;
                }
            });
        }
    }

    /** Shows the Play services dialog when the problem can be resolved by the user. */
    public final void showGooglePlayError(Activity activity) {
        if (!AppUtils.isContextAlive(activity)) return;
        GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
        int state = availability.isGooglePlayServicesAvailable(activity);
        if (availability.isUserResolvableError(state)) {
            Dialog dialog = availability.getErrorDialog(activity, state, REQUEST_CODE_PLAY_SERVICES);
            if (dialog != null) {
                dialog.show();
            }
        }
    }

    private void reportNoDrive(CopyRequestInfo request, String message) {
        if (callback != null) {
            ((GoogleDriveCallback) callback).onErrorWithException(null, request, operation, message, loadLastSignedInAccount(activity));
        }
    }

    /** Searches the app-data folder for the database backup file of the given version. */
    public final void searchSingleFile(CopyRequestInfo request, int databaseVersion) {
        this.listener = request;
        this.operation = CopyFileParams.SEARCH;
        Drive drive = getDriveService();
        if (drive == null) {
            reportNoDrive(request, "Drive object getting null from searchSingleFileIntoGDrive().");
            return;
        }
        GoogleDriveSearchTask task = new GoogleDriveSearchTask();
        task.drive = drive;
        task.callback = this;
        task.requestType = request;
        task.searchListener = operation;
        task.showErrorDialog = loadLastSignedInAccount(activity);
        task.databaseVersion = databaseVersion;
        task.execute();
    }

    /** Uploads the local file at path into the app-data folder; the local file is then removed. */
    public final void uploadSingleFile2(String path, CopyRequestInfo request) {
        this.listener = request;
        this.operation = CopyFileParams.UPLOAD;
        Drive drive = getDriveService();
        if (drive == null) {
            reportNoDrive(request, "Drive object getting null from uploadSingleFile().");
            return;
        }
        DriveUploadTask task = new DriveUploadTask();
        task.driveService = drive;
        task.filePath = path;
        task.listener = this;
        task.requestInfo = request;
        task.fileParams = operation;
        task.retryable = loadLastSignedInAccount(activity);
        task.execute();
    }

    /** Downloads the Drive file fileId into the local file path. */
    public final void downloadSingleFile2(String path, String fileId, CopyRequestInfo request) {
        this.listener = request;
        this.operation = CopyFileParams.DOWNLOAD;
        Drive drive = getDriveService();
        if (drive == null) {
            reportNoDrive(request, "Drive object getting null from downloadSingleFile().");
            return;
        }
        DriveFileDownloadTask task = new DriveFileDownloadTask();
        task.driveService = drive;
        task.filePath = path;
        task.fileId = fileId;
        task.listener = this;
        task.errorContext = request;
        task.errorSource = operation;
        task.notifyOnError = loadLastSignedInAccount(activity);
        task.execute();
    }

    /** Deletes the Drive file with the given id. */
    public final void deleteSingleFile2(String fileId, CopyRequestInfo request) {
        this.listener = request;
        this.operation = CopyFileParams.DELETE;
        Drive drive = getDriveService();
        if (drive == null || fileId == null || fileId.isEmpty()) {
            reportNoDrive(request, "Drive object getting null from deleteSingleFile().");
            return;
        }
        DriveFileDeleteTask task = new DriveFileDeleteTask();
        task.drive = drive;
        task.filePath = fileId;
        task.callback = this;
        task.requestListener = request;
        task.errorListener = operation;
        task.showErrors = loadLastSignedInAccount(activity);
        task.execute();
    }

    // The tasks report here; each result goes on to callback.

    public final void onErrorWithException(Exception exception, CopyRequestInfo request, CopyFileParams operation, String message, boolean signedIn) {
        if (callback != null) {
            ((GoogleDriveCallback) callback).onErrorWithException(exception, request, operation, message, signedIn);
        }
    }

    public final void onGDA_FileSearchResult(File file, Boolean found, CopyRequestInfo request) {
        if (callback != null) {
            ((GoogleDriveCallback) callback).onGDA_FileSearchResult(file, found, request);
        }
    }

    public final void onGDA_SingleFileDeleteSuccess(Boolean deleted, CopyRequestInfo request) {
        if (callback != null) {
            ((GoogleDriveCallback) callback).onGDA_SingleFileDeleteSuccess(deleted, request);
        }
    }

    public final void onGDA_SingleFileDownloadSuccess(String path, CopyRequestInfo request) {
        if (callback != null) {
            ((GoogleDriveCallback) callback).onGDA_SingleFileDownloadSuccess(path, request);
        }
    }

    public final void onGDA_SingleFileUploadSuccess(File file, CopyRequestInfo request) {
        if (callback != null) {
            ((GoogleDriveCallback) callback).onGDA_SingleFileUploadSuccess(file, request);
        }
    }
}
