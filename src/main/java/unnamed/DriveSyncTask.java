package unnamed;

import com.google.api.services.drive.Drive;

/**
 * One Drive operation that DriveManager starts: the fields say which Drive, which request and
 * step it serves, and whether the account is signed in; execute() runs it on the app's Drive task
 * for that operation, whose results reach callback.
 */
public abstract class DriveSyncTask {
    public Exception exception;
    public Drive driveService;
    public DriveManager callback;
    public CopyRequestInfo action;
    public CopyFileParams operation;
    public boolean isSignedIn;

    /** Starts the operation in the background; the result arrives on the main thread. */
    public abstract void execute();
}
