package unnamed;

/** Deletes one Drive file (filePath is its Drive id) for DriveManager. */
public final class DeleteFileTask extends DriveSyncTask {
    public String filePath;

    @Override
    public void execute() {
        DriveFileDeleteTask task = new DriveFileDeleteTask();
        task.exception = exception;
        task.drive = driveService;
        task.filePath = filePath;
        task.callback = callback;
        task.requestListener = action;
        task.errorListener = operation;
        task.showErrors = isSignedIn;
        task.execute();
    }
}
