package unnamed;

/**
 * What the Drive progress dialog (AppUtils.showProcessDialog) says is running; the order picks
 * the dialog's title and message.
 */
public enum ProcessType {
    SYNC,
    UPLOADING,
    DOWNLOADING,
    DELETING
}
