package unnamed;

/** Searches the app-data folder for the database backup of version dbVersion for DriveManager. */
public final class SearchFileTask extends DriveSyncTask {
    public int dbVersion;

    @Override
    public void execute() {
        GoogleDriveSearchTask task = new GoogleDriveSearchTask();
        task.exception = exception;
        task.drive = driveService;
        task.callback = callback;
        task.requestType = action;
        task.searchListener = operation;
        task.showErrorDialog = isSignedIn;
        task.databaseVersion = dbVersion;
        task.execute();
    }
}
