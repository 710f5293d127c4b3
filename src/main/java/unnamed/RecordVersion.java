package unnamed;

/** Version number of a signed record. */
public class RecordVersion {
    public final int value;

    public RecordVersion(int value) {
        this.value = value;
    }
}
