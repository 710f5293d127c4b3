package unnamed;

/**
 * A request whose answer comes back later: the screen that asked (owner) and which of its
 * requests it was (kind). The custom-font tab uses it for the fonts the user chose in the file
 * picker (TaskRunner kind 19, TaskRunner2 kind 25).
 */
public class FileChooserRequest {
    public final Object owner;
    public final int kind;

    public FileChooserRequest(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
