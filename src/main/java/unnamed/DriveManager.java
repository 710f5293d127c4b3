/*
 * Keeps one shared Google sign-in and Drive session and starts single-file Drive work from it. A
 * caller takes the shared object from getInstance, calls initClient with an activity to build the
 * sign-in client and add the app-data scope, and then calls signIn or loadLastSignedInAccount to
 * fill account. getDriveService turns that account into a Drive client with an OAuth2 credential.
 * The upload, download, delete and search methods record the request kind in listener and
 * operation, then give the client to a task whose callback is this object, so results pass through
 * the override methods on to callback. If no client can be built, callback gets an error at once.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.client.util.ExponentialBackOff;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.DriveRequestInitializer;
import com.google.api.services.drive.DriveScopes;
import com.google.api.services.drive.model.File;
import com.karumi.dexter.R;

import java.net.ConnectException;
import java.util.ArrayList;

/**
 * Process-wide holder for Google Sign-In and Drive tasks. Task results come back through the
 * ClickActionListener methods and are relayed to callback. callback is cast to GoogleDriveCallback
 * on every use, so it must implement that interface.
 */
public final class DriveManager implements ClickActionListener {
  /**
   * Created lazily by getInstance; code that reads this field directly can see null before that
   * first call.
   */
  public static DriveManager instance;
  /** System property naming the Drive server's root URL; Drive's own server when unset. */
  public static final String ROOT_URL_PROPERTY = "drive.rootUrl";
  /**
   * Built only by initClient; signIn, signOut and clearSignIn each check it for null and skip
   * their sign-in work when it is missing.
   */
  public GoogleSignInClient signInClient;
  /**
   * Set by loadLastSignedInAccount when a last signed-in account with a platform account exists;
   * getDriveService and getAccountEmail read it.
   */
  public GoogleSignInAccount account;
  /**
   * Filled only by buildAccountInfo; signIn can report an existing sign-in only when this is
   * non-null.
   */
  public GoogleAccountInfo accountInfo;
  public Object callback;
  /**
   * Overwritten by initClient, signIn and each loadLastSignedInAccount call, so it holds the
   * activity passed most recently.
   */
  public Activity activity;
  /**
   * OAuth2 scopes given to the credential in getDriveService; getInstance creates the list and
   * initClient adds the app-data scope to it.
   */
  public ArrayList scopes;
  /**
   * Request kind of the latest sign-in or Drive call; onActivityResult passes it back on a sign-in
   * failure, because the result arrives after the calling method has returned.
   */
  public CopyRequestInfo listener;
  /**
   * Kind of the latest operation (sign in, sign out, upload, download, delete or search), stored
   * for the same later error reports as listener.
   */
  public CopyFileParams operation;

