package unnamed;

import java.util.ArrayList;

/** Files the user chose, on their way to the request that asked for them (TaskRunner kind 19). */
public class FileChooserTask {
    public final FileChooserRequest listener;
    public final ArrayList<ParcelableSnapshot> files;

    public FileChooserTask(FileChooserRequest listener, ArrayList<ParcelableSnapshot> files) {
        this.listener = listener;
        this.files = files;
    }
}
