package unnamed;

/** Marks that one run of background work is started; it stands for the run while it lasts. */
public class WorkToken {
    public final WorkId id;

    public WorkToken(WorkId id) {
        this.id = id;
    }
}