  /**
   * Turns a sign-in or services exception into readable text by matching its localized message
   * exactly against a fixed list of code prefixes.
   */
  public static String getErrorMessage(Exception exception) {
    // Returned for a null exception or a null or empty message.
    String errorMsg = "Error Found!";
    if (exception == null ||
        exception.getLocalizedMessage() == null ||
        exception.getLocalizedMessage().isEmpty()) {
      return errorMsg;
    }
    String localizedMessage = exception.getLocalizedMessage();
    exception.getLocalizedMessage();
    // Unknown codes keep the original message.
    String errorMessage = localizedMessage;
    // Only an exact match counts: "12501: " becomes the cancel text, but "12501: cancelled" or any
    // text after the colon and space keeps the message unchanged.
    if (localizedMessage.equals("10: ")) {
      errorMessage = "DEVELOPER_ERROR : The application is misconfigured. This error is not recoverable and will be treated as fatal. The developer should look at the logs after this to determine more actionable information.";
    } else if (localizedMessage.equals("13: ")) {
      errorMessage = "ERROR : The operation failed with no more detailed information.";
    } else if (localizedMessage.equals("14: ")) {
      errorMessage = "INTERRUPTED : A blocking call was interrupted while waiting and did not run to completion.";
    } else if (localizedMessage.equals("15: ")) {
      errorMessage = "TIMEOUT : Timed out while awaiting the result.";
    } else if (localizedMessage.equals("16: ")) {
      errorMessage = "CANCELED : The result was canceled either due to client disconnect or PendingResult.cancel().";
    } else if (localizedMessage.equals("17: ")) {
      errorMessage = "API_NOT_CONNECTED : The client attempted to call a method from an API that failed to connect.";
    } else if (localizedMessage.equals("18: ")) {
      errorMessage = "DEAD_CLIENT";
    } else if (localizedMessage.equals("19: ")) {
      errorMessage = "REMOTE_EXCEPTION : There was a non-DeadObjectException RemoteException while calling a connected service.";
    } else if (localizedMessage.equals("20: ")) {
      errorMessage = "CONNECTION_SUSPENDED_DURING_CALL : The connection was suspended while the call was in-flight.";
    } else if (localizedMessage.equals("21: ")) {
      errorMessage = "RECONNECTION_TIMED_OUT_DURING_UPDATE : The connection timed-out while waiting for Google Play services to update.";
    } else if (localizedMessage.equals("22: ")) {
      errorMessage = "RECONNECTION_TIMED_OUT : The connection timed-out while attempting to re-connect.";
    } else if (localizedMessage.equals("0: ")) {
      errorMessage = "SUCCESS : The operation was successful.";
    } else if (localizedMessage.equals("2: ")) {
      errorMessage = "SERVICE_VERSION_UPDATE_REQUIRED : The installed version of Google Play services is out of date.";
    } else if (localizedMessage.equals("3: ")) {
      errorMessage = "SERVICE_DISABLED : The installed version of Google Play services has been disabled on this device. ";
    } else if (localizedMessage.equals("4: ")) {
      errorMessage = "SIGN_IN_REQUIRED : The client attempted to connect to the service but the user is not signed in. ";
    } else if (localizedMessage.equals("5: ")) {
      errorMessage = "INVALID_ACCOUNT : The client attempted to connect to the service with an invalid account name specified.";
    } else if (localizedMessage.equals("6: ")) {
      errorMessage = "RESOLUTION_REQUIRED : Completing the operation requires some form of resolution. ";
    } else if (localizedMessage.equals("7: ")) {
      errorMessage = "NETWORK_ERROR : A network error occurred. Retrying should resolve the problem.";
    } else if (localizedMessage.equals("8: ")) {
      errorMessage = "INTERNAL_ERROR : An internal error occurred. Retrying should resolve the problem.";
    } else if (localizedMessage.equals("-1: ")) {
      errorMessage = "SUCCESS_CACHE: The operation was successful, but was used the device's cache.";
    } else if (localizedMessage.equals("12501: ")) {
      errorMessage = "Sign in action cancelled.";
    } else if (localizedMessage.equals("12502: ")) {
      errorMessage = "Sign-in in progress.";
    } else if (localizedMessage.equals("12500: ")) {
      errorMessage = "A non-recoverable sign in failure occurred.";
    }

    return errorMessage;
  }

  /**
   * Creates the shared object and its empty scope list on first use; nothing here synchronizes
   * that check, so it relies on being called from one thread.
   */
  public static DriveManager getInstance() {
    if (instance == null) {
      instance = new DriveManager();
      instance.scopes = new ArrayList();
    }

    return instance;
  }

  /**
   * True only when the activity is alive and the system connectivity service reports an active
   * connected network; a dead activity or a missing service gives false.
   */
  public static boolean isNetworkConnected(Activity activity) {
    if (!ActivityUtils.isContextAlive(activity)) return false;
    ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService("connectivity");
    if (connectivityManager == null) return false;
    NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
    return activeNetwork != null && activeNetwork.isConnected();
  }

  /**
   * Shows the Play Services error dialog only when the availability state is one the user can
   * resolve; any other state shows nothing.
   */
  public final void showGooglePlayError(Activity activity) {
    if (!ActivityUtils.isContextAlive(activity)) return;

    // Check google play available
    GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
    int playState = googleApiAvailability.isGooglePlayServicesAvailable(activity);

    if (googleApiAvailability.isUserResolvableError(playState) && ActivityUtils.isContextAlive(activity)) {
      // Get google play error dialog.
      GoogleApiAvailability instance = GoogleApiAvailability.getInstance();
      GooglePlayErrorListener listener = new GooglePlayErrorListener(this, 1);
      // The dialog carries request code 1722 and the listener; getErrorDialog can return null, so
      // the result is checked before show.
      Dialog errorDialog = instance.getErrorDialog(activity, playState, 1722, listener);
      if (errorDialog != null) {
        errorDialog.show();
      }
    }
  }

