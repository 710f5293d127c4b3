package unnamed;

/** Token of one start of a work item, naming its work spec. */
public class Gh0 {
    public final String workSpecId;

    public Gh0(String workSpecId) {
        this.workSpecId = workSpecId;
    }
}
