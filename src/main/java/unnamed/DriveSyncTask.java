package unnamed;

import com.google.api.services.drive.Drive;

/**
 * One Drive operation that DriveSyncManager starts: the fields say which Drive, which request and
 * step it serves, and whether the account is signed in; execute() runs it on the app's Drive task
 * for that operation, whose results reach callback (through a DriveManager that only relays).
 */
public abstract class DriveSyncTask {
    public Exception exception;
    public Drive driveService;
    public DriveSyncManager callback;
    public CopyRequestInfo action;
    public CopyFileParams operation;
    public boolean isSignedIn;

    /** Starts the operation in the background; the result arrives on the main thread. */
    public abstract void execute();

    /** A DriveManager that passes each task result on to callback and does nothing else. */
    protected DriveManager relay() {
        DriveManager relay = new DriveManager();
        relay.callback = callback;
        relay.listener = action;
        relay.operation = operation;
        return relay;
    }
}