  /**
   * Starts deleting one Drive file; listener and operation are set first so that an error reported
   * now or later names this request.
   */
  public final void deleteSingleFile2(String filePath, CopyRequestInfo action) {
    this.listener = action;
    this.operation = CopyFileParams.DELETE;
    // Create Drive.
    Drive driverService = getDriveService();
    // A null or empty path takes the error branch just like a missing Drive client, so the
    // callback gets the same "Drive object" message for both.
    if (driverService != null && filePath != null && !filePath.isEmpty()) {
      CopyFileParams operation = this.operation;
      // Also refreshes account and activity; the Drive client above was already built from
      // whatever account was stored before this call.
      boolean isSignedIn = loadLastSignedInAccount(activity);
      DeleteFileTask task = new DeleteFileTask();
      task.exception = null;
      task.driveService = driverService;
      task.filePath = filePath;
      task.callback = this;
      task.action = action;
      task.operation = operation;
      task.isSignedIn = isSignedIn;
      task.execute();
    } else {
      if (callback != null) {
        ((GoogleDriveCallback) callback).onErrorWithException(
            null,
            action,
            operation,
            "Drive object getting null from deleteSingleFile().",
            loadLastSignedInAccount(activity));
      }
    }
  }

  /**
   * Starts downloading the Drive file whose id is fileName into the local filePath; unlike delete,
   * neither string is checked here.
   */
  public final void downloadSingleFile2(String filePath, String fileName, CopyRequestInfo action) {
    this.listener = action;
    this.operation = CopyFileParams.DOWNLOAD;
    // Create Drive.
    Drive driverService = getDriveService();
    // No client means no signed-in account or a dead activity; callback gets the error, and
    // nothing happens when callback is null.
    if (driverService == null) {
      if (callback != null) {
        ((GoogleDriveCallback) callback).onErrorWithException(
            null,
            action,
            operation,
            "Drive object getting null from downloadSingleFile().",
            loadLastSignedInAccount(activity));
      }
      return;
    }
    // Download file.
    CopyFileParams operation = this.operation;
    boolean isSignedIn = loadLastSignedInAccount(activity);
    DownloadFileTask task = new DownloadFileTask();
    task.exception = null;
    task.driveService = driverService;
    task.filePath = filePath;
    task.fileName = fileName;
    task.callback = this;
    task.action = action;
    task.operation = operation;
    task.isSignedIn = isSignedIn;
    task.execute();
  }

  /**
   * Builds a fresh Drive client on every call from the stored account and activity, or returns
   * null when either is unusable.
   */
  public final Drive getDriveService() {
    HttpTransport transport = AndroidHttp.newCompatibleTransport();
    GsonFactory jsonFactory = GsonFactory.getDefaultInstance();
    GoogleSignInAccount account = this.account;
    GoogleAccountCredential credential;
    // Check context & current account.
    if (ActivityUtils.isContextAlive(this.activity)
        && account != null
        && account.getAccount() != null) {
      // Any failure while creating the credential is printed and treated as no credential, so the
      // caller sees null instead of an exception.
      try {
        credential = GoogleAccountCredential.usingOAuth2(this.activity, this.scopes)
            .setBackOff(new ExponentialBackOff())
            .setSelectedAccount(account.getAccount());
      } catch (Throwable exception) {
        exception.printStackTrace();
        credential = null;
      }
    } else {
      ActivityUtils.isContextAlive(this.activity);
      credential = null;
    }
    // Get drive service.
    if (credential != null && ActivityUtils.isContextAlive(this.activity)) {
      // The server root comes from the drive.rootUrl system property, falling back to Drive's
      // default root; the application name is the app_name string resource.
      Drive build = new com.google.api.services.drive.Drive.Builder(
          transport,
          jsonFactory,
          credential)
          .setApplicationName(this.activity.getResources().getString(R.string.app_name))
          .setRootUrl(System.getProperty(ROOT_URL_PROPERTY, Drive.DEFAULT_ROOT_URL))
          .setDriveRequestInitializer(new DriveRequestInitializer())
          .build();
      return build == null ? null : build;
    } else return null;
  }

