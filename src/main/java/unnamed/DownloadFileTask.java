package unnamed;

/** Downloads the Drive file fileName (its Drive id) into the local file filePath for DriveManager. */
public final class DownloadFileTask extends DriveSyncTask {
    public String filePath;
    public String fileName;

    @Override
    public void execute() {
        DriveFileDownloadTask task = new DriveFileDownloadTask();
        task.exception = exception;
        task.driveService = driveService;
        task.filePath = filePath;
        task.fileId = fileName;
        task.listener = callback;
        task.errorContext = action;
        task.errorSource = operation;
        task.notifyOnError = isSignedIn;
        task.execute();
    }
}
