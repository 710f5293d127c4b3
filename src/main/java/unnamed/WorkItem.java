package unnamed;

/** One piece of background work to schedule, named by its id. */
public class WorkItem {
    public final String id;

    public WorkItem(String id) {
        this.id = id;
    }
}