  /**
   * Returns the signed-in email, or an empty string when there is no account or no email; as a
   * side effect it also replaces accountInfo.
   */
  public final String getAccountEmail() {
    GoogleSignInAccount account = this.account;

    // Get account mail.
    if ((account != null) && (account.getAccount() != null)) {
      GoogleSignInAccount currentAccount = account;
      GoogleAccountInfo info = this.buildAccountInfo(currentAccount);

      if ((info != null)
          && (info.getAccountEmail() != null)
          && (info.getAccountEmail().length() > 0)) {
        return info.getAccountEmail();
      }
    }

    return "";
  }

  /**
   * Must run before signIn, because it creates signInClient; it relies on scopes, which exists
   * only on the object from getInstance.
   */
  public final void initClient(Activity activity) {
    // Initialization.
    this.scopes.add(DriveScopes.DRIVE_APPDATA);
    this.activity = activity;

    // Build the sign-in client with the app data scope.
    signInClient = GoogleSignIn.getClient(activity,
        new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestScopes(new Scope(DriveScopes.DRIVE_APPDATA))
            .requestId()
            .requestEmail()
            .requestProfile()
            .build());
  }

  /**
   * Checks for a device-wide last signed-in account, stores it and the activity, and returns
   * whether one was found; a dead activity returns false and changes nothing.
   */
  public final boolean loadLastSignedInAccount(Activity activity) {
    // Get last signed in account.
    if (!ActivityUtils.isContextAlive(activity)) return false;
    this.activity = activity;
    GoogleSignInAccount lastSignedAccount = GoogleSignIn.getLastSignedInAccount(activity);
    boolean hasValidAccount = false;

    // An account without a platform account is ignored, because getDriveService needs that account
    // for the credential.
    if (lastSignedAccount != null && lastSignedAccount.getAccount() != null) {
      lastSignedAccount.toString();
      this.account = lastSignedAccount;
      hasValidAccount = true;
    }
    return hasValidAccount;
  }

