package unnamed;

/**
 * The kind of Drive operation DriveManager is running; it is handed back with every error so the
 * screen can tell which step failed.
 */
public enum CopyFileParams {
    SIGN_IN,
    SIGN_OUT,
    SEARCH,
    UPLOAD,
    DOWNLOAD,
    DELETE,
    COPY
}
