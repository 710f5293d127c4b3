package unnamed;

/** Uploads the local file filePath into the app-data folder for DriveManager. */
public final class UploadFileTask extends DriveSyncTask {
    public String filePath;

    @Override
    public void execute() {
        DriveUploadTask task = new DriveUploadTask();
        task.exception = exception;
        task.driveService = driveService;
        task.filePath = filePath;
        task.listener = callback;
        task.requestInfo = action;
        task.fileParams = operation;
        task.retryable = isSignedIn;
        task.execute();
    }
}