  /**
   * Handles only request code 1102, the code signIn uses to start the sign-in screen; other
   * request codes are ignored.
   */
  public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (requestCode == 1102) {
      if (data != null) {
        Intent dataInitial = data;
        // Success and failure are handled by listeners tied to the activity, so the outcome
        // reaches callback through those objects, not from this method.
        Task signInResult = GoogleSignIn.getSignedInAccountFromIntent(dataInitial);
        signInResult.addOnFailureListener(this.activity, new CodedWriter(this, 22));
        signInResult.addOnSuccessListener(this.activity, new CodedWriter(this, 27));
      } else if (this.callback != null) {
        ((GoogleDriveCallback) this.callback).onErrorWithException(
            null,
            this.listener,
            this.operation,
            "From GoogleDrive SignIn > googleSignInResult() data getting null.",
            false);
      }
    }
  }

  /** True when a Google account is signed in on this device; also stores activity. */
  public final boolean isSignedIn(Activity activity) {
    return loadLastSignedInAccount(activity);
  }

  /** Refreshes accountInfo from account. */
  public final void updateAccountInfo(GoogleSignInAccount account) {
    // Null is skipped, because buildAccountInfo reads the account without a null check.
    if (account != null) {
      buildAccountInfo(account);
    }
  }

  /**
   * Copies the profile fields into a new GoogleAccountInfo and caches it in accountInfo. account must
   * not be null.
   */
  public final GoogleAccountInfo buildAccountInfo(GoogleSignInAccount account) {
    // Example: a profile with display name, family name, id token, email and photo URL yields one
    // info object with those five values, which also becomes accountInfo.
    GoogleAccountInfo info = new GoogleAccountInfo();
    info.setAccountName(account.getDisplayName());
    info.setFamilyName(account.getFamilyName());
    info.setAccountToken(account.getIdToken());
    info.setAccountEmail(account.getEmail());
    info.setAccountProfileUrl(account.getPhotoUrl());
    this.accountInfo = info;
    return info;
  }

  /**
   * Records the request and SIGN_IN, then either reports an existing sign-in, opens the sign-in
   * screen or reports an error to callback.
   */
  public final void signIn(Activity activity, CopyRequestInfo action) {
    this.listener = action;// Google drive request action.
    this.operation = CopyFileParams.SIGN_IN;// Google drive sign in operation.
    this.activity = activity;// Initialization.

    if ((this.signInClient != null) && (ActivityUtils.isContextAlive(activity))) {
      this.activity = activity;
      if (ActivityUtils.isContextAlive(activity) && (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity) == ConnectionResult.SUCCESS)) {
        if (isNetworkConnected(activity)) {
          // First verify whether the user has already signed in (last signed in account).
          if (this.loadLastSignedInAccount(activity) && this.accountInfo != null) {
            if (callback != null) {
              // Auth done! account available via account object.
              ((GoogleDriveCallback) callback).onGoogleAuthSignIn(
                  this.accountInfo,
                  this.listener);
            }
            return;
          }
          // Google account authentication UI, the response goes to onActivityResult.
          Intent intent = signInClient.getSignInIntent();
          // The result comes back through onActivityResult with code 1102; nothing is sent to
          // callback until then.
          activity.startActivityForResult(intent, 1102);
          return;
        } else {
          // Offline is reported with a ConnectException, so the receiver can tell it apart from
          // the null-exception errors.
          if (callback != null) {
            ((GoogleDriveCallback) callback).onErrorWithException(
                new ConnectException(),
                this.listener,
                this.operation,
                "Perform GoogleDrive SignIN & verify checkGoogleSignInSupport user is Offline.",
                false);
          }
          return;
        }
      } else showGooglePlayError(activity);
    }

    // Every path that did not return above ends here. That includes the Play Services dialog path,
    // so callback then gets an error after the dialog.
    if (this.callback != null) {
      // Google drive sign in failed.
      if (isNetworkConnected(activity)) {
        ((GoogleDriveCallback) callback).onErrorWithException(
            null,
            this.listener,
            this.operation,
            "User try to GoogleDrive SignIn with Online but not find GoogleSignInClient OR GoogleSignInSupport",
            false);
      } else {
        ((GoogleDriveCallback) callback).onErrorWithException(
            new ConnectException(),
            this.listener,
            this.operation,
            "User try to GoogleDrive SignIn with Offline.",
            false);
      }
    }
  }

  /**
   * Signs out through the client's API form; the result arrives in the SignOutResultCallback, and
   * every other path tells callback the sign-out did not happen.
   */
  public final void signOut(Activity activity) {
    this.operation = CopyFileParams.SIGN_OUT;
    // Sign Out.
    if (this.signInClient != null && loadLastSignedInAccount(activity)) {
      GoogleApiClient googleClient = this.signInClient.asGoogleApiClient();
      if (googleClient != null) {
        PendingResult<Status> result = Auth.GoogleSignInApi.signOut(googleClient);
        // Argument 1 here and 0 in clearSignIn pick the callback's kind; sign-out code depends on
        // those values.
        result.setResultCallback(new SignOutResultCallback(this, 1));
      } else {
        if (this.callback != null) {
          ((GoogleDriveCallback) this.callback).onGoogleSignOut(false);
        }
      }
    } else {
      if (this.callback != null) {
        ((GoogleDriveCallback) this.callback).onGoogleSignOut(false);
      }
    }
  }

  /**
   * Signs out with no report to callback when there is no client or no stored account.
   */
  public final void clearSignIn(Activity context) {
    // For unregister/clear sign in.
    if (this.signInClient != null) {
      if (loadLastSignedInAccount(context)) {
        GoogleApiClient googleClient = this.signInClient.asGoogleApiClient();
        if (googleClient != null) {
          PendingResult<Status> result = Auth.GoogleSignInApi.signOut(googleClient);
          result.setResultCallback(new SignOutResultCallback(this, 0));
        }
      }
    }
  }

  /**
   * Each override below only passes the task's result on to callback, and does nothing when
   * callback is null.
   */
  @Override
  public final void onErrorWithException(
      Exception exception,
      CopyRequestInfo action,
      CopyFileParams operation,
      String errorMessage,
      boolean isSignedIn) {
    // Forward the error to the callback.
    if (this.callback != null) {
      ((GoogleDriveCallback) this.callback).onErrorWithException(exception, action, operation, errorMessage, isSignedIn);
    }
  }

  /**
   * A search result, with the found flag and request kind as the task gave them.
   */
  @Override
  public final void onGDA_FileSearchResult(
      com.google.api.services.drive.model.File file,
      Boolean isFileFound,
      CopyRequestInfo action) {
    // Inform about file search & results
    if (this.callback != null) {
      ((GoogleDriveCallback) this.callback).onGDA_FileSearchResult(file, isFileFound, action);
    }
  }

  @Override
  public final void onGDA_SingleFileDeleteSuccess(Boolean isFileDeleted, CopyRequestInfo action) {
    // Inform about file delete result
    if (this.callback != null) {
      ((GoogleDriveCallback) this.callback).onGDA_SingleFileDeleteSuccess(isFileDeleted, action);
    }
  }

  /**
   * filePath is the local path the task downloaded into.
   */
  @Override
  public final void onGDA_SingleFileDownloadSuccess(String filePath, CopyRequestInfo action) {
    // Inform about file download result
    if (this.callback != null) {
      ((GoogleDriveCallback) this.callback).onGDA_SingleFileDownloadSuccess(filePath, action);
    }
  }

  /**
   * file is the Drive file the task created, as sent back by the task.
   */
  @Override
  public final void onGDA_SingleFileUploadSuccess(File file, CopyRequestInfo action) {
    // Inform about file upload result
    if (this.callback != null) {
      ((GoogleDriveCallback) this.callback).onGDA_SingleFileUploadSuccess(file, action);
    }
  }

  @Override
  public final void onGoogleAuthSignIn(GoogleAccountInfo accountInfo, CopyRequestInfo action) {
    // Inform about google sign in.
    if (this.callback != null) {
      ((GoogleDriveCallback) this.callback).onGoogleAuthSignIn(accountInfo, action);
    }
  }

  @Override
  public final void onGoogleServiceNotSupport(boolean isActionSignIn) {
    // Inform that the google service is not supported.
    if (this.callback != null) {
      ((GoogleDriveCallback) this.callback).onGoogleServiceNotSupport(false);
    }
  }

  @Override
  public final void onGoogleSignOut(boolean isSignedOut) {
    // Inform about google sign out.
    if (this.callback != null) {
      ((GoogleDriveCallback) this.callback).onGoogleSignOut(isSignedOut);
    }
  }

  /**
   * Starts a Drive search for the request kind; dbVersion goes unchanged to the task, so what it
   * selects depends on SearchFileTask.
   */
  public final void searchSingleFile(CopyRequestInfo action, int dbVersion) {
    this.listener = action;
    this.operation = CopyFileParams.SEARCH;
    Drive driverService = this.getDriveService();
    if (driverService == null) {
      if (this.callback != null) {
        ((GoogleDriveCallback) this.callback).onErrorWithException(
            (Exception) null,
            action,
            operation,
            "Drive object getting null from searchSingleFileIntoGDrive().",
            this.loadLastSignedInAccount(this.activity));
      }
    } else {
      // The local copy holds SEARCH from just above; the task takes it along with the sign-in
      // state.
      CopyFileParams operation = this.operation;
      boolean isSignedIn = loadLastSignedInAccount(activity);
      SearchFileTask task = new SearchFileTask();
      task.exception = null;
      task.driveService = driverService;
      task.callback = this;
      task.action = action;
      task.operation = operation;
      task.isSignedIn = isSignedIn;
      task.dbVersion = dbVersion;
      task.execute();
    }
  }

  /**
   * Starts uploading the local file at path; as in every Drive method here, the error message
   * names the method and the current sign-in state.
   */
  public final void uploadSingleFile2(String path, CopyRequestInfo action) {
    this.listener = action;
    this.operation = CopyFileParams.UPLOAD;
    // Get drive service.
    Drive driveService = this.getDriveService();
    if (driveService == null) {
      if (this.callback != null) {
        ((GoogleDriveCallback) this.callback).onErrorWithException(
            null,
            action,
            operation,
            "Drive object getting null from uploadSingleFile().",
            loadLastSignedInAccount(this.activity));
      }
      return;
    }

    // Upload single file.
    CopyFileParams operation = this.operation;
    boolean isSignedIn = loadLastSignedInAccount(activity);
    UploadFileTask task = new UploadFileTask();
    task.exception = null;
    task.driveService = driveService;
    task.filePath = path;
    task.callback = this;
    task.action = action;
    task.operation = operation;
    task.isSignedIn = isSignedIn;
    task.execute();
  }
}
